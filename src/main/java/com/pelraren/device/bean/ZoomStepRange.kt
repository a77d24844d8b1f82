/*
 * Carries optical and digital zoom step limits: minimums for zoom-in, maximums for zoom-out.
 */
package com.pelraren.device.bean

data class ZoomStepRange(
      val zoomInOpticalMinNum:Int,
      val zoomOutOpticalMaxNum:Int,
      val zoomInDigtalMinNum:Int,
      val zoomOutDigtalMaxNum:Int
    )
