/*
 * Shows an app update prompt filled from the Android version entry of the loaded app config. The
 * version is read once, when the dialog object is created, so the config must already be loaded by
 * then. onStart centres the window and blocks both outside-touch and back-key dismissal. The
 * update button opens the download URL through a view intent and leaves the dialog open, while
 * strategy 3 removes the only button that calls dismiss.
 */
package com.pelraren.layout.zhushou

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import com.pelraren.api.model.config.AppVersion
import com.pelraren.frame.base.config.AppConfigManager
import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.zhushou.layout.databinding.AppUpdateDialogBinding

class AppUpdateDialog : BaseVbDialogFragment<AppUpdateDialogBinding>() {

    // 应用配置信息
    private val appVersion: AppVersion? = AppConfigManager.mData.appConfigBean?.androidVersion

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The window exists only once the dialog has been created, so its gravity is set here
            // rather than in initView.
            val window = dialog?.window
            val layoutParams = window?.attributes
            layoutParams?.gravity = Gravity.CENTER
            window?.attributes = layoutParams

            // 点击不消失
            it.setCanceledOnTouchOutside(false)
            // back键不消失
            it.setCancelable(false)
        }
    }

    override fun initView() {
        mViewBind.tvNoUpdate.setOnClickListener {
            dismiss()
        }

        mViewBind.tvGoUpdate.setOnClickListener {
            appVersion?.let {
                // With no URL the click is ignored and the dialog stays as it is.
                val downloadUrl = it.downloadURL ?: return@setOnClickListener
                try {
                    val downloadUri = Uri.parse(downloadUrl)
                    val intent = Intent(Intent.ACTION_VIEW, downloadUri)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context?.startActivity(intent)
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }

        mViewBind.tvUpdateContent.text = appVersion?.desc ?: ""

        if (appVersion?.strategy == 3) { // 隐藏 取消 按钮
            mViewBind.tvNoUpdate.visibility = View.GONE
        }
    }
}
