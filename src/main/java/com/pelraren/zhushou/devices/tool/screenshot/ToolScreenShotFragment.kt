/*
 * Shows a bottom-sheet dialog that takes a screenshot through ToolManager, previews it and lets
 * the user share it to WeChat. On show, the sheet is stretched to the window height. initView
 * starts the capture; on a success code the returned path is stored in bitmapFile and loaded into
 * the preview. Both share buttons decode that file again with Coil and pass the bitmap to
 * WechatManager, so they have nothing to load until a capture has succeeded.
 */
package com.pelraren.zhushou.devices.tool.screenshot

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.lifecycleScope

import coil.load
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.RoundedCornersTransformation

import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelraren.api.compat.util.ConvertUtils
import com.pelraren.control.constant.ResponseEvent
import com.pelraren.control.manager.ToolManager
import com.pelraren.frame.base.dialog.BaseVmVbBottomDialogFragment
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.utils.ext.launchIO
import com.pelraren.utils.ext.launchMain
import com.pelraren.wechat.WechatManager
import com.pelraren.zhushou.devices.R
import com.pelraren.zhushou.devices.databinding.ToolScreenShotFragmentBinding
import com.pelraren.zhushou.devices.track.TrackManagerDevice

import java.io.File

class ToolScreenShotFragment : BaseVmVbBottomDialogFragment<ToolScreenShotViewModel, ToolScreenShotFragmentBinding>() {
    /**
     * Stays null until the screenshot callback reports success.
     */
    private var bitmapFile: File? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        if (dialog is BottomSheetDialog) {
            // Deferred to the show listener so that the sheet container and its layout params
            // exist by the time they are changed.
            dialog.setOnShowListener {
                // Clears the sheet's default background so that only the fragment layout's own
                // drawing shows.
                dialog.window?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(android.R.color.transparent)
                setupFullHeight(it as BottomSheetDialog)
            }
        }

        return dialog
    }
    override fun initView() {
        //处理依赖注入
        ARouter.getInstance().inject(this)
        mViewBind.statusText.text = getString(R.string.device_toos_sharing)
        // Gray 8dp-rounded placeholder shown while the capture is pending.
        mViewBind.previewImage.background = getReplaceBackGround()

        ToolManager.screenshots {
            //灵感采集点
            TrackManagerDevice.trackScreenShotTrace()
            // Result handling moves to the main coroutine because it touches views. Any code other
            // than CONTROL_STATUS_SUCCESS leaves the loading view and the "sharing" text in place.
            lifecycleScope.launchMain {
                if (it.code == ResponseEvent.CONTROL_STATUS_SUCCESS){
                    // A bad path or a failed view update is only printed, so the dialog stays
                    // open.
                    runCatching {
                        //截图成功
                        mViewBind.loading.visibility = View.GONE
                        val data = it.data
                        // The event's data is treated as a file path.
                        bitmapFile = File(data)
                        mViewBind.previewImage.load(bitmapFile) {
                            // Coil takes this radius in pixels, so 8f here is 8px, while the
                            // placeholder uses 8dp converted to pixels.
                            transformations(RoundedCornersTransformation(8f))
                        }
                        mViewBind.statusText.text = getString(R.string.device_toos_share_success)
                    }.exceptionOrNull()?.printStackTrace()
                }
            }
        }

        mViewBind.close.setOnClickListener {
            dismiss()
        }

        //分享至微信好友
        mViewBind.shareWxFriend.setOnClickListener {
            // Decodes bitmapFile into a Drawable and, on success, unwraps the Bitmap for WeChat.
            // onError and onStart are empty, so a failed load shares nothing and shows nothing.
            lifecycleScope.launchIO {
                runCatching {
                    getContext()?.let {
                        val request = ImageRequest.Builder(it)
                            .data(bitmapFile)
                            .target(object : Target {
                                override fun onError(error: Drawable?) {}
                                override fun onStart(placeholder: Drawable?) {}
                                override fun onSuccess(result: Drawable) {
                                    val bitmap = (result as BitmapDrawable).bitmap
                                    WechatManager.shareImageToWeiXin(bitmap)
                                }
                            })
                            .build()
                        val imageLoader = coil.Coil.imageLoader(it)
                        imageLoader.enqueue(request)
                    }
                }.exceptionOrNull()?.printStackTrace()
            }
        }

        //分享至微信朋友圈
        mViewBind.shareWxMoments.setOnClickListener {
            // Same load path as the friend button; only the WechatManager call differs.
            lifecycleScope.launchIO {
                runCatching {
                    getContext()?.let {
                        val request = ImageRequest.Builder(it)
                            .data(bitmapFile)
                            .target(object : Target {
                                override fun onError(error: Drawable?) {}
                                override fun onStart(placeholder: Drawable?) {}
                                override fun onSuccess(result: Drawable) {
                                    val bitmap = (result as BitmapDrawable).bitmap
                                    WechatManager.shareImageToWeiXinFriend(bitmap)
                                }
                            })
                            .build()
                        val imageLoader = coil.Coil.imageLoader(it)
                        imageLoader.enqueue(request)
                    }
                }.exceptionOrNull()?.printStackTrace()
            }

        }

    }

    override fun initObserver() {

    }

    /**
     * Sets the sheet's height to the full window height and expands it, so it opens at full size
     * rather than at its partial height.
     */
    private fun setupFullHeight(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = getWindowHeight()
        if (layoutParams != null) {
            layoutParams.height = windowHeight
        }
        bottomSheet.layoutParams = layoutParams
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Reads the default display height in pixels. The cast requires the host context to be an
     * Activity and throws otherwise.
     */
    private fun getWindowHeight(): Int {
        // Calculate window height for fullscreen use
        val displayMetrics = DisplayMetrics()
        (getContext() as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }


    /**
     * Builds the placeholder fresh on each call: a solid gray fill with a corner radius of 8dp
     * converted to pixels.
     */
    private fun getReplaceBackGround(): Drawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(ResourceUtil.getColor(R.color.gray_66666A))
        gradientDrawable.cornerRadius = ConvertUtils.dp2px(8f).toFloat()
        return gradientDrawable
    }

}
