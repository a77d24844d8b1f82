/*
 * Provides a DataBinding list adapter where every row inflates one layout and receives its item
 * through a single binding variable id. onCreateViewItem inflates mDefaultLayout. onBindViewItem
 * sets the item on mBrId, lets subclasses adjust the binding in onHandlerItem, and flushes the
 * bindings. It then attaches click and long-click listeners to the view that an optional
 * ItemViewClick selects.
 */
package com.pelraren.frame.base.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Description 简单DataBinding适配器
 */
open class SimpleBindingAdapter<T, VB : ViewDataBinding> : BaseBindingAdapter<T, BaseViewHolder<VB>> {
    /**
     * Read on every holder creation and used for all view types, so changing it only affects
     * holders created afterwards.
     */
    var mDefaultLayout: Int
    /**
     * Binding variable id passed to setVariable. If the layout has no such variable, setVariable
     * returns false and sets nothing.
     */
    private val mBrId: Int
    private var viewClick: ItemViewClick<T, VB>? = null

    constructor(context: Context, defaultLayout: Int, brId: Int) : super(context) {
        mDefaultLayout = defaultLayout
        mBrId = brId
    }

    constructor(context: Context, defaultLayout: Int, brId: Int, onItemViewClick: ItemViewClick<T, VB>) : this(context, defaultLayout, brId) {
        viewClick = onItemViewClick
    }

    override fun onCreateViewItem(parent: ViewGroup, viewType: Int): BaseViewHolder<VB> {
        val itemBinding = DataBindingUtil.inflate<VB>(
            LayoutInflater.from(parent.context),
            mDefaultLayout,
            parent,
            false
        )
        return BaseViewHolder(itemBinding)
    }

    override fun onBindViewItem(holder: BaseViewHolder<VB>, position: Int) {
        // positions wrap around the data list
        val itemData = mDataList[position % mDataList.size]
        holder.binding.setVariable(mBrId, itemData)
        onHandlerItem(holder.binding, itemData, position % mDataList.size)
        // Runs pending bindings immediately rather than on the next frame, so the row shows its
        // new item before it is measured.
        holder.binding.executePendingBindings()
        if (viewClick != null) {
            if (viewClick!!.getClickView(holder.binding) != null) {
                viewClick!!.getClickView(holder.binding)!!.setOnClickListener { v: View? ->
                    viewClick!!.onViewClick(
                        position,
                        itemData
                    )
                }
                // The long click always returns true and so consumes the press. Both callbacks get
                // the raw adapter position, not the wrapped index passed to onHandlerItem.
                viewClick!!.getClickView(holder.binding)!!.setOnLongClickListener { v: View? ->
                    viewClick!!.onLongClick(
                        position, itemData
                    )
                    true
                }
            }
        }
    }

    open fun onHandlerItem(root: VB, itemData: T, position: Int) {}

    abstract class ItemViewClick<T, VB : ViewDataBinding> {
        abstract fun getClickView(binding: VB): View?
        open fun onViewClick(position: Int, itemData: T) {}
        open fun onLongClick(position: Int, itemData: T) {}
    }
}
