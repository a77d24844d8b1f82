/*
 * Binds the user's devices into rows that show an image, name, serial and status line, dimming
 * rows that cannot be used. Its diff callback reports every pair of items as different, so each
 * submitted list replaces every row and binds it again.
 */
package com.pelraren.zhushou.movies.gmax

import android.view.LayoutInflater
import android.view.ViewGroup

import coil.load

import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.adapter.BaseRawListAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.utils.ext.gone
import com.pelraren.utils.ext.visibility
import com.pelraren.zhushou.movies.R
import com.pelraren.zhushou.movies.databinding.GmaxDeviceSelectItemBinding

class GmaxDeviceSelectAdapter :
    BaseRawListAdapter<UserDeviceItem, GmaxDeviceSelectItemBinding>(
        ItemDiffCallback()
    ) {

    class ItemDiffCallback : SameModelDiffCallback<UserDeviceItem>() {
        override fun areItemsTheSame(
            oldItem: UserDeviceItem,
            newItem: UserDeviceItem
        ): Boolean = false


        override fun areContentsTheSame(
            oldItem: UserDeviceItem,
            newItem: UserDeviceItem
        ): Boolean {
            return false
        }
    }

    override fun createBindView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): GmaxDeviceSelectItemBinding =
        GmaxDeviceSelectItemBinding.inflate(inflater, parent, false)

    override fun onBindItemView(
        viewBing: GmaxDeviceSelectItemBinding,
        item: UserDeviceItem,
        position: Int
    ) {
        viewBing.ivDevice.load(item.spuConfQueryDTO?.mediumImage)

        viewBing.tvDeviceName.text = item.spuConfQueryDTO?.name

        viewBing.tvDeviceSn.text = "SN: ${item.sn}"
        // Status order: offline comes first. An online device bound to another account, meaning a
        // non-empty openId that differs from the signed-in one, shows the other-login text and the
        // overlay. Otherwise the status is blank and the overlay is gone, so a device with no
        // openId counts as free.
        val openId = App.globalInstance.userDb?.openId
        if (!item.isOnline) {
            viewBing.tvDeviceStatus.text = App.instance.getString(R.string.device_off_line)
            viewBing.ivOpacityHalf.visibility()
        } else if (!item.openId.isNullOrEmpty() && (openId != item.openId)) {
            viewBing.tvDeviceStatus.text = App.instance.getString(R.string.login_different)
            viewBing.ivOpacityHalf.visibility()
        } else {
            viewBing.tvDeviceStatus.text = ""
            viewBing.ivOpacityHalf.gone()
        }
    }

    override fun unBindItemView(viewBing: GmaxDeviceSelectItemBinding) {

    }
}
