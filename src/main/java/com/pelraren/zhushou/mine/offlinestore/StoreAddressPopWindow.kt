/*
 * Shows a full-screen popup for picking a province and then a city, with two single-column lists
 * and two labels for the current choice. setData fills the labels and both adapters from one list
 * of OfflineStoreCityBean and two indexes, and setCityList swaps in another province's cities with
 * nothing selected. A tap on a row only moves that list's highlight and reports through the
 * companion listeners. Neither list reloads the other, so the city list changes only when a caller
 * calls setCityList or setData. The listeners are shared by every instance and cleared in dismiss,
 * so they must be set again before each showing.
 */
package com.pelraren.zhushou.mine.offlinestore

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelraren.api.compat.util.BarUtils
import com.pelraren.api.model.user.OfflineStoreCityBean
import com.pelraren.zhushou.mine.R

class StoreAddressPopWindow(context: Context) : PopupWindow(), View.OnClickListener {
    /**
     * Labels for the current province and city. Only setData writes them; taps in the lists leave
     * them unchanged.
     */
    var tvProvince: TextView? = null
    var tvCity: TextView? = null
    private val mProvinceAdapter: ProvinceAdapter
    private val mCityAdapter: CityAdapter

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.store_address_popview, null)
        view.findViewById<View>(R.id.view_mask_top).setOnClickListener(this)
        tvProvince = view.findViewById(R.id.tv_province)
        tvCity = view.findViewById(R.id.tv_city)

        mProvinceAdapter = ProvinceAdapter()
        val mProvinceRecyclerView: RecyclerView = view.findViewById(R.id.grid_view_province)
        mProvinceRecyclerView.layoutManager = GridLayoutManager(context, 1)
        mProvinceRecyclerView.adapter = mProvinceAdapter
        // With no animator, the notifyItemChanged calls on the old and new rows swap the highlight
        // at once instead of animating the change.
        mProvinceRecyclerView.itemAnimator = null
        mCityAdapter = CityAdapter()
        val mCityRecyclerView: RecyclerView = view.findViewById(R.id.grid_view_city)
        mCityRecyclerView.layoutManager = GridLayoutManager(context, 1)
        mCityRecyclerView.adapter = mCityAdapter
        mCityRecyclerView.itemAnimator = null
        contentView = view
        // Both dimensions fill the parent. On API 24 and above, showAsDropDown replaces the height
        // with the space below the anchor. Focusable together with outside-touchable lets an
        // outside touch or the back key close the popup.
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        isOutsideTouchable = true
        isFocusable = true
    }


    /**
     * Both indexes must be in range, because mList[mProvinceIndex] and its citys[mCityIndex] are
     * read directly. An out-of-range value throws before either adapter is updated. For example,
     * indexes 2 and 1 show the third bean's province and that bean's second city, and both rows
     * start highlighted.
     */
    fun setData(
        mList: ArrayList<OfflineStoreCityBean>,
        mProvinceIndex: Int,
        mCityIndex: Int
    ) {
        if (tvProvince != null) {
            tvProvince!!.text = mList!![mProvinceIndex].province
        }
        if (tvCity != null) {
            tvCity!!.text = mList!![mProvinceIndex].citys[mCityIndex]
        }
        mProvinceAdapter?.setProvinceList(mProvinceIndex, mList)
        mCityAdapter?.setCityList(
            mList!![mProvinceIndex].province,
            mProvinceIndex,
            mList!![mProvinceIndex].citys,
            mCityIndex
        )
    }

    /**
     * Replaces the cities with those of another province and clears the city highlight. The labels
     * and the province list are left as they are.
     */
    fun setCityList(
        province: String,
        provinceIndex: Int,
        mCity: List<String>
    ) {
        mCityAdapter?.setCityList(province, provinceIndex, mCity)
    }

    /**
     * The height is worked out first because PopupWindow shows with whatever height is set at the
     * moment of the call.
     */
    override fun showAsDropDown(anchor: View) {
        handlerHeight(anchor)
        super.showAsDropDown(anchor)
    }

    /**
     * Only the top mask view is registered with this listener, so a click that reaches here
     * dismisses the popup.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.view_mask_top -> {
                dismiss()
            }
        }
    }

    /**
     * <p>根据锚点位置设置弹窗高度<p/>
     */
    private fun handlerHeight(anchor: View) {
        // The height is the distance from the anchor's visible bottom to the screen bottom, plus
        // the status bar height. For example, a 2000 px screen, an anchor bottom at 300 and a 60
        // px status bar give 1760. Below API 24 the height stays MATCH_PARENT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val rect = Rect()
            anchor.getGlobalVisibleRect(rect)
            val screenHeight = anchor.resources.displayMetrics.heightPixels
            val statusBarHeight = BarUtils.getStatusBarHeight()
            height = (screenHeight - rect.bottom + statusBarHeight)
        }
    }

    /**
     * Clears the shared listeners so the companion no longer holds the callers after the popup
     * closes. A later showing reports nothing until the listeners are assigned again.
     */
    override fun dismiss() {
        super.dismiss()
        mCityListener = null
        mProvinceListener = null
    }

    companion object {
        interface OnProvinceSelectListener {
            fun onProvinceClick(
                bean: OfflineStoreCityBean,
                provinceIndex: Int
            )
        }

        interface OnCitySelectListener {
            fun onCityClick(
                province: String,
                provinceIndex: Int,
                city: String,
                cityIndex: Int
            )
        }

        /**
         * These are held in the companion, so one pair of listeners serves every instance, and
         * setting them for one popup replaces them for all.
         */
        var mProvinceListener: OnProvinceSelectListener? = null
        var mCityListener: OnCitySelectListener? = null

        /**
         * Single-choice province list. mSelectedPosition is the highlighted row, with NO_POSITION
         * meaning none, and mPrePosition keeps the previous row so both can be redrawn on a tap.
         */
        private class ProvinceAdapter : RecyclerView.Adapter<ProvinceHolder>() {
            private val mProvinceList = ArrayList<OfflineStoreCityBean>()
            var mSelectedPosition = RecyclerView.NO_POSITION
            var mPrePosition = RecyclerView.NO_POSITION

            fun setProvinceList(
                mProvinceIndex: Int = 0,
                mList: List<OfflineStoreCityBean>
            ) {
                mSelectedPosition = mProvinceIndex
                // Entries are copied into the adapter's own list, so later edits to the caller's
                // list do not show until this is called again. notifyDataSetChanged then rebinds
                // every row against the new selection.
                if (mProvinceList !== mList) {
                    mProvinceList?.clear()
                    mProvinceList?.addAll(mList)
                }
                notifyDataSetChanged()
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): ProvinceHolder {
                return ProvinceHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.store_address_item, parent, false)
                )
            }

            override fun onBindViewHolder(
                holder: ProvinceHolder,
                position: Int
            ) {
                holder.tvTitle.text = mProvinceList?.get(position)?.province
                // The highlight is recomputed on every bind because recycled holders may still
                // carry the state of another row.
                holder.itemView.isSelected = holder.layoutPosition == mSelectedPosition
                if (holder.layoutPosition == mSelectedPosition) {
                    holder.selectIcon.visibility = View.VISIBLE
                } else {
                    holder.selectIcon.visibility = View.GONE
                }
                // A tap rebinds the old and new rows to move the icon, then passes the bean at the
                // bound position to the listener. For example, tapping row 3 while row 0 is
                // selected redraws rows 0 and 3 and reports index 3.
                holder.itemView.setOnClickListener {
                    holder.itemView.isSelected = true
                    mPrePosition = mSelectedPosition
                    mSelectedPosition = holder.layoutPosition
                    notifyItemChanged(mPrePosition)
                    notifyItemChanged(mSelectedPosition)
                    if (mProvinceListener != null) {
                        mProvinceListener!!.onProvinceClick(
                            mProvinceList!![position],
                            position
                        )
                    }
                }
            }

            override fun getItemCount(): Int {
                return mProvinceList.size
            }
        }

        private class ProvinceHolder(itemView: View) : RecyclerView.ViewHolder(
            itemView
        ) {
            val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
            val selectIcon: ImageView = itemView.findViewById(R.id.select_icon)
        }

        private class CityHolder(itemView: View) : RecyclerView.ViewHolder(
            itemView
        ) {
            val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
            val selectIcon: ImageView = itemView.findViewById(R.id.select_icon)
        }

        /**
         * Holds the cities of one province together with that province's name and index, so a city
         * tap can report which province it belongs to.
         */
        private class CityAdapter : RecyclerView.Adapter<CityHolder>() {
            var mProvinceIndex = 0
            private val mCityList = ArrayList<String>()
            var mSelectedPosition = RecyclerView.NO_POSITION
            var mPrePosition = RecyclerView.NO_POSITION
            var mProvince = ""

            /**
             * This overload is the one setData uses, and it highlights mCityIndex from the start.
             */
            fun setCityList(
                province: String,
                provinceIndex: Int,
                cityList: List<String>,
                mCityIndex: Int
            ) {
                mProvince = province
                mProvinceIndex = provinceIndex
                mSelectedPosition = mCityIndex
                if (mCityList !== cityList) {
                    mCityList?.clear()
                    mCityList?.addAll(cityList)
                }
                notifyDataSetChanged()
            }

            /**
             * This overload clears the selection. NO_POSITION matches no layoutPosition, so every
             * row binds unselected.
             */
            fun setCityList(
                province: String,
                provinceIndex: Int,
                cityList: List<String>
            ) {
                mProvince = province
                mProvinceIndex = provinceIndex
                mSelectedPosition = RecyclerView.NO_POSITION
                if (mCityList !== cityList) {
                    mCityList?.clear()
                    mCityList?.addAll(cityList)
                }
                notifyDataSetChanged()
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): CityHolder {
                return CityHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.store_address_item, parent, false)
                )
            }

            override fun onBindViewHolder(
                holder: CityHolder,
                position: Int
            ) {
                holder.tvTitle.text = mCityList?.get(position)
                holder.itemView.isSelected = holder.layoutPosition == mSelectedPosition
                if (holder.layoutPosition == mSelectedPosition) {
                    holder.selectIcon.visibility = View.VISIBLE
                } else {
                    holder.selectIcon.visibility = View.GONE
                }
                // The cityIndex passed to the listener is the holder's layoutPosition stored in
                // mSelectedPosition. The city name is read at the bound position.
                holder.itemView.setOnClickListener {
                    holder.itemView.isSelected = true
                    mPrePosition = mSelectedPosition
                    mSelectedPosition = holder.layoutPosition
                    notifyItemChanged(mPrePosition)
                    notifyItemChanged(mSelectedPosition)
                    if (mCityListener != null) {
                        mCityListener!!.onCityClick(
                            mProvince,
                            mProvinceIndex,
                            mCityList!![position],
                            mSelectedPosition
                        )
                    }
                }
            }

            override fun getItemCount(): Int {
                // Counts the copied cities. The count is zero before the first setCityList call,
                // so the list stays empty until data is set.
                return mCityList?.size ?: 0
            }

        }

    }
}
