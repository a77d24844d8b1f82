/*
 * Powers the projector off from the device page and back on over Bluetooth, checking the
 * projector's state and the page's labels at each stage. The Bluetooth shadows in @Config and
 * ProjectorBluetooth.start give the wake its path.
 */
package com.pelraren.zhushou.devices

import android.Manifest
import android.widget.TextView
import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.login.AccountSteps
import com.pelraren.stub.projector.ProjectorBluetooth
import com.pelraren.zhushou.messages.StandInUsers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** 开机 on the device page: the projector put in standby wakes over Bluetooth, and the page connects it again. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [ProjectorBluetooth.Air::class, ProjectorBluetooth.Link::class])
class DevicesPowerOnTest {
    private val ui = AccountSteps()

    @Test
    fun powerOnWakesTheProjectorAndThePageConnectsItAgain() {
        val app = RuntimeEnvironment.getApplication()
        val projector = ControlRig.projector()
        ProjectorBluetooth.start(app, projector)
        val state = projector.state()
        ui.connectedDevicePage(StandInUsers(), state, "13800007163")
        fun text(id: String) = (ui.find(id) as? TextView)?.text?.toString()
        ui.tap("#btn_power_off_device")
        ui.tap("#btn_power_off")
        // Both must hold before going on: standby on the projector and 开机 on the main button,
        // which the tap below looks for by its text.
        waitFor("开机 on the page", 60000) { state.power == "standby" && text("#text_main") == "开机" }
        // Scan, advertise and connect are granted only now, right before the Bluetooth wake.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
        ui.tap("开机")
        waitFor("connected again", 30000) { state.power == "on" && text("#connect_text") == "设备已连接" }
    }
}
