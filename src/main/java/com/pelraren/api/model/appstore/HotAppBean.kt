/*
 * Wraps a nullable list of Subjects, each a titled group of apps.
 */
package com.pelraren.api.model.appstore

data class HotAppBean(val subjects_list: List<Subjects>?)
