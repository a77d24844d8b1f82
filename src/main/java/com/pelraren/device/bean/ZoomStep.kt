/*
 * Pairs an optical and a digital zoom step value as immutable Ints.
 */
package com.pelraren.device.bean

data class ZoomStep(
    val zoomOpticalstep: Int,
    val zoomDigtalstep: Int
)
