/*
 * Counts progress up on the main looper in equal steps, one each second, passing each new value to
 * a callback until it reaches targetProgress. Example: a duration of 10 and a target of 90 give a
 * step of 9, so the values 9, 18 and so on up to 90 are reported.
 */
package com.pelraren.zhushou.devices.wallelf

import android.os.Handler
import android.os.Looper

class LoadingTimer(duration: Int, targetProgress: Float) {
    private var progress = 0f
    private var endProgress: Float? = targetProgress
    private var step: Float
    private lateinit var timerHandler: Handler
    private lateinit var timerRunnable: Runnable

    init {
        // This divides a Float by an Int, so a duration of 0 gives an infinite step, and the first
        // tick reports Infinity.
        step = targetProgress / (duration)//一秒运行多少个单位
    }

    fun startTimer(onProgress: (progress: Float) -> Unit) {
        timerHandler = Handler(Looper.getMainLooper())
        timerRunnable = object : Runnable {
            override fun run() {
                // The value is reported even when it overshoots the target. Stopping happens on
                // the tick after the target is reached.
                if (progress < endProgress!!) {
                    progress += step
                    onProgress(progress)
                    timerHandler.postDelayed(this, 1000)
                } else {
                    stopTimer()
                }
            }
        }
        // The first update arrives after one second, not immediately.
        timerHandler.postDelayed(timerRunnable, 1000)
    }

    /**
     * The posted runnable keeps running, so counting simply restarts from 0.
     */
    fun resetProgress() {
        progress = 0f
    }

    /**
     * Called before startTimer, this only resets progress, because the handler is not yet
     * initialized. It cancels only the runnable from the latest startTimer call.
     */
    fun stopTimer() {
        progress = 0f
        if (this::timerHandler.isInitialized) {
            if (timerHandler.hasCallbacks(timerRunnable)) {
                timerHandler.removeCallbacks(timerRunnable)
            }
        }

    }
}
