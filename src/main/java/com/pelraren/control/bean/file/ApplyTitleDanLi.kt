package com.pelraren.control.bean.file

/**
 * The one play queue of the local music page (a singleton, "DanLi"): the songs sent to the
 * projector, the index of the one playing, and the list of the page's banner entries.
 */
class ApplyTitleDanLi private constructor() {
    val mp3s: ArrayList<Mp3Info> = ArrayList()
    val guangList: ArrayList<Any> = ArrayList()
    var musicPostion: Int = 0

    companion object {
        @JvmField
        val SIntance = ApplyTitleDanLi()
    }
}
