package com.pelraren.control.bean.file

/** A local Video file of the phone, as the local media screens list it. */
class VideoInfo : MediaFileInfo()
