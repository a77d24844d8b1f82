package com.pelraren.zhushou.devices

import android.view.View
import android.widget.TextView
import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.control.device.DeviceManager
import com.pelraren.zhushou.devices.search.NumberCodeView
import com.pelraren.login.AccountSteps
import com.pelraren.zhushou.messages.StandInUsers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The CP01 pages: its remote, power menu and tools dialog, and the light page over its lamp. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the light switch's picture is drawn
class DevicesCp01Test {
    /**
     * The steps object whose host activity mainActivity sets; find and tap search that host, and
     * the dump rule walks its window.
     */
    private val ui = AccountSteps()
    private val users = StandInUsers()
    /**
     * Runs only when a test fails; it prints the showing dialogs and the host window, with the
     * connect state and current device, so the screen at the failure can be read in the log.
     */
    @get:org.junit.Rule val dump = object : org.junit.rules.TestWatcher() {
        override fun failed(e: Throwable?, d: org.junit.runner.Description?) {
            fun walk(v: View, depth: Int) {
                // A hidden view and all its children are skipped, so only what the user could see
                // is printed.
                if (!v.isShown) return
                // getResourceEntryName throws for a view with no id resource; runCatching turns
                // that into null, and such a view is printed only if it shows text.
                val id = runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
                val t = (v as? TextView)?.text?.toString() ?: ""
                // Indentation stops at depth 12: a view at depth 20 gets 24 spaces, the same as
                // one at depth 12.
                if (id != null || t.isNotEmpty()) println("  ".repeat(minOf(depth, 12)) + v.javaClass.simpleName + " #" + id + " \"" + t + "\"")
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
            }
            println("=== screen of " + d?.methodName + " connect=" + DeviceManager.connectState + " current=" + DeviceManager.currentDevice?.sn)
            runCatching { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView, 0) }; walk(ui.host.window.decorView, 0) }
        }
    }

    /** The stand-in as a CP01: its own remote, power menu, tools and lamp. */
    @Test
    fun cp01RemoteAndLightPages() {
        // The serial and product are saved here and restored in finally.
        val state = ControlRig.projector().state()
        val sn = state.sn
        val product = state.productName
        state.sn = "CP01STUB0000001"     // the vendor's catalogue names the model by the serial number
        state.productName = "Product_cp01"  // and the projector reports it
        try {
            // signed in with no device yet, the user adds the projector: the search finds it, its code binds it
            if (ConnectManagerV2.instance.isConnectedToDevice()) DeviceManager.disConnectDevice()
            val me = users.signIn("13800007161")
            users.useInApp(me)
            ui.mainActivity()
            ui.tap("#add_device_btn")
            waitFor("the search result", 15000) { (ui.find("#result_button") as? TextView)?.text == "绑定" }
            ui.tap("#result_button")
            waitFor("the code dialog", 15000) { ui.find("#layout_input") != null }
            (ui.find("#layout_input") as NumberCodeView).setText(ControlRig.projector().authCode())
            // Connected means the device is enabled and the code dialog has closed; both must hold
            // before the device page is looked for.
            waitFor("connected", 20000) { DeviceManager.isEnableDevice && ui.find("#layout_input") == null }
            // The app drops a page opened within 500 ms of the last, so each tap that opens a page
            // comes after a pause.
            ui.pause()
            waitFor("the CP01 device page") { ui.find("#control_remote") != null }
            ui.tap("#control_remote")
            waitFor("the CP01 remote") { ui.find("#btn_menu") != null && ui.find("遥控") != null }
            ui.tap("#btn_menu")
            waitFor("menu on the projector") { state.lastKey == "menu" }
            ui.touch("#touch_center_area")
            waitFor("ok on the projector") { state.lastKey == "ok" }
            // The volume is set to a known 30 so one press of volume up must give 31.
            state.volume = 30
            ui.touch("#btn_volume_up")
            waitFor("volume 31") { state.volume == 31 }
            ui.pause()
            ui.tap("#btn_feature")
            waitFor("the CP01 tools dialog") { ui.find("#list_fast_app") != null && ui.find("全部设置") != null }
            ui.tap("全部设置")
            waitFor("the projector's shortcut menu") { state.lastKey == "shortcut_menu" }
            ui.pause()
            ui.tap("#btn_power")
            waitFor("the CP01 power menu") { ui.find("立即关屏") != null }
            ui.tap("立即关屏")
            waitFor("the screen off") { state.power == "screen_off" }

            // the light tab: the lamp the vendor's IoT cloud keeps for the device, its modes set there
            ui.pause()
            ui.tap("灯光")
            waitFor("the lamp's status") { (ui.find("#tv_mode_first") as? TextView)?.text == "关灯" }
            fun lamp() = users.call("POST", "mobileBFFUrl/app/v4/light/getLightInfo", mapOf("sn" to state.sn), me).getAsJsonObject("data")
            // Draws the switch into a bitmap and takes its centre pixel; this needs the native
            // graphics mode set on the class.
            fun switchColour() = ui.find("#light_switch")!!.let { v -> android.graphics.Bitmap.createBitmap(v.width, v.height, android.graphics.Bitmap.Config.ARGB_8888).also { v.draw(android.graphics.Canvas(it)) }.getPixel(v.width / 2, v.height / 2) }
            val off = switchColour()
            ui.tap("#light_switch")           // the lamp on, in the mode it keeps
            waitFor("the lamp on") { lamp().get("openStatus").asInt == 1 }
            waitFor("the page shows it") { (ui.find("#tv_mode_first") as? TextView)?.text == "生物节律模式" }
            // The centre colour must differ from the one taken while the lamp was off.
            org.junit.Assert.assertNotEquals("the switch's picture follows the lamp", off, switchColour())
            ui.tap("#iv_sunlight_mode")
            waitFor("sunlight mode on the lamp") { lamp().get("mode").asInt == 6 }
            waitFor("the page shows it") { (ui.find("#tv_mode_first") as? TextView)?.text == "日光模式" }
        } finally {
            state.sn = sn
            state.productName = product
        }
    }

    /** The key panel's arrows and OK show the music keys while the projector plays music, and their own keys once it stops. */
    @Test
    fun theKeysComeBackWhenTheMusicStops() {
        val state = ControlRig.projector().state()
        val sn = state.sn
        val product = state.productName
        state.sn = "CP01STUB0000002"
        state.productName = "Product_cp01"
        try {
            if (ConnectManagerV2.instance.isConnectedToDevice()) DeviceManager.disConnectDevice()
            // Without this the projector may know the phone and skip the code dialog this test
            // waits for.
            ControlRig.projector().forgetPhones()   // each test binds with the projector's code
            users.useInApp(users.signIn("13800007162"))
            ui.mainActivity()
            ui.tap("#add_device_btn")
            waitFor("the search result", 15000) { (ui.find("#result_button") as? TextView)?.text == "绑定" }
            ui.tap("#result_button")
            waitFor("the code dialog", 15000) { ui.find("#layout_input") != null }
            (ui.find("#layout_input") as NumberCodeView).setText(ControlRig.projector().authCode())
            waitFor("connected", 20000) { DeviceManager.isEnableDevice && ui.find("#layout_input") == null }
            ui.pause()
            waitFor("the CP01 device page") { ui.find("#control_remote") != null }
            ui.tap("#control_remote")
            waitFor("the CP01 remote") { ui.find("#iv_remote_mode") != null }
            // With no mode stored, the first tap may only store the gesture mode; a second tap
            // then shows the key panel.
            ui.tap("#iv_remote_mode")   // with no mode stored the first toggle stores the gesture mode shown
            if (ui.find("#btn_left") == null) ui.tap("#iv_remote_mode")
            waitFor("the key panel") { ui.find("#btn_left") != null }
            // Pushes a raw state message; the state list is itself a JSON string inside the JSON,
            // hence the escaped quotes, and value 2 or 0 is put in it.
            fun music(value: Int) = ControlRig.projector().pushRaw("""{"action":50023,"deviceStateInfo":{"state":"[{\"key\":\"LAUNCHER_MUSIC_FULL_SCREEN\",\"value\":\"$value\"}]"}}""")
            // The arrows and OK are image views: while music plays they carry a drawable,
            // otherwise none.
            fun keys() = listOf("#btn_left", "#btn_right", "#btn_ok").map { (ui.find(it) as android.widget.ImageView).drawable }
            music(2)
            waitFor("the music keys") { keys().all { it != null } }
            music(0)
            waitFor("the keys back") { keys().all { it == null } }
        } finally {
            ControlRig.projector().forgetPhones()
            // The remote mode is stored in shared preferences and outlives the test, so it is set
            // back to gesture for later tests.
            com.pelraren.api.compat.util.SPStaticUtils.put("remote_mode", "mode_gesture")   // the remote's default
            state.sn = sn
            state.productName = product
        }
    }

    /** A lamp level put on the light page's bars reads back as the same level. */
    @Test
    fun lampLevelsReadBackFromTheBarsUnchanged() {
        val activity = org.robolectric.Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        val modes = com.pelraren.zhushou.devices.remote.cp01.ControlLightModeView(activity)
        // Each level from 1 to 10 goes to a bar value with transfer2Sb and back with
        // transferFromSb; any level that does not come back equal fails with its number in the
        // message.
        for (level in 1..10) org.junit.Assert.assertEquals("level $level", level, modes.transferFromSb(modes.transfer2Sb(level)))
    }
}
