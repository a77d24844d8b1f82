package com.pelraren.zhushou.main

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.frame.base.viewmodel.GlobalViewModel
import com.pelraren.zhushou.res.R

/**
 * Builds the five main tabs; the three arrays below must stay the same length and order.
 */
class MainViewModel : BaseViewModel<MainViewModel.ViewData>() {

    private val tabTitles = intArrayOf(
        R.string.main_tab_community ,
        R.string.main_tab_movies ,
        R.string.main_tab_devices,
        R.string.main_tab_mall ,
        R.string.main_tab_mine)

    private val tabIcons = intArrayOf(
        R.drawable.ic_main_tab_community,
        R.drawable.ic_main_tab_movie,
        R.drawable.ic_main_tab_devices,
        R.drawable.ic_main_tab_mall,
        R.drawable.ic_main_tab_mine)

    private val tabActiveIcons = intArrayOf(
        R.drawable.ic_main_tab_community_active ,
        R.drawable.ic_main_tab_movie_active ,
        R.drawable.ic_main_tab_devices_active ,
        R.drawable.ic_main_tab_mall_active ,
        R.drawable.ic_main_tab_mine_active)

    /**
     * Rebuilds every tab with only selectPos active; the last tab takes the global unread count
     * when it is set.
     */
    fun updateTabList(selectPos: Int) {

        val list = buildList {
            tabTitles.forEachIndexed { index, titleId ->
                add(BaseItem(MainTabItem()).apply {
                    id = index
                    data.title = titleId
                    data.icon = tabIcons[index]
                    data.iconActive = tabActiveIcons[index]
                    data.isActive = selectPos == index

                    // Only the devices tab gets a large active icon, reusing its normal active
                    // drawable.
                    if ( data.title == R.string.main_tab_devices) {
                        data.largeIconActive = tabActiveIcons[index]
                    }
                    // The last tab (mine) shows the global unread count
                    if (index == 4){
                        // A null count leaves isNewMessage at zero, so no dot shows.
                        if (App.globalInstance.mViewData
                                .mTotalUnReadCount.value != null
                        ){
                            data.isNewMessage = App.globalInstance
                                .mViewData.mTotalUnReadCount.value!!
                        }

                    }




                })
            }
        }
        mViewData.tabsLiveData.value = list
    }
    /**
     * Rebuilds the tabs with selection taken from the global tab index and the count applied only
     * to tab selectPos; every other tab's count goes back to zero.
     */
    fun updateMeNewMessages(selectPos: Int, newMessageCount: Int){
        val list = buildList {
            tabTitles.forEachIndexed { index, titleId ->
                add(BaseItem(MainTabItem()).apply {
                    id = index
                    data.title = titleId
                    data.icon = tabIcons[index]
                    data.iconActive = tabActiveIcons[index]
                    data.isActive = App.globalInstance.mViewData.mainTabIndex.value == index

                    if ( data.title == R.string.main_tab_devices) {
                        data.largeIconActive = tabActiveIcons[index]
                    }
                    if (index == selectPos){
                        data.isNewMessage = newMessageCount
                    }
                })
            }
        }
        mViewData.tabsLiveData.value = list
    }

    override fun createViewData() = ViewData()

    class ViewData : BaseViewData() {
        var tabsLiveData = SameLiveData<List<BaseItem<MainTabItem>>>()
    }
    /**
     * Runs only when getUserDb returns a user; the result goes to the global task count, and
     * failures are ignored.
     */
    fun getNotFinishTaskCount() {
        App.globalInstance.getUserDb()?.run {
            ApiExt.request(
                ApiService.INSTANCE.getNotFinishTaskCount(
                    openId, token, accessToken, ApiExt.toRequestBody(
                        hashMapOf(Pair(null, null))
                    )
                ), {
                    App.globalInstance.mViewData.taskCountLveData.value = it
                }, {

            })

        }

    }

}
