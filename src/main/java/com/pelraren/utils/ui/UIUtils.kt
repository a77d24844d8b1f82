/*
 * Captures screen content as bitmaps and blurs them. captureView grabs one view's area of its
 * window (PixelCopy on API 26+, otherwise drawing the view onto a canvas). createScreenShot takes
 * a full-display screenshot by reflecting on SurfaceControl. Both hand the result to blurBitmap
 * with radius 22. blurBitmap shrinks its input before blurring, so blurred results are smaller
 * than their source. Exceptions in each function are caught and turn into null.
 */
package com.pelraren.utils.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.pelraren.utils.reflect.ReflectUtils
import java.util.concurrent.CountDownLatch
import kotlin.math.roundToInt

object UIUtils {

    /**
     * Each side is multiplied by this before blurring, e.g. 1080x1920 becomes 216x384, so the blur
     * runs on far fewer pixels and the returned bitmap keeps that reduced size.
     */
    private const val BITMAP_SCALE = 0.2f

    /**
     * 截取 view 并返回模糊后的 Bitmap
     */
    fun captureView(context: Context, view: View, window: Window): Bitmap? {
        return try {
            // 创建一个与 view 尺寸相同的 Bitmap 用于存储截图
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val locations = IntArray(2)
                view.getLocationInWindow(locations)
                val x = locations[0] // 视图在窗口中的 X 坐标
                val y = locations[1] // 视图在窗口中的 Y 坐标
                // Window-relative bounds of the view, e.g. a 300x200 view at (40, 100) gives
                // Rect(40, 100, 340, 300), the region PixelCopy reads from the window surface.
                val rect = Rect(x, y, x + view.width, y + view.height)
                // The copy completes asynchronously; its callback runs on a thread of its own, so
                // waiting for it here does not block it even on the main thread, and blurBitmap
                // gets the copied pixels.
                val copyThread = HandlerThread("captureView").apply { start() }
                val copied = CountDownLatch(1)
                PixelCopy.request(
                    window, rect, bitmap, { copied.countDown() }, Handler(
                        copyThread.looper
                    )
                )
                copied.await()
                copyThread.quitSafely()
            } else {
                // On older versions the view redraws itself into the bitmap through a software
                // canvas instead of being copied from the window.
                val canvas = Canvas(bitmap)
                view.draw(canvas)
            }

            blurBitmap(context, bitmap, 22f)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun createScreenShot(context: Context, blur: Boolean = true): Bitmap? {
        try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE)
                    as WindowManager

            val width = context.resources.displayMetrics.widthPixels
            val height = context.resources.displayMetrics.heightPixels

            // API 28+ uses the screenshot overload that takes a crop rect, size and display
            // rotation; earlier versions use the overload that takes only width and height.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val screenRect = Rect(
                    0,
                    0,
                    width,
                    height
                )
                val rotation = wm.defaultDisplay.rotation
                ReflectUtils.reflect("android.view.SurfaceControl")
                    .method("screenshot", screenRect, width, height, rotation).get<Bitmap>()

            } else {
                ReflectUtils.reflect("android.view.SurfaceControl")
                    .method("screenshot", width, height).get<Bitmap>()
            }

            // The copy is mutable ARGB_8888 whatever config the screenshot returned in, and it is
            // what blurBitmap receives or what is returned when blur is false.
            val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            return if (blur) {
                blurBitmap(context, copy, 22f)
            } else {
                copy
            }
        } catch (e: Throwable) {
            return null
        }
    }


    /**
     * Bitmap 转换为模糊 Bitmap
     */
    fun blurBitmap(context: Context?, _bitmap: Bitmap, blurRadius: Float): Bitmap? {
        // The radius is capped at 25, the largest ScriptIntrinsicBlur accepts, e.g. 30 becomes 25.
        var radiu = blurRadius
        if (radiu < 0) radiu = 0.0f
        if (radiu > 25) radiu = 25f

        return try {
            // 硬件 bitmap 在模糊时需要转换
            val targetBitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                _bitmap.config == Bitmap.Config.HARDWARE
            ) {
                _bitmap.copy(Bitmap.Config.ARGB_8888, false)
            } else {
                _bitmap
            }

            val scaledWidth = (targetBitmap.width * BITMAP_SCALE).roundToInt()
            val scaledHeight = (targetBitmap.height * BITMAP_SCALE).roundToInt()
            // Tiny sources give null, e.g. a width of 7 scales to 1 and is rejected, while 8
            // rounds up to 2 and is blurred.
            if (scaledWidth < 2 || scaledHeight < 2) return null

            val scaledBitmap = Bitmap.createScaledBitmap(targetBitmap, scaledWidth, scaledHeight, false)
            // A separate bitmap of the same size receives the blur output, since input and output
            // allocations are distinct.
            val bitmapClone = Bitmap.createBitmap(scaledBitmap)

            // 初始化 RenderScript
            val rs = RenderScript.create(context)
            val blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            val allocation = Allocation.createFromBitmap(rs, scaledBitmap)
            val outAllocation = Allocation.createFromBitmap(rs, bitmapClone)

            blurScript.setRadius(radiu)
            blurScript.setInput(allocation)
            blurScript.forEach(outAllocation)
            outAllocation.copyTo(bitmapClone)

            // Resources are released only after the pixels are copied out, and a failure here is
            // only logged, so the blurred bitmap is still returned.
            runCatching {
                allocation.destroy()
                outAllocation.destroy()
                rs.destroy()
                blurScript.destroy()
            }.onFailure {
                it.printStackTrace()
            }

            val outputBitmap = bitmapClone

            outputBitmap
        } catch (e: Exception) {
            null
        }
    }
}
