/*
 * Fills each store row with name, address, phone, a type label and a distance text, and diffs list
 * updates by comparing the records' hash codes. Identity and content checks use the same hash, so
 * any change in the hashed record makes the row count as a different item.
 */
package com.pelraren.zhushou.mine.offlinestore

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.zhushou.mine.databinding.MineOfflineStoreItemBinding
import java.text.DecimalFormat

class MineOfflineStoreFilterAdapter :
    BaseListAdapter<BaseItem<MineOfflineStoreFilterItem>, MineOfflineStoreItemBinding>(
        ItemDiffCallback()
    ) {

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): MineOfflineStoreItemBinding {
        val inflate = MineOfflineStoreItemBinding.inflate(inflater, parent, false)
        return inflate;
    }

    override fun onBindItemView(
        viewBing: MineOfflineStoreItemBinding,
        item: BaseItem<MineOfflineStoreFilterItem>,
        position: Int
    ) {
        var itemData = item.data
        viewBing.storeName.text = itemData.name
        viewBing.storeAddress.text = itemData.address
        viewBing.storePhone.text = itemData.tel
        // The type code is passed in explicitly, and codes without a label leave this text empty.
        viewBing.storeType.text = itemData.getTypeInfo(itemData.type)
        viewBing.storeDistance.text = distanceFormat(itemData) + "km"
    }

    override fun unBindItemView(viewBing: MineOfflineStoreItemBinding) {}

    private fun distanceFormat(itemData: MineOfflineStoreFilterItem): String {
        // The pattern always keeps two decimals and drops a zero integer part, so 3.456 shows as
        // "3.46" and 0.5 as ".50".
        val decimalFormat = DecimalFormat("#.00")
        return decimalFormat.format(itemData.distance)
    }


    class ItemDiffCallback :
        SameModelDiffCallback<BaseItem<MineOfflineStoreFilterItem>>() {
        override fun areItemsTheSame(
            oldItem: BaseItem<MineOfflineStoreFilterItem>,
            newItem: BaseItem<MineOfflineStoreFilterItem>
        ): Boolean {
            // Because the item is a data class, its hash covers all ten constructor fields, so
            // editing any field makes the diff treat the row as a new item.
            return oldItem.data.hashCode() == newItem.data.hashCode()
        }

        override fun areContentsTheSame(
            oldItem: BaseItem<MineOfflineStoreFilterItem>,
            newItem: BaseItem<MineOfflineStoreFilterItem>
        ): Boolean {
            return oldItem.data.hashCode() == newItem.data.hashCode()
        }
    }
}
