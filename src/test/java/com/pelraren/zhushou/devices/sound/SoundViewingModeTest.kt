/*
 * Opens the speaker kit page after the projector's status sync, taps the movie mode and then both
 * switches of the effects sheet, and waits until the projector's own state records sky and 3D
 * surround as on.
 */
package com.pelraren.zhushou.devices.sound

import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.device.DeviceManager
import com.pelraren.login.AccountSteps
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The speaker kit's movie mode opens the effects sheet, whose sky and 3D switches reach the projector. */
@RunWith(RobolectricTestRunner::class)
class SoundViewingModeTest {

    @Test
    fun movieModeOpensTheEffectsSheet() {
        val ui = AccountSteps().apply { launch() }
        val state = ControlRig.projector().state()
        ControlRig.connect()
        DeviceManager.syncDeviceStatus()
        waitFor("the speaker kit reported") { DeviceManager.getSoundData() != null }
        ui.open("/DEVICES/device_sound_connect_fragment")
        ui.tap("movie")
        // Each switch must be laid out with a nonzero height before its tap, since a zero-height
        // row can still take a click in the test but not a finger.
        for (row in listOf("#view_click", "#view_click_3d")) {
            assertTrue("$row takes a finger", ui.find(row)!!.height > 0)
            ui.tap(row)
        }
        waitFor("sky and 3D on the projector") { state.tools.speakerSky && state.tools.speakerThreeSurround }
    }
}
