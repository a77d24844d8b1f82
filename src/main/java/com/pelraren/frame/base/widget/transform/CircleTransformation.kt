/*
 * Coil transformation that fills the target size like a center crop, then clips the result to a
 * circle whose diameter is the smaller target side. The scale and offsets are computed for the
 * full width x height target, and the shader is shifted again so that crop sits centered in a
 * square output bitmap. The output is cleared first, so pixels outside the circle stay
 * transparent. Every instance equals every other, so caching treats them as one.
 */
package com.pelraren.frame.base.widget.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Shader

import coil.bitmap.BitmapPool
import coil.size.OriginalSize
import coil.size.PixelSize
import coil.size.Size
import coil.transform.Transformation

import kotlin.math.min

//圆形
class CircleTransformation() : Transformation {

    override fun key() = CircleTransformation::class.java.name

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

        // The diameter comes from the smaller side; e.g. target 200x100 gives minWidth 100 and
        // radius 50.
        val minWidth = min(width, height)
        val radius = minWidth / 2f

        // The shader is scaled for width x height and shifted so its centre lands on the centre
        // of the square output.
        val output = pool.get(minWidth, minWidth, input.safeConfig)
        val canvas = Canvas(output)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val matrix = Matrix()
        matrix.setScale(scale, scale)
        // The extra (minWidth - side) / 2 moves the width x height crop into the square; e.g.
        // 100x100 input into 200x100: scale 2, dy = -50, x shift (100 - 200) * 0.5 = -50, so the
        // 100x100 output shows the middle of the 200x200 scaled image.
        matrix.postTranslate(
            (dx + (minWidth - width) * 0.5f + 0.5f).toInt().toFloat(),
            (dy + (minWidth - height) * 0.5f + 0.5f).toInt().toFloat()
        )
        val shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        shader.setLocalMatrix(matrix)
        paint.shader = shader


        canvas.drawCircle(radius,radius,radius, paint)
        return output
    }

    private inline val Bitmap.safeConfig: Bitmap.Config
        get() = config ?: Bitmap.Config.ARGB_8888

    /**
     * With no state to compare, any CircleTransformation is equal, and hashCode uses the class
     * hash to match.
     */
    override fun equals(other: Any?): Boolean {
        return other is CircleTransformation
    }

    override fun hashCode() = javaClass.hashCode()

    override fun toString() = "CircleTransformation()"
}
