/*
 * Shows a bottom sheet list of options where exactly one is picked, and a tap commits at once,
 * with no save step. setData turns the item's dataValue into typed beans for the adapter. A tap
 * moves the single "1" flag and writes the adapter's list into the held item. It then calls the
 * listener and closes the sheet.
 */
package com.pelraren.zhushou.devices.health.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelraren.frame.base.adapter.SimpleBindingAdapter
import com.pelraren.zhushou.devices.BR
import com.pelraren.zhushou.devices.databinding.DialogSingleSelectBinding
import com.pelraren.zhushou.devices.databinding.ItemSingleSelectBinding
import com.pelraren.zhushou.devices.health.bean.HealthItemChildBean
import com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean

class SingleSelectBottomDialog(private val mContext: Context) : BottomSheetDialog(mContext) {

    private val viewBinding = DialogSingleSelectBinding.inflate(LayoutInflater.from(mContext))
    private var adapter: SimpleBindingAdapter<HealthSelectItemBean, ItemSingleSelectBinding>? = null
    private var onItemSelectListener: OnItemSelectListener? = null
    private val gson = Gson()
    private var itemData: HealthItemChildBean? = null

    init {
        setContentView(viewBinding.root)
        initView()
        // The Material sheet container exists only after setContentView; its background is made
        // transparent.
        window!!.findViewById<View>(R.id.design_bottom_sheet)
            .setBackgroundResource(android.R.color.transparent)
    }

    private fun initView() {
        adapter = SimpleBindingAdapter(
            mContext,
            com.pelraren.zhushou.devices.R.layout.item_single_select,
            BR.itemData,
            object : SimpleBindingAdapter.ItemViewClick<HealthSelectItemBean, ItemSingleSelectBinding>() {
                override fun getClickView(binding: ItemSingleSelectBinding): View {
                    return binding.root
                }

                override fun onViewClick(position: Int, itemData: HealthSelectItemBean) {
                    // Only a tap on a row that is not already "1" resets the flags and copies the
                    // list into the held item. For example, tapping index 0 of "0", "1" gives "1",
                    // "0".
                    if ("1" != itemData.selected) {
                        adapter?.run {
                            (0 until itemCount).forEachIndexed { index, _ ->
                                getItemData(index)?.run {
                                    selected = if (index == position) "1" else "0"
                                }
                            }

                            this@SingleSelectBottomDialog.itemData?.run {
                                dataValue = mDataList
                            }

                            notifyDataSetChanged()
                        }
                    }

                    // This runs for any tap, including one on the row already selected, so picking
                    // the current option still returns the item and closes the sheet. With no
                    // listener set, the sheet stays open and shows the new choice.
                    if (onItemSelectListener != null) {
                        onItemSelectListener?.onItemSelect(this@SingleSelectBottomDialog.itemData)
                        dismiss()
                    }
                }

            }
        )
        viewBinding.rvScenes.adapter = adapter
        viewBinding.rvScenes.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
    }

    fun setData(data: HealthItemChildBean) {
        itemData = data
        viewBinding.tvTitle.text = data.title
        if (null != data.dataValue) {
            // New beans come from a JSON round trip of dataValue, and the held item sees them only
            // after a tap copies mDataList back. A null dataValue leaves the list as it was.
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
