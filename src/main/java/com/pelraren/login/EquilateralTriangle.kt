/*
 * Fills a triangle pointing down in translucent black, its base along the view's top edge and its
 * tip at the bottom centre. The path is rebuilt on each draw from the current size.
 */
package com.pelraren.login

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class EquilateralTriangle @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xCC000000.toInt() }
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(width.toFloat(), 0f)
        path.lineTo(width / 2f, height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }
}
