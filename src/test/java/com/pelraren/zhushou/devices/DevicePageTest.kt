package com.pelraren.zhushou.devices

import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.login.AccountSteps
import com.pelraren.zhushou.messages.StandInUsers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The device page follows the stand-in projector: its timer, its screen, its manual and its firmware. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DevicePageTest {
    private val ui = AccountSteps()
    private val users = StandInUsers()

    @Test
    fun devicePageFollowsTheProjector() {
        val state = ControlRig.projector().state()
        ui.connectedDevicePage(users, state, "13800007161")
        fun text(id: String) = (ui.find(id) as? TextView)?.text?.toString()
        // a timed power-off shows the time left; the bar's tap and 确定 cancel it
        ToolManager.timingShutdown(3) {}
        waitFor("the timer's bar") { text("#device_power_off_text") == "1小时后关机" }
        ui.tap("#layout_device_power_off")
        ui.tap("确定")
        waitFor("the timer cancelled") { state.powerOffAt == 0L && ui.find("#layout_device_power_off") == null }
        // the screen off, then on again by the power key: the page follows the projector
        ui.tap("关屏")
        ui.tap("确定")
        waitFor("screen off") { text("#connect_text") == "设备关屏中" }
        ui.tap("结束关屏")
        waitFor("connected again") { state.power == "on" && text("#connect_text") == "设备已连接" }
        // the device menu's manual opens its page (the device config as the app fetches it at start, InitializeService)
        ApiExt.request(ApiService.INSTANCE.getApolloConfig("app-feature-config", "device_config")) { App.globalInstance.updateApolloConfig(it) }
        waitFor("the device config") { App.globalInstance.deviceConfig?.manualConfig != null }
        ui.tap("#icn_menu")
        val manual = WindowManagerGlobal.getInstance().windowViews.last { it.javaClass.name.startsWith("android.widget.PopupWindow") }
            .findViewById<View>(com.pelraren.zhushou.devices.R.id.item_manual)
        assertTrue("the manual's row shows", manual.isShown)
        manual.performClick()
        waitFor("the manual") { text("#tool_title") == "电子说明书" }
        ui.host.onBackPressed()
        // the firmware bar tells of a newer version; its tap shows the update on the projector
        waitFor("the update bar") { text("#device_update_text") == "发现新版本 V12.5.0" }
        ui.tap("#layout_device_update")
        waitFor("the update on the projector") { state.runningApp == "com.pelraren.settings" }
    }
}
