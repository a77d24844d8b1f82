/*
 * Runs a RecyclerView ListAdapter for rows that share a single binding type VB, which the subclass
 * inflates itself in createBindView. onBindItemView fills a holder's binding, and unBindItemView
 * releases it after onViewRecycled clears the root handlers. Root click and long-click handlers
 * are attached at bind time whenever the matching listener is set, with no per-item size or
 * clickable flag. Every edit goes through submitList, which records latestList, so each helper
 * copies the newest submission and not currentList.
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

abstract class BaseRawListAdapter<T, VB : ViewBinding> protected constructor(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, BaseViewHolder<VB>>(diffCallback) {
    /**
     * Created from the first parent's context and reused for every holder after it.
     */
    private var layoutInflater: LayoutInflater? = null
    // The list last submitted; currentList turns to it only once its background diff is done.
    private var latestList: List<T> = emptyList()

    private var onLongClickItemViewListener: OnLongClickItemViewListener<T, VB>? = null
    fun setOnLongClickItemViewListener(
        onLongClickItemViewListener: OnLongClickItemViewListener<T, VB>?,
    ) {
        this.onLongClickItemViewListener = onLongClickItemViewListener
    }

    /**
     * Read at bind time: a listener set after a row is bound reaches that row only when it is
     * bound again.
     */
    private var onClickItemViewListener: OnClickItemViewListener<T, VB>? = null
    fun setOnClickItemViewListener(onClickItemViewListener: OnClickItemViewListener<T, VB>?) {
        this.onClickItemViewListener = onClickItemViewListener
    }


    private var onClickChildViewListener: OnClickChildViewListener<T, VB>? = null


    fun setOnClickChildViewListener(onClickChildViewListener: OnClickChildViewListener<T, VB>?) {
        this.onClickChildViewListener = onClickChildViewListener
    }

    fun getOnClickChildViewListener(): OnClickChildViewListener<T, VB>? = onClickChildViewListener

    /**
     * The position is fixed when this is called and passed on unchanged; whether a listener is set
     * is checked only at click time.
     */
    fun addClickChildView(viewBing: VB, item: T, child: View, position: Int) {

        child.setOnClickListener {
            if (onClickChildViewListener != null) {
                onClickChildViewListener!!.onClickChildView(viewBing, item, child, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<VB> {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        // The subclass gets the cached inflater together with the parent and returns the binding
        // that the holder keeps.
        return BaseViewHolder(createBindView(layoutInflater!!, parent))
    }

    abstract fun createBindView(inflater: LayoutInflater, parent: ViewGroup): VB
    override fun onBindViewHolder(
        holder: BaseViewHolder<VB>,
        position: Int,
    ) {
        val item = getItem(position)
        if (item != null) {
            val viewBinding = holder.binding
            onBindItemView(viewBinding, item, position)
            if (onClickItemViewListener != null) {
                viewBinding.root.setOnClickListener {
                    // The position is read at click time because rows can shift after binding;
                    // NO_POSITION means the holder is leaving or its data is pending, so the click
                    // is dropped.
                    val current = holder.adapterPosition
                    if (current == RecyclerView.NO_POSITION) return@setOnClickListener
                    // The subclass hook runs first, then the listener, which is checked again in
                    // case it was cleared after binding.
                    onClickItemView(viewBinding, item, current)
                    if (onClickItemViewListener != null) {
                        onClickItemViewListener!!.onClickItemView(
                            viewBinding,
                            item,
                            current,
                        )
                    }
                }
            }

            if (onLongClickItemViewListener != null) {
                viewBinding.root.setOnLongClickListener {
                    val current = holder.adapterPosition
                    if (current == RecyclerView.NO_POSITION) return@setOnLongClickListener false
                    onLongClickItemView(viewBinding, item, current)
                    // Consumed only if the listener returns true; the subclass hook does not
                    // affect the result.
                    onLongClickItemViewListener != null && onLongClickItemViewListener!!.onLongClickItemView(
                        viewBinding,
                        item,
                        current,
                    )
                }
            }
        }
    }

    abstract fun onBindItemView(viewBing: VB, item: T, position: Int)
    open fun onClickItemView(viewBing: VB, item: T, position: Int) {}
    open fun onLongClickItemView(viewBing: VB, item: T, position: Int) {}

    override fun onFailedToRecycleView(holder: BaseViewHolder<VB>): Boolean {
        // Performs the normal cleanup and returns false, so the view is discarded rather than
        // reused.
        onViewRecycled(holder)
        return false
    }

    override fun onViewRecycled(holder: BaseViewHolder<VB>) {
        super.onViewRecycled(holder)
        val viewBing = holder.binding
        // Root handlers are cleared before unBindItemView; child handlers from addClickChildView
        // remain until the subclass clears them.
        holder.binding.root.setOnClickListener(null)
        holder.binding.root.setOnLongClickListener(null)
        unBindItemView(viewBing)
    }

    abstract fun unBindItemView(viewBing: VB)

    // List<T?> takes the lists that Java getters give, as ListAdapter's own submitList does.
    override fun submitList(list: List<T?>?) {
        @Suppress("UNCHECKED_CAST")
        latestList = (list ?: emptyList()) as List<T>
        // latestList is set before the diff, so back-to-back edits build on each other.
        super.submitList(list)
    }

    /**
     * currentList is read-only and lags behind a diff still running, so every edit copies the list
     * last submitted and submits the copy for ListAdapter to diff. A null list is ignored.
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

    fun changeItem(
        item: T,
        position: Int,
    ) {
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

    fun removeItem(item: T) {
        // An item that is absent gives -1, which removeItem(position) rejects.
        val position = latestList.indexOf(item)
        removeItem(position)
    }

    /**
     * indexOf matches with equals, while SameModelDiffCallback matches by reference. With [a, b]
     * and a copy b2 equal to b, index 1 becomes b2; since b2 is not b, DiffUtil reports b removed
     * and b2 inserted rather than changed.
     */
    fun changeItem(item: T) {
        val index = latestList.indexOf(item)
        if (index >= 0 && index < latestList.size) {
            changeItem(item, index)
        }
    }

    fun clearList() {
        // A null submission empties latestList and makes ListAdapter clear every row.
        submitList(null)
    }


    /**
     * Matches items by reference and compares their contents with equals.
     */
    open class SameModelDiffCallback<T : Any> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(
            oldItem: T,
            newItem: T,
        ): Boolean {
            return oldItem === newItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: T,
            newItem: T,
        ): Boolean {
            return oldItem == newItem
        }
    }

    interface OnClickItemViewListener<T, VB : ViewBinding> {
        fun onClickItemView(viewBing: VB, item: T, position: Int)
    }

    interface OnLongClickItemViewListener<T, VB : ViewBinding> {
        /**
         * Returns whether the long click was consumed.
         */
        fun onLongClickItemView(viewBing: VB, item: T, position: Int): Boolean
    }

    interface OnClickChildViewListener<T,VB:ViewBinding> {
        fun onClickChildView(
            viewBing: VB, item: T, child: View, position: Int
        )
    }
}
