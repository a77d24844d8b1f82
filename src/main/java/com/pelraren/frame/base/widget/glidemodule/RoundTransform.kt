/*
 * Glide transformation that center-crops the loaded image to the requested size and then redraws
 * it with corners rounded by a fixed radius. transform crops first, then roundCrop paints the
 * cropped bitmap into a same-sized ARGB_8888 bitmap through a bitmap shader.
 */
package com.pelraren.frame.base.widget.glidemodule

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

class RoundTransform(val radius: Float) : BitmapTransformation() {
    companion object {
        // Paints the source through a bitmap shader into a rounded rectangle
        private fun roundCrop(pool: BitmapPool, source: Bitmap?, radius: Float): Bitmap? {
            if (source == null) return null

            // A bitmap of the source's size is taken from Glide's pool. A new one is created only
            // when the pool gives nothing back.
            var result = pool[source.width, source.height, Bitmap.Config.ARGB_8888]
            if (result == null) {
                result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
            }
            val canvas = Canvas(result!!)
            val paint = Paint()
            // CLAMP tiling never shows, because the rectangle drawn below matches the source
            // bounds exactly, so each pixel maps one-to-one.
            paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.isAntiAlias = true
            val rectF = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
            // Only the inside of the rounded rectangle is painted. Anti-aliasing smooths the
            // curved corner edges.
            canvas.drawRoundRect(rectF, radius, radius, paint)
            return result
        }
    }

    override fun transform(
        pool: BitmapPool, toTransform: Bitmap, outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Rounding after cropping puts the corners on the edges of the final outWidth by outHeight
        // image, not on parts that the crop cuts away.
        val bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        return roundCrop(pool, bitmap, radius)!!
    }

    /**
     * The class name and radius are written to the digest, so instances with different radii give
     * different disk cache keys.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update((javaClass.name + radius).toByteArray(Charsets.UTF_8))
    }
}
