/*
 * Builds the edit page through ARouter with a tag, title, old value and length limit, shows it
 * over the main page, types new text and taps the toolbar's sure button. The listener gets back
 * the tag the page was opened with together with the field's current text, and the page is removed
 * afterwards.
 */
package com.pelraren.layout.zhushou

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.superapp.app.MyPandoraEntryActivity
import com.pelraren.zhushou.layout.R
import com.pelraren.zhushou.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** /LAYOUT/EditValueFragment opened as the settings open it: sure returns the typed text with the caller's tag and closes the page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class EditValueRouteTest {
    @Test
    fun sureReturnsTypedText() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, Intent()).setup().get()
        looper.idle()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        // Each sure click adds one tag and value pair, and the test expects exactly one.
        val got = mutableListOf<Pair<Int, String>>()
        Thread.sleep(600) // page opens within 500 ms (wall clock) of the last one are dropped
        // navigation() returns the fragment instance; setListener's result is used as that same
        // page below.
        val page = (ARouter.getInstance().build("/LAYOUT/EditValueFragment").withInt("tag", 7)
            .withString("title", "昵称").withString("value", "旧名字").withInt("maxLength", 20)
            .navigation() as EditValueFragment).setListener(object : EditValueFragment.EditValueListener {
                override fun onSureClicked(tag: Int, value: String) { got += tag to value }
            })
        // The page goes into android.R.id.content with its route as the tag.
        main.showPageFragment(page, android.R.id.content, "/LAYOUT/EditValueFragment")
        looper.idle()

        // The title argument shows in the toolbar and the value argument fills the input.
        assertEquals("昵称", page.requireView().findViewById<TextView>(R.id.tool_title).text.toString())
        val input = page.requireView().findViewById<EditText>(R.id.input_value)
        assertEquals("旧名字", input.text.toString())
        input.setText("新名字")
        page.requireView().findViewById<TextView>(R.id.tool_sure).performClick()
        looper.idle()
        // The tag 7 from the arguments comes back unchanged with the edited text.
        assertEquals(listOf(7 to "新名字"), got)
        assertFalse(page.isAdded)
    }
}
