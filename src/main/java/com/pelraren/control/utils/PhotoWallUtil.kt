/*
 * Keeps an in-memory table from generated photo ids to local file paths, and turns those ids into
 * URLs served by the phone's HttpServer so the connected device can fetch the files. The preview,
 * transfer, delete, back-key and record-count requests each first check the device proxy's
 * connection. If it is down they show the not-connected toast; otherwise they build a command,
 * serialize it with the HttpManager Gson and send it. transferPhoto also installs a listener that
 * maps the device's progress reports onto PhotoWallTransferProgress callbacks, using the shared
 * failSet and sucSet. Exceptions while building or sending are logged or printed, and never
 * rethrown.
 */
package com.pelraren.control.utils

import android.graphics.Bitmap
import android.text.TextUtils
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.key.GMKeyCommand
import com.pelraren.control.bean.reply.FileSendRecord
import com.pelraren.control.bean.reply.FileTransferProgress
import com.pelraren.control.bean.reply.InstallAppDone
import com.pelraren.control.bean.vcontrol.ControlCmd
import com.pelraren.control.bean.vcontrol.CustomPlay
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.control.bean.vcontrol.VcontrolCmd
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.constant.FileTransferConstant
import com.pelraren.control.http.HttpManager
import com.pelraren.control.http.server.HttpServer
import com.pelraren.control.manager.PhotoWallManager
import com.pelraren.frame.base.application.App
import com.pelraren.control.R
import java.util.concurrent.atomic.AtomicInteger

object PhotoWallUtil {

    /**
     * Tag set on the PlayList entry that transferPhoto sends.
     */
    private const val PHOTO_TAG = "WALL_1000"

    /**
     * Id-to-path table filled by save2Local and read by queryWallPhoto. It lives only in memory,
     * so ids issued by an earlier process are unknown.
     */
    private val wallMap = HashMap<Any, String>()

    /**
     * Counter behind the ids. It is never reset, so ids keep rising for the life of the process.
     */
    private val atomicInteger = AtomicInteger()

    /**
     * Registers filePath under a fresh id and returns that id. The first call returns
     * image-item-photo-wall-1 and the next -2. Saving the same path twice gives two ids that point
     * to it.
     */
    fun save2Local(bitmap: Bitmap?, filePath: String): String {
        val fileId = "image-item-photo-wall-" + atomicInteger.incrementAndGet()
        wallMap[fileId] = filePath
        return fileId
    }

    /**
     * Returns null both for an empty id and for an id that save2Local never issued.
     */
    fun queryWallPhoto(id: String): String? {
        if (TextUtils.isEmpty(id)) {
            return null
        }
        return wallMap[id]
    }

    fun transfer2WebPath(fileId: String): String? {
        if (TextUtils.isEmpty(fileId)) {
            return null
        }
        val path = queryWallPhoto(fileId)
        return "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + fileId + "#" + path
    }

    fun deleteTVPhoto(filePath: String?) {
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        // The connection check runs before any command is built, so while disconnected nothing is
        // sent and only the toast appears.
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            try {
                // The delete command carries the device-side file path as given, not a wall id,
                // paired with the transfer-delete mode and the transfer action.
                val deleteMsg = VcontrolCmd(
                    null, "2", ControlCmd(FileTransferConstant.MODE_CONTROLCMD_TRANSFER_DELETE, filePath), FileTransferConstant.ACTION_TRANSFER_CMD
                )
                val deleteJson = HttpManager.getInstance().gson.toJson(deleteMsg)
                val deviceProxy = GMDeviceProxyFactory.createDeviceProxy()
                deviceProxy.sendNormalMsg(deleteJson)
                XGIMILOG.D("delete photo wall msg:$deleteJson")
            } catch (e: Exception) {
                XGIMILOG.E("deleteTVPhoto error:$e")
            }
        } else {
            ToastUtil.showToast(R.string.not_connect_device)
        }
    }

    /**
     * 发送预览照片指令给飞屏
     *
     * @param fileId 本地照片id
     */
    fun previewPhoto(fileId: String, previewState: PreviewState?) {
        // The listener is handed to PhotoWallManager before the empty-id check, so even a call
        // with an empty id passes previewState on.
        PhotoWallManager.getInstance().setPreviewStateListener(previewState)
        if (TextUtils.isEmpty(fileId)) {
            return
        }
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            try {
                val path = queryWallPhoto(fileId)
                val url = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + fileId + "#" + path
                val params = HashMap<String, String?>()
                params["url"] = url
                // The command's parameter map holds a single url entry.
                val command = VcontrolCmd(FileTransferConstant.ACTION_PHOTO_WALL_PREVIEW_CMD, params)
                val json = HttpManager.getInstance().gson.toJson(command)
                val deviceProxy = GMDeviceProxyFactory.createDeviceProxy()
                deviceProxy.sendNormalMsg(json)
                XGIMILOG.D("preview photo wall msg:$json")
            } catch (e: Exception) {
                XGIMILOG.E("previewPhoto error:$e")
            }
        } else {
            ToastUtil.showToast(R.string.not_connect_device)
        }
    }

    /**
     * 传送照片给飞屏
     *
     * @param fileId 本地照片id
     * @param progress 传输进度
     */
    fun transferPhoto(fileId: String, progress: PhotoWallTransferProgress?) {
        if (TextUtils.isEmpty(fileId)) {
            return
        }
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            try {
                val path = queryWallPhoto(fileId)
                val url = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + fileId + "#" + path

                val cmds = ArrayList<PlayList>()

                // The extension from getHouZhui gets a leading dot added in front of it.
                val houzhui = "." + FileUtils.instance.getHouZhui(path)
                // The title is empty when the path is unknown or getFileName returns null.
                val title = if (path == null) "" else FileUtils.instance.getFileName(path).let { it ?: "" }
                val customPlay = PlayList(houzhui, null, null, url, title, null)
                customPlay.tag = PHOTO_TAG
                cmds.add(customPlay)
                // The numeric codes are passed as they stand. The single PlayList built above is
                // the only item in the play list.
                val vcontrolCmd = VcontrolCmd(30200,
                    "2", null, null,
                    CustomPlay(22, 0, null, cmds, 0), null, null, null)
                val json = HttpManager.getInstance().gson.toJson(vcontrolCmd)
                val deviceProxy = GMDeviceProxyFactory.createDeviceProxy()
                // The command goes out before the listener below is registered.
                deviceProxy.sendNormalMsg(json)
                val gmDeviceProxy = GMDeviceProxyFactory.createDeviceProxy()
                // The two sets are object-wide, so clearing them here also resets the repeat
                // checks used by callbacks from any earlier transfer.
                failSet.clear()
                sucSet.clear()
                // A listener is registered on every call. Reports that arrive with a null progress
                // callback or a null downloadInfo are dropped.
                gmDeviceProxy.setFileTranserListener(object : MsgCallBack.IFileTranserListener {
                    override fun onRecvTransferProgress(installAppProgress: FileTransferProgress) {
                        XGIMILOG.D("photo wall transfer callback...")
                        val downloadInfo = installAppProgress.downloadInfo
                        if (progress == null || downloadInfo == null) {
                            return
                        }
                        // -1 and 100 are reported once per filename, because failSet and sucSet
                        // stop repeats. These sets are cleared when a new transfer starts, so
                        // sending a file with the same name again gets its own FAIL or SUC callback.
                        if (downloadInfo.progress == -1) {
                            if (!failSet.contains(downloadInfo.filename)) {
                                XGIMILOG.D("photo wall transfer fail:" + downloadInfo.savepath)
                                progress.onProgress(-1, PhotoWallTransferProgress.FAIL)
                                failSet.add(downloadInfo.filename)
                            }
                        } else if (downloadInfo.progress == 100) {
                            if (!sucSet.contains(downloadInfo.filename)) {
                                XGIMILOG.D("photo wall transfer suc:" + downloadInfo.savepath)
                                progress.onProgress(100, PhotoWallTransferProgress.SUC)
                                sucSet.add(downloadInfo.filename)
                            }
                        } else {
                            XGIMILOG.D("photo wall transfer progress:" + downloadInfo.progress)
                            // Any value other than -1 and 100 is passed on for every report; for
                            // example, 40 becomes onProgress(40, TRANSFER_ING).
                            progress.onProgress(downloadInfo.progress, PhotoWallTransferProgress.TRANSFER_ING)
                        }
                    }

                    // Completion is signalled only through the progress value 100 above, so this
                    // callback does nothing.
                    override fun onRecvTranserDone(installAppDone: InstallAppDone) {}
                })
                XGIMILOG.D("transfer photo wall msg:$json")
            } catch (e: Exception) {
                XGIMILOG.E("transferPhoto error:$e")
            }
        } else {
            ToastUtil.showToast(R.string.not_connect_device)
        }
    }

    /**
     * Leaves the preview by sending the back key event to the device. Both the inner and the outer
     * catch only print the stack trace.
     */
    fun cancelPreview() {
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            try {
                val gmKeyCommand = GMKeyCommand()
                gmKeyCommand.key = GMKeyCommand.GMKeyEventBack
                try {
                    GMDeviceProxyFactory.createDeviceProxy().sendKeyCommand(gmKeyCommand)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.showToast(R.string.not_connect_device)
        }
    }

    /**
     * The count arrives asynchronously through the callback. For example, three paths give
     * onPicNum(3). Nothing is called if filespath or the listener is null.
     */
    fun getRecordCount(recordNumListener: RecordNumListener?) {
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            try {
                val deviceProxy = GMDeviceProxyFactory.createDeviceProxy()
                deviceProxy.getDevicePhotoWallRecord(object : MsgCallBack.IGMFileRecordListener {
                    override fun onRecvFileRecord(fileSendRecord: FileSendRecord) {
                        if (fileSendRecord.filespath != null && recordNumListener != null) {
                            recordNumListener.onPicNum(fileSendRecord.filespath!!.size)
                        }
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            ToastUtil.showToast(R.string.not_connect_device)
        }
    }

    interface PreviewState {
        fun onPreviewState(isPreview: Boolean)
    }

    interface RecordNumListener {
        fun onPicNum(num: Int)
    }

    interface PhotoWallTransferProgress {
        /**
         * @param progress 进度
         * @param status 传输结果 1：成功 2：失败 3：传输中
         */
        fun onProgress(progress: Int, status: Int)

        companion object {
            const val TRANSFER_ING: Int = 3
            const val SUC: Int = 1
            const val FAIL: Int = 2
        }
    }

    /**
     * Filenames already reported as failed or successful. transferPhoto resets both sets.
     */
    private val failSet = HashSet<String?>()
    private val sucSet = HashSet<String?>()
}
