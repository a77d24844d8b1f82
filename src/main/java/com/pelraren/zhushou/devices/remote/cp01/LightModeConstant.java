/*
 * Holds six string keys for lighting modes, implicitly public static final as interface fields.
 */
package com.pelraren.zhushou.devices.remote.cp01;

/**
 * @ProjectName ZhuShou
 * @Description 智能吸顶灯模式常量
 */
public interface LightModeConstant {
  String MODE_CUSTOM = "ceilingLampModeLightCustom";
  String MODE_MOVING = "ceilingLampModeViewing";
  String MODE_BIOLOGIC = "ceilingLampModeBiological";
  String MODE_SUNSHINE = "ceilingLampModeSunshine";
  String MODE_READ = "ceilingLampModeRead";
  String MODE_RELAX = "ceilingLampModeRelease";
}
