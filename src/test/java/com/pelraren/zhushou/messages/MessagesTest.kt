package com.pelraren.zhushou.messages

import com.pelraren.zhushou.community.hot.HotViewModel
import com.pelraren.zhushou.community.hot.HotViewModel2
import com.pelraren.zhushou.messages.violation.ViolationDetailViewModel
import com.pelraren.zhushou.messages.StandInUsers.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Another user comments on, likes and reports a post; the author's messages list the comment and
 * the like (through the messages view model), and the violation details show the report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MessagesTest {
    private val users = StandInUsers()

    @Test
    fun commentLikeAndReportReachTheAuthor() {
        val author = users.signIn("13800000101")
        val reader = users.signIn("13800000102")
        val post = users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "周末观影", "content" to "投影效果不错"), author)
            .get("data").asString
        val said = users.call("POST", "baseURL/api/v1/comments", mapOf("article" to post, "content" to "画面很清楚"), reader)
            .getAsJsonObject("data").get("id").asString
        users.call("POST", "baseURL/api/v1/praises", mapOf("article" to post), reader)
        users.call("POST", "baseURL/api/v1/reports", mapOf("article" to post, "content" to "广告内容"), reader)
        users.useInApp(author)

        val model = MessagesViewModel()
        model.fetchCommentMsg()
        model.fetchLikeMsg()
        waitFor { model.mViewData.mCommentLiveData.value != null && model.mViewData.mLikeLiveData.value != null }
        val comment = model.mViewData.mCommentLiveData.value!!.single().data
        assertEquals("画面很清楚", comment.innerMsgDescription)
        assertEquals(reader.openId, comment.openId)
        // the comment's message opens its post at the comment
        assertEquals(post to said, comment.articleID to comment.toComment)
        assertEquals(reader.openId, model.mViewData.mLikeLiveData.value!!.single().data.openId)

        val violations = ViolationDetailViewModel()
        violations.getViolationDetailList(null)
        waitFor { violations.mViewData.violationLiveData.value != null }
        assertEquals("广告内容", violations.mViewData.violationLiveData.value!!.single().remarks)
    }

    /** A reader likes a post and follows its author from the feed (the hot view model); the author's like and follow tabs list the reader, followed back. */
    @Test
    fun likeAndFollowFromTheFeed() {
        val author = users.signIn("13800000111")
        val reader = users.signIn("13800000112")
        val post = users.call("POST", "baseURL/api/v1/articles", mapOf("title" to "幕布对比", "content" to "三款幕布"), author)
            .get("data").asString
        users.useInApp(reader)
        val feed = HotViewModel()
        feed.praises(post)
        feed.follow(author.uid)
        waitFor { feed.mViewData.praisesLiveData.value == post && feed.mViewData.followLiveData.value == author.uid }

        users.useInApp(author)
        val model = MessagesViewModel()
        model.fetchLikeMsg()
        model.fetchFollowMsg()
        waitFor { model.mViewData.mLikeLiveData.value != null && model.mViewData.mFollowLiveData.value != null }
        assertEquals(reader.openId, model.mViewData.mLikeLiveData.value!!.single().data.openId)
        val fan = model.mViewData.mFollowLiveData.value!!.single().data
        assertEquals(reader.openId, fan.openId)
        assertEquals("回关", fan.connections)
        assertEquals("021002", fan.msgTypeCode)

        HotViewModel().apply { follow(reader.uid); waitFor { mViewData.followLiveData.value == reader.uid } }
        val again = MessagesViewModel()
        again.fetchFollowMsg()
        waitFor { again.mViewData.mFollowLiveData.value != null }
        assertEquals("互相关注", again.mViewData.mFollowLiveData.value!!.single().data.connections)
        assertEquals("021003", again.mViewData.mFollowLiveData.value!!.single().data.msgTypeCode)
    }

    /** A like on a moment, taken back from the latest feed with the like's id; the moment's like message reads its text; read-all clears the system messages. */
    @Test
    fun unlikeMomentLikeAndReadAll() {
        val author = users.signIn("13800000113")
        val reader = users.signIn("13800000114")
        val post = users.call("POST", "baseURL/api/v1/articles", mapOf("content" to "今晚看球"), author).get("data").asString
        users.useInApp(reader)
        val feed = HotViewModel2()
        feed.queryNewTopic(0)
        val row = { feed.mViewData.newTopicLiveData.value?.firstOrNull { it._id == post } }
        waitFor { row() != null }
        // the reload at a change of user brings an equal list: the rows are still the cache's
        feed.queryNewTopic(0, false, true)
        waitFor { feed.mViewData.refreshNewStateLiveData.value == 1 }
        feed.praises(post, 0, true)
        waitFor { row()!!.praise != null }
        users.useInApp(author)
        val likes = MessagesViewModel()
        likes.fetchLikeMsg()
        waitFor { likes.mViewData.mLikeLiveData.value != null }
        assertEquals("今晚看球", likes.mViewData.mLikeLiveData.value!!.single().data.innerMsgDescription)
        likes.setSystemMessageReadAll("03")
        waitFor { users.call("POST", "mobileBFFUrl/app/v4/message/notification/unread", user = author).getAsJsonObject("data").get("unreadCount").asInt == 0 }

        users.useInApp(reader)
        feed.noPraises(post, row()!!.praise!!._id, 0, true)
        waitFor { row()!!.praise == null }
        assertEquals(0, users.call("GET", "baseURL/api/v1/articles/$post").getAsJsonObject("data").get("praiseCount").asInt)
    }
}
