package com.pelraren.zhushou.devices.gmwall

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.alibaba.fastjson.JSONObject
import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.receive.WiFiBroadcastReceiver
import com.pelraren.control.utils.PhotoWallUtil
import com.pelraren.stub.projector.ProjectorState
import com.pelraren.zhushou.devices.gmwall.bean.PhotoWallOperationBean
import com.pelraren.zhushou.devices.gmwall.ui.GMWallItemDetailActivity
import com.pelraren.zhushou.devices.wallelf.WallElfManager
import com.pelraren.zhushou.devices.wallelf.WallElfUtil
import com.pelraren.zhushou.devices.wallelf.WallElfUtilImpl
import com.pelraren.zhushou.devices.wallelf.bean.ElfMaterial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.wallelf.WallElfUploadActivity
import com.pelraren.zhushou.messages.StandInUsers
import java.net.URL
import javax.imageio.ImageIO
import java.io.File
import java.net.InetAddress

/**
 * The photo wall and the wall elf against the projector stand-in: the walls and elves come with
 * the device state, and the pages' calls (WallUtil, WallElfUtil) change them on the projector,
 * which reports the new state back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)   // the elf's picture is compressed and read by the server as a real image
class WallJobsTest {

    /** Connects and follows the device state as DeviceStatusListener hands it to the wall utilities. */
    private fun connected(): ProjectorState {
        val state = ControlRig.projector().state()
        ControlRig.connect()
        ToolManager.getDeviceStatus {
            if (it.code == 0) {
                val json = JSONObject.parseObject(it.data)
                WallUtilImpl().handleFeatureState(json)
                WallElfUtilImpl().handleFeatureState(json)
            }
        }
        return state
    }

    @Test
    fun photoWallTemplatesUploadAndDelete() {
        val app = RuntimeEnvironment.getApplication()
        val state = connected()
        waitFor("the walls from the projector") { GMWallManager.instance.getWallDataOperationInfo()?.dataList?.isNotEmpty() == true }
        assertEquals(setOf(9001, 9002), GMWallManager.instance.getSupportTemplate())
        assertTrue(PhotoWallConfig.availableTemplates.isNotEmpty())

        // The phone's file server offers the picture, on the loopback address as Wi-Fi
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress())
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
        val network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        WiFiBroadcastReceiver().onReceive(app, Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network))
        ToolManager.initOther(app)
        val photo = File(app.cacheDir, "beach.jpg").apply { writeBytes(ByteArray(4000) { (it * 7).toByte() }) }

        // what the edit page's save does for a custom wall
        val name = WallUtil.generateName()
        val fileId = PhotoWallUtil.save2Local(null, photo.path)
        WallUtil.syncPhotoWall(9001, name, listOf(PhotoWallOperationBean.DynamicBean(PhotoWallUtil.transfer2WebPath(fileId), true)))
        waitFor("the wall on the projector and back in the app") {
            GMWallManager.instance.getWallDataInfoMap(GMWallManager.CUSTOM_TYPE_ID)[GMWallManager.CUSTOM_TYPE_ID]?.baseInfoList?.any { it.imageName == name } == true
        }
        val wall = state.walls.walls.first { it.name == name }
        assertEquals(listOf(photo.length()), wall.sizes)

        val info2 = GMWallManager.instance.getWallDataInfoMap(GMWallManager.CUSTOM_TYPE_ID)[GMWallManager.CUSTOM_TYPE_ID]!!.baseInfoList.first { it.imageName == name }
        WallUtil.deletePhotoWall(info2)
        waitFor("the wall deleted") { state.walls.walls.none { it.name == name } }
    }

    @Test
    fun wallDetailOnTheLastWallFollowsTheProjectorDroppingOne() {
        val state = connected()
        waitFor("the art walls from the projector") { GMWallManager.instance.getWallDataInfoMap("1")["1"]?.baseInfoList?.size == 2 }
        // the detail page on the category's second and last wall (started, not laid out)
        val page = Robolectric.buildActivity(GMWallItemDetailActivity::class.java, Intent()
            .putExtra(GMWallItemDetailActivity.EXTRA_CATEGORY_ID, "1").putExtra(GMWallItemDetailActivity.EXTRA_PIC_ID, "art-2")).create().start().resume().get()
        // the projector drops that wall and reports its newer walls
        val gone = state.walls.walls.first { it.id == "art-2" }
        state.walls.walls.remove(gone)
        state.walls.currentTime += 1
        try {
            connected()
            waitFor("the shorter list in the app") { GMWallManager.instance.getWallDataInfoMap("1")["1"]?.baseInfoList?.size == 1 }
            // the page moves to the wall that is left
            assertEquals("art-1", page.curWallBaseInfo?.id)
        } finally {
            state.walls.walls.add(gone)
            state.walls.currentTime += 1
        }
    }

    @Test
    fun wallElfUploadChooseAndDelete() {
        val state = connected()
        waitFor("the elves from the projector") { WallElfManager.instance.maxId == 2 }
        // what the upload page does once the pictures are made: add the elf, choose it, start it
        val id = WallElfManager.instance.maxId + 1
        val elf = ElfMaterial(id, false, "https://cdn.example/elf/origin.png", "https://cdn.example/elf/run.webp", "https://cdn.example/elf/jump.webp")
        WallElfUtil.doAction(WallElfManager.ADD_ELF, arrayListOf(elf))
        waitFor("the new elf back from the projector") { WallElfManager.instance.maxId == id }
        WallElfUtil.doAction(WallElfManager.CHOOSE_ELF, arrayListOf(elf))
        WallElfUtil.doAction(WallElfManager.START_ELF, arrayListOf(elf))
        waitFor("the elf chosen and running") { state.walls.chosenElf == id && state.walls.runningElf == id }
        // the edit page deletes the checked elves
        WallElfUtil.doAction(WallElfManager.DELETE_ELF, arrayListOf(elf))
        waitFor("the elf deleted") { !state.walls.elves.containsKey(id) && WallElfManager.instance.maxId == 2 }
    }

    @Test
    fun wallElfWithASignedPictureAddressReachesTheProjectorAsSent() {
        val state = connected()
        waitFor("the elves from the projector") { WallElfManager.instance.maxId == state.walls.elves.keys.maxOrNull() }
        val id = WallElfManager.instance.maxId + 1
        // a signed address as storage hands it out, its signature percent-encoded
        val origin = "https://cdn.example/elf/origin.png?Expires=1767225600&Signature=q1%2Bz8%3D"
        val elf = ElfMaterial(id, false, origin, "https://cdn.example/elf/run.webp", "https://cdn.example/elf/jump.webp")
        WallElfUtil.doAction(WallElfManager.ADD_ELF, arrayListOf(elf))
        waitFor("the new elf on the projector") { state.walls.elves.containsKey(id) }
        assertEquals(origin, state.walls.elves[id]!!.get("originImageUrl").asString)
        WallElfUtil.doAction(WallElfManager.DELETE_ELF, arrayListOf(elf))
        waitFor("the elf deleted") { !state.walls.elves.containsKey(id) }
    }

    /** The signed-in owner's upload page with the picked picture (white, with [figure] drawn on it), its upload started. */
    private fun uploadPicture(phone: String, figure: Canvas.() -> Unit): ProjectorState {
        val app = RuntimeEnvironment.getApplication()
        val state = ControlRig.projector().state()
        val users = StandInUsers()
        val me = users.signIn(phone)
        users.call("POST", "mobileBFFUrl/app/v4/device/unbindAndBindDevice", mapOf("sn" to state.sn), me)
        users.useInApp(me)
        ControlRig.connectBound()
        App.globalInstance.updateCurrentDevice(UserDeviceItem(sn = state.sn))
        connected()
        waitFor("the elves from the projector") { WallElfManager.instance.maxId == 2 }
        // the picked picture, as the main page hands it to the upload page
        val photo = File(app.cacheDir, "me.png")
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply {
            Canvas(this).apply { drawColor(Color.WHITE); figure() }
        }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        uploadPage = Robolectric.buildActivity(WallElfUploadActivity::class.java, Intent(app, WallElfUploadActivity::class.java)
            .putExtra(WallElfUploadActivity.IMAGE_PATH_KEY, photo.path).putExtra(WallElfUploadActivity.STATUS_KEY, 1)).setup().get()
        uploadPage.findViewById<View>(com.pelraren.zhushou.devices.R.id.tv_start_button).performClick()
        return state
    }

    private lateinit var uploadPage: WallElfUploadActivity

    @Test
    fun wallElfPictureGeneratedThenAddedToTheProjector() {
        // a 40x60 figure on the white background
        val state = uploadPicture("13800007301") { clipRect(40, 50, 80, 110); drawColor(Color.rgb(200, 30, 30)) }
        // the server cut the figure out and drew its run; the elf with those pictures reaches the projector
        waitFor("the generated elf on the projector", 20000) { state.walls.elves.containsKey(3) }
        val run = ImageIO.read(URL(state.walls.elves[3]!!.get("runAnimeUrl").asString))
        // six frames, each twice the figure (80x120, give or take the JPEG edge the compressor leaves)
        assertTrue("${run.width}x${run.height}", run.height in 118..128 && run.width in 6 * 78..6 * 88)
    }

    @Test
    fun wallElfUploadEndsWhenTheNewElfComesAfterAnEmptyList() {
        val projector = ControlRig.projector()
        val state = uploadPicture("13800007303") { clipRect(40, 50, 80, 110); drawColor(Color.rgb(30, 120, 200)) }
        try {
            // the projector, reloading its elves, reports an empty list before it takes the add
            synchronized(projector) {
                waitFor("the add sent", 20000) { uploadPage.addElfTimer != null }
                WallElfManager.instance.setInitData(com.alibaba.fastjson.JSONArray())
            }
            // the page asks for the list again, which then carries the new elf
            waitFor("the elf made") { ShadowToast.getTextOfLatestToast() == "效果已生成" }
            assertTrue(uploadPage.findViewById<View>(com.pelraren.zhushou.devices.R.id.tv_start_button).isEnabled)
        } finally {
            state.walls.elves.remove(3)   // the new elf, after the projector's two
        }
    }

    @Test
    fun wallElfPictureWithNoFigureToastsTheServersWords() {
        uploadPicture("13800007302") { }
        // the server's words for the refusal, not the converter's own
        waitFor("the refusal toasted", 20000) { ShadowToast.getTextOfLatestToast() == "未识别到主体，请换一张照片" }
    }
}
