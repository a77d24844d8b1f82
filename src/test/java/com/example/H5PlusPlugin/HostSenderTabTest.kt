package com.example.H5PlusPlugin

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.WindowManager
import com.evmenex.droidsender.SenderApplication
import com.evmenex.droidsender.SenderService
import com.evmenex.droidsender.delegate.Global
import com.pelraren.control.ControlRig
import com.pelraren.zhushou.R
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The uni-app host's copy of the sender's tab screen, opened from its manifest entry: it makes itself
 * the sender's tab (its handler the one the sender posts to), keeps the screen on, starts the UPnP
 * delegate and has the sender's service started by its action; its play button, pressed before the service runs, finds
 * the sender's settings; the service starts, and the delegate lists the stand-in projector's renderer.
 */
@RunWith(RobolectricTestRunner::class)
class HostSenderTabTest {

    @Test
    fun theHostTabStartsTheSender() {
        val app = RuntimeEnvironment.getApplication()
        ControlRig.projector().dlna()
        // the UPnP service the delegate binds as the tab starts it (BIND_AUTO_CREATE): Robolectric is given it
        val upnp = Robolectric.buildService(AndroidUpnpServiceImpl::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AndroidUpnpServiceImpl::class.java), upnp.onBind(Intent()))

        val intent = Intent(app, HomeTabActivity::class.java)
        assertEquals(HomeTabActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val tab = Robolectric.buildActivity(HomeTabActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertSame(tab.get(), SenderApplication.HomeTabActivityCtx)
        assertSame(HomeTabActivity.mainHandler, SenderApplication.HomeTabActivityHandler)
        assertEquals(R.drawable.icon, Global.RES_app_icon)
        assertTrue(tab.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertNotNull(SenderApplication.getInstance().getDMRUpnp(null).upnpInstance)
        // the play and stop keys show their words (an image button draws no text)
        assertEquals("播放", tab.get().findViewById<android.widget.Button>(R.id.playbutton).text.toString())
        assertEquals("停止", tab.get().findViewById<android.widget.Button>(R.id.stopbutton).text.toString())
        // play before the sender's service has started: its thread finds the sender's settings, which the capture's preset loaded
        tab.get().findViewById<android.view.View>(R.id.playbutton).performClick()
        ControlRig.waitFor("the play thread's encoding mode") { android.preference.PreferenceManager.getDefaultSharedPreferences(app).getInt("ENCMODE", 0) == 1 }

        // Android starts the service the tab's sender asks for by its action, as the manifest declares it
        val start = generateSequence { shadowOf(app).nextStartedService }.first { it.action == "com.evmenex.droidsender.SenderService" }
        assertEquals(SenderService::class.java.name, app.packageManager.resolveService(start, 0).serviceInfo.name)
        Robolectric.buildService(SenderService::class.java, start).create().startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(SenderService.servStarted)
        assertNotNull(SenderService._config)
        // the delegate's search lists the stand-in projector's renderer
        ControlRig.waitFor("the renderer in the list", 20000) {
            SenderApplication.getInstance().getDmrList().any { it.hostname == "Projector (stand-in)" && it.type == 2 }
        }
        upnp.onDestroy()
    }
}
