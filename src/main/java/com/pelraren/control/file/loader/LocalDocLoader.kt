/*
 * Loads files from the media store on a pool thread, making one query per entry of
 * FileTypeInfo.typeList. The results are published through the activity-scoped DocViewModel as a
 * map from category number (list index plus one) to that category's DocInfo list. buildCursorList
 * drives the queries, and handleCursor filters each cursor's rows. The map is posted after every
 * category, so observers see it fill in step by step, and it is posted once more at the end.
 * stopLoadResource only sets a flag that handleCursor checks once per row.
 */
package com.pelraren.control.file.loader

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.pelraren.control.bean.file.bean.DocInfo
import com.pelraren.control.file.viewmodel.DocViewModel
import com.pelraren.control.http.LogUtil
import com.pelraren.frame.base.utils.ThreadPoolManager
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class LocalDocLoader(context: Context, activity: AppCompatActivity): LocalMediaLoader<DocViewModel>(context){

    companion object {
        private const val TAG = "LocalDocLoader"
    }
    /**
     * Maps each category number to its files. It is cleared at each start and always posted as
     * this same instance.
     */
    private val dataMap = ConcurrentHashMap<Int, CopyOnWriteArrayList<DocInfo>>()

    private val docViewModel = ViewModelProvider(activity)[DocViewModel::class.java]
    /**
     * With zero here, only rows whose size is zero or negative are dropped.
     */
    private var FILTER_SIZE = 0
    @Volatile
    private var isCancelLoad = false

    override fun startLoadResource() {
        isCancelLoad = false
        dataMap.clear()
        ThreadPoolManager.getThreadPoolProxy().execute {
            LogUtil.d(TAG,"start load local doc in thread")
            // Any exception that escapes buildCursorList is only logged, and then the final post
            // is skipped.
            try {
                buildCursorList()
            } catch (e: Exception) {
                LogUtil.d(TAG,"error:${e.localizedMessage}")
            }
        }
    }

    override fun stopLoadResource() {
        isCancelLoad = true
    }

    override fun concatId(id: Long): String {
        return "file-$id"
    }

    override fun getViewModel(): DocViewModel {
        return docViewModel
    }

    /**
     * Returns an empty list for a null cursor. Each row has its own try, so a bad row is logged
     * and skipped while the remaining rows are still read. Rows with an empty path or a missing
     * file are dropped, and the mode 5 and mode 6 filters run before the existence check. A cancel
     * returns whatever this category has gathered so far.
     */
    private fun handleCursor(data: Cursor?, mode: Int): CopyOnWriteArrayList<DocInfo> {
        val docInfoList = CopyOnWriteArrayList<DocInfo>()
        if (data == null) {
            LogUtil.d(TAG,"cursor null")
            return docInfoList
        }
        val idIndex = data.getColumnIndex(MediaStore.Files.FileColumns._ID)
        val titleIndex = data.getColumnIndex(MediaStore.Files.FileColumns.TITLE)
        val pathIndex = data.getColumnIndex(MediaStore.Files.FileColumns.DATA)
        val sizeIndex = data.getColumnIndex(MediaStore.Files.FileColumns.SIZE)
        val dateModifiedIndex = data.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)
        val mimeTypeIndex = data.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE)
        while (data.moveToNext()) {
            try {
                if (isCancelLoad) {
                    LogUtil.d(TAG,"cancel load")
                    return docInfoList
                }
                val id = data.getInt(idIndex).toLong()
                val title = data.getString(titleIndex)
                val path = data.getString(pathIndex)
                val size = data.getLong(sizeIndex)
                val dateModified = data.getLong(dateModifiedIndex)
                val mimeType = data.getString(mimeTypeIndex)
                if (size > FILTER_SIZE) {
                    if (TextUtils.isEmpty(path)) continue
                    // type 5 skips subtitle files, type 6 keeps only apk files
                    if (mode == 5) {
                        if (FileTypeInfo.isSubTitleFormat(path)) continue
                    } else if (mode == 6) {
                        if (!FileTypeInfo.isApkFormat(path)) continue
                    }

                    if (File(path).exists()) {
                        fillMap(concatId(id), path)
                        val docInfo = DocInfo()
                        docInfo.id = id
                        docInfo.filePath = path
                        docInfo.title = title
                        // This converts seconds to milliseconds, as the audio loader does.
                        docInfo.modifiedTime = dateModified * 1000
                        docInfo.mimeType = mimeType
                        docInfo.fileSize = size
                        docInfo.fileName = FileTypeInfo.getFileNameWithSuffix(path)
                        docInfoList.add(docInfo)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LogUtil.d(TAG,"error:${e.localizedMessage}")
            }
        }
        return docInfoList
    }

    private fun buildCursorList() {
        LogUtil.d(TAG," buildCursorList")
        val loader = LocalDocFactory()
        LogUtil.d(TAG,"type length:${FileTypeInfo.typeList.size}")
        // After a cancel, the loop still queries every remaining category. Each handleCursor then
        // returns at its first row or finds none, so those categories map to empty lists.
        FileTypeInfo.typeList.forEachIndexed { index, value ->
            val selection = FileTypeInfo.buildSelection(index + 1)
            LogUtil.d(TAG,"selection:$selection")
            val cursor = loader.buildCursor(context, selection)
            LogUtil.d(TAG,"cursor:$cursor")
            // use closes the cursor whether handleCursor returns or throws. A null cursor reaches
            // handleCursor as null and yields an empty list.
            val docInfoList = cursor.use { handleCursor(it, index + 1) }
            LogUtil.d(TAG,"docInfoList:${docInfoList.size}")
            dataMap[index + 1] = docInfoList
            // Posting inside the loop lets observers show earlier categories before the later
            // queries finish.
            docViewModel.docLiveData.postValue(dataMap)
        }
        LogUtil.d(TAG,"doc file size:${dataMap.size}")
        docViewModel.docLiveData.postValue(dataMap)
    }
}
