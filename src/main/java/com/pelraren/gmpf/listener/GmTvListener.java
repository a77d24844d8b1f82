/*
 * Declares int codes and one callback, onTvEvent, which takes an int event and a String parameter
 * and returns a boolean. TV_HDMI_HOTPLUG_STATUS and TV_SIGNAL_LOST share the value 1, so those two
 * cannot be told apart by value alone.
 */
package com.pelraren.gmpf.listener;

public interface GmTvListener {

  //hdmi信号状态，0表示无信号，1表示有信号
  int TV_HDMI_SIGNAL_STATUS = 0;
  //hdmi热插拔状态，0表示拔出成功，1表示插入成功
  int TV_HDMI_HOTPLUG_STATUS = 1;
  //hdmi拔出
  int TV_SIGNAL_LOST = 1;
  //hdmi不支持信号
  int TV_SIGNAL_UNSUPPORT = 2;
  //hdmi信号稳定
  int TV_SIGNAL_STABLE = 3;

  //切换hdmi加速信号
  int TV_SWITCH_SIGNAL_STATUS = 4;

  int TV_PICMODE_CHANGE = 5;

  int TV_HDMI_EARC_STATUS = 11;

  boolean onTvEvent(int event, String param);
}
