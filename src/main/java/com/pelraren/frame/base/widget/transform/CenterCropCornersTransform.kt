/*
 * Coil transformation that scales the decoded bitmap to fill the requested pixel size, centers the
 * crop, and clips it to a rounded rectangle with one radius for all corners. transform works out a
 * scale and offset, puts them into a BitmapShader matrix and fills a rounded-rect path on a pooled
 * output bitmap; for OriginalSize it keeps the input size unscaled. key, equals and hashCode
 * depend only on radius, so instances with equal radius count as the same transformation.
 */
package com.pelraren.frame.base.widget.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader

import coil.bitmap.BitmapPool
import coil.size.OriginalSize
import coil.size.PixelSize
import coil.size.Size
import coil.transform.Transformation

class CenterCropCornersTransform(private val radius: Float) : Transformation {

    override fun key() = CenterCropCornersTransform::class.java.name + "-" + radius

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val width: Int
        val height: Int
        var dx = 0f
        var dy = 0f
        var scale = 1f
        when (size) {
            is PixelSize -> {
                width = size.width
                height = size.height
                // Cross-multiplies to compare aspect ratios without division; e.g. input 100x200
                // into 100x100: 100*100 <= 200*100, so scale = 1 fills the width and dy = (100 -
                // 200) * 0.5 = -50 centers the overflow vertically.
                if (input.width * height <= input.height * width) {
                    scale = width * 1f / input.width
                    dy = (height - input.height * scale) * 0.5f
                } else {
                    scale = height * 1f / input.height
                    dx = (width - input.width * scale) * 0.5f
                }
            }
            is OriginalSize -> {
                width = input.width
                height = input.height
            }
        }

        val output = pool.get(width, height, input.safeConfig)
        val canvas = Canvas(output)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val matrix = Matrix()
        matrix.setScale(scale, scale)
        // Adding 0.5 and then truncating toward zero snaps the offsets to whole pixels before
        // translating.
        matrix.postTranslate((dx + 0.5f).toInt().toFloat(), (dy + 0.5f).toInt().toFloat())
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        paint.shader = shader

        // Eight values are the x and y radii of the four corners, all set to the same radius.
        val rectF = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
        val rect = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        val path = Path()
        path.addRoundRect(rect, rectF, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return output
    }

    /**
     * Falls back to ARGB_8888 when the input reports no config, which keeps an alpha channel for
     * the transparent corners.
     */
    private inline val Bitmap.safeConfig: Bitmap.Config
        get() = config ?: Bitmap.Config.ARGB_8888

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is CenterCropCornersTransform && radius == other.radius
    }

    override fun hashCode() = radius.hashCode()

    override fun toString() = "RoundedCornersTransformation(radius=$radius)"
}
