/*
 * Shows a horizontal strip of the connected device's installed apps, ending in an add tile, or an
 * empty-state container when there are no apps. The init block builds the binding and adapter
 * once. Later calls to showData dim the list by DeviceManager.isEnableDevice and ask
 * DeviceManager.getInstalledApps for apps, whose callback fills the adapter. Taps on items, the
 * right arrow and the empty icon each recheck isEnableDevice before navigating. Navigation goes
 * through the Fragment that findFragment locates from this view, so the view must sit inside a
 * fragment when it is clicked.
 */
package com.pelraren.zhushou.devices.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelraren.control.bean.device.DeviceApp
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openAppStoreFragment
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.DeviceItemFastAppBinding
import com.pelraren.zhushou.devices.databinding.LayoutDeviceFastAppBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class DeviceFastAppsView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) :
    RelativeLayout(context, attrs, defStyleAttr), ItemFunction {
    /**
     * Assigned in initView, which runs from init, so it is ready before showData can be called.
     */
    private lateinit var viewBinding: LayoutDeviceFastAppBinding
    /**
     * Set once in initView; showData still reaches it through a null-safe call.
     */
    private var listAdapter: SimpleBindingAdapter<DeviceApp.Appitem, DeviceItemFastAppBinding>? = null


    init {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding = LayoutDeviceFastAppBinding.inflate(LayoutInflater.from(context), this, true)
        //设备应用列表
        listAdapter = SimpleBindingAdapter(
            context,
            R.layout.device_item_fast_app,
            BR.itemData,
            object : SimpleBindingAdapter.ItemViewClick<DeviceApp.Appitem, DeviceItemFastAppBinding>() {
                // The whole row is the click target, not a child view.
                override fun getClickView(binding: DeviceItemFastAppBinding): View =binding.root
                override fun onViewClick(
                    position: Int,
                    itemData: DeviceApp.Appitem
                ) {
                    super.onViewClick(position, itemData)
                    // The device state is checked at tap time, so a tap while disconnected does
                    // nothing even if the list has not been redrawn.
                    if (DeviceManager.isEnableDevice) {
                        //没有应用名时跳转到应用商店
                        if (itemData.appName.isNullOrEmpty()) {
                            findFragment<Fragment>().openAppStoreFragment(false)
                        } else {
                            //打开应用
                            TrackManagerDevice.trackLaunchApp(itemData.packageName, itemData.appName!!)
                            // The completion callback is empty, so the launch result is ignored.
                            ToolManager.openApp(itemData.packageName,null){
                            }
                            //上报应用启动事件
                            if (!itemData.packageName.isNullOrEmpty()) {
                                TrackManagerDevice.trackAppEvent(
                                    "launch", itemData.appName.toString(),itemData.packageName, App.globalInstance.getCurrentDevice()?.pelrarenProductName.toString(), "shortcut_apps")
                            }
                        }
                    }
                }
            })
        viewBinding.itemList.run {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = listAdapter
            itemAnimator = null
            isVisible = true
        }

        viewBinding.btnArrowRight.setOnClickListener {
            //跳转到应用列表
            if (DeviceManager.isEnableDevice) {
                TrackManagerDevice.trackAllApps()
                // The arrow passes true, while the add tile and the empty icon pass false.
                findFragment<Fragment>().openAppStoreFragment(true)
            }
        }

        viewBinding.ivEmptyIcon.setOnClickListener {
            if (DeviceManager.isEnableDevice) {
                findFragment<Fragment>().openAppStoreFragment(false)
            }
        }
    }


    /**
     * Called through ItemFunction; each call starts a new app request.
     */
    override fun showData() {
        if (DeviceManager.isEnableDevice) {
            viewBinding.itemList.isEnabled = true
            viewBinding.itemList.alpha = 1f
        } else {
            viewBinding.itemList.isEnabled = false
            viewBinding.itemList.alpha = 0.3f
        }

        //获取应用列表
        DeviceManager.getInstalledApps { apps, message ->
            val listData: MutableList<DeviceApp.Appitem> = ArrayList()
            // A null or empty result leaves listData empty.
            if (!apps.isNullOrEmpty()) {
                listData.addAll(apps)
            }
            // noAddView is true when real apps exist. It picks the fourth constructor value below:
            // Long.MAX_VALUE with apps, 0 otherwise.
            val noAddView = listData.isNotEmpty()
            // The add tile goes last, with empty name and package and the add icon. For example, 3
            // apps give 4 items, with the add tile at index 3.
            listData.add(DeviceApp.Appitem("", "", 0L, if (noAddView) Long.MAX_VALUE else 0L, false, "", com.pelraren.zhushou.res.R.mipmap.device_ic_pic_add))
            // With no apps the adapter is not updated, so it keeps whatever list was submitted
            // last while hidden.
            if (apps.isNullOrEmpty()) {
                //没有获取到应用
                viewBinding.itemList.isVisible = false
                viewBinding.flEmptyContainer.isVisible = true
            } else {
                //有应用
                viewBinding.itemList.isVisible = true
                listAdapter?.submitList(listData)
                viewBinding.flEmptyContainer.isVisible = false
            }
        }
    }
}
