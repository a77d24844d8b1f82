/*
 * Shows the detail screen for a paired sound accessory: the view model's detail data sets the
 * background picture, title, connection state, version labels and a non-looping device info
 * banner, while its mode list fills a horizontal effect-mode list. mViewModel.initData runs once
 * during setup and again on every global feature-status change. Tapping a mode, channel
 * configuration or version update first checks pairing through hasSound, then acts through
 * SoundManager or opens a routed screen, and records a tracking event.
 */
package com.pelraren.zhushou.devices.sound.detail

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.database.bean.device.DeviceStateBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.indicator.utils.IndicatorUtils
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentSoundDetailBinding
import com.pelraren.zhushou.devices.fittings.FittingsManager
import com.pelraren.zhushou.devices.sound.SoundManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class SoundDetailFragment : BaseVmVbFragment<SoundDetailViewModel, FragmentSoundDetailBinding>() {
    private val modeAdapter = SoundDetailModeAdapter()
    override fun initView() {
        // Runs before the rest of setup so that any route-injected fields are filled first.
        ARouter.getInstance().inject(this)
        initAdapter()
        initBanner()
        initListener()
        mViewModel.initData()
        // Requests a feature refresh from SoundManager; the callback only writes a log entry.
        SoundManager.featureUpdate {
            LogUtils.eTag("声道配置", "刷新featureUpdate发送成功")
        }
    }

    private fun initAdapter() {
        mViewBind.rvMode.layoutManager = LinearLayoutManager(App.getInstance(), RecyclerView.HORIZONTAL, false)
        mViewBind.rvMode.adapter = modeAdapter
        // Order per tap: the local selection is updated through chooseItem, then the mode is sent
        // to the device, then tracked. A canJump mode opens the viewing-mode dialog but is still
        // chosen and sent.
        modeAdapter.setOnItemClick { _, item, _ ->
            if (!hasSound()) {
                // When not paired, the toast from hasSound is shown and nothing is selected, sent
                // or tracked.
                return@setOnItemClick
            }
            // 可跳转的模式打开观影模式弹窗
            if (item.canJump) {
                showViewingModeDialog()
            }
            mViewModel.chooseItem(item.value)
            SoundManager.setEffectMode(item.value)
            TrackManagerDevice.trackKitsControlDetailPageSpeakerEqSwitch(item.value)

        }
    }

    private fun initBanner() {
        // 设置banner的样式
        mViewBind.deviceInfoBanner.setCanLoop(false).setAutoPlay(false).setDeftIndicatorStyle2()
            .setIndicatorSliderColor(Color.parseColor("#E6E6EB"), Color.BLACK)
            .setIndicatorSliderWidth(IndicatorUtils.dp2px(8f), IndicatorUtils.dp2px(9f))
            .setAdapter(SoundDetailInfoAdapter())

    }

    override fun initObserver() {
        mViewModel.mViewData.run {
            detailLiveData.observe(this@SoundDetailFragment) {
                LogUtils.eTag("声道配置", "detailLiveData 收到数据 ")
                // The serial number comes from the first device only. A null or empty list, or a
                // null first serial number, gives an empty string. When getFittingsInfo returns
                // null for it, the default drawable is shown instead.
                val sn = if (!it.devicesList.isNullOrEmpty()) it.devicesList?.get(0)?.sn ?: "" else ""
                val fittingsInfo = FittingsManager.getFittingsInfo(sn)
                if (fittingsInfo == null) {
                    mViewBind.ivBackground.setImageResource(R.drawable.ic_sound_default)
                } else {
                    mViewBind.ivBackground.load(
                        when (it.devicesList?.size) {
                            1 -> fittingsInfo.hdPic  // 单声道
                            2 -> fittingsInfo.reserveAttr1  // 双声道
                            4 -> fittingsInfo.reserveAttr3 // 4声道
                            else -> fittingsInfo.hdPic
                        }
                    )
                }


                mViewBind.tvTitle.text = it.deviceName
                // 改变连接状态
                changeConnectState(it)

                checkNeedUpdateVersion(it)

                // The banner is built with create when it holds no data yet and is refreshed in
                // place after that.
                if (mViewBind.deviceInfoBanner.data.isNullOrEmpty()) {
                    mViewBind.deviceInfoBanner.create(it.devicesList)
                } else {
                    mViewBind.deviceInfoBanner.refreshData(it.devicesList)
                }

                // 控制设备信息标题和分割线的显示
                it.devicesList?.let { list ->
                    mViewBind.tvDeviceInfo.visibility = if (list.size > 1) View.VISIBLE else View.GONE
                    mViewBind.viewDivider.visibility = if (list.size > 1) View.VISIBLE else View.GONE
                }

            }
            modeLiveData.observe(this@SoundDetailFragment) {
                modeAdapter.submitList(it)
            }
        }
        // Every feature-status change reloads the screen's data through initData.
        App.getGlobalInstance().observeFeatureStatus(this) {
            LogUtils.eTag("声道配置", "监听feature状态改变")
            mViewModel.initData()
        }
    }

    // 检测是否需要更新版本
    private fun checkNeedUpdateVersion(fittings: DeviceStateBean.StateIotItemBean) {
        // A null device list counts as no update needed, so only the newest label shows. Exactly
        // one of the two labels is visible.
        var needOta = fittings.devicesList?.any { it.isNeedOta } ?: false
        mViewBind.tvNewVersion.visibility = if (needOta) View.VISIBLE else View.GONE
        mViewBind.tvNewest.visibility = if (needOta) View.GONE else View.VISIBLE
    }

    private fun showViewingModeDialog() {
        showDialog("/DEVICES/device_sound_viewing_mode_fragment")
    }

    private fun initListener() {
        mViewBind.ivClose.setOnClickListener {
            popBackStack()
        }
        mViewBind.llChannelConfiguration.setOnClickListener {
            if (!hasSound()) {
                return@setOnClickListener
            }
            openFragment(path = "/DEVICES/device_sound_reset_fragment")
            TrackManagerDevice.trackKitsControlDetailPageSpeakerRegularSetting("1")
        }
        // Version update sends the request for the first device's MAC only when the list is not
        // empty. The remote devices screen still opens and the tap is still tracked when it is
        // empty.
        mViewBind.llVersionUpdate.setOnClickListener {
            if (!hasSound()) {
                return@setOnClickListener
            }
            mViewModel.mViewData.detailLiveData.value?.let {
                if (!it.devicesList.isNullOrEmpty()) {
                    SoundManager.versionUpdate(it.devicesList!![0].mac)
                }
            }
            openFragment(path = "/DEVICES/DevicesRemoteFragment")
            TrackManagerDevice.trackKitsControlDetailPageSpeakerVersionUpdate()
        }
    }

    /**
     * Only status 1 counts as connected. Any other value hides the effect modes and functions and
     * shows the warning block.
     */
    private fun changeConnectState(it: DeviceStateBean.StateIotItemBean) {
        // 根据是否连接做联动
        if (it.deviceConnectStatus == 1) {
            // 已连接
            mViewBind.tvConnectState.text = "已连接"
            mViewBind.tvConnectState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_green, 0, 0, 0)
            mViewBind.llEffectMode.visibility = View.VISIBLE
            mViewBind.llFunctionContainer.visibility = View.VISIBLE
            mViewBind.llWaring.visibility = View.GONE
        } else {
            // 未连接
            mViewBind.tvConnectState.text = "未连接"
            mViewBind.tvConnectState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0)
            mViewBind.llEffectMode.visibility = View.GONE
            mViewBind.llFunctionContainer.visibility = View.GONE
            mViewBind.llWaring.visibility = View.VISIBLE

        }

        // 为 true 时不支持声道配置，隐藏入口
        var isSupport = it.devicesList.isNullOrEmpty() || (it.devicesList?.size ?: 0) < 2 || DeviceManager.donaldSpeaker
        LogUtils.eTag("声道配置", "devicesList.size = ${it.devicesList?.size ?: 0} , donaldSpeaker = ${DeviceManager.donaldSpeaker}")
        mViewBind.llChannelConfiguration.visibility = if (isSupport) View.GONE else View.VISIBLE
        mViewBind.viewFunctionDivider.visibility = if (isSupport) View.GONE else View.VISIBLE

    }

    /**
     * Pairing is judged only by whether DeviceManager.getSoundData() is null.
     */
    private fun hasSound(): Boolean {
        // Shows the unpaired toast before returning false, so callers only need to return.
        if (DeviceManager.getSoundData() == null) {
            ToastUtil.showToast("当前配件已取消配对")
            return false
        }
        return true
    }

    /**
     * 是否设置到系统栏
     */
    override fun isInsetsSystemWindow(): Boolean {
        return true
    }
}
