/*
 * Forwards 3D video settings to the singleton MstThreeDimenManager from com.pelraren.video. Every
 * public function runs its single library call inside simpleCatch, so callers receive whatever
 * simpleCatch returns rather than handling library exceptions themselves. The Int constants are
 * the plain codes passed to or read back from those calls. The library instance is resolved on the
 * first call, and nothing else is stored here.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.simpleCatch

/**
 * The object has the same simple name as the library class it wraps, so the library type is always
 * written with its full package to tell the two apart.
 */
object MstThreeDimenManager {

    /**
     * The default synchronized lazy calls getInstance at most once after it succeeds. If
     * getInstance throws, nothing is cached and the next access tries again. Since manager is only
     * read inside simpleCatch blocks, such a failure surfaces inside those blocks.
     */
    private val manager: com.pelraren.video.MstThreeDimenManager by lazy {
        com.pelraren.video.MstThreeDimenManager.getInstance()
    }

    /**
     * Display-format codes used with set3dDisplayFormat and get3dDisplayFormat run from 0 to 9.
     */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_NONE = 0
    /** 左右  */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_SIDE_BY_SIDE = 1
    /** 上下  */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_TOP_BOTTOM = 2
    /** 3D帧封装  */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_FRAME_PACKING = 3
    /** 行交错  */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_LINE_ALTERNATIVE = 4
    /** 2D转3D  */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_2DTO3D = 5
    /** 自动  */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_AUTO = 6
    /** 棋盘格  */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_CHECK_BOARD = 7
    /** 像素交错  */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_PIXEL_ALTERNATIVE = 8
    /** 帧交错  */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_FRAME_ALTERNATIVE = 9

    // 3D input types
    const val THREE_DIMENSIONS_TYPE_NONE = 0
    /**
     * Input-type codes from getCurrent3dType use their own numbering, which only partly matches
     * the display formats. For example, TOP_BOTTOM is 2 in both, but line alternative is 5 here
     * against 4 as a display format. Map between the two sets explicitly rather than passing one
     * code as the other.
     */
    const val THREE_DIMENSIONS_TYPE_SIDE_BY_SIDE_HALF = 1
    const val THREE_DIMENSIONS_TYPE_TOP_BOTTOM = 2
    const val THREE_DIMENSIONS_TYPE_FRAME_PACKING_1080P = 3
    const val THREE_DIMENSIONS_TYPE_FRAME_PACKING_720P = 4
    const val THREE_DIMENSIONS_TYPE_LINE_ALTERNATIVE = 5
    const val THREE_DIMENSIONS_TYPE_FRAME_ALTERNATIVE = 6
    const val THREE_DIMENSIONS_TYPE_FIELD_ALTERNATIVE = 7
    const val THREE_DIMENSIONS_TYPE_CHECK_BORAD = 8
    const val THREE_DIMENSIONS_TYPE_2DTO3D = 9
    const val THREE_DIMENSIONS_TYPE_DUALVIEW = 10
    /**
     * Pixel alternative is 11 here, while the display-format and 3D-to-2D constants both use 8.
     */
    const val THREE_DIMENSIONS_TYPE_PIXEL_ALTERNATIVE = 11

    /** 全屏  */
    const val THREE_DIMENSIONS_VIDEO_3DOUTPUTASPECT_FULLSCREEN = 0
    /** 居中显示  */
    const val THREE_DIMENSIONS_VIDEO_3DOUTPUTASPECT_CENTER = 1
    /** 3D自适应  */
    const val THREE_DIMENSIONS_VIDEO_3DOUTPUTASPECT_AUTOADAPTED = 2

    /** 关闭  */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_NONE = 0
    /** 左右  */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_SIDE_BY_SIDE = 1
    /** 上下  */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_TOP_BOTTOM = 2
    /** 3D帧封装  */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_FRAME_PACKING = 3
    /** 行交错  */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_LINE_ALTERNATIVE = 4
    /** 帧交错  */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_FRAME_ALTERNATIVE = 5
    /** 自动  */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_AUTO = 6
    /** 棋盘格  */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_CHECK_BOARD = 7
    /** 像素交错  */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_PIXEL_ALTERNATIVE = 8

    /** 关闭  */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_SELF_ADAPTIVE_DETECT_OFF = 0
    /** 立即侦测  */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_SELF_ADAPTIVE_DETECT_RIGHT_NOW = 1

    /** 关闭  */
    const val THREE_DIMENSIONS_VIDEO_AUTOSTART_OFF = 0
    /** 开启2D播放时自动启动3D  */
    const val THREE_DIMENSIONS_VIDEO_AUTOSTART_2D = 1
    /** 开启3D播放时自动启动3D  */
    const val THREE_DIMENSIONS_VIDEO_AUTOSTART_3D = 2

    /** 关闭  */
    const val THREE_DIMENSIONS_VIDEO_LRVIEWSWITCH_NOTEXCHANGE = 0
    /** 打开  */
    const val THREE_DIMENSIONS_VIDEO_LRVIEWSWITCH_EXCHANGE = 1

    /** 关闭  */
    const val THREE_DIMENSIONS_VIDEO_SELF_ADAPTIVE_DETECT_OFF = 0
    /** 立即侦测  */
    const val THREE_DIMENSIONS_VIDEO_SELF_ADAPTIVE_DETECT_RIGHT_NOW = 1
    /** 源变化时侦测  */
    const val THREE_DIMENSIONS_VIDEO_SELF_ADAPTIVE_DETECT_WHEN_SOURCE_CHANGE = 2
    /** 动态侦测  */
    const val THREE_DIMENSIONS_VIDEO_SELF_ADAPTIVE_DETECT_REALTIME = 3

    // brief set input format 3D.
    fun set3dDisplayFormat(displayFormat: Int) = simpleCatch { manager.set3dDisplayFormat(displayFormat) }

    // brief Get the current input format 3D.
    fun get3dDisplayFormat() = simpleCatch { manager.get3dDisplayFormat() }

    // Get 3d input type.
    fun getCurrent3dType() = simpleCatch { manager.current3dType }

    /**
     * 设置3d到2d输出的显示模式
     */
    fun set3DTo2D(mode: Int) = simpleCatch { manager.set3DTo2D(mode) }

    // get 3d to 2d display mode.
    fun get3DTo2DDisplayMode() = simpleCatch { manager.get3DTo2DDisplayMode() }


    /**
     * 是否是3d到2d
     */
    fun is3Dto2D() = simpleCatch { manager.is3Dto2D }
}
