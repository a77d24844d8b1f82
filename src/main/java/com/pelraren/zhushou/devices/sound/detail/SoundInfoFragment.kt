/*
 * Hosts the layout bound through FragmentSoundInfoBinding and adds no view setup of its own.
 */
package com.pelraren.zhushou.devices.sound.detail

import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.devices.databinding.FragmentSoundInfoBinding

class SoundInfoFragment : BaseVbFragment<FragmentSoundInfoBinding>() {

    override fun initView() {

    }

}
