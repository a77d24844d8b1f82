/*
 * Turns a share thumbnail into an opaque bitmap of bounded JPEG size. imageZoom first blends every
 * pixel onto white through changeColor, then encodes at quality 100 to measure the size in KB. If
 * that exceeds maxSize, both sides are divided by the square root of the size ratio, since JPEG
 * size grows roughly with pixel count, and zoomImage rescales.
 */
package com.pelraren.wechat

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import java.io.ByteArrayOutputStream
import kotlin.math.sqrt

object WeiXinImgUtils {
    const val DES_BITMAP_SIZE = 28.0f
    fun imageZoom(mBitMap: Bitmap, maxSize: Double): Bitmap {
        var bitmap = mBitMap
        /**
         * 透明部分与白色背景混合
         */
        bitmap = changeColor(bitmap)
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        // Integer division floors to whole KB, so 28,671 bytes counts as 27 and is kept. At 112 KB
        // with maxSize 28, scale is 4, the divisor is 2, and 400x300 becomes 200x150.
        val malloc = (b.size / 1024).toDouble()
        if (malloc > maxSize) {//判断如果图片大于maxSize(KB),进行缩放
            val scale = malloc / maxSize
            val height = sqrt(scale)
            val newWidth = bitmap.width / height
            val newHeight = bitmap.height / height
            return zoomImage(bitmap, newWidth, newHeight)
        }
        return bitmap
    }

    /**
     * 按透明度将图片与白色背景混合,返回不透明图片
     *
     * @param bmpOriginal 传入的图片
     * @return 混合后图片
     */
    private fun changeColor(bmpOriginal: Bitmap): Bitmap {
        var bitmap = bmpOriginal
        val width: Int = bitmap.width
        val height: Int = bitmap.height
        val pixels = IntArray(width * height)
        var index = 0

        // Pixels are read row by row, which matches the row-major layout createBitmap expects with
        // a stride equal to width.
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[index] = getMixtureWhite(bitmap.getPixel(x, y))
                index++
            }
        }
        bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        return bitmap
    }

    private fun getMixtureWhite(color: Int): Int {
        val alpha = Color.alpha(color)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Color.rgb(
            getSingleMixtureWhite(red, alpha),
            getSingleMixtureWhite(green, alpha),
            getSingleMixtureWhite(blue, alpha)
        )
    }

    private fun getSingleMixtureWhite(colorValue: Int, alpha: Int): Int {
        // This blends with white as c*a/255 + (255 - a): alpha 0 gives 255, alpha 255 keeps c, and
        // c 0 at alpha 128 gives 127.
        val newColorValue: Int = 255 + colorValue * alpha / 255 - alpha
        return if (newColorValue > 255) 255 else newColorValue
    }

    /**
     * 图片缩放
     */
    private fun zoomImage(
        bgImage: Bitmap, newWidth: Double,
        newHeight: Double
    ): Bitmap {
        val width = bgImage.width.toFloat()
        val height = bgImage.height.toFloat()
        // 创建操作图片用的matrix对象
        val matrix = Matrix()
        // 计算宽高缩放率
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight)
        // Filtering is on so the scaled thumbnail is smoothed, and the output size is the source
        // size times the scale factors.
        return Bitmap.createBitmap(
            bgImage, 0, 0, width.toInt(), height.toInt(),
            matrix, true
        )
    }
}
