/*
 * Robolectric tests that deliver a push click to each of the app's push receivers and follow it
 * through MyPandoraEntryActivity to the page it names. Each test takes the intent the receiver
 * started from the application's shadow and builds the entry activity from that same intent, so
 * the push's extras decide what opens. The main looper is idled between steps so posted and
 * delayed work runs. The first test checks the address the web view loaded, and the second checks
 * the chat activity that was started and its details.
 */
package com.pelraren.jpush

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.pelraren.jpush.receiver.JPushMessageService
import com.pelraren.jpush.receiver.XiaomiMsgReceiver
import com.pelraren.im.ui.ChatActivity
import com.pelraren.zhushou.messages.StandInUsers
import com.xiaomi.mipush.sdk.MiPushMessage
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

/** A push notification the user opens reaches the app's receivers, which open the main activity on the push's target. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PushOpensTargetTest {
    @Test
    fun openedNotificationOpensItsPage() {
        Start.standIns()
        val page = System.getProperty("pelraren.server") + "/_stub/page/activity"
        // The intent copies the SDK's notification-opened delivery: its extra field is JSON whose
        // url key names the page.
        val delivery = Intent(SdkService.ACTION_NOTIFICATION_OPENED)
            .putExtra(SdkService.EXTRA_MSG_ID, "m1")
            .putExtra(SdkService.EXTRA_TITLE, "新活动")
            .putExtra(SdkService.EXTRA_EXTRA, "{\"url\":\"$page\"}")
        // create() must come before startCommand, which passes flags 0 and start id 1 to the
        // service.
        Robolectric.buildService(JPushMessageService::class.java, delivery).create().startCommand(0, 1)

        // nextStartedActivity takes the oldest intent not yet read, so this must be the first
        // activity the service started.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MyPandoraEntryActivity::class.java.name, started.component?.className)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        // Building from the started intent lets the activity read the push's extras; create() is
        // kept apart from the later lifecycle steps so the wall-clock pause falls between them.
        val controller = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, started).create()
        // the start's later steps run the app's delayed tasks at once (the push's page a second after the start), while the
        // page opener drops a page within 500 ms of the last by the wall clock: the pause stands for that second
        Thread.sleep(1000)
        val activity = controller.start().postCreate(null).resume().visible().get()
        // Two more seconds of looper time run the delayed opening of the pushed page.
        looper.idleFor(Duration.ofSeconds(2))

        val web = activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
        // Walks the view tree level by level: each level holds the children of the previous
        // level's view groups, the walk stops at an empty level, and the first WebView found is
        // used.
        val webView = generateSequence(listOf<android.view.View>(web.requireView())) { level ->
            level.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null }
        }.flatten().filterIsInstance<WebView>().first()
        // The check is by prefix, so the loaded address may carry an added query.
        val loaded = shadowOf(webView).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(page))
    }

    @Test
    fun xiaomiClickWithImExtOpensTheChat() {
        val users = StandInUsers()
        users.useInApp(users.signIn("13900000015"))
        val app = RuntimeEnvironment.getApplication()
        // The ext JSON carries conversationId u-friend and name 小明, which the ChatInfo assertions
        // below expect.
        val message = MiPushMessage().apply { extra["ext"] = "{\"conversationId\":\"u-friend\",\"name\":\"小明\"}" }
        // The click goes straight to the receiver, with the application as its context.
        XiaomiMsgReceiver().onNotificationMessageClicked(app, message)

        val started = shadowOf(app).nextStartedActivity
        assertEquals(MyPandoraEntryActivity::class.java.name, started.component?.className)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, started).setup().get()
        looper.idle()
        // The chat start is read from the entry activity's shadow, because that activity starts
        // it.
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component?.className)
        val info = chat.getSerializableExtra("im_chatInfo") as com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
        assertEquals("u-friend", info.id)
        assertEquals("小明", info.chatName)
        // The chat activity built from the same intent takes the chat name as its title.
        assertEquals("小明", Robolectric.buildActivity(ChatActivity::class.java, chat).setup().get().title)
    }
}
