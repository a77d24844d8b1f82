/*
 * Checks that tapping a play source sends a play command to the projector held by ControlRig. The
 * test marks the partner's player as installed, connects, opens the play source page for one title
 * and waits for three sources. It then taps the first source and checks the projector's state: the
 * title playing, the app running and the logged request. The helpers open, texts and row are the
 * same route, view tree and list position helpers as in the other movie tests.
 */
package com.pelraren.zhushou.movies

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.control.ControlRig
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A play source sends the play command to the projector stand-in (a class of its own: one connection per JVM). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MoviesPlayTest {
    /**
     * Builds the routed fragment with string arguments and adds it over a new activity's content
     * with commitNow, so its view exists on return.
     */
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

    private fun row(list: RecyclerView, i: Int): View {
        waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 2000); list.findViewHolderForAdapterPosition(i) != null }
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun playSourceSendsThePlayToTheProjector() {
        // state is the projector's live state object; the same instance is read again after the
        // tap to see the command's effects.
        val state = ControlRig.projector().state()
        state.apps["com.tencent.qqlivetv"] = "云视听极光"   // the partner's player installed on the projector
        // Connects only after the installed app is set, so that app is in the state from the
        // start.
        ControlRig.connect()
        val activity = open("/MOVIES/MoviesPlaySourceFragment", "gmId" to "gm0001")
        val grid = activity.findViewById<RecyclerView>(R.id.grid_view)
        // The wait needs both three sources and the first row labelled 播放, the label the installed
        // partner's source carries.
        waitFor { (grid.adapter?.itemCount ?: 0) == 3 && texts(row(grid, 0)).any { it.text == "播放" } }
        assertTrue(texts(row(grid, 2)).any { it.text == "CIBN酷喵" })   // each source named by its own partner
        // The first source belongs to the installed player, so tapping it sends the play command.
        row(grid, 0).performClick()
        waitFor { state.playing == "归途来信" }
        assertEquals("com.tencent.qqlivetv", state.runningApp)
        // The request is logged as package, title and gmId joined by '|'.
        assertTrue(state.playRequests.contains("com.tencent.qqlivetv|归途来信|gm0001"))
    }
}
