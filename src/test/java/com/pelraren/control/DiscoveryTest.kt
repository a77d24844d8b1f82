package com.pelraren.control

import com.pelraren.control.manager.SearchDeviceManager
import com.pelraren.database.bean.device.GMDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Discovery as the search screen starts it: SearchDeviceManager finds the stand-in on loopback. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryTest {

    @Test
    fun searchFindsTheStandInProjector() {
        val projector = ControlRig.projector()
        var found: List<GMDevice>? = null
        SearchDeviceManager.searchDevice(2) { found = it.data?.toList() }
        ControlRig.waitFor("the search result", 8000) { found != null }
        val device = found!!.firstOrNull { it.ip == projector.ip() }
        assertTrue("found $found", device != null)
        assertEquals(projector.isTcp, device!!.isTcp)
        assertTrue(device.tcpPort > 0)
    }
}
