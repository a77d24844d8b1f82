/*
 * Wraps a list of address entries, each pairing country, province, city, district and address
 * names with matching id strings.
 */
package com.pelraren.api.model.user

data class ShopAddressBean(
    var data: List<Data>
) {
    /**
     * Only status, userId, acquiescence and needChoice have defaults; the two Boolean flags start
     * false yet still accept null.
     */
    data class Data(
        var consignee: String?,
        var telNumber: String?,
        var status: Int = 0,
        var userId: Int = 0,
        var zipCode: String?,
        var acquiescence: Boolean? = false,
        var countryName: String?,
        var countryDesId: String?,
        var provinceName: String?,
        var provinceDesId: String?,
        var cityName: String?,
        var cityDesId: String?,
        var districtName: String?,
        var districtDesId: String?,
        var address: String?,
        var addressDesId: String?,
        var delete: String?,
        var needChoice: Boolean? = false
    )
}
