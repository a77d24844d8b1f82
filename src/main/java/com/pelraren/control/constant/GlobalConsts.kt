package com.pelraren.control.constant

import com.pelraren.control.bean.file.ImageInfo
import com.pelraren.control.bean.file.Mp3Info
import com.pelraren.control.bean.file.VideoInfo

/**
 * What the last scans of the phone's media found (FindResource fills it), shared by the local
 * source pages: documents grouped by kind, pictures and videos grouped by folder (keys in the
 * order shown), and the music list.
 */
object GlobalConsts {
    /** One list per document kind (ppt, pdf, doc, xls, txt, apk); each entry maps "name"/"path"/"size"/"time". */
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
