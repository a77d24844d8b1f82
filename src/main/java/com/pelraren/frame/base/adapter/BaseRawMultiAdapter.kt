/*
 * Builds a RecyclerView ListAdapter for lists that mix item layouts, where each item's layout
 * resource id also serves as its view type. getItemViewType asks the subclass for that id.
 * onCreateViewHolder inflates it and asks createBindView for a binding. onBindViewHolder hands the
 * item to onBindItemView and attaches row click and long-click listeners, which onViewRecycled
 * removes before calling unBindItemView. Edits go through latestList: each add, change or remove
 * copies it, alters the copy and resubmits, so back-to-back edits build on each other while a diff
 * is still running.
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

/**
 * Subclasses supply four hooks: getItemLayout, createBindView, onBindItemView and unBindItemView.
 * The click hooks onClickItemView and onLongClickItemView are optional.
 */
abstract class BaseRawMultiAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseMultiViewHolder>(diffCallback) {
    private var onClickItemViewListener: OnClickItemViewListener<T>? = null
    private var onLongClickItemViewListener: OnLongClickItemViewListener<T>? = null
    private var onClickChildViewListener: OnClickChildViewListener<T>? = null
    /**
     * Created from the context of the first parent seen by onCreateViewHolder, then reused for
     * every later inflation.
     */
    private var layoutInflater: LayoutInflater? = null
    // The list last submitted; currentList turns to it only once its background diff is done.
    private var latestList: List<T> = emptyList()

    /**
     * Matches items by reference and compares their contents with equals.
     */
    open class SameModelDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        // Identity match: an equal but newly built object counts as a different item, so DiffUtil
        // treats replacing it as a removal plus an insertion.
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem === newItem
        }

        // DiffUtil calls this only for pairs that areItemsTheSame matched, which here means the
        // same instance.
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }


    }


    interface OnClickItemViewListener<T> {
        fun onClickItemView(viewBing: ViewBinding?, item: T, position: Int)
    }

    /**
     * The listener's return value becomes the long-click listener's result, so returning true
     * consumes the press.
     */
    interface OnLongClickItemViewListener<T> {
        fun onLongClickItemView(viewBing: ViewBinding?, item: T, position: Int): Boolean
    }

    /**
     * Called from the click listeners that addClickChildView attaches to child views.
     */
    interface OnClickChildViewListener<T> {
        fun onClickChildView(viewBing: ViewBinding?, item: T, child: View?, position: Int)
    }

    fun setOnLongClickItemViewListener(listener: OnLongClickItemViewListener<T>?) {
        onLongClickItemViewListener = listener
    }

    /**
     * The listener is checked when a row is bound, so setting it only wires rows bound afterwards.
     * Clearing it leaves attached row listeners in place; those still run onClickItemView but skip
     * the null listener.
     */
    fun setOnClickItemViewListener(listener: OnClickItemViewListener<T>?) {
        onClickItemViewListener = listener
    }

    fun setOnClickChildViewListener(listener: OnClickChildViewListener<T>?) {
        onClickChildViewListener = listener
    }

    fun getOnClickChildViewListener(): OnClickChildViewListener<T>? {
        return onClickChildViewListener
    }


    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item gets view type 0, which is no layout: onCreateViewHolder gives it an empty
        // view. Otherwise the type is the item's layout resource id, which onCreateViewHolder
        // inflates directly.
        return if (item != null) getItemLayout(item) else 0
    }

    /**
     * Items whose getItemLayout returns the same id share view holders, and createBindView
     * receives that id so it can choose the matching binding class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMultiViewHolder {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        if (viewType == 0) {
            val empty = View(parent.context)
            // onBindViewHolder skips null items, so this bare root view is never bound or given
            // listeners.
            return BaseMultiViewHolder(ViewBinding { empty })
        }
        // the view type is the layout resource id returned by getItemLayout
        val view: View = layoutInflater!!.inflate(viewType, parent, false)
        val binding: ViewBinding = createBindView(view, viewType)
        return BaseMultiViewHolder(binding)
    }

    /**
     * Row listeners are attached only if a listener is registered at bind time. They are
     * reattached on every bind, replacing the ones captured for the row's previous item.
     */
    override fun onBindViewHolder(holder: BaseMultiViewHolder, position: Int) {
        val item = getItem(position)
        val _position = position
        if (item != null) {
            val binding: ViewBinding = holder.binding
            onBindItemView(binding, item, _position)

            if (onClickItemViewListener != null) {
                binding.root.setOnClickListener { v ->
                    val current = holder.adapterPosition
                    if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                    onClickItemView(binding, item, current)
                    onClickItemViewListener?.onClickItemView(binding, item, current)
                }
            }
            if (onLongClickItemViewListener != null) {
                binding.root.setOnLongClickListener { v ->
                    val current = holder.adapterPosition
                    if (current == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                    onLongClickItemView(binding, item, current)
                    // The subclass hook runs first. The result comes only from the listener, and
                    // is false if the listener was cleared after binding.
                    onLongClickItemViewListener != null && onLongClickItemViewListener!!.onLongClickItemView(
                        binding, item, current
                    )
                }
            }
        }
    }

    abstract fun createBindView(view: View, viewType: Int): ViewBinding

    open fun onClickItemView(viewBing: ViewBinding, item: T, position: Int) {}

    open fun onLongClickItemView(viewBing: ViewBinding, item: T, position: Int) {}

    private fun updateItemWidthHeight(view: View, width: Int, height: Int) {
        var needRequestLayout = false
        if (width > 0) {
            view.layoutParams.width = width
            needRequestLayout = true
        } else if (width == ViewGroup.LayoutParams.MATCH_PARENT || width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            view.layoutParams.width = width
            needRequestLayout = true
        }
        if (height > 0) {
            view.layoutParams.height = height
            needRequestLayout = true
        } else if (height == ViewGroup.LayoutParams.MATCH_PARENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            view.layoutParams.height = height
            needRequestLayout = true
        }
        if (needRequestLayout) {
            view.requestLayout()
        }
    }

    abstract fun onBindItemView(viewBing: ViewBinding?, item: T, position: Int)

    abstract fun getItemLayout(item: T): Int

    /**
     * Does the same cleanup as a normal recycle, then returns false so RecyclerView discards the
     * holder instead of reusing a view that still has transient state.
     */
    override fun onFailedToRecycleView(holder: BaseMultiViewHolder): Boolean {
        onViewRecycled(holder)
        return false
    }

    override fun onViewRecycled(holder: BaseMultiViewHolder) {
        super.onViewRecycled(holder)
        val binding = holder.binding
        // Removing the listeners stops a pooled holder from firing with its old item before it is
        // rebound.
        binding.root.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
        unBindItemView(binding)

    }

    abstract fun unBindItemView(viewBing: ViewBinding?)

    // List<T?> takes the lists that Java getters give, as ListAdapter's own submitList does.
    override fun submitList(list: List<T?>?) {
        // A null list becomes an empty latestList, matching the empty currentList that ListAdapter
        // shows for null. Nulls inside the list are kept and copied along by the mutators.
        @Suppress("UNCHECKED_CAST")
        latestList = (list ?: emptyList()) as List<T>
        super.submitList(list)
    }

    /**
     * Each mutator copies the list last submitted into a new list before submitting, because
     * ListAdapter skips a submit of the same list instance and currentList is read-only and lags
     * behind a diff still running.
     */
    fun addList(list: List<T>?) {
        // A null list is ignored. An empty one still submits a fresh copy, which the diff reports
        // as unchanged.
        if (null != list) {
            val oldList: MutableList<T> = ArrayList()
            oldList.addAll(latestList)
            oldList.addAll(list)
            submitList(oldList)
        }
    }

    fun addItem(item: T?) {
        if (null != item) {
            val oldList: MutableList<T> = ArrayList()
            oldList.addAll(latestList)
            oldList.add(item)
            submitList(oldList)
        }
    }

    fun changeItem(item: T) {
        // indexOf uses equals and returns the first match, so with duplicates only the first is
        // replaced. An absent item gives -1, which the range check rejects.
        val index = latestList.indexOf(item)
        if (index in 0..<latestList.size) {
            changeItem(item, index)
        }
    }

    fun changeItem(item: T, position: Int) {
        if (position in 0..<latestList.size) {
            val oldList: MutableList<T> = ArrayList()
            oldList.addAll(latestList)
            // Example: latestList [a, b, c] with position 1 becomes [a, item, c].
            oldList[position] = item
            submitList(oldList)
        }
    }

    fun removeItem(position: Int) {
        if (position in 0..<latestList.size) {
            val oldList: MutableList<T> = ArrayList()
            oldList.addAll(latestList)
            oldList.removeAt(position)
            submitList(oldList)
        }
    }

    fun removeItem(item: T?) {
        // indexOf gives -1 for an absent item, and removeItem(position) ignores out-of-range
        // positions, so nothing is submitted.
        removeItem(latestList.indexOf(item))
    }

    fun clearList() {
        // Goes through the overridden submitList, so latestList is reset to empty as well.
        submitList(null)
    }

    /**
     * The position is fixed when the listener is attached and is not read at click time. The
     * registered child listener is looked up at click time, so setting it later still takes
     * effect.
     */
    fun addClickChildView(viewBing: ViewBinding, item: T, child: View, position: Int) {
        child.setOnClickListener { v ->
            if (onClickChildViewListener != null) {
                onClickChildViewListener!!.onClickChildView(viewBing, item, child, position)
            }
        }
    }

    fun addClickChildView(
        viewBing: ViewBinding, item: T, childList: List<View>, position: Int
    ) {
        for (child in childList) {
            addClickChildView(
                viewBing, item, child, position
            )
        }
    }

    /**
     * Removes any click listener on the child, including one set by addClickChildView.
     */
    fun clearClickChildView(child: View) {
        child.setOnClickListener(null)
    }

    fun clearClickChildView(childList: List<View>) {
        for (child in childList) {
            clearClickChildView(child)
        }
    }
}
