package com.pelraren.control

import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.control.manager.RemoteControlManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The projector drops the TCP connection: the receiver sees the stream end and reports status 4
 * (error -7). Nothing in this path reconnects by itself (the connect loop was stopped on success
 * and the heartbeat stops with the logic connection), so the screen's ToolManager.connectDevice
 * reconnects, and keys work again.
 */
@RunWith(RobolectricTestRunner::class)
class DropReconnectTest {

    @Test
    fun droppedConnectionIsNoticedAndReconnectWorks() {
        val projector = ControlRig.projector()
        val state = projector.state()
        ControlRig.connectBound()

        projector.dropConnections()
        ControlRig.waitFor("the drop to be noticed") { DeviceManager.connectState == 4 && !ConnectManagerV2.instance.isConnectedToDevice() }
        assertEquals("-7", DeviceManager.errorCode)
        var code: Int? = null
        RemoteControlManager.getInstance().sendKeyEvent(7, 1) { code = it.code }
        assertEquals(-1, code)

        ControlRig.connectBound()
        state.volume = 30
        RemoteControlManager.getInstance().sendKeyEvent(7, null) { }
        ControlRig.waitFor("volume 31") { state.volume == 31 }
    }
}
