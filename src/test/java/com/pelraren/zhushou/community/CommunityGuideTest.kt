package com.pelraren.zhushou.community

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The community tab's server tabs: the guide lists its categories and the topics that have posts;
 * the new-products tab lists the stored articles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommunityGuideTest {
    private val users = StandInUsers()

    /** [waitFor] with the clock moving too: delayed work, frames and layout happen as time passes. */
    private fun settle(done: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    /**
     * Gathers the text of every TextView under v, depth first in child order; other leaf views add
     * nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun guideAndNewProductsTabs() {
        val me = users.signIn("13800000801")
        // This post is what the last tab must later list, so it is stored before the page loads.
        users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "新款投影开箱", "content" to "亮度提升明显"), me)
        users.useInApp(me)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/COMMUNITY/CommunityFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val root = page.requireView()
        val pager = root.findViewById<ViewPager2>(R.id.community_pager)
        // The tab pages come from a server reply, so the test waits for all four before selecting
        // one.
        settle { pager.adapter!!.itemCount == 4 }

        // Index 2 is the guide tab, which must show these three category names.
        pager.currentItem = 2
        settle { texts(root).containsAll(listOf("新手入门", "画面调校", "影音搭配")) }
        pager.currentItem = 3
        settle { texts(root).contains("新款投影开箱") }
        assertTrue(texts(root).contains("新品文章"))
    }
}
