/*
 * Mutable install progress and status shared by app-store items; status starts at NOT_INSTALLED,
 * matching the constants below.
 */
package com.pelraren.api.model.appstore

open class AppBaseBean (
    /**
     * app安装进度（0~100）
     */
    var installProgress: Int = 0,

    /**
     * app安装状态
     *
     * 0:未安装
     * 1:安装中
     * 2:已安装
     */
    var installStatus: Int = 0
) {
    companion object {
        const val NOT_INSTALLED = 0
        const val INSTALLING = 1
        const val INSTALLED = 2
    }

}
