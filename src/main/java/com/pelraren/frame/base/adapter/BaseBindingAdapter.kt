/*
 * Keeps items in mDataList, whose size is the item count, and forwards holder creation and binding
 * to onCreateViewItem and onBindViewItem.
 */
package com.pelraren.frame.base.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBindingAdapter<T, VH : RecyclerView.ViewHolder>(var mContext: Context) :
    RecyclerView.Adapter<VH>() {

    var mDataList: ArrayList<T> = arrayListOf()

    override fun getItemCount(): Int = mDataList.size

    /**
     * An out-of-range index, for example position 5 with 3 items, is caught and gives null after
     * printing the stack trace.
     */
    fun getItemData(position: Int): T? {
        return try {
            mDataList[position]
        } catch (e: Exception){
            e.printStackTrace()
            null
        }
    }

    /**
     * Replaces the whole list and redraws every row; a null list leaves the current data
     * untouched.
     */
    fun submitList(list : List<T>?){
        if (list != null) {
            mDataList.clear()
            mDataList.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return onCreateViewItem(parent, viewType)
    }

    abstract fun onCreateViewItem(parent: ViewGroup, viewType: Int): VH
    override fun onBindViewHolder(holder: VH, position: Int) {
        onBindViewItem(holder, position)
    }

    abstract fun onBindViewItem(holder: VH, position: Int)
}
