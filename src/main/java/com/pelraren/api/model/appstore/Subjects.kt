/*
 * Pairs an integer id and a nullable title with a nullable list of HotApp.
 */
package com.pelraren.api.model.appstore

data class Subjects(val apps: List<HotApp>?, val id: Int, val title: String?)
