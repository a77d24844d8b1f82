package com.evmenex.mirror

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Looper
import com.evmenex.mirror.gimicast.MirrorConfig
import com.evmenex.mirror.gimicast.PelrarenMirrorPermissionHandler
import com.evmenex.mirror.gimicast.PelrarenMirrorView
import com.pelraren.Mirrorscreen.MediaProjection.negotiation.CastConfigHelper
import com.pelraren.Mirrorscreen.MediaProjection.service.MediaProjectionService
import com.pelraren.Mirrorscreen.constant.Constant
import com.pelraren.Mirrorscreen.entity.CastFPS
import com.pelraren.Mirrorscreen.entity.CastResolution
import com.pelraren.control.ControlRig
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.superapp.app.MyPandoraEntryActivity
import com.pelraren.zhushou.devices.tool.ToolsManager
import com.pelraren.stub.projector.MirrorReceiver
import com.pelraren.zhushou.messages.StandInUsers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Mirroring opened as the mirror tool opens it (ToolManager.initMirror / openMirror on the main activity):
 * the phone pings the projector, negotiates (its ClientConfig out, the projector's 720p/30 fps/audio
 * ServerConfig saved), binds the projection service and asks for the screen-capture permission; a
 * command the projector sends on the channel ("videoSize:540 ") is acknowledged and saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMMKV::class], instrumentedPackages = ["com.tencent.mmkv"])
class MirrorStartTest {

    @Test
    fun mirroringNegotiatesWithTheProjector() {
        val app = RuntimeEnvironment.getApplication()
        // a signed-out app's Devices page lets the projector go: the user is signed in
        val users = StandInUsers()
        users.useInApp(users.signIn("13800007170"))
        val receiver = ControlRig.projector().mirror()
        ControlRig.connect()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Android creates and binds the service the manifest declares; Robolectric is told the binder
        val service = Robolectric.buildService(MediaProjectionService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaProjectionService::class.java), service.onBind(Intent()))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, Intent()).setup().get()
        ToolManager.initMirror(activity) {}
        val view = object : PelrarenMirrorView {
            override fun showPermanentRejectedDialog(handler: PelrarenMirrorPermissionHandler) {}
            override fun requestNormalPelrarenAudioRecordPermission(handler: PelrarenMirrorPermissionHandler) {}
        }
        ToolManager.openMirror(view, MirrorConfig("3.3.0", null)) {}

        ControlRig.waitFor("the negotiation", 10000) { receiver.clientConfig() != null }
        assertEquals("Android", receiver.clientConfig()!!.get("osType").asString)
        val capture = (app.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager).createScreenCaptureIntent()
        ControlRig.waitFor("the screen-capture request", 10000) {
            shadowOf(activity).peekNextStartedActivityForResult()?.intent?.filterEquals(capture) == true
        }
        assertEquals(120, shadowOf(activity).nextStartedActivityForResult.requestCode)
        assertEquals(CastResolution.RESOLUTION_1280_720, CastConfigHelper.getResolution())
        assertEquals(CastFPS.FPS30, CastConfigHelper.getFPS())
        assertEquals(MirrorReceiver.AUDIO_PORT, CastConfigHelper.getAudioServerPort())

        receiver.command("videoSize:540 ")
        ControlRig.waitFor("the phone's OK") { receiver.acks() == 1 }
        // the phone stores the setting, then saves it for the cast on the channel's thread
        ControlRig.waitFor("the saved resolution") { CastConfigHelper.getResolution() == CastResolution.RESOLUTION_960_540 }
        assertEquals(Constant.GenQuality, app.getSharedPreferences("MirrorConfig", Context.MODE_PRIVATE).getInt("MirrorResolv", -1))
    }

    @Test
    fun mirroringOnANewerScreenAppWaitsForItsFeatureList() {
        val app = RuntimeEnvironment.getApplication()
        val users = StandInUsers()
        users.useInApp(users.signIn("13800007171"))
        val receiver = ControlRig.projector().mirror()
        ControlRig.connect()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val service = Robolectric.buildService(MediaProjectionService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, MediaProjectionService::class.java), service.onBind(Intent()))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, Intent()).setup().get()
        ToolManager.initMirror(activity) {}
        // the projector's screen app reads the feature list, which its feature states don't carry yet
        GMDeviceProxyFactory.createDeviceProxy().saveDeviceApp(DeviceApp().apply {
            appList = listOf(DeviceApp.Appitem("com.pelraren.wirelessscreen", appVersioncode = "3.3.0"))
        })
        App.globalInstance.mViewData.mirrorFeatures.value = null   // as the device page posts it
        val sessions = receiver.controlConnections()

        // the device page's mirror button
        ToolsManager.openMirror(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(sessions, receiver.controlConnections())
        // the list comes: the mirroring starts with it
        App.globalInstance.mViewData.mirrorFeatures.value = """[{"key":"AUDIO","isSupport":true,"desc":""}]"""
        ControlRig.waitFor("the negotiation", 10000) { receiver.controlConnections() == sessions + 1 }
    }
}
