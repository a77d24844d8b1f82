/*
 * Holds nine nullable strings for a device: serials, names, uid, code, creation time and sources.
 * Callers must null-check each one.
 */
package com.pelraren.database.bean.user

data class RelationDeviceModel(
    var productSn: String?,
    var productName: String?,
    var sn: String?,
    var pelrarenProductName: String?,
    var uid: String?,
    var dmCode: String?,
    var createAt: String?,
    var source: String?,
    var subSource: String?
)
