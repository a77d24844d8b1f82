/*
 * Keeps the pRec setting as an Int, where only 1 means on. Local reads, server fetches and server
 * writes all end in the private updateGridList(Int), which stores the value under "pRec" and
 * publishes a single-row list.
 */
package com.pelraren.zhushou.set.privacy

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.SPStaticUtils
import com.pelraren.api.model.config.KeyValue
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.zhushou.set.R

import org.json.JSONObject

class PrivacyViewModel : ToolBarGridViewModel() {

    override fun updateGridList() {
        // Falls back to 0, shown as off, when nothing has been stored yet.
        val pRecSwitch = SPStaticUtils.getInt("pRec", 0)
        updateGridList(pRecSwitch)
    }

    /**
     * Sends nothing when userDb is null. A reply lacking config, props or pRec is treated as 0.
     */
    fun getConfigs() {
        val user = userDb
        if (user != null) {
            ApiExt.request(
                ApiService.INSTANCE.getConfigs(
                    user.openId,
                    user.token,user.accessToken,
                    ApiExt.toRequestBody(
                        hashMapOf(
                            "fields" to arrayOf("pRec")
                        )
                    )
                ),
            ) { config->
                updateGridList(config?.props?.pRec ?: 0)
            }
        }
    }

    private fun updateGridList(pRec :Int) {
        SPStaticUtils.put("pRec", pRec)
        val privacyList = mutableListOf<BaseItem<PrivacyItem>>()
        privacyList.add(BaseItem(PrivacyItem()).apply {
            viewType = R.layout.privacy_item
            data.apply {
                title = getString(R.string.set_privacy_enable)
                desc = getString(R.string.set_privacy_enable_decs)
                // For example, 1 turns the switch on, while 0 or any other number leaves it off.
                isChecked = pRec == 1
            }
        })

        mViewData.gridItemLiveData.value = privacyList

    }

    fun setConfigs(isChecked : Boolean) {
        val user = userDb
        if (user != null) {
            ApiExt.request(
                ApiService.INSTANCE.setConfig(
                    user.openId,
                    user.token,user.accessToken,
                    ApiExt.toRequestBody(
                        hashMapOf(
                            "configs" to arrayOf(KeyValue("pRec", if(isChecked) 1 else 0))
                        )
                    )
                ),
            ) { data->
                val result = JSONObject(data)
                // The row follows the pRec echoed in the reply, not the tap. optInt gives 0 when
                // the key is missing, so the switch then shows off and 0 is stored.
                updateGridList(result.optInt("pRec"))
            }
        }
    }


}
