/*
 * Holds shared method-name constants for cast reports, plus a MirrorStatus extension that logs its
 * encoding, rate, resolution, network and error fields.
 */
package com.evmenex.mirror.gimicast

import com.pelraren.Mirrorscreen.MediaProjection.utils.MirrorStatus
import com.pelraren.api.compat.util.LogUtils

const val methodGimi = "independent"
const val methodLebo = "lebo"
const val methodLayu = "layu"


fun MirrorStatus.printString() {
    LogUtils.dTag("gimi cast mirror status:" +
            "\n coding_method:${coding_method}  coding_rate:${coding_rate}  resolution:${resolution}  netrate:${netrate}  errorcode:${errorcode}")
}
