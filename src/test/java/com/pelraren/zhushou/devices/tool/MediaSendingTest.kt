/*
 * Exercises the file-sending tool end to end under Robolectric. The setup connects the bound
 * projector, makes Wi-Fi look connected on loopback, grants all-files access, registers
 * PhoneMediaStore and creates DCIM/Holiday on the shadow sdcard. Each test writes files with made,
 * adds them to the store, then walks the pages by building each recorded Intent itself, because
 * Robolectric records started activities without launching them. chooser and tab reach the
 * chooser's fragments, filled and texts read its lists, and assertReceived checks the projector's
 * file records against the sizes sent.
 */
package com.pelraren.zhushou.devices.tool

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.control.ControlRig
import com.pelraren.control.bean.file.ImageInfo
import com.pelraren.control.constant.GlobalConsts
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.receive.WiFiBroadcastReceiver
import com.pelraren.stub.projector.ProjectorState
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.tool.file.LocalImageActivity
import com.pelraren.zhushou.devices.tool.file.LocalSourceActivity
import com.pelraren.zhushou.devices.tool.file.localsource.PicFragmentLocalSource
import com.pelraren.zhushou.devices.tool.file.localsource.VideoFragmentLocalSource
import com.pelraren.zhushou.devices.tool.transmission.LocalDocChildActivity
import com.pelraren.zhushou.devices.tool.transmission.LocalImageChildActivity
import com.pelraren.zhushou.devices.tool.transmission.LocalMediaActivity
import com.pelraren.zhushou.devices.tool.transmission.LocalMediaTransferActivity
import com.pelraren.zhushou.devices.tool.transmission.fragment.LocalAudioFragment
import com.pelraren.zhushou.devices.tool.transmission.fragment.LocalDocFragment
import com.pelraren.zhushou.devices.tool.transmission.fragment.LocalImageFragment
import com.pelraren.zhushou.devices.tool.transmission.fragment.LocalVideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.io.File
import java.net.InetAddress

/**
 * The file-sending tool as the device page opens it (ToolsManager.open "send_file_to_tv"): the
 * transfer list, its chooser with the phone's media (read from MediaStore, here [PhoneMediaStore]
 * holding files the test made) and the projector stand-in downloading what is sent.
 */
@RunWith(RobolectricTestRunner::class)
class MediaSendingTest {

    /**
     * Gives ToolsManager.open an attached fragment to start the transfer page from; that start is
     * then read off the host activity.
     */
    class Page : Fragment() {
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, state: android.os.Bundle?): View =
            android.widget.FrameLayout(inflater.context)
    }

    private lateinit var state: ProjectorState
    private lateinit var store: PhoneMediaStore
    private lateinit var dir: File
    /**
     * Count of the projector's file records when setup ran, so records from earlier tests don't
     * count; for example 3 before and one photo sent means the wait in assertReceived ends at 4.
     */
    private var received = 0

    @Before
    fun phoneOnWifiWithADevicePage() {
        state = ControlRig.projector().state()
        ControlRig.connectBound()
        ControlRig.routeFromThisApp()
        val app = RuntimeEnvironment.getApplication()
        // the phone's file server offers the files on its Wi-Fi address (here loopback)
        val wifi = ShadowWifiInfo.newInstance()
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress())
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifi)
        val network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        // Setting the shadows sends no broadcast, so it is delivered by hand for
        // WiFiBroadcastReceiver to see the CONNECTED Wi-Fi set above.
        WiFiBroadcastReceiver().onReceive(app, Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network))
        ToolManager.initOther(app)
        // the all-files access that the transfer page asks for, granted (Environment.isExternalStorageManager reads this op)
        shadowOf(app.getSystemService(android.app.AppOpsManager::class.java)).setMode(
            "android:manage_external_storage", android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_ALLOWED)
        store = PhoneMediaStore.register()
        // Holiday is the folder row the photo tests expect; other folders are made beside it under
        // DCIM through dir.parentFile.
        dir = File(ShadowEnvironment.addExternalDir("sdcard"), "DCIM/Holiday").apply { mkdirs() }
        received = state.files.size
    }

    /**
     * Writes size bytes to folder/name, creating missing parents, and returns the file, whose
     * length is what the projector should report; made("icon.png", 4000, File(dir.parentFile,
     * "Icons")) gives DCIM/Icons/icon.png of 4000 bytes.
     */
    private fun made(name: String, size: Int, folder: File = dir) =
        File(folder, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size) { (it * 31).toByte() }) }

    /** The device page's tool opens the transfer list; its add button opens the chooser. */
    private fun chooser(): LocalMediaActivity {
        // The tool's start is recorded on the host activity and the add button's on the transfer
        // page, so each hop reads nextStartedActivity from the page that made it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = Page()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ToolsManager.open("send_file_to_tv", page, isDevicePage = true)
        val transfer = Robolectric.buildActivity(LocalMediaTransferActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        transfer.findViewById<View>(R.id.btn_transfer_media).performClick()
        val started = shadowOf(transfer).nextStartedActivity
        // Checking the class name before building makes a wrong target fail here with its name.
        assertEquals(LocalMediaActivity::class.java.name, started.component!!.className)
        return Robolectric.buildActivity(LocalMediaActivity::class.java, started).setup().get()
    }

    private fun <T : Fragment> LocalMediaActivity.tab(c: Class<T>): View {
        // f is set inside the wait's condition, so the fragment returned is the one the last,
        // passing check saw with a view.
        var f: T? = null
        waitFor(c.simpleName) { f = supportFragmentManager.fragments.filterIsInstance(c).firstOrNull(); f?.view != null }
        return f!!.requireView()
    }

    /**
     * Waits for laid-out children rather than adapter items, because callers click getChildAt(0)
     * next; returns the same list for chaining.
     */
    private fun RecyclerView.filled(what: String): RecyclerView = also { waitFor(what) { it.childCount > 0 } }

    /**
     * Reads only attached child rows, so rows not laid out are left out.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    private fun assertReceived(vararg files: File) {
        // Waits on the count first, then compares the last files.size records in the order given,
        // so several files must be passed in sending order.
        waitFor("the files on the projector") { state.files.size == received + files.size }
        assertEquals(files.map { it.length() }, state.files.takeLast(files.size).map { it["size"] })
    }

    @Test
    fun aPhotoFromItsFolder() {
        val photo = made("beach.jpg", 40_000)
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo, "image/jpeg")
        // pictures of 10 KB or less (icons, thumbnails) are not offered
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, made("icon.png", 4000, File(dir.parentFile, "Icons")), "image/png")
        val media = chooser()
        val folders = media.tab(LocalImageFragment::class.java).findViewById<RecyclerView>(R.id.rv).filled("the photo folders")
        // Only Holiday is listed because the 4000-byte icon is below the 10 KB limit, leaving its
        // Icons folder without a row.
        assertEquals(listOf("Holiday"), folders.texts(R.id.tv_parent_name))
        folders.getChildAt(0).performClick()
        val folder = Robolectric.buildActivity(LocalImageChildActivity::class.java, shadowOf(media).nextStartedActivity).setup().get()
        folder.findViewById<RecyclerView>(R.id.rv).filled("the photos").getChildAt(0).performClick()
        folder.findViewById<View>(R.id.btn_transfer_media).performClick()
        // After the send the folder page starts the transfer list; that Intent is rebuilt below to
        // check the list the projector reports.
        val reopened = shadowOf(folder).nextStartedActivity
        assertEquals(LocalMediaTransferActivity::class.java.name, reopened.component!!.className)
        assertReceived(photo)
        // the transfer page, opened again, lists what the projector keeps (its file records, action 20030)
        val page = Robolectric.buildActivity(LocalMediaTransferActivity::class.java, reopened).setup().get()
        // Collects every TextView's text depth first, so the name is found wherever the row puts
        // it.
        fun names(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { names(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())
        waitFor("the transferred photo") { "beach.jpg" in names(page.window.decorView) }
    }

    @Test
    fun aVideoFromItsTab() {
        val video = made("waves.mp4", 6000)
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video, "video/mp4", 12000)
        val media = chooser()
        val tab = media.tab(LocalVideoFragment::class.java)
        // The video is chosen through its thumbnail, and the send button is looked up in the tab's
        // own view.
        tab.findViewById<RecyclerView>(R.id.rv).filled("the videos").getChildAt(0).findViewById<View>(R.id.iv_video_thumb).performClick()
        tab.findViewById<View>(R.id.btn_transfer_media).performClick()
        // This send finishes the chooser, checked before waiting for the file to arrive.
        assertTrue(media.isFinishing)
        assertReceived(video)
    }

    @Test
    fun aSongFromItsTab() {
        val song = made("song.mp3", 5000)
        store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song, "audio/mpeg", 180000)
        val media = chooser()
        val tab = media.tab(LocalAudioFragment::class.java)
        tab.findViewById<RecyclerView>(R.id.rv).filled("the songs").getChildAt(0).performClick()
        tab.findViewById<View>(R.id.btn_transfer_media).performClick()
        assertTrue(media.isFinishing)
        assertReceived(song)
    }

    @Test
    fun aDocumentFromItsKind() {
        val doc = made("notes.pdf", 3000)
        // Documents are offered from the Files table of the primary external volume and grouped by
        // kind.
        store.add(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), doc, "application/pdf")
        val media = chooser()
        val kinds = media.tab(LocalDocFragment::class.java).findViewById<RecyclerView>(R.id.rv)
        // The kinds list can fill before a PDF row shows, so the wait also requires that row, and
        // the click finds it by label rather than position.
        waitFor("the document kinds") { kinds.childCount > 0 && kinds.texts(R.id.tv_type_name).contains("PDF") }
        (0 until kinds.childCount).map { kinds.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_type_name).text.toString() == "PDF" }.performClick()
        val docs = Robolectric.buildActivity(LocalDocChildActivity::class.java, shadowOf(media).nextStartedActivity).setup().get()
        docs.findViewById<RecyclerView>(R.id.rv).filled("the documents").getChildAt(0).performClick()
        docs.findViewById<View>(R.id.btn_transfer_media).performClick()
        assertReceived(doc)
    }

    /** The local-source page's photo folders, pulled to refresh after a newer photo in another folder. */
    @Test
    fun photoFolderKeepsItsRowWhenANewerFolderComesFirst() {
        // setLastModified takes milliseconds; 1_600_000_000_000 is older than the
        // 1_700_000_000_000 given to the Party photo, so Party must sort first, and 20_000 bytes
        // keeps both above the 10 KB limit.
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, made("beach.jpg", 20_000).apply { setLastModified(1_600_000_000_000) }, "image/jpeg")
        val page = Robolectric.buildActivity(LocalSourceActivity::class.java).setup().get()
        var tab: PicFragmentLocalSource? = null
        waitFor("the photo tab") { tab = page.supportFragmentManager.fragments.filterIsInstance<PicFragmentLocalSource>().firstOrNull(); tab?.view != null }
        val folders = tab!!.requireView().findViewById<RecyclerView>(R.id.layout_recycle).filled("the photo folders")
        // This row view is kept across the refresh; the last assertion checks that the same view
        // still shows Holiday after moving down rather than being rebound to Party.
        val holiday = folders.getChildAt(0)
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, made("cake.jpg", 20_000, File(dir.parentFile, "Party")).apply { setLastModified(1_700_000_000_000) }, "image/jpeg")
        // Calls the refresh handler directly instead of a swipe.
        tab!!.onRefresh()
        waitFor("the newer folder first") { folders.texts(R.id.tv_pic_name) == listOf("Party", "Holiday") }
        // the folder's row moves down with it
        assertEquals("Holiday", holiday.findViewById<TextView>(R.id.tv_pic_name).text.toString())
    }

    /** The local-source page's videos, pulled to refresh after a newer video. */
    @Test
    fun videoKeepsItsCellWhenANewerVideoComesFirst() {
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, made("waves.mp4", 6000).apply { setLastModified(1_600_000_000_000) }, "video/mp4", 12000)
        val page = Robolectric.buildActivity(LocalSourceActivity::class.java).setup().get()
        var tab: VideoFragmentLocalSource? = null
        waitFor("the video tab") { tab = page.supportFragmentManager.fragments.filterIsInstance<VideoFragmentLocalSource>().firstOrNull(); tab?.view != null }
        val videos = tab!!.requireView().findViewById<RecyclerView>(R.id.layout_recycle).filled("the videos")
        // Kept for the same check as the folder test: after the refresh this cell must still show
        // waves.mp4.
        val waves = videos.getChildAt(0)
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, made("party.mp4", 6000).apply { setLastModified(1_700_000_000_000) }, "video/mp4", 12000)
        tab!!.onRefresh()
        waitFor("the newer video first") { videos.texts(R.id.tv_video_name) == listOf("party.mp4", "waves.mp4") }
        // the video's cell moves on with it
        assertEquals("waves.mp4", waves.findViewById<TextView>(R.id.tv_video_name).text.toString())
    }

    @Test
    fun allPhotosChosenAgainAfterNone() {
        // Two 20 KB files wrapped as ImageInfo with only url set; the waits read isSelected on
        // these same objects, so they pass only if the page marks the entries it was given.
        val photos = arrayListOf(made("a.jpg", 20_000), made("b.jpg", 20_000)).mapTo(ArrayList()) { f -> ImageInfo().apply { url = f.path } }
        // The page's photos are placed in GlobalConsts directly instead of found through the media
        // store.
        GlobalConsts.mImgKeyList = arrayListOf("Holiday")
        GlobalConsts.mImgMap = hashMapOf("Holiday" to photos)
        val open = Intent(RuntimeEnvironment.getApplication(), LocalImageActivity::class.java)
            .putExtra("type", "transmissionFileActivity").putExtra("position", 0)
        val folder = Robolectric.buildActivity(LocalImageActivity::class.java, open).setup().get()
        folder.findViewById<RecyclerView>(R.id.recycler_view).filled("the photos")
        // select all, select none, then select all again
        val all = folder.findViewById<View>(R.id.tv_choose_all_title_bar)
        // The same toolbar view toggles all, none, all; each wait checks its state before the next
        // click, so a missed toggle fails at its own step.
        all.performClick()
        waitFor("all chosen") { photos.all { it.isSelected } }
        all.performClick()
        waitFor("none chosen") { photos.none { it.isSelected } }
        all.performClick()
        waitFor("all chosen again") { photos.all { it.isSelected } }
    }
}
