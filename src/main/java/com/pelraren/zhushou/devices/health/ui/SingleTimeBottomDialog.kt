/*
 * Shows a bottom sheet with one wheel picker built from the option list of a HealthItemChildBean,
 * and hands the bean back through a listener when the user saves. setData converts dataValue into
 * HealthSelectItemBean items, builds the wheel labels with a localized label in place of the "-1"
 * entry, and sets the wheel's starting position. Scrolling the wheel rewrites each item's selected
 * flag. The save button writes the list back into the bean before calling the listener. setData
 * must run before the wheel is used, because the scroll handler reads minList and items, which
 * setData fills.
 */
package com.pelraren.zhushou.devices.health.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.databinding.DialogSingleTimeBinding
import com.pelraren.zhushou.devices.health.bean.HealthItemChildBean
import com.pelraren.zhushou.devices.health.bean.HealthSelectItemBean

class SingleTimeBottomDialog(private val mContext: Context) : BottomSheetDialog(mContext) {
    private val viewBinding: DialogSingleTimeBinding =
        DialogSingleTimeBinding.inflate(LayoutInflater.from(mContext))
    private var onItemSelectListener: OnItemSelectListener? = null
    private lateinit var minStr: String
    private val gson = Gson()
    private var itemData: HealthItemChildBean? = null
    private var limitlessIndex = -1//不限时选项的下标
    private val minList: MutableList<String> = mutableListOf()
    private var items: List<HealthSelectItemBean> = mutableListOf()

    init {
        setContentView(viewBinding.root)
        initView()
        // Makes the sheet container transparent so that only the inflated layout's own background
        // shows.
        window!!.findViewById<View>(R.id.design_bottom_sheet)
            .setBackgroundResource(android.R.color.transparent)
    }

    private fun initView() {
        viewBinding.run {
            btnSave.setOnClickListener {
                if (onItemSelectListener != null) {
                    // Replaces dataValue with the edited copy; if setData was never called,
                    // itemData is null and the listener receives null.
                    itemData?.dataValue = items
                    onItemSelectListener?.onItemSelect(itemData)
                }
                // The sheet closes whether or not a listener is set.
                hide()
            }

            wvMin.setWheelViewStyle()
            wvMin.setOnItemSelectedListener { i ->
                minStr = minList[i]
                // tvMin is hidden for the limitless entry and shown for every other entry.
                if (limitlessIndex == i) {
                    tvMin.visibility = GONE
                } else {
                    tvMin.visibility = VISIBLE
                }
                // Marks only the item at the wheel's index as "1" and all others as "0".
                items.forEachIndexed { index, item ->
                    item.selected = if (index == i) "1" else "0"
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(data: HealthItemChildBean) {
        itemData = data
        viewBinding.tvTitle.text = data.title
        minList.clear()
        limitlessIndex = -1
        var selectIndex = 0
        if (itemData?.dataValue != null) {
            // Round-trips dataValue through JSON to get a typed list; the result is a separate
            // list, so wheel edits reach the bean only when the user saves.
            items = gson.fromJson(
                gson.toJson(itemData?.dataValue), object : TypeToken<List<HealthSelectItemBean>>() {}.type
            )
            items.forEach {
                if (it.text == "-1") {
                    // Stores the position this entry will take in the wheel; for example, options
                    // "5", "10", "-1" give limitlessIndex 2.
                    limitlessIndex = minList.size
                    minList.add(mContext.getString(com.pelraren.zhushou.devices.R.string.limitless))
                } else {
                    it.text?.let { text -> minList.add(text) }
                }
                if (it.selected == "1") {
                    // If several items are flagged "1", the last one wins; if none is flagged,
                    // selectIndex stays 0 and the first entry is shown.
                    selectIndex = items.indexOf(it)
                }
            }
        }
        viewBinding.wvMin.setAdapter(ArrayWheelAdapter(minList))
        viewBinding.wvMin.setCurrentItem(selectIndex)//初始化时显示的数据
        if (limitlessIndex == selectIndex) {
            viewBinding.tvMin.visibility = GONE
        } else {
            viewBinding.tvMin.visibility = VISIBLE
        }
    }

    /**
     * 设置滚轮样式
     */
    private fun WheelView.setWheelViewStyle() {
        gravity = Gravity.CENTER
        isCyclic = true // 设置是否可循环滚动
        itemsVisibleCount = 2
        setAlphaGradient(true)  // 透明度
        dividerWidth = 0
        setTextColorCenter(ResourceUtil.getColor(com.pelraren.zhushou.devices.R.color.gray_9))
        setTextColorOut(ResourceUtil.getColor(com.pelraren.zhushou.devices.R.color.gray_6))
        setTextSize(40f)
        typeface = Typeface.DEFAULT_BOLD
        setLineSpacingMultiplier(2f)
        setDividerColor(0)

        // 禁止父布局拦截WheelView的滑动事件
        setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false lets the wheel still handle the touch itself.
            false
        }
    }

    fun setOnTimeSelectedListener(onTimeSelectedListener: OnItemSelectListener?) {
        onItemSelectListener = onTimeSelectedListener
    }
}
