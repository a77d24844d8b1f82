/*
 * Loads a special topic's movie list and changes each movie's favorite state through ApiService
 * calls, publishing results to the LiveData fields held in ViewData. getTopList posts the fetched
 * SpecialTopic to topListLiveData, while collectAsset and collectDelete post a (position, state)
 * pair to recommendCollectStateLiveData so one row can update. Credentials for every request come
 * from userDb.
 */
package com.pelraren.zhushou.movies.toplist

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.movies.SpecialTopic
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.task.TaskSystemUpload
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import java.lang.reflect.InvocationTargetException
import kotlin.Pair

class TopListViewModel @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
) constructor() : BaseViewModel<TopListViewModel.ViewData>() {
    override fun createViewData() = ViewData()


    /**
     * Holds the observable state; the instance comes from createViewData above.
     */
    class ViewData : BaseViewData() {
        var topListLiveData: NewLiveData<SpecialTopic> = NewLiveData()

        /**
         * 推荐列表影片收藏状态
         * Int:推荐列表item位置
         * Boolean: 收藏状态
         */
        val recommendCollectStateLiveData: SameLiveData<Pair<Int, Boolean>> =
                SameLiveData();
    }

    /**
     * Runs even with no user: each missing credential is sent as an empty string. The second
     * callback is empty, so on that path topListLiveData keeps its last value.
     */
    fun getTopList(specialTopicId: String) {
        ApiExt.request(
            ApiService.INSTANCE.getSpecialTopic(
                    userDb?.openId ?: "",
                    userDb?.token ?: "",
                    userDb?.accessToken ?: "",
                    specialTopicId
            )
        , {
            mViewData.topListLiveData.postValue(it)
        }, {

        })
    }


    /**
     * Does nothing when userDb is null. With the default position of -1 no state is posted, but
     * uploadFavoriteMovie still runs after success. A missing gmId or title is sent as an empty
     * string.
     */
    fun collectAsset(item: SpecialTopic.Item, position: Int = -1) {
        userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.collectAsset(
                        it.openId,
                        it.token,
                        it.accessToken,
                        0,
                        item.gmId ?: "",
                        item.title ?: "",
                        0
                )
            , {
                if (position > -1) {
                    mViewData.recommendCollectStateLiveData.postValue(Pair(position, true))
                }


                TaskSystemUpload.uploadFavoriteMovie()
            }, {

            })
        }

    }


    /**
     * Mirrors collectAsset: skipped when userDb is null, a position below 0 posts nothing, success
     * posts false for the row, and no upload task follows.
     */
    fun collectDelete(item: SpecialTopic.Item, position: Int = -1) {
        val bodyMap = hashMapOf<String, Any>()
        bodyMap["collectType"] = 0
        bodyMap["resourceIds"] = listOf(item.gmId)
        userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.collectDelete(
                        it.openId,
                        it.token,
                        it.accessToken,
                        ApiExt.toRequestBody(bodyMap)
                )
            , {
                if (position > -1) {
                    mViewData.recommendCollectStateLiveData.postValue(Pair(position, false))
                }
            }, {

            })
        }
    }
}
