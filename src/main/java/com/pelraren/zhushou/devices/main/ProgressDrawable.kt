/*
 * Draws an open, three-quarter black ring inside a fixed square, for use as a small progress
 * indicator. Sizes come lazily from the application resources, and the paint reads the stroke
 * width as soon as the drawable is constructed.
 */
package com.pelraren.zhushou.devices.main

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.devices.R

class ProgressDrawable : Drawable() {
    private val mWidth by lazy { App.instance.resources.getDimension(R.dimen.dp_20) }
    private val mHeight by lazy { App.instance.resources.getDimension(R.dimen.dp_20)}
    private val mPaintStrokeWidth by lazy { App.instance.resources.getDimensionPixelSize(R.dimen.dp_1_5).toFloat() }
    /**
     * The inset is half the stroke plus an extra margin, so the stroke is not clipped at the edge.
     * For example, a 3px stroke and a 6px margin give 7.5px, so the oval spans 7.5 to 32.5 in a
     * 40px square.
     */
    private val mOffset by lazy { (mPaintStrokeWidth / 2) + App.instance.resources.getDimension(R.dimen.dp_3) }

    private val mPaint  = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = mPaintStrokeWidth
        color = Color.BLACK
    }

    override fun draw(canvas: Canvas) {
        // Fixed coordinates are used and getBounds() is ignored. The arc starts at 270° (top) and
        // sweeps 270° clockwise, leaving the top-left quarter empty. useCenter is false, so no
        // wedge lines are drawn to the centre.
        canvas.drawArc(mOffset, mOffset, mWidth - mOffset, mHeight - mOffset, 270f, 270f, false, mPaint)
    }

    /**
     * Alpha and color filters are ignored, so the ring is always drawn opaque black.
     */
    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
