package com.pelraren.zhushou.devices.tool

import com.pelraren.control.ControlRig
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.tool.focus.ToolManualFocusViewModel
import com.pelraren.zhushou.devices.tool.mode.TooSoundModeViewModel
import com.pelraren.zhushou.devices.tool.mode.ToolBrightViewModel
import com.pelraren.zhushou.devices.tool.mode.ToolPictureModeViewModel
import com.pelraren.zhushou.devices.tool.scale.ToolScaleViewModel
import com.pelraren.zhushou.devices.tool.threeD.ToolThreeDViewModel
import com.pelraren.zhushou.devices.tool.voice.ToolVoiceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The projector's tools as their view models send them, each changing the projector stand-in's state. */
@RunWith(RobolectricTestRunner::class)
class ToolJobsTest {

    /**
     * The state is fetched before connecting; `also` then connects and loads the features, and the
     * same state object is returned.
     */
    private fun connected() = ControlRig.projector().state().also {
        ControlRig.connect()
        // The features that the bind step stores once a signed-in user's device connects.
        if (DeviceManager.deviceFeature == null) ToolManager.getDeviceFeature { App.getGlobalInstance().updateDeviceFeature(it.data) }
        // Features are set by an asynchronous callback, so this wait keeps every test from sending
        // tools before the features exist.
        ControlRig.waitFor("the device's features") { DeviceManager.deviceFeature != null }
    }

    @Test
    fun pictureMode() {
        val state = connected()
        // Nullable, so the wait can tell "no reply yet" (null) from a failed reply (false).
        var done: Boolean? = null
        ToolPictureModeViewModel().setCurMode("game") { done = it }
        ControlRig.waitFor("picture mode game") { state.pictureMode == "game" && done == true }
    }

    @Test
    fun brightness() {
        val state = connected()
        var reply: String? = null
        ToolBrightViewModel().setCurProgress("pictureLight", 3) { reply = it }
        // a done setting brings no words, which the brightness page would show as a toast
        ControlRig.waitFor("brightness 3") { state.brightness == 3 && reply == "" }
    }

    @Test
    fun soundMode() {
        val state = connected()
        var done = false
        TooSoundModeViewModel().setCurMode("music") { done = it }
        ControlRig.waitFor("sound mode music") { state.soundMode == "music" && done }
    }

    @Test
    fun autoAndManualFocus() {
        val state = connected()
        // Starting at 20 makes reaching 50 a visible change caused by auto focus.
        state.focus = 20
        ToolManager.autoFocus { }   // what ToolsManager.open("auto_focus") sends
        ControlRig.waitFor("auto focus") { state.focus == 50 }
        ToolManualFocusViewModel().focusUp()
        // Only a change from 50 is checked, not which way focus moved.
        ControlRig.waitFor("focus moved by hand") { state.focus != 50 }
    }

    @Test
    fun scale() {
        val state = connected()
        val before = state.scale
        ToolScaleViewModel().zoomOut()
        ControlRig.waitFor("scale changed") { state.scale != before }
    }

    @Test
    fun threeD() {
        val state = connected()
        var done = false
        ToolThreeDViewModel().setMode("lr3d") { done = it }
        ControlRig.waitFor("3D lr3d") { state.threeD == "lr3d" && done }
    }

    @Test
    fun textInput() {
        val state = connected()
        ToolManager.textInput("hello projector") { }   // what ToolInputFragment's send button sends
        ControlRig.waitFor("the text") { state.lastText == "hello projector" }
    }

    @Test
    fun screenshot() {
        val state = connected()
        var shot: String? = null
        // A non-zero code becomes "", which ends the wait. File("") has length 0, so the assertion
        // below then fails.
        ToolManager.screenshots { shot = if (it.code == 0) it.data else "" }   // as ToolScreenShotFragment asks
        ControlRig.waitFor("the screenshot") { shot != null }
        assertTrue(File(shot!!).length() > 0)
        assertEquals(1, state.screenshots)
    }

    @Test
    fun powerOff() {
        val state = connected()
        ToolManager.sendTurnOff { }   // ToolsManager "power_off_Screen" on confirm
        ControlRig.waitFor("screen off") { state.power != "on" }
        state.power = "on"   // the projector stand-in is shared by the tests that follow
    }

    @Test
    fun voiceCommand() {
        val state = connected()
        ToolVoiceViewModel().voiceCmd("open settings")
        // contains, not equality, because earlier commands may already be in the list.
        ControlRig.waitFor("the voice command") { state.voiceCommands.contains("open settings") }
    }
}
