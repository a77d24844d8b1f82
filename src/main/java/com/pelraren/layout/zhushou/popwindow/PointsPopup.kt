/*
 * Shows a two-item drop-down popup under a target view in a fragment, dims the host activity's
 * window while it is open, and reports which item was tapped to a listener. Each call to show()
 * inflates a new binding and PopupWindow. Only the listener is kept across calls, on the shared
 * instance, so it must be set before the user taps an item.
 */
package com.pelraren.layout.zhushou.popwindow

import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.layout.databinding.PopupPointMainBinding

class PointsPopup {
    var itemOnClickListener: ItemOnClickListener? = null

    companion object {
        /**
         * Created lazily and shared, so assigning itemOnClickListener replaces the listener for
         * every caller.
         */
        val instance: PointsPopup by lazy { PointsPopup() }
    }




    fun show(fragment: Fragment, targetView: View) {

        val binding = PopupPointMainBinding.inflate(LayoutInflater.from(fragment.context))
         val mPop =  PopupWindow(binding.root,  ViewGroup.LayoutParams.WRAP_CONTENT,
                                   ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // The notice item reports index 1 and the rule item reports index 0.
        binding.itemNotice.setOnClickListener {
            mPop.dismiss()
            itemOnClickListener?.onClickIndex(1)

        }
        binding.itemRule.setOnClickListener {
            itemOnClickListener?.onClickIndex(0)
            mPop.dismiss()
            mPop.dismiss()
        }

        mPop.isTouchable = true
        mPop.setTouchInterceptor { _, _ -> false}
        mPop.setBackgroundDrawable(BitmapDrawable())

        // 弹出时将背景变暗
        fragment.activity?.let {
            val attributes: WindowManager.LayoutParams = it.window.attributes
            attributes.alpha = 0.7f
            it.window.attributes = attributes
        }

        // Measuring with 0 specs (UNSPECIFIED) gives the content's natural width before the popup
        // is shown, which the offset below needs.
        binding.root.measure(0, 0);


        // 让弹窗右边缘与目标视图右边缘对齐
        val xOff = (binding.root.measuredWidth - targetView.width)

        // 10dp 转换为像素
        val off = (App.instance.resources.displayMetrics.density * 10f + 0.5f).toInt()

        // Example: with a 300px popup, a 100px target and density 3, xOff is 200 and off is 30
        // (30.5 truncated), so the popup is shown at x offset -170 and y offset 30.
        mPop.showAsDropDown(targetView, -xOff + off, off)



        // Undoes the 0.7 dim when the popup closes. This only happens if the fragment still has an
        // activity at that time.
        mPop.setOnDismissListener {


            fragment.activity?.let {
                val attributes: WindowManager.LayoutParams = it.window.attributes
                attributes.alpha = 1.0f
                it.window.attributes = attributes
            }
        }

    }

    interface ItemOnClickListener{
        fun onClickIndex(index:Int)
    }
}
