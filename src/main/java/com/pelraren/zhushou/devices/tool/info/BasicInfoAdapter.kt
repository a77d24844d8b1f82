/*
 * Binds InfoItemBean rows into a list, each showing a label, an optional sub-label, and either a
 * text value or an image view. Every displayed string has the "_smartconnect" suffix removed. The
 * nested diff callback treats rows with equal ids as the same row and redraws a row only when its
 * bean data changes.
 */
package com.pelraren.zhushou.devices.tool.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemDeviceInfoBinding

class BasicInfoAdapter : BaseListAdapter<BaseItem<InfoItemBean>, ItemDeviceInfoBinding>(
        ItemDiffCallback()
) {
    override fun createBindView(inflater: LayoutInflater, parent: ViewGroup) = ItemDeviceInfoBinding.inflate(inflater, parent, false)
    override fun onBindItemView(viewBing: ItemDeviceInfoBinding, item: BaseItem<InfoItemBean>, position: Int) {
        // The third argument makes the match ignore case, so "Hall_SmartConnect" is shown as
        // "Hall".
        viewBing.itemName.text = item.data.content.replace("_smartconnect", "", true)
        // The sub-line is shown only for items that have sub-content and hidden otherwise.
        if (item.data.subContent != "" || item.data.subContent.isNotEmpty()){
            viewBing.itemSubname.visibility =  View.VISIBLE
            viewBing.itemSubname.text = item.data.subContent.replace("_smartconnect", "", true)
        }else{
            viewBing.itemSubname.visibility =  View.GONE
        }
        // A value equal to this literal marks a row that shows the image view instead of text. Any
        // other value is shown as text.
        if (item.data.value != "复制"){
            viewBing.deviceNameValue.text = item.data.value.replace("_smartconnect", "", true)
            viewBing.deviceNameValue.visibility =  View.VISIBLE
            viewBing.deviceImgValue.visibility =  View.GONE
        }else{
            viewBing.deviceImgValue.visibility =  View.VISIBLE
            viewBing.deviceNameValue.visibility =  View.GONE
        }
        // Only the row whose label equals this literal gets the right-arrow icon.
        if(item.data.content == "设备名"){
            viewBing.img.setImageResource(R.drawable.ic_icon_arrow_right)
        }
        // The divider is set in both branches, so a reused view never keeps the other state.
        // Position 0 hides it, and every later position shows it.
        if (position != 0){
            viewBing.line.visibility = View.VISIBLE
        }else{
            viewBing.line.visibility = View.GONE
        }
    }

    class ItemDiffCallback: BaseListAdapter.SameModelDiffCallback<BaseItem<InfoItemBean>>(){
        override fun areItemsTheSame(
            oldItem: BaseItem<InfoItemBean>,
            newItem: BaseItem<InfoItemBean>
        ): Boolean {
           return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseItem<InfoItemBean>,
            newItem: BaseItem<InfoItemBean>
        ): Boolean {
            // InfoItemBean is a data class, so this compares content, subContent and value
            // together.
            return oldItem.data == newItem.data
        }

    }

    override fun unBindItemView(viewBing: ItemDeviceInfoBinding) {

    }
}
