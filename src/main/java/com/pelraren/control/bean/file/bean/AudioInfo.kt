package com.pelraren.control.bean.file.bean

import com.pelraren.control.bean.file.MediaFileInfo

/** A local Audio file of the phone, as the transfer screens list it. */
class AudioInfo : MediaFileInfo() {
    var artist: String? = null
}
