package com.pelraren.zhushou.set.about

import com.pelraren.api.model.config.AppVersion
import com.pelraren.api.util.AppUtils
import com.pelraren.control.utils.GmDeviceUtil
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.zhushou.res.R
import com.pelraren.zhushou.set.about.item.AboutUi
import com.pelraren.zhushou.set.about.item.AppUi
import com.pelraren.zhushou.set.about.item.CopyrightUi

class AboutViewModel : ToolBarGridViewModel() {
    /**
     * Captured once in init, so later config changes are not seen; a null value makes isUpdate
     * false and leaves the update link unset.
     */
    private val appVersion: AppVersion?
    private val aboutTitles = intArrayOf(
        R.string.set_about_weibo,
        R.string.set_about_check_update, R.string.set_about_agreement, R.string.set_about_privacy_policy,
        R.string.set_about_regulation, R.string.set_about_list_personal_information, R.string.set_about_list_with_third_parties,
        R.string.set_about_summary_privacy_policy, R.string.set_about_service_agreement
    )
    /**
     * Same rows as aboutTitles with the registration id row prepended, so that row takes the top
     * card shape instead of the weibo row.
     */
    private val aboutTestTitles = intArrayOf(
        R.string.set_jpush_registerId,
        R.string.set_about_weibo,
        R.string.set_about_check_update, R.string.set_about_agreement, R.string.set_about_privacy_policy,
        R.string.set_about_regulation, R.string.set_about_list_personal_information, R.string.set_about_list_with_third_parties,
        R.string.set_about_summary_privacy_policy, R.string.set_about_service_agreement
    )
    /**
     * Read only inside updateGridList; changing it has no visible effect until the list is
     * rebuilt.
     */
    var showRegisterId = false

    init {
        appVersion = AppConfigManager.mData.appConfigBean?.androidVersion
    }

    override fun updateGridList() {
        val items: MutableList<BaseItem<*>> = ArrayList()
        items.add(createAppItem())
        // Both conditions must hold; when logged out, the plain list is used even with
        // showRegisterId set.
        val titles: IntArray = if (showRegisterId && App.getGlobalInstance().isLogin) {
            aboutTestTitles
        } else {
            aboutTitles
        }
        // The if-chain below matches on the resource id, so a title with no branch gets only its
        // text and card shape.
        titles.forEachIndexed { index, title ->
            val item = BaseItem(AboutUi())
            item.viewType = com.pelraren.zhushou.set.R.layout.about_item
            item.data.title = App.getInstance().getString(title)
            // Card shape follows position: with the 9 plain titles, index 0 is top, index 8 is
            // bottom and 1 to 7 are middle. A one-element array would get only the top shape,
            // since index 0 is checked first.
            if (index == 0) {
                item.data.selector = R.drawable.card_white_top_selector
            } else if (index == titles.size - 1) {
                item.data.selector = R.drawable.card_white_bottom_selector
            } else {
                item.data.selector = R.drawable.card_white_middle_selector
            }
            if (title == R.string.set_about_weibo) {
                item.data.value = App.getInstance().getString(R.string.set_about_weibo_value)
                item.data.url = "https://weibo.com/u/1000000000"
                item.data.urlTitle = "微博"
            } else if (title == R.string.set_about_check_update) {
                item.data.hint = updateText
                // The highlight colour and download link appear only when the config strategy is
                // positive; otherwise the row is gray with a null url.
                item.data.textColor =
                    App.getInstance().resources.getColor(if (isUpdate) R.color.blue_276EF1 else R.color.common_gray)
                item.data.url = if (isUpdate) appVersion?.downloadURL else null
            } else if (title == R.string.set_about_agreement) {
                item.data.url = "https://accounts.example/h5/agreement/register"
                item.data.urlTitle = "示例用户注册协议"
            } else if (title == R.string.set_about_privacy_policy) {
                item.data.url = "https://accounts.example/h5/agreement/privacy"
                item.data.urlTitle = "示例科技隐私政策"
            } else if (title == R.string.set_about_regulation) {
                item.data.url = "https://community.example/community/"
                item.data.urlTitle = "社区规范"
            } else if (title == R.string.set_jpush_registerId) {
                // Shows the push registration id as the row value; this row gets no url.
                item.data.value = App.registrationId
            } else if (title == R.string.set_about_list_personal_information) {
                item.data.url =
                    "https://accounts.example/h5/agreement/common?domainCode=user_center&categoryCode=user_collect"
                item.data.urlTitle = getString(title)
            } else if (title == R.string.set_about_list_with_third_parties) {
                item.data.url =
                    "https://accounts.example/h5/agreement/common?domainCode=user_center&categoryCode=third_user_collect"
                item.data.urlTitle = getString(title)
            } else if (title == R.string.set_about_summary_privacy_policy) {
                item.data.url =
                    "https://accounts.example/h5/agreement/common?domainCode=user_center&categoryCode=agreement_abstract"
                item.data.urlTitle = getString(title)
            } else if (title == R.string.set_about_service_agreement) {
                item.data.url =
                    "https://accounts.example/h5/agreement/common?domainCode=user_center&categoryCode=community_protocol"
                item.data.urlTitle = getString(title)
            }
            items.add(item)
        }
        // Added after the loop so the footer always ends the list.
        items.add(createCopyrightItem())
        // The whole list is replaced in one assignment rather than changed in place.
        mViewData.gridItemLiveData.value = items
    }

    /**
     * Elvis binds tighter than the comparison, so this reads as (strategy ?: 0) > 0; a missing
     * config or strategy yields false.
     */
    private val isUpdate: Boolean
        get() = appVersion?.strategy ?: 0 > 0

    private val updateText: String
        get() {
            // When versionCompare returns true, the plain hint wins even if the strategy is
            // positive; otherwise a positive strategy shows the new-version text with the remote
            // version, and anything else falls back to the hint.
            return if (GmDeviceUtil.versionCompare(AppUtils.getAppVersionName(), appVersion?.version)) App.getInstance()
                .getString(R.string.set_about_check_update_hint) else if (isUpdate) "发现新版本：v" + appVersion?.version + "，点击更新" else App.getInstance()
                .getString(R.string.set_about_check_update_hint)
        }

    private fun createAppItem(): BaseItem<AppUi> {
        val appItem = BaseItem(AppUi())
        appItem.viewType = com.pelraren.zhushou.set.R.layout.about_app_item
        // The header and footer get fixed ids -1 and -2, while the title rows are given no id
        // here.
        appItem.id = -1
        appItem.data.icon = R.drawable.ic_pelraren_launcher
        appItem.data.name = AppUtils.getAppName()
        appItem.data.vesion = "Version " + AppUtils.getAppVersionName()
        return appItem
    }

    private fun createCopyrightItem(): BaseItem<CopyrightUi> {
        val copyrightItem = BaseItem(CopyrightUi())
        copyrightItem.viewType = com.pelraren.zhushou.set.R.layout.about_copyright_item
        copyrightItem.id = -2
        copyrightItem.data.company = App.getInstance().getString(R.string.set_about_company)
        copyrightItem.data.copyright = App.getInstance().getString(R.string.set_about_copyright)
        return copyrightItem
    }
}
