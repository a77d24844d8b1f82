package com.pelraren.control

import com.pelraren.control.connect.protocol.UDPProtocolForSelf
import com.pelraren.control.manager.SearchDeviceManager
import com.pelraren.database.bean.device.GMDevice
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

    /** The search's own-broadcast listener: its receive thread ends with its socket and runs again on a new one. */
    @Test
    fun theSelfListenerThreadEndsWhenItsSocketIsClosed() {
        fun listeners() = Thread.getAllStackTraces().filter { (_, stack) -> stack.any { it.className.endsWith("RecvRunnableForSelf") } }.keys
        val before = listeners()
        val listener = UDPProtocolForSelf(0)
        ControlRig.waitFor("the listener thread") { (listeners() - before).isNotEmpty() }
        val thread = (listeners() - before).single()
        listener.closeSocket()
        ControlRig.waitFor("the listener thread's end") { !thread.isAlive }
        listener.startConnect("", 0) {}
        ControlRig.waitFor("the listener thread again") { (listeners() - before).isNotEmpty() }
        listener.closeSocket()
        ControlRig.waitFor("its end") { (listeners() - before).isEmpty() }
        assertFalse(thread.isAlive)
    }

    /** The older SDK's UDP receiver: when its port can't be bound again after a receive error, it stops instead of spinning. */
    @Test
    fun theOlderSdkReceiverEndsWhenItsPortCannotBeBoundAgain() {
        fun receivers() = Thread.getAllStackTraces().filter { (_, stack) -> stack.any { it.className == "com.pelraren.gmsdk.connect.protocol.RecvRunnable" } }.keys
        val before = receivers()
        val port = java.net.DatagramSocket(0).use { it.localPort }
        val protocol = com.pelraren.gmsdk.connect.protocol.UDPProtocol(port, java.util.concurrent.LinkedBlockingQueue())
        ControlRig.waitFor("the receiver thread") { (receivers() - before).isNotEmpty() }
        val thread = (receivers() - before).single()
        // another socket shares the port, so binding it alone fails
        val other = java.net.DatagramSocket(null).apply { reuseAddress = true; bind(java.net.InetSocketAddress(port)) }
        try {
            protocol.closeSocket()
            ControlRig.waitFor("the receiver's end") { !thread.isAlive }
        } finally {
            other.close()
        }
    }
}
