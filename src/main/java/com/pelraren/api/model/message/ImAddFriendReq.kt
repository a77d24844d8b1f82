/*
 * Request data: one From_Account, an AddType and ForceAddFlags shared by all entries, plus a list
 * of per-target AddFriendItem entries.
 */
package com.pelraren.api.model.message

data class ImAddFriendReq(
    var mAddFriendItem: List<AddFriendItem>,
    var AddType: String,
    var ForceAddFlags: Int,
    var From_Account: String
){
    /**
     * Each entry carries its own To_Account, source, wording, group and remark.
     */
    data class AddFriendItem(
        var AddSource: String,
        var AddWording: String,
        var GroupName: String,
        var Remark: String,
        var To_Account: String
    )
}
