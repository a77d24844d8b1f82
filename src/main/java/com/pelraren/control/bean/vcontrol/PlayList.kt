package com.pelraren.control.bean.vcontrol

/**
 * One entry of a play list sent to the projector: a file served by the phone, an on-line video or
 * an app to install (fName ".apk", pkgName, the download address in playUrl; issearch when the app
 * store's search offered it).
 */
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

    /** Files sent from the phone: the seventh mark is the update mark, not the search one. */
    constructor(fName: String?, pkgName: String?, imgUrl: String?, playUrl: String?, title: String?, play_id: String?, isUpdate: Boolean?) :
        this(fName, pkgName, imgUrl, playUrl, title, play_id, false) {
        this.isUpdate = isUpdate
    }

    var isUpdate: Boolean? = null

    /** An app to install: the version code and name the app store gives (the plug-in's installApp). */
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
