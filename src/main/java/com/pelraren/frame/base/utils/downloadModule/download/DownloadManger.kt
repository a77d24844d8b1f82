/*
 * Downloads files by URL, one at a time on a single background thread, into a "launch" folder of
 * the app's files directory. Each URL maps to a fixed file named by the MD5 hex of the whole URL
 * plus the extension of its last path segment. getVideoPath therefore knows a download has
 * finished when that file exists and is not empty. There is one instance per process, built from
 * the application context.
 */
package com.pelraren.frame.base.utils.downloadModule.download

import android.content.Context
import android.util.Log
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.Collections
import java.util.concurrent.Executors

class DownloadManger private constructor(context: Context) {

    private val dir = File(context.applicationContext.filesDir, "launch")
    private val executor = Executors.newSingleThreadExecutor()
    /**
     * URLs queued or downloading; when add() returns false, the same URL is not queued twice.
     */
    private val running: MutableSet<String> = Collections.synchronizedSet(HashSet())

    fun getVideoPath(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val file = fileFor(url)
        return if (file.isFile && file.length() > 0) file.absolutePath else ""
    }

    fun download(url: String?) {
        if (url.isNullOrEmpty() || getVideoPath(url).isNotEmpty() || !running.add(url)) return
        executor.execute {
            try {
                fetch(url, fileFor(url))
            } catch (e: Exception) {
                Log.w(TAG, "download failed: $url", e)
            } finally {
                // Cleared even on failure, so a later call can try the URL again.
                running.remove(url)
            }
        }
    }

    private fun fetch(url: String, file: File) {
        dir.mkdirs()
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15000
            connection.readTimeout = 30000
            // Any status other than 200 ends the download before a file is written.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IllegalStateException("HTTP ${connection.responseCode}")
            }
            // written beside the target first, so a broken download is never taken for a finished one
            val part = File(dir, file.name + ".part")
            connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            // If the rename fails, the part file is removed and no target is left, so getVideoPath
            // keeps returning an empty string.
            if (!part.renameTo(file)) part.delete()
        } finally {
            connection.disconnect()
        }
    }

    private fun fileFor(url: String): File {
        val name = url.substringBefore('?').substringAfterLast('/')
        val ext = if (name.contains('.')) "." + name.substringAfterLast('.') else ""
        val md5 = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
        return File(dir, md5 + ext)
    }

    companion object {
        private const val TAG = "DownloadManger"

        @Volatile
        private var instance: DownloadManger? = null

        @JvmStatic
        fun getInstance(context: Context): DownloadManger =
            instance ?: synchronized(this) { instance ?: DownloadManger(context).also { instance = it } }
    }
}
