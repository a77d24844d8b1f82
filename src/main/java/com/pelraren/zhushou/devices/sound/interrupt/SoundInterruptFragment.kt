/*
 * Shown when sound configuration is interrupted. It picks a description based on the device's
 * configStatus, and close or Next leave by popping the whole back stack and clearing
 * SoundManager.isInConfig.
 */
package com.pelraren.zhushou.devices.sound.interrupt

import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentSoundInterruptBinding
import com.pelraren.zhushou.devices.sound.SoundManager

class SoundInterruptFragment : BaseVbFragment<FragmentSoundInterruptBinding>() {
    override fun initView() {
        // With no sound data, the description keeps the text the layout gives it. The statuses
        // "start" and "configing" get their own strings, while any other status, including null
        // from a missing otherParam, uses the generic description.
        DeviceManager.getSoundData()?.let { detail ->
            mViewBind.tvDesc.text = getString(
                when(detail.otherParam?.configStatus){
                    "start" -> {
                        R.string.sound_interrupt_description_start
                    }
                    "configing" -> {
                        R.string.sound_interrupt_description_configing
                    }
                    else ->{
                        R.string.sound_interrupt_description
                    }
                }
            )
        }

        mViewBind.ivClose.setOnClickListener {
            popBackAllStack()
            SoundManager.isInConfig = false
        }
        mViewBind.btnNext.setOnClickListener {
            popBackAllStack()
            SoundManager.isInConfig = false
        }
    }

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

}
