/*
 * Nested data holders for an IP-based location result, where the top-level status fields wrap the
 * ip, area details and coordinates.
 */
package com.pelraren.api.model.user

data class LocationByIpBean(
    var message: String?,
    var request_id: String?,
    var result: Result?,
    var status: Int? = 0
) {
    /**
     * All fields are nullable, so readers must null-check ad_info and location before using them.
     */
    data class Result(
        var ad_info: AdInfo?,
        var ip: String?,
        var location: Location?
    ) {

        data class AdInfo(
            var adcode: Int?,
            var city: String?,
            var district: String?,
            var nation: String?,
            var province: String?
        )

        data class Location(
            var lat: Double?,
            var lng: Double?
        )
    }
}
