package com.pelraren.zhushou.devices.sound

import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.device.DeviceManager
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.sound.detail.SoundDetailFragment
import com.pelraren.zhushou.devices.sound.detail.SoundDetailViewModel
import com.pelraren.zhushou.devices.sound.track.SoundTrackViewModel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The speaker kit's calibration as its pages send it (start, the channel page's choice, complete)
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
        // the channel page: the speaker that sounds is on the left, then Next; with two speakers
        // that names one and finishes, the other taking the channel left over
        val track = SoundTrackViewModel().apply { getConfigTrackList() }
        track.updateSelectItem(0)
        track.updateContinueItem()
        waitFor("the first speaker") { state.tools.speakerChannels.size == 1 && track.mViewData.finishLiveData.value == true }
        SoundManager.completeConfig()
        waitFor("configured") { state.tools.speakerConfig == "COMPLETE" }
        assertEquals(listOf("LEFT_CHANNEL", "RIGHT_CHANNEL"), state.tools.speakerChannels.values.toList())

        DeviceManager.syncDeviceStatus()
        waitFor("the kit's new state") { DeviceManager.getSoundData()?.otherParam?.configStatus == "COMPLETE" }
        val detail = SoundDetailViewModel().apply { initData() }
        waitFor("the effect modes") { detail.mViewData.modeLiveData.value?.size == 3 }
        assertEquals("movie", detail.mViewData.modeLiveData.value!!.single { it.isSelected }.value)

        // the detail page's speaker rows read the channel the projector describes for each
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SoundDetailFragment()).commitNow()
        fun channel(v: View): TextView? = (v as? TextView)?.takeIf { it.id == R.id.tv_channel } ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull { channel(it) }
        fun row() = channel(host.window.decorView)
        waitFor("the first speaker's row") { row() != null }
        assertEquals("左声道 (L)", row()!!.text.toString())
        (host.findViewById<ViewGroup>(R.id.device_info_banner).getChildAt(0) as ViewPager2).setCurrentItem(1, false)
        waitFor("the second speaker's row") { row()?.text?.toString() == "右声道 (R)" }
    }

    @Test
    fun aPickTakenBackNamesNothing() {
        val state = ControlRig.projector().state()
        ControlRig.connect()
        DeviceManager.syncDeviceStatus()
        waitFor("the speaker kit reported") { DeviceManager.getSoundData() != null }
        SoundManager.startConfig()
        waitFor("configuring") { state.tools.speakerConfig == "CONFIGING" }
        // the first speaker tapped, tapped again to take the pick back, then Next
        val track = SoundTrackViewModel().apply { getConfigTrackList() }
        track.updateSelectItem(0)
        track.updateSelectItem(0)
        track.updateContinueItem()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotEquals(true, track.mViewData.finishLiveData.value)
        assertEquals(listOf(null, null), track.mViewData.trackLiveData.value!!.map { it.soundName })
        SoundManager.stopConfig()
        waitFor("the calibration stopped") { state.tools.speakerConfig == "UNSET" }
    }
}
