/*
 * Starts the app's entry activity with Robolectric and checks the tab bar and pager that
 * MainFragment builds, then the back-press chain from an opened page to leaving the app. Each test
 * first moves the main looper's clock forward, then sets up the activity and idles the looper so
 * MainFragment is attached and its views are laid out before any lookup. The first test reads the
 * tab titles in order, checks the starting page and then switches pages with a tap. The second
 * test opens a routed page on the back stack, pops it with back, and then presses back twice,
 * which shows a toast and finishes the activity.
 */
package com.pelraren.zhushou.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelraren.superapp.app.MyPandoraEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.frame.base.ext.fragment.showPageFragment
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The main activity holds MainFragment: five tabs in their order, devices active; a tap switches the page. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainTabsTest {
    @Test
    fun mainActivityShowsFiveTabsAndSwitches() {
        // page navigation ignores a call within 500 ms of the last one, the clock starts at 100 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // setup() runs create, start and resume; the idle on the next line then runs the work
        // those steps posted.
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, Intent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if there is no MainFragment or more than one.
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        val tabs = main.requireView().findViewById<RecyclerView>(R.id.main_tab_list)
        val pager = main.requireView().findViewById<ViewPager2>(R.id.main_view_pager)

        // Only rows laid out on screen are children of the list, so the check on five titles needs
        // all five rows visible, and each page index constant doubles as a child position.
        val rows = (0 until tabs.childCount).map { tabs.getChildAt(it) }
        assertEquals(listOf("社区", "影视", "设备", "商城", "我的"), rows.map { it.findViewById<TextView>(R.id.tab_title).text.toString() })
        // The pager starts on the devices page, not on index 0.
        assertEquals(DEVICES_FRAGMENT_PAGE_INDEX, pager.currentItem)
        assertEquals(View.VISIBLE, rows[DEVICES_FRAGMENT_PAGE_INDEX].findViewById<View>(R.id.tab_large_icon).visibility)

        // The click goes through the row's listener, and the idle runs the page change it posts.
        rows[MOVIES_FRAGMENT_PAGE_INDEX].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MOVIES_FRAGMENT_PAGE_INDEX, pager.currentItem)
    }

    @Test
    fun backClosesThePageThenAsksTwiceBeforeLeaving() {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(1))
        val activity = Robolectric.buildActivity(MyPandoraEntryActivity::class.java, Intent()).setup().get()
        looper.idle()
        val main = activity.supportFragmentManager.fragments.filterIsInstance<MainFragment>().single()
        Thread.sleep(600) // page opens within 500 ms (wall clock) of the last one are dropped
        // The cast fails if the route resolves to anything but a Fragment.
        val page = ARouter.getInstance().build("/LAYOUT/EditValueFragment").withString("title", "昵称").navigation() as androidx.fragment.app.Fragment
        main.showPageFragment(page, android.R.id.content, "/LAYOUT/EditValueFragment")
        looper.idle()
        // showPageFragment put the page on the back stack, so there is one entry.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)

        // With a page open, the first back only pops it; it does not start the exit prompt.
        activity.onBackPressed()
        looper.idle()
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)
        assertFalse(page.isAdded)

        // With the back stack empty, this back press shows a prompt and does not finish the
        // activity.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed() // within 2 s (wall clock) of the first
        assertTrue(activity.isFinishing)
        // The toast is posted, so the looper must run before its text can be read.
        looper.idle()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
    }
}
