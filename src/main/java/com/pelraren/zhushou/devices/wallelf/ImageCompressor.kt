/*
 * Compresses an image file with Luban, using the caller's maxSize and fixed limits of 1080 wide
 * and 1920 high. Success and failure are forwarded to the caller's CompressResult, and the start
 * event is ignored.
 */
package com.pelraren.zhushou.devices.wallelf

import android.content.Context
import java.io.File
import me.shaohui.advancedluban.Luban
import me.shaohui.advancedluban.OnCompressListener

/**
 * 图片压缩
 */
object ImageCompressor {
    fun compress(context: Context, maxSize: Int, imageFile: File, compressResult: CompressResult) {
        Luban.compress(context, imageFile).setMaxSize(maxSize)
            .setMaxHeight(1920)
            .setMaxWidth(1080)
            .putGear(4)
            .launch(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(file: File) {
                    compressResult.onSuccess(file)
                }

                override fun onError(e: Throwable) {
                    compressResult.onError(e)
                }

            })
    }

    /**
     * Receives the compressed File or the Throwable that the Luban listener reports.
     */
    interface CompressResult {
        fun onSuccess(file: File)
        fun onError(e: Throwable)
    }
}
