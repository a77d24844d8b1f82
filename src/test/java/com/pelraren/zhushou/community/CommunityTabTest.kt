package com.pelraren.zhushou.community

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The community tab's route: its pages load from the stand-in, and the latest page lists a post
 * stored there; the publish button (the user not banned) opens the menu, whose first entry opens
 * the moment page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommunityTabTest {
    private val users = StandInUsers()

    /**
     * Unlike the search test's helper, this one ignores visibility, so texts on pages the pager
     * keeps offscreen count too.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    @Test
    fun tabsAndTheLatestFeed() {
        val me = users.signIn("13800000501")
        // An empty title leaves the content as the only text the row shows.
        users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "", "content" to "投影仪挂在天花板上了"), me)
        users.useInApp(me)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/COMMUNITY/CommunityFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val root = page.requireView()
        root.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.community_pager)!!.currentItem = 1
        waitFor { texts(root).contains("投影仪挂在天花板上了") }
        // Counting over all pages the pager holds shows the post appears in just one row.
        assertEquals(1, texts(root).count { it == "投影仪挂在天花板上了" })

        Thread.sleep(600) // the app's guard against quick repeated taps
        root.findViewById<View>(R.id.add_icon).performClick()
        // Looked up again on each call, since the menu fragment is added asynchronously after the
        // click.
        val menu = { activity.supportFragmentManager.findFragmentByTag("PopMenu")?.view }
        waitFor { menu()?.let { texts(it).contains("发动态") } == true }
        // The menu's list comes from the frame module, so its id is taken from that module's R.
        val list = menu()!!.findViewById<androidx.recyclerview.widget.RecyclerView>(com.pelraren.frame.R.id.list)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains("发动态") }.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is com.pelraren.zhushou.community.publish.PublishDynamicFragment && it.view != null } }
    }

    /** A post sent from 推荐 while the publish page hides the community page: back on it, 最新 shows, the post first. */
    @Test
    fun publishingFromTheRecommendedPageShowsTheLatest() {
        users.useInApp(users.signIn("13800000502"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/COMMUNITY/CommunityFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val pager = page.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.community_pager)!!
        val looper = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper())
        // Advances the main looper 100 ms at a time, with a short real sleep for background work,
        // for at most 100 rounds (10 s of looper time). It returns the condition's last value, so
        // a timeout fails the assert instead of throwing.
        val until = { done: () -> Boolean -> repeat(100) { if (!done()) { looper.idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(20) } }; done() }
        // More than two pages have to exist before the tab is hidden.
        assertEquals(true, until { pager.adapter!!.itemCount > 2 })
        activity.supportFragmentManager.beginTransaction().hide(page).commitNow()
        val publish = com.pelraren.zhushou.community.publish.PublishDynamicViewModel()
        // initArticleData has to finish, shown by filesLiveData being set, before the content is
        // set and published.
        publish.initArticleData(com.pelraren.zhushou.community.publish.PublishDynamicViewModel.DYNAMIC_CONTENT)
        waitFor { publish.mViewData.filesLiveData.value != null }
        publish.updateContent("幕布装好了")
        publish.publishDynamic()
        // The finish is read from the app-wide view data rather than from the publish view model.
        waitFor { com.pelraren.frame.base.application.App.globalInstance.mViewData.publishDynamicFinishLiveData.value != null }
        // The loop-save job is stopped only after the finish value is seen.
        publish.cancelLoopSaveJob()
        activity.supportFragmentManager.beginTransaction().show(page).commitNow()
        // A ViewPager2's only child is its internal RecyclerView.
        val list = pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        // left == 0 picks the page now in place, not a neighbour laid out beside it.
        assertEquals(true, until { (0 until list.childCount).map { list.getChildAt(it) }.any { it.left == 0 && texts(it).contains("幕布装好了") } })
        assertEquals(1, pager.currentItem)
    }

    /** After a change of user the latest page's rows redraw the follow button: none on one's own post, +关注 on another's. */
    @Test
    fun latestFollowButtonsAfterAChangeOfUser() {
        val author = users.signIn("13800000503")
        users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "", "content" to "换了一块新幕布"), author)
        users.useInApp(author)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/COMMUNITY/CommunityFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val root = page.requireView()
        root.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.community_pager)!!.currentItem = 1
        // Yields the follow button's visibility in the row holding the post, or null while the
        // list or that row is not yet there.
        val follow = {
            val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_article)
            list?.let { (0 until it.childCount).map { i -> it.getChildAt(i) } }?.firstOrNull { texts(it).contains("换了一块新幕布") }
                ?.findViewById<View>(R.id.cv_follow)?.visibility
        }
        // GONE because the signed-in user wrote this post.
        waitFor { follow() == View.GONE }
        // signed out (the stored user gone, then the login flag down, as the main page does), then another user signs in
        val app = com.pelraren.frame.base.application.App.globalInstance
        app.logout()
        // The login flag is lowered only once the stored user is gone.
        waitFor { app.getUserDb() == null }
        app.updateLoginStatus(false)
        users.useInApp(users.signIn("13800000504"))
        // Another user now sees the follow button on the same row.
        waitFor { follow() == View.VISIBLE }
    }
}
