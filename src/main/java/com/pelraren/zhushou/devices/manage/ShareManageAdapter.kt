/*
 * Lists the users a device is shared with, one row per ShareDeviceUserItem wrapped in BaseItem.
 * createBindView supplies a row binding that onBindItemView fills with avatar, name and accept
 * date. Taps on the cancel control are passed to onClickChildViewListener, which decides what
 * happens. ItemDiffCallback compares rows by hashing the data record.
 */
package com.pelraren.zhushou.devices.manage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.load
import coil.transform.CircleCropTransformation
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ShareDeviceUserItemBinding

class ShareManageAdapter :
    BaseListAdapter<BaseItem<ShareDeviceUserItem>, ShareDeviceUserItemBinding>(ItemDiffCallback()) {
    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ShareDeviceUserItemBinding {
        return ShareDeviceUserItemBinding.inflate(inflater, parent, false)
    }

    override fun onBindItemView(
        viewBing: ShareDeviceUserItemBinding,
        item: BaseItem<ShareDeviceUserItem>,
        position: Int
    ) {
        val data = item.data
        viewBing.shareUserAvatar.load(data.avatar) {
            transformations(CircleCropTransformation())
        }
        viewBing.shareUserName.text = data.nickName
        // Only the row at position 0 shows the header, and it takes the device name from that
        // first item. Other rows use GONE, so the header takes no space.
        if (position == 0) {
            viewBing.deviceHasShareUser.text =
                App.instance.getString(R.string.device_has_share_user, data.deviceName)
            viewBing.deviceHasShareUser.visibility = View.VISIBLE
        } else {
            viewBing.deviceHasShareUser.visibility = View.GONE
        }
        if (data.acceptDate.isNotEmpty()) {
            // Only the part before the first space is shown, so "2024-01-05 10:00" becomes the
            // date alone; with no space the whole string is kept. An empty date clears the text.
            viewBing.shareUserDate.text = "${data.acceptDate.split(" ")[0]}接受"
        } else {
            viewBing.shareUserDate.text = ""
        }
        // The listener is set again on every bind, so it reports the item and position of the
        // latest bind.
        viewBing.shareCancel.setOnClickListener {
            onClickChildViewListener?.onClickChildView(viewBing, item, it, position)
        }
    }

    override fun unBindItemView(viewBing: ShareDeviceUserItemBinding) {

    }
    class ItemDiffCallback : SameModelDiffCallback<BaseItem<ShareDeviceUserItem>>() {
        override fun areItemsTheSame(oldItem: BaseItem<ShareDeviceUserItem>, newItem: BaseItem<ShareDeviceUserItem>): Boolean {
            // The data class hash covers every field. Any changed field therefore makes the rows
            // count as different items, not as an update of the same item.
            return oldItem.data.hashCode() == newItem.data.hashCode()
        }

        override fun areContentsTheSame(oldItem: BaseItem<ShareDeviceUserItem>, newItem: BaseItem<ShareDeviceUserItem>): Boolean {
            return oldItem.data.hashCode() == newItem.data.hashCode()
        }
    }
}
