/*
 * Holds a reverse-geocoding-style reply as a tree of mutable data classes: a top-level envelope
 * with message, request id and status wraps a Result, which groups administrative info, address
 * parts, nearby reference places, formatted address strings and a coordinate. Almost every
 * property is nullable, so readers must null-check each level on the way down. Every nested
 * Location has the same lat/lng shape but is a separate type, so one cannot be passed where
 * another is expected. No methods run here; the classes only carry data and get equals, hashCode,
 * toString and copy from being data classes.
 */
package com.pelraren.api.model.user

/**
 * Status defaults to 0 only when the argument is left out; an explicit null is still accepted, so
 * 0 and null are separate states.
 */
data class GeocoderBean(var message: String?,
                        var request_id: String?,
                        var result: Result?,
                        var status: Int? = 0) {

    /**
     * Every field may be null, so Result(null, null, null, null, null, null) is a legal value.
     */
    data class Result(
        var ad_info: AdInfo?,
        var address: String?,
        var address_component: AddressComponent?,
        var address_reference: AddressReference?,
        var formatted_addresses: FormattedAddresses?,
        var location: Location?
    ) {
        data class AdInfo(
            var adcode: String?,
            var city: String?,
            var city_code: String?,
            var district: String?,
            var location: Location?,
            var name: String?,
            var nation: String?,
            var nation_code: String?,
            var province: String?
        ) {
            data class Location(
                var lat: Double?,
                var lng: Double?
            )
        }

        /**
         * street_number is the one non-nullable property in the file, so building an
         * AddressComponent always needs a String for it.
         */
        data class AddressComponent(
            var city: String?,
            var district: String?,
            var nation: String?,
            var province: String?,
            var street: String?,
            var street_number: String
        )

        /**
         * Each reference place carries an id, a title and its own coordinate, and most also carry
         * a direction text and a distance.
         */
        data class AddressReference(
            var business_area: BusinessArea?,
            var famous_area: FamousArea?,
            var landmark_l2: LandmarkL2?,
            var street: Street?,
            var street_number: StreetNumber?,
            var town: Town?
        ) {
            data class BusinessArea(
                var _dir_desc: String?,
                var _distance: Float?,
                var id: String?,
                var location: Location?,
                var title: String?
            ) {
                data class Location(
                    var lat: Double?,
                    var lng: Double?
                )
            }

            data class FamousArea(
                var _dir_desc: String?,
                var _distance: Float?,
                var id: String?,
                var location: Location?,
                var title: String?
            ) {
                data class Location(
                    var lat: Double?,
                    var lng: Double?
                )
            }

            data class LandmarkL2(
                var _dir_desc: String?,
                var _distance: Float?,
                var id: String?,
                var location: Location?,
                var title: String?
            ) {
                data class Location(
                    var lat: Double?,
                    var lng: Double?
                )
            }

            data class Street(
                var _dir_desc: String?,
                var _distance: Float?,
                var id: String?,
                var location: Location?,
                var title: String?
            ) {
                data class Location(
                    var lat: Double?,
                    var lng: Double?
                )
            }

            /**
             * Unlike the other reference places, StreetNumber has no _dir_desc, and its _distance
             * is a Double rather than a Float.
             */
            data class StreetNumber(
                var _distance: Double?,
                var id: String?,
                var location: Location?,
                var title: String?
            ) {
                data class Location(
                    var lat: Double?,
                    var lng: Double?
                )
            }

            data class Town(
                var _dir_desc: String?,
                var _distance: Float?,
                var id: String?,
                var location: Location?,
                var title: String?
            ) {
                data class Location(
                    var lat: Double?,
                    var lng: Double?
                )
            }
        }

        /**
         * Two alternative one-line address strings, kept apart from the structured parts in
         * AddressComponent.
         */
        data class FormattedAddresses(
            var recommend: String?,
            var rough: String?
        )

        /**
         * This Location is the coordinate of the whole Result, separate from the per-place
         * Location types nested above.
         */
        data class Location(
            var lat: Double?,
            var lng: Double?
        )
    }
}
