/*
 * Loads three paged lists of interaction messages through one generic fetchInteract, each with its
 * own cache, list LiveData and state LiveData. It also builds the letter tab's conversation list
 * from global view data and the IM SDK. Page 1 replaces a cache and later pages append to it, and
 * every post is a copy of the cache. The system unread count is kept here and read when the
 * conversation list is rebuilt, which getNotificationUnreadCount does after updating it. The two
 * read-marking calls send requests and ignore both outcomes, though the read-all call first zeroes
 * the system count.
 */
package com.pelraren.zhushou.messages

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.message.FollowBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.im.IMSDKManager
import com.pelraren.zhushou.messages.comment.CommentItem
import com.pelraren.zhushou.messages.follow.FollowItem
import com.pelraren.zhushou.messages.letter.IMConversationItem
import com.pelraren.zhushou.messages.letter.QiMoConversationItem
import com.pelraren.zhushou.messages.letter.SystemConversationItem
import com.pelraren.zhushou.messages.like.LikeItem

/**
 * 消息中心：评论、获赞、关注三类互动消息的分页列表，私信页的会话列表（服务顾问、系统消息），以及已读上报。
 * 刷新状态：-1 刷新失败，小于 -1 加载更多失败，1 刷新完成，2 加载完成，Int.MAX_VALUE 没有更多数据。
 */
class MessagesViewModel : BaseViewModel<MessagesViewModel.ViewData>() {

    class ViewData : BaseViewData() {
        val mCommentLiveData = SameLiveData<List<BaseItem<CommentItem>>>()
        val commentRefreshStateLiveData = SameLiveData<Int>()
        val mLikeLiveData = SameLiveData<List<BaseItem<LikeItem>>>()
        val likeRefreshStateLiveData = SameLiveData<Int>()
        val mFollowLiveData = SameLiveData<List<BaseItem<FollowItem>>>()
        val followRefreshStateLiveData = SameLiveData<Int>()
        val mConversationLiveData = SameLiveData<List<BaseItem<*>>>()
        val systemUnreadCountLiveData = SameLiveData<Int>()
    }

    override fun createViewData() = ViewData()

    /**
     * These hold the pages loaded so far for each list; only copies reach the LiveData, so later
     * appends cannot change a list an observer already holds.
     */
    private val comments = mutableListOf<BaseItem<CommentItem>>()
    private val likes = mutableListOf<BaseItem<LikeItem>>()
    private val follows = mutableListOf<BaseItem<FollowItem>>()

    /**
     * Missing sender and message strings fall back to empty, while the avatar and jump URL pass
     * through unchanged; the article id and toComment value are taken from the jump URL.
     */
    fun fetchCommentMsg(currentPage: Int = 1) =
        fetchInteract(COMMENT, currentPage, comments, mViewData.mCommentLiveData, mViewData.commentRefreshStateLiveData) { d ->
            CommentItem(
                openId = d.fromUserInfo.openId ?: "", name = d.fromUserInfo.nickName ?: "",
                avatar = d.fromUserInfo.headImgUrl, uid = d.fromUserInfo.uid.toString(),
                connectDate = d.createdTime, innerMsgDescription = d.innerMsgDescription ?: "",
                innerMsgSource = d.innerMsgSource ?: "", innerMsgContent = d.innerMsgContent ?: "",
                innerMsgImage = d.innerMsgImage ?: "", innerMsgRead = d.innerMsgRead,
                innerMsgJumpUrl = d.innerMsgJumpUrl, articleID = articleId(d.innerMsgJumpUrl),
                toComment = queryOf(d.innerMsgJumpUrl, "toComment"),
                interactMessageType = d.interactMessageType, id = d.id
            )
        }

    fun fetchLikeMsg(currentPage: Int = 1) =
        fetchInteract(LIKE, currentPage, likes, mViewData.mLikeLiveData, mViewData.likeRefreshStateLiveData) { d ->
            LikeItem(
                openId = d.fromUserInfo.openId ?: "", name = d.fromUserInfo.nickName ?: "",
                avatar = d.fromUserInfo.headImgUrl, uid = d.fromUserInfo.uid.toString(),
                connectDate = d.createdTime, innerMsgDescription = d.innerMsgDescription ?: "",
                innerMsgSource = d.innerMsgSource ?: "", innerMsgImage = d.innerMsgImage ?: "",
                innerMsgRead = d.innerMsgRead, innerMsgJumpUrl = d.innerMsgJumpUrl,
                articleID = articleId(d.innerMsgJumpUrl), toComment = queryOf(d.innerMsgJumpUrl, "toComment"),
                interactMessageType = d.interactMessageType, id = d.id
            )
        }

    /**
     * Maps the follow state to a label: following both ways gives 互相关注, only following gives 已关注,
     * and otherwise 回关.
     */
    fun fetchFollowMsg(currentPage: Int = 1) =
        fetchInteract(FOLLOW, currentPage, follows, mViewData.mFollowLiveData, mViewData.followRefreshStateLiveData) { d ->
            FollowItem(
                openId = d.fromUserInfo.openId ?: "", name = d.fromUserInfo.nickName ?: "",
                uid = d.fromUserInfo.uid.toString(), avatar = d.fromUserInfo.headImgUrl,
                msgTypeCode = d.interactMessageDetailType.code,
                connections = if (d.following && d.followMe) "互相关注" else if (d.following) "已关注" else "回关",
                innerMsgDescription = d.innerMsgDescription ?: "", following = d.following,
                connectDate = d.createdTime, innerMsgRead = d.innerMsgRead,
                interactMessageType = d.interactMessageType, id = d.id
            )
        }

    /**
     * 会话列表：服务顾问在前，系统消息（含未读数与最新一条的描述）其次，再是 IM 私信会话（置顶的在前）。
     */
    fun fetchConversationList() {
        val global = App.globalInstance.mViewData
        val list = mutableListOf<BaseItem<*>>()
        // The service row always comes first and the system row second, read from global and local
        // LiveData, with null values shown as empty text and a zero count.
        list.add(BaseItem(QiMoConversationItem(
            title = "服务顾问",
            description = global.qimoMsgDescription.value ?: "",
            count = global.qmUnreadCount.value ?: 0
        )).setViewType(R.layout.messages_qimo_item))
        list.add(BaseItem(SystemConversationItem(
            title = "系统消息",
            description = global.innerMsgDescription.value ?: "",
            avatar = R.drawable.default_avatar,
            count = mViewData.systemUnreadCountLiveData.value ?: 0
        )).setViewType(R.layout.messages_system_msg))
        // The SDK callback appends IM rows to the same list; a stable sort by isTop puts pinned
        // conversations first and keeps the SDK order within each group.
        IMSDKManager.getConversationList { conversations ->
            val top = IMSDKManager.topConversationList()
            conversations.map {
                IMConversationItem(
                    nick = it.userProfile?.nick ?: "", userID = it.conversationID ?: "",
                    avatar = it.userProfile?.avatar ?: "", lastTime = it.lastMessage?.lastTime ?: 0,
                    description = it.lastMessage?.messageForShow ?: "", count = it.unreadCount,
                    isTop = it.conversationID in top
                )
            }.sortedByDescending { it.isTop }.forEach {
                list.add(BaseItem(it).setViewType(R.layout.messages_conversation_item))
            }
            mViewData.mConversationLiveData.value = list.toList()
        }
        // Publishes the list as it stands when this line runs, so the two fixed rows appear
        // without waiting for the IM callback, which posts again with its rows added.
        mViewData.mConversationLiveData.value = list.toList()
    }

    /** 系统通知未读数，拿到后刷新会话列表。 */
    fun getNotificationUnreadCount(messageTypeCode: String?) {
        val user = App.globalInstance.getUserDb() ?: return
        ApiExt.request(
            ApiService.INSTANCE.getNotificationUnreadCount(user.openId, user.token, user.accessToken, messageTypeCode),
            {
                // A null body gives zero; the list is rebuilt because the system row reads its
                // count from this LiveData.
                mViewData.systemUnreadCountLiveData.value = it?.unreadCount ?: 0
                fetchConversationList()
            }, {})
    }

    fun setSystemMessageReadAll(messageTypeCode: String?) {
        val user = App.globalInstance.getUserDb() ?: return
        // The count goes to zero before the request and stays there whatever the server answers;
        // the conversation list is not rebuilt here.
        mViewData.systemUnreadCountLiveData.value = 0
        ApiExt.request(
            ApiService.INSTANCE.setSystemMessageReadAll(user.openId, user.token, user.accessToken, messageTypeCode),
            { }, {})
    }

    fun setMessageSingleRead(id: Int, messageTypeCode: String?) {
        val user = App.globalInstance.getUserDb() ?: return
        ApiExt.request(
            ApiService.INSTANCE.setMessageSingleRead(user.openId, user.token, user.accessToken, id, messageTypeCode),
            { }, {})
    }

    private fun <T> fetchInteract(
        typeCode: String,
        currentPage: Int,
        cache: MutableList<BaseItem<T>>,
        liveData: SameLiveData<List<BaseItem<T>>>,
        stateLiveData: SameLiveData<Int>,
        map: (FollowBean.Page.Data) -> T
    ) {
        val user = App.globalInstance.getUserDb()
        if (user == null) {
            // Without a stored user no request is made; the failure state is posted as for a
            // failed request.
            stateLiveData.value = if (currentPage == 1) -1 else -2
            return
        }
        ApiExt.request(
            ApiService.INSTANCE.getMsgInteractPageQuery(
                user.openId, user.token, user.accessToken, typeCode, currentPage, PAGE_SIZE
            ), { bean ->
                val page = bean?.page
                // A missing page or data gives no items, and a page-1 result clears the cache even
                // then, so an empty first page empties the list.
                val items = page?.data?.map { BaseItem(map(it)) } ?: listOf()
                if (currentPage == 1) cache.clear()
                cache.addAll(items)
                liveData.value = cache.toList()
                // The last-page check wins over the page number: page 2 of 5 posts 2, page 5 of 5
                // posts Int.MAX_VALUE, and a one-page first load posts Int.MAX_VALUE rather than
                // 1.
                val last = page == null || page.paginator.currentPage >= page.paginator.totalPage
                stateLiveData.value = when {
                    last -> Int.MAX_VALUE
                    currentPage == 1 -> 1
                    else -> 2
                }
            }, {
                stateLiveData.value = if (currentPage == 1) -1 else -2
            })
    }

    /**
     * Takes the articleId query value up to the next &, or else the last path segment before any
     * ?: detail/123?toComment=1 gives 123, and ?articleId=45&x=1 gives 45. An empty result becomes
     * null.
     */
    private fun articleId(url: String?): String? =
        url?.substringAfter("articleId=", "")?.substringBefore("&")?.ifEmpty { null }
            ?: url?.substringAfterLast("/", "")?.substringBefore("?")?.ifEmpty { null }

    /**
     * Returns the text after the first key= up to the next &, or null when the key is absent or
     * its value is empty: a=1&toComment=2 gives 2.
     */
    private fun queryOf(url: String?, key: String): String? =
        url?.substringAfter("$key=", "")?.substringBefore("&")?.ifEmpty { null }

    companion object {
        /** interactMessageTypeCode：点赞、评论、关注 */
        const val LIKE = "01"
        const val COMMENT = "02"
        const val FOLLOW = "03"
        private const val PAGE_SIZE = 20
    }
}
