package com.pelraren.zhushou.community

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The community search page (its route): hot topics shown, a search finds stored posts by title, a miss shows the empty state. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommunitySearchTest {
    private val users = StandInUsers()

    /**
     * Walks the tree depth first. A view that is not VISIBLE, INVISIBLE included, drops its whole
     * subtree, so text left inside a gone result list or empty view is never counted.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> listOf()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /**
     * Only an ACTION_DOWN of Enter is dispatched, with no ACTION_UP after it, so the search here
     * starts from the key-down event alone.
     */
    private fun search(root: View, word: String) {
        val et = root.findViewById<EditText>(R.id.search_et)
        et.setText(word)
        et.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun findsStoredPostsByTitle() {
        val me = users.signIn("13800000701")
        users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "抗光幕布选购心得", "content" to "客厅白天也能看"), me)
        // This post has the search word only in its content, so the later assertFalse shows that
        // matching goes by title.
        users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "吊装支架", "content" to "幕布另说"), me)
        users.useInApp(me)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/COMMUNITY/SearchFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val root = page.requireView()
        // The hot topics showing marks the page as loaded before anything is typed.
        waitFor { texts(root).contains("#观影时刻") }

        search(root, "幕布")
        // Both conditions are needed: the list can turn visible before the matching title is bound
        // into it.
        waitFor { root.findViewById<View>(R.id.search_list).visibility == View.VISIBLE && texts(root).contains("抗光幕布选购心得") }
        assertFalse(texts(root).contains("吊装支架"))
        // A result row also shows its author's nickname.
        assertTrue(texts(root).contains(me.nickName))

        search(root, "没有这个词")
        // A word no post holds brings up the empty view and hides the list.
        waitFor { root.findViewById<View>(R.id.search_empty).visibility == View.VISIBLE }
        assertEquals(View.GONE, root.findViewById<View>(R.id.search_list).visibility)
    }

    @Test
    fun theKeyboardsSearchButtonSearches() {
        users.useInApp(users.signIn("13900065001"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/COMMUNITY/SearchFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val et = page.requireView().findViewById<EditText>(R.id.search_et)
        et.setText("没有这个词")
        // Fires the keyboard's search action on the field, a different path from the Enter key
        // used above.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { page.requireView().findViewById<View>(R.id.search_empty).visibility == View.VISIBLE }
    }
}
