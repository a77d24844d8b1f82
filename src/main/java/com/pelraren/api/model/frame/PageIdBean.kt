/*
 * Carries one integer page view id as an immutable value.
 */
package com.pelraren.api.model.frame

data class PageIdBean(
    val pageViewId: Int
)
