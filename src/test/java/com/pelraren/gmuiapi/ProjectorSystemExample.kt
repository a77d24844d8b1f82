/*
 * Drives the projector-system library the way a caller would: it sets API version 2.0, binds to
 * the SystemServices object held by SystemRig, then for each manager calls a setter and prints
 * what the matching getter returns. The version is set before binding and before any manager call.
 * All reads and writes go through the one services object, so entries written here stay there for
 * the rest of the run.
 */
package com.pelraren.gmuiapi

import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.gmuiapi.manager.DisplayManager
import com.pelraren.gmuiapi.manager.GimiPkgManager
import com.pelraren.gmuiapi.manager.GimiSoundModeManager
import com.pelraren.gmuiapi.manager.MstPictureManager
import com.pelraren.gmuiapi.manager.MstThreeDimenManager
import com.pelraren.gmuiapi.manager.PelrarenCommonManager
import com.pelraren.gmuiapi.manager.ProjectorFocusManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The caller's part, as an app on the projector would play it: bind the library to the system
 * services, then a setter and a getter from each group, printing what comes back. Run with
 * `mvn -q -B test -Dtest=ProjectorSystemExample -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class ProjectorSystemExample {
    @Test
    fun run() {
        ApiCheck.apiVersion = ApiCheck.GmuiVersion.VERSION20
        SystemRig.bind()
        DisplayManager.setScreenZoomfactor(2)
        show("display zoom factor", DisplayManager.getScreenZoomfactor())
        // The corners are passed as x,y pairs in the same order as the kst_ofs string written
        // below.
        DisplayManager.correctKeystone(KeyStoneCoordinates(10, 20, -30, 40, 50, -60, 70, -80))
        // The environment entry is overwritten directly, so the read on the next line parses
        // exactly this string; ProjectorSystemTest asserts that this string gives a top-left
        // corner of 10,20.
        SystemRig.services.environment["kst_ofs"] = "1,10,20,-30,40,50,-60,70,-80,0,0"
        val keystone = KeyStoneFullCoordinates().also { DisplayManager.getCorrectKeystone(it) }
        // Prints "keystone top-left corner -> 10,20" followed by the raw kst_ofs entry it came
        // from.
        show("keystone top-left corner", keystone.coordinates[0][0].let { "${it.x},${it.y}" }, "kst_ofs")
        ProjectorFocusManager.powerOnAFEnable(false)
        show("focus on power-on", ProjectorFocusManager.isPowerOnAFEnabled(), "AFMenuEn")
        GimiSoundModeManager.setCurrentSoundMode(3)
        show("sound mode", GimiSoundModeManager.getCurrentSoundMode())
        MstPictureManager.setPictureMode(1)
        show("picture mode", MstPictureManager.getPictureMode())
        MstThreeDimenManager.set3dDisplayFormat(MstThreeDimenManager.THREE_DIMENSIONS_DISPLAY_FORMAT_TOP_BOTTOM)
        show("3D format", MstThreeDimenManager.get3dDisplayFormat())
        GimiPkgManager.installPkg("/sdcard/Download/weather.apk")
        show("packages installed (stand-in)", SystemRig.services.installed)
        show("system: product / GMUI / api", "${PelrarenCommonManager.getCurrentProduct()} / " +
            "${PelrarenCommonManager.getCurrentGMUIVersion()} / ${PelrarenCommonManager.getCurrentPelrarenApiVersion()}")
    }

    /**
     * Prints "what -> value". When env names an environment key, it also appends that key's
     * current value, for example the "0" that powerOnAFEnable(false) leaves under AFMenuEn.
     */
    private fun show(what: String, value: Any?, env: String? = null) {
        println("$what -> $value" + (env?.let { " (stand-in $it=${SystemRig.services.environment[it]})" } ?: ""))
    }
}
