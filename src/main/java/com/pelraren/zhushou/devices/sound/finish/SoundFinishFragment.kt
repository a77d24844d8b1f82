/*
 * Final page of sound configuration. Close and Next both pop the whole back stack and clear
 * SoundManager.isInConfig, so either button ends the configuration state.
 */
package com.pelraren.zhushou.devices.sound.finish

import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.devices.databinding.FragmentSoundFinishBinding
import com.pelraren.zhushou.devices.sound.SoundManager

class SoundFinishFragment : BaseVbFragment<FragmentSoundFinishBinding>() {

    override fun initView() {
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
