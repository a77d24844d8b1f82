package com.pelraren.zhushou.devices.sound

import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.device.DeviceManager
import com.pelraren.zhushou.devices.sound.detail.SoundDetailViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The speaker kit's calibration as its pages send it (start, one channel a speaker, complete)
 * against the projector stand-in, and the detail page reading the configured kit back.
 */
@RunWith(RobolectricTestRunner::class)
class SoundCalibrationTest {

    @Test
    fun calibrateTwoSpeakers() {
        val state = ControlRig.projector().state()
        ControlRig.connect()
        DeviceManager.syncDeviceStatus()
        waitFor("the speaker kit reported") { DeviceManager.getSoundData() != null }
        SoundManager.startConfig()
        waitFor("configuring") { state.tools.speakerConfig == "CONFIGING" }
        SoundManager.nextConfig("LEFT_CHANNEL")
        waitFor("the first speaker") { state.tools.speakerChannels.size == 1 }
        SoundManager.nextConfig("RIGHT_CHANNEL")
        waitFor("the second speaker") { state.tools.speakerChannels.size == 2 }
        SoundManager.completeConfig()
        waitFor("configured") { state.tools.speakerConfig == "COMPLETE" }
        assertEquals(listOf("LEFT_CHANNEL", "RIGHT_CHANNEL"), state.tools.speakerChannels.values.toList())

        DeviceManager.syncDeviceStatus()
        waitFor("the kit's new state") { DeviceManager.getSoundData()?.otherParam?.configStatus == "COMPLETE" }
        val detail = SoundDetailViewModel().apply { initData() }
        waitFor("the effect modes") { detail.mViewData.modeLiveData.value?.size == 3 }
        assertEquals("movie", detail.mViewData.modeLiveData.value!!.single { it.isSelected }.value)
    }
}
