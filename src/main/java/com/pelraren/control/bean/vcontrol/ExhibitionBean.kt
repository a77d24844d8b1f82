/*
 * Carries an exhibition item's state, resource id, file name, path and integer progress, with one
 * action code and several command codes kept as constants.
 */
package com.pelraren.control.bean.vcontrol

/**
 * 图片展览类
 */
data class ExhibitionBean(var state: Int, var resId: String, var fileName: String, var path: String, var progress: Int) {
    companion object {
        const val ACTION = 43000
        const val LOCAL_VIDEO = 1001
        const val NETWORK_VIDEO = 1002
        const val GET_PLAY_INFO = 1003//获取视频播放信息
        const val PAUSE_VIDEO = 1004 //暂停视频播放
        const val RESUME_VIDEO = 1005 //恢复视频播放状态
    }

    /**
     * Replaces the data class default text with a Java-style form that wraps each string field in
     * single quotes.
     */
    override fun toString(): String {
        return "ExhibitionBean{" +
                "state=" + state +
                ", resId='" + resId + '\'' +
                ", fileName='" + fileName + '\'' +
                ", path='" + path + '\'' +
                ", progress=" + progress +
                '}'
    }
}
