/*
 * Runs a callback on the main thread once a second until stopped. The first run comes one interval
 * after start, and start clears any earlier schedule first, so one chain of ticks is pending at a
 * time.
 */
package com.pelraren.zhushou.devices.tool.file

import android.os.Handler
import android.os.Looper

class CheckSpeedTask {
    private val handler = Handler(Looper.getMainLooper())
    private var action: (() -> Unit)? = null

    private val tick = object : Runnable {
        override fun run() {
            action?.invoke()
            handler.postDelayed(this, INTERVAL)
        }
    }

    fun start(action: () -> Unit) {
        stop()
        this.action = action
        handler.postDelayed(tick, INTERVAL)
    }

    fun stop() {
        handler.removeCallbacks(tick)
        action = null
    }

    companion object {
        private const val INTERVAL = 1000L
    }
}
