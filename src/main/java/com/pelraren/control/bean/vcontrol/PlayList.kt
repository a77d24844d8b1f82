package com.pelraren.control.bean.vcontrol

data class PlayList(
    var fName: String? = null,
    var pkgName: String? = null,
    var imgUrl: String? = null,
    var playUrl: String? = null,
    var title: String? = null,
    var play_id: String? = null,
    var issearch: Boolean = false
) {
    /** An entry by name and the path of the file on the projector. */
    constructor(title: String?, path: String) : this(null, null, null, path, title, null, false)

    /** Files sent from the phone: the seventh mark is the update mark, not the search one (given boxed: a plain boolean picks the primary constructor). */
    constructor(fName: String?, pkgName: String?, imgUrl: String?, playUrl: String?, title: String?, play_id: String?, isUpdate: Boolean?) :
        this(fName, pkgName, imgUrl, playUrl, title, play_id, false) {
        this.isUpdate = isUpdate
    }

    var isUpdate: Boolean? = null

    var versioncode: String? = null
    var versionName: String? = null

    /** On-line music entries: song id, cover address, VIP marks and singer. */
    var id: String? = null
    var url: String? = null
    var vips: List<Int>? = null
    var singer: String? = null

    /** Marks what the entry is for on the receiving side, e.g. a photo-wall item. */
    var tag: String? = null
}
