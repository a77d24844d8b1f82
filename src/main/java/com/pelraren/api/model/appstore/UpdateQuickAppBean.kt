/*
 * Carries a single non-null Boolean success flag and nothing else.
 */
package com.pelraren.api.model.appstore

data class UpdateQuickAppBean(val success: Boolean)
