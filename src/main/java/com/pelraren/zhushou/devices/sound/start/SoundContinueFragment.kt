/*
 * A bottom dialog that offers to continue sound setup on the current device. It cannot be
 * cancelled by back or outside touches. While it is shown, it sets the global
 * showSoundContinueFragment flag to true through a block started in lifecycleScope, and onDestroy
 * sets it back to false. The start button checks the device's sound data and either begins config
 * on the track page or opens the interrupt page. Both paths dismiss the dialog, and the close icon
 * dismisses it too.
 */
package com.pelraren.zhushou.devices.sound.start

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.dialog.BaseVbBottomDialogFragment
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.databinding.FragmentSoundContinueBinding
import com.pelraren.zhushou.devices.sound.SoundManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice

//继续配置提示弹框
class SoundContinueFragment : BaseVbBottomDialogFragment<FragmentSoundContinueBinding>() {

    override fun initView() {
        ARouter.getInstance().inject(this)
        mViewBind.tvTitle.text = "PELRAREN Sound"
        mViewBind.tvDescription.text = "继续配置到“${DeviceManager.getDeviceName()}”"
        // The block runs in this fragment's lifecycleScope and is passed 2000 before it posts
        // true.
        launchMain(lifecycleScope,2000){
            App.globalInstance.mViewData.showSoundContinueFragment.postValue(true)
        }
        mViewBind.ivClose.setOnClickListener {
            dismiss()
            SoundManager.isInConfig = false
        }
        mViewBind.tvBtn.setOnClickListener {
            //开始
            start()
        }
        Glide.with(this).load("file:///android_asset/sound/ic_sound_continue_dialog_bg.png")
            .into(mViewBind.ivBg)
        // With this set, the dialog is dismissed only by the close icon or by start.
        isCancelable = false
    }

    private fun start() {
        val soundData = DeviceManager.getSoundData()
        // Null sound data or a configStatus of "config" begins setup. Any other status, including
        // a null otherParam, goes to the interrupt page and clears isInConfig. For example, a
        // status of "done" takes the else branch.
        if (soundData == null || soundData.otherParam?.configStatus == "config") {
            //开始标记配置设置
            SoundManager.startConfig()
            openFragment(
                path = "/DEVICES/device_sound_track_fragment"
            )
            //关闭此弹框
            dismiss()
            //上报埋点
            TrackManagerDevice.trackKitsControlDetailPageSpeakerFirstTimeSetting("1")
        } else {
            openFragment(
                path = "/DEVICES/device_sound_interrupt_fragment"
            )
            //关闭此弹框
            dismiss()
            //标记不是配置状态
            SoundManager.isInConfig = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the true posted in initView, so observers see the flag cleared once the
        // dialog is gone.
        App.globalInstance.mViewData.showSoundContinueFragment.postValue(false)
    }
}
