/*
 * Static int ids, one per name, numbered 0 to 15 without gaps in the character order of the names,
 * with _all first. The class holds nothing else, so each name maps to exactly one distinct id.
 */
package com.pelraren.zhushou.devices;

/**
 * 数据绑定变量ID类
 */
public class BR {
  public static final int _all = 0;

  public static final int accessoryItem = 1;

  public static final int accessorySceneBanner = 2;

  public static final int device_item = 3;

  public static final int isLightOn = 4;

  public static final int isWorkMode = 5;

  public static final int itemData = 6;

  public static final int itemDataNew = 7;

  public static final int mMirrorState = 8;

  public static final int mSupportPauseView = 9;

  public static final int mode = 10;

  public static final int remainTimes = 11;

  public static final int subTitle1 = 12;

  public static final int subTitle2 = 13;

  public static final int title1 = 14;

  public static final int title2 = 15;
}
