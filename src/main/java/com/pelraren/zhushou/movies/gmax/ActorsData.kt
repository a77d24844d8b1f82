/*
 * Holds an optional list of people, each with nullable charactor, id, name and thumbUrl.
 */
package com.pelraren.zhushou.movies.gmax

data class ActorsData(
    val person: List<Person>?,
) {
    data class Person(
        val charactor: String?,
        val id: Int?,
        val name: String?,
        val thumbUrl: String?
    )
}
