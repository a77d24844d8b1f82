/*
 * Singleton for shared music and list data; @JvmField lets Java read ApplyTitleDanLi.SIntance as a
 * field, and the private constructor keeps it the only instance.
 */
package com.pelraren.control.bean.file

class ApplyTitleDanLi private constructor() {
    val mp3s: ArrayList<Mp3Info> = ArrayList()
    val guangList: ArrayList<Any> = ArrayList()
    var musicPostion: Int = 0

    companion object {
        @JvmField
        val SIntance = ApplyTitleDanLi()
    }
}
