/*
 * Integer ids for bindable property names, numbered 0 to 15 in ASCII name order with _all first.
 * Every field is a compile-time constant, so code that uses one compiles the number in rather than
 * reading the field at run time.
 */
package com.pelraren.login;

public class BR {
    /**
     * 0 is kept for _all, the only id that DataBinderMapperImpl's BR lookup turns back into a
     * string.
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
