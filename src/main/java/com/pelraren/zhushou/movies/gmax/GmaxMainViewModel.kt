/*
 * ViewModel for the gmax page that pushes page sections and a refresh state into ViewData's
 * LiveData for observers. fetchGmaxPage marks loading, picks a guest or signed-in page request
 * depending on userDb, then publishes success (1 with sections) or failure (-1 with an empty
 * list). fetchVipStatus asks for the user's rights and hands the answer to App.globalInstance
 * instead of ViewData. cleaPage empties the section list.
 */
package com.pelraren.zhushou.movies.gmax

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.movies.PageMovieData
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel

class GmaxMainViewModel : BaseViewModel<GmaxMainViewModel.ViewData>() {
    override fun createViewData() = ViewData()


    class ViewData : BaseViewData() {
        //页面分区数据
        val pageLiveData = SameLiveData<List<PageMovieData.Sections?>>()

        //页面刷新状态  1 刷新成功  0 加载中  -1 失败
        val refreshStateLiveData = SameLiveData<Int>()


    }

    /**
     * Does nothing when userDb is null, so rights are only requested for a signed-in user.
     */
    fun fetchVipStatus() {
        val params = HashMap<String, Any>()
        // The rights list sent in the request body holds a single entry.
        params["rights"] = arrayListOf("youku_fourk")
        userDb?.let {
            ApiExt.request(
                ApiService.INSTANCE.getUserRights(
                    it.openId,
                    it.token,
                    it.accessToken,
                    ApiExt.toRequestBody(params)
                )
            ) { vipData ->
                //缓存数据
                App.globalInstance.updateGmaxVipStatus(vipData)

            }
        }

    }

    /**
     * 获取gmax页面信息
     */
    fun fetchGmaxPage(viewId: Int = App.gmaxViewPageId, pageSize: Int = 10, currentPage: Int = 1) {
        // Loading state is set before either branch, so observers see 0 until the callback
        // replaces it with 1 or -1.
        getMViewData().refreshStateLiveData.value = 0
        //在未登录的情况下   获取游客页面
        if (userDb == null) {
            // Guest request carries only the paging arguments, with no credentials.
            ApiExt.request(api = ApiService.INSTANCE.getPage(viewId, pageSize, currentPage), success = {
                getMViewData().refreshStateLiveData.value = 1
                getMViewData().pageLiveData.value = it.sections
            }, error = {
                getMViewData().refreshStateLiveData.value = -1
                getMViewData().pageLiveData.value = emptyList()
            })
        } else {
            userDb?.let {
                // Signed-in request sends openId, token and accessToken ahead of the same paging
                // arguments, and its callbacks match the guest branch.
                ApiExt.request(
                    api = ApiService.INSTANCE.getPage(
                        it.openId,
                        it.token,
                        it.accessToken,
                        viewId,
                        pageSize,
                        currentPage
                    ), success = {
                        getMViewData().refreshStateLiveData.value = 1
                        getMViewData().pageLiveData.value = it.sections
                    },
                    error = {
                        getMViewData().refreshStateLiveData.value = -1
                        getMViewData().pageLiveData.value = emptyList()
                    })
            }
        }
    }


    /**
     * Only the sections are cleared, and refreshStateLiveData keeps its last value.
     */
    fun cleaPage() {
        getMViewData().pageLiveData.value = emptyList()
    }


}
