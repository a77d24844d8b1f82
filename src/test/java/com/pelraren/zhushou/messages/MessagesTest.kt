package com.pelraren.zhushou.messages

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
        users.call("POST", "baseURL/api/v1/comments", mapOf("article" to post, "content" to "画面很清楚"), reader)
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
        assertEquals(reader.openId, model.mViewData.mLikeLiveData.value!!.single().data.openId)

        val violations = ViolationDetailViewModel()
        violations.getViolationDetailList(null)
        waitFor { violations.mViewData.violationLiveData.value != null }
        assertEquals("广告内容", violations.mViewData.violationLiveData.value!!.single().remarks)
    }
}
