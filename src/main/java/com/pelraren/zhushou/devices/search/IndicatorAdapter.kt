/*
 * Renders indicator items in two layouts, painting each one black when its Boolean data is true
 * and gray otherwise. createBindView picks a binding from the view type, which is a layout
 * resource id. onBindItemView casts back to the matching binding, and ItemDiffCallback decides
 * which items get rebound.
 */
package com.pelraren.zhushou.devices.search

import android.view.View
import androidx.viewbinding.ViewBinding
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.IndicatoritemOneBinding
import com.pelraren.zhushou.devices.databinding.IndicatoritemTwoBinding

class IndicatorAdapter : BaseMultiAdapter<BaseItem<Boolean>>(ItemDiffCallback()) {
    /**
     * Any view type other than indicatoritem_two gets IndicatoritemOneBinding.
     */
    override fun createBindView(view: View, viewType: Int): ViewBinding {
        return if (viewType == R.layout.indicatoritem_two) {
            IndicatoritemTwoBinding.bind(view)
        } else {
            IndicatoritemOneBinding.bind(view)
        }
    }

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<Boolean>, position: Int) {
        if (item.data) {
            // The casts depend on item.viewType matching the type that created the binding. An
            // item whose type is neither layout keeps its current background.
            if (item.viewType == R.layout.indicatoritem_two) {
                val binding = viewBing as IndicatoritemTwoBinding
                binding.indrootView.setBackgroundResource(R.drawable.bg_black_corner_10)
            } else if (item.viewType == R.layout.indicatoritem_one) {
                val binding = viewBing as IndicatoritemOneBinding
                binding.indrootView.setBackgroundResource(R.drawable.bg_black_corner_10)
            }
        } else {
            if (item.viewType == R.layout.indicatoritem_two) {
                val binding = viewBing as IndicatoritemTwoBinding
                binding.indrootView.setBackgroundResource(R.drawable.bg_gray_corner_10)
            } else if (item.viewType == R.layout.indicatoritem_one) {
                val binding = viewBing as IndicatoritemOneBinding
                binding.indrootView.setBackgroundResource(R.drawable.bg_gray_corner_10)
            }
        }
    }

    /**
     * No cleanup is done because binding sets only a background resource.
     */
    override fun unBindItemView(viewBing: ViewBinding) {

    }

    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<Boolean>>() {
        /**
         * Identity compares whole items with BaseItem's equals.
         */
        override fun areItemsTheSame(
            oldItem: BaseItem<Boolean>,
            newItem: BaseItem<Boolean>
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: BaseItem<Boolean>,
            newItem: BaseItem<Boolean>
        ): Boolean {
            // This always returns false, so every item that areItemsTheSame matches is still
            // reported as changed. Each submitted list therefore rebinds those rows, and their
            // black or gray backgrounds follow the current data.
            return false
        }

    }
}
