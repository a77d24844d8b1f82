/*
 * Decides whether 3D mode is active. On API version 300 or above it checks the current 3D format.
 * On older versions the "pelraren.3dTo2d" property chooses between the 2D-to-3D and 3D-to-2D
 * formats. In both paths a format value of 1 yields false, and any other value yields true.
 */
package com.pelraren.device

import com.pelraren.system.GmSystemInfo
import com.pelraren.system.GmSystemManager
import com.pelraren.gmuiapi.manager.DisplayManager

/**
 * Is3dMode Getter实现
 */
internal object Is3dModeGetter : () -> Boolean {
    override fun invoke(): Boolean {
        if (GmSystemInfo.mPelrarenApiVersion >= 300) {
            // A null format is treated as 1, so it yields false.
            return (DisplayManager.getCurrent3DFormat() ?: 1.toByte()) != 1.toByte()
        }
        val prop = GmSystemManager.getProp("pelraren.3dTo2d") ?: "0"
        // both formats are read before choosing one
        val get2dTo3dFormat = GmDisplayManager.get2dTo3dFormat()
        val get3dTo2dFormat = GmDisplayManager.get3dTo2dFormat()
        // A missing property counts as "0" and selects the 2D-to-3D format; any other value, such
        // as "1", selects the 3D-to-2D format.
        return if (prop == "0") {
            get2dTo3dFormat != 1
        } else {
            get3dTo2dFormat != 1
        }
    }
}
