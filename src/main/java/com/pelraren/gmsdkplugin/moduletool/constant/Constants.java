/*
 * Holds app-wide constants: final preference keys, corner sizes, a ripple flag and a two-second
 * duration. It also holds mutable static text fields that initHardCode fills from string
 * resources. Readers of those text fields must run after initHardCode has been called with a
 * Context. Before that they are still empty and TITLES has no entries.
 */
package com.pelraren.gmsdkplugin.moduletool.constant;

import android.content.Context;

import com.pelraren.gmsdkplugin.R;

public class Constants {

    public static final String CONNECTED_DEVICE_IP = "connected_device_ip";
    public static final String SETTING_TV_CONTROL_BY_PHONE_SOUND = "setting_tv_control_by_phone_sound";
    public static final String ACTIVITY_TYPE = "type";

    public static final String ACTIVITY_TYPE_TRANSMISSION_FILE_ACTIVITY = "transmissionFileActivity";
    public static final int PIC_CORNER_SIZE = 4;
    public static final int PIC_CORNER_SIZE_SIX = 24;
    public static final int PIC_CORNER_SIZE_USER_HEAD = 20;
    public static final int PIC_CORNER_SIZE_EIGHT = 8;
    public static final int VIDEO_CORNER_SIZE = 4;
    public static final boolean OPEN_RIPPLE_EFFECT = true;
    /**
     * 2 * 1000 = 2000, which is two seconds when read as milliseconds.
     */
    public final static long TWO_SECOND = 2 * 1000;

    /**
     * TITLES is not final, and initHardCode swaps it for a four-entry array. Code that indexes it
     * relies on the order tu_pian, shi_pin, yin_yue, wen_dang.
     */
    public static String[] TITLES = new String[]{};

    public static String NO_CONTENT = "";
    public static String NO_NET = "";
    public static String NET_ERROR = "";
    public static String PLEASE_CONNECT_DEVICE_FIRST = "";
    public static String OPEN_MIRROR = "";
    public static String CLOSE_MIRROR = "";
    public static String DIALOG_CONTENT_LOADING = "";
    public static String DIALOG_CONTENT_LOAD_FAIL = "";
    public static String LOCAL_SOURCE = "";
    /**
     * initHardCode does not assign CONNECT_TV_WIFI_NAME, so it keeps its initial empty value.
     */
    public static String CONNECT_TV_WIFI_NAME = "";
    public static String YES_SURE = "";
    public static String NO_SURE = "";

    /**
     * Each call reassigns the text fields from the given context's resources, so a later call
     * replaces values set by an earlier one.
     */
    public static void initHardCode(Context context){
        // A new array object is built here, so a reference to the previous TITLES array held
        // elsewhere keeps the old contents.
        Constants.TITLES = new String[]{context.getString(R.string.tu_pian),
                context.getString(R.string.shi_pin),
                context.getString(R.string.yin_yue),
                context.getString(R.string.wen_dang)};
        Constants.NO_CONTENT = context.getString(R.string.zan_wu_nei_rong);
        Constants.NO_NET = context.getString(R.string.wang_luo_wei_lian_jie);
        Constants.NET_ERROR = context.getString(R.string.wang_luo_yi_chang);
        Constants.PLEASE_CONNECT_DEVICE_FIRST = context.getString(R.string.qing_xian_lian_jie_she_bei);
        Constants.OPEN_MIRROR = context.getString(R.string.kai_qi_ping_mu_jing_xiang);
        Constants.CLOSE_MIRROR = context.getString(R.string.guan_bi_ping_mu_jing_xiang);
        Constants.DIALOG_CONTENT_LOADING = context.getString(R.string.jia_zai_zhong);
        Constants.DIALOG_CONTENT_LOAD_FAIL = context.getString(R.string.jia_zai_shi_bai);
        Constants.LOCAL_SOURCE = context.getString(R.string.ben_di_zi_yuan);
        Constants.YES_SURE = context.getString(R.string.que_ding);
        Constants.NO_SURE = context.getString(R.string.qu_xiao);
    }

}
