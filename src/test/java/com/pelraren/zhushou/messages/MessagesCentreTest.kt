package com.pelraren.zhushou.messages

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.config.H5Url
import com.pelraren.zhushou.messages.comment.CommentFragment
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * The messages centre as the app opens it (route /MESSAGES/MessagesFragment, letters tab first):
 * the customer-service row opens the service web page; the system-messages row lists the user's
 * notifications (the welcome and a violation notice), and the notice opens the violation details
 * with the report; the tool bar's address-book button opens the address book.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MessagesCentreTest {
    private val users = StandInUsers()

    /** [waitFor] with the clock moving too (its bounded turns run what falls due): delayed work, frames and layout. */
    private fun settle(done: () -> Boolean) = waitFor { ShadowSystemClock.advanceBy(Duration.ofMillis(50)); done() }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    private fun <T : View> find(v: View, type: Class<T>): T? = when {
        type.isInstance(v) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), type) }
        else -> null
    }

    /** The row of [list] that shows [text]. */
    private fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.contains(text) } }

    private fun top(activity: AppCompatActivity): View = activity.supportFragmentManager.fragments.last { it.view != null }.requireView()

    /** Taps [v] once the app's guard against quick repeated page openings (500 ms) has passed. */
    private fun tap(v: View) {
        Thread.sleep(600)
        v.performClick()
    }

    @Test
    fun lettersServiceAndSystemMessages() {
        val author = users.signIn("13800000121")
        val reader = users.signIn("13800000122")
        val post = users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "投影仪转让", "content" to "九成新"), author)
            .get("data").asString
        users.call("POST", "baseURL/api/v1/reports", mapOf("article" to post, "content" to "涉嫌交易"), reader)
        users.useInApp(author)
        AppConfigManager.getAllConfig()
        settle { AppConfigManager.mData.imConfig != null }

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/MESSAGES/MessagesFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val letters = { page.requireView().findViewById<RecyclerView>(R.id.im_user_list) }
        settle { letters()?.let { row(it, "系统消息") != null && row(it, "服务顾问") != null } == true }

        tap(row(letters(), "服务顾问")!!)
        settle { find(top(activity), WebView::class.java)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals(AppConfigManager.mData.imConfig!!.url, shadowOf(find(top(activity), WebView::class.java)).lastLoadedUrl)
        activity.supportFragmentManager.popBackStackImmediate()

        tap(row(letters(), "系统消息")!!)
        settle { find(top(activity), RecyclerView::class.java)?.let { row(it, "违规通知") != null && row(it, "欢迎使用") != null } == true }

        tap(row(find(top(activity), RecyclerView::class.java)!!, "违规通知")!!)
        settle { top(activity).findViewById<TextView>(R.id.tv_desc)?.text == "你发布的内容有1条被举报，处理如下：" }
        assertEquals("违规详情", top(activity).findViewById<TextView>(R.id.tool_title).text.toString())
        settle { row(top(activity).findViewById(R.id.rv_container), "涉嫌交易") != null }
        activity.supportFragmentManager.popBackStackImmediate()
        activity.supportFragmentManager.popBackStackImmediate()

        tap(page.requireView().findViewById(R.id.address_book))
        settle { top(activity).findViewById<TextView>(R.id.tool_title)?.text == "通讯录" }
    }

    /** Another user's like reaches the author's likes tab, as the Mine page's 获赞 opens it (pageIndex 2): the page asks the unread count, and the tab loads then; the row opens the post. */
    @Test
    fun likesTabListsAnotherUsersLike() {
        val author = users.signIn("13800000123")
        val reader = users.signIn("13800000124")
        val post = users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "幕布开箱", "content" to "很平整"), author).get("data").asString
        users.call("POST", "baseURL/api/v1/praises", mapOf("article" to post), reader)
        users.useInApp(author)

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/MESSAGES/MessagesFragment").withInt("pageIndex", 2).navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle { page.view?.findViewById<RecyclerView>(R.id.messages_like_list)?.let { row(it, reader.nickName) != null } == true }

        tap(row(page.requireView().findViewById(R.id.messages_like_list), reader.nickName)!!)
        settle { find(top(activity), WebView::class.java)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals(H5Url.ARTICLE_DETAIL + post, shadowOf(find(top(activity), WebView::class.java)).lastLoadedUrl)
    }

    /** A walk through the tabs, 评论 → 获赞 → 关注 → 获赞 → 私信, leaves the letters list as it was. */
    @Test
    fun lettersStayAfterAWalkThroughTheTabs() {
        users.useInApp(users.signIn("13800000125"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/MESSAGES/MessagesFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val letters = { page.requireView().findViewById<RecyclerView>(R.id.im_user_list)?.let { row(it, "系统消息") != null && row(it, "服务顾问") != null } == true }
        settle(letters)
        val pager = page.requireView().findViewById<ViewPager2>(R.id.messages_pager)
        for (i in listOf(1, 2, 3, 2, 0)) {
            page.requireView().findViewById<TabLayout>(R.id.messages_tabs).getTabAt(i)!!.select()
            // the tab's page laid out in the pager's list
            settle { (pager.getChildAt(0) as RecyclerView).layoutManager!!.findViewByPosition(i) != null }
        }
        settle(letters)
    }

    /** The comments tab, empty at first, shows its list once a comment has come in and the tab is pulled to refresh. */
    @Test
    fun commentsTabShowsACommentAfterAnEmptyStart() {
        val author = users.signIn("13800000126")
        val reader = users.signIn("13800000127")
        val post = users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "幕布尺寸", "content" to "一百寸"), author).get("data").asString
        users.useInApp(author)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/MESSAGES/MessagesFragment").withInt("pageIndex", 1).navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val tab = { page.childFragmentManager.fragments.firstOrNull { it is CommentFragment }?.view }
        settle { tab()?.findViewById<View>(R.id.msg_empty_view)?.visibility == View.VISIBLE }

        users.call("POST", "baseURL/api/v1/comments", mapOf("article" to post, "content" to "多大的幕布合适"), reader)
        tab()!!.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        val list = tab()!!.findViewById<RecyclerView>(R.id.messages_comment_list)
        settle { list.adapter!!.itemCount == 1 }
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, tab()!!.findViewById<View>(R.id.msg_empty_view).visibility)
    }
}
