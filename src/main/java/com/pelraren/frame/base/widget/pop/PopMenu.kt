/*
 * Dialog fragment that shows a vertical menu list of (icon source, title) pairs, placed in its
 * window by a gravity and pixel offsets. setData passes entries to the adapter. setOnItemClick
 * stores the callback that initView connects to the adapter's row clicks.
 */
package com.pelraren.frame.base.widget.pop

import android.view.Gravity

import androidx.recyclerview.widget.LinearLayoutManager

import com.pelraren.frame.base.dialog.BaseVbDialogFragment
import com.pelraren.frame.base.ext.adapter.setOnItemClick
import com.pelraren.frame.databinding.PopMenuBinding
import com.pelraren.utils.KLog

class PopMenu(
    private val gravity: Int = Gravity.TOP or Gravity.RIGHT,
    private val offsetX: Int = 0, private val offsetY: Int = 0,
) : BaseVbDialogFragment<PopMenuBinding>() {
    companion object {
        const val TAG = "PopMenu"
    }

    private var itemClickListener: ((Pair<Any, String>, Int) -> Unit)? = null
    private var adapter = PopMenuAdapter()
    override fun initView() {
        KLog.d(TAG, "initView")
        mViewBind.list.apply {
            layoutManager = LinearLayoutManager(this@PopMenu.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@PopMenu.adapter
            // With no item animator, list updates redraw rows in place without animation.
            itemAnimator = null
        }
        // The callback is read when each click happens, so setOnItemClick works whether it is
        // called before or after initView.
        adapter.setOnItemClick { _, item, position ->
            itemClickListener?.invoke(item, position)
        }
        // 获取窗口属性并设置位置和对齐方式
        dialog?.window?.attributes?.apply {
            this.gravity = this@PopMenu.gravity // 对齐方式
            this.x = offsetX // 水平位置偏移
            this.y = offsetY // 垂直位置偏移
        }?.also {
            // The edited attributes are assigned back to the window so the new gravity and offsets
            // take effect.
            dialog?.window?.attributes = it // 设置窗口属性
        }
    }

    fun setData(list: List<Pair<Any, String>>) {
        KLog.d(TAG, "setData:$list")
        adapter.submitList(list)
    }

    fun setOnItemClick(listener: (Pair<Any, String>, Int) -> Unit) {
        itemClickListener = listener
    }
}
