package com.pelraren.zhushou.devices

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pelraren.layout.zhushou.widget.qrcode.core.QRCodeView
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.model.device.RecommendAccessoryBean
import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.frame.base.pageroute.PageRouteEntity
import com.pelraren.login.AccountSteps
import com.pelraren.superapp.app.MyPandoraEntryActivity
import com.pelraren.zhushou.devices.accessories.RecommendAccessoryDialog
import com.pelraren.zhushou.devices.search.NumberCodeView
import com.pelraren.zhushou.messages.StandInUsers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Devices tab as the main activity holds it: the empty page, the search, the code, connect by IP. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DevicesConnectTest {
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

    /** The main activity with [phone] signed in if given, the projector not connected. */
    private fun mainPage(phone: String? = null) {
        ControlRig.projector()
        if (ConnectManagerV2.instance.isConnectedToDevice()) DeviceManager.disConnectDevice()
        phone?.let { StandInUsers().run { useInApp(signIn(it)) } }
        ui.mainActivity()
    }

    private fun text(id: String) = (ui.find(id) as TextView).text.toString()

    @Test
    fun emptyTabWithoutProjector() {
        mainPage()
        assertNotNull(ui.find("#add_device_btn"))
        assertEquals("添加设备", text("#add_device_title"))
    }

    /** Nobody owns the projector at the vendor stand-in (an owner takes it, then unbinds it). */
    private fun free() = StandInUsers().run {
        val u = signIn("13800007000")
        val sn = mapOf("sn" to ControlRig.projector().state().sn)
        call("POST", "mobileBFFUrl/app/v4/device/unbindAndBindDevice", sn, u)
        call("POST", "mobileBFFUrl/app/v4/device/unbindDevice", sn, u)
    }

    @Test
    fun searchFindsTheProjectorAndBindsWithItsCode() {
        free()
        mainPage("13800007001")
        ui.tap("#add_device_btn")
        waitFor("the search result", 15000) { ui.find("#result_button")?.let { (it as TextView).text == "绑定" } == true }
        ui.tap("#result_button")
        waitFor("the code dialog", 15000) { ui.find("#layout_input") != null }
        (ui.find("#layout_input") as NumberCodeView).setText("0000")
        waitFor("the wrong code refused", 15000) { ui.find("#tips")?.let { (it as TextView).text == "验证码错误" } == true }
        // The app's one-second connection check would report the link while the bind is still on
        // its way, which closes the search before the accessories come; it is stopped for this run.
        DeviceManager.stopConnectLoop()
        (ui.find("#layout_input") as NumberCodeView).setText(ControlRig.projector().authCode())
        waitFor("the connection", 20000) { ConnectManagerV2.instance.isConnectedToDevice() && ui.find("#layout_input") == null }
        // bound: the accessories the vendor recommends for this product
        waitFor("the recommended accessories", 10000) { ui.find("投影幕布 100寸") != null && ui.find("落地支架") != null }
        // a row opens the accessory's web page, which the back key closes
        ui.tap("落地支架")
        val page = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
        val web = org.robolectric.Robolectric.buildActivity(com.pelraren.zhushou.devices.accessories.RecommendAccessoryWebActivity::class.java, page).setup().get()
        ui.settle(500)
        web.onBackPressedDispatcher.onBackPressed()
        org.junit.Assert.assertTrue(web.isFinishing)
    }

    @Test
    fun noProjectorFoundLeadsToTheSolutionPages() {
        // a user who has no projector (the device page of an earlier test's owner shows the projector instead of the search)
        free()
        DeviceManager.userBindDevices.clear()
        DeviceManager.userSharedDevices.clear()
        mainPage("13800007009")
        ControlRig.projector().setSilent(true)
        try {
            ui.tap("#add_device_btn")
            waitFor("the empty result", 15000) { (ui.find("#result_button") as? TextView)?.text == "重新搜索" }
            // the tips' link "查看解决办法" opens the solution page
            val tips = ui.find("#result_tips") as TextView
            (tips.text as android.text.Spanned).getSpans(0, tips.text.length, android.text.style.ClickableSpan::class.java)[0].onClick(tips)
            waitFor("the solution page") { ui.find("#tv_research") != null && ui.find("没有找到设备？") != null }
            ui.pause()
            ui.tap("#tv_not_solved")
            waitFor("the connect-by-IP guide") { ui.find("#ll_manual_input_ip") != null && ui.find("手动输入 IP") != null }
        } finally {
            ControlRig.projector().setSilent(false)
        }
    }

    @Test
    fun connectByIpRefusesAWrongAddressAndConnects() {
        free()
        ControlRig.projector().forgetPhones()
        mainPage("13800007005")
        ui.open("/DEVICES/GuideConnectByIP")   // as the solution page's "问题未解决" opens it
        ui.pause()
        ui.tap("#ll_manual_input_ip")
        waitFor("the IP field") { ui.find("#et_device_ip") != null }
        ui.type("#et_device_ip", "192.168.1")
        ui.tap("#tv_connect_device")
        assertEquals("无效IP", ShadowToast.getTextOfLatestToast())
        ui.type("#et_device_ip", "")
        ui.tap("#tv_connect_device")
        assertNull(ui.find("#layout_connecting"))
        ui.type("#et_device_ip", "127.0.0.1")
        ui.pause()
        ui.tap("#tv_connect_device")
        connectsWithTheCode()
    }

    /** The projector asks a phone it does not know yet for the code on its screen; then the status page shows success. */
    private fun connectsWithTheCode() {
        val connected = { ui.find("#layout_connect_success")?.visibility == View.VISIBLE }
        waitFor("the code dialog or the connection", 20000) { ui.find("#layout_input") != null || connected() }
        (ui.find("#layout_input") as? NumberCodeView)?.setText(ControlRig.projector().authCode())
        waitFor("connected", 20000) { connected() }
    }

    @Test
    fun scanOfTheProjectorsCodeConnects() {
        free()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        mainPage("13800007002")
        ui.open("/DEVICES/GuideConnectByIP")
        ui.pause()
        ui.tap("#ll_get_ip_by_scan")
        waitFor("the scanner") { ui.find("#qrcode_view") != null }
        ui.pause()
        // the code that the projector shows: its address and serial number
        (ui.find("#qrcode_view") as QRCodeView).decodeQRCode(qrCode("item=gimizhushou&ip=127-0-0-1&sn=" + ControlRig.projector().state().sn))
        connectsWithTheCode()
    }

    /** Mine's scanner (its scan page) sees the projector's code; a user with no device yet connects it, nothing fails on the way. */
    @Test
    fun scanFromMineConnectsAFirstProjector() {
        val uncaught = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e }
        free()
        mainPage("13800007003")
        DeviceManager.switchDevice(null)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ui.open("/LAYOUT/ScanQrFragment")
        waitFor("the scanner") { ui.find("#qrcode_view") != null }
        ui.pause()
        (ui.find("#qrcode_view") as QRCodeView).decodeQRCode(qrCode("item=gimizhushou&ip=127-0-0-1&sn=" + ControlRig.projector().state().sn))
        connectsWithTheCode()
        assertEquals(listOf<Throwable>(), uncaught)
    }

    /** Mine's scan button: the projector's code opens the connect-status page, one code sheet, and the bind. */
    @Test
    fun mineScanButtonBindsTheProjector() {
        free()
        ControlRig.projector().forgetPhones()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        mainPage("13800007004")
        ui.tap("我的")
        ui.tap("#mine_header_scan")
        waitFor("the scanner") { ui.find("#qrcode_view") != null }
        ui.pause()
        (ui.find("#qrcode_view") as QRCodeView).decodeQRCode(qrCode("item=gimizhushou&ip=127-0-0-1&sn=" + ControlRig.projector().state().sn))
        waitFor("the code sheet", 20000) { ui.find("#layout_input") != null }
        ui.settle(3000)
        assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().count { it.isShowing })
        connectsWithTheCode()
        // the success alone
        assertNull(ui.find("#layout_connecting") ?: ui.find("#layout_connect_failed") ?: ui.find("#layout_connect_otherbind"))
    }

    /** Mine's scan button on the projector the user has bound and the phone has paired with: the status page's success, the projector connected again. */
    @Test
    fun mineScanOfTheBoundProjectorConnectsItAgain() {
        val sn = ControlRig.projector().state().sn
        StandInUsers().run { call("POST", "mobileBFFUrl/app/v4/device/unbindAndBindDevice", mapOf("sn" to sn), signIn("13800007112")) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        mainPage("13800007112")
        DeviceManager.getBindProductList()   // as the app does at start
        waitFor("the user's projector", 15000) { DeviceManager.getUserBindDevices(sn) != null }
        ControlRig.connectBound()
        ui.tap("我的")
        ui.tap("#mine_header_scan")
        waitFor("the scanner") { ui.find("#qrcode_view") != null }
        ui.pause()
        (ui.find("#qrcode_view") as QRCodeView).decodeQRCode(qrCode("item=gimizhushou&ip=127-0-0-1&sn=$sn"))
        waitFor("connected", 20000) { ui.find("#layout_connect_success")?.visibility == View.VISIBLE }
        ui.settle(3000)
        assertEquals(true, DeviceManager.isLogicConnected && ConnectManagerV2.instance.isConnectedToDevice())
        DeviceManager.deleteDevice(sn)   // the user's choice of device outlives the test (SPUtils): cleared for the tests after it
    }

    /** The recommended accessories stay on screen when the phone turns and the system makes the page again. */
    @Test
    fun recommendedAccessoriesOutliveTheirPageMadeAgain() {
        mainPage()
        val page = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        val bean = RecommendAccessoryBean("投影仪", mutableListOf(RecommendAccessoryBean.RecommendAccessoryScene(
            mutableListOf(RecommendAccessoryBean.RecommendAccessorySku("落地支架", "", "199", "")), RecommendAccessoryBean.RecommendAccessoryBanner("", ""))))
        // as the search dialog shows it once the projector is bound
        val dialog = ARouter.getInstance().build("/DEVICES/RecommendAccessoryDialog").navigation() as RecommendAccessoryDialog
        dialog.show(page.get().supportFragmentManager, "/DEVICES/RecommendAccessoryDialog")
        dialog.setData(bean)
        ui.settle(300)
        page.recreate()
        ui.settle(300)
        val again = page.get().supportFragmentManager.findFragmentByTag("/DEVICES/RecommendAccessoryDialog") as RecommendAccessoryDialog
        assertEquals("落地支架", again.requireDialog().findViewById<TextView>(R.id.accessory_name).text.toString())
    }

    /** The projector's cross-network cast link (its QR code, as the scanner hands it on) opens the DLNA proxy page; its renderer (native) is not here. */
    @Test
    fun castLinkOpensTheDlnaProxyPage() {
        mainPage()
        val from = ui.open("/DEVICES/GuideConnectByIP")
        ui.pause()
        val link = "http://127.0.0.1/screen_cast?ip=127.0.0.1&dlnaPort=16749&macAddress=02:00:00:00:00:01&deviceName=Living"
        PageRouteEntity().apply { protocol = link; data["paramsString"] = link }.jump(from)
        waitFor("the proxy's answer", 10000) { (ui.find("#text_status") as? TextView)?.text == ui.host.getString(R.string.mirror_status_no_devices) }
    }

    /** Back on the DLNA proxy page, a proxy that takes the connection but never answers shows the link lost. */
    @Test
    fun dlnaProxyPageShowsTheLinkLostWhenTheProxyStopsAnswering() {
        java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { proxy ->
            mainPage()
            val from = ui.open("/DEVICES/GuideConnectByIP")
            ui.pause()
            val link = "http://127.0.0.1/screen_cast?ip=127.0.0.1&dlnaPort=${proxy.localPort}&macAddress=02:00:00:00:00:01&deviceName=Living"
            PageRouteEntity().apply { protocol = link; data["paramsString"] = link }.jump(from)
            waitFor("the proxy's answer", 10000) { (ui.find("#text_status") as? TextView)?.text == ui.host.getString(R.string.mirror_status_no_devices) }
            // the user leaves the page and comes back
            fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            val page = all(ui.host.supportFragmentManager).first { it is com.pelraren.zhushou.devices.dlna.DlnaProxyFragment }
            for (state in listOf(androidx.lifecycle.Lifecycle.State.STARTED, androidx.lifecycle.Lifecycle.State.RESUMED)) {
                page.parentFragmentManager.beginTransaction().setMaxLifecycle(page, state).commitNow()
            }
            waitFor("the link lost", 10000) { (ui.find("#text_status") as? TextView)?.text == ui.host.getString(R.string.mirror_status_disconnect) }
        }
    }
}

/** A camera frame showing the QR code of [text]. */
private fun qrCode(text: String): Bitmap {
    val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
    val qr = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888)
    for (x in 0 until 240) for (y in 0 until 240) qr.setPixel(x, y, if (m[x, y]) Color.BLACK else Color.WHITE)
    return qr
}

/** Lets page opens through: the app drops one within 500 ms of the last (wall clock and looper clock). */
fun AccountSteps.pause() {
    Thread.sleep(600)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
}

/**
 * The main activity on the phone's Wi-Fi (the projector's network). The navigator's times of the last
 * page and dialog opened and the user's device lists are static and outlive a test: they are set
 * back as at the app's start.
 */
fun AccountSteps.mainActivity() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    // as a fresh start: no device lists of an earlier test's user
    DeviceManager.userBindDevices.clear()
    DeviceManager.userSharedDevices.clear()
    val navigator = Class.forName("com.pelraren.frame.base.ext.fragment.NavigatorKt")
    for (f in listOf("lastClickTime", "lastDialogClickTime")) navigator.getDeclaredField(f).apply { isAccessible = true }.setLong(null, 0)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    host = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, Intent()).setup().get()
    settle(500)
}
