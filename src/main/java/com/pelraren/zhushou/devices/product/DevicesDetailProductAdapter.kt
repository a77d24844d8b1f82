/*
 * Binds the rows of a device's rights list, choosing a view binding by layout id. Right rows get
 * their title, description, expiry, remaining uses and bottom divider filled in. The
 * customer-service row only wires its consult button, and the exclusive-rights row is bound but
 * given no data here. Taps in both handled rows go to the child-view listener with the binding,
 * item, tapped view and position, so the listener's owner decides the action.
 */
package com.pelraren.zhushou.devices.product

import android.view.View

import androidx.viewbinding.ViewBinding

import com.pelraren.api.model.device.DeviceDetailRightsBean
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.adapter.BaseListAdapter
import com.pelraren.frame.base.adapter.BaseMultiAdapter
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.DeviceDetailCustomerServiceProductItemBinding
import com.pelraren.zhushou.devices.databinding.DeviceDetailExclusiveRightsProductItemBinding
import com.pelraren.zhushou.devices.databinding.DeviceDetailProductItemBinding

class DevicesDetailProductAdapter :
    BaseMultiAdapter<BaseItem<*>>(ItemDiffCallback()) {

    /**
     * Both checks compare only the data's hashCode, so two items with equal hashes count as the
     * same, unchanged row and are not rebound.
     */
    class ItemDiffCallback : BaseListAdapter.SameModelDiffCallback<BaseItem<*>>() {
        override fun areItemsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            return oldItem.data.hashCode() == newItem.data.hashCode()
        }

        override fun areContentsTheSame(oldItem: BaseItem<*>, newItem: BaseItem<*>): Boolean {
            return oldItem.data.hashCode() == newItem.data.hashCode()
        }
    }

    /**
     * viewType is the row's layout resource id. Any unknown id falls back to the plain right-row
     * binding.
     */
    override fun createBindView(view: View, viewType: Int): ViewBinding {
        return when (viewType) {
            R.layout.device_detail_exclusive_rights_product_item ->
                DeviceDetailExclusiveRightsProductItemBinding.bind(view)
            R.layout.device_detail_product_item -> {
                DeviceDetailProductItemBinding.bind(view)
            }
            R.layout.device_detail_customer_service_product_item ->
                DeviceDetailCustomerServiceProductItemBinding.bind(view)
            else -> {
                DeviceDetailProductItemBinding.bind(view)
            }
        }
    }

    override fun onBindItemView(viewBing: ViewBinding, item: BaseItem<*>, position: Int) {
        val data = item.data
        when (viewBing) {
            is DeviceDetailProductItemBinding -> {
                // A right row holding other data returns at once, keeping whatever a recycled view
                // last showed.
                if (data !is DeviceDetailRightsBean.DeviceRight) return
                viewBing.remainTimes = data.remainTimes
                viewBing.deviceTitle.text = data.rightsTitle
                // Both description views are hidden first, so at most one is shown. They are tried
                // in order: the server's description, then fixed text for two known titles, else
                // none.
                viewBing.deviceDesc.visibility = View.GONE
                viewBing.deviceDescOneline.visibility = View.GONE
                if (!data.description.isNullOrEmpty()) {
                    viewBing.deviceDesc.text = data.description
                    viewBing.deviceDesc.visibility = View.VISIBLE
                } else if (data.rightsTitle == "备用机") {
                    viewBing.deviceDesc.text = "在申请维修时，可以选择备用机服务，维修期间免费使用备用机。"
                    viewBing.deviceDesc.visibility = View.VISIBLE
                } else if (data.rightsTitle == "意外险") {
                    viewBing.deviceDescOneline.text = "在意外损坏时，可享受一次免费维修。"
                    viewBing.deviceDescOneline.visibility = View.VISIBLE
                }
                // An empty expiry date hides the view instead of showing a blank line.
                if (data.expireDate.isEmpty()) {
                    viewBing.deviceExpireDate.visibility = View.GONE
                } else {
                    viewBing.deviceExpireDate.visibility = View.VISIBLE
                    viewBing.deviceExpireDate.text = data.expireDate
                }
                // -1 means unlimited. Every other value, 0 included, goes through String.format
                // with the remaining-times string; for example, 3 is passed as the argument.
                if (data.remainTimes == -1) {
                    viewBing.deviceRemainingTimes.text = com.pelraren.frame.base.utils.ResourceUtil.getString(R.string.device_unlimited_times)
                } else {
                    if (data.remainTimes != 0) {
                        viewBing.deviceRemainingTimes.text =
                            String.format(
                                ResourceUtil.getString(R.string.device_remaining_times),
                                data.remainTimes
                            )
                    } else {
                        // 剩余N次
                        viewBing.deviceRemainingTimes.text =
                            String.format(
                                ResourceUtil.getString(R.string.device_remaining_times),
                                data.remainTimes
                            )
                    }
                }

                // The listener is set again on every bind, so its captured item and position match
                // the row now shown.
                viewBing.deviceRequest.setOnClickListener {
                    getOnClickChildViewListener()?.onClickChildView(viewBing, item, it, position)
                }
                // The line is shown or hidden on every bind, so a recycled view does not keep it.
                if (data.ishowbottomline) {
                    viewBing.bottomLine.visibility = View.VISIBLE
                } else {
                    viewBing.bottomLine.visibility = View.GONE
                }
            }
            is DeviceDetailCustomerServiceProductItemBinding -> {
                // Only the consult button reacts here, because this row has no data bound to it.
                viewBing.deviceConsult.setOnClickListener {
                    getOnClickChildViewListener()?.onClickChildView(viewBing, item, it, position)
                }
            }
        }
    }

    override fun unBindItemView(viewBing: ViewBinding) {
    }
}
