/*
 * Draws a thin colored line along the bottom of every visible RecyclerView row, inset from both
 * sides. getItemOffsets reserves the line's height below each item. onDraw then paints, for each
 * attached child, a rectangle that ends at the child's decorated bottom edge, so the line fills
 * that reserved space. The inset, the height and the color come from resource ids passed to the
 * constructor and are resolved again on every draw.
 */
package com.pelraren.zhushou.community.publish

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.community.R

import kotlin.math.roundToInt

class BottomDivider(
    @DimenRes private val paddingHorizontal: Int = R.dimen.dp_20,
    @DimenRes private val dividerHeight: Int = R.dimen.dp_0_5,
    @ColorRes private val mColor: Int = com.pelraren.zhushou.res.R.color.bottom_divider



) :
    RecyclerView.ItemDecoration() {


    private val mBounds = Rect()
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()
        val inset = ResourceUtil.getIntDimen(paddingHorizontal)
        val lineHeight = ResourceUtil.getIntDimen(dividerHeight)
        // The line runs from the inset to the parent width minus the inset; for example, a
        // 1080px-wide list with a 20px inset gives a line from 20px to 1060px.
        val right = parent.width - inset
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, mBounds)
            // Adding translationY keeps each line with its row while the row is animated.
            val bottom = mBounds.bottom + child.translationY.roundToInt()
            val top = bottom - lineHeight
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(App.instance,mColor)
            }
            canvas.drawRect(
                inset.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                paint
            )
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only the bottom offset is set, so the line appears below every item, the last one
        // included.
        outRect[0, 0, 0] = ResourceUtil.getIntDimen(dividerHeight)
    }
}
