/*
 * Runs an action on the main thread after a delay, and restarts the wait each time debounce is
 * called, so only the latest action runs. actionRun can post the same pending runnable on a second
 * handler; whichever fires first runs the action and clears both queues.
 */
package com.pelraren.zhushou.devices.main

import android.os.Handler
import android.os.Looper

//延迟类
class Debouncer {
    private var runnable: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())
    private var mAction: (() -> Unit)? = null
    private val actionRunHandler = Handler(Looper.getMainLooper())

    fun debounce(delay: Long, action: () -> Unit): Debouncer {
        mAction = action
        runnable?.let { handler.removeCallbacks(it) }
        runnable = Runnable {
            mAction?.invoke()
            runnable = null
            mAction = null
            handler.removeCallbacksAndMessages(null)
            actionRunHandler.removeCallbacksAndMessages(null)
        }
        handler.postDelayed(runnable!!, delay)
        return this
    }

    fun cancelTimer() {
        runnable?.let { handler.removeCallbacks(it) }
    }

    //默认10秒后执行，这里单独用一个handler投递
    fun actionRun(delay: Long = 10 * 1000L) {
        // Needs a pending debounce call first; otherwise runnable is null and !! throws.
        actionRunHandler.postDelayed(runnable!!, delay)
    }

}
