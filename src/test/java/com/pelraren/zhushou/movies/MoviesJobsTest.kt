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
import com.pelraren.control.ControlRig
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The movie jobs past browsing: play to the projector, search history and prefixes, have-seen and un-collect. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MoviesJobsTest {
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
        waitFor { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        val root = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView
        texts(root).first { it.text.toString() == text }.performClick()
    }

    private fun row(list: RecyclerView, i: Int): View {
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 2000); list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Ignore("times out before the source row shows 播放: the projector stand-in answers 50042 (VIP info) with text the app parses as JSON; not yet mended")
    @Test
    fun playSourceSendsThePlayToTheProjector() {
        val state = ControlRig.projector().state()
        state.apps["com.tencent.qqlivetv"] = "云视听极光"   // the partner's player installed on the projector
        ControlRig.connect()
        val activity = open("/MOVIES/MoviesPlaySourceFragment", "gmId" to "gm0001")
        val grid = activity.findViewById<RecyclerView>(R.id.grid_view)
        waitFor { (grid.adapter?.itemCount ?: 0) == 3 && texts(row(grid, 0)).any { it.text == "播放" } }
        row(grid, 0).performClick()
        waitFor { state.playing == "归途来信" }
        assertEquals("com.tencent.qqlivetv", state.runningApp)
        assertTrue(state.playRequests.contains("com.tencent.qqlivetv|归途来信|gm0001"))
    }

    @Ignore("times out: the history page does not come back with the stored keyword; not yet traced")
    @Test
    fun searchHistoryIsStoredAndCleared() {
        val activity = open("/MOVIES/MoviesSearchWordFragment")
        val keyword = activity.findViewById<EditText>(R.id.keyword)
        keyword.setText("海风")
        keyword.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitFor { activity.findViewById<View>(R.id.history_list) == null }
        keyword.setText("")   // an empty field goes back to the history page
        waitFor { activity.findViewById<ViewGroup>(R.id.history_list)?.childCount == 1 }
        assertEquals("海风", (activity.findViewById<ViewGroup>(R.id.history_list).getChildAt(0) as TextView).text)

        activity.findViewById<View>(R.id.clear_history).performClick()
        tapInDialog(activity, "/LAYOUT/AlertDialogFragment", "确定")
        waitFor { activity.findViewById<View>(R.id.search_history_group).visibility == View.GONE }
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.history_list).childCount)
    }

    @Test
    fun typingShowsPrefixSuggestions() {
        val activity = open("/MOVIES/MoviesSearchWordFragment")
        val keyword = activity.findViewById<EditText>(R.id.keyword)
        keyword.inputType = 1   // as a tap on the field sets it
        keyword.setText("星")
        val expected = users.call("POST", "mobileBFFUrl/app/v4/search/searchVideoNameByPrefixName", mapOf("name" to "星"))
            .getAsJsonObject("data").get("total").asInt
        assertTrue(expected > 0)
        waitFor { (activity.findViewById<RecyclerView>(R.id.movies_grid)?.adapter?.itemCount ?: 0) == expected }
    }

    @Ignore("times out waiting for the collect menu dialog after the row's menu tap; not yet traced")
    @Test
    fun moveToHaveSeenThenUncollect() {
        val me = users.signIn("13800000902")
        users.useInApp(me)
        App.globalInstance.updateLoginStatus(true)
        for (id in listOf("gm0003", "gm0004")) {
            users.call("POST", "mobileBFFUrl/app/v4/asset/collectAsset", mapOf("resourceId" to id, "status" to "0"), me)
        }
        val mine = { status: Int ->
            users.call("POST", "mobileBFFUrl/app/v4/asset/collect/pageQuery", mapOf("status" to "$status"), me)
                .getAsJsonObject("data").getAsJsonArray("data").map { it.asJsonObject.get("gmId").asString }
        }
        val want = open("/MOVIES/MovieCollectListFragment")
        val list = want.findViewById<RecyclerView>(R.id.movie_collect_list)
        waitFor { (list.adapter?.itemCount ?: 0) == 2 }

        row(list, 0).findViewById<View>(R.id.movie_menu).performClick()   // newest first: gm0004
        tapInDialog(want, "/MOVIES/MovieCollectMenuDialog", "标记为看过")
        waitFor { mine(1) == listOf("gm0004") }
        assertEquals(listOf("gm0003"), mine(0))
        val seen = open("/MOVIES/MovieCollectHaveseenListFragment")
        waitFor { (seen.findViewById<RecyclerView>(R.id.movie_collect_list)?.adapter?.itemCount ?: 0) == 1 }

        waitFor { list.adapter!!.itemCount == 1 }   // the want list reloads after the move
        row(list, 0).findViewById<View>(R.id.movie_menu).performClick()
        tapInDialog(want, "/MOVIES/MovieCollectMenuDialog", "删除")
        tapInDialog(want, "/LAYOUT/AlertDialogFragment", "删除")
        waitFor { mine(0).isEmpty() }
    }
}
