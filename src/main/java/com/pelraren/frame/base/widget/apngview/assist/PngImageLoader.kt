package com.pelraren.frame.base.widget.apngview.assist

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.HttpURLConnection
import java.net.URL

class PngImageLoader private constructor() {

    fun loadImageSync(uri: String?): Bitmap? {
        if (uri.isNullOrEmpty()) return null
        return runCatching {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                val connection = URL(uri).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = 15000
                    connection.readTimeout = 15000
                    // The stream is closed before the connection is disconnected.
                    connection.inputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            } else {
                BitmapFactory.decodeFile(uri.removePrefix("file://"))
            }
        }.getOrNull()
    }

    companion object {
        private val lazyInstance by lazy { PngImageLoader() }

        @JvmStatic
        fun getInstance(): PngImageLoader = lazyInstance
    }
}
