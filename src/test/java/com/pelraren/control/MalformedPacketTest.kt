package com.pelraren.control

import com.pelraren.control.manager.ConnectManagerV2
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.device.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Broken frames from the projector (not JSON, no action, wrong field types) are dropped; the next command still answers. */
@RunWith(RobolectricTestRunner::class)
class MalformedPacketTest {

    @Test
    fun malformedPacketsAreIgnored() {
        val projector = ControlRig.projector()
        ControlRig.connect()
        // Truncated JSON, plain text, no action, an action given as text, an object where a number
        // belongs, and a top-level array.
        projector.pushRaw("{\"action\":13,\"devicename\"")
        projector.pushRaw("not json at all")
        projector.pushRaw("{\"msgid\":\"1\"}")
        projector.pushRaw("{\"action\":\"thirteen\"}")
        projector.pushRaw("{\"action\":13,\"maxVolume\":{\"x\":1}}")
        projector.pushRaw("[1,2,3]")

        var info: DeviceInfo? = null
        // Only code 0 fills info, so an error reply leaves the wait to time out.
        ToolManager.getDeviceInfo { if (it.code == 0) info = it.data }
        ControlRig.waitFor("device info after the broken frames") { info != null }
        assertEquals(projector.state().name, info!!.deviceName)
        assertTrue(ConnectManagerV2.instance.isConnectedToDevice())
    }
}
