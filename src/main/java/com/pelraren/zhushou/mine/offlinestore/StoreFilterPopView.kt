/*
 * Shows a full-screen filter popup with a horizontal row of store types and reset and confirm
 * buttons. The types come from the fixed companion list mTypeList, and the adapter is filled with
 * them once, at construction. Tapping a type moves the highlight and reports that type's code
 * through the shared mListener straight away. Reset and confirm only notify the listener and then
 * close, while a tap on the mask closes without notice. mListener lives in the companion, is
 * shared by every instance and is cleared in dismiss, so it must be set again before each showing.
 */
package com.pelraren.zhushou.mine.offlinestore

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.api.compat.util.BarUtils
import com.pelraren.api.model.user.StoreFilterTypeBean
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.mine.R

class StoreFilterPopView(context: Context) : PopupWindow(), View.OnClickListener {
    private val mStoreTypeAdapter: StoreTypeAdapter

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.mine_store_filter_popview, null)

        view.findViewById<View>(R.id.view_mask).setOnClickListener(this)
        view.findViewById<View>(R.id.tv_reset).setOnClickListener(this)
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener(this)

        val mRecyclerView: RecyclerView = view.findViewById(R.id.filter_list)
        contentView = view
        mStoreTypeAdapter = StoreTypeAdapter()
        mStoreTypeAdapter?.let {
            mRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            mRecyclerView.adapter = it
            // With no animator, the highlight swap after a tap redraws at once.
            mRecyclerView.itemAnimator = null
        }
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true

        // This runs after the adapter is attached, so the types are in place for the first
        // showing.
        setInitData()
    }

    private fun setInitData() {
        mStoreTypeAdapter?.setStoreTypeList(mTypeList)
    }


    /**
     * The height must be set before the base call, because the popup shows with its current
     * height.
     */
    override fun showAsDropDown(anchor: View) {
        handlerHeight(anchor)
        super.showAsDropDown(anchor)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.view_mask -> {
                dismiss()
            }
            // onReset is only reported; the highlighted type in the adapter stays as it is.
            R.id.tv_reset -> {
                mListener?.onReset()
                dismiss()
            }
            R.id.tv_confirm -> {
                mListener?.onConfirm()
                dismiss()
            }
        }
    }

    /**
     * <p>根据锚点位置设置弹窗高度<p/>
     */
    private fun handlerHeight(anchor: View) {
        // On API 24 and above, the height becomes the space below the anchor plus the status bar
        // height. For example, 2000 − 400 + 60 gives 1660 px. Below API 24 it stays MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            val screenHeight = anchor.resources.displayMetrics.heightPixels
            val statusBarHeight = BarUtils.getStatusBarHeight()
            height = (screenHeight - rect.bottom + statusBarHeight)
        }
    }

    /**
     * Dropping the shared listener stops the companion from holding the caller after the popup
     * closes.
     */
    override fun dismiss() {
        super.dismiss()
        mListener = null
    }

    companion object {
        interface OnStoreTypeChangeListener {
            fun onChange(type: Int)
            fun onReset()
            fun onConfirm()
        }

        var mListener: OnStoreTypeChangeListener? = null
        /**
         * Each entry pairs a label with the type code that onChange receives. The adapter copies
         * this list at construction.
         */
        val mTypeList = arrayListOf<StoreFilterTypeBean>().apply {
            add(StoreFilterTypeBean("直营店", 5))
            add(StoreFilterTypeBean("体验店", 7))
            add(StoreFilterTypeBean("专卖店", 8))
        }

        private class StoreTypeAdapter :
            RecyclerView.Adapter<StoreTypeHolder>() {
            private val mStoreTypeList = arrayListOf<StoreFilterTypeBean>()
            fun setStoreTypeList(mList: List<StoreFilterTypeBean>) {
                if (mStoreTypeList !== mList) {
                    mStoreTypeList?.clear()
                    mStoreTypeList?.addAll(mList)
                }
                notifyDataSetChanged()
            }

            /**
             * Selection starts at NO_POSITION, so no type is highlighted until one is tapped. It
             * then lasts for the life of the instance, across showings.
             */
            var mSelectedPosition = RecyclerView.NO_POSITION
            var mPrePosition = RecyclerView.NO_POSITION

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): StoreTypeHolder {
                return StoreTypeHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.store_type_item, parent, false)
                )
            }

            override fun onBindViewHolder(
                holder: StoreTypeHolder,
                position: Int
            ) {
                holder.tvTitle.text = mStoreTypeList[position].filterName
                // Background and text colour are set on every bind because recycled holders may
                // carry the look of another row.
                holder.itemView.isSelected = holder.layoutPosition == mSelectedPosition
                if (holder.layoutPosition == mSelectedPosition) {
                    holder.tvTitle.background =
                        holder.tvTitle.context.getDrawable(R.drawable.bg_screen_round_gray)
                    holder.tvTitle.setTextColor(ResourceUtil.getColor(R.color.blue_276EF1))
                } else {
                    holder.tvTitle.background =
                        holder.tvTitle.context.getDrawable(R.drawable.bg_screen_round_white)
                    holder.tvTitle.setTextColor(ResourceUtil.getColor(R.color.black))
                }
                holder.itemView.setOnClickListener {
                    holder.itemView.isSelected = true
                    mPrePosition = mSelectedPosition
                    mSelectedPosition = holder.layoutPosition
                    notifyItemChanged(mPrePosition)
                    notifyItemChanged(mSelectedPosition)
                    // The label check holds while the adapter shows mTypeList in the same order.
                    // The code reported is the one at the bound position, so tapping row 1 reports
                    // mTypeList[1].type.
                    if (holder.tvTitle.text == mTypeList[position].filterName) {
                        mListener?.onChange(mTypeList[position].type)
                    }
                }
            }

            override fun getItemCount(): Int {
                return mStoreTypeList!!.size
            }
        }

        private class StoreTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        }
    }


}
