/*
 * Pairs the maximum zoom-in and zoom-out step counts as immutable Ints.
 */
package com.pelraren.device.bean

data class ZoomMaxStep(
    val zoomInMaxStep: Int,
    val zoomOutMaxStep: Int
)
