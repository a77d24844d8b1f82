/*
 * Covers the movie search and collection flows past browsing, each test opening an ARouter route
 * in a bare Robolectric activity. A search word that matches nothing brings up SearchEmptyFragment
 * with recommendations, and typing a prefix shows as many suggestions as the server reports. A
 * collected title is moved to have-seen and another is then deleted, both through the row menu
 * dialog. The helpers open, texts, tapInDialog and row turn a route, a view tree, a dialog tag and
 * a list position into views the tests can tap.
 */
package com.pelraren.zhushou.movies

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.movies.search.empty.SearchEmptyFragment
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The movie jobs past browsing: prefixes and the empty result of a search, have-seen and un-collect. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MoviesJobsTest {
    /**
     * Signs users in, makes them the app's user and sends server calls on their behalf.
     */
    private val users = StandInUsers()

    private fun open(path: String, vararg args: Pair<String, String>): AppCompatActivity {
        val card = ARouter.getInstance().build(path)
        args.forEach { card.withString(it.first, it.second) }
        val fragment = card.navigation() as Fragment
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the view showing [text] in the dialog fragment shown under [tag]. */
    private fun tapInDialog(activity: AppCompatActivity, tag: String, text: String) {
        // Waits until the dialog fragment under the tag exists and its dialog is showing; the
        // texts are then collected from the dialog window's decor view, not from the activity.
        waitFor { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        val root = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView
        // first throws when no text in the dialog matches, so a missing menu entry fails here.
        texts(root).first { it.text.toString() == text }.performClick()
    }

    private fun row(list: RecyclerView, i: Int): View {
        // Measuring and laying out by hand binds the holder for position i without a window; this
        // is repeated on each check until that holder exists.
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 2000); list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun aWordMatchingNothingShowsTheEmptyPage() {
        users.useInApp(users.signIn("13800000903"))   // recommendations are asked for a signed-in user
        val activity = open("/MOVIES/MoviesSearchWordFragment")
        val keyword = activity.findViewById<EditText>(R.id.keyword)
        keyword.setText("无此片名")
        // Only the key down of Enter is sent; it is the event that starts the search.
        keyword.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // Waits for the empty page to be resumed, not just added, before its recommendation list
        // is read.
        waitFor { activity.supportFragmentManager.fragments.any { it is SearchEmptyFragment && it.isResumed } }
        val recs = activity.supportFragmentManager.fragments.first { it is SearchEmptyFragment }.requireView().findViewById<RecyclerView>(R.id.rv_recommend)
        waitFor { (recs.adapter?.itemCount ?: 0) > 0 }   // what the stand-in recommends instead
    }

    @Test
    fun moveToHaveSeenThenUncollect() {
        val me = users.signIn("13800000902")
        users.useInApp(me)
        // The collection pages are only tested after the app's login status has been set to signed
        // in.
        App.globalInstance.updateLoginStatus(true)
        for (id in listOf("gm0003", "gm0004")) {
            // Status 0 puts both titles in the want list; gm0004, collected last, comes first in
            // the list.
            users.call("POST", "mobileBFFUrl/app/v4/asset/collectAsset", mapOf("resourceId" to id, "status" to "0"), me)
        }
        // Returns the gmIds the server holds for the user under one status: 0 for the want list, 1
        // for have-seen.
        val mine = { status: Int ->
            users.call("POST", "mobileBFFUrl/app/v4/asset/collect/pageQuery", mapOf("status" to "$status"), me)
                .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject.get("gmId").asString }
        }
        val want = open("/MOVIES/MovieCollectListFragment")
        val list = want.findViewById<RecyclerView>(R.id.movie_collect_list)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }

        row(list, 0).findViewById<View>(R.id.movie_menu).performClick()   // newest first: gm0004
        tapInDialog(want, "/MOVIES/MovieCollectMenuDialog", "看过")
        waitFor { mine(1) == listOf("gm0004") }
        assertEquals(listOf("gm0003"), mine(0))
        val seen = open("/MOVIES/MovieCollectHaveseenListFragment")
        waitFor { (seen.findViewById<RecyclerView>(R.id.movie_collect_list)?.adapter?.itemCount ?: 0) == 1 }

        // The want list must shrink to the one title left before its menu is opened again.
        waitFor { list.adapter!!.itemCount == 1 }   // the want list reloads after the move
        Thread.sleep(600)   // the app drops a second dialog opened within 500 ms of the last
        row(list, 0).findViewById<View>(R.id.movie_menu).performClick()
        Thread.sleep(600)   // the confirmation is a second dialog
        tapInDialog(want, "/MOVIES/MovieCollectMenuDialog", "删除")
        // Both steps are needed: the menu's 删除 opens the confirmation dialog, and only that
        // dialog's 删除 removes the title on the server.
        tapInDialog(want, "/LAYOUT/AlertDialogFragment", "删除")
        waitFor { mine(0).isEmpty() }
    }

    @Test
    fun typingShowsPrefixSuggestions() {
        val activity = open("/MOVIES/MoviesSearchWordFragment")
        val keyword = activity.findViewById<EditText>(R.id.keyword)
        // 1 is InputType.TYPE_CLASS_TEXT.
        keyword.inputType = 1   // as a tap on the field sets it
        keyword.setText("星")
        // The expected count comes from the server for the same prefix, so the test follows
        // whatever titles the server holds.
        val expected = users.call("POST", "mobileBFFUrl/app/v4/search/searchVideoNameByPrefixName", mapOf("name" to "星"))
            .getAsJsonObject("data").get("total").asInt
        assertTrue(expected > 0)
        waitFor { (activity.findViewById<RecyclerView>(R.id.movies_grid)?.adapter?.itemCount ?: 0) == expected }
    }
}
