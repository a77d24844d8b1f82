/*
 * Draws a thin horizontal bar: a rounded background track over the whole view, and a rounded
 * foreground from the left whose length is the progress percentage. Height defaults to the dp_3
 * dimension unless set exactly, and a progress of -1 switches the foreground to an error color.
 */
package com.pelraren.frame.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.res.R

class ProgressLine : View {
    private var bgColor = 0
    private var fgColor = 0
    private var cornerSize = 0
    /**
     * Percentage from 0 to 100 used by onDraw; it starts at 50.
     */
    private var progress = 50

    private val DEFAULT_HEIGHT = ResourceUtil.getIntDimen(R.dimen.dp_3)
    private var rectBg: RectF?=null
    private var rectFg: RectF?=null
    private var paint: Paint?= null
    private val errorColor: Int = ResourceUtil.getColor(R.color.transfer_delete_enable)
    private var normalColor = ResourceUtil.getColor(R.color.transfer_progress_fg)

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    fun setColor(bgColor: Int,fgColor:Int){
        this.bgColor = bgColor
        this.fgColor = fgColor
        // The new foreground also becomes the normal color that setProgress restores after an
        // error.
        normalColor = fgColor
        requestLayout()
    }

    private fun init(context: Context) {
        bgColor = ResourceUtil.getColor(R.color.transfer_progress_bg)
        fgColor = normalColor
        cornerSize = ResourceUtil.getIntDimen(R.dimen.dp_3)
        paint = Paint()
        paint!!.isAntiAlias = true

        rectBg = RectF()
        rectFg = RectF()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The background rect spans the full view, set through RectF's operator set(left, top,
        // right, bottom).
        rectBg!![0f, 0f, w.toFloat()] = h.toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {


        val height = getMyViewSize(DEFAULT_HEIGHT, heightMeasureSpec)


        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, height)
    }

    /**
     * EXACTLY uses the spec size; AT_MOST and UNSPECIFIED both give defaultSize.
     */
    private fun getMyViewSize(defaultSize: Int, measureSpec: Int): Int {
        var myViewSize = defaultSize
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        when (mode) {
            MeasureSpec.AT_MOST -> myViewSize = defaultSize
            MeasureSpec.EXACTLY -> myViewSize = size
            else -> {}
        }
        return myViewSize
    }

    override fun onDraw(canvas: Canvas) {
        paint!!.color = bgColor
        canvas.drawRoundRect(rectBg!!, cornerSize.toFloat(), cornerSize.toFloat(), paint!!)
        paint!!.color = fgColor
        // The foreground's right edge is progress/100 of the track width. For example, 40 on a
        // 300px track ends at 120px.
        rectFg!![0f, 0f, progress / 100f * rectBg!!.width()] = height.toFloat()
        canvas.drawRoundRect(rectFg!!, cornerSize.toFloat(), cornerSize.toFloat(), paint!!)
    }

    /**
     * Values above 100 clamp to 100. -1 shows the error color but keeps the previous length, and
     * other negatives keep the length with the normal color.
     */
    fun setProgress(progress: Int) {
        var progress = progress
        if (progress > 100) {
            progress = 100
        }
        fgColor = if (progress == -1) errorColor else normalColor
        if (progress >= 0) {
            this.progress = progress
        }
        invalidate()
    }
}
