package com.pelraren.control.bean.file

import java.io.Serializable

/**
 * What the local media lists keep of one file of the phone (a media-store row): the loaders fill
 * it, the transfer screens select it and send it, and tvFilePath is where the projector stored it.
 */
open class MediaFileInfo : Serializable {
    var id: Long = 0
    var title: String? = null
    var fileName: String? = null
    var filePath: String? = null
    var url: String? = null
    var fileSize: Long = 0
    var size: Long = 0
    var duration: Long = 0
    var modifiedTime: Long = 0
    var mimeType: String? = null
    var tvFilePath: String? = null
    var isSelected: Boolean = false
}
