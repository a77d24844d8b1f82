/*
 * Builds the reminder row and sends switch changes to the server. After each reply it rebuilds the
 * row, so the list shows what the server accepted rather than what was tapped.
 */
package com.pelraren.zhushou.set.privacy

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.zhushou.set.R

import org.json.JSONObject

class PointsViewModel : ToolBarGridViewModel() {

    fun updateSignWarnConfig(configNo :String, isChecked :Boolean) {
        val user = userDb
        if (user != null) {
            ApiExt.request(
                ApiService.INSTANCE.updateSignWarnConfig(
                    user.openId,
                    user.token,user.accessToken,
                    ApiExt.toRequestBody(
                        hashMapOf(
                            "configNo" to configNo,
                            "warnSwitch" to isChecked,
                        )
                    )
                ),
            ) { data->
                val result = JSONObject(data)
                // The switch stays on only if the reply's status is true and on was requested.
                // Turning it off always shows off, and a false or missing status reverts an on tap
                // to off. JSONObject throws if data is not valid JSON, and nothing is sent when
                // userDb is null.
                var switchStatus = result.optBoolean("status")
                updateGridList(switchStatus && isChecked)

            }
        }
    }

    fun updateGridList(notice: Boolean) {
        val privacyList = mutableListOf<BaseItem<PrivacyItem>>()
        privacyList.add(BaseItem(PrivacyItem()).apply {
            this.clickable = false // 去掉点击效果
            viewType = R.layout.points_item
            data.apply {
                title = "每日积分签到提醒"
                desc = "开启后，我们将在每天晚上20:00通过手机系统通知你签到。"
                isChecked = notice
            }
        })

        mViewData.gridItemLiveData.value = privacyList
    }

    override fun updateGridList() {

    }
}
