package com.pelraren.control.bean.file.bean

import com.pelraren.control.bean.file.MediaFileInfo

/** A local Doc file of the phone, as the transfer screens list it. */
class DocInfo : MediaFileInfo()
