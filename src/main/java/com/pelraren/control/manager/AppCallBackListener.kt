/*
 * Turns the app file-transfer callbacks into InstallProgress updates that are passed to the
 * supplied function. Each update carries a package name, a percentage and a stage code. Stage 1
 * means in progress, 3 means the transfer reported -1, and 2 means done. Every update is wrapped
 * with CONTROL_STATUS_SUCCESS and an empty tip. Callers tell the stages apart by the code, not by
 * the status.
 */
package com.pelraren.control.manager

import android.text.TextUtils
import com.pelraren.control.bean.ControlCallbackBean
import com.pelraren.control.bean.device.InstallProgress
import com.pelraren.control.bean.reply.FileTransferProgress
import com.pelraren.control.bean.reply.InstallAppDone
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.constant.ResponseEvent

class AppCallBackListener(private val func: (ControlCallbackBean<InstallProgress>)-> Unit) :
    MsgCallBack.IFileTranserListener {
    override fun onRecvTransferProgress(installAppProgress: FileTransferProgress) {
        // Events without downloadInfo are dropped and produce no callback.
        if (installAppProgress.downloadInfo != null) {
            val downloadInfo = installAppProgress.downloadInfo
            var progress = downloadInfo?.progress ?: 0
            var pkg = downloadInfo?.filename ?: ""
            // The filename is preferred, with packagename as the fallback, but this choice is only
            // kept in the -1 branch below.
            if (TextUtils.isEmpty(pkg)) {
                pkg = downloadInfo?.packagename ?: ""
            }
            // A progress of -1 maps to stage 3 and keeps the filename. Any other negative value is
            // clamped to 0, so -5 becomes (packagename, 0, 1).
            val code = if (progress == -1) {
                3
            } else {
                if (progress < 0) {
                    progress = 0
                }
                pkg = downloadInfo?.packagename ?: ""
                1
            }
            val installProgress = InstallProgress(pkg,progress,code)
            func(ControlCallbackBean("",ResponseEvent.CONTROL_STATUS_SUCCESS,installProgress))
        }
    }

    override fun onRecvTranserDone(installAppDone: InstallAppDone) {
        if (installAppDone.installInfo != null) {
            val progress = installAppDone.installInfo?.packagename ?: ""
            // Completion is always reported as 100 with stage 2, whatever the transfer sent. A
            // missing packagename becomes an empty string.
            val installProgress = InstallProgress(progress,100,2)
            func(ControlCallbackBean("",ResponseEvent.CONTROL_STATUS_SUCCESS,installProgress))
        }
    }

}
