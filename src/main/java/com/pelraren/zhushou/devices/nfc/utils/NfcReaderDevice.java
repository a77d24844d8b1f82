/*
 * Drives one USB NFC reader through its NfcOperateInterface to read, write, wipe and password-lock
 * NTAG213/215/216 tags. Tag operations read page 3 to pick an NtagFormateInterface, which supplies
 * the page layout (start, end, password and config pages, page length). Where a password is given,
 * they then authenticate through doAuth before touching the tag. NDEF messages are framed by hand
 * as a 0x03 marker plus a length field and moved page by page, unless the reader reports it can
 * handle whole messages itself. Operations other than connect and the plain accessors lock on the
 * class object, so such calls from any instance run one at a time.
 */
package com.pelraren.zhushou.devices.nfc.utils;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.tech.MifareUltralight;
import android.text.TextUtils;
import android.util.Log;

import com.pelraren.zhushou.devices.nfc.entity.NfcOperateResult;
import com.pelraren.zhushou.devices.nfc.impl.NTAG213;
import com.pelraren.zhushou.devices.nfc.impl.NTAG215;
import com.pelraren.zhushou.devices.nfc.impl.NTAG216;
import com.pelraren.zhushou.devices.nfc.interfaces.NfcOperateInterface;
import com.pelraren.zhushou.devices.nfc.interfaces.NtagFormateInterface;

public class NfcReaderDevice {
    private static final String TAG = "NfcReaderDevice";

    /**
     * USB device this reader is bound to; connect and disconnect return false while it is null.
     */
    private UsbDevice mUsbDevice;
    private MifareUltralight mTag;
    /**
     * Performs all reader I/O; while it is null every tag operation returns a failure result or
     * false.
     */
    private NfcOperateInterface mNfcOperateIface;

    /**
     * Only changed through setHasPermsion; hasPermission also requires a non-null USB device.
     */
    private boolean mHasPermsion;

    public NfcReaderDevice(UsbDevice usbDevice, NfcOperateInterface nfcOperateIface) {
        mUsbDevice = usbDevice;
        mNfcOperateIface = nfcOperateIface;
    }

    /**
     * Passes the stored USB device and tag to the interface; unlike the other tag operations it
     * takes no class lock.
     */
    public boolean connect(Context context) {
        if (mNfcOperateIface != null && mUsbDevice != null) {
            return mNfcOperateIface.connect(context, mUsbDevice, mTag);
        }
        return false;
    }

    /**
     * Closes the reader only when both the interface and the USB device are set, otherwise returns
     * false.
     */
    public boolean disconnect(Context context) {
        synchronized (NfcReaderDevice.class) {
            if (mNfcOperateIface != null && mUsbDevice != null) {
                return mNfcOperateIface.close();
            }
            return false;
        }
    }

    public boolean beep(int duration) {
        synchronized (NfcReaderDevice.class) {
            if (mNfcOperateIface != null) {
                return mNfcOperateIface.beep(duration);
            }
            return false;
        }
    }

    /**
     * Returns the interface's write result or a failure constant; an empty pwdStr skips
     * authentication inside doAuth.
     */
    public NfcOperateResult writeNdefMessage(NdefMessage ndefMessage, String pwdStr) {
        synchronized (NfcReaderDevice.class) {
            if (ndefMessage == null || mNfcOperateIface == null) {
                return NfcOperateResult.S_RESULT_FAILED;
            }

            // Reads page 3 to detect the tag type; a failed read or an unknown type ends the write
            // here.
            NfcOperateResult retGetTag = getNtagIface();
            if (!retGetTag.isOk()) {
                return retGetTag;
            }

            // The detected layout object travels in the result's extra object.
            NtagFormateInterface ntagFormateInterface = (NtagFormateInterface) retGetTag.getExtraObj();
            if (ntagFormateInterface == null) {
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }

            NfcOperateResult retDoAuth = doAuth(ntagFormateInterface, pwdStr);
            if (!retDoAuth.isOk()) {
                Log.e(TAG, "writeNdefMessage() doAuth failed!");
                return retDoAuth;
            }

            // Readers able to write whole messages bypass the manual framing and the size check
            // below.
            if (mNfcOperateIface.canWriteWholeNdefMessage()) {
                return mNfcOperateIface.writeNdefMessage(ndefMessage);
            }

            byte[] ndefData = ndefMessage.toByteArray();
            // For example, 254 bytes gives a 1-byte length field, and 255 bytes gives 3.
            int lenFieldLen = ndefData.length < 0xFF ? 1 : 3;
            // The 0x03 start marker and the length field (one byte, or three from 255 bytes up)
            // are reserved, so a 100-byte message needs 102 bytes of tag space.
            if (ndefData.length + 1 + lenFieldLen > ntagFormateInterface.getTotalLen()) {
                Log.e(TAG, "writeNdefMessage() ndefMessage is too long! ndefData.length=" + ndefData.length);
                return NfcOperateResult.S_RESULT_FAILED;
            }

            // The buffer spans the whole user area, and the bytes after the message stay zero, so
            // the same write also blanks the rest of the tag.
            byte[] arrToWrite = new byte[ntagFormateInterface.getTotalLen()];

            //混入NDEF开头,[0]是NDEF开头符, [1] 是后面的数据长度, 如果ndefData大于0xfe, 会有点麻烦
            arrToWrite[0] = (byte) 0x03;
            // A length below 255 takes one byte; longer messages use 0xFF followed by a two-byte
            // big-endian length.
            if (lenFieldLen == 1) {
                arrToWrite[1] = (byte) ndefData.length;
            } else {
                arrToWrite[1] = (byte) 0xFF;
                arrToWrite[2] = (byte) (ndefData.length >> 8);
                arrToWrite[3] = (byte) ndefData.length;
            }

            // Message bytes start right after the marker and length field: index 2 for a short
            // length, index 4 for a long one.
            for (int i = 0; i < ndefData.length; i++) {
                arrToWrite[i + 1 + lenFieldLen] = ndefData[i];
            }

            //到这里就可以写页了

            Log.d(TAG, "writeNdefMessage() dump arr to write!");
            NdefMessageUtils.dumpByteArrayHex(arrToWrite, ntagFormateInterface.getOnePageLen());
            // The writeBytes result is returned unchanged, so callers see the interface's own
            // error codes.
            return mNfcOperateIface.writeBytes(
                    ntagFormateInterface.getStartPage(),
                    arrToWrite,
                    ntagFormateInterface.getOnePageLen());
        }
    }

    /**
     * Debug dump that logs each page as hex and returns only OK or FAILED, never the page data.
     */
    public NfcOperateResult readAllPage() {
        synchronized (NfcReaderDevice.class) {
            if (mNfcOperateIface == null) {
                return NfcOperateResult.S_RESULT_FAILED;
            }
            NfcOperateResult retGetTag = getNtagIface();
            if (!retGetTag.isOk()) {
                return retGetTag;
            }

            NtagFormateInterface ntagFormateInterface = (NtagFormateInterface) retGetTag.getExtraObj();
            if (ntagFormateInterface == null) {
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }
            // Counts failed reads over the whole walk; the failures need not be consecutive.
            int nointCount = 0;

            // This walks from page 1 up to the tag's end page; the fifth failed read ends the
            // dump with a failure.
            for (int i = 1; i <= ntagFormateInterface.getEndPage(); i++) {
                NfcOperateResult retRead = mNfcOperateIface.readOnePage(i, ntagFormateInterface.getOnePageLen());
                if (!retRead.isOk()) {
                    Log.d(TAG, "readAllPage() failed to read page " + i);
                    nointCount++;
                    if (nointCount >= 5) {
                        return NfcOperateResult.S_RESULT_FAILED;
                    }
                } else {
                    byte[] arrRead = (byte[]) retRead.getExtraObj();
                    StringBuffer strBuf = new StringBuffer();
                    for (byte one : arrRead) {
                        // Each byte is printed as two hex digits, so a byte of -1 prints as 0xff.
                        strBuf.append(String.format("0x%02x", one));
                        strBuf.append(" ");
                    }

                    // Start and end pages get their own labels so the user area's bounds stand out
                    // in the log.
                    if (i == ntagFormateInterface.getStartPage()) {
                        Log.d(TAG, "readAllPage: (start data) page=" + i + "; data=" + strBuf.toString());
                    } else if (i == ntagFormateInterface.getEndPage()) {
                        Log.d(TAG, "readAllPage: (End data) page=" + i + "; data=" + strBuf.toString());
                    } else {
                        Log.d(TAG, "readAllPage: page=" + i + "; data=" + strBuf.toString());
                    }
                }
            }

            return NfcOperateResult.S_RESULT_OK;
        }
    }

    /**
     * On success the result has code 0 and carries the parsed NdefMessage as its extra object.
     */
    public NfcOperateResult readNdefMessage() {
        synchronized (NfcReaderDevice.class) {
            if (mNfcOperateIface == null) {
                return NfcOperateResult.S_RESULT_FAILED;
            }

            // Readers that handle whole messages skip tag detection and manual parsing.
            if (mNfcOperateIface.canReadWholeNdefMessage()) {
                return mNfcOperateIface.readNdefMessage();
            }

            NfcOperateResult retGetTag = getNtagIface();
            if (!retGetTag.isOk()) {
                return retGetTag;
            }

            NtagFormateInterface ntagFormateInterface = (NtagFormateInterface) retGetTag.getExtraObj();
            if (ntagFormateInterface == null) {
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }

            //依次读取内容
            int nowPage;
            byte[] arrRead;
            int ndefMessageLen;
            byte[] dataArr;
            int index = 0;
            nowPage = ntagFormateInterface.getStartPage();

            // The post-increment leaves nowPage on the next page to read.
            NfcOperateResult retRead = mNfcOperateIface.readOnePage(nowPage++, ntagFormateInterface.getOnePageLen());
            if (!retRead.isOk()) {
                return retRead;
            }
            arrRead = (byte[]) retRead.getExtraObj();
            // arrRead[1] is read unsigned; 0xFF means a two-byte length follows.
            ndefMessageLen = arrRead[1] & 0xFF;
            int firstDataIndex = 2;
            // For example, bytes 0xFF 0x01 0x2C give a length of 300, and data then starts at
            // index 4.
            if (ndefMessageLen == 0xFF && arrRead.length >= 4) {
                ndefMessageLen = ((arrRead[2] & 0xFF) << 8) | (arrRead[3] & 0xFF);
                firstDataIndex = 4;
            }
            Log.d(TAG, "readNdefMessage() dump 第一页数据!");
            NdefMessageUtils.dumpByteArrayHex(arrRead);

            // A zero length byte falls back to 2048, so the loop below keeps reading pages until
            // 2048 bytes are gathered or a read fails.
            if (ndefMessageLen <= 0) {
                Log.e(TAG, "readNdefMessage() get ndefMessageLen failed");
                ndefMessageLen = 2048;
            }
            dataArr = new byte[ndefMessageLen];

            // The first page holds the start marker and length field, so only bytes after it
            // belong to the message; a length shorter than the page's remaining bytes would
            // overrun dataArr here.
            for (int i = firstDataIndex; i < ntagFormateInterface.getOnePageLen(); i++) {
                dataArr[index++] = arrRead[i];
            }

            //综上, nowPage 目前相当于是需要读取的页, 读完一页之后, index 应该也是自增的，
            while (index < ndefMessageLen) {
                retRead = mNfcOperateIface.readOnePage(nowPage++, ntagFormateInterface.getOnePageLen());
                if (!retRead.isOk()) {
                    Log.e(TAG, "Call Read Error! nowPage=" + (nowPage - 1));
                    NdefMessageUtils.dumpByteArrayHex(dataArr);
                    return retRead;
                }
                byte[] oneRead = (byte[]) retRead.getExtraObj();

                for (int i = 0; i < ntagFormateInterface.getOnePageLen(); i++) {
                    dataArr[index++] = oneRead[i];
                    if (index >= ndefMessageLen) {
                        break;
                    }
                }
            }

            Log.d(TAG, "Call Read Ok!");
            NdefMessageUtils.dumpByteArrayHex(dataArr);

            NdefMessage ndefMessage = null;
            try {
                // A FormatException is only printed, and the null message then becomes
                // S_RESULT_INVALID_NDEF_DATA.
                ndefMessage = new NdefMessage(dataArr);
            } catch (FormatException e) {
                e.printStackTrace();
            }

            if (ndefMessage == null) {
                return NfcOperateResult.S_RESULT_INVALID_NDEF_DATA;
            }

            return new NfcOperateResult(0, ndefMessage);
        }
    }

    /**
     * Returns OK when byte 3 of the password config page equals the tag's enable value, and FAILED
     * otherwise. Authentication runs first, so a rejected password yields the auth result instead.
     */
    public NfcOperateResult isLockedWithPwd(String pwdStr) {
        synchronized (NfcReaderDevice.class) {
            if (mNfcOperateIface == null) {
                return NfcOperateResult.S_RESULT_FAILED;
            }
            NfcOperateResult retGetTag = getNtagIface();
            if (!retGetTag.isOk()) {
                return retGetTag;
            }

            NtagFormateInterface ntagFormateInterface;
            // Guards the cast, so an extra object of another type becomes UNKNOWN_TYPE_NTAG rather
            // than a ClassCastException.
            try {
                ntagFormateInterface = (NtagFormateInterface) retGetTag.getExtraObj();
                if (ntagFormateInterface == null) {
                    return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }

            NfcOperateResult retDoAuth = doAuth(ntagFormateInterface, pwdStr);
            if (!retDoAuth.isOk()) {
                Log.e(TAG, "isLockedWithPwd() doAuth failed!");
                return retDoAuth;
            }

            NfcOperateResult confRead = mNfcOperateIface.readOnePage(
                    ntagFormateInterface.getPasswordConfPageIndex(),
                    ntagFormateInterface.getOnePageLen());
            if (!confRead.isOk()) {
                Log.e(TAG, "isLockedWithPwd() read pwd config page failed! pageNum=" + ntagFormateInterface.getPasswordConfPageIndex());
                return confRead;
            }

            byte[] data = (byte[]) confRead.getExtraObj();
            Log.d(TAG, "isLockedWithPwd() data[3]=" + data[3]);
            if (data[3] == ntagFormateInterface.getPasswordEnableValue()) {
                return NfcOperateResult.S_RESULT_OK;
            } else {
                return NfcOperateResult.S_RESULT_FAILED;
            }
        }
    }

    /**
     * Zeroes every page from start to end, then the password page, then writes the disable pattern
     * to the config page. A failed write to the user pages is only logged and the loop continues,
     * while a failed password or config write ends the call with that result.
     */
    public NfcOperateResult clearNtag(String pwdStr) {
        synchronized (NfcReaderDevice.class) {
            if (mNfcOperateIface == null) {
                return NfcOperateResult.S_RESULT_FAILED;
            }
            NfcOperateResult retGetTag = getNtagIface();
            if (!retGetTag.isOk()) {
                return retGetTag;
            }

            NtagFormateInterface ntagFormateInterface = (NtagFormateInterface) retGetTag.getExtraObj();
            if (ntagFormateInterface == null) {
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }

            NfcOperateResult retDoAuth = doAuth(ntagFormateInterface, pwdStr);
            if (!retDoAuth.isOk()) {
                Log.e(TAG, "isLockedWithPwd() doAuth failed!");
                return retDoAuth;
            }
            // One page of zeros is reused for every write; the page length passed along comes from
            // the tag layout.
            byte[] emptyArr = {0x00, 0x00, 0x00, 0x00};
            for (int i = ntagFormateInterface.getStartPage();
                 i <= ntagFormateInterface.getEndPage();
                 i++) {
                NfcOperateResult ret = mNfcOperateIface.writeBytes(i, emptyArr, ntagFormateInterface.getOnePageLen());
                if (!ret.isOk()) {
                    Log.e(TAG, "clearNtag() write failed! page=" + i);
                }
            }

            //清除密码
            NfcOperateResult ret = mNfcOperateIface.writeBytes(ntagFormateInterface.getPasswordPageIndex(), emptyArr, ntagFormateInterface.getOnePageLen());
            if (!ret.isOk()) {
                Log.e(TAG, "clearNtag() write pwd page failed!" + ntagFormateInterface.getPasswordPageIndex());
                return ret;
            }

            //清除密码配置
            ret = mNfcOperateIface.writeBytes(ntagFormateInterface.getPasswordConfPageIndex(), ntagFormateInterface.generatePwdIsEnableDataToWrite(false), ntagFormateInterface.getOnePageLen());
            if (!ret.isOk()) {
                Log.e(TAG, "clearNtag() write pwd conf page failed!" + ntagFormateInterface.getPasswordConfPageIndex());
                return ret;
            }

            return NfcOperateResult.S_RESULT_OK;
        }
    }

    /**
     * 获取tag并返回识别到的NTAG对象
     */
    private NfcOperateResult getNtagIface() {
        // Page 3 is read with a length of 4, and its byte 2 selects the layout: 18 maps to
        // NTAG213, 62 to NTAG215, 110 to NTAG216, and any other value to UNKNOWN_TYPE_NTAG. Each
        // call builds a fresh layout object, so no tag state is kept between operations.
        NfcOperateResult retRead = mNfcOperateIface.readOnePage(3, 4);
        if (!retRead.isOk()) {
            Log.e(TAG, "getNtagIfac() read tag failed!");
            return retRead;
        }

        byte[] output = (byte[]) retRead.getExtraObj();

        // With fewer than 3 bytes there is no byte 2 to inspect.
        if (output == null || output.length < 3) {
            Log.e(TAG, "getNtagIface read failed! may be not a ntag");
            return NfcOperateResult.S_RESULT_FAILED;
        }

        switch (output[2]) {
            case 18:
                Log.d(TAG, "getNtagIfac() NTAG213");
                // Keeps the reader's return code and attaches the layout as the extra object.
                return new NfcOperateResult(retRead.getRet(), new NTAG213());
            case 62:
                Log.d(TAG, "getNtagIfac() NTAG215");
                return new NfcOperateResult(retRead.getRet(), new NTAG215());
            case 110:
                Log.d(TAG, "getNtagIfac() NTAG216");
                return new NfcOperateResult(retRead.getRet(), new NTAG216());
            default:
                Log.e(TAG, "getNtagIfac() unknown tag!");
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
        }
    }

    public boolean hasPermission() {
        return mUsbDevice != null && mHasPermsion;
    }

    /**
     * Nothing in this class sets the flag itself; the caller reports the permission state here.
     */
    public void setHasPermsion(boolean hasPermsion) {
        mHasPermsion = hasPermsion;
    }

    public UsbDevice getUsbDevice() {
        return mUsbDevice;
    }

    /**
     * 写入密码, 并加锁
     */
    public NfcOperateResult lockNtag(String pwd) {
        // Authenticates first, which is skipped when the config page shows no password. It then
        // writes the password bytes to the password page and, only if that succeeds, the enable
        // pattern to the config page.
        synchronized (NfcReaderDevice.class) {
            if (mNfcOperateIface == null) {
                return NfcOperateResult.S_RESULT_FAILED;
            }

            NfcOperateResult getRet = getNtagIface();
            if (!getRet.isOk()) {
                return getRet;
            }

            NtagFormateInterface nfi = (NtagFormateInterface) getRet.getExtraObj();
            if (nfi == null) {
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }

            //非空密码格式检查
            NfcOperateResult retDoAuth = doAuth(nfi, pwd);

            if (!retDoAuth.isOk()) {
                Log.e(TAG, "doAuth failed!");
                return retDoAuth;
            }

            // 准备一下要写的内容.
            byte[] pwdArr2Write = nfi.generatePwdDataToWrite(pwd);
            // Null means pwd doesn't fit the tag's password format. Code 20 carries a message
            // giving the expected hex length, twice getValidPasswordLen; for example, 4 bytes
            // means 8 hex characters.
            if (pwdArr2Write == null) {
                return new NfcOperateResult(20, "密码应为长度为" + nfi.getValidPasswordLen() * 2 + "的十六进制字符串, eg: A1B2C3D4");
            }
            Log.d(TAG, "password dump:");

            NfcOperateResult result;

            //到这里就可以写入密码了
            result = mNfcOperateIface.writeBytes(nfi.getPasswordPageIndex(), pwdArr2Write, nfi.getOnePageLen());
            // Return code 10 from the password write is reported as possibly already locked; other
            // failures pass through unchanged.
            if (result.getRet() == 10) {
                return NfcOperateResult.S_RESULT_WRITE_FAILED_MAYBE_ALREADY_LOCKED;
            }
            if (!result.isOk()) {
                return result;
            }

            //成功了再写配置吧, 如果失败就说明有问题
            result = mNfcOperateIface.writeBytes(
                    nfi.getPasswordConfPageIndex(),
                    nfi.generatePwdIsEnableDataToWrite(true),
                    nfi.getOnePageLen());
            // The config write's result is returned as is; if it fails, the password page has
            // already been written.
            return result;
        }
    }

    /**
     * 解锁
     */
    public NfcOperateResult unlockNtag(String pwd) {
        // Authenticates, then writes the disable pattern to the config page only. Unlike
        // clearNtag, the stored password page is left as it is.
        synchronized (NfcReaderDevice.class) {
            if (mNfcOperateIface == null) {
                return NfcOperateResult.S_RESULT_FAILED;
            }
            NfcOperateResult retGetTag = getNtagIface();
            if (!retGetTag.isOk()) {
                return retGetTag;
            }

            NtagFormateInterface nfi = (NtagFormateInterface) retGetTag.getExtraObj();
            if (nfi == null) {
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }

            NfcOperateResult retDoAuth = doAuth(nfi, pwd);
            if (!retDoAuth.isOk()) {
                Log.e(TAG, "writeNdefMessage() doAuth failed!");
                return retDoAuth;
            }

            NfcOperateResult result =
                    mNfcOperateIface.writeBytes(
                            nfi.getPasswordConfPageIndex(),
                            nfi.generatePwdIsEnableDataToWrite(false),
                            nfi.getOnePageLen());
            return result;
        }
    }

    /**
     * 逻辑为:
     * 1.读密码配置页
     * 2.如果flag[3]为密码禁用值, 表示没有密码, 跳过鉴权
     * 3.如果flag[3]为0x00, 先尝试默认密码(00000000, FFFFFFFF)鉴权
     * 4.尝试输入密码鉴权
     */
    private NfcOperateResult doAuth(NtagFormateInterface nfi, String pwd) {
        if (nfi == null) {
            return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
        }
        //密码如果是空的, 就直接以鉴权成功处理
        if (TextUtils.isEmpty(pwd)) {
            return NfcOperateResult.S_RESULT_OK;
        }

        //生成好密码字节数组
        byte[] pwdArr = nfi.generatePwdDataToWrite(pwd);
        // The format is checked before the tag is read, so a malformed password fails even on a
        // tag whose config needs no password.
        if (pwdArr == null) {
            //如果密码不是符合格式的, 就鉴权失败吧
            return NfcOperateResult.S_RESULT_INVALID_PASSWORD_FORMAT;
        }

        //这里要先读取页内容, 确定是不是带密码
        NfcOperateResult confRead = mNfcOperateIface.readOnePage(nfi.getPasswordConfPageIndex(), nfi.getOnePageLen());
        if (!confRead.isOk()) {
            Log.e(TAG, "doAuth() failed to read pwd config page! " + nfi.getPasswordConfPageIndex());
            return confRead;
        }
        byte[] output = (byte[]) confRead.getExtraObj();

        Log.d(TAG, "doAuth() dump pwd config page!");
        NdefMessageUtils.dumpByteArrayHex(output);

        // When byte 3 matches the disable value, no authentication is sent and the supplied
        // password is never checked against the tag.
        if (output[3] == nfi.getPasswordDisableValue()) {
            Log.d(TAG, "doAuth() the ntag not locked, skip auth!");
            //密码配置位表明是不用密码, 不需要鉴权了
            return NfcOperateResult.S_RESULT_OK;
        }

        //配置位为0x00时先尝试默认密码
        if (output[3] == 0x00) {
            //尝试空密码鉴权
            Log.d(TAG, "doAuth() try auth with def pwd(00000000)");
            // A successful default returns before pwd is sent, so a tag still on a default
            // password passes whatever well-formed pwd was given.
            byte[] zeroPwdData = nfi.generatePwdDataToWrite("00000000");
            NfcOperateResult zeroAuth = mNfcOperateIface.doAuth(
                    nfi.getPasswordConfPageIndex(),
                    nfi.getPasswordPageIndex(),
                    zeroPwdData);
            if (zeroAuth.isOk()) {
                //如果空密码验证成功则返回结果
                return zeroAuth;
            }

            Log.d(TAG, "doAuth() try auth with def pwd(00000000) failed!");

            // 尝试FFFFFFFF密码
            Log.d(TAG, "doAuth() try auth with def pwd(FFFFFFFF)");
            byte[] ffffPwdData = nfi.generatePwdDataToWrite("FFFFFFFF");
            NfcOperateResult ffffAuth = mNfcOperateIface.doAuth(
                    nfi.getPasswordConfPageIndex(),
                    nfi.getPasswordPageIndex(),
                    ffffPwdData);
            if (ffffAuth.isOk()) {
                //如果FFFFFFFF密码验证成功则返回结果
                return ffffAuth;
            }

            Log.d(TAG, "doAuth() try auth with def pwd(FFFFFFFF) failed");
        }

        //尝试输入密码
        return mNfcOperateIface.doAuth(
                nfi.getPasswordConfPageIndex(),
                nfi.getPasswordPageIndex(),
                pwdArr);
    }

    @Override
    public String toString() {
        return "NfcReaderDevice{" +
                "mUsbDevice=" + mUsbDevice +
                ", mHasPermsion=" + mHasPermsion +
                ", mNfcOperateIface=" + mNfcOperateIface +
                '}';
    }
}
