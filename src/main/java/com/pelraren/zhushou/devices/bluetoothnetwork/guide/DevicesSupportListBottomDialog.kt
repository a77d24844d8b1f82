/*
 * Bottom dialog listing supported devices in a vertical RecyclerView, using the list passed to
 * setData or a built-in fallback list when none was given.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork.guide

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVbBottomDialogFragment
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.DialogDevicesBluetoothNetworkGuideSupportListBinding
import com.pelraren.zhushou.devices.databinding.ItemDevicesBluetoothNetworkGuideSupportListBinding

class DevicesSupportListBottomDialog :
    BaseVbBottomDialogFragment<DialogDevicesBluetoothNetworkGuideSupportListBinding>() {
    private var supportList: List<String>? = null
    /**
     * Created in initView and null before it runs.
     */
    private var adapter: SimpleBindingAdapter<String, ItemDevicesBluetoothNetworkGuideSupportListBinding>? =
        null

    override fun initView() {
        adapter = SimpleBindingAdapter(
            App.instance,
            R.layout.item_devices_bluetooth_network_guide_support_list,
            BR.itemData
        )
        mViewBind.rvContainer.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBind.rvContainer.adapter = adapter
        // Null and empty lists are treated alike, so an empty server result also shows the
        // fallback entries.
        supportList.isNullOrEmpty().let {
            if (it) {
                adapter?.submitList(
                    arrayListOf(
                        "RS系列：RS Pro2、RS Pro",
                        "Z系列：NEW Z8X、Z8X、NEW Z6X、Z6X",
                        "H系列：H3S、H3",
                        "Play系列：Play X、Play X HOME、Play 超悦版",
                        "MOVIN系列：MOVIN 01X、MOVIN 01",
                        "激光电视：A2 Pro、A2"
                    )
                )
            } else {
                // The property is a var, so it is not smart-cast after the check and needs the
                // non-null assertion.
                adapter?.submitList(supportList!!)
            }
        }
        mViewBind.iconBack.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Only stores the list; initView reads it once, so this must be called before the view is set
     * up, and a later call leaves the shown list unchanged.
     */
    fun setData(list: List<String>?) {
        supportList = list
    }
}
