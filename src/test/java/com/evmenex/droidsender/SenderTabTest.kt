package com.evmenex.droidsender

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import com.evmenex.droidsender.delegate.Global
import com.pelraren.control.ControlRig
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The DLNA sender's tab screen opened as the manifest declares it: it has its service started, the
 * service loads the sender's settings and starts the UPnP delegate, the application lists the
 * projector's renderer and takes it back as the current one (the last renderer in the settings); a
 * local video pushed through the delegate is served by the sender's file server and plays on the
 * renderer. The receiver drops an exit broadcast that carries another run's access id; with this
 * run's, it closes the screen and stops the delegate. Leaving the screen with back stops the delegate
 * and the service too.
 */
@RunWith(RobolectricTestRunner::class)
class SenderTabTest {

    @Test
    fun theTabListsTheRendererAndPushesALocalVideo() {
        val app = RuntimeEnvironment.getApplication()
        val renderer = ControlRig.projector().dlna()
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("LASTDEVICE", "Projector (stand-in)").commit()

        val tab = Robolectric.buildActivity(HomeTabActivity::class.java, Intent(app, HomeTabActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Android starts the service the tab asks for by its action, as the manifest declares it
        val start = shadowOf(app).nextStartedService
        assertEquals(SenderService::class.java.name, app.packageManager.resolveService(start, 0).serviceInfo.name)
        // the UPnP service the delegate binds is created by that bind (BIND_AUTO_CREATE): Robolectric is
        // given it then, and the bind and connection run at once
        val upnp = Robolectric.buildService(AndroidUpnpServiceImpl::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AndroidUpnpServiceImpl::class.java), upnp.onBind(Intent()))
        Robolectric.buildService(SenderService::class.java, start).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()

        val sender = SenderApplication.getInstance()
        val delegate = sender.getDMRUpnp(null)
        ControlRig.waitFor("the renderer in the list", 20000) { sender.currDMRname == "Projector (stand-in)" }
        assertTrue(sender.dmrList.any { it.hostname == "Projector (stand-in)" && it.type == 2 })

        val video = File(app.cacheDir, "trip.mp4").apply { writeBytes(ByteArray(40_000) { (it % 251).toByte() }) }
        delegate.Play(Global().DirentObj(3, 2, video.name, video.path, video.length(), false, 0, "", null), "")
        ControlRig.waitFor("playing", 10000) { renderer.transportState() == "PLAYING" && Global.play_State == 2 }
        assertTrue(renderer.uri(), renderer.uri().endsWith(":56789/trip.mp4"))
        assertEquals(video.length(), renderer.bytesFetched())

        app.sendBroadcast(Intent(SenderReceiver.EXIT_ACTION).putExtra("accessid", "another run"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(!tab.get().isFinishing && SenderService.servStarted)
        app.sendBroadcast(Intent(SenderReceiver.EXIT_ACTION).putExtra("accessid", SenderService._update.ID))
        ControlRig.waitFor("the tab closed and the delegate stopped", 10000) {
            tab.get().isFinishing && delegate.upnpInstance == null && !SenderService.servStarted
        }
        upnp.onDestroy()
    }

    @Test
    fun leavingTheTabStopsTheDelegateAndTheService() {
        // the sender opens afresh, whether or not the other case has made it exit
        SenderService.serviceExiting = false
        HomeTabActivity.activityRunning = true
        val app = RuntimeEnvironment.getApplication()
        ControlRig.projector().dlna()

        val tab = Robolectric.buildActivity(HomeTabActivity::class.java, Intent(app, HomeTabActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val start = shadowOf(app).nextStartedService
        val upnp = Robolectric.buildService(AndroidUpnpServiceImpl::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AndroidUpnpServiceImpl::class.java), upnp.onBind(Intent()))
        Robolectric.buildService(SenderService::class.java, start).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        val delegate = SenderApplication.getInstance().getDMRUpnp(null)
        ControlRig.waitFor("the delegate started", 10000) { delegate.upnpInstance != null && SenderService.servStarted }

        // the user leaves the tab with back: the sender's teardown runs and lets the tab go
        tab.pause().stop().destroy()
        ControlRig.waitFor("the delegate and the service stopped", 10000) {
            delegate.upnpInstance == null && !SenderService.servStarted
        }
        assertNull(SenderApplication.HomeTabActivityCtx)
        upnp.onDestroy()
        SenderService.serviceExiting = false
        HomeTabActivity.activityRunning = true
    }
}
