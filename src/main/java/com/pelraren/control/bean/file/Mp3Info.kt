package com.pelraren.control.bean.file

/** A local Mp3 file of the phone, as the local media screens list it. */
class Mp3Info : MediaFileInfo() {
    var artist: String? = null
    var album: String? = null
    /** The music list's own selection mark (the other lists use isSelected). */
    var isSelcted: Boolean = false
}
