/*
 * Runs a DLNA push end to end in one test. The UPnP service is built by Robolectric and bound by
 * component name, UpnpController finds and selects the renderer, and a local HttpServer serves a
 * generated file. The listener is a dynamic proxy that appends every callback to a shared list,
 * and each step waits for its callback in that list. Cleanup in the finally block stops the file
 * server, tears down the controller stack and destroys the service, whether or not an assertion
 * failed.
 */
package org.evdelix.dmc

import android.content.ComponentName
import android.content.Intent
import com.pelraren.control.ControlRig
import com.pelraren.control.http.server.HttpServer
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A local video pushed by DLNA as the sender does it: UpnpController binds the UPnP service, finds the
 * projector's renderer by SSDP, sets the media URL (the phone's file server serves the file), plays and
 * pauses; the renderer fetches the media and reports its play state.
 */
@RunWith(RobolectricTestRunner::class)
class DlnaPushTest {

    @Test
    fun aLocalVideoPlaysAndPausesOnTheRenderer() {
        val app = RuntimeEnvironment.getApplication()
        val renderer = ControlRig.projector().dlna()
        // Android binds the service the manifest declares; Robolectric is told which binder that gives
        val service = Robolectric.buildService(AndroidUpnpServiceImpl::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AndroidUpnpServiceImpl::class.java), service.onBind(Intent()))

        val results = CopyOnWriteArrayList<Pair<String, Any?>>()
        // The Proxy answers every method of UpnpControllerInterface with null, after recording the
        // method name and its first argument.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UpnpControllerInterface::class.java)) { _, m, args ->
            results.add(m.name to (args?.getOrNull(0)))
            // For transport info, the third argument's cur_transport_state is also recorded as
            // "state", which is read later.
            if (m.name == "OnGetTransportInfoResult") results.add("state" to (args[2] as DLNA_TransportInfo).cur_transport_state)
            null
        } as UpnpControllerInterface
        val dmc = UpnpController()
        dmc.initUpnpProtocolControllerStack(app, listener, "AirPinSender", "", false)
        // The renderer is discovered asynchronously, so GetMR() is polled for up to 20000 ms.
        ControlRig.waitFor("the renderer", 20000) { dmc.GetMR().isNotEmpty() }
        val mr = dmc.GetMR()[0]
        assertEquals("Projector (stand-in)", mr.devicename)
        assertEquals(true, dmc.SetMR(mr))

        // The file is 50,000 bytes with a repeating pattern, and its length is later compared with
        // what the renderer fetched.
        val video = File(app.cacheDir, "trip.mp4").apply { writeBytes(ByteArray(50_000) { (it % 251).toByte() }) }
        // Port 0 makes the system choose a free port, which listeningPort then reports.
        val files = HttpServer(0)
        try {
            // %23 is an encoded '#', so the file path is carried inside the request path rather
            // than as a URL fragment.
            val url = "http://127.0.0.1:${files.listeningPort}/video-item-1%23${video.path}"
            assertEquals(true, dmc.SetCustomURI(url, ""))
            ControlRig.waitFor("SetAVTransportURI") { results.any { it.first == "OnSetAVTransportURIResult" } }
            // The first SetAVTransportURI callback must carry 0 as its first argument.
            assertEquals(0, results.first { it.first == "OnSetAVTransportURIResult" }.second)
            assertEquals(true, dmc.Play())
            ControlRig.waitFor("playing", 10000) { renderer.transportState() == "PLAYING" }
            assertEquals(url, renderer.uri())
            // The renderer must have fetched the whole file, byte for byte in count, and received
            // it as video/mp4.
            assertEquals(video.length(), renderer.bytesFetched())
            assertEquals("video/mp4", renderer.contentType())

            assertEquals(true, dmc.Pause())
            ControlRig.waitFor("paused") { results.any { it.first == "OnPauseResult" } }
            assertEquals(true, dmc.GetTransportInfo())
            ControlRig.waitFor("the transport info") { results.any { it.first == "state" } }
            // PAUSED_PLAYBACK is the UPnP AVTransport state for a paused renderer, reported here
            // through GetTransportInfo's callback.
            assertEquals("PAUSED_PLAYBACK", results.first { it.first == "state" }.second)
        } finally {
            // Undone in reverse order of setup: the file server, then the controller stack, then
            // the service it bound.
            files.stop()
            dmc.deinitUpnpProtocolControllerStack()
            service.onDestroy()
        }
    }
}
