/*
 * Drives the app's pages through AccountSteps to the speaker kit page once the connected projector
 * has reported its speakers, opens the channel set-up and checks for a left-channel row with a
 * speaker picture.
 */
package com.pelraren.zhushou.devices.sound

import android.widget.ImageView
import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.device.DeviceManager
import com.pelraren.login.AccountSteps
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The speaker kit's page opens its channel set-up: a row a speaker, with its channel and picture. */
@RunWith(RobolectricTestRunner::class)
class SoundChannelSetupTest {

    @Test
    fun channelSetupShowsTheSpeakers() {
        val ui = AccountSteps().apply { launch() }
        ControlRig.connect()
        DeviceManager.syncDeviceStatus()
        waitFor("the speaker kit reported") { DeviceManager.getSoundData() != null }
        ui.open("/DEVICES/device_sound_connect_fragment")
        ui.tap("#ll_channel_configuration")
        waitFor("the speakers' rows") { ui.find("左声道 (L)") != null }
        // A missing view fails this cast before the assertion runs, so either failure ends the
        // test.
        assertNotNull((ui.find("#iv_sound") as ImageView).drawable)
    }
}
