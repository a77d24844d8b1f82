/*
 * Scans the shared media store and caches the results in GlobalConsts for other pages. findFiles
 * sorts indexed files whose extensions match docKinds into groups. findImages, findVideos and
 * findMusic use the query helper, which reads rows newest first; images and videos are also
 * grouped by the name of their parent folder. Each call replaces the cached values it owns, so
 * pages that read them see only the latest scan.
 */
package com.pelraren.zhushou.devices.tool.file

import android.content.Context
import android.provider.MediaStore
import com.pelraren.control.bean.file.ImageInfo
import com.pelraren.control.bean.file.Mp3Info
import com.pelraren.control.bean.file.VideoInfo
import com.pelraren.control.constant.GlobalConsts
import com.pelraren.frame.base.application.App
import java.io.File

object FindResource {
    /** Document kinds in the order of the page's rows: ppt, pdf, doc, xls, txt, apk. */
    private val docKinds = listOf(
        listOf("ppt", "pptx"), listOf("pdf"), listOf("doc", "docx"),
        listOf("xls", "xlsx"), listOf("txt"), listOf("apk")
    )

    fun findFiles(context: Context): ArrayList<List<Map<String?, Any?>>> {
        // One result list per docKinds entry, at the same index.
        val groups = docKinds.map { ArrayList<Map<String?, Any?>>() }
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE
        )
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"), projection, null, null, null
        )?.use { c ->
            while (c.moveToNext()) {
                val path = c.getString(1) ?: continue
                // The kind is the index of the group holding the lowercased extension, so
                // "Report.PDF" lands in group 1. A path with no dot gives an empty extension,
                // matches no group and is skipped.
                val kind = docKinds.indexOfFirst { path.substringAfterLast('.', "").lowercase() in it }
                if (kind < 0) continue
                // The id is stored as the string form of the row id, and the name falls back to
                // the last path segment when the display name is missing.
                groups[kind].add(
                    mapOf(
                        "id" to c.getLong(0).toString(),
                        "filepath" to path,
                        "name" to (c.getString(2) ?: File(path).name),
                        "size" to c.getLong(3),
                        "package" to null
                    )
                )
            }
        }
        // The cache gets a new outer list holding the same group lists, and the caller receives
        // that cached list.
        GlobalConsts.files = ArrayList(groups)
        return GlobalConsts.files
    }

    fun findImages(context: Context): HashMap<String, ArrayList<ImageInfo>> {
        val map = LinkedHashMap<String, ArrayList<ImageInfo>>()
        query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI) { id, path, name, size, time, mime ->
            val info = ImageInfo().apply {
                this.id = id; url = path; filePath = path; fileName = name; title = name
                this.size = size; fileSize = size; modifiedTime = time; mimeType = mime
            }
            // Images are keyed by the folder's name, not its path, so folders with the same name
            // share one entry; a path with no parent goes under the empty key.
            map.getOrPut(File(path).parentFile?.name ?: "") { ArrayList() }.add(info)
        }
        // The key list keeps the LinkedHashMap's first-seen order, which follows the newest-first
        // rows, while the HashMap copy used for lookups keeps no order.
        GlobalConsts.mImgKeyList = ArrayList(map.keys)
        GlobalConsts.mImgMap = HashMap(map)
        return GlobalConsts.mImgMap
    }

    fun findVideos(context: Context): ArrayList<VideoInfo> {
        val map = LinkedHashMap<String, ArrayList<VideoInfo>>()
        val all = ArrayList<VideoInfo>()
        query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI) { id, path, name, size, time, mime ->
            val info = VideoInfo().apply {
                this.id = id; url = path; filePath = path; fileName = name; title = name
                this.size = size; fileSize = size; modifiedTime = time; mimeType = mime
            }
            all.add(info)
            map.getOrPut(File(path).parentFile?.name ?: "") { ArrayList() }.add(info)
        }
        GlobalConsts.videoList = all
        GlobalConsts.mVideoKeyList = ArrayList(map.keys)
        GlobalConsts.mVideoMap = HashMap(map)
        return all
    }

    /** Fills GlobalConsts.mp3Infos and returns the first song, or null when there is none. */
    fun findMusic(): Mp3Info? {
        val list = ArrayList<Mp3Info>()
        query(App.instance, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI) { id, path, name, size, time, mime ->
            list.add(Mp3Info().apply {
                this.id = id; url = path; filePath = path; fileName = name
                // The title drops the last extension, so "song.mp3" becomes "song", and a name
                // without a dot stays whole.
                title = name.substringBeforeLast('.'); this.size = size; fileSize = size
                modifiedTime = time; mimeType = mime
            })
        }
        GlobalConsts.mp3Infos = list
        return list.firstOrNull()
    }

    private fun query(
        context: Context,
        uri: android.net.Uri,
        row: (id: Long, path: String, name: String, size: Long, time: Long, mime: String?) -> Unit
    ) {
        val projection = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.MIME_TYPE
        )
        // Sorted by modification time, newest first, so the row callback sees recent media before
        // older media.
        context.contentResolver.query(uri, projection, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")
            ?.use { c ->
                while (c.moveToNext()) {
                    val path = c.getString(1) ?: continue
                    // Column indexes follow the projection order. Rows without a path are skipped,
                    // and a missing display name falls back to the file name.
                    row(c.getLong(0), path, c.getString(2) ?: File(path).name, c.getLong(3), c.getLong(4), c.getString(5))
                }
            }
    }
}
