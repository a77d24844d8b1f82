/*
 * Shows the end of wall alignment, where the user picks mode 5 or 6, confirms, or restarts with
 * mode 4, each choice going to the device through ToolManager.sendWallAlignmentCmd.
 * App.dispatchBack is set while this screen is shown and cleared when it is hidden or its view is
 * destroyed.
 */
package com.pelraren.zhushou.devices.tool.flatwall

import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.devices.databinding.FragmentAdaptationFinishBinding

class AdaptationFinishFragment : BaseVbFragment<FragmentAdaptationFinishBinding>() {

    override fun initView() {
        mViewBind.apply {
            // This preselection holds only until a device reply in chooseAdaption sets both icons.
            ivAfter.isSelected = true
            llBefore.setOnClickListener {
                chooseAdaption(5)
            }
            llAfter.setOnClickListener {
                chooseAdaption(6)
            }
            btnSure.setOnClickListener {
                popBackStack("/DEVICES/device_flat_wall_fragment", 1)
            }
            tvReAdaption.setOnClickListener {
                ToolManager.sendWallAlignmentCmd(4, "") {
                    when(it?.code){
                        0 -> {
                            // Navigates only while the fragment is visible, so a late reply cannot
                            // pop from a hidden screen.
                            if (isVisible){
                                popBackStack("/DEVICES/device_flat_wall_camera_activity", 0)
                            }
                        }
                        -1 -> {
                            ToastUtils.showShort("设备已断开连接")
                        }
                        else -> {}
                    }
                }
            }
        }
        setBackDisable()
    }

    private fun setBackDisable() {
        App.dispatchBack = true
    }

    // Sends the chosen mode (5 = before, 6 = after) and marks the one the device reports back
    private fun chooseAdaption(mode: Int) {
        ToolManager.sendWallAlignmentCmd(mode, "") {
            when(it?.code){
                0 -> {
                    // A reported type other than 5 or 6, or no data, clears both icons; type 6
                    // selects only ivAfter.
                    mViewBind.ivAfter.isSelected = it.data?.type == 6
                    mViewBind.ivBefore.isSelected = it.data?.type == 5
                }
                -1 -> {
                    ToastUtils.showShort("设备已断开连接")
                }
                else -> {
                    // A null reply also lands here and shows nothing, since its data is null.
                    it?.data?.msgX?.let { msg -> ToastUtils.showShort(msg.toString()) }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding sets the flag to false and showing sets it to true.
        App.dispatchBack = hidden.not()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        App.dispatchBack = false
    }

}
