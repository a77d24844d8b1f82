/*
 * Custom RelativeLayout that shows IoT parts from DeviceManager as a banner that does not loop or
 * autoplay, with one page per part: type 6 is a curtain and type 7 is a speaker. showData() reads
 * the list, hides the view when the list is empty and gathers each part's serial number. It passes
 * those numbers to FittingsManager and fills the banner inside that callback, so IotBannerAdapter
 * can find fittings images by the same serial numbers. Page clicks open a screen by device type,
 * but only while the device is connected. checkSoundNeedPopupDialog() turns the speaker's
 * configStatus into a continue dialog or an interrupt page, and both it and the click handler need
 * the view to sit inside a Fragment for findFragment.
 */
package com.pelraren.zhushou.devices.main

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.pelraren.api.util.SPUtils
import com.pelraren.banner.BaseBannerAdapter
import com.pelraren.banner.BaseViewHolder
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.database.bean.device.DeviceStateBean.StateIotItemBean
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.indicator.utils.IndicatorUtils
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ItemTvIotBinding
import com.pelraren.zhushou.devices.databinding.LayoutDeviceIotBinding
import com.pelraren.zhushou.devices.fittings.FittingsManager
import com.pelraren.zhushou.devices.sound.SoundManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice

/**
 * 描述：iot系列产品
 */
class DeviceIotPartsView : RelativeLayout, ItemFunction {

    /**
     * Every constructor calls initView, so viewBinding is set on whichever path creates the view.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private lateinit var viewBinding: LayoutDeviceIotBinding

    private fun initView(context: Context) {

        // attachToRoot is true, so the inflated layout becomes a child of this view.
        viewBinding = LayoutDeviceIotBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.iotBanner.setCanLoop(false)
            .setAutoPlay(false)
            .setDeftIndicatorStyle2()
            .setIndicatorSliderColor(Color.parseColor("#E6E6EB"), Color.BLACK)
            .setIndicatorSliderWidth(IndicatorUtils.dp2px(8f), IndicatorUtils.dp2px(9f))
            .setAdapter(IotBannerAdapter())
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
            .setOnPageClickListener { _, position ->
                // 设备不可用时不跳转
                if (DeviceManager.connectState != ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                    // When the device is not connected the click is dropped, and no tracking is
                    // sent either.
                    return@setOnPageClickListener
                }
                // The banner data is the list given to create or refreshData in showData, so the
                // cast matches the adapter type.
                val data = viewBinding.iotBanner.data[position] as StateIotItemBean
                // Types other than 6 and 7 open nothing, but they still reach the tracking call
                // below.
                when (data.deviceType) {
                    // 遮阳帘
                    6 -> {
                        findFragment<Fragment>().openFragment(path = "/DEVICES/device_intellect_curtain_fragment")
                    }

                    // 音箱
                    7 -> {
                        findFragment<Fragment>().openFragment(path = "/DEVICES/device_sound_connect_fragment")
                    }
                }
                // Sends the part's connected flag (status 1), its kit serial from DeviceManager
                // and whether it is a speaker.
                TrackManagerDevice.trackMyKits(
                    data.deviceConnectStatus == 1,
                    DeviceManager.getKitSn(data),
                    data.deviceType == 7
                )
            }
    }

    /**
     * iot通用
     */
    class IotBannerAdapter : BaseBannerAdapter<StateIotItemBean>() {
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.item_tv_iot
        }

        override fun bindData(
            holder: BaseViewHolder<StateIotItemBean>,
            data: StateIotItemBean,
            position: Int,
            pageSize: Int
        ) {

            ItemTvIotBinding.bind(holder.itemView).apply {
                iotTitle.text = data.deviceName
                // Only status 1 counts as connected; any other value shows the gray dot and the
                // not-connected text.
                iotStateImage.setBackgroundResource(
                    if (data.deviceConnectStatus == 1) {
                        R.drawable.ic_dot_green
                    } else {
                        R.drawable.ic_dot_gray
                    })
                iotStateText.text = if (data.deviceConnectStatus == 1) {
                    "已连接"
                } else {
                    "未连接"
                }

                // 根据音箱sn或单品sn，获取图片等信息
                val ff = data.deviceType == 7
                // A speaker uses the sn of the first entry in devicesList, and other parts use
                // serialNumber. A missing value falls back to an empty sn. For example, a speaker
                // whose list holds A and B looks up A.
                val sn = if (ff && !data.devicesList.isNullOrEmpty()) {
                    data.devicesList!![0]?.sn ?: ""
                } else if (!ff && data.serialNumber != null) {
                    data.serialNumber
                } else {
                    ""
                }
                // When no fittings info exists for this sn, a local default drawable is shown
                // instead of a loaded image.
                val fittingsBean = FittingsManager.getFittingsInfo(sn)
                if (fittingsBean == null) {
                    // Type 6 and every type other than 7 use the curtain default.
                    val resId = if (data.deviceType == 6) {
                        // 窗帘
                        R.drawable.ic_curtain_detail_default
                    } else if (data.deviceType == 7) {
                        R.drawable.ic_sound_default
                    } else {
                        R.drawable.ic_curtain_detail_default
                    }
                    iotIcLarge.setImageResource(resId)
                } else {
                    // Speaker images follow the device count: 1 uses lowResolutionPic, 2 uses
                    // reserveAttr2, 4 uses reserveAttr4, and 3, other counts or a null list use
                    // lowResolutionPic. For example, a pair of speakers loads reserveAttr2.
                    if (data.deviceType == 7) {
                        iotIcLarge.load(
                            when (data.devicesList?.size) {
                                1 -> fittingsBean.lowResolutionPic
                                2 -> fittingsBean.reserveAttr2
                                4 -> fittingsBean.reserveAttr4
                                else -> fittingsBean.lowResolutionPic
                            }
                        )
                    } else {
                        iotIcLarge.load(fittingsBean.lowResolutionPic)
                    }
                }
            }
        }

    }

    /**
     * 将音箱的持续配网摘出来单独判断
     */
    fun checkSoundNeedPopupDialog() {
        // While SoundManager.isInConfig is true the dialog check is skipped. It is set to true
        // right after the dialog opens, so later calls do not open it again until the flag is
        // cleared.
        if (!SoundManager.isInConfig) {
            DeviceManager.getSoundData()?.apply {
                val fragment = findFragment<Fragment>()
                // The stored uuid records which config session has already been handled.
                val oldUuid = SPUtils.getInstance().getString("sp_key_speaker_uuid", "")
                if ("config" == otherParam?.configStatus) {
                    // Continues when the incoming uuid is empty or differs from the stored one. A
                    // non-empty new uuid is saved, so the same uuid does not trigger the dialog
                    // again.
                    if (otherParam?.uuid.isNullOrEmpty() || otherParam?.uuid != oldUuid) {
                        if (otherParam?.uuid.isNullOrEmpty().not()) {
                            SPUtils.getInstance().put("sp_key_speaker_uuid", otherParam?.uuid)
                        }
                        val globalViewData = App.getGlobalInstance().mViewData
                        // The dialog opens only when the global flag is null or false.
                        if (globalViewData.showSoundContinueFragment.value == null || globalViewData.showSoundContinueFragment.value == false) {
                            fragment.showDialog("/DEVICES/device_sound_continue_fragment")
                            SoundManager.isInConfig = true
                        }
                    }
                }
            }
        }
        // 音箱是否是从持续配网退出的
        DeviceManager.getSoundData()?.apply {
            // This check does not depend on isInConfig, so every call opens the interrupt page
            // while configStatus is abort.
            if ("abort" == otherParam?.configStatus) {
                findFragment<Fragment>().openFragment(path = "/DEVICES/device_sound_interrupt_fragment")
            }
        }
    }

    override fun showData() {
        val list = DeviceManager.getIotParts()
        visibility = if (list.isEmpty()) GONE else VISIBLE

        // 查询需要显示的窗帘信息
        val jsonArray = ArrayList<String>()
        for (bean in list) {
            if (bean.deviceType == 7) {
                val sn = if (bean.devicesList.isNullOrEmpty()) {
                    ""
                } else {
                    bean.devicesList?.get(0)?.sn ?: ""
                }
                if (sn.isNotEmpty()) {
                    jsonArray.add(sn)
                    TrackManagerDevice.trackKitsControlDetailPageSoundSn = sn
                }
            } else if (bean.serialNumber.isNotEmpty()) {
                jsonArray.add(bean.serialNumber)
                TrackManagerDevice.trackKitsControlDetailPageCurtainSn = bean.serialNumber
            }
        }

        // 拉取配件信息后刷新轮播
        FittingsManager.pullFittingsInfoBySnList(jsonArray) { result: Boolean ->
            if (viewBinding.iotBanner.data.isNullOrEmpty()) {
                viewBinding.iotBanner.create(list)
            } else {
                viewBinding.iotBanner.refreshData(list)
            }
        }
        // Dims the banner to 0.3 while not connected, which matches the click guard.
        viewBinding.iotBanner.alpha = if (DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS) 1.0f else 0.3f

        DeviceManager.getSoundData()?.apply {
            // Tracks the number of speaker devices as a string, with 0 when devicesList is null.
            TrackManagerDevice.trackKitsControlDetailPageKitsNum = (devicesList?.size ?: 0).toString()
        }
    }
}
