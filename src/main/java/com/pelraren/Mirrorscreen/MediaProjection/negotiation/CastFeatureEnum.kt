/*
 * Defines the feature keys and their descriptions that the client config can list to tell the
 * server what this device supports.
 */
package com.pelraren.Mirrorscreen.MediaProjection.negotiation

enum class CastFeatureEnum(
  val key: String,
  val desc: String
) {

  /**
   * 实时FPS和分辨率切换
   */
  REAL_TIME_FPS_AND_RESOLUTION("REAL_TIME_FPS_AND_RESOLUTION", "实时FPS和分辨率切换功能"),

  /**
   * 音频传输
   */
  AUDIO("AUDIO", "音频传输功能"),

  /**
   * 动态协商
   */
  NEGOTIATE("NEGOTIATE", "动态协商功能"),

  /**
   * 静态分辨率帧率设置
   */
  STATIC_FPS_AND_RESOLUTION("STATIC_FPS_AND_RESOLUTION", "静态分辨率帧率设置功能");
}
