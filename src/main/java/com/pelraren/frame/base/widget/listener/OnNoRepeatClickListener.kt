/*
 * Base click listener that drops clicks arriving within interval milliseconds of the last accepted
 * click and passes the rest to onNoRepeatClick. Each instance keeps its own timestamp by default.
 * Passing true to the two-argument constructor makes the instance use a companion timestamp shared
 * by all instances in that mode.
 */
package com.pelraren.frame.base.widget.listener

import android.view.View

import com.pelraren.api.compat.util.LogUtils

import kotlin.math.abs

abstract class OnNoRepeatClickListener(private val interval: Long = MIN_CLICK_DELAY_TIME_DEFAULT.toLong()) : View.OnClickListener {
    constructor(globalScape: Boolean, interval: Long) : this(interval) {
        this.globalInterval = globalScape
    }

    companion object {
        const val MIN_CLICK_DELAY_TIME_DEFAULT = 500

        private const val TAG: String = "OnNoRepeatClickListener"

        private var globalLastClickTime: Long = 0

        private fun updateGlobalLastClickTime(clickTime: Long) {
            globalLastClickTime = clickTime
        }
    }

    private var globalInterval = false

    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val lastClickTime = if (globalInterval) {
            globalLastClickTime
        } else {
            lastClickTime
        }
        val currentTime: Long = System.currentTimeMillis()
        // With interval 500, last 1000 and now 1400, the gap is 400, so the click is ignored and
        // the timestamp is not refreshed.
        if (abs(currentTime - lastClickTime) > interval) {
            if (globalInterval) {
                updateGlobalLastClickTime(currentTime)
            } else {
                this.lastClickTime = currentTime
            }
            onNoRepeatClick(v)
        } else {
            LogUtils.d(TAG, "You are click too fast!")
        }
    }

    abstract fun onNoRepeatClick(v: View)
}
