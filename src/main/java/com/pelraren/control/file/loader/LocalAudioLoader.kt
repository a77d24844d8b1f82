/*
 * Scans the media store's audio cursor on a pool thread, keeps rows for existing files larger than
 * 1 KiB as AudioInfo records, and publishes them through the activity-scoped AudioViewModel.
 * startLoadResource resets the cancel flag and empties the list before the scan starts.
 * stopLoadResource only raises a flag that the scan checks once per row. Each kept row is also
 * passed to fillMap under its concatId key.
 */
package com.pelraren.control.file.loader

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.pelraren.control.bean.file.bean.AudioInfo
import com.pelraren.control.file.viewmodel.AudioViewModel
import com.pelraren.frame.base.utils.ThreadPoolManager
import com.pelraren.control.utils.XGIMILOG
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

class LocalAudioLoader(context: Context, activity: AppCompatActivity): LocalMediaLoader<AudioViewModel>(context) {

    /**
     * This is a strict lower bound in bytes, so a file of exactly 1024 bytes is skipped and one of
     * 1025 is kept.
     */
    private val FILTER_SIZE = 1 * 1024
    private val audioInfoList = CopyOnWriteArrayList<AudioInfo>()
    private val audioViewModel = ViewModelProvider(activity)[AudioViewModel::class.java]
    /**
     * The caller's thread writes this and the pool thread reads it, hence volatile. A cancel takes
     * effect when the next row is read.
     */
    @Volatile
    private var isCancelLoad = false
    override fun startLoadResource() {
        isCancelLoad = false
        audioInfoList.clear()
        ThreadPoolManager.getThreadPoolProxy().execute {
            XGIMILOG.D("start load local audio in thread")
            handleCursor(LocalAudioFactory().buildCursor(context))
        }
    }

    override fun stopLoadResource() {
        isCancelLoad = true
    }

    override fun concatId(id: Long): String {
        return "audio-item-$id"
    }

    override fun getViewModel(): AudioViewModel {
        return audioViewModel
    }

    /**
     * A null cursor returns without posting anything. Column indices are looked up once, before
     * the loop. Cancelling, finishing and failing all post the rows gathered so far. The cursor is
     * closed in every case except null.
     */
    private fun handleCursor(data: Cursor?) {
        if (data == null) return
        try {
            val idIndex = data.getColumnIndex(MediaStore.Audio.AudioColumns._ID)
            val titleIndex = data.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE)
            val dataIndex = data.getColumnIndex(MediaStore.Audio.AudioColumns.DATA)
            val sizeIndex = data.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE)
            val duration = data.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION)
            val dateModifiedIndex = data.getColumnIndex(MediaStore.Audio.AudioColumns.DATE_MODIFIED)
            while (data.moveToNext()) {
                if (isCancelLoad) {
                    XGIMILOG.D("cancel load")
                    break
                }
                val id = data.getInt(idIndex).toLong()
                val title = data.getString(titleIndex)
                val path = data.getString(dataIndex)
                val size = data.getLong(sizeIndex)
                val durationTime = data.getLong(duration)
                val dateModified = data.getLong(dateModifiedIndex)
                if (size > FILTER_SIZE && path != null && File(path).exists()) {
                    fillMap(concatId(id), path)
                    val audioInfo = AudioInfo()
                    audioInfo.id = id
                    audioInfo.filePath = path
                    audioInfo.title = title
                    audioInfo.duration = durationTime
                    // DATE_MODIFIED is in seconds, and multiplying gives milliseconds, so 1600
                    // becomes 1600000.
                    audioInfo.modifiedTime = dateModified * 1000
                    audioInfo.fileSize = size
                    audioInfo.fileName = FileTypeInfo.getFileNameWithSuffix(path)
                    audioInfoList.add(audioInfo)
                }
            }
            // This posts the field itself, not a copy, so the clear() in the next
            // startLoadResource empties the list that observers already hold.
            audioViewModel.audioLiveData.postValue(audioInfoList)
        } catch (e: Exception) {
            XGIMILOG.E("error:${e.localizedMessage}")
            audioViewModel.audioLiveData.postValue(audioInfoList)
        } finally {
            data.close()
        }
    }
}
