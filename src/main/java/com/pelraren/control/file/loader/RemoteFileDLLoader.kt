/*
 * Keeps the running list of files chosen for sending to a remote device, hands each batch to
 * TransferActionUtil, and relays transfer progress back to a DLWrapper. startMonitorDownload
 * stores the wrapper and registers a progress listener with the device proxy. The add*SelectedList
 * methods append FileDLInfo entries, flush audio or video picks staged through the Tmp setters,
 * notify the wrapper and then send. Progress events are matched to entries by file name without
 * suffix and reported with the entry's index. removeMonitor drops the wrapper but leaves the
 * listener registered.
 */
package com.pelraren.control.file.loader

import android.text.TextUtils
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.file.ImageInfo
import com.pelraren.control.bean.file.VideoInfo
import com.pelraren.control.bean.file.bean.AudioInfo
import com.pelraren.control.bean.file.bean.DocInfo
import com.pelraren.control.bean.file.bean.FileDLInfo
import com.pelraren.control.bean.reply.FileTransferProgress
import com.pelraren.control.bean.reply.InstallAppDone
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.utils.TransferActionUtil
import com.pelraren.control.utils.XGIMILOG
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class RemoteFileDLLoader{

    /**
     * Every added batch and every flush of pending picks appends here. Nothing in this class
     * removes entries, so an entry's index does not change here.
     */
    private val fileDLInfoList = CopyOnWriteArrayList<FileDLInfo>()
    private var dlWrapper: DLWrapper? = null
    /**
     * Pending audio and video picks are sent only when another category's batch is added. An add
     * of their own category clears them.
     */
    private var tmpAudioSelectedList = ArrayList<AudioInfo>()
    private var tmpVideoSelectedList = ArrayList<VideoInfo>()

    fun startMonitorDownload(wrapper: DLWrapper?) {
        try {
            dlWrapper = wrapper
            // Registering here replaces the proxy's single listener. The callback reports to the
            // current dlWrapper, so nothing is reported after removeMonitor clears it.
            GMDeviceProxyFactory.createDeviceProxy().setFileTranserListener(object : MsgCallBack.IFileTranserListener {
                override fun onRecvTransferProgress(transferProgress: FileTransferProgress) {
                    // Only events that carry downloadInfo are handled; all others are ignored.
                    transferProgress.downloadInfo?.let { progress ->
                        val targetFileName = progress.filename
                        var position = -1
                        var targetInfo: FileDLInfo? = null
                        // This is a linear search in which the first entry whose suffix-less name
                        // equals the event's filename wins, so a later entry with the same base
                        // name is never updated. The base name is computed on first use and cached
                        // on the entry.
                        for (index in fileDLInfoList.indices) {
                            val info = fileDLInfoList[index]
                            if (TextUtils.isEmpty(info.fileNameNoSuffix))
                                info.fileNameNoSuffix = FileTypeInfo.getFileNameWithoutSuffix(info.filePath)
                            if (TextUtils.equals(info.fileNameNoSuffix, targetFileName)) {
                                targetInfo = info
                                // Records where the file lands on the device, so savepath /data/x
                                // with fileName a.mp3 gives /data/x/a.mp3. This is set even when
                                // the progress value below is ignored.
                                info.tvFilePath = "${progress.savepath}${File.separator}${info.fileName}"
                                position = index
                                break
                            }
                        }
                        targetInfo?.let { info ->
                            if (info.progress >= progress.progress && progress.progress != -1)
                                return
                            info.progress = progress.progress
                            dlWrapper?.onProgress(position, info)
                        }
                    }
                }

                override fun onRecvTranserDone(transferProgress: InstallAppDone) {

                }
            })
        } catch (e: Exception) {
            XGIMILOG.E("error:${e.localizedMessage}")
        }
    }

    /**
     * Every add follows one order: append the entries, flush pending picks, notify the wrapper
     * with the whole list, then send the new batch, so pending picks are sent before it. Images
     * take their path from url.
     */
    fun addImageSelectedList(imageInfoList: List<ImageInfo>) {
        imageInfoList.forEach { info ->
            FileDLInfo().apply {
                filePath = info.url
                fileName = info.fileName
                fileSize = info.fileSize
                isImage = true
                icon = FileTypeInfo.getCategoryIconFromPath(filePath)
                title = FileTypeInfo.getFileNameWithoutSuffix(filePath)
                isLocalFile = true
                fileDLInfoList.add(this)
            }
        }
        checkTmpAudio()
        checkTmpVideo()
        dlWrapper?.onSelectedListChanged(fileDLInfoList)
        TransferActionUtil.sendImage(imageInfoList)
    }

    /**
     * This flushes pending audio only. Pending video picks are cleared at the end without being
     * appended or sent.
     */
    fun addVideoSelectedList(videoInfoList: List<VideoInfo>) {
        videoInfoList.forEach { info ->
            FileDLInfo().apply {
                filePath = info.filePath
                fileName = info.fileName
                fileSize = info.size
                isImage = false
                icon = FileTypeInfo.getCategoryIconFromPath(filePath)
                title = FileTypeInfo.getFileNameWithoutSuffix(filePath)
                isLocalFile = true
                fileDLInfoList.add(this)
            }
        }
        checkTmpAudio()
        dlWrapper?.onSelectedListChanged(fileDLInfoList)
        TransferActionUtil.sendVideo(videoInfoList)
        tmpVideoSelectedList.clear()
    }

    /**
     * This mirrors addVideoSelectedList: it flushes pending video and discards pending audio
     * without sending it.
     */
    fun addAudioSelectedList(audioInfoList: List<AudioInfo>) {
        audioInfoList.forEach { info ->
            FileDLInfo().apply {
                filePath = info.filePath
                fileName = info.fileName
                fileSize = info.fileSize
                isImage = false
                icon = FileTypeInfo.getCategoryIconFromPath(filePath)
                title = FileTypeInfo.getFileNameWithoutSuffix(filePath)
                isLocalFile = true
                fileDLInfoList.add(this)
            }
        }
        checkTmpVideo()
        dlWrapper?.onSelectedListChanged(fileDLInfoList)
        TransferActionUtil.sendAudio(audioInfoList)
        tmpAudioSelectedList.clear()
    }

    /**
     * This stores the caller's list itself, not a copy, so a later clear() here also empties the
     * caller's list.
     */
    fun addAudioTmpSelectedList(audioInfoList: ArrayList<AudioInfo>) {
        tmpAudioSelectedList = audioInfoList
    }

    fun addVideoTmpSelectedList(videoInfoList: ArrayList<VideoInfo>) {
        tmpVideoSelectedList = videoInfoList
    }

    /**
     * Counts pending picks only, not entries already in fileDLInfoList.
     */
    fun getAudioCurrentCount(): Int {
        return tmpAudioSelectedList.size
    }

    fun getVideoCurrentCount(): Int {
        return tmpVideoSelectedList.size
    }

    fun addDocSelectedList(docInfoList: List<DocInfo>) {
        docInfoList.forEach { info ->
            FileDLInfo().apply {
                filePath = info.filePath
                fileName = info.fileName
                fileSize = info.fileSize
                isImage = false
                icon = FileTypeInfo.getCategoryIconFromPath(filePath)
                title = FileTypeInfo.getFileNameWithoutSuffix(filePath)
                isLocalFile = true
                fileDLInfoList.add(this)
            }
        }
        checkTmpAudio()
        checkTmpVideo()
        dlWrapper?.onSelectedListChanged(fileDLInfoList)
        TransferActionUtil.sendDoc(docInfoList)
    }

    /**
     * The registered listener stays active and keeps updating progress and tvFilePath on the
     * entries.
     */
    fun removeMonitor() {
        dlWrapper = null
    }

    /**
     * Appends and sends the pending audio picks, then empties the pending list. sendAudio is
     * called even when the list is empty.
     */
    private fun checkTmpAudio() {
        tmpAudioSelectedList.forEach { info ->
            FileDLInfo().apply {
                filePath = info.filePath
                fileName = info.fileName
                fileSize = info.fileSize
                isImage = false
                icon = FileTypeInfo.getCategoryIconFromPath(filePath)
                title = FileTypeInfo.getFileNameWithoutSuffix(filePath)
                isLocalFile = true
                fileDLInfoList.add(this)
            }
        }
        TransferActionUtil.sendAudio(tmpAudioSelectedList)
        tmpAudioSelectedList.clear()
    }

    /**
     * Works like checkTmpAudio for pending video, taking the size from VideoInfo.size.
     */
    private fun checkTmpVideo() {
        tmpVideoSelectedList.forEach { info ->
            FileDLInfo().apply {
                filePath = info.filePath
                fileName = info.fileName
                fileSize = info.size
                isImage = false
                icon = FileTypeInfo.getCategoryIconFromPath(filePath)
                title = FileTypeInfo.getFileNameWithoutSuffix(filePath)
                isLocalFile = true
                fileDLInfoList.add(this)
            }
        }
        TransferActionUtil.sendVideo(tmpVideoSelectedList)
        tmpVideoSelectedList.clear()
    }

    /**
     * position is the entry's index in fileDLInfoList, and onSelectedListChanged receives that
     * live list rather than a copy.
     */
    interface DLWrapper {
        fun onProgress(position: Int, fileInfo: FileDLInfo)

        fun onSelectedListChanged(fileDLInfoList: CopyOnWriteArrayList<FileDLInfo>)
    }
}
