/*
 * Forwards file-transfer progress to a ControlCallback as a JSON object through
 * CommonUtils.callBackCommon, always flagged as successful with an empty message. Completion
 * events are ignored.
 */
package com.pelraren.control.manager

import com.pelraren.control.CommonUtils
import com.pelraren.control.bean.reply.FileTransferProgress
import com.pelraren.control.bean.reply.InstallAppDone
import com.pelraren.control.callback.ControlCallback
import com.pelraren.control.callback.MsgCallBack
import org.json.JSONException
import org.json.JSONObject

class FileTransformerListener(private val controlCallback: ControlCallback?) :
    MsgCallBack.IFileTranserListener {
    override fun onRecvTransferProgress(installAppProgress: FileTransferProgress) {
        val downloadInfo = installAppProgress.downloadInfo
        if (downloadInfo != null) {
            var json: JSONObject? = null
            try {
                // The object is created before the puts. If a put throws, the partly filled object
                // is still sent. Because org.json drops a key when put with a null value, a null
                // filename or savepath leaves that key out.
                json = JSONObject()
                json.put("QueueCount", downloadInfo.queueCount)
                json.put("filename", downloadInfo.filename)
                json.put("progress", downloadInfo.progress)
                json.put("savepath", downloadInfo.savepath)
                json.put("packagename", downloadInfo.packagename)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            CommonUtils.callBackCommon(true, "", json, controlCallback)
        }
    }

    /**
     * Completion produces no callback, so callers only ever see progress updates.
     */
    override fun onRecvTranserDone(installAppDone: InstallAppDone) {}
}
