/*
 * Checks each manager group of the projector-system library against the SystemServices object that
 * SystemRig binds. Every assertion reads one side through the library and the other straight from
 * that object's fields or maps. Methods run in name order: a1 runs before anything is bound, a2
 * under VERSION10, and the b tests switch to VERSION20. The tests from c onward set no version and
 * depend on the VERSION20 left by b. Each later test calls bind() again and shares the one
 * services object with every other test.
 */
package com.pelraren.gmuiapi

import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.gmuiapi.manager.DisplayManager
import com.pelraren.gmuiapi.manager.GimiPkgManager
import com.pelraren.gmuiapi.manager.GimiSoundModeManager
import com.pelraren.gmuiapi.manager.MstPictureManager
import com.pelraren.gmuiapi.manager.MstThreeDimenManager
import com.pelraren.gmuiapi.manager.PelrarenCommonManager
import com.pelraren.gmuiapi.manager.ProjectorFocusManager
import com.pelraren.system.GmSystemManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner

/**
 * The projector-system library against its system-services stand-in, one test per group of
 * calls. The library binds once and chooses its version backends once per process, so the error
 * paths (nothing bound yet, a version without the call) run first: methods run in name order.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class ProjectorSystemTest {
    /**
     * SystemRig is an object, so this is the same SystemServices instance in every test; values
     * one test writes are still there in the tests that follow.
     */
    private val state = SystemRig.services

    @Test
    fun a1_serviceNotBound_reportsToTheErrorListener() {
        val errors = SystemRig.Errors()
        // No bind has run yet, so the call fails inside the library and reports a
        // NullPointerException to the listener instead of throwing.
        GimiPkgManager.installPkg("/sdcard/Download/player.apk", errors)
        assertEquals(1, errors.seen.size)
        assertTrue(errors.seen[0] is NullPointerException)
        assertTrue(state.installed.isEmpty())
    }

    @Test
    fun a2_versionWithoutTheCall_givesVersionError() {
        ApiCheck.apiVersion = ApiCheck.GmuiVersion.VERSION10
        val errors = SystemRig.Errors()
        // VERSION10 has no screen on/off call, so the getter returns null and reports a single
        // VersionError.
        assertNull(DisplayManager.getScreenOnOff(errors))
        assertTrue(errors.seen.single() is VersionError)
        // Without a listener, the same call still returns null rather than throwing.
        assertNull(DisplayManager.getScreenOnOff())
    }

    @Test
    fun b_displayAndKeystone() {
        ApiCheck.apiVersion = ApiCheck.GmuiVersion.VERSION20
        SystemRig.bind()
        DisplayManager.setScreenZoomfactor(3)
        // The zoom factor is kept as a string under zoom_factor, and the getter returns that same
        // string.
        assertEquals("3", state.environment["zoom_factor"])
        assertEquals("3", DisplayManager.getScreenZoomfactor())
        // the keystone offsets the projector keeps: a leading count, then x,y of the four corners
        state.environment["kst_ofs"] = "1,10,20,-30,40,50,-60,70,-80,0,0"
        val keystone = KeyStoneFullCoordinates()
        DisplayManager.getCorrectKeystone(keystone)
        // 10 and 20 are the two values after the leading count in the string above, read as
        // shorts.
        assertEquals(10.toShort(), keystone.coordinates[0][0].x)
        assertEquals(20.toShort(), keystone.coordinates[0][0].y)
    }

    @Test
    fun b_keystonePointOffsetFillsTheGivenCoordinates() {
        ApiCheck.apiVersion = ApiCheck.GmuiVersion.VERSION20
        SystemRig.bind()
        state.environment["kst_ofs"] = "1,10,20,-30,40,50,-60,70,-80,0,0"
        val keystone = KeyStoneFullCoordinates()
        // The point-offset read fills the caller's object from the same kst_ofs string, giving the
        // same top-left corner.
        DisplayManager.getCorrectKeystonePointOffset(keystone)
        assertEquals(10.toShort(), keystone.coordinates[0][0].x)
        assertEquals(20.toShort(), keystone.coordinates[0][0].y)
    }

    @Test
    fun c_focus() {
        // No version is set here; this depends on the VERSION20 that the b tests left, which name
        // order runs first.
        SystemRig.bind()
        ProjectorFocusManager.powerOnAFEnable(false)
        assertEquals("0", state.environment["AFMenuEn"])
        // The getter's result is nullable, since it returns null on the error paths; here it must
        // be non-null.
        assertFalse(ProjectorFocusManager.isPowerOnAFEnabled()!!)
        ProjectorFocusManager.powerOnAFEnable(true)
        assertTrue(ProjectorFocusManager.isPowerOnAFEnabled()!!)
    }

    @Test
    fun d_soundMode() {
        SystemRig.bind()
        GimiSoundModeManager.setCurrentSoundMode(2)
        assertEquals(2, state.soundMode)
        assertEquals(2, GimiSoundModeManager.getCurrentSoundMode())
    }

    @Test
    fun e_picture() {
        SystemRig.bind()
        // setPictureMode returns true, and the mode number is stored unchanged in pictureMode.
        assertEquals(true, MstPictureManager.setPictureMode(4))
        assertEquals(4, state.pictureMode)
        assertEquals(4, MstPictureManager.getPictureMode())
    }

    @Test
    fun f_threeD() {
        SystemRig.bind()
        MstThreeDimenManager.set3dDisplayFormat(MstThreeDimenManager.THREE_DIMENSIONS_DISPLAY_FORMAT_SIDE_BY_SIDE)
        // The side-by-side constant reaches the services object as 1.
        assertEquals(1, state.threeDFormat)
        assertEquals(1, MstThreeDimenManager.get3dDisplayFormat())
    }

    @Test
    fun g_packageInstall() {
        SystemRig.bind()
        GimiPkgManager.installPkg("/sdcard/Download/player.apk")
        // Installing "/sdcard/Download/player.apk" records "player", the file name without its
        // directory or .apk ending, and uninstall takes that same name.
        assertEquals(listOf("player"), state.installed)
        GimiPkgManager.uninstallPkg("player")
        assertTrue(state.installed.isEmpty())
    }

    @Test
    fun h_systemInfo() {
        SystemRig.bind()
        assertEquals(state.product, PelrarenCommonManager.getCurrentProduct())
        assertEquals(state.apiVersion, PelrarenCommonManager.getCurrentPelrarenApiVersion())
        // setProp and getProp go through the services' properties map, so the key written here can
        // be read back from both sides.
        GmSystemManager.setProp("persist.sys.demo", "on")
        assertEquals("on", state.properties["persist.sys.demo"])
        assertEquals("on", GmSystemManager.getProp("persist.sys.demo"))
    }
}
