/*
 * Package-name string constants for the platform's own apps and for other apps. They are declared
 * const val, so each use is inlined at compile time, and nothing here checks that a package is
 * installed.
 */
package com.pelraren.utils.constant

/**
 * 常用包名常量
 */
object PkgConstant {

    const val SETTING = "com.android.newsettings"
    const val ACCOUNT = "com.pelraren.account"
    const val CONFIG  = "com.pelraren.config"

    const val IQIYI = "com.gitvjimi.video"
    const val TENCENT = "com.ktcp.tvvideo"

    const val SOUHU = "com.sohuott.tv.vod"
    const val YOUKU = "com.cibn.tv"
    const val YOUKU_BLURAY_4K = "com.youku.bluray.tv"
    const val MANGO = "com.hunantv.license"
    const val CHANGBA = "com.changba.sd"

    const val MEDIA_PLAYER = "com.pelraren.stream.media"
    const val PAYVIEW = "com.pelraren.payview"
    const val INUI_SERVER = "com.pelraren.inuiserver"
    const val VOICE = "com.pelraren.duertts"
}
