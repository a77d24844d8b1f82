/*
 * Loads the community tab list and exposes it, along with a blacklist notice, through ViewData
 * live data. getTab requests server tabs and builds the list on both success and failure: the two
 * fixed local tabs come first, then the server tabs. The failure path builds only the two local
 * tabs. updateTabList also stores the second server tab's name in TrackCommunity.LIGHT_TAB, and
 * getTapName returns that value for viewType 1. reqBlackList and updateSignInConfig return without
 * a request when there is no current user.
 */
package com.pelraren.zhushou.community

import android.graphics.Color
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.model.community.CommunityTabBean
import com.pelraren.control.utils.TimeUtil
import com.pelraren.database.AppDBHelper
import com.pelraren.database.bean.user.SigninConfigBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.frame.base.viewmodel.BaseViewData
import com.pelraren.frame.base.viewmodel.BaseViewModel
import com.pelraren.zhushou.community.track.TrackCommunity
import com.pelraren.zhushou.res.R as ResR

class CommunityViewModel : BaseViewModel<CommunityViewModel.ViewData>() {

    class ViewData : BaseViewData() {
        var tabsLiveData: SameLiveData<List<BaseItem<CommunityTabItem>>> = SameLiveData()
        val blackListTip: NewLiveData<String?> = NewLiveData()//社区拉黑
    }


    private val tabTitles = intArrayOf(ResR.string.community_tab_hot, ResR.string.community_tab_new)

    /**
     * Ids and positions run on from the fixed tabs into the server tabs. With three server tabs
     * the ids are 0 and 1 for the fixed tabs and 2, 3, 4 for the server tabs. A tab is selected
     * when its id equals position.
     */
    private fun updateTabList(position: Int, list: List<CommunityTabBean.CommunityTab>) {
        val tabs = mutableListOf<BaseItem<CommunityTabItem>>()
        var id = 0
        for (tabTitle in tabTitles) {
            tabs.add(BaseItem(CommunityTabItem().apply {
                this.position = id
                this.title = getString(tabTitle)
                titleSelectedColor =
                    App.instance.resources.getColor(ResR.color.black)
                titleColor = ResR.color.black_50
                hasSelected = position == id
                // Gives the fixed tabs viewType -2 (id 0, hot) and -1 (id 1, new), the values
                // getTapName maps to the recommend and latest names.
                viewType = id - 2
            }).apply {
                this.id = id
            })
            id++
        }
        list.forEachIndexed { index, tab ->
            id = tabTitles.size + index
            tabs.add(BaseItem(CommunityTabItem().apply {
                this.position = id
                this.title = tab.name
                this.selectPic = tab.picAfter
                this.unSelectPic = tab.picBefore
                // An empty barColor keeps the default indicator colour. A non-empty value is
                // passed to Color.parseColor, which throws for a string it cannot parse.
                if (tab.barColor.isNotEmpty()) {
                    indColor = Color.parseColor(tab.barColor)
                }
                titleColor = ResR.color.black_50
                hasSelected = position == id
                viewType = tab.viewType
                viewId = tab.id
            }).apply {
                this.id = id
            })
        }

        //根据tab列表数据初始化当前tab名字
        setTabName(list)

        // The list is published once, after both groups are built, so observers never see the
        // fixed tabs on their own.
        mViewData.tabsLiveData.value = tabs
    }

    private fun setTabName(list: List<CommunityTabBean.CommunityTab>) {
        // Index 1 is the second server tab. With fewer than two tabs, including the empty list
        // from the failure path, the tracking name is cleared.
        val tab = list.getOrNull(1)
        val tabName = tab?.name ?: ""
        TrackCommunity.LIGHT_TAB = tabName
    }

    //社区发布文章气泡菜单数据
    fun getPopMenuData(): List<Pair<Any, String>> {
        // Each pair holds an icon resource id and its label, returned in insertion order.
        val list = ArrayList<Pair<Any, String>>()
        list.add(Pair(ResR.mipmap.icon_community_dynamic, "发动态"))
        list.add(Pair(ResR.mipmap.icon_community_aritcle, "写文章"))
        list.add(Pair(ResR.mipmap.icon_community_feedback, "意见反馈"))
        list.add(Pair(ResR.mipmap.icon_community_scan, "扫一扫"))
        return list
    }

    override fun createViewData(): ViewData {
        return ViewData()
    }

    //获取社区tab
    fun getTab() {
        ApiExt.request(ApiService.INSTANCE.getTab(), {
            // Position 0 selects the first fixed tab on both success and failure.
            updateTabList(0, it.list)
        }, {
            updateTabList(0, mutableListOf())
        })
    }

    //查询当前用户是否被社区拉黑
    fun reqBlackList() {
        val userBean = App.globalInstance.mViewData.userInfoLiveData?.value ?: return

        ApiExt.request(
            ApiService.INSTANCE.getUserInfoByUid(userBean.uid),
            {
                // A missing blacklist record gives an empty tip, while a failed request gives
                // null. This lets observers tell a cleared tip from a check that did not complete.
                val blackListInfo = it.blackListInfo
                if (blackListInfo == null) {
                    mViewData.blackListTip.value = ""
                } else {
                    // isBlack is compared with true, so a null flag counts as not blacklisted. A
                    // blacklisted user gets a message that includes the time computed from
                    // endTime.
                    if (blackListInfo.isBlack == true) {
                        mViewData.blackListTip.value = String.format(
                            App.instance.getString(R.string.community_blacklist_info,
                                TimeUtil.calculateTime(blackListInfo.endTime)
                            )
                        )
                    } else {
                        mViewData.blackListTip.value = ""
                    }
                }
            }, {
                mViewData.blackListTip.value = null
            }
        )
    }

    fun updateSignInConfig() {
        App.globalInstance.getUserDb()?.let { user ->
            ApiExt.request(
                ApiService.INSTANCE.getSigninConfig(user.openId, user.token, user.accessToken),
                {
                    // Only a success callback is given. The returned config is saved together with
                    // the user's openId.
                    AppDBHelper.insertSigninConfig(App.instance, SigninConfigBean(user.openId, it))
                }
            )
        }
    }
}
