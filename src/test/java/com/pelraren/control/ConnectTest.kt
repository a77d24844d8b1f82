package com.pelraren.control

import com.pelraren.control.bean.connect.ConnectParameter
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.control.manager.ToolManager
import com.pelraren.stub.projector.ProjectorStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Connect and pairing as the device screens drive it: ToolManager.connectDevice over TCP, the
 * projector asks for its code (sub status 30), a wrong code is refused (31), the right one connects.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectTest {

    @Test
    fun pairingWithTheProjectorsCodeConnects() {
        val projector = ControlRig.projector()
        val cm = ConnectManagerV2.instance
        // alwaysAuth: the projector asks for its code even when it already knows this phone
        ToolManager.connectDevice(ConnectParameter(isTcp = true, ip = projector.ip(), timeout = 15000, port = ProjectorStub.TCP_PORT), alwaysAuth = true)
        ControlRig.waitFor("the request for a code") { DeviceManager.subConnectState == 30 }

        ToolManager.connectDevice(ConnectParameter(ip = cm.getConnectDestIp(), timeout = 60000, authCode = "0000"))
        ControlRig.waitFor("the refusal") { DeviceManager.subConnectState == 31 }
        assertTrue(!cm.isConnectedToDevice())

        ToolManager.connectDevice(ConnectParameter(ip = cm.getConnectDestIp(), timeout = 60000, authCode = projector.authCode()))
        ControlRig.waitFor("the connection") { cm.isConnectedToDevice() }
        assertEquals(projector.ip(), cm.connectedDevice?.ip)
        assertEquals(projector.state().maxVolume, cm.connectedDevice?.maxVolume)
    }
}
