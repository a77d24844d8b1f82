/*
 * Drives the effect step of sound configuration. One switch turns both the "sky" and "3d" effects
 * on or off through SoundManager, and Next opens the finish page and records tracking. Close and
 * system back both ask for confirmation before leaving. Leaving through the dialog stops the
 * configuration in SoundManager and pops the whole back stack.
 */
package com.pelraren.zhushou.devices.sound.effect

import androidx.activity.OnBackPressedCallback
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.devices.databinding.FragmentSoundEffectBinding
import com.pelraren.zhushou.devices.sound.SoundManager
import com.pelraren.zhushou.devices.track.TrackManagerDevice

class SoundEffectsFragment : BaseVmVbFragment<SoundEffectsViewModel, FragmentSoundEffectBinding>() {

    override fun initView() {
        mViewBind.ivClose.setOnClickListener {
            showExitDialog()
        }
        mViewBind.btnNext.setOnClickListener {
            startCustomization()
            // Reports the "movie" mode with the switch state passed for both flags, then stores
            // that same state as the previous sky and 3d setting.
            TrackManagerDevice.trackKitsControlDetailPageSpeakerEqSwitch(
                "movie",
                mViewBind.switchBtnSky.isChecked,
                mViewBind.switchBtnSky.isChecked
            )
            TrackManagerDevice.trackKitsControlDetailPagePrevModeSettingIsSky = mViewBind.switchBtnSky.isChecked
            TrackManagerDevice.trackKitsControlDetailPagePrevModeSettingIs3d = mViewBind.switchBtnSky.isChecked
            TrackManagerDevice.trackKitsControlDetailPageSpeakerFirstTimeSetting("3")
        }
        mViewBind.viewClick.setOnClickListener{
            // Tapping the row flips the switch first, so the calls below send the new state. For
            // example, if the switch was off it turns on, and both "sky" and "3d" are set to true.
            mViewBind.switchBtnSky.isChecked = !mViewBind.switchBtnSky.isChecked
            SoundManager.setConfigEffects("sky", mViewBind.switchBtnSky.isChecked)
            SoundManager.setConfigEffects("3d", mViewBind.switchBtnSky.isChecked)
        }
        mViewModel.initData()

        // The callback is tied to viewLifecycleOwner, so it is removed along with the view. While
        // it is active, it replaces the default back navigation with the exit dialog.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitDialog()
                }
            })
    }

    /**
     * 点击下一步：打开完成页 path：/DEVICES/device_sound_finish_fragment
     */
    private fun startCustomization() {
        openFragment(
            path = "/DEVICES/device_sound_finish_fragment"
        )
    }

    /**显示退出确认弹窗，确认后停止配置并返回*/
    private fun showExitDialog() {
        SoundManager.showExitDialog(this, "退出后将保留当前声道配置，以后可至“爱机 > PELRAREN Sound ”定制专属音效"){
            SoundManager.stopConfig()
            popBackAllStack()
        }
    }

    override fun initObserver() {
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }
}
