/*
 * Refreshes a caller-owned DlpLumens with r, g, b and c from the platform. The caller's values are
 * copied into a platform DlpLumens, a source is chosen by Android version and platform, and all
 * four fields are written back, so results land in the object passed in.
 */
package com.pelraren.gmuiapi.manager

import android.os.Build

import com.pelraren.device.GmDeviceInfo
import com.pelraren.device.bean.DlpLumens

class DlpLumensComponentRgbLevelUpdater(val dlpLumens: DlpLumens) : Provider<Unit> {
    override fun invoke() {
        // Seeding from the caller keeps c, and any channel the chosen source leaves untouched, at
        // its prior value.
        val platformLumens = com.pelraren.gmpf.rp.DlpLumens(dlpLumens.r, dlpLumens.g, dlpLumens.b, dlpLumens.c)
        // Below O, a text that is not a number or is outside byte range, such as "300", becomes 0,
        // while "12" becomes 12.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            platformLumens.r =
                DisplayManager.commonManager.getEnvironment("custom_get_r").toByteOrNull() ?: 0
            platformLumens.g =
                DisplayManager.commonManager.getEnvironment("custom_get_g").toByteOrNull() ?: 0
            platformLumens.b =
                DisplayManager.commonManager.getEnvironment("custom_get_b").toByteOrNull() ?: 0
        }else if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P || GmDeviceInfo.getPlatform() == "m7642") {
            DisplayManager.displayManager.getDlpLumensComponent_RGB_Level(platformLumens)
        }else{
            DisplayManager.displayManager.getDlpRgbFromINI(0, platformLumens)
        }
        // Runs after every branch.
        dlpLumens.r = platformLumens.r
        dlpLumens.g = platformLumens.g
        dlpLumens.b = platformLumens.b
        dlpLumens.c = platformLumens.c
    }
}
