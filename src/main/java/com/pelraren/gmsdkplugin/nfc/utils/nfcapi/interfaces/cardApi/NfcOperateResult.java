/*
 * Pairs an integer status code with an optional payload object and is the return type of the
 * reader and tag operations. Results with no payload reuse the shared instances below. Operations
 * that return data, such as page bytes, a parsed message or a detected tag format, build a new
 * instance. isOk looks only at the code, so a payload never affects success.
 */
package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi;

public class NfcOperateResult
{
    /**
     * 所有操作成功
     */
    public static final int RESULT_OK = 0;
    /**
     * 适用于一般性操作失败的类型, 当读卡器未知时
     */
    public static final int RESULT_FAILED = 1;
    /**
     * 当没有找到NFC-Tag时
     */
    public static final int RESULT_NO_NTAG_FOUND = 2;
    /**
     * 找到的NfcTag根据其ndef 第一页数据解析后为不合法的ndef 数据
     */
    public static final int RESULT_INVALID_NDEF_DATA = 3;
    /**
     * 未知类型的NfcTag, 此时可能不是ntag213, ntag215, ntag216 之类
     */
    public static final int RESULT_UNKNOWN_TYPE_NTAG = 4;
    /**
     * 当NfcTag 为ntag21x 类型并使用密码加锁，而提供的密码有误时
     */
    public static final int RESULT_AUTH_FAILED = 5;

    /**
     * Code 10: when lockNtag gets this code from its password-page write, it returns code 11
     * instead.
     */
    public static final int RESULT_WRITE_FAILED_MAYBE_NEED_AUTH = 10;

    /**
     * Returned by lockNtag in place of code 10 from the password-page write.
     */
    public static final int RESULT_WRITE_FAILED_MAYBE_ALREADY_LOCKED = 11;
    /**
     * 密码格式有误
     */
    public static final int RESULT_INVALID_PASSWORD_FORMAT = 20;

    /**
     * 该设备未插入, 或未检测到可用的nfc 读卡器
     */
    public static final int RESULT_NO_USEABLE_NFC_READER = 30;

    /**
     * The fields have no setters, so these shared instances keep their code and a null payload.
     * The same code can also come back in a new instance that carries a payload, so test results
     * with getRet or isOk rather than by identity.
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
     * Holds the payload the operation chose, such as page bytes, an NdefMessage, a tag format
     * object or a message string; callers cast it according to the operation.
     */
    private Object mExtraObj;
    private int mRet;

    public NfcOperateResult(int ret)
    {
        this(ret, null);
    }

    public NfcOperateResult(int ret, Object extraObj)
    {
        mExtraObj = extraObj;
        mRet = ret;
    }

    public Object getExtraObj()
    {
        return mExtraObj;
    }

    public int getRet()
    {
        return mRet;
    }

    /**
     * Only code 0 counts as success; every other code, including 10 and 11, is a failure.
     */
    public boolean isOk()
    {
        return mRet == RESULT_OK;
    }

    @Override
    public String toString()
    {
        return "NfcOperateResult{" +
                "mExtraObj=" + mExtraObj +
                ", mRet=" + mRet +
                '}';
    }
}
