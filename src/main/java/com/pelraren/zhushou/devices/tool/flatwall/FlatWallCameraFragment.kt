/*
 * Runs a full-screen camera screen that photographs a wall and hands the picture, together with a
 * crop rectangle, to WallAlignmentManager, then sends the computed payload to the device through
 * ToolManager. In onResume a first snapshot is taken. When that snapshot arrives with an empty
 * mask, it builds the on-screen guide frame and fills mCapInfo, and only after that does a capture
 * go to calcWallDisInJNI. The handling and isSuccess flags gate the capture button. isInWall lets
 * the exit command go out at most once per session. saveOption and saveMode keep the window state
 * so that immersive mode can be undone on hide, cancel, success or destroy.
 */
package com.pelraren.zhushou.devices.tool.flatwall

import android.os.Build
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.device.DeviceManager
import com.pelraren.control.manager.ToolManager
import com.pelraren.control.wall.WallAlignmentManager
import com.pelraren.frame.base.ext.fragment.openFragment
import com.pelraren.frame.base.fragment.BaseVbFragment
import com.pelraren.utils.ext.launchMain
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ActivityFlatWallCameraBinding
import com.pelraren.zhushou.devices.tool.curtain.CoverView as CoverView2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.MainScope

class FlatWallCameraFragment : BaseVbFragment<ActivityFlatWallCameraBinding>() {

    /**
     * True from a capture click until the camera reports an error or the alignment callback
     * returns; while it is true, further clicks only show the progress toast.
     */
    private var handling = false
    private var isInWall = false
    /**
     * Once set, capture clicks and the shutter flash are ignored until onHiddenChanged clears the
     * flag.
     */
    private var isSuccess = false //标记被测试阶段是否已经成功
    /**
     * Captured on the first hide call only; while null, showStateBarAndNavigationBar restores
     * nothing for that value.
     */
    private var saveMode: Int? = null
    private var saveOption: Int? = null
    /**
     * Holds picture width, picture height, crop left, crop top, crop width and crop height, all in
     * picture pixels; only onCameraReadyDrawCoverView fills it, so it stays zeros until the first
     * snapshot arrives.
     */
    private val mCapInfo = FloatArray(6)

    override fun initView() {
        hideStateBarAndNavigationBar()
        mViewBind.cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                // Clearing the flag here lets the user retry; without it, the button would stay
                // locked after a camera error.
                handling = false
                showToast(getString(R.string.module_curtain_alignment_xiang_jia_yi_chang_chong_jin))
            }

            override fun onPictureTaken(result: PictureResult) {
                val picture = result.data
                // A mask child means the guide frame and mCapInfo already exist, so this is a real
                // capture; otherwise it is the onResume snapshot and is used only to build the
                // frame.
                if (mViewBind.maskView.childCount != 0) {
                    calcWallDisInJNI(picture)
                } else {
                    onCameraReadyDrawCoverView()
                }
            }

        })
        mViewBind.cameraView.setPlaySounds(false)
        mViewBind.captureButton.setOnClickListener {
            if (isSuccess) {
                return@setOnClickListener
            }
            if (handling) {
                showToast("正在适配中...")
                return@setOnClickListener
            }
            handling = true
            showToast("正在适配中...")
            mViewBind.cameraView.takePicture()
        }
        // ACTION_UP is handled before the click listener runs, so for the press that starts a
        // capture, handling is still false when the flash check below runs.
        mViewBind.captureButton.setOnTouchListener { v, event ->
            val mAction: Int = event.action
            when (mAction) {
                MotionEvent.ACTION_DOWN -> {
                    mViewBind.captureButton.scaleX = 0.85F
                    mViewBind.captureButton.scaleY = 0.85F
                }

                MotionEvent.ACTION_UP -> {
                    mViewBind.captureButton.scaleX = 1f
                    mViewBind.captureButton.scaleY = 1f
                    if (!handling && !isSuccess) {
                        mViewBind.shutterView.visibility = View.VISIBLE
                        MainScope().launchMain(150) {
                            mViewBind.shutterView.visibility = View.GONE
                        }

                    }
                }
            }
            // Returning false leaves the event unconsumed, so the click listener above still fires
            // after the press animation.
            false
        }
        mViewBind.tvCancel.setOnClickListener {
            exitWall()
            showStateBarAndNavigationBar()
            popBackStack()
        }
        // The camera is also opened in onResume; the isOpened check keeps it from being opened
        // twice.
        if (!mViewBind.cameraView.isOpened) {
            mViewBind.cameraView.open()
        }
        startWall()
    }

    private fun startWall() {
        isInWall = true
        showToast("请将整个棋盘格放入取景框中，对焦清晰后拍照")
    }

    private fun exitWall() {
        // Cancel, hide, success and destroy can each call this in turn, for example cancel
        // followed by onDestroyView; the flag makes only the first call send the command.
        if (isInWall) {
            ToolManager.sendWallAlignmentCmd(8, "") {}
            isInWall = false
        }
    }

    private fun calcWallDisInJNI(picture: ByteArray) {
        WallAlignmentManager.calcWallDisInJNI(picture, mCapInfo) { result ->
            handling = false //只要判断过就重置，才能再次触发
            // Only a second value of -99 is decoded; any other value clears the toast text.
            if (result.second == -99) {
                // The part before the first colon is parsed as the numeric code; the part after
                // it, when present and non-empty, is the payload forwarded to the device.
                val list = result.first!!.split(":")
                val retCode = list[0].toInt()
                when (retCode) {
                    0, 3, 4 -> {
                        showToast("适配失败，请确保拍摄图片清晰方正")
                    }

                    1 -> {
                        showToast("正在适配中...")
                    }

                    2, 6 -> {
                        showToast("适配失败，请确保拍摄图片完整、不被遮挡")
                    }

                    5 -> {
                        showToast("适配失败，墙面畸变超出适配范围")
                    }

                    else -> {
                        showToast("")
                    }

                }
                // Only code 1 goes on to the device; every other code stops after its toast, and
                // because handling is already cleared the user can shoot again.
                if (retCode == 1) {
                    if (list.size > 1 && result.first!!.split(":")[1].isNotEmpty()) {
                        ToolManager.sendWallAlignmentCmd(
                            3,
                            result.first!!.split(":")[1]
                        ) {
                            if (it?.code == ResponseEvent.CONTROL_STATUS_SUCCESS) {
                                onSuccess()
                            } else {
                                onFailed()
                            }
                        }
                    } else {
                        onFailed()
                    }
                }
            } else {
                showToast("")
            }
        }
    }

    private fun onFailed() {
        isSuccess = false
        // The failure message depends on whether the logical device link is still up.
        if (DeviceManager.isLogicConnected) {
            showToast("适配失败，请重试")
        } else {
            onDisconnected()
        }
    }

    private fun onSuccess() {
        // Setting the flag first makes clicks during the switch to the finish screen do nothing;
        // the bars are restored and the session closed before that screen opens.
        isSuccess = true
        showStateBarAndNavigationBar()
        exitWall()
        openFragment(path = "/DEVICES/device_flat_wall_finish_fragment")
    }

    private fun onDisconnected() {
        showToast("适配失败，已与设备断开连接")
    }

    private fun onCameraReadyDrawCoverView() {
        if (mViewBind.maskView.childCount == 0) {
            val dm = DisplayMetrics()
            (activity?.windowManager?.defaultDisplay)?.getRealMetrics(dm)
            val screenW = dm.widthPixels.toFloat()
            val screenH = dm.heightPixels.toFloat()
            LogUtils.d("JNI", "screenW $screenW- screenH $screenH")
            // Without a known picture size, the screen size stands in for it, so the crop is then
            // computed in screen pixels.
            val cameraWidth = if (mViewBind.cameraView.pictureSize != null)
                mViewBind.cameraView.pictureSize?.width?.toFloat() ?: -1f
            else screenW
            val cameraHeight = if (mViewBind.cameraView.pictureSize != null)
                mViewBind.cameraView.pictureSize?.height?.toFloat() ?: -1f
            else screenH
            LogUtils.d(
                "JNI",
                "cameraWidth $cameraWidth-  cameraHeight $cameraHeight"
            )
            /**
             * 默认按照16:9的比例显示出snapshot外视图，以此来辅助用户找寻取景框
             * 取景框在屏幕上的大小与在相机原始图像中的大小按同一比例换算
             */

            val ev = screenW * cameraWidth / cameraHeight
            val rsReal = ev * 9 / 16
            val drx = (screenW - rsReal) / 2
            val dry = (screenH - ev) / 2
            val capW = rsReal / screenW * cameraWidth
            val capH = 9 * capW / 16
            mCapInfo[0] = cameraWidth
            mCapInfo[1] = cameraHeight
            // This centres the crop in the picture; in the example, left = (4000−3000)/2 = 500 and
            // top = (3000−1687.5)/2 = 656.25.
            mCapInfo[2] = (cameraWidth - capW) * 0.5f
            mCapInfo[3] = (cameraHeight - capH) * 0.5f
            mCapInfo[4] = capW
            mCapInfo[5] = capH
            LogUtils.d("mJNI", mCapInfo)
            activity?.let {
                val v = CoverView2(
                    it,
                    rsReal,
                    ev,
                    screenW,
                    screenH,
                    drx,
                    dry,
                    0f,
                    0f,
                    0f,
                    0f
                )
                mViewBind.maskView.addView(v)
            }
        }
    }

    private fun showToast(msg: String) {
        lifecycleScope.launchMain {
            mViewBind.toast.text = msg
            // An empty message hides the toast view instead of showing a blank box.
            if (msg.isNotEmpty()) {
                mViewBind.toast.visibility = View.VISIBLE
            } else {
                mViewBind.toast.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideStateBarAndNavigationBar()
        if (!mViewBind.cameraView.isOpened) {
            mViewBind.cameraView.open()
        }
        // A snapshot is requested only while no frame exists; when it arrives in onPictureTaken,
        // it builds the frame.
        if (mViewBind.maskView.childCount == 0) {
            MainScope().launchMain(50) {
                mViewBind.cameraView.takePictureSnapshot() //第一次返回图片用于初始化遮罩
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Both flags are reset so that a screen shown again starts with an unlocked capture
        // button.
        isSuccess = false
        handling = false
        if (hidden) {
            exitWall()
            showStateBarAndNavigationBar()
        } else {
            // The isVisible check skips the restart if the fragment was hidden again during the
            // 100 ms delay.
            lifecycleScope.launchMain(100) {
                if (isVisible) {
                    startWall()
                    hideStateBarAndNavigationBar()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The exit command and the window restore run before super.onDestroyView, while the
        // activity and the binding are still reachable.
        exitWall()
        mViewBind.cameraView.close()
        cancelToast()
        showStateBarAndNavigationBar()
        super.onDestroyView()
        mViewBind.cameraView.clearCameraListeners()
        mViewBind.cameraView.destroy()
    }

    /**
     * 隐藏状态栏和虚拟按键
     */
    private fun hideStateBarAndNavigationBar() {
        try {
            activity?.window?.decorView?.apply {
                // The value is stored only when null, so repeated hides never overwrite the
                // original flags with the fullscreen ones.
                if (saveOption == null) {
                    saveOption = systemUiVisibility
                }
                systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
            // layoutInDisplayCutoutMode exists from API 28, and the attributes are reassigned to
            // the window so the change takes effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                activity?.window?.attributes?.apply {
                    if (saveMode == null) {
                        saveMode = layoutInDisplayCutoutMode
                    }
                    layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                }?.also { activity?.window?.attributes = it }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showStateBarAndNavigationBar() {
        // If the fragment is detached there is no window to restore, so the method returns without
        // changes.
        val activity = this.activity ?: return
        saveOption?.let { option ->
            activity.window.decorView.apply {
                systemUiVisibility = option
            }
        }
        saveMode?.let { mode ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                activity.window.attributes?.apply {
                    layoutInDisplayCutoutMode = mode
                }?.also { activity.window.attributes = it }
            }
        }
    }



    private fun cancelToast() {
    }

}
