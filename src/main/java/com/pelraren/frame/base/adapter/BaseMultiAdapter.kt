/*
 * Runs a RecyclerView ListAdapter over items of mixed kinds, where each item's viewType is
 * inflated directly as a layout resource. The subclass turns that view into a ViewBinding in
 * createBindView, fills it in onBindItemView and releases it in unBindItemView when the holder is
 * recycled. At bind time the item's width, height, position and clickable flag are applied, and
 * then root click and long-click handlers are attached. Every list edit goes through submitList,
 * which records latestList, so the add, change and remove helpers build on the newest submission
 * even while an earlier diff is still running.
 */
package com.pelraren.frame.base.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseMultiAdapter<T : BaseItem<*>>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseMultiViewHolder>(diffCallback) {
    /**
     * Created from the first parent's context and reused for every later holder.
     */
    private var layoutInflater: LayoutInflater? = null
    // The list last submitted; currentList turns to it only once its background diff is done.
    private var latestList: List<T> = emptyList()

    private var onLongClickItemViewListener: OnLongClickItemViewListener<T>? = null

    fun setOnLongClickItemViewListener(onLongClickItemViewListener: OnLongClickItemViewListener<T>?) {
        this.onLongClickItemViewListener = onLongClickItemViewListener
    }

    /**
     * Read when a row is bound: a listener set after a row is bound attaches nothing to that row
     * until the row is bound again, while clearing it stops calls at click time.
     */
    private var onClickItemViewListener: OnClickItemViewListener<T>? = null


    fun setOnClickItemViewListener(onClickItemViewListener: OnClickItemViewListener<T>?) {
        this.onClickItemViewListener = onClickItemViewListener
    }

    private var onClickChildViewListener: OnClickChildViewListener<T>? = null


    fun setOnClickChildViewListener(onClickChildViewListener: OnClickChildViewListener<T>?) {
        this.onClickChildViewListener = onClickChildViewListener
    }

    fun getOnClickChildViewListener(): OnClickChildViewListener<T>? = onClickChildViewListener

    /**
     * A null item or a viewType of 0 falls back to super, which returns 0; any other viewType is
     * returned as is and reaches onCreateViewHolder as a layout id.
     */
    override fun getItemViewType(position: Int): Int {
        val bean = getItem(position)
        return if (bean == null || bean.viewType == 0) {
            super.getItemViewType(position)
        } else {
            bean.viewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMultiViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val inflate: View
        // viewType is used as the layout resource id, so every item's viewType must name a layout;
        // inflating with the parent but not attaching gives the root layout params that
        // updateItemWidthHeight can write.
        inflate = layoutInflater!!.inflate(viewType, parent, false)
        return BaseMultiViewHolder(createBindView(inflate, viewType))
    }

    abstract fun createBindView(view: View, viewType: Int): ViewBinding


    override fun onBindViewHolder(holder: BaseMultiViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            val viewBinding = holder.binding
            // Sizing runs before onBindItemView, so the subclass can still change the size
            // afterwards.
            updateItemWidthHeight(viewBinding.root, item.width, item.height)
            // The item keeps the position it was last bound at; the click handlers read the
            // holder's current position.
            item.setPosition(position)
            viewBinding.root.isClickable = item.clickable
            onBindItemView(viewBinding, item, position)
            // Handlers are installed only when a listener is set and the item is clickable;
            // onViewRecycled removes them, so a reused holder starts without the previous item's
            // handlers.
            if (onClickItemViewListener != null && item.clickable) {
                viewBinding.root.setOnClickListener {
                    // The position is read at click time because rows can move after binding;
                    // NO_POSITION means the holder is being removed or its data is pending, so the
                    // click is dropped.
                    val current = holder.adapterPosition
                    if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The subclass hook runs before the listener and runs whether or not the
                    // listener later consumes the event.
                    onClickItemView(
                        viewBinding, item, current
                    )
                    if (onClickItemViewListener != null) {
                        onClickItemViewListener!!.onClickItemView(
                            viewBinding, item, current
                        )
                    }
                }
            }
            if (onLongClickItemViewListener != null && item.clickable) {
                viewBinding.root.setOnLongClickListener {
                    val current = holder.adapterPosition
                    if (current == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                    onLongClickItemView(
                        viewBinding, item, current
                    )
                    // Long-click is consumed only when the listener returns true; the subclass
                    // hook has no say in the result.
                    onLongClickItemViewListener != null && onLongClickItemViewListener!!.onLongClickItemView(
                        viewBinding, item, current
                    )
                }
            }
        }
    }

    /**
     * A positive value is a pixel size, and WRAP_CONTENT (-2) and MATCH_PARENT (-1) are written as
     * given; 0 or any other negative leaves that dimension alone. For example, width 0 and height
     * 120 set only the height to 120, then request a layout.
     */
    private fun updateItemWidthHeight(view: View, width: Int, height: Int) {
        var isChanged = false
        if (width > 0) {
            view.layoutParams.width = width
            isChanged = true
        } else if (width == ViewGroup.LayoutParams.WRAP_CONTENT || width == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.layoutParams.width = width
            isChanged = true
        }
        if (height > 0) {
            view.layoutParams.height = height
            isChanged = true
        } else if (height == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.MATCH_PARENT) {
            view.layoutParams.height = height
            isChanged = true
        }
        if (isChanged) {
            view.requestLayout()
        }
    }

    abstract fun onBindItemView(viewBing: ViewBinding, item: T, position: Int)
    open fun onClickItemView(viewBing: ViewBinding, item: T, position: Int) {}
    open fun onLongClickItemView(viewBing: ViewBinding, item: T, position: Int) {}

    /**
     * Performs the usual recycle cleanup and then returns false, so RecyclerView discards the view
     * instead of reusing it.
     */
    override fun onFailedToRecycleView(holder: BaseMultiViewHolder): Boolean {
        onViewRecycled(holder)
        return false
    }

    override fun onViewRecycled(holder: BaseMultiViewHolder) {
        super.onViewRecycled(holder)
        val viewBing = holder.binding
        // Root handlers are cleared before unBindItemView; handlers from addClickChildView are not
        // cleared here and need clearClickChildView from the subclass.
        holder.binding.root.setOnClickListener(null)
        holder.binding.root.setOnLongClickListener(null)
        unBindItemView(viewBing)
    }

    abstract fun unBindItemView(viewBing: ViewBinding)


    // List<T?> takes the lists that Java getters give, as ListAdapter's own submitList does.
    override fun submitList(list: List<T?>?) {
        @Suppress("UNCHECKED_CAST")
        latestList = (list ?: emptyList()) as List<T>
        // latestList is set before the diff starts, so a second edit made before the first diff
        // finishes still includes the first.
        super.submitList(list)
    }

    /**
     * Each edit copies the list last submitted and submits the copy, because ListAdapter diffs
     * against the previous list and its current list is read-only and lags behind a diff still
     * running. A null argument leaves the list unchanged.
     */
    fun addList(list: List<T>?) {
        if (list != null) {
            val newList = ArrayList(latestList)
            newList.addAll(list)
            submitList(newList)
        }
    }

    fun addItem(item: T?) {
        if (item != null) {
            val newList = ArrayList(latestList)
            newList.add(item)
            submitList(newList)
        }
    }

    /**
     * Looks the item up with equals, and SameModelDiffCallback also treats equal items as the
     * same. With [a, b] and a new b2 equal to b, index 1 becomes b2; b2 is a different instance,
     * so row 1 is rebound.
     */
    fun changeItem(item: T) {
        val index = latestList.indexOf(item)
        if (index >= 0 && index < latestList.size) {
            changeItem(item, index)
        }
    }

    fun changeItem(item: T, position: Int) {
        // Positions outside the latest list are ignored without error.
        if (position in 0..<latestList.size) {
            val newList = ArrayList(latestList)
            newList[position] = item
            submitList(newList)
        }
    }

    fun removeItem(position: Int) {
        if (position in 0..<latestList.size) {
            val newList = ArrayList(latestList)
            newList.removeAt(position)
            submitList(newList)
        }
    }

    /**
     * indexOf gives -1 for an absent item, which the range check in removeItem(position) rejects.
     */
    fun removeItem(item: T) {
        val position = latestList.indexOf(item)
        removeItem(position)
    }

    fun clearList() {
        // A null submission sets latestList to empty and makes ListAdapter clear every row.
        submitList(null)
    }

    /**
     * The position is fixed when this is called and passed to the listener unchanged; whether a
     * listener is set is checked only at click time.
     */
    fun addClickChildView(viewBing: ViewBinding, item: T, child: View, position: Int) {

        child.setOnClickListener {
            if (onClickChildViewListener != null) {
                onClickChildViewListener!!.onClickChildView(
                    viewBing, item, child, position
                )
            }
        }
    }

    fun addClickChildView(
        viewBing: ViewBinding, item: T, childList: List<View>, position: Int
    ) {
        for (child in childList) {
            addClickChildView(viewBing, item, child, position)
        }
    }

    fun clearClickChildView(child: View) {
        child.setOnClickListener(null)
    }

    fun clearClickChildView(childList: List<View>) {
        for (child in childList) {
            child.setOnClickListener(null)
        }
    }

    /**
     * Equal items count as the same item, and only the identical instance counts as having the
     * same contents, so a replaced item is rebound.
     */
    open class SameModelDiffCallback<T : BaseItem<*>> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem === newItem
        }
    }

    interface OnClickItemViewListener<T : BaseItem<*>> {
        fun onClickItemView(viewBing: ViewBinding, item: T, position: Int)
    }

    interface OnLongClickItemViewListener<T : BaseItem<*>> {
        /**
         * Returns whether the long click was consumed.
         */
        fun onLongClickItemView(viewBing: ViewBinding, item: T, position: Int): Boolean
    }

    interface OnClickChildViewListener<T : BaseItem<*>> {
        fun onClickChildView(
            viewBing: ViewBinding, item: T, child: View, position: Int
        )
    }
}
