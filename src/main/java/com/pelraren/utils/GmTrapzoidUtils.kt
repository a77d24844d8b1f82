/*
 * Decides whether keystone correction is currently applied, meaning the corrected corners differ
 * from the plain full-screen rectangle. On API 300 and later, soft keystone on platform "tl1" only
 * checks a persist property. Otherwise the corrected coordinates are queried and compared against
 * the display size from displayMetrics for soft keystone, or from the output timing for hardware
 * keystone. Hardware keystone in kst mode 1 is compared against a fixed 3x3 grid. Below API 300,
 * only the listed product names and platform "mainz" query four corner offsets, and every other
 * device returns false.
 */
package com.pelraren.utils

import android.content.Context
import com.pelraren.device.GmDeviceInfo
import com.pelraren.device.GmDisplayManager
import com.pelraren.gmpf.rp.KeyStoneFullCoordinates
import com.pelraren.gmpf.rp.OutputTimingInfo
import com.pelraren.gmuiapi.manager.DisplayManager
import com.pelraren.gmuiapi.manager.PelrarenManager
import com.pelraren.system.GmSystemInfo
import com.pelraren.system.GmSystemManager

object GmTrapzoidUtils {

    /**
     * 是否梯形
     */
    fun isTrapzoid(context: Context): Boolean {
        var isTrapzoid = false
        if (GmSystemInfo.mPelrarenApiVersion >= 300) {
            if (GmDisplayManager.isSoftKeyStone() && GmDeviceInfo.getPlatform() == "tl1") {
                val keystoneStr = GmSystemManager.getProp("persist.vendor.hwc.keystone", "")
                // For example, "" or "0" gives false, while any other value, such as "1", gives
                // true.
                isTrapzoid = !keystoneStr.isNullOrEmpty() && "0" != keystoneStr
            } else {
                val displayMetrics = context.resources.displayMetrics
                var full = KeyStoneFullCoordinates()
                var gmpfKSFull = GmpfTrans.trans(full)
                // An empty reply becomes mode 0; a non-numeric reply makes toByte throw, and
                // nothing in this method catches it.
                var kstMode: Byte = GmDisplayManager.externDisplay("getKstMode", "", null, null).let { mode ->
                    if (mode == "") 0 else mode.toByte()
                }
                // The mode is set on the request before getCorrectKeystone fills in the
                // coordinates, and it also decides below whether the grid is read as 2x2 or 3x3.
                gmpfKSFull.kstMode = kstMode
                DisplayManager.getCorrectKeystone(gmpfKSFull)
                full = GmpfTrans.trans(gmpfKSFull)
                // The corners are read as a 2x2 layout; in 3x3 mode [0][1] is the top centre, so
                // that branch reads its points again.
                val lt = full.coordinates[0][0]
                val rt = full.coordinates[0][1]
                val lb = full.coordinates[1][0]
                val rb = full.coordinates[1][1]

                if (GmDisplayManager.isSoftKeyStone()) {
                    // An uncorrected rectangle has lt at (0,0), rt at (w-1,0), lb at (0,h-1) and
                    // rb at (w-1,h-1). For example, on a 1920x1080 display rt.x of 1919 passes,
                    // but 1900 marks the image as corrected; values past the edge do not count.
                    isTrapzoid =
                        lt.x != 0.toShort() || lt.y != 0.toShort() || rt.x < displayMetrics.widthPixels - 1 || rt.y != 0.toShort() ||
                                lb.x != 0.toShort() || lb.y < displayMetrics.heightPixels - 1 || rb.x < displayMetrics.widthPixels - 1 || rb.y < displayMetrics.heightPixels - 1
                } else {
                    val outputInfo = OutputTimingInfo()
                    com.pelraren.gmpf.api.DisplayManager.getInstance().getOutputTimingInfo(outputInfo)
                    val screenW = outputInfo.displayWidth
                    val screenH = outputInfo.displayHeight

                    if (kstMode == 1.toByte()) { // 3x3 点模式，与 3840x2160 的默认坐标比较
                        val lt = full.coordinates[0][0]
                        val ct = full.coordinates[0][1]
                        val rt = full.coordinates[0][2]
                        val lc = full.coordinates[1][0]
                        val rc = full.coordinates[1][2]
                        val lb = full.coordinates[2][0]
                        val cb = full.coordinates[2][1]
                        val rb = full.coordinates[2][2]
                        // The centre points accept either of two neighbouring values, 1919 or 1920
                        // and 1079 or 1080, and the far edges accept anything at or beyond 3839
                        // and 2159. When no point differs, isTrapzoid stays false.
                        if (lt.x != 0.toShort() || lt.y != 0.toShort() || ct.x != 1919.toShort() && ct.x != 1920.toShort() || ct.y != 0.toShort() || rt.x < 3839 || rt.y != 0.toShort()
                            || lc.x != 0.toShort() || lc.y != 1080.toShort() && lc.y != 1079.toShort() || rc.x < 3839 || rc.y != 1080.toShort() && rc.y != 1079.toShort()
                            || lb.x != 0.toShort() || lb.y < 2159 || cb.x != 1920.toShort() && cb.x != 1919.toShort() || cb.y < 2159 || rb.x < 3839 || rb.y < 2159
                        ) {
                            return true
                        }
                    } else { //正常校正判断
                        // The same corner test as in the soft branch, but the bounds come from the
                        // output timing width and height instead of displayMetrics.
                        isTrapzoid = lt.x != 0.toShort() || lt.y != 0.toShort() || rt.x < screenW - 1 || rt.y != 0.toShort() ||
                                lb.x != 0.toShort() || lb.y < screenH - 1 || rb.x < screenW - 1 || rb.y < screenH - 1
                    }
                }
            }
        } else {
            val productName = GmSystemInfo.mProductName
            if ("synsepalum_R" == productName || "synsepalum_z6_tx" == productName ||
                "synsepalum_Z4X" == productName || "synsepalum_Z4P" == productName || "mainz" == GmDeviceInfo.mPlatform) {
                val leftTopOffset = PelrarenManager.pelrarenKeystone("getLToffset", "", "", "")
                val rightTopOffset = PelrarenManager.pelrarenKeystone("getRToffset", "", "", "")
                val leftButtomOffset = PelrarenManager.pelrarenKeystone("getLBoffset", "", "", "")
                val rightButtomOffset = PelrarenManager.pelrarenKeystone("getRBoffset", "", "", "")
                // All four corners must reply exactly "0,0" to count as uncorrected; any other
                // reply, including an empty one, gives true.
                if ("0,0" == leftButtomOffset && "0,0" == leftTopOffset && "0,0" == rightTopOffset && "0,0" == rightButtomOffset) {
                    isTrapzoid = false
                } else {
                    isTrapzoid = true
                }

            }

        }
        return isTrapzoid
    }
}
