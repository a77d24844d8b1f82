package com.pelraren.zhushou.devices

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.login.AccountSteps
import com.pelraren.superapp.app.MyPandoraEntryActivity
import com.pelraren.zhushou.devices.search.NumberCodeView
import com.pelraren.zhushou.messages.StandInUsers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

/** The signed-in user's device jobs: register, manage (share, unbind), the phone-code share, the Bluetooth set-up. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DevicesAccountTest {
    private val ui = AccountSteps()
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
            runCatching { org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { walk(it.window!!.decorView, 0) }; walk(ui.host.window.decorView, 0) }
        }
    }
    private val users = StandInUsers()
    private val sn get() = ControlRig.projector().state().sn

    /**
     * The device list's 200 ms and the forced bind's 3 s guards keep their times from the test before, whose clock ran on,
     * while each test's clock starts again near 0: each test starts as if their last calls were long ago.
     */
    @org.junit.Before
    fun clearTheGuards() = listOf("requestBindTime", "requestForceBindTime").forEach {
        DeviceManager::class.java.getDeclaredField(it).run { isAccessible = true; setLong(null, Long.MIN_VALUE / 2) }
    }

    /** [u] becomes the projector's owner at the vendor stand-in (the forced bind the app offers), or frees it. */
    private fun own(u: StandInUsers.User, keep: Boolean = true) {
        users.call("POST", "mobileBFFUrl/app/v4/device/unbindAndBindDevice", mapOf("sn" to sn), u)
        if (!keep) users.call("POST", "mobileBFFUrl/app/v4/device/unbindDevice", mapOf("sn" to sn), u)
    }

    private fun snsOf(u: StandInUsers.User, list: String) =
        users.call("POST", "mobileBFFUrl/app/v4/device/$list", emptyMap(), u).getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject.get("sn").asString }

    /** The main activity with [u] signed in. */
    private fun mainPage(u: StandInUsers.User) {
        ControlRig.projector()
        users.useInApp(u)
        ui.mainActivity()
    }

    private fun visible(id: String) = ui.find(id)?.visibility == View.VISIBLE

    @Test
    fun registerDeviceBySn() {
        own(users.signIn("13800007100"), keep = false)
        val me = users.signIn("13800007101")
        mainPage(me)
        ui.open("/DEVICES/DevicesRegisterFragment")   // as the product page's register entry opens it
        ui.type("#input_sn", sn.take(6))
        assertFalse(ui.find("#device_register_btn")!!.isEnabled)
        ui.type("#input_sn", sn)
        ui.tap("#device_register_btn")
        waitFor("the binding dialog", 10000) { ui.host.supportFragmentManager.findFragmentByTag("/SET/BindingLoadDialog") != null }
        assertEquals(listOf(sn), snsOf(me, "new/list"))
    }

    @Test
    fun manageSharesAndUnbinds() {
        val me = users.signIn("13800007102")
        own(me)
        mainPage(me)
        DeviceManager.getBindProductList()
        waitFor("the bound devices") { DeviceManager.userBindDevices.any { it.sn == sn } }
        ui.open("/DEVICES/DevicesManagementFragment")   // the device page's menu "管理设备"
        waitFor("the device row") { ui.find("#share_btn") != null }
        ui.tap("#share_btn")
        waitFor("the share sheet") { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.share_copy).performClick()
        val link = (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text.toString()
        assertTrue(link, link.contains("shareId="))
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.dismiss()

        // a friend who has confirmed this phone and its code has the device shared; the owner withdraws it
        val friend = users.signIn("13800007107")
        users.call("POST", "mobileBFFUrl/app/v4/device/mobileCheck", mapOf("sn" to sn, "code" to "0000"), friend)
        users.call("POST", "mobileBFFUrl/app/v4/device/mobileCodeCheck", mapOf("sn" to sn, "mobile" to "13800007102", "code" to ui.smsCode("13800007102")), friend)
        ui.pause()
        ui.tap("#manager_btn")
        waitFor("the friend in the share list") { ui.find("用户7107") != null }
        ui.tap("#share_cancel")
        waitFor("the share withdrawn") { snsOf(friend, "pageQuerySharedDevice").isEmpty() && ui.find("用户7107") == null }
        ui.host.onBackPressedDispatcher.onBackPressed()
        ui.settle(300)

        ui.tap("#unbind_btn")
        ui.tap(ui.host.getString(R.string.device_unbind_info))
        waitFor("unbound at the vendor") { snsOf(me, "new/list").isEmpty() }
    }

    @Test
    fun phoneCodeGivesASharedDevice() {
        val owner = users.signIn("13800007103")
        own(owner)
        val me = users.signIn("13800007104")
        mainPage(me)
        // no device yet: the empty page alone, the device page's view hidden under it
        assertNull(ui.find("#device_info_fragment"))
        ui.tap("#add_device_btn")
        waitFor("the search result", 15000) { (ui.find("#result_button") as? TextView)?.text == "绑定" }
        ui.tap("#result_button")
        waitFor("bound by another", 10000) { ui.find("#solution_tips2_click") != null }
        ui.tap("#solution_tips2_click")
        waitFor("the phone check") { ui.find("#phone_number_start") != null }
        assertEquals("138", (ui.find("#phone_number_start") as TextView).text.toString())
        (ui.find("#layout_input") as NumberCodeView).setText("1111")
        waitFor("a wrong number refused") { visible("#tips") }
        (ui.find("#layout_input") as NumberCodeView).setText("13800007103".substring(3, 7))
        waitFor("the code dialog") { ui.find("#phone_number_start") == null && ui.find("#layout_input") != null }
        (ui.find("#layout_input") as NumberCodeView).setText(ui.smsCode("13800007103"))
        waitFor("the share result", 10000) { ui.find("#device_product_name") != null }
        assertEquals(listOf(sn), snsOf(me, "pageQuerySharedDevice"))
        // the result's refresh of the device lists ends here, not in the next test
        waitFor("the shared device in the app") { DeviceManager.userSharedDevices.any { it.sn == sn } }
    }

    @Test
    fun productPagesShowTheWarrantyAndRights() {
        val me = users.signIn("13800007108")
        own(me)
        mainPage(me)
        ui.tap("我的")
        waitFor("my products", 10000) { visible("#device_more") }
        ui.tap("#device_more_group")
        waitFor("the product list") { ui.find("#device_check") != null }
        ui.pause()
        ui.tap("#device_check")
        // the warranty runs a year from the binding; the product's rights are listed
        val end = java.time.LocalDate.now().plusYears(1).toString().replace("-", ".")
        waitFor("the product detail", 10000) { ui.find("预估到期日期: $end") != null }
        assertEquals(2, (ui.find("#grid_view") as RecyclerView).adapter!!.itemCount)   // the rights' title and the one right
        assertEquals(2, (ui.find("#grid_view") as RecyclerView).childCount)            // both rows laid out on the page
        assertEquals("专属权益", (ui.find("#device_exclusive_rights") as TextView).text.toString())
    }

    @Test
    fun bluetoothSetUpGuideAsFarAsRobolectricGoes() {
        val me = users.signIn("13800007106")
        own(me)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.CAMERA)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        mainPage(me)
        DeviceManager.getBindProductList()
        waitFor("the bound devices") { DeviceManager.userBindDevices.any { it.sn == sn } }
        ui.tap("#tv_connect_net")
        waitFor("the set-up scenes") { ui.find("#cl_connected") != null }
        ui.pause()
        ui.tap("#cl_connected")
        // the owned projector is listed and can be chosen: its cloud record gives its system version
        waitFor("the projector list") { (ui.find("#rv_container") as? RecyclerView)?.adapter?.itemCount == 1 }
        ui.pause()
        ui.tap("#ll_connect_other")
        waitFor("the set-up guide") { ui.find("#tv_next") != null }
    }
}
