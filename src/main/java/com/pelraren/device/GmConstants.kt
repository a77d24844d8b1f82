/*
 * Collects the string values that name video ratio, 3D, picture mode and sound effect settings.
 * Values are unique only within a group. "ai" and "movie" each stand for both a picture mode and a
 * sound effect, and "auto" is the auto value for both video ratio and sound effect. The 3D group
 * uses "auto3d" instead. Code that reads one of these strings must therefore know which setting it
 * belongs to before it compares.
 */
package com.pelraren.device

/**
 * Being const vals in an object, these are compile-time constants inlined at each Kotlin use site,
 * so changing a value needs the callers rebuilt. Java code reads them as static fields.
 */
object GmConstants {

    /**
     * 视频宽高比例-原始
     */
    const val TEXT_VIDEO_RATIO_ORIG = "original"

    /**
     * 视频宽高比例-16:9
     */
    const val TEXT_VIDEO_RATIO_16_9 = "16_9"

    /**
     * 视频宽高比例-16:10
     */
    const val TEXT_VIDEO_RATIO_16_10 = "16_10"

    /**
     * 视频宽高比例-4:3
     */
    const val TEXT_VIDEO_RATIO_4_3 = "4_3"

    /**
     * 视频宽高比例-自动
     */
    const val TEXT_VIDEO_RATIO_AUTO = "auto"

    /**
     * 3D模式-关闭
     */
    const val TEXT_THREE_DIMEN_CLOSE = "close3d"

    /**
     * 3D模式-左右
     */
    const val TEXT_THREE_DIMEN_LR3D = "lr3d"

    /**
     * 3D模式-左右转2D
     */
    const val TEXT_THREE_DIMEN_LR3DTO2D = "lr3dTo2d"

    /**
     * 3D模式-上下
     */
    const val TEXT_THREE_DIMEN_TB3D = "tb3d"

    /**
     * 3D模式-上下转2D
     */
    const val TEXT_THREE_DIMEN_TB3DTO2D = "tb3dTo2d"

    /**
     * 3D模式-2D转3D
     */
    const val TEXT_THREE_DIMEN_2DTO3D = "2dTo3d"

    /**
     * 3D模式-自动
     */
    const val TEXT_THREE_DIMEN_AUTO = "auto3d"

    /**
     * 3D模式-蓝色
     */
    const val TEXT_THREE_DIMEN_BLUE = "blue3d"

    /**
     * 图像模式AI
     */
    const val TEXT_PICTURE_MODE_AI = "ai"

    /**
     * 图像模式用户自定义
     */
    const val TEXT_PICTURE_MODE_USER = "user"

    /**
     * 图像模式标准
     */
    const val TEXT_PICTURE_MODE_SOFT = "soft"

    /**
     * 图像模式动态
     */
    const val TEXT_PICTURE_MODE_DYNAMIC = "dynamic"

    /**
     * 图像模式电影
     */
    const val TEXT_PICTURE_MODE_MOVIE = "movie"

    /**
     * 图像模式游戏
     */
    const val TEXT_PICTURE_MODE_GAME = "game"

    /**
     * 图像模式办公
     */
    const val TEXT_PICTURE_MODE_OFFICE = "office"

    /**
     * 图像模式赛事
     */
    const val TEXT_PICTURE_MODE_FOOTBALL = "football"

    /**
     * 音效模式AI
     */
    const val TEXT_SOUND_EFFECT_AI = "ai"

    /**
     * 音效模式影院
     */
    const val TEXT_SOUND_EFFECT_MOVIE = "movie"

    /**
     * 音效模式音乐
     */
    const val TEXT_SOUND_EFFECT_MUSIC = "music"

    /**
     * 音效模式体育
     */
    const val TEXT_SOUND_EFFECT_SPORTS = "sports"

    /**
     * 音效模式新闻
     */
    const val TEXT_SOUND_EFFECT_NEWS = "news"

    /**
     * 音效模式歌曲
     */
    const val TEXT_SOUND_EFFECT_SONG = "song"

    /**
     * 音效模式自动
     */
    const val TEXT_SOUND_EFFECT_AUTO = "auto"
}
