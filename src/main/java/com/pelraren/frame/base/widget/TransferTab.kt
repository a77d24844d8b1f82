/*
 * Builds a header row inside a FrameLayout, with a bold title on the left and a square toggle icon
 * on the right. Both children are created and added in the constructor, so the setters can be used
 * right after construction. Tapping the icon flips a collapsed/expanded flag, swaps the icon to
 * match, and then reports the new flag to the listener given to setListener.
 */
package com.pelraren.frame.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt

import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.res.R

/***
 * Tab：Title在左侧，可切换的标签在右侧
 */
class TransferTab @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0): FrameLayout(context,attrs,defStyleAttr) {

    private var textView: TextView? = null
    private var imageView: ImageView? = null
    /**
     * Starts false, so the first icon shown is shrink_list; each tap inverts it before the icon is
     * refreshed and the listener is told.
     */
    private var isShrink = false
    private var listener: RightClickListener? = null

    init {
        init(context)
    }

    private fun init(context: Context){
        textView = TextView(context).apply {
            paint.isFakeBoldText = true
            setTextColor(ResourceUtil.getColor(R.color.black_222222))
            // The dimension is applied as raw pixels (COMPLEX_UNIT_PX), so no further sp scaling
            // is added on top of it.
            setTextSize(TypedValue.COMPLEX_UNIT_PX,ResourceUtil.getIntDimen(R.dimen.dp_16).toFloat())
            layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
                leftMargin = ResourceUtil.getIntDimen(R.dimen.dp_20)
            }
        }
        imageView = ImageView(context)
        imageView!!.apply {
            setImageView()
            layoutParams = FrameLayout.LayoutParams(ResourceUtil.getIntDimen(R.dimen.dp_36),ResourceUtil.getIntDimen(R.dimen.dp_36)).apply {
                rightMargin = ResourceUtil.getIntDimen(R.dimen.dp_10)
                gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
            }
            (ResourceUtil.getIntDimen(R.dimen.dp_10)).let {
                setPadding(it,it,it,it)
            }
            setOnClickListener {
                // The order matters: flip the flag, redraw the icon, then notify, so the listener
                // always receives the state that is now shown.
                isShrink = !isShrink
                setImageView()
                // 把收缩状态传出去
                if (listener != null){
                    listener!!.click(isShrink)
                }
            }
        }
        addView(textView!!)
        addView(imageView!!)
    }

    /***
     * 设置收起或展开按钮的属性
     */
    private fun setImageView() = imageView!!.setImageResource(if (!isShrink)R.mipmap.shrink_list else R.mipmap.expand_list)
    fun setText(text: CharSequence) = textView!!.setText(text)
    /**
     * A custom image lasts only until the next tap, because the click handler calls setImageView,
     * which puts back the shrink or expand resource.
     */
    fun setDrawable(id: Int) = imageView!!.setImageResource(id)
    fun setColor(@ColorInt color: Int) = textView!!.setTextColor(color)
    /**
     * click receives the flag after the toggle: true after the first tap, false after the second.
     */
    interface RightClickListener{
        fun click(isShrink: Boolean)
    }

    /**
     * Passing null stops the callbacks, because the click handler checks for a listener before
     * calling it.
     */
    fun setListener(listener: RightClickListener?){
        this.listener = listener
    }
}
