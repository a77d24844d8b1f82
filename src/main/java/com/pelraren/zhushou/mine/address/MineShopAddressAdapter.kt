/*
 * Shows shipping addresses in a list, one item binding per row. createBindView inflates the row
 * and onBindItemView fills it, masking the name and phone through DesensitizeUtils and starring
 * out the street. ItemDiffCallback matches rows by item id only.
 */
package com.pelraren.zhushou.mine.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelraren.control.utils.DesensitizeUtils
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.zhushou.mine.databinding.MineShopAddressItemBinding

class MineShopAddressAdapter() :
    BaseListAdapter<BaseItem<MineShopAddressItem>, MineShopAddressItemBinding>(
        ItemDiffCallback()
    ) {

    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup): MineShopAddressItemBinding {
        // Passing parent with false gives the root layout params from parent without adding the
        // view to it.
        val viewBinding = MineShopAddressItemBinding.inflate(inflater, parent, false)
        return viewBinding
    }

    override fun onBindItemView(
        viewBing: MineShopAddressItemBinding,
        item: BaseItem<MineShopAddressItem>,
        position: Int
    ) {
        val data = item.data
        // Comparing with true means both false and null hide the default marker, and GONE frees
        // its space.
        viewBing.userDefaultAddress.visibility = if (data.acquiescence == true) View.VISIBLE else View.GONE
        val consignee = data.consignee
        viewBing.userName.text = DesensitizeUtils.desensitizeName(consignee)
        viewBing.userPhone.text = DesensitizeUtils.desensitizePhone(data.telNumber)
        // Region names are joined with no separator and null parts are skipped, so province "A",
        // city null and district "C" give "AC".
        val stringBuilder = StringBuilder()
        if (data.provinceName != null) {
            stringBuilder.append(data.provinceName)
        }
        if (data.cityName != null) {
            stringBuilder.append(data.cityName)
        }
        if (data.districtName != null) {
            stringBuilder.append(data.districtName)
        }
        if (data.address != null) {
            // The street address is masked with one '*' per character
            val address = data.address
            // The null check above lets the !! hold; an address of 5 characters adds "*****", and
            // an empty one adds nothing.
            val length = address!!.length
            val strTemp = "*".repeat(length)
            stringBuilder.append(strTemp)
        }
        viewBing.userAddress.text = stringBuilder.toString()
    }

    /**
     * No row state is kept, so nothing is released here.
     */
    override fun unBindItemView(viewBing: MineShopAddressItemBinding) {
    }

    class ItemDiffCallback : SameModelDiffCallback<BaseItem<MineShopAddressItem>>() {
        override fun areItemsTheSame(
            oldItem: BaseItem<MineShopAddressItem>,
            newItem: BaseItem<MineShopAddressItem>
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseItem<MineShopAddressItem>,
            newItem: BaseItem<MineShopAddressItem>
        ): Boolean {
            // Always false, so a row whose id matches is still treated as changed and bound again.
            return false
        }
    }
}
