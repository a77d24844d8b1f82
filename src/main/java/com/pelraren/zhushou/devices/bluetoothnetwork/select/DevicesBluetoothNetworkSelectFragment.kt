/*
 * Shows the user's devices in two vertical lists: one with rows that can be tapped, and one with
 * dimmed rows that do nothing. It also leads the user on to the Bluetooth network guide. Both
 * lists are filled from the screen view model's LiveData, which initObserver observes before it
 * starts loadData. Tapping an enabled row runs a permission check, stores the chosen device in the
 * activity-scoped DevicesBluetoothNetworkViewModel and then opens the guide. The "connect other
 * device" entry opens the same guide with isConnectForOtherDevice set to true instead.
 */
package com.pelraren.zhushou.devices.bluetoothnetwork.select

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.bluetooth.BleHelper
import com.pelraren.database.bean.UserDeviceItem
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.utils.ext.launchIO
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.bluetoothnetwork.DevicesBluetoothNetworkViewModel
import com.pelraren.zhushou.devices.bluetoothnetwork.RouterUtils
import com.pelraren.zhushou.devices.databinding.FragmentDevicesBluetoothNetworkSelectBinding
import com.pelraren.zhushou.devices.databinding.ItemDevicesBluetoothNetworkSelectBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DevicesBluetoothNetworkSelectFragment : BaseVmVbFragment<DevicesBluetoothNetworkSelectViewModel, FragmentDevicesBluetoothNetworkSelectBinding>() {

    // 可以使用的
    private var enableAdapter: SimpleBindingAdapter<UserDeviceItem, ItemDevicesBluetoothNetworkSelectBinding>? = null

    // 禁止使用的
    private var disableAdapter: SimpleBindingAdapter<UserDeviceItem, ItemDevicesBluetoothNetworkSelectBinding>? = null


    /**
     * Scoped to the activity, so the guide opened from here reads the same instance and sees the
     * device and isConnectForOtherDevice values written below.
     */
    private val commonViewModel : DevicesBluetoothNetworkViewModel by activityViewModels()
    override fun initView() {
        // One handler, attached to the whole row view, serves every row of the enabled adapter and
        // no other adapter.
        val itemClick =  object : SimpleBindingAdapter.ItemViewClick<UserDeviceItem, ItemDevicesBluetoothNetworkSelectBinding>() {
            override fun getClickView(binding: ItemDevicesBluetoothNetworkSelectBinding): View {
                return binding.root
            }

            override fun onViewClick(position: Int, itemData: UserDeviceItem) {
                // All work waits on the permission result. When the result is false, nothing is
                // stored and the guide is not opened. A null sn is passed to startWakeUp as an
                // empty string.
                RouterUtils.checkNetWorkPermission(this@DevicesBluetoothNetworkSelectFragment){
                    if (it) {
                        LogUtils.eTag("connect","开启 loop, initView")
                        BleHelper.startWakeUp(itemData.sn.orEmpty())
                        // Set before navigating, so the guide reads this row's device with the
                        // other-device flag cleared.
                        commonViewModel.device = itemData
                        commonViewModel.isConnectForOtherDevice = false
                        // Runs on the fragment's lifecycle scope, so the navigation call is
                        // dropped if that lifecycle ends first.
                        lifecycleScope.launch {
                            openFragment(path = "/DEVICES/BluetoothNetworkGuide", needLogin = true)
                        }
                    }
                }

            }
        }
        enableAdapter =
            object : SimpleBindingAdapter<UserDeviceItem, ItemDevicesBluetoothNetworkSelectBinding>(
                App.instance,
                R.layout.item_devices_bluetooth_network_select,
                BR.itemData,
                itemClick
            ) {
                // The image URL is null when spuConfQueryDTO is missing. The empty block adds no
                // request options.
                override fun onHandlerItem(
                    root: ItemDevicesBluetoothNetworkSelectBinding,
                    itemData: UserDeviceItem,
                    position: Int
                ) {
                    // 加载商品图片
                    root.ivProduct.load(itemData.spuConfQueryDTO?.mediumImage) {

                    }
                }
            }
        mViewBind.rvContainer.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBind.rvContainer.adapter = enableAdapter
        // 移除动画
        mViewBind.rvContainer.itemAnimator = null

        // No click handler is passed here, so these rows never react to taps.
        disableAdapter =
            object : SimpleBindingAdapter<UserDeviceItem, ItemDevicesBluetoothNetworkSelectBinding>(
                App.instance,
                R.layout.item_devices_bluetooth_network_select,
                BR.itemData,
            ) {
                override fun onHandlerItem(
                    root: ItemDevicesBluetoothNetworkSelectBinding,
                    itemData: UserDeviceItem,
                    position: Int
                ) {
                    // Every disabled row gets the dp_72 height, written into the layout params
                    // object the row already holds.
                    val height = resources.getDimension(R.dimen.dp_72).toInt()
                    root.root.layoutParams.height = height
                    // 加载商品图片
                    root.ivProduct.load(itemData.spuConfQueryDTO?.mediumImage) {

                    }

                    // 不绑定事件, 隐藏按钮, 透明度 50%
                    root.tvConnectNetwork.visibility = View.GONE
                    root.root.alpha = 0.5f

                }
            }
        mViewBind.rvContainerDisable.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBind.rvContainerDisable.adapter = disableAdapter
        // 移除动画
        mViewBind.rvContainerDisable.itemAnimator = null

        //返回键
        mViewBind.iconBack.setOnClickListener {
            popBackStack()
        }
        //连接其他设备
        mViewBind.llConnectOther.setOnClickListener {
            // Sets the flag to true so the guide takes the other-device path. The device field is
            // left unchanged, and the recommend-accessory data is updated after navigation is
            // requested.
            commonViewModel.isConnectForOtherDevice = true
            openFragment(path = "/DEVICES/BluetoothNetworkGuide", needLogin = true)
            App.globalInstance.updateIsRecommendAccessoryData(true)
        }

    }

    override fun initObserver() {
        // Each new list replaces the enabled adapter's contents. The adapter is non-null here
        // because initView has already built it.
        mViewModel.mViewData.enableBlueNetDeviceList.observe(this) {
            enableAdapter?.submitList(it)
        }
        mViewModel.mViewData.disableBlueNetDeviceList.observe(this) {
            // An empty disabled list hides both its heading text and its list, and any non-empty
            // list shows both again.
            if (it.isEmpty()){
                mViewBind.tvDesc4.visibility = View.GONE
                mViewBind.rvContainerDisable.visibility = View.GONE
            }else{
                mViewBind.tvDesc4.visibility = View.VISIBLE
                mViewBind.rvContainerDisable.visibility = View.VISIBLE
            }
            disableAdapter?.submitList(it)
        }
        // Started only after both observers are registered, so the lists that loadData posts reach
        // the adapters. It runs in a new MainScope, not in the fragment's lifecycleScope.
        MainScope().launchIO(){
            mViewModel.loadData()
        }
    }

    override fun isInsetsSystemWindow() = true

}
