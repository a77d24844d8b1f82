/*
 * Shows the system message list on a toolbar grid screen backed by the message view model and
 * adapter. Tapping a row opens its jump address in a web page, and rows whose address is null or
 * empty do nothing.
 */
package com.pelraren.zhushou.messages.letter

import androidx.viewbinding.ViewBinding

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.layout.zhushou.ToolBarGridFragment
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain

class SystemMsgFragment : ToolBarGridFragment<SystemMsgViewModel>(SystemMsgAdapter()) {

    override fun onClickItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        mViewModel.launchIO {
            if (item.data is SystemMsgItem) {
                val msgItem = item.data as? SystemMsgItem
                msgItem?.let {
                    val jumpUrl = it.innerMsgJumpUrl
                    if (!jumpUrl.isNullOrEmpty()) {
                        // Opening the page goes through launchMain because the surrounding block
                        // is started with launchIO.
                        launchMain {
                            openWebFragment(
                                url = jumpUrl,
                            )
                        }
                    }
                }
            }
        }
    }
}
