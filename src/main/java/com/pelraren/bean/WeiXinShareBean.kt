/*
 * Carries the content of one share: a title, description and link, each of which may be null, plus
 * a thumbnail bitmap that is required.
 */
package com.pelraren.bean

import android.graphics.Bitmap

class WeiXinShareBean {
    companion object {
        const val ICON_DEFAULT = "https://files.example/super-app/3cc68e0dbb57ab2099cff6f0871e4005"
    }

    //标题
    var title: String? = null
    //详情描述
    var desc: String? = null
    //分享的链接
    var link: String? = null
    //缩略图
    var thumbBitmap: Bitmap

    /**
     * thumbBitmap has no default, so every construction must pass a bitmap.
     */
    constructor(title: String? = null, desc: String? = null, link: String? = null, thumbBitmap: Bitmap) {
        this.title = title
        this.desc = desc
        this.link = link
        this.thumbBitmap = thumbBitmap
    }
}
