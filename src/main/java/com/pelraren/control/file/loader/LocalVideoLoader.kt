/*
 * Scans the media store's video cursor on a pool thread, keeps rows for existing files larger than
 * 10 bytes as VideoInfo records, and posts them through the activity-scoped VideoViewModel.
 * startLoadResource clears the cancel flag and the list before the scan starts. stopLoadResource
 * only raises a flag that the scan checks once per row. Each kept row is also passed to fillMap
 * under its concatId key.
 */
package com.pelraren.control.file.loader

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.pelraren.control.bean.file.VideoInfo
import com.pelraren.control.file.viewmodel.VideoViewModel
import com.pelraren.frame.base.utils.ThreadPoolManager
import com.pelraren.control.utils.XGIMILOG
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class LocalVideoLoader(context: Context?, activity: AppCompatActivity): LocalMediaLoader<VideoViewModel>(context) {

    /**
     * This is a strict lower bound in bytes, so a row must report a size of 11 or more.
     */
    private val FILTER_SIZE = 10
    private val videoInfoList = CopyOnWriteArrayList<VideoInfo>()
    private val videoViewModel = ViewModelProvider(activity)[VideoViewModel::class.java]
    /**
     * The caller's thread sets this and the pool thread reads it, hence volatile.
     */
    @Volatile
    private var isCancelLoad = false
    override fun startLoadResource() {
        isCancelLoad = false
        videoInfoList.clear()
        ThreadPoolManager.getThreadPoolProxy().execute {
            XGIMILOG.D("start load local video in thread")
            handleCursor(LocalVideoFactory().buildCursor(context))
        }
    }

    override fun stopLoadResource() {
        isCancelLoad = true
    }

    override fun concatId(id: Long): String {
        return "video-item-$id"
    }

    override fun getViewModel(): VideoViewModel {
        return videoViewModel
    }

    /**
     * Unlike the audio loader, this looks up the column indices again on every row. A null cursor
     * posts nothing. Cancel, completion and failure all post the partial list, which is the field
     * itself, and the cursor is closed in each of those cases.
     */
    private fun handleCursor(data: Cursor?) {
        if (data == null) return
        try {
            while (data.moveToNext()) {
                if (isCancelLoad) {
                    XGIMILOG.D("cancel load")
                    break
                }
                val id = data.getInt(data.getColumnIndex(MediaStore.Video.Media._ID)).toLong()
                val title = data.getString(data.getColumnIndex(MediaStore.Video.Media.TITLE))
                val path = data.getString(data.getColumnIndex(MediaStore.Video.Media.DATA))
                val size = data.getLong(data.getColumnIndex(MediaStore.Video.Media.SIZE))
                val duration = data.getLong(data.getColumnIndex(MediaStore.Video.Media.DURATION))
                if (size > FILTER_SIZE && path != null && File(path).exists()) {
                    fillMap(concatId(id), path)
                    val videoInfo = VideoInfo()
                    videoInfo.id = id
                    videoInfo.filePath = path
                    videoInfo.size = size
                    videoInfo.title = title
                    videoInfo.duration = duration
                    videoInfo.fileName = FileTypeInfo.getFileNameWithSuffix(path)
                    videoInfoList.add(videoInfo)
                }
            }
            videoViewModel.videoLiveData.postValue(videoInfoList)
        } catch (e: Exception) {
            XGIMILOG.E("error:${e.localizedMessage}")
            videoViewModel.videoLiveData.postValue(videoInfoList)
        } finally {
            data.close()
        }
    }
}
