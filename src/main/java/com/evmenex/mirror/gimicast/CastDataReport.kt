/*
 * Holds one cast report: the method, the whitelist flags, and optional encoding, rate, resolution,
 * network and error strings. Both buildBean factories set has_tried_independent to the inverse of
 * isInWhiteList. One copies the strings from a MirrorStatus; the other leaves them null.
 */
package com.evmenex.mirror.gimicast

import com.pelraren.Mirrorscreen.MediaProjection.utils.MirrorStatus

/**
 * @param is_in_white_list 当前项目是否在白名单中
 * @param has_tried_independent 是否尝试过独立投屏，构建时取 is_in_white_list 的反值
 */
data class CastDataReport(
    /**
     * 投屏上报事件方法：
     * independent / lebo / layu
     */
    var method: String,
    var is_in_white_list: Boolean,
    var has_tried_independent: Boolean,
    var coding_method: String?,
    var coding_rate: String?,
    var resolution: String?,
    var netrate: String?,
    var errorcode: String?
) {
    companion object {
        @JvmStatic
        fun buildBean(method: String, isInWhiteList: Boolean, mirrorStatus: MirrorStatus?): CastDataReport {
            // A null mirrorStatus makes every safe call null, which gives the same bean as the
            // two-argument overload.
            return CastDataReport(
                method,
                isInWhiteList,
                !isInWhiteList,
                mirrorStatus?.coding_method,
                mirrorStatus?.coding_rate,
                mirrorStatus?.resolution,
                mirrorStatus?.netrate,
                mirrorStatus?.errorcode
            )
        }
        @JvmStatic
        fun buildBean(method: String, isInWhiteList: Boolean): CastDataReport {
            return CastDataReport(
                method,
                isInWhiteList,
                !isInWhiteList,
                null,
                null,
                null,
                null,
                null
            )
        }
    }
}
