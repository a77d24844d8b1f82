package com.pelraren.zhushou.devices.remote.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.pelraren.control.bluetooth.BleManager
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.permissionx.PermissionX
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.DialogBluetoothPermissionBinding
import com.pelraren.zhushou.devices.databinding.ItemBluetoothRemoteNeedPermissionBinding
import com.pelraren.zhushou.devices.remote.bluetooth.BluetoothRemoteDialog.PermissionBean

@Route(path = "/DEVICES/BluetoothPermissionDialog")
class BluetoothPermissionDialog : BaseVbDialogFragment<DialogBluetoothPermissionBinding>() {

    private lateinit var permissionAdapter: SimpleBindingAdapter<PermissionBean, ItemBluetoothRemoteNeedPermissionBinding>

    override fun initView() {
        mViewBind.iconClose.setOnClickListener { dismiss() }
        permissionAdapter = object : SimpleBindingAdapter<PermissionBean, ItemBluetoothRemoteNeedPermissionBinding>(
            App.instance, R.layout.item_bluetooth_remote_need_permission, BR.itemData
        ) {
            override fun onHandlerItem(root: ItemBluetoothRemoteNeedPermissionBinding, itemData: PermissionBean, position: Int) {
                root.root.setOnClickListener { if (!itemData.granted) request(itemData) }
            }
        }
        mViewBind.rvPermissionList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mViewBind.rvPermissionList.adapter = permissionAdapter
        refresh()
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        if (!::permissionAdapter.isInitialized) return
        val granted = BleManager.checkPermission()
        val list = mutableListOf(
            PermissionBean(BluetoothRemoteDialog.CONNECT, granted, R.drawable.bluetooth_remote_icon_connect),
            PermissionBean(BluetoothRemoteDialog.BLUETOOTH, BleManager.isBluetoothOn(), R.drawable.bluetooth_remote_icon_phone)
        )
        if (list.all { it.granted }) {
            // the callers (开机 on the device page and the CP01 pages) open the powering dialog on this result
            activity?.supportFragmentManager?.setFragmentResult("requestPermissionBT", Bundle())
            dismiss()
            return
        }
        permissionAdapter.submitList(list)
    }

    private fun request(bean: PermissionBean) {
        if (bean.name == BluetoothRemoteDialog.BLUETOOTH) {
            startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        } else {
            activity?.let {
                PermissionX.init(it).permissions(BleManager.permissionList).request { _, _, _ -> refresh() }
            }
        }
    }
}
