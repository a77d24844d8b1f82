/*
 * Backs the user profile screen. It builds the four-entry social count list (like, follow, fans,
 * collect) from the global user info and the locally held movie collection count, and it fires
 * network requests for sign-in config, collection totals, the pending task count and the movie
 * collection count. The collection-list and movie-count callbacks each end by calling
 * updateSocialList, so the list is rebuilt whenever a count arrives. The sign-in config is written
 * to the database, and ViewData.userSigninLiveData reads it back from there.
 */
package com.pelraren.zhushou.mine.user

import androidx.lifecycle.LiveData
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.database.AppDBHelper
import com.pelraren.database.bean.user.SigninConfigBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.H5Url
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.res.R

class MineUserViewModel : BaseViewModel<MineUserViewModel.ViewData>() {

    override fun createViewData(): ViewData = ViewData()

    /**
     * Titles in display order. Each index must match the countNum slot that updateSocialList fills
     * for it, so reordering one without the other mislabels the counts.
     */
    private val socialTitles = intArrayOf(
        R.string.mine_user_like,
        R.string.mine_user_follow,
        R.string.mine_user_fans,
        R.string.mine_user_collect,
    )

    /**
     * With no user the uid falls back to an empty string, so the URL is still built, just with an
     * empty id.
     */
    fun getFollowUrl() =
        H5Url.FOLLOW_FANS + "?type=follow&id=${userDb?.uid ?: ""}&currentPageType=userFollowFansDetail"

    fun getFansUrl() =
        H5Url.FOLLOW_FANS + "?type=fans&id=${userDb?.uid ?: ""}&currentPageType=userFollowFansDetail"


    /**
     * Does nothing when there is no user. collectType 0 stores the paginator's totalRecord as the
     * global want-to-watch total, and any other value stores it as the watched total.
     */
    private fun getCollectionList(pageSize: Int = 10, currentPage: Int = 1, collectType: Int = 0) {
        userDb?.let { userDb ->
            ApiExt.request(
                ApiService.INSTANCE.getCollectionList(
                    userDb.openId,
                    userDb.token,
                    userDb.accessToken,
                    currentPage,
                    pageSize,
                    0,
                    collectType
                )
            ) {
                it.paginator.let { pag ->
                    if (collectType == 0) {
                        App.globalInstance.updateMovieCollectWantWatch(pag.totalRecord)
                    } else {
                        App.globalInstance.updateMovieCollectWatched(pag.totalRecord)
                    }
                }
                // Rebuilds the list after each response, although the fourth slot reads
                // getMovieCollectNumber rather than the totals stored above.
                updateSocialList()
            }
        }
    }

    /**
     * Starts three independent requests whose callbacks may complete in any order, and each
     * callback acts only on its own result.
     */
    fun updateSignInConfig() {
        App.globalInstance.userDb?.let { userDb ->
            getCollectionList(collectType = 0)
            getCollectionList(collectType = 1)
            ApiExt.request(
                ApiService.INSTANCE.getSigninConfig(
                    userDb.openId, userDb.token, userDb.accessToken
                )
            ) {
                // The response is saved paired with the user's openId, which feeds the
                // database-backed userSigninLiveData.
                AppDBHelper.insertSigninConfig(App.instance, SigninConfigBean(userDb.openId, it))
            }
        }
    }

    fun updateSocialList() {
        // Every slot starts at 0, so a missing analytics object or a null field leaves that count
        // at zero.
        var countNum = arrayOf(0, 0, 0, 0)
        App.globalInstance.mViewData.userInfoLiveData?.value?.loginInfo?.user?.userAnalytics.apply {
            this?.likedNum?.apply {
                countNum[0] = this.toInt()
            }
            this?.followerNum?.apply {
                countNum[1] = this.toInt()
            }
            this?.fansNum?.apply {
                countNum[2] = this.toInt()
            }
            // 收藏数取影视收藏数量，而非点赞数
            this?.praiseNum?.apply {
                runCatching {
                    countNum[3] = mViewData.getMovieCollectNumber.value ?: 0
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
        val list = ArrayList<BaseItem<MineSocialItem>>()
        // Example: index 2 pairs the fans title with countNum[2] and gets id 2.
        socialTitles.forEachIndexed { index, i ->
            list.add(BaseItem(MineSocialItem().apply {
                title = i
                number = countNum[index]
            }).apply {
                id = index
            })
        }
        mViewData.socialListLiveData.setValue(list)
    }

    class ViewData : BaseViewData() {
        /**
         * 社交数据（喜欢、关注、粉丝、收藏）
         */
        var socialListLiveData: SameLiveData<List<BaseItem<MineSocialItem>>> = SameLiveData()

        /**
         * 用户签到数据
         */
        val userSigninLiveData: LiveData<SigninConfigBean> =
            AppDBHelper.getUserSignin(App.instance)

        /**
         * 影视收藏数量
         */
        val getMovieCollectNumber: SameLiveData<Int> = SameLiveData()
    }

    /**
     * 获取未完成任务数量
     */
    fun getNotFinishTaskCount() {
        userDb?.let { userDb ->
            ApiExt.request(
                ApiService.INSTANCE.getNotFinishTaskCount(
                    userDb.openId, userDb.token, userDb.accessToken,
                    ApiExt.toRequestBody(hashMapOf(null to null))
                ),
                {
                    // The error callback is empty, so a failed request leaves the previous task
                    // count in place.
                    App.globalInstance.mViewData.taskCountLveData.value = it
                },
                {
                }
            )
        }
    }


    /**
     * Unlike the other requests, this one runs without a user and then sends empty strings for
     * every credential.
     */
    fun getMovieCollectNumber() {
        ApiExt.request(
            ApiService.INSTANCE.getUserVideoCollectionInfo(
                userDb?.openId ?: "", userDb?.token ?: "", userDb?.accessToken ?: "",
                userDb?.uid ?: ""
            ),
            {
                // Example: unWatchCount 3 and watchCount 5 give 8, which updateSocialList shows in
                // the collect slot.
                mViewData.getMovieCollectNumber.value = it.unWatchCount + it.watchCount
                updateSocialList()
            },
            {
            }
        )
    }

    /**
     * Levels 0 to 3 map to badges 1 to 4. Every other value, including negatives and anything
     * above 3, falls through to badge 5.
     */
    fun getHonorLevelIcon(scoreLevel: Int) = when (scoreLevel) {
        0 -> R.drawable.badge_1_border
        1 -> R.drawable.badge_2_border
        2 -> R.drawable.badge_3_border
        3 -> R.drawable.badge_4_border
        else -> R.drawable.badge_5_border
    }
}
