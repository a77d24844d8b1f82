package com.pelraren.zhushou.devices

import android.content.Intent
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.login.AccountSteps
import com.pelraren.zhushou.messages.StandInUsers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The remote as the device page opens it: its keys change the stand-in projector. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DevicesRemoteTest {
    private val ui = AccountSteps()
    private val users = StandInUsers()
    @get:org.junit.Rule val dump = object : org.junit.rules.TestWatcher() {
        override fun failed(e: Throwable?, d: org.junit.runner.Description?) {
            fun walk(v: View, depth: Int) {
                if (!v.isShown) return
                val id = runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
                val t = (v as? TextView)?.text?.toString() ?: ""
                if (id != null || t.isNotEmpty()) println("  ".repeat(minOf(depth, 12)) + v.javaClass.simpleName + " #" + id + " \"" + t + "\"")
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
            }
            println("=== screen of " + d?.methodName)
            println("state connect=" + DeviceManager.connectState + " sub=" + DeviceManager.subConnectState + " enable=" + DeviceManager.isEnableDevice +
                " current=" + DeviceManager.currentDevice?.sn + " name=" + DeviceManager.getDeviceName() + " global=" + App.getGlobalInstance().getConnectStatus())
            runCatching { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView, 0) }; walk(ui.host.window.decorView, 0) }
        }
    }

    @Test
    fun remoteKeysChangeTheProjector() {
        val state = ControlRig.projector().state()
        ui.connectedDevicePage(users, state, "13800007160")
        // the device page's common tools (the projector reports its features): the screenshot tool reaches the projector
        val shots = state.screenshots
        ui.tap("截屏")
        waitFor("a screenshot on the projector") { state.screenshots > shots }
        waitFor("the sheet tells the picture came") { (ui.find("#status_text") as? TextView)?.text == "截图成功" }
        ui.host.onBackPressed()   // the screenshot's preview page
        ui.pause()
        // 全部工具 lists the remote
        ui.tap("全部工具")
        waitFor("the tools page") { ui.find("遥控器") != null }
        ui.tap("遥控器")
        waitFor("the remote or its mode chooser", 10000) { ui.find("#btn_power") != null || ui.find("触控模式") != null }

        // touch mode (the mode chooser over the remote on its first opening, else the remote's settings)
        if (ui.find("触控模式") == null) { ui.tap("#tool_more"); ui.pause(); ui.tap("#remote_mode"); ui.pause() }
        waitFor("the mode chooser") { ui.find("触控模式") != null }
        ui.tap("触控模式")
        waitFor("the touch panel under the projector's name") { ui.find("#touch_center_area") != null && (ui.find("#tool_title") as? TextView)?.text == state.name }
        ui.touch("#touch_center_area")                       // a tap is OK
        waitFor("ok on the projector") { state.lastKey == "ok" }
        ui.touch("#touch_center_area", dx = 80f)             // a swipe to the right
        waitFor("right on the projector") { state.lastKey == "right" }

        // the volume keys send their press and release
        state.volume = 30
        ui.touch("#fl_volume_up")
        waitFor("volume 31") { state.volume == 31 }
        ui.touch("#fl_volume_down")
        ui.touch("#fl_volume_down")
        waitFor("volume 29") { state.volume == 29 }

        // the power menu: power off in 30 minutes (the projector gets the menu's timer index)
        ui.pause()
        ui.tap("#btn_power")
        waitFor("the power menu") { ui.find("30分钟后关机") != null }
        ui.tap("30分钟后关机")
        waitFor("the timer on the projector") { state.powerOffLeft() == 30 * 60_000L }

        // the feature key: the dark tools dialog pages the remote's tools; music mode turns on on the projector
        state.musicMode = false
        ui.pause()
        ui.tap("#btn_feature")
        waitFor("the dark tools dialog") { ui.find("#indicator") != null }
        // the tools fill more than a page (2 x 4): music mode is on a later one
        val grid = ui.find("#tool_grid")!!
        while (ui.find("音乐模式") == null && grid.canScrollHorizontally(1)) grid.scrollBy(grid.width, 0).also { ui.settle(300) }
        ui.tap("音乐模式")
        waitFor("music mode on the projector") { state.musicMode }
    }

    /** The Bluetooth remote before its permissions: it lists 开启蓝牙权限, whose tap asks the system for them. */
    @Test
    fun bluetoothRemoteAsksForItsPermissions() {
        com.pelraren.zhushou.Start.standIns()
        ui.mainActivity()
        ui.host.showDialog("/DEVICES/BluetoothRemoteDialog")
        waitFor("the permission to turn on") { ui.find("开启蓝牙权限") != null }
        ui.tap("开启蓝牙权限")
        assertEquals(BleManager.permissionList, shadowOf(ui.host).lastRequestedPermission?.requestedPermissions?.toList())
    }
}

/** A finger on [id]: down, then up [dx] to the right. */
fun AccountSteps.touch(id: String, dx: Float = 0f) {
    val v = find(id) ?: throw AssertionError("nothing shows $id")
    val t = SystemClock.uptimeMillis()
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
    if (dx != 0f) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100 + dx, 100f, 0))
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100 + dx, 100f, 0))
    settle(200)
}

/** A returning user whose projector the device page shows and connects. */
fun AccountSteps.connectedDevicePage(users: StandInUsers, state: com.pelraren.stub.projector.ProjectorState, phone: String): StandInUsers.User {
    val me = users.signIn(phone)
    users.call("POST", "mobileBFFUrl/app/v4/device/unbindAndBindDevice", mapOf("sn" to state.sn), me)
    ControlRig.connect()           // the phone has paired with this projector before
    DeviceManager.disConnectDevice()   // and the app starts afresh
    settle(300)
    users.useInApp(me)
    // Android hands the sticky connectivity broadcast to the app's network receiver when it registers
    RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    mainActivity()
    // the device page shows the user's projector; once the search has found it, the connection loop connects it
    waitFor("the user's projector on the device page", 20000) { (find("#device_name") as? TextView)?.text?.isNotEmpty() == true }
    waitFor("connected", 45000) { DeviceManager.isEnableDevice }
    pause()
    return me
}
