/*
 * Holds one device entry. The constructor fields are what the generated equals, hashCode, copy and
 * componentN use. The body properties hold connection details (TCP flag, ip, port, timeout) and
 * phone details, and those generated members ignore them. clone() carries the body properties
 * across by hand, and toString prints a chosen subset of both groups.
 */
package com.pelraren.database.bean

import com.pelraren.database.bean.config.SpuConfig

data class UserDeviceItem(
    var uid: Long = 0L,
    var productSn: String? = null,
    var productName: String? = null,
    var sn: String? = null,
    var pelrarenProductName: String? = null,
    var spuConfQueryDTO: SpuConfig? = null,
    var itemCode: String? = null,
    var shares: Int = 0,
    var recordId: Int = 0,
    var isOnline: Boolean = false,
    var ssid: String? = null,
    var openId: String? = null,
    var isIllegalProduct: Boolean = false,
) {
    /**
     * This is a body property, so two items that differ only here still compare equal and share a
     * hash code.
     */
    var isTcp: Boolean = false

    var ip: String? = ""

    var timeout = 0

    var port = 0

    var phoneName: String = ""

    var phoneUid: String = ""

    var apiVersion: String = ""

    /** Names shown for the device; not columns of the table. */
    var deviceName: String? = null

    var name: String? = null

    /** A copy that keeps the body fields too, which copy() resets. */
    fun clone(): UserDeviceItem = copy().also {
        // copy() only passes constructor parameters, so every body property must be set again
        // here. A new body property left out of these lines comes back at its default in clones.
        it.isTcp = isTcp; it.ip = ip; it.timeout = timeout; it.port = port
        it.phoneName = phoneName; it.phoneUid = phoneUid; it.apiVersion = apiVersion
        it.deviceName = deviceName; it.name = name
    }

    override fun toString(): String {
        // ssid, deviceName and name are not printed. spuConfQueryDTO prints through SpuConfig's
        // own toString.
        return "UserDeviceItem(" +
                "sn=$sn, " +
                "isTcp=$isTcp, " +
                "ip=$ip, " +
                "uid=$uid, " +
                "productSn=$productSn, " +
                "productName=$productName, " +
                "pelrarenProductName=$pelrarenProductName, " +
                "spuConfQueryDTO=$spuConfQueryDTO, " +
                "itemCode=$itemCode, " +
                "shares=$shares, " +
                "recordId=$recordId, " +
                "isOnline=$isOnline, " +
                "openId='$openId', " +
                "isIllegalProduct=$isIllegalProduct, " +
                "timeout=$timeout, " +
                "port=$port, " +
                "phoneName='$phoneName', " +
                "phoneUid='$phoneUid', " +
                "apiVersion='$apiVersion')"
    }
}
