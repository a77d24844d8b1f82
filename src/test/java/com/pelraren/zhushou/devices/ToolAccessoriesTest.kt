/*
 * Exercises the projector's accessory tools by calling their managers and opening their pages
 * directly, then waiting on the fields of the projector's tools state that each call should
 * change. Every test starts from connected(), which connects the rig's projector and makes sure
 * DeviceManager holds its features. Page tests host fragments through show() or build activities,
 * and activity launches are read back from Robolectric's record of started intents rather than
 * followed.
 */
package com.pelraren.zhushou.devices

import android.Manifest
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.pelraren.control.ControlRig
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.curtain.CmdHandler
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.stub.projector.ProjectorState
import com.pelraren.zhushou.devices.cp02light.Cp02Manager
import com.pelraren.zhushou.devices.cp02light.LightCp02Activity
import com.pelraren.zhushou.devices.cp02light.LightCustomDialog
import com.pelraren.zhushou.devices.databinding.ActivityNfcReadBinding
import com.pelraren.zhushou.devices.nfc.NFCRecordActivity
import com.pelraren.zhushou.devices.nfc.NFCWriteActivity
import com.pelraren.zhushou.devices.databinding.FragmentAdaptationFinishBinding
import com.pelraren.zhushou.devices.sound.SoundManager
import com.pelraren.zhushou.devices.sound.detail.SoundDetailViewModel
import com.pelraren.zhushou.devices.tool.curtain.AlignmentFragment
import com.pelraren.zhushou.devices.tool.curtain.CameraActivity
import com.pelraren.zhushou.devices.tool.curtain.CurtainAlignmentHelpActivity
import com.pelraren.zhushou.devices.tool.flatwall.AdaptationFinishFragment
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The projector's accessory tools (lamp, curtain, wall, speaker kit) as their pages and managers drive the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ToolAccessoriesTest {

    /**
     * Returns the projector's state once connected and with features loaded; the features are only
     * requested when DeviceManager has none, yet the wait runs either way.
     */
    private fun connected(): ProjectorState = ControlRig.projector().state().also {
        ControlRig.connect()
        if (DeviceManager.deviceFeature == null) ToolManager.getDeviceFeature { App.getGlobalInstance().updateDeviceFeature(it.data) }
        ControlRig.waitFor("the device's features") { DeviceManager.deviceFeature != null }
    }

    private fun show(f: Fragment): AppCompatActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so requireView() works as soon as this
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        return host
    }

    @Test
    fun cp02LightModeChange() {
        val state = connected()
        state.tools.lampOn = false
        var done = false
        // done flips in the callback; the wait needs it together with the lamp on and in movie
        // mode, after starting with the lamp off.
        Cp02Manager.instance.selectMode(Cp02Manager.MODE_MOVIE) { done = true }   // a mode button of LightCp02Activity
        ControlRig.waitFor("lamp on in the cinema mode") { done && state.tools.lampOn && state.tools.lampMode == Cp02Manager.MODE_MOVIE }
        // Asks the lamp for its mode; the answer arrives in modeData, so the wait checks the value
        // read back, not the one sent.
        Cp02Manager.instance.getLightStatus(Cp02Manager.LIGHT_MODE)
        ControlRig.waitFor("the mode read back") { Cp02Manager.instance.modeData.value == Cp02Manager.MODE_MOVIE }
    }

    @Test
    fun cp02LightPageFollowsTheModeThatTheProjectorPushes() {
        val state = connected()
        val product = state.productName
        state.productName = "Product_tangyuan"   // a CP02: its device state reports the lamp
        try {
            DeviceManager.syncDeviceStatus()
            state.tools.lampMode = Cp02Manager.MODE_READ
            // The projector starts in read mode; selecting work mode must push the new mode into
            // modeData.
            Cp02Manager.instance.selectMode(Cp02Manager.MODE_WORK) { }   // a mode button of LightCp02Activity, which observes modeData
            ControlRig.waitFor("the work mode pushed") { Cp02Manager.instance.modeData.value == Cp02Manager.MODE_WORK }
            // the custom mode tapped on the light page, then again, opens its dialog, whose brightness bar reaches the projector
            ConnectManagerV2.instance.disconnect()   // connected again as the user's projector, whose features the app reads
            ControlRig.connectBound()
            ControlRig.waitFor("the lamp's modes") { DeviceManager.getCp02LightMode() != null }
            // Brightness starts at 1 so that the final check can tell a changed value from the
            // starting one.
            state.tools.lampBrightness = 1
            val page = Robolectric.buildActivity(LightCp02Activity::class.java).setup().get()
            // The predicate always returns false until the dialog's fragment tag shows up; each
            // poll that doesn't find it clicks the third mode item, and a missing view holder just
            // skips that round's click.
            ControlRig.waitFor("the custom dialog") {   // looked for before each tap: a tap while it shows would show it twice
                page.supportFragmentManager.findFragmentByTag("/DEVICES/LightCustomDialog") != null ||
                    page.findViewById<RecyclerView>(R.id.rvLightMode).findViewHolderForAdapterPosition(2)?.itemView?.performClick().let { false }
            }
            val dialog = (page.supportFragmentManager.findFragmentByTag("/DEVICES/LightCustomDialog") as LightCustomDialog).requireDialog()
            // The seek bar has no width until laid out, and the touch below aims at its centre.
            ControlRig.waitFor("the dialog laid out") { dialog.findViewById<View>(R.id.sb_light).width > 0 }
            val bar = dialog.findViewById<View>(R.id.sb_light)
            val t = android.os.SystemClock.uptimeMillis()
            // Down and up with the same timestamp at the centre of the bar, which makes a single
            // tap.
            for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bar.dispatchTouchEvent(MotionEvent.obtain(t, t, a, bar.width / 2f, bar.height / 2f, 0))
            val shown = dialog.findViewById<TextView>(R.id.tvBrightness).text.toString()
            // The label is read once right after the tap; the wait needs it changed from 1 and
            // matched by the projector's brightness.
            ControlRig.waitFor("the brightness $shown on the projector") { shown != "1" && state.tools.lampBrightness.toString() == shown }
        } finally {
            // Restored even when a check fails, so the changed product name stays within this
            // test.
            state.productName = product
        }
    }

    @Test
    fun curtainAlignment() {
        val state = connected()
        state.tools.curtainAlignmentSteps.clear()
        val page = AlignmentFragment()
        val host = show(page)
        // Showing the page starts alignment: the projector's step list, cleared above, must hold
        // just step 1.
        ControlRig.waitFor("alignment started") { state.tools.curtainAlignmentSteps == listOf(1) }
        shadowOf(host.application).grantPermissions(Manifest.permission.CAMERA)
        ControlRig.routeFromThisApp()
        page.requireView().findViewById<android.view.View>(R.id.layout_bottom).performClick()
        // the camera page it opens: the curtain is shot there, its help page one tap away
        val shot = shadowOf(host.application).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, shot.component!!.className)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, shot).setup().get()
        camera.findViewById<View>(R.id.iv_help_curtain_alignment).performClick()
        assertEquals(CurtainAlignmentHelpActivity::class.java.name, shadowOf(camera).nextStartedActivity.component!!.className)
        // the camera page measures the curtain in native code, then hands the keystone points on as here
        CmdHandler.sFinishCurtainAlignmentListener.handle("{\"0\":0.1,\"1\":0.2}")
        ControlRig.waitFor("the keystone sent") { state.tools.curtainKeystone.contains("0.2") }
        // Removing the page ends alignment, which shows as step 5 being the last step on the
        // projector.
        host.supportFragmentManager.beginTransaction().remove(page).commitNow()
        ControlRig.waitFor("alignment ended") { state.tools.curtainAlignmentSteps.last() == 5 }
    }

    @Test
    fun curtainAlignmentStartIsAnsweredAsStarted() {
        connected()
        var code: Int? = null
        // The callback stores the answer's code; it stays null until the answer arrives, and must
        // then be the success status.
        ToolManager.startCurtainAlignment(App.getInstance()) { code = it.code }
        ControlRig.waitFor("the start's answer") { code != null }
        assertEquals(ResponseEvent.CONTROL_STATUS_SUCCESS, code)
    }

    @Test
    fun flatWallAdaptationChoice() {
        val state = connected()
        val page = AdaptationFinishFragment()
        show(page)
        val views = FragmentAdaptationFinishBinding.bind(page.requireView())
        // Each choice is checked on both sides: the projector's wallAdaptation (5 before, 6 after)
        // and which image is selected on the page.
        views.llBefore.performClick()
        ControlRig.waitFor("the picture as before") { state.tools.wallAdaptation == 5 && views.ivBefore.isSelected }
        assertTrue(!views.ivAfter.isSelected)
        views.llAfter.performClick()
        ControlRig.waitFor("the adapted picture") { state.tools.wallAdaptation == 6 && views.ivAfter.isSelected }
    }

    @Test
    fun nfcRecordAndWrite() {
        connected()
        var info = false
        // Device information is fetched first, and the page is opened only after its callback ran.
        DeviceManager.getDeviceInfo { info = true }   // as ToolsManager does before opening the NFC page
        ControlRig.waitFor("the device information") { info }
        val record = Robolectric.buildActivity(NFCRecordActivity::class.java).setup().get()
        val page = ActivityNfcReadBinding.bind(record.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) })
        assertEquals(View.VISIBLE, page.rlMusic.visibility)
        page.rlMusic.performClick()
        val write = shadowOf(record).nextStartedActivity
        assertEquals(NFCWriteActivity::class.java.name, write.component!!.className)
        // The recorded intent must ask for a music write; 0 is only getIntExtra's default when the
        // extra is missing.
        assertEquals(NFCWriteActivity.WRITE_TYPE_MUSIC, write.getIntExtra("writeType", 0))
        // the write page waits for a tag under the title of what it will write
        val writer = Robolectric.buildActivity(NFCWriteActivity::class.java, write).setup().get()
        assertEquals("一碰就听", writer.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
