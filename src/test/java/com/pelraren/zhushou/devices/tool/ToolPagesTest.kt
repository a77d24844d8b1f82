package com.pelraren.zhushou.devices.tool

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.control.ControlRig
import com.pelraren.control.ControlRig.waitFor
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.GmDeviceUtil
import com.pelraren.frame.base.application.App
import com.pelraren.stub.projector.ProjectorState
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.devices.wallelf.WallElfMainActivity
import com.pelraren.zhushou.devices.wallelf.WallElfUploadActivity
import com.pelraren.zhushou.devices.tool.smart.SmartToolDarkViewModel
import com.pelraren.zhushou.devices.tool.smart.SmartToolLightFragment
import com.pelraren.zhushou.devices.tool.voice.ToolVoiceAddFragment
import com.pelraren.zhushou.devices.tool.voice.ToolVoiceEditFragment
import com.pelraren.zhushou.devices.tool.voice.ToolVoiceFragment
import com.pelraren.zhushou.devices.tool.mirror.MirrorControlToolsView
import com.pelraren.zhushou.devices.tool.mirror.MirrorSetFragment
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.frame.base.ext.fragment.openFragment
import org.robolectric.shadows.ShadowSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The tools that the device page opens with ToolsManager.open (as DeviceFastToolsView does), each
 * page driven by its own views against the projector stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ToolPagesTest {

    /** Stands for the device page: a fragment whose view holds the page's cards. */
    class Page : Fragment() {
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, state: android.os.Bundle?): View =
            android.widget.FrameLayout(inflater.context)
    }

    private lateinit var host: AppCompatActivity
    private lateinit var page: Fragment

    /** A logic-connected projector and a device page to open the tools from. */
    private fun devicePage(): ProjectorState {
        val state = ControlRig.projector().state()
        ControlRig.connectBound()
        // the tools' dialogs are for a signed-in user
        StandInUsers().let { it.useInApp(it.signIn("13900008815")) }
        if (DeviceManager.deviceFeature == null) ToolManager.getDeviceFeature { App.getGlobalInstance().updateDeviceFeature(it.data) }
        waitFor("the device's features") { DeviceManager.deviceFeature != null }
        ControlRig.routeFromThisApp()
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        page = Page()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        return state
    }

    /** The page or dialog of class [T] that the last step opened. */
    private inline fun <reified T : Fragment> opened(): T {
        var f: T? = null
        waitFor(T::class.java.simpleName) {
            f = host.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isAdded && !it.isRemoving }
            f?.view != null
        }
        return f!!
    }

    /** Navigation ignores a second page or dialog within 500 ms of the last. */
    private fun tap(v: View) {
        Thread.sleep(550)
        v.performClick()
    }

    private fun RecyclerView.titles(id: Int): List<String> = (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }

    @Test
    fun voiceCommandsListAddEditDelete() {
        val state = devicePage()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ToolsManager.open("voice_search", page, isDevicePage = true)
        val dialog = opened<ToolVoiceFragment>()
        tap(dialog.requireView().findViewById(R.id.add_btn))

        // no command yet: the list holds the tip, which opens an empty editor
        val add = opened<ToolVoiceAddFragment>()
        val list = add.requireView().findViewById<RecyclerView>(R.id.voice_grid)
        waitFor("the tip") { list.titles(R.id.title).size == 1 }
        tap(add.requireView().findViewById(R.id.add_group))
        var edit = opened<ToolVoiceEditFragment>()
        assertEquals("添加指令", edit.requireView().findViewById<TextView>(R.id.tool_title).text.toString())
        edit.requireView().findViewById<EditText>(R.id.input_value).setText("打开设置")
        tap(edit.requireView().findViewById(R.id.save_btn))
        waitFor("the new command in the list") { list.titles(R.id.title) == listOf("打开设置") }

        // a row opens the editor with its text; saving it changes that command
        tap(list.getChildAt(0))
        edit = opened<ToolVoiceEditFragment>()
        assertEquals("编辑指令", edit.requireView().findViewById<TextView>(R.id.tool_title).text.toString())
        val save = edit.requireView().findViewById<View>(R.id.save_btn)
        assertTrue(!save.isClickable)   // unchanged text can't be saved
        edit.requireView().findViewById<EditText>(R.id.input_value).setText("打开应用商店")
        tap(save)
        waitFor("the edited command") { list.titles(R.id.title) == listOf("打开应用商店") }

        // the voice dialog lists it, and a tap sends it to the projector
        ToolsManager.open("voice_search", page, isDevicePage = true)
        val again = opened<ToolVoiceFragment>()
        val grid = again.requireView().findViewById<RecyclerView>(R.id.voice_grid)
        waitFor("the command in the voice dialog") { grid.titles(R.id.title) == listOf("打开应用商店") }
        grid.getChildAt(0).performClick()
        waitFor("the voice command on the projector") { state.voiceCommands.contains("打开应用商店") }
        again.requireView().findViewById<View>(R.id.add_btn).let { tap(it) }

        // deleting it from its editor empties the list again
        val add2 = opened<ToolVoiceAddFragment>()
        val list2 = add2.requireView().findViewById<RecyclerView>(R.id.voice_grid)
        waitFor("the list") { list2.titles(R.id.title) == listOf("打开应用商店") }
        tap(list2.getChildAt(0))
        tap(opened<ToolVoiceEditFragment>().requireView().findViewById(R.id.tool_delete))
        waitFor("the command deleted") { list2.titles(R.id.title).singleOrNull()?.startsWith("试试添加") == true }
    }

    @Test
    fun allToolsThenDeviceInformation() {
        val state = devicePage()
        ToolsManager.open("all_tool", page, isDevicePage = true)
        val tools = opened<SmartToolLightFragment>()
        val grid = tools.requireView().findViewById<RecyclerView>(R.id.tool_grid)
        waitFor("the tools") { grid.childCount > 0 }
        val keys = DeviceManager.getAllTools().map { it.key }
        // with the everyday ones, the tools whose feature the projector reports and whose version its apiVersion (1.0.6) reaches
        assertTrue(keys.toString(), keys.containsAll(listOf("device_info", "picture_mode", "sound_mode", "ambience_speaker", "health",
            "auto_focus", "scale", "wall_leveling", "curtain_alignment", "photo_wall", "ai_elfin")))
        val at = keys.indexOf("device_info")
        grid.scrollToPosition(at)
        waitFor("the device information tool") { grid.findViewHolderForAdapterPosition(at) != null }
        Thread.sleep(550)
        grid.findViewHolderForAdapterPosition(at)!!.itemView.performClick()

        val info = opened<com.pelraren.zhushou.devices.tool.info.DeviceInfoFragment>()
        val rows = info.requireView().findViewById<RecyclerView>(R.id.info_basic_list)
        waitFor("the device's name, model and id") { rows.childCount == 3 }
        assertTrue(rows.titles(R.id.device_name_value).contains(state.name))
    }

    /** The projector's quick apps as the server keeps them (what the app store page saves). */
    private fun quickApps(vararg packages: String) {
        val c = java.net.URL(System.getProperty("pelraren.server") + "/mobileBFFUrl/app/v4/myDevice/config").openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        val body = com.google.gson.JsonObject().apply {
            addProperty("sn", DeviceManager.currentDevice!!.sn)
            add("quickApps", com.google.gson.Gson().toJsonTree(packages))
        }
        c.outputStream.use { it.write(body.toString().toByteArray()) }
        assertEquals(200, c.responseCode)
    }

    @Test
    fun remoteToolSheetListsTheQuickAppsBeforeTheAddEntry() {
        devicePage()
        quickApps("com.example.videoapp")
        try {
            val model = SmartToolDarkViewModel()
            model.updateGridList()
            waitFor("the quick app in the sheet's list") { model.mViewData.gridItemLiveData.value.orEmpty().any { it.data.type == "app" } }
            assertEquals(listOf("app", "add"), model.mViewData.gridItemLiveData.value!!.takeLast(2).map { it.data.type })
        } finally {
            quickApps()
        }
    }

    @Test
    fun allToolsPageKeepsTheUsersToolBoxOnTheServer() {
        devicePage()
        val users = StandInUsers()
        val me = users.signIn("13900008818").also { users.useInApp(it) }
        // the device page's "全部工具" opens the page; a feature update asks the server for the layout
        page.openFragment(path = "/DEVICES/DevicesFeatureAllToolsFragment")
        val grid = opened<com.pelraren.zhushou.devices.main.edit.DeviceFeatureAllToolsFragment>().requireView().findViewById<RecyclerView>(R.id.tools)
        val model = androidx.lifecycle.ViewModelProvider(host)[com.pelraren.zhushou.devices.main.edit.DeviceFeatureAllToolsViewModel::class.java]
        model.getCloudConfig()
        // the product's layout (home tools first), less the tools this projector lacks
        waitFor("the home tools") { grid.titles(R.id.text).take(8) == listOf("画面模式", "音效", "截屏", "设备信息", "对焦", "声音", "照片墙", "全部设置") }
        // a home tool taken off and saved: the server keeps this user's layout, the tool first among the others
        model.edit()
        model.minus("set_focus")
        model.save()
        waitFor("the layout on the server") {
            users.call("POST", "mobileBFFUrl/toolBox/v1/getToolBoxConfig", mapOf("sn" to DeviceManager.getCurrentDeviceSn()), me)
                .getAsJsonObject("data").getAsJsonArray("tools").map { it.asString }.indexOf("set_focus") == 7
        }
        waitFor("the page") { grid.titles(R.id.text).take(7) == listOf("画面模式", "音效", "截屏", "设备信息", "声音", "照片墙", "全部设置") }
    }

    @Test
    fun allToolsBuiltInLayoutOnAProjectorWithTheSecondWallGroup() {
        devicePage()
        // such a projector reports SUPPORT_SECOND_GROUP: the wall elf is left out, every other tool is listed
        val global = App.globalInstance.mViewData as com.pelraren.frame.base.viewmodel.GlobalViewModel.ViewData
        global.newGMWallVersion.value = true
        try {
            val model = androidx.lifecycle.ViewModelProvider(host)[com.pelraren.zhushou.devices.main.edit.DeviceFeatureAllToolsViewModel::class.java]
            model.assembleDefaultTools()
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val rows = model.mViewData.tools.value!!.map { it.data }
            val keys = rows.filterIsInstance<com.pelraren.zhushou.devices.tool.smart.SmartToolItem>().map { it.key }
            assertEquals(DeviceManager.getAllTools().map { it.key }.filter { it != "ai_elfin" }, keys)
            assertTrue(rows.toString(), rows.contains("首页工具") && rows.contains("其他工具"))
        } finally {
            global.newGMWallVersion.value = false
        }
    }

    @Test
    fun toolVersionsCompareByTheirParts() {
        assertTrue(GmDeviceUtil.versionCompare("1.0.10", "1.0.4"))        // by number, not by text
        assertFalse(GmDeviceUtil.versionCompare("3.1.0.10", "4.0.0.00"))  // older than asked: NFC hidden on GMUI 3.1
        assertTrue(GmDeviceUtil.versionCompare("1.0.4.1", "1.0.4"))       // equal parts, one more part: higher
        assertFalse(GmDeviceUtil.versionCompare("1.0", "1.0.4"))
    }

    @Test
    fun atmosphereLight() {
        val state = devicePage()
        state.tools.ambientColor = "blue"
        ToolsManager.open("ambience_speaker", page, isDevicePage = true)
        val light = opened<com.pelraren.zhushou.devices.tool.atmosphere.AtmosphereFragment>().requireView()
        // the modes the projector lists, and its current colour on the bar
        val modes = light.findViewById<RecyclerView>(R.id.rvAtmosphere)
        waitFor("the light's modes and colour") { modes.childCount == 3 && light.findViewById<android.widget.SeekBar>(R.id.bar).progress == 46 }
        modes.getChildAt(2).performClick()
        waitFor("the rhythm mode on the projector") { state.tools.ambientMode == "rhythm" }
    }

    @Test
    fun mirrorSettingsAndFloatingWindowRequest() {
        val state = devicePage()
        state.tools.mirrorFps = 60
        state.tools.mirrorResolution = 2
        // the device page's mirroring card opens the settings
        val card = MirrorControlToolsView(host)
        (page.requireView() as android.view.ViewGroup).addView(card)
        tap(card.findViewById(R.id.mirrorSet))
        val set = opened<MirrorSetFragment>().requireView()
        val fps = set.findViewById<RecyclerView>(R.id.rvFrameRate)
        waitFor("the frame rates") { fps.childCount == 3 }
        assertEquals(listOf("60", "30", "15"), fps.titles(R.id.tvFpsName))   // each row named, not only its mark
        fps.getChildAt(2).performClick()
        // the new frame rate goes with the resolution that the projector reported
        waitFor("15 fps on the projector") { state.tools.mirrorFps == 15 }
        assertEquals(2, state.tools.mirrorResolution)

        // the floating controls need the overlay permission: the request page asks for it
        ShadowSettings.setCanDrawOverlays(false)
        Thread.sleep(550)
        val float = set.findViewById<android.widget.Switch>(R.id.switchFloat)
        float.performClick()
        val request = opened<com.pelraren.zhushou.devices.tool.mirror.MirrorRequestFloatDialog>()
        ShadowSettings.setCanDrawOverlays(true)   // as granted in the system's page
        request.requireView().findViewById<View>(R.id.btnFloatPermission).performClick()
        assertTrue(float.isChecked && SPStaticUtils.getBoolean(MirrorSetFragment.FLOATSWITCH, false))
    }

    @Test
    fun pictureModeSheetMarksTheModeThatTheProjectorReports() {
        val state = devicePage()
        state.pictureMode = "movie"
        DeviceManager.syncDeviceStatus()
        ToolsManager.open("picture_mode", page, isDevicePage = true)
        val grid = opened<com.pelraren.zhushou.devices.tool.mode.ToolPictureModeFragment>().requireView().findViewById<RecyclerView>(R.id.grid_view)
        fun row(title: String) = (0 until grid.childCount).map { grid.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title).text == title }
        fun marked(title: String) = row(title)?.findViewById<View>(R.id.selected)?.visibility == View.VISIBLE
        waitFor("the projector's mode marked") { marked("movie模式") }
        tap(row("office模式")!!)
        // the open sheet moves its mark with the state that the projector pushes
        waitFor("the new mode marked") { state.pictureMode == "office" && marked("office模式") && !marked("movie模式") }
    }

    @Test
    fun colourModeSheetMarksTheModeAndShowsTheLevels() {
        val state = devicePage()
        state.lightMode = "standard"
        state.brightness = 5
        DeviceManager.syncDeviceStatus()
        ToolsManager.open("bright_mode", page, isDevicePage = true)
        val sheet = opened<com.pelraren.zhushou.devices.tool.mode.ToolBrightFragment>().requireView()
        val modes = sheet.findViewById<RecyclerView>(R.id.grid_color)
        fun row(title: String) = (0 until modes.childCount).map { modes.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title).text == title }
        fun marked(title: String) = row(title)?.findViewById<View>(R.id.selected)?.visibility == View.VISIBLE
        waitFor("the projector's mode marked") { marked("standard") && !marked("eco") }
        // the brightness slider stands at the projector's 5 of 10
        val sliders = sheet.findViewById<RecyclerView>(R.id.grid_rgb)
        waitFor("the brightness level") { sliders.getChildAt(0)?.findViewById<android.widget.SeekBar>(R.id.progress)?.let { it.progress == 50 && it.max == 100 } == true }
        tap(row("eco")!!)
        waitFor("the new mode marked") { state.lightMode == "eco" && marked("eco") && !marked("standard") }
    }

    @Test
    fun powerOffSheetPutsTheProjectorInStandby() {
        val state = devicePage()
        ToolsManager.open("power_off_device", page, isDevicePage = true)
        tap(opened<com.pelraren.zhushou.devices.tool.power.PowerOffDeviceFragment>().requireView().findViewById(R.id.btn_power_off))
        waitFor("the projector in standby") { state.power == "standby" }
        state.power = "on"   // the projector stand-in is shared by the tests that follow
        ControlRig.projector().setSilent(false)   // back on the network
    }

    @Test
    fun textInputPageSendsTheTypedText() {
        val state = devicePage()
        ToolsManager.open("input", page, isDevicePage = true)
        val input = opened<com.pelraren.zhushou.devices.tool.input.ToolInputFragment>().requireView()
        input.findViewById<EditText>(R.id.input).setText("hello projector")   // typing turns the send button on
        tap(input.findViewById(R.id.btn_send))
        waitFor("the text on the projector") { state.lastText == "hello projector" }
    }

    @Test
    fun wallElfPageStartsAnElfOfTheProjector() {
        val state = devicePage()
        state.walls.elves[7] = com.google.gson.JsonParser.parseString("""{"id":7,"isDefault":false,"originImageUrl":"elf/7.png",
            "runAnimeUrl":"elf/7_run.webp","jumpAnimeUrl":"elf/7_jump.webp"}""").asJsonObject
        ToolsManager.open("ai_elfin", page, isDevicePage = true)
        val main = Robolectric.buildActivity(WallElfMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // the user's own elf first, then the projector's own ones
        val list = main.findViewById<RecyclerView>(R.id.rv_elf_list)
        waitFor("the elves from the projector") { list.childCount == 3 }
        list.getChildAt(0).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WallElfUploadActivity::class.java.name, started.component!!.className)
        assertEquals(7, started.getIntExtra("elfID", 0))
        val upload = Robolectric.buildActivity(WallElfUploadActivity::class.java, started).setup().get()
        upload.findViewById<View>(R.id.tv_start_button).performClick()
        if (DeviceManager.supportNewElf()) waitFor("the elf running") { state.walls.runningElf == 7 }
        else waitFor("the elf chosen") { state.walls.chosenElf == 7 }
    }
}
