/*
 * Renders the device-management list, which has title rows and device rows. The row type is chosen
 * by the layout id passed as viewType. The diff callback treats items with equal ids as the same
 * row and redraws a row only when its data changes. A device row shows the device's icon, name,
 * status and share count. Shared devices and illegal products hide the share and manage buttons
 * and relabel unbind as delete, and illegal products show only an alternate name field. Every
 * button click goes to the child-view listener with the binding, the item, the clicked view and
 * the position.
 */
package com.pelraren.zhushou.devices.manage

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.viewbinding.ViewBinding

import coil.load

import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.DevicesManageItemBinding
import com.pelraren.zhushou.devices.databinding.DevicesManageItemTitleBinding

class ManageAdapter : BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {
    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<*>>() {
        override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            // ManageItem is a data class, so this compares all eight fields by value.
            return oldItem.data == newItem.data
        }

    }

    override fun createBindView(view: View, viewType: Int): ViewBinding {
        // Any viewType other than the title layout is bound as a device row.
        return if (viewType == R.layout.devices_manage_item_title) {
            DevicesManageItemTitleBinding.bind(view)
        } else {
            DevicesManageItemBinding.bind(view)
        }
    }

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val data = item.data
        viewBing.let {
            // If a binding and its data do not match in type, the row is left as it was.
            when (it) {
                is DevicesManageItemTitleBinding -> {
                    when (data) {
                        is ManageItemTitle -> {
                            it.title.text = data.title
                        }
                    }
                }

                is DevicesManageItemBinding -> {
                    when (data) {
                        is ManageItem -> {
                            it.deviceOtherName.visibility = GONE
                            // A null or empty icon loads the default drawable directly, and a
                            // failed download also falls back to it through error.
                            if (!data.icon.isNullOrEmpty()) {
                                it.deviceIcon.load(data.icon) {
                                    error(R.drawable.ic_product_default)
                                }
                            } else {
                                it.deviceIcon.load(R.drawable.ic_product_default)
                            }
                            // Views are recycled, so visibility is reset on every bind before the
                            // branches below hide parts again.
                            it.deviceName.visibility = VISIBLE
                            it.deviceDesc.visibility = VISIBLE
                            it.deviceOtherName.visibility = GONE
                            it.deviceName.text = data.name
                            // isUsing chooses the status text and its colour: gray for the device
                            // in use, blue for the switch action.
                            if(data.isUsing){
                                it.deviceStatus.text = "正在使用"
                                it.deviceStatus.setTextColor(App.instance.resources.getColor(R.color.gray_999999))
                            }else{
                                it.deviceStatus.text = "切换设备"
                                it.deviceStatus.setTextColor(App.instance.resources.getColor(R.color.blue_4A669E))
                            }
                            // For example, with isShare true and isIllegalProduct false, the
                            // description shows the serial number, the share and manage buttons
                            // and both dividers are hidden, and the unbind button reads the delete
                            // string.
                            if (data.isShare ||data.isIllegalProduct ) {
                                it.deviceDesc.text = data.sn
                                it.shareBtn.visibility = GONE
                                it.managerBtn.visibility = GONE
                                it.unbindTitle.text = App.instance.getString(R.string.device_delete)
                                it.spline1.visibility = GONE
                                it.spline2.visibility = GONE
                                // For an illegal product, the name moves to deviceOtherName and
                                // the normal name and description are hidden.
                                if(data.isIllegalProduct){
                                    it.deviceName.visibility = GONE
                                    it.deviceDesc.visibility = GONE
                                    it.deviceOtherName.visibility = VISIBLE
                                    it.deviceOtherName.text = data.name
                                }
                            } else {
                                // The share count is filled into the device_has_share format
                                // string.
                                it.deviceDesc.text = String.format(
                                    App.instance.getString(
                                        R.string.device_has_share,
                                        data.shares
                                    )
                                )
                                it.unbindTitle.text = App.instance.getString(R.string.device_unbind)
                                it.shareBtn.visibility = VISIBLE
                                it.managerBtn.visibility = VISIBLE
                                it.spline1.visibility = VISIBLE
                                it.spline2.visibility = VISIBLE
                                // Inside this lambda, it is the clicked view, and it is passed on
                                // so the listener can tell which button was tapped.
                                it.shareBtn.setOnClickListener {
                                    getOnClickChildViewListener()?.onClickChildView(
                                        viewBing,
                                        item,
                                        it,
                                        position
                                    )
                                }
                                it.managerBtn.setOnClickListener {
                                    getOnClickChildViewListener()?.onClickChildView(
                                        viewBing,
                                        item,
                                        it,
                                        position
                                    )
                                }
                            }
                            // The unbind and status listeners are set for every device row,
                            // whatever its share state.
                            it.unbindBtn.setOnClickListener {
                                getOnClickChildViewListener()?.onClickChildView(
                                    viewBing,
                                    item,
                                    it,
                                    position
                                )
                            }
                            it.deviceStatus.setOnClickListener {
                                getOnClickChildViewListener()?.onClickChildView(
                                    viewBing,
                                    item,
                                    it,
                                    position
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * No per-row resources are held, so there is nothing to release.
     */
    override fun unBindItemView(viewBing: ViewBinding) {
    }

}
