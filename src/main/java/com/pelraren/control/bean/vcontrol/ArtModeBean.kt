/*
 * Describes an art-mode request: the operation (download, open, get data or set shading), the mode
 * and content type, and resource, thumbnail and md5 details. The first constructor fills every
 * descriptive field. The second sets only type, path and mode, leaving the rest null or 0.
 * Constants give the action number, mode and type codes, operation codes, and resource folder and
 * name keys.
 */
package com.pelraren.control.bean.vcontrol

class ArtModeBean {
    var operationMode = 0
    /**
     * mode and type have no initializer, so each constructor must assign them, and both do.
     */
    var mode: Int
    var type: Int
    var id: String? = null

    /**
     * 视频或者图片资源url
     */
    var resourceUrl: String? = null

    /**
     * 文件名称
     */
    private var fileName: String? = null

    /**
     * 封面图地址
     */
    var thumbnail: String? = null

    /**
     * 资源的 md5
     */
    var md5Url: String? = null

    /**
     * 0--代表视图视频静态图
     * 1--代表发送视频静态图
     */
    var path: String? = null

    constructor(
        operationMode: Int, mode: Int, type: Int, id: String?, resourceUrl: String?, fileName: String?,
        thumbnail: String?, md5Url: String?
    ) {
        this.operationMode = operationMode
        this.mode = mode
        this.type = type
        this.id = id
        this.resourceUrl = resourceUrl
        this.fileName = fileName
        this.thumbnail = thumbnail
        this.md5Url = md5Url
    }

    /**
     * operationMode stays 0 here, which is none of the OPERATION codes 1001 to 1004.
     */
    constructor(type: Int, path: String?, mode: Int) {
        this.type = type
        this.path = path
        this.mode = mode
    }

    companion object {
        const val ACTION = 42000

        /**
         * 艺术模式
         */
        const val ART_MODE = 1

        /**
         * 调光模式
         */
        const val SHADING_MODE = 2

        /**
         * 图片类型
         */
        const val PICTURE_ART_TYPE = 0

        /**
         * 视频类型
         */
        const val VIDEO_ART_TYPE = 1

        /**
         * 创建文件夹下载资源
         */
        const val OPERATION_DOWNLOAD = 1001

        /**
         * 打开默认图片
         */
        const val OPERATION_OPEN = 1002

        /**
         * 获取已保存的艺术模式文件,动作: "operation_type":1003
         */
        const val OPERATION_GET_DATA = 1003

        /**
         * 设置调光模式
         */
        const val OPERATION_SET_SHADING = 1004

        /**
         * 关于媒体文件存放路径
         */
        const val MEDIA_ART_MODE_PATH = "media"

        /**
         * 音乐类型
         */
        const val MUSIC_ART_MODE_PATH = "music"

        /**
         * 火焰
         */
        const val FIRE_FLOWER = "fire_flower"
        /**
         * Further resource name keys, like FIRE_FLOWER above.
         */
        const val CITY_ART = "city_art"
        const val FLOWER = "flower"
        const val SNOW_HOUSE = "snow_house"
        const val SNOW_MOUNTAIN = "snow_mountain"
        const val STARRY_SKY = "starry_sky"
        const val STAR_RIVER = "star_river"
        const val FLY = "fly"
    }
}
