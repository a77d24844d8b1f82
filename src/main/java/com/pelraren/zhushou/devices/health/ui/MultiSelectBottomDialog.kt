/*
 * Shows a bottom sheet that lists the options of one HealthItemChildBean and lets the user toggle
 * any number of them. setData copies the item's dataValue into typed beans, and the adapter shows
 * them. Each tap flips a bean's selected flag between "1" and "0". When Save is pressed with a
 * listener set, the adapter's list is written back into that same item before onItemSelect is
 * called. setData and the listener must be in place before Save for anything to be returned.
 */
package com.pelraren.zhushou.devices.health.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.databinding.DialogMultiSelectBinding
import com.pelraren.zhushou.devices.databinding.ItemMultiSelectBinding
import com.pelraren.zhushou.devices.health.bean.HealthItemChildBean
import com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean

class MultiSelectBottomDialog(private val mContext: Context) : BottomSheetDialog(mContext) {

    private val viewBinding = DialogMultiSelectBinding.inflate(LayoutInflater.from(mContext))
    private var adapter: SimpleBindingAdapter<HealthSelectItemBean, ItemMultiSelectBinding>? = null
    private var onItemSelectListener: OnItemSelectListener? = null
    private val gson = Gson()
    /**
     * The object passed to setData; Save assigns the adapter list to its dataValue, so the
     * caller's own instance is changed in place.
     */
    private var itemData: HealthItemChildBean? = null

    init {
        setContentView(viewBinding.root)
        initView()
        (window!!.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout).run {
            setBackgroundResource(android.R.color.transparent)
            BottomSheetBehavior.from(this).run {
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    }

    private fun initView() {
        adapter = SimpleBindingAdapter(
            mContext,
            com.pelraren.zhushou.devices.R.layout.item_multi_select,
            BR.itemData,
            object : SimpleBindingAdapter.ItemViewClick<HealthSelectItemBean, ItemMultiSelectBinding>() {
                override fun getClickView(binding: ItemMultiSelectBinding): View {
                    return binding.root
                }

                // Any value other than "1", null included, counts as unselected: "1" becomes "0",
                // and "0" or null becomes "1". Only the bean changes, so the whole list is
                // redrawn.
                override fun onViewClick(position: Int, itemData: HealthSelectItemBean) {
                    if ("1" == itemData.selected) {
                        itemData.selected = "0"
                    } else {
                        itemData.selected = "1"
                    }
                    adapter?.run {
                        notifyDataSetChanged()
                    }
                }
            }
        )
        viewBinding.rvRepeat.adapter = adapter
        viewBinding.rvRepeat.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        // With no listener, nothing is written back and the sheet just closes. With one, the item
        // first receives the adapter's current beans, toggles included.
        viewBinding.btnSave.setOnClickListener {
            if (onItemSelectListener != null) {
                itemData?.run {
                    dataValue = adapter?.mDataList
                }
                onItemSelectListener?.onItemSelect(itemData)
            }
            dismiss()
        }
    }

    fun setData(data: HealthItemChildBean) {
        itemData = data
        viewBinding.tvTitle.text = data.title
        if (null != data.dataValue) {
            // The JSON round trip turns whatever dataValue holds into fresh HealthSelectItemBean
            // objects, so toggles don't reach the item until Save assigns the list back. A null
            // dataValue leaves the adapter as it was.
            val dataList: List<HealthSelectItemBean> = gson.fromJson(
                gson.toJson(data.dataValue),
                object : TypeToken<List<HealthSelectItemBean>>() {}.type
            )
            adapter?.submitList(dataList)
        }
    }

    fun setOnItemSelectListener(onItemSelectListener: OnItemSelectListener?) {
        this.onItemSelectListener = onItemSelectListener
    }
}
