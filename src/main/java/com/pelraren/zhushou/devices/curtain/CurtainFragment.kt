/*
 * Shows the curtain accessory's detail page and turns presses on it into commands on
 * CurtainViewModel. initView has the view model load the curtain entry and then wires the
 * listeners. initObserver fills the page from detailLiveData and refreshes the connection state
 * and animation switch from curtainStateLiveData whenever the app reports a feature-status change.
 * Rise and descend run while a button is held and pause on release. The animation switch and
 * version check first confirm that a curtain part still exists and show a toast otherwise.
 */
package com.pelraren.zhushou.devices.curtain

import android.view.MotionEvent
import android.view.View
import coil.load
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentCurtainBinding
import com.pelraren.zhushou.devices.fittings.FittingsManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class CurtainFragment : BaseVmVbFragment<CurtainViewModel, FragmentCurtainBinding>() {

    override fun initView() {
        // The commands sent later read the serial number, Bluetooth address and version from
        // detailLiveData's current value, so they fall back to empty strings until this load has
        // reached it.
        mViewModel.initData()

        initListener()
    }

    private fun initListener() {
        mViewBind.ivClose.setOnClickListener {
            popBackStack()
        }

        // Returning true on ACTION_DOWN keeps the gesture on this view so ACTION_UP arrives and
        // stops the curtain; MOVE only clears the pressed look, and ACTION_CANCEL pauses the same
        // way as ACTION_UP.
        mViewBind.tvUp.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // This only shows a toast. rise still runs afterwards, but with no type-6 part
                    // it finds no matching action and sends nothing.
                    checkCurtain()
                    mViewModel.rise()
                    v.isPressed = true
                    TrackManagerDevice.trackKitsControlDetailPageCurtainRaise()
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    v.isPressed = false
                    false
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    mViewModel.pause()
                    v.isPressed = false
                    true
                }
                else -> false
            }
        }

        mViewBind.tvDown.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    checkCurtain()
                    mViewModel.descend()
                    v.isPressed = true
                    TrackManagerDevice.trackKitsControlDetailPageCurtainDown()
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    v.isPressed = false
                    false
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    mViewModel.pause()
                    v.isPressed = false
                    true
                }
                else -> false
            }
        }

        // The switch is flipped by hand, and its new state picks the command. For example,
        // unchecked becomes checked, which calls openAnim and tracks "on". A later
        // curtainStateLiveData update overwrites it with the device's curtainAnimEnable.
        mViewBind.viewClickAnimation.setOnClickListener {
            if (!mViewModel.hasCurtain()) {
                ToastUtil.showToast("当前配件已取消配对")
                return@setOnClickListener
            }


            mViewBind.switchBtn.isChecked = !mViewBind.switchBtn.isChecked

            if (mViewBind.switchBtn.isChecked) {
                mViewModel.openAnim()
            } else {
                mViewModel.closeAnim()
            }
            TrackManagerDevice.trackKitsControlDetailPageCurtainAnimationSwitch(if (mViewBind.switchBtn.isChecked) "on" else "off")
        }

        mViewBind.viewClickVersionUpdate.setOnClickListener {
            if (!mViewModel.hasCurtain()) {
                ToastUtil.showToast("当前配件已取消配对")
                return@setOnClickListener
            }
            // The command carries the curtain's Bluetooth address and system version, and the
            // remote page is opened whether or not it was sent.
            mViewModel.versionUpdate()
            openFragment(null, "/DEVICES/DevicesRemoteFragment", false, true)
            TrackManagerDevice.trackKitsControlDetailPageCurtainVersionUpdate()
        }
    }

    private fun checkCurtain() {
        if (!mViewModel.hasCurtain()) {
            ToastUtil.showToast("当前配件已取消配对")
        }
    }

    override fun initObserver() {
        mViewModel.mViewData.detailLiveData.observe(this) {
            mViewBind.tvTitle.text = it.deviceName

            // Coil loads the accessory's picture when FittingsManager knows this serial number.
            // Otherwise the bundled default curtain drawable is shown.
            FittingsManager.getFittingsInfo(it.serialNumber)?.let { fittingsInfo ->
                mViewBind.ivBackground.load(fittingsInfo.hdPic)
            } ?: mViewBind.ivBackground.setImageResource(R.drawable.ic_curtain_detail_default)

            // Only a deviceConnectStatus of 1 counts as connected; any other value shows the
            // disconnected layout.
            changeConnectState(it.deviceConnectStatus == 1)
            // The button label is reset to the fixed check-version text on every detail update.
            mViewBind.tvVersionUpdate.text = "检测版本"
            mViewBind.tvNumberValue.text = it.deviceVersion.toString()
            mViewBind.tvSnValue.text = it.serialNumber
            mViewBind.tvBluetoothValue.text = it.bluetoothAddress
            mViewBind.tvVersionValue.text = it.systemVersion
        }

        App.getGlobalInstance().observeFeatureStatus(this) {
            // This reposts the current curtain entry, which drives the curtainStateLiveData
            // observer below.
            mViewModel.updateCurtainState()
        }

        mViewModel.mViewData.curtainStateLiveData.observe(this) {
            changeConnectState(it.deviceConnectStatus == 1)
            // No listener is set on switchBtn itself, only on viewClickAnimation, so setting it
            // here does not send an animation command.
            mViewBind.switchBtn.isChecked = it.curtainAnimEnable
        }
    }

    /**
     * Connected shows the green dot and the function panel. Disconnected shows the gray dot and
     * swaps the panel for the warning layout.
     */
    private fun changeConnectState(isConnect: Boolean) {
        if (isConnect) {
            mViewBind.tvConnectState.text = "已连接"
            mViewBind.tvConnectState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_green, 0, 0, 0)
            mViewBind.clFunction.visibility = View.VISIBLE
            mViewBind.llWaring.visibility = View.GONE
        } else {
            mViewBind.tvConnectState.text = "未连接"
            mViewBind.tvConnectState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_dot_gray, 0, 0, 0)
            mViewBind.clFunction.visibility = View.GONE
            mViewBind.llWaring.visibility = View.VISIBLE
        }
    }

    override fun isInsetsSystemWindow() = true
}
