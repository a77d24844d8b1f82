package com.pelraren.control

import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.manager.ToolManager
import com.pelraren.database.bean.device.DeviceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Commands with a reply, as the tool screens call them through ToolManager: device info, app list, screenshot. */
@RunWith(RobolectricTestRunner::class)
class ReplyTest {

    @Test
    fun deviceInfoAppListAndScreenshotComeBack() {
        val state = ControlRig.projector().state()
        ControlRig.connect()

        var info: DeviceInfo? = null
        // Only code 0 fills info, so an error reply leaves the wait to time out rather than pass.
        ToolManager.getDeviceInfo { if (it.code == 0) info = it.data }
        ControlRig.waitFor("device info") { info != null }
        assertEquals(state.name, info!!.deviceName)
        assertEquals(state.volume, info!!.currentVolume)

        var apps: List<DeviceApp.Appitem>? = null
        ToolManager.getInstalledApps { if (it.code == 0) apps = it.data }
        ControlRig.waitFor("the app list") { apps != null }
        // Compared as sets, so neither order nor duplicates matter.
        assertEquals(state.apps.keys, apps!!.map { it.packageName }.toSet())

        var shot: String? = null
        // A failure code is stored as text, so the wait ends at once and the assertion message
        // shows the code.
        ToolManager.screenshots { shot = if (it.code == 0) it.data else "failed ${it.code}" }
        ControlRig.waitFor("the screenshot") { shot != null }
        // data is a file path, and File.length gives 0 for a missing file, so this catches both a
        // missing and an empty screenshot.
        assertTrue("screenshot $shot", File(shot!!).length() > 0)
    }
}
