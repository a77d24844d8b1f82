/*
 * Loads the data for the hot community screen and publishes the results through ViewData. Each
 * public method starts one ApiExt.request and, in its success callback, writes the response into
 * one LiveData field of mViewData, which the base class obtains from createViewData. Only the
 * recommend and new topic feeds publish failure messages; the other calls ignore failures. Feed
 * queries run even without a stored user and send empty credentials, whereas follow, unfollow and
 * the praise calls do nothing when userDb is null.
 */
package com.pelraren.zhushou.community.hot

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.community.CategoryInfoBean
import com.pelraren.api.model.community.CommunityTopicBean
import com.pelraren.api.model.community.HotTopic
import com.pelraren.api.model.community.HottestBannerBean
import com.pelraren.api.model.community.HottestBlockCardBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.utils.KLog

import java.lang.reflect.InvocationTargetException

class HotViewModel
@Throws(
    IllegalAccessException::class,
    InstantiationException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
)
constructor() :
    BaseViewModel<HotViewModel.ViewData>() {

    // Provides the holder that every success callback below writes into as mViewData.
    override fun createViewData(): ViewData {
        return ViewData()
    }

    fun getBanners() {
        ApiExt.request(ApiService.INSTANCE.getHomeRecommendBanner(), {
            mViewData.bannerListLiveData.value = it.list
        })
    }

    fun getBlockCards() {
        ApiExt.request(ApiService.INSTANCE.getHomeOperateCard(), {
            mViewData.blockCardListLiveData.value = it.list
        })
    }

    fun getCategoryInfo() {
        ApiExt.request(ApiService.INSTANCE.getPlayList(1, 6), {
            mViewData.categoryInfoLiveData.value = it.data
            // The full response, not just its data list, is also pushed into the app-wide view
            // data, so observers outside this screen get the same result.
            App.globalInstance.mViewData.guidelineLiveData.value = it
        })
    }

    fun getHotTopicList() {
        ApiExt.request(ApiService.INSTANCE.getHotTopicList(1, 3), {
            mViewData.hotTopicLiveData.value = it.data
        })
    }

    fun queryRecommendTopic(page: Int, limit: Int = 15) {
        // Page is zero-based: page 0 gives offset 0, and page 2 with the default limit 15 gives
        // offset 30.
        val offset = page * limit
        // Plain let, not ?.let: with no user the request still goes out with an empty openId,
        // token and accessToken.
        userDb.let {
            ApiExt.request(
                ApiService.INSTANCE.queryRecommendTopic(
                    it?.openId ?: "",
                    it?.token ?: "",
                    it?.accessToken ?: "",
                    offset, limit, 1, 1,
                    "pinned:desc,createdAt:desc"
                ), {
                    // A null response puts null into the feed LiveData.
                    mViewData.recommendTopicLiveData.value = it?.list
                }, {
                    mViewData.recommendTopicFailLiveData.value = it.message
                })
        }
    }

    fun queryNewTopic(page: Int, limit: Int = 15) {
        // Same offset rule as the recommend feed: page 1 with limit 15 starts at offset 15.
        val offset = page * limit
        userDb.let {
            ApiExt.request(
                ApiService.INSTANCE.queryNewTopic(
                    it?.openId ?: "",
                    it?.token ?: "",
                    it?.accessToken ?: "",
                    offset, limit, 0,
                    "createdAt:desc"
                ), {
                    mViewData.newTopicLiveData.value = it?.list
                }, {
                    mViewData.newTopicFailLiveData.value = it.message
                })
        }
    }

    fun follow(uid: String) {
        userDb?.let { user ->
            ApiExt.request(
                ApiService.INSTANCE.follow(user.openId, user.token, user.accessToken, uid),
                {
                    KLog.d("follow():【$it】")
                    // Only the exact string SUCCESS publishes the followed uid; any other reply is
                    // only logged.
                    if (it == "SUCCESS") {
                        mViewData.followLiveData.value = uid
                    }
                },
                {
                }
            )
        }
    }

    fun unfollow(uid: String) {
        userDb?.let { user ->
            ApiExt.request(
                ApiService.INSTANCE.unfollow(user.openId, user.token, user.accessToken, uid),
                {
                    KLog.d("unfollow():【$it】")
                    // Unfollow publishes the uid under the same SUCCESS check.
                    if (it == "SUCCESS") {
                        mViewData.unfollowLiveData.value = uid
                    }
                },
                {
                }
            )
        }
    }

    /**
     * 点赞
     */
    fun praises(article: String) {
        userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.praises(it.openId, it.token, it.accessToken, article),
                {
                    // Unlike follow, any successful response counts here: the article id is
                    // published and the like task upload runs right after.
                    mViewData.praisesLiveData.value = article
                    TaskSystemUpload.uploadLikePost()
                },
                {
                }
            )
        }
    }

    /**
     * 取消点赞
     */
    fun noPraises(article: String, praisesId: String) {
        userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.noPraises(it.openId, it.token, it.accessToken, praisesId),
                {
                    mViewData.noPraisesLiveData.value = article
                },
                {
                }
            )
        }
    }

    class ViewData : BaseViewData() {
        /**
         * Feed and section lists, each replaced as a whole by the matching request's success
         * callback.
         */
        val bannerListLiveData = SameLiveData<List<HottestBannerBean.BannerDetail>>()
        val blockCardListLiveData = SameLiveData<List<HottestBlockCardBean.BlockCard>>()
        val categoryInfoLiveData = SameLiveData<List<CategoryInfoBean.Data>>()
        val hotTopicLiveData = SameLiveData<List<HotTopic.Data>>()
        val recommendTopicLiveData = SameLiveData<List<CommunityTopicBean.CommunityTopic>>()
        val newTopicLiveData = SameLiveData<List<CommunityTopicBean.ArticleDetailRes>>()

        val recommendTopicFailLiveData = SameLiveData<String>()
        val newTopicFailLiveData = SameLiveData<String>()

        /**
         * Each action event carries the id of the affected user or article.
         */
        val followLiveData = NewLiveData<String>()
        val unfollowLiveData = NewLiveData<String>()
        val praisesLiveData = NewLiveData<String>()
        val noPraisesLiveData = NewLiveData<String>()
    }
}
