/*
 * Gives millisecond timestamps counted from the first read of pts.
 */
package com.pelraren.Mirrorscreen.record

class PtsHelper {
    private val baseTime by lazy {
        System.currentTimeMillis()
    }
    val pts get() = System.currentTimeMillis() - baseTime
}
