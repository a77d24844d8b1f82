/*
 * Holds int ids for the bindable properties named in layouts. Each id is distinct, and they run
 * from 0 to 15.
 */
package com.pelraren.matisse;

/**
 * This class contains static int constants used to identify bindable properties
 * in your layout files.
 */
public class BR {
    /**
     * The id 0, _all, stands for every property at once, so one change notice refreshes all
     * bindings.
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
