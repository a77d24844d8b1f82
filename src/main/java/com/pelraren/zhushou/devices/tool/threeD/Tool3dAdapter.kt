/*
 * Shows a list of FeatureItem modes as text labels and recolours each label by its selection state
 * and by the dialog style. A selected item is blue. An unselected item is black on a light style
 * and white on any other style. The label widens for longer names. ItemDiffCallback treats rows
 * with the same name as one item, so a row is redrawn only when its selected flag changes.
 */
package com.pelraren.zhushou.devices.tool.threeD

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelraren.api.compat.util.ConvertUtils
import com.pelraren.database.bean.device.FeatureItem
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.ViewExt
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemTool3dBinding

/**
 * style is compared only with "light"; any other string, including an empty one, falls through to
 * the white scheme.
 */
class Tool3dAdapter(val style: String) : BaseRawListAdapter<FeatureItem, ItemTool3dBinding>(ItemDiffCallback()) {
    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): ItemTool3dBinding {
        return ItemTool3dBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(viewBing: ItemTool3dBinding, item: FeatureItem, position: Int) {
        viewBing.itemText.text = item.name
        val width = ConvertUtils.dp2px(96f)
        viewBing.itemText.apply {
            // Selection takes priority over style, so a selected row looks the same in both
            // schemes.
            if (item.isSelected) {
                setTextColor(App.instance.resources.getColor(R.color.blue_518CFF))
                with(ViewExt) { background(android.R.color.transparent, R.color.blue_518CFF, 40) }
            } else {
                if (style == "light") {
                    setTextColor(App.instance.resources.getColor(R.color.black))
                    with(ViewExt) { background(R.color.black_10, 40) }
                } else {
                    setTextColor(App.instance.resources.getColor(R.color.white))
                    with(ViewExt) { background(R.color.white_20, 40) }
                }

            }
            // The width depends on the name's character count, so "Movie" (5) keeps the 96dp width
            // and "Cinema" (6) gets 143dp. A null name counts as zero.
            if ((item.name?.length ?: 0) > 5) {
                viewBing.itemText.width =
                    ConvertUtils.dp2px(143f)
            } else {
                viewBing.itemText.width = width
            }
        }
    }

    override fun unBindItemView(viewBing: ItemTool3dBinding) {
    }

    class ItemDiffCallback : SameModelDiffCallback<FeatureItem>() {
        override fun areItemsTheSame(oldItem: FeatureItem, newItem: FeatureItem): Boolean {
            // Name is the identity key, so two items with the same name are matched as one row.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: FeatureItem, newItem: FeatureItem): Boolean {
            // Only isSelected is compared, so a changed name or value alone does not redraw a row.
            return newItem.isSelected == oldItem.isSelected
        }

    }
}
