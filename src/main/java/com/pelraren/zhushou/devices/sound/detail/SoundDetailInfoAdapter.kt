/*
 * Renders each device of a sound kit as one banner page, showing its channel, name, serial number,
 * MAC, version and type. Every view type uses the single item_sound_connect_info layout, and each
 * page is bound through view binding on the holder's view.
 */
package com.pelraren.zhushou.devices.sound.detail

import android.view.View
import com.pelraren.banner.BaseBannerAdapter
import com.pelraren.banner.BaseViewHolder
import com.pelraren.database.bean.device.DeviceStateBean.StateIotItemBean
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemSoundConnectInfoBinding

class SoundDetailInfoAdapter : BaseBannerAdapter<StateIotItemBean.Device>() {
    override fun bindData(
        holder: BaseViewHolder<StateIotItemBean.Device>,
        data: StateIotItemBean.Device,
        position: Int,
        pageSize: Int
    ) {
        val bindView = ItemSoundConnectInfoBinding.bind(holder.itemView)
        // The header is hidden when the adapter reports exactly one item.
        bindView.llHeader.visibility = if (itemCount == 1) View.GONE else View.VISIBLE
        bindView.tvChannel.text = data.channelDes
        bindView.tvSoundName.text = data.name
        bindView.tvSnValue.text = data.sn
        bindView.tvMacValue.text = data.mac
        // A null version is shown as empty text.
        bindView.tvVersionValue.text = data.version ?: ""
        bindView.tvNumberValue.text = data.deviceType
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_sound_connect_info
    }
}
