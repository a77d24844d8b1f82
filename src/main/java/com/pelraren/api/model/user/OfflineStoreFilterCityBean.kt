/*
 * Holds one offline store's name, address, region, phone, type codes and distance; every field is
 * mutable and non-null.
 */
package com.pelraren.api.model.user

data class OfflineStoreFilterCityBean(
    var address: String,
    var city: String,
    var co_id: Int,
    var distance: Double,
    var location: String,
    var name: String,
    var province: String,
    var store: String,
    var tel: String,
    var type: Int
)
