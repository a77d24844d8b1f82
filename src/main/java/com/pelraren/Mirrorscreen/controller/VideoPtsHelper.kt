/*
 * Gives presentation timestamps in microseconds, measured from the first onStart. A startTime of
 * -1 means not started, and in that state getPts returns 0. For example, 5 ms after onStart the
 * result is 5000. Resolution is milliseconds scaled by 1000.
 */
package com.pelraren.Mirrorscreen.controller

object VideoPtsHelper {

    /**
     * 开始计时
     */
    private var startTime: Long = -1

    fun onStart() {
        if (startTime != -1L) return
        startTime = System.currentTimeMillis() * 1000
    }

    fun onStop() {
        startTime = -1
    }

    fun getPts(): Long {
        if (startTime == -1L) return 0
        return System.currentTimeMillis() * 1000 - startTime
    }
}
