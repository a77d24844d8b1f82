package com.pelraren.control

import android.os.Looper
import com.pelraren.control.bean.connect.ConnectParameter
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.database.bean.device.GMDevice
import com.pelraren.stub.projector.ProjectorStub
import com.pelraren.zhushou.Start
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import com.pelraren.utils.common.GMLog
import java.time.Duration

/** What the control tests share: the stand-ins on loopback and a bounded wait that runs the main looper. */
object ControlRig {

    /** Starts the vendor server and the projector stand-in (once per run) with discovery pointed at loopback. */
    fun projector(): ProjectorStub {
        if (java.lang.Boolean.getBoolean("control.log")) {   // -Dcontrol.log=true prints the app's log
            ShadowLog.stream = System.out
            GMLog.setLogEnable(true)
        }
        Start.standIns()
        return Start.projector()
    }

    /**
     * Runs the main looper, its clock kept up with real time so that delayed messages (search
     * rounds, timeouts) fall due, until [done] holds; fails after [ms] milliseconds. [speed] > 1 runs
     * the looper's clock that many times faster than real time (for timers of many seconds).
     */
    @JvmOverloads
    fun waitFor(what: String, ms: Long = 8000, speed: Long = 1, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        var last = System.currentTimeMillis()
        while (true) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((now - last) * speed))
            last = now
            if (done()) return
            assertTrue("timed out waiting for $what", now < end)
            Thread.sleep(20)
        }
    }

    /**
     * Connects as the device screens do: ToolManager.connectDevice over TCP, and when the projector
     * asks for its code (sub status 30) the code as BindAuthCodeDialog sends it. Returns the device.
     */
    fun connect(): GMDevice {
        val projector = projector()
        val cm = ConnectManagerV2.instance
        if (!cm.isConnectedToDevice()) {
            ToolManager.connectDevice(ConnectParameter(isTcp = true, ip = projector.ip(), timeout = 15000, port = ProjectorStub.TCP_PORT))
            waitFor("the projector's answer") { cm.isConnectedToDevice() || DeviceManager.subConnectState == 30 }
            if (!cm.isConnectedToDevice()) {
                ToolManager.connectDevice(ConnectParameter(ip = cm.getConnectDestIp(), timeout = 60000, authCode = projector.authCode()))
                waitFor("the connection") { cm.isConnectedToDevice() }
            }
        }
        return cm.connectedDevice!!
    }

    /**
     * Connects as a user who has bound the projector (its sn in DeviceManager.userBindDevices, as the
     * cloud's device list puts it), so the app goes on to its logic connection (status 1) and starts
     * the heartbeat; waits for that.
     */
    fun connectBound(): GMDevice {
        val sn = projector().state().sn
        if (DeviceManager.userBindDevices.none { it.sn == sn }) DeviceManager.userBindDevices.add(UserDeviceItem(sn = sn))
        // a socket left by an earlier test in this JVM: its App (and logic state) is gone, start afresh
        if (!DeviceManager.isLogicConnected) ConnectManagerV2.instance.disconnect()
        val device = connect()
        waitFor("the logic connection") { DeviceManager.isLogicConnected }
        return device
    }

    /**
     * ARouter keeps the application it was first initialised with (once per JVM), while Robolectric
     * makes an application per test: pages opened by a route without a context start from this test's.
     */
    fun routeFromThisApp() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, org.robolectric.RuntimeEnvironment.getApplication())
    }
}
