/*
 * Checks MineFragment's header in the signed-out and signed-in states, and its row of social
 * counts. open() builds a fresh activity hosting a new MineFragment each time, so every check sees
 * the state that was set just before it. The signed-in test has a second user follow this one
 * before useInApp, then waits for a fans count of 1 and follows the fans cell to a WebView. The
 * collections test collects one resource first, then waits for the count to read 1.
 */
package com.pelraren.zhushou.mine

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The mine page signed out (no name, social counts hidden) and signed in (the user's name, and the
 * fan another user's follow gave); the fans row opens the fans list, a web page, for this user;
 * the collections row counts the user's collected titles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MinePageTest {
    private val users = StandInUsers()

    /**
     * This waits for the nickname view to exist; its text may still be empty and fill in later.
     */
    private fun open(): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        waitFor { activity.findViewById<View>(R.id.mine_user_nick) != null }
        return activity
    }

    @Test
    fun signedOutThenSignedIn() {
        // This forces signed-out status, so the first page shows no name and hides the social row.
        App.globalInstance.updateLoginStatus(false)
        val out = open()
        assertEquals("", out.findViewById<TextView>(R.id.mine_user_nick).text.toString())
        assertEquals(View.GONE, out.findViewById<View>(R.id.user_social_list).visibility)

        val me = users.signIn("13800000301")
        // The follower signs in here only to send the follow; it uses this user's uid as the
        // target.
        users.call("POST", "baseURL/api/v2/users/follow?target=${me.uid}", user = users.signIn("13800000302"))
        users.useInApp(me)
        val inside = open()
        val nick = inside.findViewById<TextView>(R.id.mine_user_nick)
        // The name arrives asynchronously after useInApp.
        waitFor { nick.text.isNotEmpty() }
        // The expected name comes from the username field in the sign-in response, not from
        // nickName, and the actual text is printed on failure.
        assertTrue(nick.text.toString(), nick.text.toString() == me.login.getAsJsonObject("user").get("username").asString)
        assertEquals(View.VISIBLE, inside.findViewById<View>(R.id.user_social_list).visibility)
        val social = inside.findViewById<android.view.ViewGroup>(R.id.user_social_list)
        // Counts are compared as displayed strings.
        waitFor { count(social, "粉丝") == "1" }

        Thread.sleep(600) // the app's guard against quick repeated page openings
        cell(social, "粉丝")!!.performClick()
        // The search covers the whole window's view tree, not only MineFragment's view.
        val web = { inside.window.decorView.let { d -> webViews(d) }.firstOrNull()?.let { shadowOf(it).lastLoadedUrl } }
        waitFor { web() != null }
        // The ampersand after the uid stops a longer uid from matching, and the rest of the query
        // is left unchecked.
        assertTrue(web(), web()!!.contains("userCenter/followFans?type=fans&id=${me.uid}&"))
    }

    @Test
    fun collectCountShowsTheUsersCollections() {
        val me = users.signIn("13800000303")
        // This collects one resource as this user before the app switches to them, so the
        // collections cell should read 1.
        users.call("POST", "mobileBFFUrl/app/v4/asset/collectAsset", mapOf("resourceId" to "gm0021", "status" to "0"), me)
        users.useInApp(me)
        val social = open().findViewById<android.view.ViewGroup>(R.id.user_social_list)
        waitFor { count(social, "收藏") == "1" }
    }

    /** The social row's cell titled [title] (获赞, 关注, 粉丝, 收藏), and the number it shows. */
    private fun cell(social: android.view.ViewGroup, title: String): View? =
        (0 until social.childCount).map { social.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.social_title)?.text == title }

    /**
     * This returns null while the cell or its number view is missing, so waitFor keeps polling.
     */
    private fun count(social: android.view.ViewGroup, title: String) = cell(social, title)?.findViewById<TextView>(R.id.social_number)?.text?.toString()

    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> listOf()
    }
}
