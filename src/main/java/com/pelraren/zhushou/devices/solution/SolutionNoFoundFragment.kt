/*
 * This screen appears when no device is found and offers several ways to go on. A clickable span
 * in the first step text opens the scene page. The research button leaves this screen and opens
 * the device search dialog. The not-solved link opens the connect-by-IP guide. Close only pops
 * this screen.
 */
package com.pelraren.zhushou.devices.solution

import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.ext.fragment.showDialog
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.layout.zhushou.widget.utils.SpannableUtils
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.bluetoothnetwork.RouterUtils
import com.pelraren.zhushou.devices.databinding.FragmentSolutionNoFoundBinding

class SolutionNoFoundFragment : BaseVbFragment<FragmentSolutionNoFoundBinding>() {

    override fun isInsetsSystemWindow() = true

    override fun initView() {
        mViewBind.iconClose.setOnClickListener { popBackStack() }
        SpannableUtils.setClick(mViewBind.tvStepDesc1, R.color.blue_4A669E, 21, 28){
            RouterUtils.openSceneFragment(this)
        }
        //重新搜索
        mViewBind.tvResearch.setOnClickListener {
            // This screen is popped before the search dialog is requested.
            popBackStack()
            //弹出搜索页面
            showDialog("/DEVICES/DevicesSearchFragment", true)
        }

        //问题未解决，查看更多方案。
        mViewBind.tvNotSolved.setOnClickListener {
            openFragment(path = "/DEVICES/GuideConnectByIP")
        }
    }

}
