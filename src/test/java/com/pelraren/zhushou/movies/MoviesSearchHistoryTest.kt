/*
 * Checks that a search word is kept in the app's history store, shown when the field is emptied,
 * and removed by clear plus confirmation. The page is opened through ARouter in a bare Robolectric
 * activity and driven through its EditText, with Enter starting the search. The test waits a
 * further second after results appear, so no late answer can replace the history page. The history
 * is read as the TextView children of history_list, and clearing goes through the alert dialog by
 * the text of its button.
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
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The search history, kept in the app's one history store (a class of its own: one app per JVM). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MoviesSearchHistoryTest {
    /**
     * The instance is never kept; only its construction is needed, before any test runs.
     */
    init { StandInUsers() }

    private fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits for the dialog under the tag to be showing, then taps the first TextView in its window
     * whose text matches; first throws when none does.
     */
    private fun tapInDialog(activity: AppCompatActivity, tag: String, text: String) {
        waitFor { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        val root = (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView
        texts(root).first { it.text.toString() == text }.performClick()
    }

    @Test
    fun searchHistoryIsStoredAndCleared() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ARouter.getInstance().build("/MOVIES/MoviesSearchWordFragment").navigation() as Fragment).commitNow()
        val keyword = activity.findViewById<EditText>(R.id.keyword)
        keyword.setText("海风")
        keyword.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitFor { (activity.findViewById<RecyclerView>(R.id.movies_grid)?.adapter?.itemCount ?: 0) > 0 }
        // The deadline is set after results appear, and the wait that follows runs until one more
        // second has passed by the wall clock.
        val settled = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > settled }   // the search's answers all in
        // Emptying the field brings the history page back; one child shows that the word was
        // stored once.
        keyword.setText("")   // an empty field goes back to the history page
        waitFor { activity.findViewById<ViewGroup>(R.id.history_list)?.childCount == 1 }
        assertEquals("海风", (activity.findViewById<ViewGroup>(R.id.history_list).getChildAt(0) as TextView).text)

        activity.findViewById<View>(R.id.clear_history).performClick()
        // The clear only takes effect once the confirmation is tapped, after which the group is
        // hidden and the list emptied.
        tapInDialog(activity, "/LAYOUT/AlertDialogFragment", "确定")
        waitFor { activity.findViewById<View>(R.id.search_history_group).visibility == View.GONE }
        assertEquals(0, activity.findViewById<ViewGroup>(R.id.history_list).childCount)
    }
}
