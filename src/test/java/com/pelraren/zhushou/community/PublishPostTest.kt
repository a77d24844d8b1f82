package com.pelraren.zhushou.community

import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.community.hot.HotViewModel
import com.pelraren.zhushou.community.publish.PublishDynamicViewModel
import com.pelraren.zhushou.messages.StandInUsers
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A user publishes a dynamic post through the publish view model and sees it first in the news feed; an empty post is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PublishPostTest {
    private val users = StandInUsers()

    @Test
    fun publishedPostAppearsInTheFeed() {
        users.useInApp(users.signIn("13800000301"))
        val global = App.globalInstance.mViewData

        val publish = PublishDynamicViewModel()
        publish.initArticleData(PublishDynamicViewModel.DYNAMIC_CONTENT)
        waitFor { publish.mViewData.filesLiveData.value != null }
        // The view model's check: a post needs text, a picture, a video or a topic.
        assertFalse(publish.isEnablePublishDynamic())

        publish.updateContent("新买的幕布到了")
        assertTrue(publish.isEnablePublishDynamic())
        publish.publishDynamic()
        waitFor { global.publishDynamicFinishLiveData.value != null }
        publish.cancelLoopSaveJob()

        val feed = HotViewModel()
        feed.queryNewTopic(0)
        waitFor { feed.mViewData.newTopicLiveData.value != null }
        val posts = feed.mViewData.newTopicLiveData.value!!
        assertTrue(posts.isNotEmpty())
        assertEquals("新买的幕布到了", posts.first().content)
        assertEquals(1, posts.count { it.content == "新买的幕布到了" })
    }
}
