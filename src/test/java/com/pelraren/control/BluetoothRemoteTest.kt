package com.pelraren.control

import android.Manifest
import android.bluetooth.BluetoothProfile
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App
import com.pelraren.stub.projector.ProjectorBluetooth
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Bluetooth remote: the phone asks for the projector, it answers and connects, and a key reaches it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProjectorBluetooth.Air::class, ProjectorBluetooth.Link::class])
class BluetoothRemoteTest {

    @Test
    fun theProjectorConnectsAndTakesAKey() {
        val app = RuntimeEnvironment.getApplication()
        val projector = ControlRig.projector()
        ProjectorBluetooth.start(app, projector)
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
        val sn = projector.state().sn
        App.getGlobalInstance().updateCurrentDevice(UserDeviceItem(sn = sn))   // the bound projector the device page shows
        projector.setSilent(true)   // not reachable over the network
        BleManager.connectRemote(true, sn)
        ControlRig.waitFor("the Bluetooth connection", 20000) { BleManager.getConnectState() == BluetoothProfile.STATE_CONNECTED }
        val volume = projector.state().volume
        BleManager.sendCommand(7)   // the remote's volume up
        ControlRig.waitFor("volume up") { projector.state().volume == volume + 1 }
        BleManager.stopBleLoopScanAlways()
        projector.setSilent(false)
    }
}
