/*
 * Bitmap helpers: one converts a Drawable to a Bitmap, and three draw a bitmap with rounded
 * corners. getRoundedCornerBitmap keeps the bitmap's size and masks its corners with a Porter-Duff
 * pass. getCornerBitmap and drawCornerBitmap instead stretch the bitmap through a BitmapShader to
 * baseWidth by baseHeight and fill a rounded rectangle with it, the first into a new bitmap and
 * the second onto the caller's canvas. The methods are independent and keep no state.
 */
package com.pelraren.utils.image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.os.Build

object ImageUtils {
    /**
     * drawable转bitmap
     *
     * @param drawable Drawable
     * @param config   是否是argb_8888格式
     */
    fun drawableToBitmap(drawable: Drawable?, config: Boolean): Bitmap? {
        if (drawable == null) {
            return null
        }
        // Returns the drawable's own bitmap rather than a copy, and config is not applied on this
        // path.
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        if (drawable is NinePatchDrawable) {
            val ninePatchDrawable = drawable as NinePatchDrawable
            // Renders the nine-patch at its intrinsic size; config true picks ARGB_8888, and false
            // picks RGB_565, which has no alpha channel.
            val bitmap = Bitmap.createBitmap(
                ninePatchDrawable.intrinsicWidth
                ,
                ninePatchDrawable.intrinsicHeight
                , if (config) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            ninePatchDrawable.setBounds(
                0,
                0,
                ninePatchDrawable.intrinsicWidth,
                ninePatchDrawable.intrinsicHeight
            )
            ninePatchDrawable.draw(canvas)
            return bitmap
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            && drawable is AdaptiveIconDrawable
        ) {
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight,
                if (drawable.opacity != PixelFormat.OPAQUE && config) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )
            drawable.draw(canvas)
            return bitmap
        }
        // Any other drawable type, such as a ColorDrawable, yields null.
        return null
    }

    /**
     * 以中心为基点裁剪同心圆角
     *
     * @param bitmap  目标图片
     * @param roundPx 圆半径
     * @return 裁剪后的图片
     */
    fun getRoundedCornerBitmap(
        bitmap: Bitmap,
        roundPx: Float
    ): Bitmap {
        // On any exception the input bitmap itself is returned, so the caller cannot tell failure
        // from success.
        return try {
            val output = Bitmap.createBitmap(
                bitmap.width,
                bitmap.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(output)
            val paint = Paint()
            val src = Rect(0, 0, bitmap.width, bitmap.height)
            val rect = Rect(0, 0, bitmap.width, bitmap.height)
            val rectF = RectF(rect)
            paint.isAntiAlias = true
            canvas.drawARGB(0, 0, 0, 0)
            paint.color = Color.BLACK
            // The black rounded rectangle is the mask; with SRC_IN the next draw keeps bitmap
            // pixels only where the mask is opaque, which leaves the corners transparent.
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
            paint.xfermode = PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN
            )
            // src and rect are the same size, so the bitmap is copied 1:1 with no scaling.
            canvas.drawBitmap(bitmap, src, rect, paint)
            output
        } catch (e: Exception) {
            bitmap
        }
    }

    /**
     * 此方法不会进行偏移，图片按目标宽高缩放后绘制圆角。
     * 与 [ImageUtils.getRoundedCornerBitmap] 相比，此方法可能会丢失图片像素
     *
     * @param bitmap
     * @param roundPx     圆角半径
     * @param baseWidth
     * @param baseHeight
     */
    fun getCornerBitmap(
        bitmap: Bitmap, roundPx: Float, baseWidth: Int,
        baseHeight: Int
    ): Bitmap {
        return try {
            val output = Bitmap.createBitmap(
                baseWidth,
                baseHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(output)
            val paint = Paint()
            val rect = Rect(0, 0, baseWidth, baseHeight)
            val rectF = RectF(rect)
            paint.isAntiAlias = true
            val matrix = Matrix()
            // Scales are set per axis, so the aspect ratio is not kept: a 200x100 bitmap drawn at
            // 100x100 gives 0.5 and 1.0, which squeezes it horizontally.
            val scaleWidth = baseWidth.toFloat() / bitmap.width
            val scaleHeight = baseHeight.toFloat() / bitmap.height
            matrix.setScale(scaleWidth, scaleHeight)
            paint.shader = BitmapShader(
                bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )
            paint.shader.setLocalMatrix(matrix)
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint)
            output
        } catch (e: Exception) {
            e.printStackTrace()
            bitmap
        }
    }

    /**
     * 此方法不会进行偏移，图片按目标宽高缩放后以圆角绘制到指定区域。
     *
     * @param bitmap      图片
     * @param roundPx     圆角半径
     * @param baseWidth   目标宽
     * @param baseHeight  目标高
     */
    fun drawCornerBitmap(
        canvas: Canvas,
        locationRectF: RectF,
        bitmap: Bitmap,
        roundPx: Float,
        baseWidth: Int,
        baseHeight: Int
    ) {
        try {
            val paint = Paint()
            paint.isAntiAlias = true
            val matrix = Matrix()
            val scaleWidth = baseWidth.toFloat() / bitmap.width
            val scaleHeight = baseHeight.toFloat() / bitmap.height
            matrix.setScale(scaleWidth, scaleHeight)
            paint.shader = BitmapShader(
                bitmap, Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
            )
            // The shader matrix starts at the canvas origin, not at locationRectF, and REPEAT
            // tiles the image. A rect away from the origin therefore shows the tiled image at that
            // offset.
            paint.shader.setLocalMatrix(matrix)
            canvas.drawRoundRect(locationRectF, roundPx, roundPx, paint)
        } catch (e: Exception) {
            // Failures are only printed; nothing is drawn and the caller is not told.
            e.printStackTrace()
        }
    }

}
