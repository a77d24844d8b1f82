package com.pelraren.zhushou.community

import com.pelraren.zhushou.community.hot.HotViewModel
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Two users post on the vendor stand-in; the news feed (through the hot view model) lists both, newest first. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommunityFeedTest {
    private val users = StandInUsers()

    @Test
    fun newsFeedListsStoredPostsNewestFirst() {
        val first = users.signIn("13800000201")
        val second = users.signIn("13800000202")
        users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "客厅投影墙", "content" to "白墙也够用"), first)
        Thread.sleep(5)
        users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "夜间观影", "content" to "关灯效果更好"), second)
        users.useInApp(first)

        val model = HotViewModel()
        model.queryNewTopic(0)
        waitFor { model.mViewData.newTopicLiveData.value != null }
        val titles = model.mViewData.newTopicLiveData.value!!.map { it.title }
        assertEquals(listOf("夜间观影", "客厅投影墙"), titles.filter { it == "夜间观影" || it == "客厅投影墙" })
    }
}
