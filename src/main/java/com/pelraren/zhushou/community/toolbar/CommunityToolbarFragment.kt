/*
 * Ties CommunityToolbarViewModel to its view binding through the base fragment; initView and
 * initObserver add no setup of their own.
 */
package com.pelraren.zhushou.community.toolbar

import com.pelraren.frame.base.fragment.BaseVmVbFragment
import com.pelraren.zhushou.community.databinding.CommunityToolbarFragmentBinding

class CommunityToolbarFragment :
    BaseVmVbFragment<CommunityToolbarViewModel, CommunityToolbarFragmentBinding>() {

    override fun initView() {

    }

    override fun initObserver() {

    }

}
