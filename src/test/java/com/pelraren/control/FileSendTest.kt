package com.pelraren.control

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import com.pelraren.control.bean.file.ImageInfo
import com.pelraren.control.bean.file.bean.FileDLInfo
import com.pelraren.control.bean.reply.FileTransferProgress
import com.pelraren.control.bean.reply.InstallAppDone
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.file.loader.RemoteFileDLLoader
import com.pelraren.control.http.server.HttpServer
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.receive.WiFiBroadcastReceiver
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A picture sent as the file screen sends it: RemoteFileDLLoader offers it on the phone's
 * HttpServer, the projector downloads it and reports progress back to the loader.
 */
@RunWith(RobolectricTestRunner::class)
class FileSendTest {

    @Test
    fun aPictureReachesTheProjector() {
        val app = RuntimeEnvironment.getApplication()
        val state = ControlRig.projector().state()
        ControlRig.connect()
        // The phone's address comes from Wi-Fi, here the loopback one
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress())
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        val network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        WiFiBroadcastReceiver().onReceive(app, Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network))
        ToolManager.initOther(app)   // starts the phone's file server

        // The 3000 bytes count upward and wrap, so any misplaced byte changes the content; the
        // same length is checked against the projector's record at the end.
        val file = File(app.cacheDir, "holiday.png").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        // progress stays 0 until a report arrives. The wait ends on the first nonzero value, so
        // the report seen by then must already read 100.
        var progress = 0
        // The listener is registered before the picture is added, so reports from the start of the
        // download reach it.
        val loader = RemoteFileDLLoader()
        loader.startMonitorDownload(object : RemoteFileDLLoader.DLWrapper {
            override fun onProgress(position: Int, fileInfo: FileDLInfo) { progress = fileInfo.progress }
            override fun onSelectedListChanged(fileDLInfoList: CopyOnWriteArrayList<FileDLInfo>) {}
        })
        loader.addImageSelectedList(listOf(ImageInfo().apply { id = 1; url = file.path; fileName = file.name; fileSize = file.length() }))
        ControlRig.waitFor("the projector's progress report") { progress != 0 }
        assertEquals(100, progress)
        // state.files holds what the projector downloaded, and its last entry must record 3000
        // bytes.
        assertEquals(file.length(), state.files.last()["size"])
    }

    @Test
    fun theProgressReportCarriesTheProjectorsQueueCount() {
        ControlRig.connect()
        // -1 marks "no report yet", since 0 could be a real count.
        var queued = -1
        GMDeviceProxyFactory.createDeviceProxy().setFileTranserListener(object : MsgCallBack.IFileTranserListener {
            override fun onRecvTransferProgress(fileTransferProgress: FileTransferProgress) { queued = fileTransferProgress.downloadInfo!!.queueCount }
            override fun onRecvTranserDone(installAppDone: InstallAppDone) {}
        })
        // an app sent to the projector to install: it reports its download as it does a file's
        ToolManager.installApp(PlayList(pkgName = "com.stub.queued", title = "Queued")) {}
        ControlRig.waitFor("the projector's progress report") { queued != -1 }
        // One app was sent, so a count of 1 is expected.
        assertEquals(1, queued)
    }

    @Test
    fun aPlayerAskingForTheLastBytesGetsThem() {
        val app = RuntimeEnvironment.getApplication()
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(3000) { it.toByte() }) }
        // Port 0 lets the system pick a free port, read back through listeningPort.
        val files = HttpServer(0)
        try {
            // a player that reads the end of a video first (where its index may sit)
            val c = URL("http://127.0.0.1:${files.listeningPort}/video-item-1%23${clip.path}").openConnection() as HttpURLConnection
            // A suffix range asks for the last 100 bytes: for a 3000-byte file that is bytes 2900
            // to 2999, answered with 206 Partial Content.
            c.setRequestProperty("Range", "bytes=-100")
            assertEquals(206, c.responseCode)
            assertEquals("bytes 2900-2999/3000", c.getHeaderField("Content-Range"))
            assertArrayEquals(clip.readBytes().copyOfRange(2900, 3000), c.inputStream.readBytes())
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            files.stop()
        }
    }
}
