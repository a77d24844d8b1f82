/*
 * Opens the authorise page with a key that the signed-in user requested, accepts the consent
 * dialog and taps the authorise button. It then checks, through the server's oauth query, which
 * openId confirmed the key. The first test runs authorise twice with the same key: the second
 * attempt shows a failure toast, and the openId stored by the first attempt stays. The second test
 * re-creates the activity after consent and confirms the key from the restored fragment.
 */
package com.pelraren.zhushou.mine

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.mine.auth.AuthFragment
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The account's authorise page (route /MINE/MineAuthFragment, which an account link with a code
 * opens): after the consent dialog, the signed-in user confirms the key another device asked for;
 * the same key is refused the second time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AuthTest {
    /**
     * Creating this runs Start.standIns() and fixes the server base used by every call.
     */
    private val users = StandInUsers()

    /**
     * Each call adds a new page for the key to android.R.id.content of the same activity.
     */
    private fun authorise(activity: AppCompatActivity, key: String) {
        val page = ARouter.getInstance().build("/MINE/MineAuthFragment").withString("code", key).navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the consent dialog opens after 600 ms
        // The safe call means a missing agree view is skipped rather than failing the test.
        activity.findViewById<View>(com.pelraren.zhushou.splash.R.id.agree)?.performClick()
        // The button starts disabled, so the tap waits until it is enabled.
        waitFor { page.requireView().findViewById<View>(R.id.auth_btn).isEnabled }
        page.requireView().findViewById<View>(R.id.auth_btn).performClick()
    }

    @Test
    fun confirmsAKeyOnceOnly() {
        val me = users.signIn("13800000901")
        users.useInApp(me)
        // The key is requested with my token headers, then handed to the page as its code
        // argument.
        val key = users.call("POST", "mobileBFFUrl/app/v4/oauth/getOauthKey", mapOf("targetSource" to "1"), me)
            .getAsJsonObject("data").get("key").asString
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        authorise(activity, key)
        // Until the key is confirmed, the query's openId is absent or JSON null, which takeIf maps
        // to null so the wait keeps polling.
        waitFor { users.call("GET", "_stub/oauth?key=$key").get("openId")?.takeIf { !it.isJsonNull }?.asString == me.openId }

        authorise(activity, key)
        // Reusing a key that is already confirmed ends in this failure toast.
        waitFor { ShadowToast.getTextOfLatestToast() == "授权登录失败" }
        // The refused second attempt leaves the first confirmer's openId in place.
        assertEquals(me.openId, users.call("GET", "_stub/oauth?key=$key").get("openId").asString)
    }

    /** The screen turned (the activity made again from its saved state) before the tap: the page made again still confirms the key. */
    @Test
    fun confirmsAKeyAfterTheScreenTurns() {
        val me = users.signIn("13800000902")
        users.useInApp(me)
        val key = users.call("POST", "mobileBFFUrl/app/v4/oauth/getOauthKey", mapOf("targetSource" to "1"), me)
            .getAsJsonObject("data").get("key").asString
        // The controller is kept so that recreate() can be called on it later.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val page = ARouter.getInstance().build("/MINE/MineAuthFragment").withString("code", key).navigation() as Fragment
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700)) // the consent dialog opens after 600 ms
        controller.get().findViewById<View>(com.pelraren.zhushou.splash.R.id.agree)?.performClick()

        // recreate() destroys the activity and builds it again from saved state, so the earlier
        // page reference no longer points to the page on screen.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        // The fragment manager restores the page itself; single() asserts exactly one AuthFragment
        // came back.
        val again = controller.get().supportFragmentManager.fragments.filterIsInstance<AuthFragment>().single()
        waitFor { again.requireView().findViewById<View>(R.id.auth_btn).isEnabled }
        again.requireView().findViewById<View>(R.id.auth_btn).performClick()
        waitFor { users.call("GET", "_stub/oauth?key=$key").get("openId")?.takeIf { !it.isJsonNull }?.asString == me.openId }
    }
}
