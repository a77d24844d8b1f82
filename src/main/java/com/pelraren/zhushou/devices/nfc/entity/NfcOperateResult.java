/*
 * Outcome of an NFC tag operation: an int code from the RESULT_ constants plus an optional extra
 * object. isOk returns true for RESULT_OK alone. Callers such as the write screen test isOk and
 * log toString. The S_ fields hold one shared instance per code, which works because the class has
 * no setters once it is constructed.
 */
package com.pelraren.zhushou.devices.nfc.entity;

public class NfcOperateResult {
    public static final int RESULT_OK = 0;                              // 操作成功
    public static final int RESULT_FAILED = 1;                          // 操作失败
    public static final int RESULT_NO_NTAG_FOUND = 2;                   // 未查找到任何NTAG
    public static final int RESULT_INVALID_NDEF_DATA = 3;               // NDEF数据无效
    public static final int RESULT_UNKNOWN_TYPE_NTAG = 4;               // NFC 标签未知类型
    public static final int RESULT_AUTH_FAILED = 5;                     // 标签密码校验失败
    public static final int RESULT_WRITE_FAILED_MAYBE_NEED_AUTH = 10;   // 写失败,可是是需要身份验证
    public static final int RESULT_WRITE_FAILED_MAYBE_ALREADY_LOCKED = 11;  //写失败,最大的可能是该标签已经被锁定
    public static final int RESULT_INVALID_PASSWORD_FORMAT = 20;        // 密码格式不正确

    public static final int RESULT_NO_USEABLE_NFC_READER = 30;          // 没有有效的NFC读卡设备

    /**
     * Shared instances carry no extra object; build a new NfcOperateResult when a result needs
     * one.
     */
    public static final NfcOperateResult S_RESULT_OK = new NfcOperateResult(RESULT_OK);

    public static final NfcOperateResult S_RESULT_FAILED = new NfcOperateResult(RESULT_FAILED);
    public static final NfcOperateResult S_RESULT_NO_NTAG_FOUND = new NfcOperateResult(RESULT_NO_NTAG_FOUND);
    public static final NfcOperateResult S_RESULT_INVALID_NDEF_DATA = new NfcOperateResult(RESULT_INVALID_NDEF_DATA);
    public static final NfcOperateResult S_RESULT_UNKNOWN_TYPE_NTAG = new NfcOperateResult(RESULT_UNKNOWN_TYPE_NTAG);
    public static final NfcOperateResult S_RESULT_AUTH_FAILED = new NfcOperateResult(RESULT_AUTH_FAILED);
    public static final NfcOperateResult S_RRESULT_WRITE_FAILED_MAYBE_NEED_AUTH = new NfcOperateResult(RESULT_WRITE_FAILED_MAYBE_NEED_AUTH);
    public static final NfcOperateResult S_RESULT_WRITE_FAILED_MAYBE_ALREADY_LOCKED = new NfcOperateResult(RESULT_WRITE_FAILED_MAYBE_ALREADY_LOCKED);
    public static final NfcOperateResult S_RESULT_INVALID_PASSWORD_FORMAT = new NfcOperateResult(RESULT_INVALID_PASSWORD_FORMAT);
    public static final NfcOperateResult S_RESULT_NO_USEABLE_NFC_READER = new NfcOperateResult(RESULT_NO_USEABLE_NFC_READER);

    /**
     * Optional payload for the caller; null when the one-argument constructor is used.
     */
    private Object mExtraObj;
    private int mRet;

    public NfcOperateResult(int ret) {
        this(ret, null);
    }

    public NfcOperateResult(int ret, Object extraObj) {
        mExtraObj = extraObj;
        mRet = ret;
    }

    public Object getExtraObj() {
        return mExtraObj;
    }

    public int getRet() {
        return mRet;
    }

    /**
     * Compares the code only. A RESULT_OK instance with an extra object still counts as success,
     * and every other code, including ones not listed above, counts as failure.
     */
    public boolean isOk() {
        return mRet == RESULT_OK;
    }


    /**
     * Used in log lines; the extra object prints through its own toString, or as null.
     */
    @Override
    public String toString() {
        return "NfcOperateResult{" +
                "mExtraObj=" + mExtraObj +
                ", mRet=" + mRet +
                '}';
    }
}
