/*
 * Shows a list of device rows, where each row displays either a tip group or a device info group
 * with an icon and a name. The BaseListAdapter base gets each row's view binding from
 * createBindView and fills it in onBindItemView. ItemDiffCallback decides how the list updates:
 * rows match by id and are redrawn when their data or width changes.
 */
package com.pelraren.zhushou.mine.service

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.zhushou.mine.R
import com.pelraren.zhushou.mine.databinding.MineDeviceItemBinding

class MineDeviceAdapter :
    BaseListAdapter<BaseItem<MineDeviceItem>, MineDeviceItemBinding>(ItemDiffCallback()) {
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MineDeviceItemBinding {
        return MineDeviceItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: MineDeviceItemBinding,
        item: BaseItem<MineDeviceItem>,
        position: Int
    ) {
        // When showTip is set, the row shows only the tip group, and the icon and name are not
        // touched.
        if (item.data.showTip) {
            viewBing.deviceTipGroup.visibility = View.VISIBLE
            viewBing.deviceInfoGroup.visibility = View.GONE
        } else {
            viewBing.deviceTipGroup.visibility = View.GONE
            viewBing.deviceInfoGroup.visibility = View.VISIBLE
            val icon = item.data.icon
            // A null or empty icon skips loading and shows the default drawable at once; a
            // non-empty address that fails to load falls back to the same drawable through
            // error().
            if (!icon.isNullOrEmpty()) {
                val iconUrl = item.data.icon
                viewBing.deviceIcon.load(iconUrl) {
                    error(R.drawable.ic_product_default)
                }
            } else {
                viewBing.deviceIcon.load(R.drawable.ic_product_default)
            }
            viewBing.deviceName.setText(item.data.name)
        }
    }

    /**
     * Clears the icon image when the row is unbound.
     */
    override fun unBindItemView(viewBing: MineDeviceItemBinding) {
        viewBing.deviceIcon.setImageBitmap(null)
    }

    class ItemDiffCallback : SameModelDiffCallback<BaseItem<MineDeviceItem>>() {
        override fun areItemsTheSame(oldItem: BaseItem<MineDeviceItem>, newItem: BaseItem<MineDeviceItem>): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BaseItem<MineDeviceItem>, newItem: BaseItem<MineDeviceItem>): Boolean {
            // Width is compared too, so a row is redrawn when only its width changes, even if its
            // data is equal.
            return oldItem.data == newItem.data && oldItem.width == newItem.width
        }
    }
}
