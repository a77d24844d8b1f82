/*
 * Bottom sheet for picking a time of day on hour and minute wheels and writing it into the given
 * item as today's epoch milliseconds. The minute entries come from the item's step. The current
 * choice lives in hourStr and minStr, filled by wheel selections or setTime. Save converts the
 * choice through updateTime, then passes the same item to the registered listener.
 */
package com.pelraren.zhushou.devices.health.ui

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelraren.frame.base.utils.ResourceUtil
import com.pelraren.zhushou.devices.databinding.DialogHealthWakeTimeBinding
import com.pelraren.zhushou.devices.health.bean.HealthItemChildBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HealthWakeTimeBottomDialog(mContext: Context,private val itemData: HealthItemChildBean?) :
    BottomSheetDialog(mContext) {
    private val viewBinding: DialogHealthWakeTimeBinding =
        DialogHealthWakeTimeBinding.inflate(LayoutInflater.from(mContext))


    private val hourList: List<String> = listOf("00","01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23")
    /**
     * Filled once in initView; setTime finds minutes here by their two-digit text.
     */
    private val minList : MutableList<String> = ArrayList()

    /**
     * Null until a wheel is scrolled or setTime runs.
     */
    private var hourStr:String?= null
    private var minStr:String?= null

    private var onItemSelectListener:OnItemSelectListener ? = null

    init {
        setContentView(viewBinding!!.root)
        initView()
        // 让底部弹窗容器背景透明
        val parent = window!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        parent.setBackgroundResource(android.R.color.transparent)
    }

    private fun initView() {
        viewBinding!!.apply {
            // The time is written only when a listener is set; the sheet is hidden, not dismissed,
            // in both cases.
            btnSave.setOnClickListener {
                if(onItemSelectListener != null){
                    updateTime()
                    onItemSelectListener?.onItemSelect(itemData)
                }
                this@HealthWakeTimeBottomDialog.hide()
            }

            tvTitle.text = itemData?.title

            setWheelViewStyle(wvHour)
            wvHour.setAdapter(ArrayWheelAdapter<String>(hourList))
            wvHour.setOnItemSelectedListener(OnItemSelectedListener { hourStr = hourList[it] })

            setWheelViewStyle(wvMin)
            // A missing or empty step gives 5-minute entries.
            val step = if(TextUtils.isEmpty(itemData?.step)){5}else{itemData?.step?.toInt()?:0}
            var i = 0
            // Entries start at 0 and go on while i is at most 60 - step: step 5 gives 00 to 55 (12
            // entries), step 7 gives 00 to 49.
            while (i <= 60 - step){
                // Padding matches the two-digit "mm" text that setTime looks up.
                if(i < 10){
                    minList.add("0$i")
                }else{
                    minList.add(i.toString())
                }
                i+=step
            }
            wvMin.setAdapter(ArrayWheelAdapter<String>(minList))
            wvMin.setOnItemSelectedListener(OnItemSelectedListener { minStr = minList[it] })
        }
    }

    /**
     * Without a picked or set hour, the hour wheel's current item is used; a missing minute counts as 0.
     */
    private fun updateTime() {
        // Example: 07 and 30 give 7*60+30 = 450 minutes, which is 27,000,000 ms.
        val minuteOfDay = ((hourStr ?: hourList[viewBinding.wvHour.currentItem]).toInt()*60) + (minStr?.toInt()?:0)
        val timeOfDayMillis = minuteOfDay * 60 * 1000L
        val calendar = Calendar.getInstance()
        // MILLISECOND is cleared too, so the result is exactly midnight plus the picked time.
        calendar[Calendar.MILLISECOND] = 0
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        // Midnight of the current day in the default time zone, so the saved value always carries
        // today's date.
        val midnightMillis = calendar.timeInMillis
        itemData?.dataValue = (midnightMillis + timeOfDayMillis).toString()
    }

    /**
     * minStr keeps the formatted minute even when minList lacks it, e.g. 07 with step 5, so saving
     * without moving the minute wheel still uses 07.
     */
    fun setTime(time:Long){
        val hourFormat = SimpleDateFormat("HH")
        val minFormat = SimpleDateFormat("mm")

        val date = Date(time)
        hourStr = hourFormat.format(date)
        minStr = minFormat.format(date)
        viewBinding.wvHour.setCurrentItem(hourList.indexOf(hourStr))
        viewBinding.wvMin.setCurrentItem(minList.indexOf(minStr))
    }

    private fun setWheelViewStyle(wheelView:WheelView){
        wheelView.setGravity(Gravity.CENTER)
        wheelView.setCyclic(true)
        wheelView.setItemsVisibleCount(2)
        wheelView.setAlphaGradient(true)
        wheelView.setDividerWidth(0)//去除分割线

        wheelView.setTextColorCenter(ResourceUtil.getColor(com.pelraren.zhushou.devices.R.color.gray_9))
        wheelView.setTextColorOut(ResourceUtil.getColor(com.pelraren.zhushou.devices.R.color.gray_6))
        wheelView.setTextSize(40f)
        wheelView.setTypeface(Typeface.DEFAULT_BOLD)
        wheelView.setLineSpacingMultiplier(2f)
        wheelView.setDividerColor(Color.TRANSPARENT)
        // Stopping the parent from intercepting lets vertical drags turn the wheel rather than the
        // sheet; returning false leaves the event to the wheel.
        wheelView.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    /**
     * Only the save button calls this listener, passing the item after its dataValue is updated.
     */
    fun setOnTimeSelectedListener(onItemSelectListener: OnItemSelectListener ?){
        this.onItemSelectListener = onItemSelectListener
    }
}
