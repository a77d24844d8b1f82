package com.pelraren.frame.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * @des
 * 泛型适配器
 * <T> 实体类型
 * <VB> ViewBinding
 */
abstract class BaseListAdapter<T : BaseItem<*>, VB : ViewBinding> protected constructor(
    diffCallback: DiffUtil.ItemCallback<T>,
) : ListAdapter<T, BaseViewHolder<VB>>(diffCallback) {

    /**
     * Click listeners are attached in onBindViewHolder only if they are set before binding.
     */
    private var onClickItemViewListener: OnClickItemViewListener<T, VB>? = null //item默认的监听  会被setOnClickListener覆盖
    var onClickChildViewListener: OnClickChildViewListener<T, VB>? =
        null //item的 setOnClickListener覆盖

    private var onLongClickItemViewListener: OnLongClickItemViewListener<T, VB>? =
        null //item默认长按事件的监听  会被setOnLongClickListener覆盖

    /**
     * The inflater is cached from the first parent's context and reused for every later holder.
     */
    private var layoutInflater: LayoutInflater? = null
    // The list last submitted; currentList turns to it only once its background diff is done.
    private var latestList: List<T> = emptyList()

    fun setOnLongClickItemViewListener(listener: OnLongClickItemViewListener<T, VB>?) {
        onLongClickItemViewListener = listener
    }

    fun setOnClickItemViewListener(listener: OnClickItemViewListener<T, VB>?) {
        onClickItemViewListener = listener
    }

    /**
     * 创建View_绑定ViewBinding
     */
    abstract fun createBindView(inflater: LayoutInflater, parent: ViewGroup): VB


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<VB> {
        if (null == layoutInflater) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        return BaseViewHolder(createBindView(layoutInflater!!, parent))
    }

    /**
     * 绑定itemView
     * @param viewBing viewBing
     * @param item 实体类型
     * @param position item position
     */
    abstract fun onBindItemView(viewBing: VB, item: T, position: Int)

    /**
     * 点击item触发
     * @param viewBing viewBing
     * @param item 实体类型
     * @param position item position
     */
    open fun onClickItemView(viewBing: VB, item: T, position: Int) {}

    /**
     * 长按item触发
     * @param viewBing viewBing
     * @param item 实体类型
     * @param position item position
     */
    open fun onLongClickItemView(viewBing: VB, item: T, position: Int) {}

    /**
     * 释放View VM 等
     */
    abstract fun unBindItemView(viewBing: VB)

    /**
     * 给孩子绑定点击事件
     * @param viewBing viewBing
     * @param item 实体类型
     * @param child 子view
     */
    fun addClickChildView(viewBing: VB, item: T, child: View, position: Int) {
        child.setOnClickListener {
            onClickChildViewListener?.onClickChildView(viewBing, item, child, position)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<VB>, position: Int) {
        // Rows with a null item are left unbound.
        getItem(position)?.let { item ->
            val vb = holder.binding
            // The size is changed only when the item gives a positive size or WRAP_CONTENT or
            // MATCH_PARENT, so 0 keeps the layout's own size.
            vb.root.updateItemWidthHeight(item.width, item.height)
            // The item keeps the position it was last bound at.
            item.position = position
            vb.root.isClickable = item.clickable
            onBindItemView(vb, item, position)
            // The click handler is set only while a listener exists and the item is clickable;
            // onViewRecycled clears it.
            if (onClickItemViewListener != null && item.clickable) {
                vb.root.setOnClickListener {
                    val current = holder.adapterPosition
                    if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                    onClickItemView(vb, item, current)
                    onClickItemViewListener?.onClickItemView(vb, item, current)
                }
            }
            if (onLongClickItemViewListener != null && item.clickable) {
                vb.root.setOnLongClickListener {
                    val current = holder.adapterPosition
                    if (current == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                    onLongClickItemView(vb, item, current)
                    // If the listener has been removed, the long click is reported as not
                    // consumed.
                    onLongClickItemViewListener?.onLongClickItemView(vb, item, current) ?: false
                }
            }
        }

    }

    /**
     * 宽高大于0或为 WRAP_CONTENT / MATCH_PARENT 时更新布局参数
     */
    private fun View.updateItemWidthHeight(width: Int, height: Int) {
        var changed = false
        // WRAP_CONTENT is -2 and MATCH_PARENT is -1, so these are the only non-positive values
        // that are applied.
        if (width > 0 || width == ViewGroup.LayoutParams.WRAP_CONTENT || width == ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.width = width
            changed = true
        }
        if (height > 0 || height == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.height = height
            changed = true
        }
        if (changed) {
            requestLayout()
        }
    }

    /**
     * The holder is cleaned up even when it cannot be recycled, and returning false lets
     * RecyclerView drop it.
     */
    override fun onFailedToRecycleView(holder: BaseViewHolder<VB>): Boolean {
        onViewRecycled(holder)
        return false
    }

    override fun onViewRecycled(holder: BaseViewHolder<VB>) {
        super.onViewRecycled(holder)
        holder.binding.apply {
            root.setOnClickListener(null)
            root.setOnLongClickListener(null)
            unBindItemView(this)
        }
    }


    // List<T?> takes the lists that Java getters give, as ListAdapter's own submitList does.
    override fun submitList(list: List<T?>?) {
        @Suppress("UNCHECKED_CAST")
        latestList = (list ?: emptyList()) as List<T>
        super.submitList(list)
    }

    //------------------- add ----------------------------//

    /**
     * 多添加一个list
     */
    fun addList(list: List<T>?) {
        list?.let {
            var mutableList = ArrayList<T>()
            // currentList cannot be changed and lags behind a diff still running, so each edit
            // copies the list last submitted and submits a new list, and the diff runs on that new
            // list.
            mutableList.addAll(latestList)
            mutableList.addAll(list)
            submitList(mutableList)
        }
    }

    /**
     * 多添加一个item
     * @param item item实体
     */
    fun addItem(item: T?) {
        item?.let {
            var mutableList = ArrayList<T>()
            mutableList.addAll(latestList)
            mutableList.add(item)
            submitList(mutableList)
        }
    }
    //------------------- add ----------------------------//

    //------------------- change ----------------------------//


    /**
     * 根bean改变数据源对应的数据[equals true]
     * @param item 数据源
     */
    fun changeItem(item: T) {
        val index = latestList.indexOf(item)
        // indexOf returns -1 when the item is missing, so a missing item changes nothing.
        if (index >= 0 && index < latestList.size) {
            changeItem(item, index)
        }
    }

    /**
     *  根bean改变数据源对应的数据
     * @param item 数据源
     * @param position 位置
     */
    fun changeItem(item: T, position: Int) {
        if (position >= 0 && position < latestList.size) {
            var mutableList = ArrayList<T>()
            mutableList.addAll(latestList)
            mutableList[position] = item
            submitList(mutableList)
        }
    }
    //------------------- change ----------------------------//

    //------------------- remove ----------------------------//

    /**
     * 根据位置移除对应的一个数据
     */
    fun removeItem(position: Int) {
        if (position >= 0 && position < latestList.size) {
            var mutableList = ArrayList<T>()
            mutableList.addAll(latestList)
            mutableList.removeAt(position)
            submitList(mutableList)
        }

    }

    /**
     * 根据bean移除数据源对应的数据[equals true]
     * @param item 数据源
     */
    fun removeItem(item: T) {
        val index = latestList.indexOf(item)
        // An index of -1 is rejected by the bounds check in removeItem(position).
        removeItem(index)
    }
    //------------------- remove ----------------------------//

    /**
     * 移除所有的
     */
    fun clearList() {
        // Submitting null empties the list.
        submitList(null)
    }


    /**
     * item点击监听
     */
    interface OnClickItemViewListener<T : BaseItem<*>, VB : ViewBinding> {
        fun onClickItemView(viewBing: VB, item: T, position: Int)
    }

    /**
     * 子view item 点击监听
     */
    interface OnClickChildViewListener<T : BaseItem<*>, VB : ViewBinding> {
        fun onClickChildView(viewBing: VB, item: T, child: View, position: Int)
    }

    /**
     * 长按item点击监听
     */
    interface OnLongClickItemViewListener<T : BaseItem<*>, VB : ViewBinding> {
        fun onLongClickItemView(viewBing: VB, item: T, position: Int): Boolean
    }

    /**
     * Equal items count as the same item, and only the identical instance counts as having the
     * same contents, so a replaced item is rebound.
     */
    open class SameModelDiffCallback<T : BaseItem<*>> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem === newItem
        }
    }

}
