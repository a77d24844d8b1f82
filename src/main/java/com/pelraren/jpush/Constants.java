package com.pelraren.jpush;

/**
 * Per-vendor push settings; the "YOUR_..." strings must be replaced with issued ids before vendor
 * push can register.
 */
public class Constants {
    /**
     * 厂商推送参数
     */
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID"; //小米推送appId 填写申请的三方appId
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY"; //小米推送appKey 填写申请的三方appKey
    /**
     * Meizu and FCM are left empty or zero here, unlike the other vendors.
     */
    public static final String MZ_PUSH_APPID = ""; //魅族推送appId 填写申请的三方appId
    public static final String MZ_PUSH_APPKEY = ""; //魅族推送appKey 填写申请的三方appKey
    /**
     * buzId values are numbers identifying each vendor channel, not vendor credentials.
     */
    public static final long XM_PUSH_BUZID = 12408L; //小米推送 buzId
    public static final long MZ_PUSH_BUZID = 0; //魅族推送 buzId
    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID"; //华为推送参数 填写申请的三方appId
    public static final long HW_PUSH_BUZID = 12479; //华为推送 buzId
    public static final String OPPO_PUSH_APPID = "YOUR_OPPO_PUSH_APPID";//OPPO推送参数 填写申请的三方appId
    public static final String OPPO_PUSH_APPKEY = "YOUR_OPPO_PUSH_APPKEY";//OPPO推送参数 填写申请的三方appKey
    public static final String OPPO_PUSH_APPSECRET = "YOUR_OPPO_PUSH_APPSECRET";//OPPO推送参数 填写申请的三方appSecret
    public static final long OPPO_PUSH_BUZID = 12532; //OPPO推送 buzId
    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";//vivo appId
    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";//vivo appKey
    public static final long VIVO_PUSH_BUZID = 12614; //vivo buzId

    public static final long GOOGLE_FCM_PUSH_BUZID = 0;
}
