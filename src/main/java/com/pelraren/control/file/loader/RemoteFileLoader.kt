/*
 * Requests the device's file transfer record through the device proxy and turns each entry into a
 * FileDLInfo. The finished list goes to the activity-scoped RemoteFileViewModel's recordLiveData.
 * Observers in the same activity read it from there. When the record has no paths, an empty list
 * is still posted. Entries whose chosen path is null are dropped. Exceptions thrown while creating
 * the proxy or sending the request are only logged.
 */
package com.pelraren.control.file.loader

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.pelraren.control.GMDeviceProxyFactory
import com.pelraren.control.bean.file.bean.FileDLInfo
import com.pelraren.control.bean.reply.FileSendRecord
import com.pelraren.control.callback.MsgCallBack
import com.pelraren.control.file.viewmodel.RemoteFileViewModel
import com.pelraren.control.utils.XGIMILOG

class RemoteFileLoader(activity: AppCompatActivity) {
    /**
     * ViewModelProvider scoped to the activity returns the same instance for that activity, so
     * observers elsewhere in it see these updates.
     */
    var remoteFileViewModel: RemoteFileViewModel = ViewModelProvider(activity)
        .get(RemoteFileViewModel::class.java)

    fun startGetRecord() {
        try {
            GMDeviceProxyFactory.createDeviceProxy()
                .getDeviceFileTransferRecord(object : MsgCallBack.IGMFileRecordListener {
                    override fun onRecvFileRecord(fileSendRecord: FileSendRecord) {
                        XGIMILOG.D("transfer record list callback")
                        val dlFileList: MutableList<FileDLInfo> = ArrayList()
                        if (fileSendRecord.filespath != null && fileSendRecord.filespath!!
                                .isNotEmpty()
                        ) {
                            XGIMILOG.D("transfer record list size:" + fileSendRecord.filespath!!.size)
                            for (bean in fileSendRecord.filespath!!) {
                                XGIMILOG.D("transfer record item :$bean")
                                val dlInfo = FileDLInfo()
                                dlInfo.time = bean.time
                                // An entry is an image only when Imagepath is non-empty. For
                                // example, with Imagepath "" the entry is not an image and
                                // filePath takes Filepath.
                                dlInfo.isImage = !TextUtils.isEmpty(
                                    bean.Imagepath,
                                )
                                dlInfo.filePath =
                                    if (dlInfo.isImage) bean.Imagepath else bean.Filepath
                                dlInfo.isLocalFile = false
                                // tvFilePath always keeps Filepath, even when filePath took
                                // Imagepath.
                                dlInfo.tvFilePath = bean.Filepath
                                dlInfo.icon =
                                    FileTypeInfo.getCategoryIconFromSuffix(
                                        bean.Type,
                                    )
                                dlInfo.fileName =
                                    FileTypeInfo.getFileNameWithSuffix(dlInfo.filePath)
                                // A null chosen path leaves the entry out of the posted list.
                                if (dlInfo.filePath != null) {
                                    dlFileList.add(dlInfo)
                                }
                            }
                        }
                        // Replaces the whole list on every callback rather than appending to it.
                        remoteFileViewModel.recordLiveData.value = dlFileList
                    }
                })
        } catch (e: Exception) {
            // No value is posted on this path.
            XGIMILOG.E("error:" + e.localizedMessage)
        }
    }
}
