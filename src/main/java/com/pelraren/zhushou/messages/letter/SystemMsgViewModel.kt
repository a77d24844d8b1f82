/*
 * Loads the signed-in user's system messages and publishes them as grid rows. updateGridList sends
 * the request with the current user's openId and tokens, and when no user info is present it
 * requests nothing and leaves the grid unchanged. On success each returned record is copied into a
 * new SystemMsgItem wrapped in a BaseItem, and the whole list replaces the grid LiveData value.
 */
package com.pelraren.zhushou.messages.letter

import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.layout.zhushou.ToolBarGridViewModel
import com.pelraren.zhushou.messages.R

class SystemMsgViewModel : ToolBarGridViewModel() {
    override fun updateGridList() {
        getMsgNotificationPageQuery()
    }

    /**
     * Called only with its defaults, so each refresh fetches page 1 with 15 rows.
     */
    private fun getMsgNotificationPageQuery(currentPage: Int = 1, pageSize: Int = 15) {
        App.globalInstance.getMViewData().userInfoLiveData?.value?.let { user ->
            ApiExt.request(
                ApiService.INSTANCE.getMsgNotificationPageQuery(
                    user.openId,
                    user.token,
                    user.accessToken,
                    currentPage,
                    pageSize
                ), {
                // A null response, page or data falls back to an empty list, which clears the grid
                // instead of keeping old rows.
                val list = it?.page?.data ?: listOf()
                if (list.isEmpty()) {
                    getMViewData().gridItemLiveData.value = listOf()
                } else {
                    val temp = mutableListOf<BaseItem<*>>()
                    for (index in list.indices) {
                        temp.add(BaseItem(SystemMsgItem()).apply {
                            viewType = R.layout.messages_system_msg_item
                            (data as SystemMsgItem).id = list[index].id.toString()
                            (data as SystemMsgItem).createdTime = list[index].createdTime
                            (data as SystemMsgItem).innerMsgTitle = list[index].innerMsgTitle
                            (data as SystemMsgItem).innerMsgDescription =
                                list[index].innerMsgDescription
                            (data as SystemMsgItem).innerMsgJumpUrl = list[index].innerMsgJumpUrl
                            (data as SystemMsgItem).innerMsgRead = list[index].innerMsgRead
                        })
                    }
                    getMViewData().gridItemLiveData.value = temp
                }
            }, {
            })
        }
    }
}
