package com.pelraren.control.bean.file

/** A local Mp3 file of the phone, as the local media screens list it. */
class Mp3Info : MediaFileInfo() {
    var artist: String? = null
    var album: String? = null
}
