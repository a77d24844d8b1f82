/*
 * Lets a horizontal list inside a paging parent keep sideways drags while it can still scroll, and
 * hands the gesture back to the parent otherwise. Each event first records or checks the start
 * point and sets the parent's interception flag, then goes on to normal RecyclerView dispatch.
 */
package com.pelraren.frame.base.widget.scrollview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecyclerViewAtViewPager2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var startX = 0f
    private var startY = 0f

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // Blocks parent interception from the first touch, so the parent cannot take the
                // gesture before its direction is known.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    val sideways = abs(dx) > abs(dy)
                    // Example: with slop 8, dx=30 and dy=10 is sideways; dx>0 checks
                    // canScrollHorizontally(-1), and at the list's start that is false, so the
                    // parent may intercept.
                    val canScroll = sideways && canScrollHorizontally(if (dx > 0) -1 else 1)
                    parent?.requestDisallowInterceptTouchEvent(canScroll)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
