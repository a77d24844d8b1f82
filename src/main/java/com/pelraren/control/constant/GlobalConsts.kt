/*
 * Holds app-wide media lists and maps as static Java fields that any code can read, fill or
 * replace. Nothing here fills or clears them, and access is not synchronized.
 */
package com.pelraren.control.constant

import com.pelraren.control.bean.file.ImageInfo
import com.pelraren.control.bean.file.Mp3Info
import com.pelraren.control.bean.file.VideoInfo

object GlobalConsts {
    @JvmField
    var files: ArrayList<List<Map<String?, Any?>>> = ArrayList()

    @JvmField
    var mImgKeyList: ArrayList<String> = ArrayList()

    @JvmField
    var mImgMap: HashMap<String, ArrayList<ImageInfo>> = HashMap()

    @JvmField
    var mVideoKeyList: ArrayList<String> = ArrayList()

    @JvmField
    var mVideoMap: HashMap<String, ArrayList<VideoInfo>> = HashMap()

    @JvmField
    var videoList: ArrayList<VideoInfo> = ArrayList()

    @JvmField
    var mp3Infos: ArrayList<Mp3Info> = ArrayList()
}
