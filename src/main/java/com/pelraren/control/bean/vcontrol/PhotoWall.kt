/*
 * Holds a template number and a nullable list of positioned image URLs.
 */
package com.pelraren.control.bean.vcontrol

/**
 * 照片墙模板  图片类型
 * 这是返回给机器的数据格式
 */

class PhotoWall {
    var template = 0
    var imgInfo: List<ImgInfoBean>? = null
    class ImgInfoBean(var imgPosition: Int, var imgUrl: String)

}
