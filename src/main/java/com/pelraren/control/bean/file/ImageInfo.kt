package com.pelraren.control.bean.file

/** A local Image file of the phone, as the local media screens list it. */
class ImageInfo : MediaFileInfo()
