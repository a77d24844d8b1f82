/*
 * Holds a status, a message and a nullable list of longitude/latitude points.
 */
package com.pelraren.api.model.mine

data class TxLocationBean(
    val status: Int,
    val message: String,
    val locations: List<Location>?,
) {
    data class Location(
        val lng: Double,
        val lat: Double,
    )
}
