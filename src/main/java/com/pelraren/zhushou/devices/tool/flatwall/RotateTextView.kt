/*
 * Text view that paints a white pill behind its text and draws both turned 90 degrees. The pill is
 * a rounded rectangle whose corner radius is half the view height. The canvas is saved and
 * restored around the whole draw, so the shift and rotation never leak to later drawing.
 */
package com.pelraren.zhushou.devices.tool.flatwall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RotateTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context!!, attrs, defStyleAttr) {

    private var paint: Paint? = null

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint?.style = Paint.Style.FILL
        paint?.color = Color.WHITE
        paint?.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // For a 200x40 view, this shifts the content 100 px left and then rotates it about (100,
        // 20), so the pill and text are drawn upright in the shifted frame.
        canvas.translate((-this.width / 2).toFloat(), 0f)
        canvas.rotate(90f, (this.width / 2).toFloat(), (this.height / 2).toFloat())
        canvas.drawRoundRect(
            0f,
            0f,
            this.width.toFloat(),
            this.height.toFloat(),
            (this.height / 2).toFloat(),
            (this.height / 2).toFloat(),
            paint!!
        )

        // The pill is drawn before the superclass draws the text, so the text sits on top, and
        // both share the same transform.
        super.onDraw(canvas)
        canvas.restore()
    }

}
