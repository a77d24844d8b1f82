/*
 * Turns phone-side media and transferred files into JSON commands for the connected device, sent
 * as normal messages through DeviceProxy. Each send method checks the list and the connection,
 * then maps every item to a PlayList entry. The entry's URL points at the phone's HttpServer,
 * using a type-prefixed id and the local path. It wraps the list in a VcontrolCmd 30200 whose
 * CustomPlay type code depends on the media kind, and checks the connection again through
 * GMDeviceProxyFactory before sending. Delete and open commands use FileDLInfo.tvFilePath instead,
 * and the checkCount methods cap a send at MAX_SEND_COUNT_ONCE, counting items already held by
 * LocalMediaManager.
 */
package com.pelraren.control.utils

import android.app.Application
import android.text.TextUtils

import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.file.ImageInfo
import com.pelraren.control.bean.file.VideoInfo
import com.pelraren.control.bean.file.bean.AudioInfo
import com.pelraren.control.bean.file.bean.DocInfo
import com.pelraren.control.bean.file.bean.FileDLInfo
import com.pelraren.control.bean.vcontrol.ControlCmd
import com.pelraren.control.bean.vcontrol.CustomPlay
import com.pelraren.control.bean.vcontrol.PlayList
import com.pelraren.control.bean.vcontrol.VcontrolCmd
import com.pelraren.control.connect.DeviceProxy
import com.pelraren.control.constant.FileTransferConstant
import com.pelraren.control.file.LocalMediaManager
import com.pelraren.control.file.loader.FileTypeInfo
import com.pelraren.control.http.server.HttpServer
import com.pelraren.frame.base.application.App
import com.pelraren.utils.util.GsonUtils

import java.util.Locale

object TransferActionUtil {
    /**
     * Upper bound used by the checkCount methods: the new count plus the counted current items may
     * equal it but not exceed it.
     */
    const val MAX_SEND_COUNT_ONCE = 20
    /**
     * Mutable; only sendAudio passes it, as the extra last CustomPlay argument.
     */
    var MUSIC_TAI_HE = "com.pelraren.taihe"
    fun buildHttpUrl(id: String, path: String?): String {
        return "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + id + "#" + path
    }

    /**
     * The concat methods give each media kind its own id prefix in the URL path; documents use
     * "file-" rather than an "-item-" form.
     */
    fun concatImageId(id: Long): String {
        return "image-item-$id"
    }

    fun concatVideoId(id: Long): String {
        return "video-item-$id"
    }

    fun concatAudioId(id: Long): String {
        return "audio-item-$id"
    }

    fun concatDocId(id: Long): String {
        return "file-$id"
    }

    /**
     * 发送图片
     * @param fileInfos 文件信息列表
     */
    fun sendImage(fileInfos: List<ImageInfo>?) {
        // A null or empty list returns with no toast and sends nothing.
        if ((fileInfos == null) || fileInfos.isEmpty()) {
            return
        }

        // First connection check, made on the DeviceProxy singleton before any work, so a
        // disconnected device gets a toast and no list is built.
        if (!DeviceProxy.getInstance().isConnectedToDevice) {
            ToastUtil.deviceDisconnectedTip()
            return
        }

        val customPlayList: MutableList<PlayList> = ArrayList()

        val fileInfoListSize = fileInfos.size
        // Entries keep the input order, and no limit is applied here; callers are expected to use
        // checkCountForImage first.
        for (i in 0..<fileInfoListSize) {
            val fileInfo = fileInfos[i]

            val tvId = concatImageId(fileInfo.id)
            val path = fileInfo.url
            val url = buildHttpUrl(tvId, path)
            // PlayList gets the extension with a leading dot (e.g. ".jpg"), the HTTP URL, and the
            // file name without its suffix; the other fields stay null.
            customPlayList.add(
                PlayList(
                    "." + FileUtils.instance.getHouZhui(path),
                    null,
                    null,
                    url,
                    FileTypeInfo.getFileNameWithoutSuffix(path),
                    null,
                )
            )

            XGIMILOG.D("send file to tv for pic list iterator:$url")
        }

        try {
            // The connection is checked again on a factory-created proxy, so a link that dropped
            // while the list was built gets a toast instead of a send.
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // 30200 and "2" are shared by all four send methods; only the CustomPlay type code
                // differs: 22 for images, 20 for video, 22 for audio and 23 for documents.
                val cmdBean = VcontrolCmd(
                    30200,
                    "2",
                    null,
                    null,
                    CustomPlay(22, 0, null, customPlayList, 0),
                    null,
                    null,
                    null
                )
                DeviceProxy.getInstance().sendNormalMsg(GsonUtils.toJson(cmdBean))

                XGIMILOG.D("send file to tv for pic count:${customPlayList.size}")
            } else {
                ToastUtil.deviceDisconnectedTip()
            }
        } catch (e: Exception) {
            // Only serialization and sending are inside the try; an exception there is logged and
            // shown as a send failure, while exceptions from the loop above reach the caller.
            e.printStackTrace()
            XGIMILOG.E("error:send file to tv for pic")
            ToastUtil.sendFileFail()
        }
    }

    /**
     * 发送视频
     * @param fileInfos 文件信息列表
     */
    fun sendVideo(fileInfos: List<VideoInfo>?) {
        if ((fileInfos == null) || fileInfos.isEmpty()) {
            return
        }

        if (!DeviceProxy.getInstance().isConnectedToDevice) {
            ToastUtil.deviceDisconnectedTip()
            return
        }

        val customPlayList: MutableList<PlayList> = ArrayList()

        val fileInfoListSize = fileInfos.size
        for (i in 0..<fileInfoListSize) {
            val fileInfo = fileInfos[i]

            // A null id throws here, outside the try, so it propagates to the caller instead of
            // showing the failure toast.
            val tvId = concatVideoId(fileInfo.id!!)
            val path = fileInfo.filePath
            val url = buildHttpUrl(tvId, path)
            customPlayList.add(
                PlayList(
                    "." + FileUtils.instance.getHouZhui(path),
                    null,
                    null,
                    url,
                    FileTypeInfo.getFileNameWithoutSuffix(path),
                    null,
                )
            )
            XGIMILOG.D("send file to tv for video list iterator:$url")
        }

        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                val cmdBean = VcontrolCmd(
                    30200,
                    "2",
                    null,
                    null,
                    CustomPlay(20, 0, null, customPlayList, 0),
                    null,
                    null,
                    null
                )
                DeviceProxy.getInstance().sendNormalMsg(GsonUtils.toJson(cmdBean))

                XGIMILOG.D("send file to tv for video count:${customPlayList.size}")
            } else {
                ToastUtil.deviceDisconnectedTip()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            XGIMILOG.E("error:send file to tv for video")
            ToastUtil.sendFileFail()
        }
    }

    /**
     * 发送音频
     * @param fileInfos 文件信息列表
     */
    fun sendAudio(fileInfos: List<AudioInfo>?) {
        if ((fileInfos == null) || fileInfos.isEmpty()) {
            return
        }

        if (!DeviceProxy.getInstance().isConnectedToDevice) {
            ToastUtil.deviceDisconnectedTip()
            return
        }

        val customPlayList: MutableList<PlayList> = ArrayList()

        val fileInfoListSize = fileInfos.size
        for (i in 0..<fileInfoListSize) {
            val fileInfo = fileInfos[i]

            val tvId = concatAudioId(fileInfo.id)
            // A null filePath becomes "", so the URL ends in "#" and the extension and name are
            // taken from an empty string.
            val path: String = fileInfo.filePath ?: ""
            val url = buildHttpUrl(tvId, path)
            customPlayList.add(
                PlayList(
                    "." + FileUtils.instance.getHouZhui(path),
                    null,
                    null,
                    url,
                    FileTypeInfo.getFileNameWithoutSuffix(path),
                    null,
                )
            )
            XGIMILOG.D("send file to tv for audio list iterator:$url")
        }

        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // Audio reuses type code 22 from sendImage; it differs only by the MUSIC_TAI_HE
                // argument.
                val cmdBean = VcontrolCmd(
                    30200,
                    "2",
                    null,
                    null,
                    CustomPlay(22, 0, null, customPlayList, 0, MUSIC_TAI_HE),
                    null,
                    null,
                    null
                )
                DeviceProxy.getInstance().sendNormalMsg(GsonUtils.toJson(cmdBean))

                XGIMILOG.D("send file to tv for audio count:${customPlayList.size}")
            } else {
                ToastUtil.deviceDisconnectedTip()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            XGIMILOG.E("error:send file to tv for audio")
            ToastUtil.sendFileFail()
        }
    }

    /**
     * 发送文档
     * @param fileInfos 文件信息列表
     */
    fun sendDoc(fileInfos: List<DocInfo>?) {
        if ((fileInfos == null) || fileInfos.isEmpty()) {
            return
        }

        if (!DeviceProxy.getInstance().isConnectedToDevice) {
            ToastUtil.deviceDisconnectedTip()
            return
        }

        val customPlayList: MutableList<PlayList> = ArrayList()

        val fileInfoListSize = fileInfos.size
        for (i in 0..<fileInfoListSize) {
            val fileInfo = fileInfos[i]

            // Document ids use concatDocId, so their URLs carry the "file-" prefix.
            val tvId = concatDocId(fileInfo.id)
            val path: String = fileInfo.filePath ?: ""
            val url = buildHttpUrl(tvId, path)
            customPlayList.add(
                PlayList(
                    "." + FileUtils.instance.getHouZhui(path),
                    null,
                    null,
                    url,
                    FileTypeInfo.getFileNameWithoutSuffix(path),
                    null,
                )
            )
            XGIMILOG.D("send file to tv for doc list iterator:$url")
        }

        try {
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
                // Type code 23 is used only for documents.
                val cmdBean = VcontrolCmd(
                    30200,
                    "2",
                    null,
                    null,
                    CustomPlay(23, 0, null, customPlayList, 0),
                    null,
                    null,
                    null
                )
                DeviceProxy.getInstance().sendNormalMsg(GsonUtils.toJson(cmdBean))

                XGIMILOG.D("send file to tv for doc count:${customPlayList.size}")
            } else {
                ToastUtil.deviceDisconnectedTip()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            XGIMILOG.E("error:send file to tv for doc")
            ToastUtil.sendFileFail()
        }
    }

    /**
     * 删除传输的文件
     * @param fileDLInfos
     */
    fun deleteTransferedFile(fileDLInfos: List<FileDLInfo>?) {
        // isNullOrEmpty smart-casts fileDLInfos to non-null for the forEach below; unlike the send
        // methods, no connection check is made.
        if (fileDLInfos.isNullOrEmpty())
            return
        try {
            // One delete message is sent per file; because the try wraps the whole loop, an
            // exception stops the remaining deletes and is only printed.
            fileDLInfos.forEach {
                XGIMILOG.D("delete tvFilePath:${it.tvFilePath}")
                // VcontrolCmd gets a null command code, a ControlCmd set to the delete mode with
                // the device-side path, and ACTION_TRANSFER_CMD as its fourth argument.
                DeviceProxy.getInstance().sendNormalMsg(
                    GsonUtils.toJson(
                        VcontrolCmd(
                            null,
                            "2",
                            ControlCmd(operateWhat = FileTransferConstant.MODE_CONTROLCMD_TRANSFER_DELETE, path = it.tvFilePath),
                            FileTransferConstant.ACTION_TRANSFER_CMD
                        )
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 观看传输的文件
     * @param info
     */
    fun openTransferredFile(info: FileDLInfo?) {
        // A null info returns quietly with no toast.
        if (info == null)
            return
        // The connection check here uses the factory proxy directly, not the DeviceProxy
        // singleton.
        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice) {
            ToastUtil.deviceDisconnectedTip()
            return
        }
        try {
            val openList: MutableList<PlayList> = ArrayList()

            // 文件类型: 12 图片, 10 视频, 11 音频, 13 其他, 0 未识别
            var action = 0

            // 获取文件后缀名
            val ext = FileTypeInfo.getSuffixFromPath(info.filePath)
            // With no extension, nothing is sent; the only trace is a debug log.
            if (TextUtils.isEmpty(ext)) {
                XGIMILOG.D("open suffix is empty")
                return
            } else {
                // The isImage flag takes priority over the extension; otherwise the lowercased
                // extension picks the code, and an unlisted one keeps action 0. Example:
                // "Clip.MKV" gives "mkv", so action is 10.
                if (info.isImage) {
                    action = 12
                } else {
                    when (ext!!.lowercase(Locale.getDefault())) {
                        "mp4", "rmvb", "mkv", "mov", "flv" ->
                            action = 10

                        "mp3", "wav", "m4a" ->
                            action = 11

                        "apk", "txt", "ppt", "pptx", "pdf", "xls", "xlsx", "doc", "docx" ->
                            action = 13

                        else -> {}
                    }
                }

                // The display name joins the file name from tvFilePath with the suffix from the
                // local filePath; a null tvFilePath makes the let yield null.
                val name = info.tvFilePath?.let { FileUtils.instance.getFileName(it) } + FileUtils.instance.getHouZhui(
                    info.filePath
                )
                // When tvFilePath is null, no PlayList is added and the command below is still
                // sent, with an empty list.
                val playItem = info.tvFilePath?.let { PlayList(name, it) }
                playItem?.let { openList.add(it) }
                try {
                    // Unlike the send methods, this command uses "0" as its second argument and
                    // carries the device-side path, not an HTTP URL.
                    GMDeviceProxyFactory.createDeviceProxy()
                        .sendNormalMsg(
                            GsonUtils.toJson(
                                VcontrolCmd(
                                    30200,
                                    "0",
                                    null,
                                    null,
                                    CustomPlay(action, 0, null, openList, 0),
                                    null,
                                    null,
                                    null
                                )
                            )
                        )
                } catch (e: Exception) {
                    // The inner catch keeps send failures from reaching the outer catch; neither
                    // catch shows a toast.
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    //tv尝试打开已传输的文件
    fun tryOpenByTv(fileDLInfo: FileDLInfo?) {
        // The file is opened only if it is non-null, has a non-empty filePath, and is not in a
        // subtitle format; otherwise the call does nothing.
        if (fileDLInfo != null && !fileDLInfo.filePath.isNullOrEmpty() && !FileTypeInfo.isSubTitleFormat(
                fileDLInfo.filePath
            )
        ) {
            openTransferredFile(fileDLInfo)
        }
    }

    /**
     * 检查图片将要上传到tv的数量是否超过上限
     * @param app
     * @param fileCount
     */
    fun checkCountForImage(app: Application, fileCount: Int): Boolean {
        // Images are counted together with the current audio and video counts. Example: 5 images +
        // 10 audio + 6 video = 21 > 20, so a toast shows and the result is false.
        if (fileCount + LocalMediaManager.instance.getAudioCurrentCount() + LocalMediaManager.instance.getVideoCurrentCount() > MAX_SEND_COUNT_ONCE) {
            ToastUtil.sendExceedMaxCount()
            return false
        }
        return true
    }

    /**
     * 检查视频将要上传到tv的数量是否超过上限
     * @param app
     * @param fileCount
     */
    fun checkCountForVideo(app: Application, fileCount: Int): Boolean {
        // Videos are checked against the current audio count only.
        if (fileCount + LocalMediaManager.instance.getAudioCurrentCount()  > MAX_SEND_COUNT_ONCE) {
            ToastUtil.sendExceedMaxCount()
            return false
        }
        return true
    }

    /**
     * 检查音频将要上传到tv的数量是否超过上限
     * @param app
     * @param fileCount
     */
    fun checkCountForAudio(app: Application, fileCount: Int): Boolean {
        // Audio is checked against the current video count only.
        if (fileCount + LocalMediaManager.instance.getVideoCurrentCount() > MAX_SEND_COUNT_ONCE) {
            ToastUtil.sendExceedMaxCount()
            return false
        }
        return true
    }

    /**
     * 检查文档将要上传到tv的数量是否超过上限
     * @param app
     * @param fileCount
     */
    fun checkCountForDoc(app: Application, fileCount: Int): Boolean {
        // Same sum as checkCountForImage: the new documents plus the current audio and video
        // counts.
        if (fileCount + LocalMediaManager.instance.getAudioCurrentCount() + LocalMediaManager.instance.getVideoCurrentCount()  > MAX_SEND_COUNT_ONCE) {
            ToastUtil.sendExceedMaxCount()
            return false
        }
        return true
    }
}
