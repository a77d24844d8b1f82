/*
 * Gives each bindable property name a fixed int id, 0 to 15 in sorted name order, so binding code
 * can refer to properties by number.
 */
package com.pelraren.zhushou.community;

public class BR {
  /**
   * Id 0 is the only id that DataBinderMapperImpl maps back to a name.
   */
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
