package com.pelraren.control

import android.Manifest
import com.pelraren.control.manager.ToolManager
import com.pelraren.stub.projector.ProjectorBluetooth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Power-on over Bluetooth: the advert with the projector's MAC wakes a projector in standby. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProjectorBluetooth.Air::class, ProjectorBluetooth.Link::class])
class BluetoothPowerOnTest {

    @Test
    fun theAdvertWakesTheProjector() {
        val app = RuntimeEnvironment.getApplication()
        val projector = ControlRig.projector()
        ProjectorBluetooth.start(app, projector)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
        // Standby plus silence leaves the network unable to reach the projector, so only the
        // advert can turn it on.
        projector.state().power = "standby"
        projector.setSilent(true)
        var sent: Boolean? = null
        // The callback's Boolean is kept in sent and checked only after the wait, once it has had
        // time to arrive.
        ToolManager.bleOpenDevice(projector.state().btMac) { sent = it }
        // The wake is expected to lift the silence as well, so both conditions must hold.
        ControlRig.waitFor("the projector on") { projector.state().power == "on" && !projector.isSilent }
        assertEquals(true, sent)
    }
}
