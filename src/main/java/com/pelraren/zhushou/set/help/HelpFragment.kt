/*
 * Shows the help grid that HelpViewModel builds, using HelpAdapter, and decides where each tap
 * goes. A tap on a question row opens a web page or the question screen, chosen by the row's tag.
 * A tap on one of the service row's buttons reaches setOnChildClick, which opens the advisor page
 * or starts a phone call.
 */
package com.pelraren.zhushou.set.help

import android.graphics.Color
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.ext.adapter.setOnChildClick
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.openWebFragment
import com.pelraren.frame.base.utils.downloadModule.Utils.Utils
import com.pelraren.layout.zhushou.ToolBarGridFragment
import com.pelraren.zhushou.set.R
import com.pelraren.zhushou.set.databinding.HelpProblemItemBinding

class HelpFragment : ToolBarGridFragment<HelpViewModel>(HelpAdapter()) {
    override fun onClickItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val data = item.data
        if (viewBing is HelpProblemItemBinding && data is HelpProblemItem) {
            // The after-sales policy is a web page; other questions open the question screen
            if ("after" == data.tag) {
                openWebFragment(
                    data.title,
                    "https://h5.vendor.example/lowcode/show/168983678832664"
                )
            } else {
                // The tag is passed to the question screen. For example, tag "pay" opens it for
                // the payment question.
                openFragment(data.title, data.tag, "/SET/QuestionFragment")
            }
        }
    }

    override fun initView() {
        super.initView()
        setToobarBg(Color.WHITE)
        // Removes the grid's padding on all four sides.
        setGridPadding(0, 0, 0, 0)

        // Receives the button taps that HelpAdapter sends on from the service row. A tap on any
        // other child view does nothing.
        gridAdapter.setOnChildClick { _, itemData, child, position ->
            if (child.id == R.id.service_consultant) {
                // The advisor page's address comes from the app config.
                openWebFragment(
                    getString(R.string.common_service_advisor),
                    AppConfigManager.mData.imConfig?.url ?: ""
                )
            } else if (child.id == R.id.service_call) {
                // The phone button starts a call through Utils, which needs the hosting activity.
                Utils.callPelraren("4000000000", activity)
            }
        }
    }
}
