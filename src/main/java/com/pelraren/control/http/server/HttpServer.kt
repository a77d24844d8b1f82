/*
 * Serves device files over HTTP with NanoHTTPD and starts as soon as it is built. Accepted
 * connections are tracked and handed to HttpServerThreadPool. serve maps the request path through
 * resolve to a File and streams either the whole file or, for a "bytes=" Range header, one byte
 * range. resolve tries a path after '#', then an absolute path, then a media prefix plus row id,
 * which queryPath looks up in MediaStore.
 */
package com.pelraren.control.http.server

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.pelraren.control.AppContext
import com.pelraren.control.utils.XGIMILOG
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.net.URLConnection
import java.util.concurrent.CopyOnWriteArrayList

class HttpServer @Throws(java.io.IOException::class) constructor(port: Int) : NanoHTTPD(port) {

    init {
        // The runner is installed before start so that the accepting thread can hand connections
        // to it at once.
        setAsyncRunner(object : AsyncRunner {
            private val running = CopyOnWriteArrayList<ClientHandler>()
            override fun closeAll() {
                running.forEach { it.close() }
            }

            override fun closed(clientHandler: ClientHandler) {
                running.remove(clientHandler)
            }

            override fun exec(code: ClientHandler) {
                running.add(code)
                // Each handler is tracked before it runs, so one that finishes quickly removes an
                // entry that already exists; closeAll closes whatever is still listed.
                HttpServerThreadPool.execute(code)
            }
        })
        // false makes the listener a non-daemon thread, and a port already in use throws here,
        // during construction.
        start(SOCKET_READ_TIMEOUT, false)
        XGIMILOG.D("HttpServer started on $port")
    }

    override fun serve(session: IHTTPSession): Response {
        val uri = session.uri.removePrefix("/")
        val file = resolve(uri)
        if (file == null || !file.isFile || !file.canRead()) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found: $uri")
        }
        val mime = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val length = file.length()
        // NanoHTTPD keys headers in lower case.
        val range = session.headers["range"]
        if (range != null && range.startsWith("bytes=")) {
            val parts = range.removePrefix("bytes=").split("-")
            val suffix = if (parts[0].isEmpty()) parts.getOrNull(1)?.toLongOrNull() else null
            // For a 1000-byte file, "bytes=-300" gives 700 to 999, "bytes=200-" gives 200 to 999,
            // and "bytes=200-5000" clips the end to 999; an unparsable start falls back to 0.
            val start = if (suffix != null) (length - suffix).coerceAtLeast(0L) else parts[0].toLongOrNull() ?: 0L
            val end = if (suffix != null) length - 1 else parts.getOrNull(1)?.toLongOrNull()?.coerceAtMost(length - 1) ?: (length - 1)
            if (start >= length || start > end) {
                return newFixedLengthResponse(Response.Status.RANGE_NOT_SATISFIABLE, MIME_PLAINTEXT, "").apply {
                    addHeader("Content-Range", "bytes */$length")
                }
            }
            // Skipping to start and passing the fixed length bound the body, so 200 to 999 sends
            // 800 bytes.
            val input = FileInputStream(file).apply { skip(start) }
            return newFixedLengthResponse(Response.Status.PARTIAL_CONTENT, mime, input, end - start + 1).apply {
                addHeader("Content-Range", "bytes $start-$end/$length")
                addHeader("Accept-Ranges", "bytes")
            }
        }
        return newFixedLengthResponse(Response.Status.OK, mime, FileInputStream(file), length).apply {
            addHeader("Accept-Ranges", "bytes")
        }
    }

    private fun resolve(uri: String): File? {
        val hash = uri.indexOf('#')
        if (hash >= 0) {
            // The text after '#' is used only when it names an existing file, as in
            // "video-item-12#/sdcard/a.mp4".
            val path = uri.substring(hash + 1)
            if (path.isNotEmpty() && File(path).isFile) return File(path)
        }
        val id = if (hash >= 0) uri.substring(0, hash) else uri
        // The slash that serve stripped is put back, so a request for an absolute path is served
        // directly.
        if (File("/$id").isFile) return File("/$id")
        val (base, rowId) = when {
            id.startsWith("image-item-") -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI to id.removePrefix("image-item-")
            id.startsWith("video-item-") -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI to id.removePrefix("video-item-")
            id.startsWith("audio-item-") -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI to id.removePrefix("audio-item-")
            id.startsWith("file-") -> MediaStore.Files.getContentUri("external") to id.removePrefix("file-")
            else -> return null
        }
        // A non-numeric row id returns null before any query is made.
        return queryPath(ContentUris.withAppendedId(base, rowId.toLongOrNull() ?: return null))?.let { File(it) }
    }

    @Suppress("DEPRECATION")
    private fun queryPath(uri: Uri): String? = try {
        // DATA holds the file path; no row, a null cursor or any exception gives null.
        AppContext.mApplication.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }

    companion object {
        const val PORT = 7766
    }
}
