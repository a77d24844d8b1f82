/*
 * Backs a community feed screen with two lists: a recommend page and a newest-posts feed. The
 * recommend page is rebuilt from up to four header blocks (banner, operation cards, columns, hot
 * topics) followed by paged topics kept in cacheCommunityTopicList, and is posted through
 * pageLiveData. The newest feed is paged into cacheHotTopicList and posted as a copied list
 * through newTopicLiveData. Follow, like and their undo calls change the cached objects in place
 * and then post only the affected adapter position. Edit results from another screen remove a row
 * from the posted list and from its cache, then post the removed index.
 */
package com.pelraren.zhushou.community.hot

import android.os.Bundle

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.community.CategoryInfoBean
import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.api.model.community.HotTopic
import com.pelraren.api.model.community.HottestBannerBean
import com.pelraren.api.model.community.HottestBlockCardBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.utils.CommunityDataUtils
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.community.R
import com.pelraren.zhushou.community.track.TrackCommunity

import kotlinx.coroutines.delay

import org.json.JSONArray

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The header requests and the two feed queries do not depend on each other and may run in any
 * order. Each successful header or recommend response rebuilds the whole page, so arrival order
 * never changes the row order.
 */
class HotViewModel2 : BaseViewModel<HotViewModel2.ViewData>() {
    override fun createViewData() = ViewData()

    /**
     * LiveData that the screen observes. Every value here is written by the methods below and
     * never read back, except the two posted lists, which the edit callback changes in place.
     */
    class ViewData : BaseViewData() {
        val pageLiveData = SameLiveData<List<BaseItem<*>>>()
        // Takes the codes set in queryRecommendTopic: 0 on start, 1 or 2 on success, and -1 or -2
        // on failure, which is the success code negated.
        val refreshHotStateLiveData = NewLiveData<Int>()
        // Same codes as refreshHotStateLiveData, written by queryNewTopic.
        val refreshNewStateLiveData = NewLiveData<Int>()
        // Adapter position of a row whose like or follow state changed in the cache, so the screen
        // can redraw that row only.
        val positionLiveData = NewLiveData<Int>()

        //被删除条目的位置
        val positionRemoveLiveData = NewLiveData<Int>()
        // Message of the error that failed a recommend request, posted whether or not the user
        // started the refresh.
        val recommendTopicFailLiveData = SameLiveData<String>()
        val newTopicFailLiveData = SameLiveData<String>()
        val followLiveData = NewLiveData<String>()
        val unfollowLiveData = NewLiveData<String>()
        // Every list goes out, even one equal to the last: the rows must hold the cache's objects, which likes and follows change.
        val newTopicLiveData = NewLiveData<List<CommunityTopicBean.ArticleDetailRes>>()
        // Takes the current time in milliseconds, so each scroll request carries a new value.
        val scrollToTopForNewsLiveData = NewLiveData<Long>()
    }

    /**
     * The last successful response for each header block. Each stays null until its request
     * succeeds and keeps its old value when a later request fails.
     */
    private var banner: HottestBannerBean? = null
    private var blockCard: HottestBlockCardBean? = null
    private var categoryInfo: CategoryInfoBean? = null
    private var hotTopic: HotTopic? = null
    /**
     * Number of pages loaded so far. The request offset is index × limit, so with limit 15 and two
     * pages loaded the next offset is 30.
     */
    private var recommendPageIndex = 0
    private var newsPageIndex = 0

    /**
     *  缓存数据
     */
    private val cacheCommunityTopicList = CopyOnWriteArrayList<CommunityTopicBean.CommunityTopic>()
    /**
     * Holds newest-feed articles, filled only by queryNewTopic. Copy-on-write lets the IO
     * coroutine add items while the click callbacks iterate the list without a
     * ConcurrentModificationException.
     */
    private val cacheHotTopicList = CopyOnWriteArrayList<CommunityTopicBean.ArticleDetailRes>()


    /**
     * Builds a new list from scratch on each call. The header blocks always come first, in fixed
     * order, with ids 0 to 3. A block is skipped while it is null or its list is empty, so a
     * missing banner shifts every later row up by one.
     */
    private fun updatePageList() {
        val list = mutableListOf<BaseItem<*>>()

        banner?.takeIf { !it.list.isNullOrEmpty() }?.let { data ->
            BaseItem(data).apply {
                id = 0
                viewType = R.layout.community_hot_banner_item
            }.let {
                list.add(it)
            }
        }

        blockCard?.takeIf { !it.list.isNullOrEmpty() }?.let { data ->
            BaseItem(data).apply {
                id = 1
                viewType = R.layout.community_hot_block_card_item
            }.let {
                list.add(it)
            }
        }

        categoryInfo?.takeIf { !it.data.isNullOrEmpty() }?.let { data ->
            BaseItem(data).apply {
                id = 2
                viewType = R.layout.community_hot_top_guide_item
            }.let {
                list.add(it)
            }
        }

        hotTopic?.takeIf { !it.data.isNullOrEmpty() }?.let { data ->
            BaseItem(data).apply {
                id = 3
                viewType = R.layout.community_hot_top_pic_item
            }.let {
                list.add(it)
            }
        }

        // One row per cached topic, in cache order. A dataType of 1 selects the article layout and
        // any other value selects the selected-item layout. These rows get no explicit id.
        cacheCommunityTopicList.forEach {
            BaseItem(it.copy()).also { item ->
                item.viewType = when (it.dataType) {
                    1 -> R.layout.community_article_item
                    else -> R.layout.community_selected_item
                }
            }.let {
                list.add(it)
            }
        }
        mViewData.pageLiveData.value = list
    }

    /**
     *  请求首页banner数据
     */
    fun getBanners() {
        // No error handler is given, so a failure keeps the previous banner and leaves the page
        // unchanged.
        ApiExt.request(
            ApiService.INSTANCE.getHomeRecommendBanner(),
            onSuccess = {
                banner = it
                updatePageList()
            })
    }

    /**
     * 请求运营卡片数据
     */
    fun getBlockCards() {
        ApiExt.request(
            ApiService.INSTANCE.getHomeOperateCard(),
            onSuccess = {
                blockCard = it
                updatePageList()
            })
    }

    /**
     * 请求专栏数据集合
     */
    fun getCategoryInfo() {
        // Also pushes the result to the app-wide guideline LiveData, so other screens get the same
        // columns.
        ApiExt.request(
            ApiService.INSTANCE.getPlayList(1, 6),
            onSuccess = {
                categoryInfo = it
                App.globalInstance.mViewData.guidelineLiveData.value = it
                updatePageList()
            })
    }

    /**
     * 请求热门话题数据
     */
    fun getHotTopicList() {
        // Stores the hot topics and rebuilds the page. A failure keeps the old value.
        ApiExt.request(
            ApiService.INSTANCE.getHotTopicList(1, 3),
            onSuccess = {
                hotTopic = it
                updatePageList()
            })
    }

    /**
     * 推荐话题
     */
    fun queryRecommendTopic(limit: Int = 15, isLoadMore: Boolean = false, isUserRefresh: Boolean = false) {
        // 刷新状态：0 开始，1 刷新成功，2 加载更多成功，负值表示对应的失败
        val refreshSuccessState = if (isLoadMore) 2 else 1

        // A refresh resets the offset to 0. The success handler then sees index 0 and clears the
        // cache before adding the new page.
        if (!isLoadMore) {
            recommendPageIndex = 0
        }

        if (isUserRefresh) {
            // The 0 start state is only sent for a refresh the user started, so background loads
            // don't show the refresh indicator.
            mViewData.refreshHotStateLiveData.value = 0
        }

        // Example: limit 15 with recommendPageIndex 3 asks for items 45 to 59.
        val current = recommendPageIndex * limit

        // Snapshot of the user record. Without one, empty strings are sent and the request still
        // goes out.
        val userDb = userDb

        // The sort string asks for pinned posts first, then the newest.
        ApiExt.request(
            ApiService.INSTANCE.queryRecommendTopic(
                userDb?.openId ?: "",
                userDb?.token ?: "",
                userDb?.accessToken ?: "",
                current,
                limit,
                1,
                1,
                "pinned:desc,createdAt:desc"
            ),
            onSuccess = { response ->
                launchIO {
                    // The cache is cleared only when the response arrives, so a failed refresh
                    // keeps the old topics on screen.
                    if (recommendPageIndex == 0) {
                        cacheCommunityTopicList.clear()
                    }
                    // Blocked articles are dropped first. A null response list adds nothing, but
                    // the page is still rebuilt and the index still advances.
                    filterCommunityTopic(response?.list)?.let {
                        cacheCommunityTopicList.addAll(it)
                    }
                    updatePageList()
                    // Advanced only on success, so a failed load-more retries the same offset.
                    recommendPageIndex++

                    //更新完成后再更新刷新成功或者失败
                    if (isUserRefresh) {
                        // Sent after the page is posted, so the refresh indicator stops only once
                        // the new rows exist.
                        mViewData.refreshHotStateLiveData.value = refreshSuccessState
                    }
                }
            },
            onError = {
                if (isUserRefresh) {
                    // A refresh failure gives -1 and a load-more failure gives -2.
                    mViewData.refreshHotStateLiveData.value = refreshSuccessState * -1
                }
                mViewData.recommendTopicFailLiveData.value = it.message
            }
        )
    }

    /**
     * 最新发言，按发布时间倒序
     */
    fun queryNewTopic(
        limit: Int = 15,
        isLoadMore: Boolean = false,
        isUserRefresh: Boolean = false,
        scrollToTop: Boolean = false
    ) {
        // 刷新状态：0 开始，1 刷新成功，2 加载更多成功，负值表示对应的失败
        val refreshSuccessState = if (isLoadMore) 2 else 1

        // Same paging rule as the recommend feed, using newsPageIndex.
        if (!isLoadMore) {
            newsPageIndex = 0
        }

        // Example: limit 15 and newsPageIndex 2 give offset 30.
        val current = newsPageIndex * limit
        // As in the recommend query, missing user fields are sent as empty strings.
        val userDb = userDb

        if (isUserRefresh) {
            mViewData.refreshNewStateLiveData.value = 0
        }
        // Asks for posts sorted by creation time, newest first.
        ApiExt.request(
            ApiService.INSTANCE.queryNewTopic(
                userDb?.openId ?: "",
                userDb?.token ?: "",
                userDb?.accessToken ?: "",
                current,
                limit,
                0,
                "createdAt:desc"
            ),
            onSuccess = { response ->
                launchIO {
                    // Cleared only on success, at index 0, so a failed refresh keeps the old feed.
                    if (newsPageIndex == 0) {
                        cacheHotTopicList.clear()
                    }
                    filterArticle(response?.list)?.let {
                        cacheHotTopicList.addAll(it)
                    }
                    // Posts a new ArrayList each time rather than the cache itself. The edit
                    // callback later removes rows from this posted list in place, and removes
                    // them from the cache separately.
                    mViewData.newTopicLiveData.value = ArrayList(cacheHotTopicList)
                    // Incremented only after the list is posted, so the next load-more starts
                    // after the items just shown.
                    newsPageIndex++

                    //更新完成后再更新刷新成功或者失败
                    if (isUserRefresh) {
                        // Sent after the list is posted, matching the recommend feed's order.
                        mViewData.refreshNewStateLiveData.value = refreshSuccessState
                    }
                    if (scrollToTop) {
                        // Waits 200 ms after posting the list before asking the screen to scroll
                        // to the top, so the scroll comes after the new list.
                        delay(200)
                        mViewData.scrollToTopForNewsLiveData.value = System.currentTimeMillis()
                    }
                }
            },
            onError = {
                if (isUserRefresh) {
                    mViewData.refreshNewStateLiveData.value = refreshSuccessState * -1
                }
                mViewData.newTopicFailLiveData.value = it.message
            }
        )
    }

    /**
     * 过滤本地已屏蔽的文章
     */
    private suspend fun filterCommunityTopic(list: List<CommunityTopicBean.CommunityTopic>?): List<CommunityTopicBean.CommunityTopic>? {
        // Reads the locally stored JSON array of hidden article ids. An empty string means nothing
        // is hidden, and the list is returned as it is.
        val r = CommunityDataUtils.getString(
            App.instance.applicationContext,
            "HIDE_ARTICLE_ID",
            ""
        )
        if (r.isEmpty()) {
            return list
        }
        var result: List<CommunityTopicBean.CommunityTopic>? = list

        val ary = JSONArray(r)
        val size = ary.length()
        if (size > 0) {
            // Each item is checked against every stored id. Example: stored ["a","b"] and items
            // with ids a and c keep only c. A topic whose articleDetailRes is null never matches,
            // so it is kept.
            result = list?.filterNot {
                for (i in 0 until size) {
                    if (it.articleDetailRes?._id == ary.getString(i)) {
                        return@filterNot true
                    }
                }
                return@filterNot false
            }
        }
        // result is null only when list was null, so null in gives null out.
        return result ?: list
    }

    /**
     * 过滤本地已屏蔽的文章
     */
    private suspend fun filterArticle(list: List<CommunityTopicBean.ArticleDetailRes>?): List<CommunityTopicBean.ArticleDetailRes>? {
        // Same filter as filterCommunityTopic, but it matches on the article's own _id.
        val r = CommunityDataUtils.getString(
            App.instance.applicationContext,
            "HIDE_ARTICLE_ID",
            ""
        )
        if (r.isEmpty()) {
            return list
        }
        var result: List<CommunityTopicBean.ArticleDetailRes>? = list

        val ary = JSONArray(r)
        val size = ary.length()
        if (size > 0) {
            result = list?.filterNot {
                for (i in 0 until size) {
                    if (it._id == ary.getString(i)) {
                        return@filterNot true
                    }
                }
                return@filterNot false
            }
        }
        return result ?: list
    }

    fun follow(uid: String, position: Int, isNews: Boolean = false) {
        // The tracking event runs in its own coroutine and fires even when no user is stored or
        // the follow fails.
        launchIO {
            TrackCommunity.appSocialActions(
                "follow",
                App.globalInstance.mViewData.userInfoLiveData?.value?.uid ?: "",
                uid
            )
        }
        // Without a stored user, no request is made and nothing is posted.
        userDb?.also { userDb ->
            ApiExt.request(
                ApiService.INSTANCE.follow(
                    userDb.openId,
                    userDb.token,
                    userDb.accessToken,
                    uid
                ),
                onSuccess = {
                    if (it == "SUCCESS") {
                        // followLiveData gets the uid only when the server answers exactly
                        // "SUCCESS".
                        mViewData.followLiveData.value = uid
                        if (isNews) {
                            // Every cached article by that author is marked as followed, since one
                            // author can have several rows. A new empty Follow is enough to mark a
                            // row as followed.
                            cacheHotTopicList.forEach { res ->
                                if (res.uid == uid) {
                                    res.follow = CommunityTopicBean.Follow()
                                }
                            }
                        } else {
                            cacheCommunityTopicList.forEach { res ->
                                if (res.articleDetailRes?.uid == uid) {
                                    res.articleDetailRes?.follow = CommunityTopicBean.Follow()
                                }
                            }
                        }
                        mViewData.positionLiveData.value = position
                    }
                    mViewData.positionLiveData.value = position
                },
                onError = {

                }
            )
        }
    }

    /**
     * Mirrors follow. The tracking event fires first, and the request is made only for a stored
     * user.
     */
    fun unfollow(uid: String, position: Int, isNews: Boolean = false) {
        launchIO {
            TrackCommunity.appSocialActions(
                "unfollow",
                App.globalInstance.mViewData.userInfoLiveData?.value?.uid ?: "",
                uid
            )
        }

        userDb?.also { userDb ->
            ApiExt.request(
                ApiService.INSTANCE.unfollow(
                    userDb.openId,
                    userDb.token,
                    userDb.accessToken,
                    uid
                ),
                onSuccess = {
                    if (it == "SUCCESS") {
                        // Posted only on a "SUCCESS" answer. The position below is also posted
                        // only in that case.
                        mViewData.unfollowLiveData.value = uid
                        if (isNews) {
                            // Clearing follow to null marks every row by that author as not
                            // followed.
                            cacheHotTopicList.forEach { res ->
                                if (res.uid == uid) {
                                    res.follow = null
                                }
                            }
                        } else {
                            cacheCommunityTopicList.forEach { res ->
                                if (res.articleDetailRes?.uid == uid) {
                                    res.articleDetailRes?.follow = null
                                }
                            }
                        }
                        mViewData.positionLiveData.value = position
                    }
                },
                onError = {

                }
            )
        }
    }

    /**
     * 文章点赞
     */
    fun praises(article: String, position: Int, isNews: Boolean = false) {
        // The tracking tab name depends on isNews: the latest tab or the recommend tab.
        launchIO {
            TrackCommunity.appInFeedOp(if (isNews) "latest_tab" else "recommend_tab", article, "like")
        }

        // The like request needs a stored user. Without one, only the tracking event is sent.
        userDb?.also { userDb ->
            ApiExt.request(
                ApiService.INSTANCE.praises(
                    userDb.openId,
                    userDb.token,
                    userDb.accessToken,
                    article
                ),
                onSuccess = {
                    if (isNews) {
                        // Newest-feed rows are matched on _id. Each match stores the returned
                        // praise record and adds 1 to the count.
                        cacheHotTopicList.forEach { res ->
                            if (res._id == article) {
                                res.praise = it
                                res.praiseCount = res.praiseCount + 1
                            }
                        }
                    } else {
                        // Recommend rows are matched on articleDetailRes.id. A null count counts
                        // as 0, so it becomes 1.
                        cacheCommunityTopicList.forEach { res ->
                            if (res.articleDetailRes?.id == article) {
                                res.articleDetailRes?.praise = it
                                res.articleDetailRes?.praiseCount =
                                    (res.articleDetailRes?.praiseCount ?: 0) + 1
                            }
                        }
                    }
                    mViewData.positionLiveData.value = position
                    TaskSystemUpload.uploadLikePost()
                },
                onError = {

                }
            )
        }
    }

    /**
     * 取消点赞
     */
    fun noPraises(article: String, praisesId: String, position: Int, isNews: Boolean = false) {
        // Same tracking as praises, with the unlike action.
        launchIO {
            TrackCommunity.appInFeedOp(if (isNews) "latest_tab" else "recommend_tab", article, "unlike")
        }

        // The cancel request sends the praise record id, not the article id. The article id is
        // used only to find the cached rows.
        userDb?.also { userDb ->
            ApiExt.request(
                ApiService.INSTANCE.noPraises(
                    userDb.openId,
                    userDb.token,
                    userDb.accessToken,
                    praisesId
                ),
                onSuccess = {
                    if (isNews) {
                        cacheHotTopicList.forEach { res ->
                            if (res._id == article) {
                                res.praise = null
                                // The count never goes below zero: a count of 0 stays 0.
                                if (res.praiseCount - 1 >= 0) {
                                    res.praiseCount = res.praiseCount - 1
                                }
                            }
                        }
                    } else {
                        cacheCommunityTopicList.forEach { res ->
                            if (res.articleDetailRes?.id == article) {
                                res.articleDetailRes?.praise = null
                                // A null count counts as 1, so it becomes 0. Example: a count of 5
                                // becomes 4.
                                res.articleDetailRes?.praiseCount =
                                    (res.articleDetailRes?.praiseCount ?: 1) - 1
                            }
                        }
                    }
                    mViewData.positionLiveData.value = position
                }
            )
        }
    }

    /**
     * Callback for results coming back from the edit screen. "edit_new_article" changes the newest
     * feed and "edit_hot_article" changes the recommend page. Within each, "delete" and "shield"
     * are handled the same way. Any other key or edit type does nothing.
     */
    private val mEditOnLineArticleResult by lazy {
        { requestKey: String, result: Bundle ->

            launchIO {
                // Runs in launchIO, so the lookup and removal happen off the caller's call stack.
                when (requestKey) {
                    "edit_new_article" -> {
                        //编辑类型
                        val editType = result.getString("edit_type")
                        when (editType) {
                            "delete" -> {
                                // return@forEachIndexed only skips to the next element. The
                                // position < 0 check is what keeps the first match.
                                val articleId = result.getString("article_id")
                                var position = -1
                                (mViewData.newTopicLiveData.value as? ArrayList<CommunityTopicBean.ArticleDetailRes>)?.forEachIndexed { index, articleDetailRes ->
                                    if (position < 0 && articleDetailRes._id == articleId) {
                                        position = index
                                        return@forEachIndexed
                                    }
                                }
                                //找到对应条目
                                if (position >= 0) {
                                    (mViewData.newTopicLiveData.value as? ArrayList<CommunityTopicBean.ArticleDetailRes>)?.removeAt(
                                        position
                                    )
                                    // The posted list and the cache are separate lists, so the row
                                    // is removed from both. removeAll also drops any duplicate
                                    // entries for the same article.
                                    cacheHotTopicList.removeAll { it._id == articleId }
                                    // Tells the adapter which index was removed. Nothing is posted
                                    // when no row matched.
                                    mViewData.positionRemoveLiveData.value =
                                        position
                                }
                            }
                            "shield" -> {
                                val articleId = result.getString("article_id")
                                var position = -1
                                (mViewData.newTopicLiveData.value as? ArrayList<CommunityTopicBean.ArticleDetailRes>)?.forEachIndexed { index, articleDetailRes ->
                                    if (position < 0 && articleDetailRes._id == articleId) {
                                        position = index
                                        return@forEachIndexed
                                    }
                                }
                                //找到对应条目
                                if (position >= 0) {
                                    (mViewData.newTopicLiveData.value as? ArrayList<CommunityTopicBean.ArticleDetailRes>)?.removeAt(
                                        position
                                    )
                                    cacheHotTopicList.removeAll { it._id == articleId }
                                    mViewData.positionRemoveLiveData.value =
                                        position
                                }
                            }
                        }
                    }
                    "edit_hot_article" -> {
                        val editType = result.getString("edit_type")
                        when (editType) {
                            "delete" -> {
                                val articleId = result.getString("article_id")
                                var position = -1
                                (mViewData.pageLiveData.value as? ArrayList<BaseItem<*>>)?.forEachIndexed { index, articleDetailRes ->
                                    val data = articleDetailRes.data
                                    // Only topic rows can match. Header rows are skipped, but they
                                    // still count toward the index. Example: with a banner and
                                    // operation cards shown, the first topic is at index 2.
                                    if (position < 0 && data is CommunityTopicBean.CommunityTopic && data.articleDetailRes?._id == articleId) {
                                        position = index
                                        return@forEachIndexed
                                    }
                                }
                                //找到对应条目
                                if (position >= 0) {
                                    (mViewData.pageLiveData.value as? ArrayList<BaseItem<*>>)?.removeAt(
                                        position
                                    )
                                    // The row is removed from the posted page list and from the
                                    // topic cache, so a later updatePageList leaves it out.
                                    cacheCommunityTopicList.removeAll { it.articleDetailRes?._id == articleId }
                                    mViewData.positionRemoveLiveData.value = position
                                }
                            }
                            "shield" -> {
                                val articleId = result.getString("article_id")
                                var position = -1
                                (mViewData.pageLiveData.value as? ArrayList<BaseItem<*>>)?.forEachIndexed { index, articleDetailRes ->
                                    val data = articleDetailRes.data
                                    if (position < 0 && data is CommunityTopicBean.CommunityTopic && data.articleDetailRes?._id == articleId) {
                                        position = index
                                        return@forEachIndexed
                                    }
                                }
                                //找到对应条目
                                if (position >= 0) {
                                    (mViewData.pageLiveData.value as? ArrayList<BaseItem<*>>)?.removeAt(
                                        position
                                    )
                                    cacheCommunityTopicList.removeAll { it.articleDetailRes?._id == articleId }
                                    mViewData.positionRemoveLiveData.value = position
                                }
                            }
                        }
                    }
                }
            }
            // Makes the lambda return Unit instead of the result of launchIO, which matches the
            // declared type of editOnLineArticleResult.
            Unit
        }
    }

    /**
     * Exposes the lazily built callback. Every read returns the same lambda instance.
     */
    val editOnLineArticleResult: (String, Bundle) -> Unit
        get() = mEditOnLineArticleResult
}
