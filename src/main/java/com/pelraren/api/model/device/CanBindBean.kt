/*
 * Mutable bind-eligibility result; isOthers and code default to null, other fields to empty or
 * zero.
 */
package com.pelraren.api.model.device

data class CanBindBean(
    var isOthers: Boolean? = null,
    var msg: String = "",
    var ownerPhone: String = "",
    var status: Int = 0,
    var pelrarenProductName: String = "",
    var code:String? = null,
) {
    // 不参与 equals/hashCode/copy
    var otherBindSn: String = ""
}
