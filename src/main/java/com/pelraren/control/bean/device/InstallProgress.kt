package com.pelraren.control.bean.device

/**
 * 安装进度
 *
 * @property progress 当前的安装进度
 * @property state 当前的安装状态
 * @property packageName 应用包名
 */
data class InstallProgress(val packageName: String, val progress: Int, val state: Int) {
    /**
     * state takes one of these values; progress is only meaningful while state is STATE_PROGRESS.
     */
    companion object {
        const val STATE_PROGRESS = 1
        const val STATE_SUCCESS = 2
        const val STATE_FAIL = 3
    }
}
