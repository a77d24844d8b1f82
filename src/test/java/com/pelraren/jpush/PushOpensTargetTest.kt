package com.pelraren.jpush

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.pelraren.jpush.receiver.JPushMessageService
import com.pelraren.layout.zhushou.WebFragment
import com.pelraren.superapp.app.MyPandoraEntryActivity
import com.pelraren.zhushou.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import cn.jpush.android.service.JPushMessageService as SdkService

/** A push notification the user opens reaches the app's JPush service, which opens the main activity on the push's url. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushOpensTargetTest {
    @Test
    fun openedNotificationOpensItsPage() {
        Start.standIns()
        val page = System.getProperty("pelraren.server") + "/_stub/page/activity"
        val delivery = Intent(SdkService.ACTION_NOTIFICATION_OPENED)
            .putExtra(SdkService.EXTRA_MSG_ID, "m1")
            .putExtra(SdkService.EXTRA_TITLE, "新活动")
            .putExtra(SdkService.EXTRA_EXTRA, "{\"url\":\"$page\"}")
        Robolectric.buildService(JPushMessageService::class.java, delivery).create().startCommand(0, 1)

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MyPandoraEntryActivity::class.java.name, started.component?.className)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, started).setup().get()
        looper.idleFor(Duration.ofSeconds(2))

        val web = activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
        val webView = generateSequence(listOf<android.view.View>(web.requireView())) { level ->
            level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<WebView>().first()
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(page))
    }
}
