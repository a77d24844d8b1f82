package com.pelraren.control

import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.control.manager.ToolManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A projector that stops answering: the device info request gets no reply (ToolManager sets no
 * timeout of its own), and the heartbeat (3 s period, more than 5 misses) declares the connection
 * lost with error -9 and status 4; after that, commands report -1 (not connected).
 */
@RunWith(RobolectricTestRunner::class)
class ReplyTimeoutTest {

    @Test
    fun silentProjectorIsDeclaredLostByTheHeartbeat() {
        val projector = ControlRig.projector()
        ControlRig.connectBound()
        projector.setSilent(true)
        try {
            var code: Int? = null
            ToolManager.getDeviceInfo { code = it.code }
            // the heartbeat's clock runs 10x faster; about 18 s of heartbeats pass in about 2 s
            ControlRig.waitFor("the heartbeat's verdict", ms = 8000, speed = 10) { DeviceManager.connectState == 4 }
            assertEquals(null, code)
            assertEquals("-9", DeviceManager.errorCode)
            assertFalse(ConnectManagerV2.instance.isConnectedToDevice())
            ToolManager.getDeviceInfo { code = it.code }
            assertEquals(-1, code)
        } finally {
            projector.setSilent(false)
        }
    }
}
