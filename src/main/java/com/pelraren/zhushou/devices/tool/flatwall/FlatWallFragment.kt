/*
 * Shows an animated wall-alignment intro screen with a back icon and a start button. The
 * background is a Lottie view that loops "wall_flat.json" indefinitely. Pressing start first asks
 * for camera permission. Once permission is granted, it sends a wall alignment command through
 * ToolManager and opens the camera route only when the command reports success and the fragment is
 * still visible. The animation is cancelled before it is configured and again when the view is
 * destroyed.
 */
package com.pelraren.zhushou.devices.tool.flatwall

import android.Manifest
import com.airbnb.lottie.LottieDrawable
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.utils.ImageAdapterUtils
import com.pelraren.control.utils.PermissionUtils
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.FragmentFlatWallBinding

class FlatWallFragment : BaseVbFragment<FragmentFlatWallBinding>() {

    override fun isInsetsSystemWindow(): Boolean {
        return true
    }

    override fun initView() {
        mViewBind.iconBack.setOnClickListener {
            popBackStack()
        }
        ImageAdapterUtils.fitScreenWidth(R.drawable.ic_flat_wall_bg, 16, mViewBind.bg)
        mViewBind.btnStart.setOnClickListener {
            enterCamera()
        }
        // Stops any animation already running so the loop mode, repeat count and asset below apply
        // to a fresh start.
        mViewBind.bg.cancelAnimation()
        mViewBind.bg.repeatMode = LottieDrawable.RESTART
        mViewBind.bg.repeatCount = LottieDrawable.INFINITE
        mViewBind.bg.setAnimation("wall_flat.json")
        mViewBind.bg.playAnimation()
    }


    private fun enterCamera() {
        activity?.let { fragmentActivity ->
            PermissionUtils.checkPermission(
                fragmentActivity,
                Manifest.permission_group.CAMERA,
                "使用扫描连接功能，需要相机打开权限，是否去打开？",
                {}
            ) {
                // The callback branches on the result code: -1 shows a disconnected toast, 0 opens
                // the camera screen, and a null result or any other code does nothing.
                ToolManager.sendWallAlignmentCmd(4, "") {
                    when (it?.code) {
                        -1 -> {
                            ToastUtils.showShort("设备已断开连接")
                        }

                        0 -> {
                            // The reply can arrive after the user has left this screen, so
                            // navigation happens only while the fragment is still shown.
                            if (isVisible)
                                openFragment(path = "/DEVICES/device_flat_wall_camera_activity")
                        }
                    }
                }
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this the infinite loop would keep running against a view that has been torn
        // down.
        mViewBind.bg.cancelAnimation()
    }


}
