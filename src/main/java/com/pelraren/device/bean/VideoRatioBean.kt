package com.pelraren.device.bean

/**
 * <pre>
 *     desc   : 屏幕比例
 * </pre>
 */
data class VideoRatioBean (
      val name:String,
      val value:Int,
      val weight:Int)
