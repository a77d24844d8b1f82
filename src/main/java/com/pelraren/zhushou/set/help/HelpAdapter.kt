/*
 * Builds the help screen's rows, which come in three kinds: a service row, a section title and
 * question rows. The item's layout id serves as its viewType and picks the view binding here.
 * onBindItemView fills in text, or sends button taps on to the child-click listener.
 * unBindItemView then removes the listeners that onBindItemView set.
 */
package com.pelraren.zhushou.set.help

import android.view.View
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.zhushou.set.R
import com.pelraren.zhushou.set.databinding.HelpProblemItemBinding
import com.pelraren.zhushou.set.databinding.HelpServiceItemBinding
import com.pelraren.zhushou.set.databinding.HelpTitleItemBinding

class HelpAdapter : BaseMultiAdapter<BaseItem<*>>(SameModelDiffCallback()) {
    override fun createBindView(view: View, viewType: Int): ViewBinding {
        return when (viewType) {
            R.layout.help_service_item -> HelpServiceItemBinding.bind(view)
            // Any viewType other than the service or title layout gets a question-row binding.
            R.layout.help_title_item -> HelpTitleItemBinding.bind(view)
            else -> HelpProblemItemBinding.bind(view)
        }
    }

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val data = item.data
        // The service row shows no item data. Its two buttons only pass the binding, item, tapped
        // view and position on to the child-click listener.
        if (viewBing is HelpServiceItemBinding) {
            viewBing.serviceCall.setOnClickListener { view ->
                getOnClickChildViewListener()?.onClickChildView(viewBing, item, view, position)
            }
            viewBing.serviceConsultant.setOnClickListener { view ->
                getOnClickChildViewListener()?.onClickChildView(viewBing, item, view, position)
            }
        } else if (viewBing is HelpProblemItemBinding && data is HelpProblemItem) {
            viewBing.itemNumber.text = data.number
            viewBing.itemTitle.text = data.title
            viewBing.itemDesc.text = data.desc
            // The separator is hidden only on the last row, so the list does not end with a stray
            // line.
            viewBing.spiltLine.visibility =
                if (position == itemCount - 1) View.GONE else View.VISIBLE
        } else if (viewBing is HelpTitleItemBinding && data is HelpTitleItem) {
            viewBing.itemTitle.text = data.title
        }

    }

    /**
     * Only service rows get click listeners, so only they need them cleared here.
     */
    override fun unBindItemView(viewBing: ViewBinding) {
        if (viewBing is HelpServiceItemBinding) {
            viewBing.serviceCall.setOnClickListener (null)
            viewBing.serviceConsultant.setOnClickListener (null)
        }
    }
}
