package com.pelraren.frame.base.widget.apngview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.github.penfeizhou.animation.loader.FileLoader
import com.github.penfeizhou.animation.loader.Loader
import com.pelraren.frame.base.widget.apngview.assist.ApngImageLoaderCallback
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

class ApngImageLoader private constructor() {

    /** How a loaded APNG plays: [numPlays] 0 loops forever; [autoPlay] starts it at once. */
    class ApngConfig @JvmOverloads constructor(
        var numPlays: Int = 0,
        var autoPlay: Boolean = false,
        var showLastFrameOnStop: Boolean = false
    )

    /**
     * Debug logs each request and each failure; verbose logs each finished download.
     */
    var isEnableDebugLog = false
    var isEnableVerboseLog = false

    private var context: Context? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Requests run one at a time in the order given, so a slow download holds back the requests
     * after it.
     */
    private val executor = Executors.newSingleThreadExecutor()

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun displayApng(uri: String, imageView: ImageView, callback: ApngImageLoaderCallback?) {
        display(uri, imageView, ApngConfig(), callback)
    }

    fun displayApng(uri: String, imageView: ImageView, config: ApngConfig) {
        display(uri, imageView, config, null)
    }

    private fun display(uri: String, imageView: ImageView, config: ApngConfig, callback: ApngImageLoaderCallback?) {
        val ctx = context ?: imageView.context.applicationContext
        if (isEnableDebugLog) Log.d(TAG, "displayApng: $uri")
        executor.execute {
            // Any exception while resolving becomes a null loader, which is reported as a failure.
            val loader: Loader? = runCatching { resolve(ctx, uri) }
                .onFailure { if (isEnableDebugLog) Log.d(TAG, "load failed: $uri", it) }
                .getOrNull()
            // The view and the callback are touched only on the main thread.
            mainHandler.post {
                if (loader == null) {
                    callback?.onLoadFinish(false, uri, imageView)
                    return@post
                }
                val drawable = ApngDrawable(loader).apply {
                    setAutoPlay(config.autoPlay)
                    // The numPlays setter also sets the drawable's loop limit.
                    numPlays = config.numPlays
                    showLastFrameOnStop = config.showLastFrameOnStop
                }
                imageView.setImageDrawable(drawable)
                callback?.onLoadFinish(true, uri, imageView)
            }
        }
    }

    /** Runs off the main thread: checks that the source can be read and gives its loader. */
    private fun resolve(ctx: Context, uri: String): Loader {
        return when {
            uri.startsWith(ASSETS) -> {
                val path = uri.removePrefix(ASSETS)
                // Opening and closing the asset throws when it is missing, so the failure shows
                // here rather than later in the drawable.
                ctx.assets.open(path).close()
                AssetStreamLoader(ctx, path)
            }
            uri.startsWith("http://") || uri.startsWith("https://") -> FileLoader(download(ctx, uri).path)
            else -> {
                val file = File(uri.removePrefix("file://"))
                require(file.isFile) { "no such file: $file" }
                FileLoader(file.path)
            }
        }
    }

    private fun download(ctx: Context, url: String): File {
        val dir = File(ctx.cacheDir, "apng").apply { mkdirs() }
        // Named by the hex of the URL's hashCode, so a later request for the same URL finds the
        // earlier download.
        val file = File(dir, Integer.toHexString(url.hashCode()) + ".png")
        // A non-empty cached file is used without going to the network again.
        if (file.isFile && file.length() > 0) return file
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            // Any status other than 200 throws, and display() reports that as a failure.
            require(connection.responseCode == HttpURLConnection.HTTP_OK) { "HTTP ${connection.responseCode}" }
            val part = File(dir, file.name + ".part")
            connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            part.renameTo(file)
        } finally {
            connection.disconnect()
        }
        if (isEnableVerboseLog) Log.v(TAG, "downloaded $url -> $file")
        return file
    }

    companion object {
        private const val TAG = "ApngImageLoader"
        private const val ASSETS = "assets://"

        private val loader by lazy { ApngImageLoader() }

        @JvmStatic
        fun getInstance(): ApngImageLoader = loader
    }
}
