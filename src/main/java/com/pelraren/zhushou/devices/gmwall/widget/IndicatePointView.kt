/*
 * Draws a row of filled circles as a page indicator, with the circle at curIndicator in solid
 * white and the rest in translucent white. setMaxCount sets the circle count and the wrap-content
 * width, then requests a new layout, while setCurrentIndicator only repaints. onMeasure uses that
 * width and an 8dp height unless the parent gives an exact size. onDraw lays out circles of radius
 * RADIUS from the left edge, with DEFAULT_MARGIN between them.
 */
package com.pelraren.zhushou.devices.gmwall.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.res.R

/**
 *  Description: 照片编辑检查器点
 */
class IndicatePointView : View {

    private var paint: Paint? = null
    private var unSelectColor: Int = 0
    private var selectColor: Int = 0
    private var bigSize: Float = 0f
    private var smallSize: Float = 0f
    /**
     * Stays 0 until setMaxCount runs, so a wrap-content view measures 0 wide before then.
     */
    private var defaultWidth: Float = 0f
    private var curIndicator: Int = 0

    private val DEFAULT_HEIGHT = ResourceUtil.getIntDimen(R.dimen.dp_8)
    private val DEFAULT_MARGIN = ResourceUtil.getFloatDimen(R.dimen.dp_5)
    private val RADIUS = ResourceUtil.getFloatDimen(R.dimen.dp_3)
    /**
     * One circle is drawn until setMaxCount changes this.
     */
    private var maxCount = 1

    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        init(context)
    }

    private fun init(context: Context) {
        unSelectColor = ContextCompat.getColor(context, R.color.white_30)
        selectColor = ContextCompat.getColor(context, R.color.white)
        bigSize = ResourceUtil.getFloatDimen(R.dimen.dp_6)
        smallSize = ResourceUtil.getFloatDimen(R.dimen.dp_4)
        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.style = Paint.Style.FILL_AND_STROKE
    }

    fun setMaxCount(pointCount: Int) {
        maxCount = pointCount
        // With 3 points: 3 × 6dp + 2 × 5dp = 28dp.
        defaultWidth = pointCount * bigSize + (pointCount - 1) * DEFAULT_MARGIN
        requestLayout()
    }

    fun setCurrentIndicator(index: Int) {
        curIndicator = index
        // Only a redraw is needed, because the measured size does not depend on the selected
        // index.
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //适配wrap content
        val width = getSize(
            widthMeasureSpec,
            (defaultWidth + 0.5f).toInt()
        )
        val height = getSize(
            heightMeasureSpec,
            DEFAULT_HEIGHT
        )
        setMeasuredDimension(width, height)
    }

    private fun getSize(measureSpec: Int, defaultSize: Int): Int {
        var result: Int
        val mode = MeasureSpec.getMode(measureSpec)
        val size = MeasureSpec.getSize(measureSpec)
        when (mode) {
            // wrap_content and unspecified specs both take defaultSize, and the AT_MOST bound is
            // not applied to it.
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> result = defaultSize
            MeasureSpec.EXACTLY -> result = size
            else -> result = 0
        }
        return result
    }

    override fun onDraw(canvas: Canvas) {
        // height / 2 is integer division. With height 8dp and RADIUS 3dp the centre lands at 4 +
        // (8 − 6) / 2 = 5dp from the top.
        val baseY = height / 2 + (height - RADIUS * 2) / 2
        // Circle i is centred at RADIUS + i × (2·RADIUS + DEFAULT_MARGIN), which gives 3, 11 and
        // 19dp for the first three.
        for (index in 0 until maxCount) {
            val color = if (curIndicator == index) selectColor else unSelectColor
            //计算每一个圆的圆心
            val cx = RADIUS + index * RADIUS * 2 + index * DEFAULT_MARGIN
            paint!!.color = color
            canvas.drawCircle(cx, baseY.toFloat(), RADIUS, paint!!)
        }
    }
}
