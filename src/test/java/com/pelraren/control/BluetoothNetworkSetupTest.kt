package com.pelraren.control

import android.Manifest
import com.pelraren.control.bluetooth.BleHelper
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.control.utils.IPUtil
import com.pelraren.stub.projector.ProjectorBluetooth
import com.pelraren.zhushou.messages.StandInUsers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The network set-up's packets each fit an advert, so the projector hears the Wi-Fi name and password and answers with
 * its address; the connection loop then connects it there (为投影仪联网 for a projector no account holds).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ProjectorBluetooth.Air::class, ProjectorBluetooth.Link::class])
class BluetoothNetworkSetupTest {

    @Test
    fun theProjectorHearsTheWifiAnswersItsAddressAndIsConnectedThere() {
        val app = RuntimeEnvironment.getApplication()
        val bluetooth = ProjectorBluetooth.start(app, ControlRig.projector())
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT)
        val sn = ControlRig.projector().state().sn
        StandInUsers().run { useInApp(signIn("13900005555")) }
        ControlRig.waitFor("Bluetooth on") { BleManager.isBluetoothOn() }
        BleManager.startServiceForNet()
        runBlocking { BleHelper.sendWifiNameAndPassword("Home", "pw123456", sn) }
        assertEquals("Home pw123456", bluetooth.heardWifi())
        ControlRig.waitFor("the projector's answer") { DeviceManager.bleDeviceIps[sn] != null }
        assertEquals(ControlRig.projector().ip(), DeviceManager.bleDeviceIps[sn])
        DeviceManager.startLoopCheckConnectDevice()   // as the status page does once the set-up is sent
        ControlRig.waitFor("the connection", 40000) { ConnectManagerV2.instance.isConnectedToDevice() }
        assertEquals(ControlRig.projector().ip(), ConnectManagerV2.instance.getConnectDestIp())
    }

    /** The loop's check of an address the cloud gave against the phone's, with no mask given. */
    @Test
    fun anAddressOnAnotherSubnetIsNotThePhones() {
        assertTrue(IPUtil.isSameSubnet("192.168.1.5", "192.168.1.9"))
        assertFalse(IPUtil.isSameSubnet("192.168.1.5", "192.168.2.5"))
    }
}
