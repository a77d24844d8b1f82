/*
 * Shows a device's details in two lists under its product image, and lets the user copy one value
 * and rename the device. initView binds the two adapters, then loads the image on an IO coroutine,
 * preferring the global device feature and falling back to the current device. It then observes
 * device info and splits the rows that initBasicData builds: the first three go to the upper list
 * and the rest to the lower. Tapping the name row calls goEdit, whose confirm callback renames the
 * device and asks for device info again.
 */
package com.pelraren.zhushou.devices.tool.info

import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.database.bean.device.DeviceInfo
import com.pelraren.frame.base.adapter.BaseItem
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.showPageFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.layout.zhushou.EditValueFragment
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentDeviceInfoBinding
import kotlinx.coroutines.MainScope
import coil.load

class DeviceInfoFragment : BaseVbFragment<FragmentDeviceInfoBinding>() {

    /**
     * Holds the first three rows of each update; which fields those are depends on which of them
     * initBasicData found non-null.
     */
    var adapterBasic: BasicInfoAdapter = BasicInfoAdapter()
    var adapter: BasicInfoAdapter = BasicInfoAdapter()
    override fun initView() {

        // The layout managers need a Context, so if there is no activity, neither list gets a
        // layout manager or an adapter.
        activity?.let {
            mViewBind.infoList.layoutManager = LinearLayoutManager(it)
            mViewBind.infoList.adapter = adapter
            mViewBind.infoList.itemAnimator = null

            mViewBind.infoBasicList.layoutManager = LinearLayoutManager(it)
            mViewBind.infoBasicList.adapter = adapterBasic
            mViewBind.infoBasicList.itemAnimator = null
        }



        // getSpuConfig runs on the IO coroutine, and each image load is posted back to the main
        // scope.
        MainScope().launchIO {
            //先使用本地的做为展示
            App.getGlobalInstance().getDeviceFeature()?.let {
                if (it.detail != null) {
                    DeviceManager.getSpuConfig(
                        it.detail!!.pid,
                        it.detail!!.productName
                    )?.let { config ->
                        MainScope().launchMain {
                            mViewBind.deviceImg
                                .load(config.mediumImage) {
                                    error(R.mipmap.device_default)
                                    placeholder(R.mipmap.device_default)
                                }
                        }
                    }
                }
            }

            // The fallback runs only when there is no feature at all. A feature whose detail is
            // null returns here without loading any image.
            if (App.getGlobalInstance().getDeviceFeature() != null) {
                return@launchIO
            }
            // The serial number is passed in the slot where the feature path passes detail.pid.
            val pid: String? = DeviceManager.getCurrentDeviceSn()
            val productName: String? = DeviceManager.currentDevice?.productName
            DeviceManager.getSpuConfig(
                pid, productName
            )?.let { config ->
                MainScope().launchMain {
                    mViewBind.deviceImg
                        .load(config.mediumImage) {
                            error(R.mipmap.device_default)
                            placeholder(R.mipmap.device_default)
                        }
                }
            }

        }


        mViewBind.ivReturnTitleBar.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // Each update rebuilds the rows up to four times. With 8 rows, rows 0–2 go to adapterBasic
        // and rows 3–7 go to adapter. With three rows or fewer, including null info, which yields
        // none, neither list is updated and the old contents stay.
        App.getGlobalInstance().observeDeviceInfo(this) {
            if (initBasicData(it).size > 3) {
                adapterBasic.submitList(initBasicData(it).subList(0, 3))
                adapter.submitList(
                    initBasicData(it).subList(
                        3,
                        initBasicData(it).size
                    )
                )
            }
        }
        // Both checks compare row text with literal strings rather than ids: a row whose value is
        // the copy label puts its subContent, the pid, on the clipboard.
        adapterBasic.setOnItemClick { _, item, position ->
            if ((item.data).value == "复制") {
                (App.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).text =
                    (item.data).subContent
                ToastUtils.showShort("复制成功")
            }

            if ((item.data).content == "设备名") {
                (item.data).let {
                    // The resource id is passed as the tag so that onSureClicked can tell which
                    // field was edited.
                    goEdit(
                        R.string.device_info_name,
                        getString(R.string.device_info_change_name),
                        it.value
                    )
                }
            }
        }
        DeviceManager.getDeviceInfo()
    }

    /**
     * Rows come out in a fixed order with ids 0–7, except the system row, which has id 40.
     * Optional fields are skipped when null. The system and Android rows are always added, with ""
     * standing in for a missing value, so non-null info gives at least two rows.
     */
    private fun initBasicData(deviceInfo: DeviceInfo?): MutableList<BaseItem<InfoItemBean>> {
        var basicList = mutableListOf<BaseItem<InfoItemBean>>()
        deviceInfo?.let { info ->

            info.deviceName?.let {
                basicList.add(
                    BaseItem(
                        InfoItemBean(
                            getString(R.string.device_info_name), "", it
                        )
                    ).apply { id = 0 }
                )
            }

            info.deviceModel?.let {
                basicList.add(
                    BaseItem(
                        InfoItemBean(
                            getString(R.string.device_info_model), "", it
                        )
                    ).apply { id = 1 }
                )
            }
            // The pid goes in the subContent slot and the copy label in the value slot; the click
            // handler relies on this.
            info.pid?.let {
                basicList.add(
                    BaseItem(
                        InfoItemBean(
                            getString(R.string.device_info_pid), it, "复制"
                        )
                    ).apply { id = 2 }
                )
            }
            info.uiVersion?.let {
                basicList.add(
                    BaseItem(
                        InfoItemBean(
                            getString(R.string.device_info_os), "", it
                        )
                    ).apply { id = 3 }
                )
            }
            basicList.add(
                BaseItem(
                    InfoItemBean(
                        getString(R.string.device_info_system), "",
                        info.systemVersion ?: ""
                    )
                ).apply { id = 40 })

            var androidVersion = info.androidVersion
            // A matching deviceMode blanks the Android version even when one is present.
            if (info.deviceMode == "Product_ps01apr") {
                androidVersion = ""
            }
            if (androidVersion == null) {
                androidVersion = ""
            }
            basicList.add(
                BaseItem(
                    InfoItemBean(
                        getString(R.string.device_info_android), "",
                        androidVersion
                    )
                ).apply { id = 5 }
            )

            info.memoryInfo?.let {
                basicList.add(
                    BaseItem(
                        InfoItemBean(
                            getString(R.string.device_info_memoryInfo), "", it
                        )
                    ).apply { id = 6 }
                )
            }

            // The value has ℃ appended, so 42 is shown as "42℃".
            info.temperature?.let {
                basicList.add(
                    BaseItem(
                        InfoItemBean(
                            getString(R.string.device_info_temp), "", "$it℃"
                        )
                    ).apply { id = 7 }
                )
            }
        }
        return basicList
    }


    /**
     * Navigation returns the edit fragment itself, so the listener is attached before the fragment
     * is shown over android.R.id.content. The edited text is capped at 24 characters.
     */
    private fun goEdit(
        tag: Int,
        title: String,
        value: String
    ) {
        ARouter.getInstance()
            .build(
                "/LAYOUT/EditValueFragment"
            )
            .withInt("maxLength", 24)
            .withInt("tag", tag)
            .withString("title", title)
            .withString("value", value)
            .navigation().apply {
                (this as EditValueFragment).listener = object : EditValueFragment.EditValueListener {
                    override fun onSureClicked(tag: Int, value: String) {
                        // Only the name tag is handled; any other tag is ignored.
                        when (tag) {
                            R.string.device_info_name -> {
                                ToolManager.setDeviceName(value) {
                                    // A successful rename shows a toast and, after launchMain's
                                    // 500 delay argument, requests device info again. Any other
                                    // code gives no feedback.
                                    if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                                        ToastUtil.showToast(R.string.device_info_change_name_success)
                                        MainScope().launchMain(500) {
                                            DeviceManager.getDeviceInfo()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                this@DeviceInfoFragment.showPageFragment(this, android.R.id.content, "/LAYOUT/EditValueFragment")
            }
    }
}
