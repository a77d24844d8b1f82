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

}
