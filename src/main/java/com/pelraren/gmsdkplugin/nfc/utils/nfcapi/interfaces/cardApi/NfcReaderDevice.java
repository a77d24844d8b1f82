/*
 * Drives NTAG-family tags through one USB reader: reading and writing the NDEF message, dumping
 * pages, and setting, checking, removing and clearing a tag's password lock. Tag operations first
 * read page 3 to pick the tag's page layout through getNtagIface; readNdefMessage skips this when
 * the reader can read a whole message. Most then authenticate with the supplied password through
 * doAuth before they read or write pages through the NfcOperateInterface. The tag operations, beep
 * and disconnect all lock on the class object, so only one of them runs at a time across every
 * instance; connect takes no lock.
 */
package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.tech.MifareUltralight;
import android.text.TextUtils;
import android.util.Log;

import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.nfcRwDevice.interfaces.NfcOperateInterface;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.ntag.NTAG213;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.ntag.NTAG215;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.ntag.NTAG216;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.ntag.NtagFormateInterface;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.utils.NdefMessageUtils;

public class NfcReaderDevice
{
    private static final String TAG = "NfcReaderDevice";
    /**
     * connect and disconnect return false without touching the reader when this is null.
     */
    private UsbDevice mUsbDevice;
    /**
     * Does all reader I/O; every tag operation returns code 1 at once when it is null.
     */
    private NfcOperateInterface mNfcOperateIface;
    /**
     * Written only by setHasPermsion; hasPermission also requires a non-null USB device.
     */
    private boolean mHasPermsion;

    private MifareUltralight mTag;

    /**
     * @param usbDevice 读卡器对应的USB 设备
     * @param iface 读卡器操作接口
     */
    public NfcReaderDevice(UsbDevice usbDevice, NfcOperateInterface iface)
    {
        mUsbDevice = usbDevice;
        mNfcOperateIface = iface;
    }

    /**
     * Takes no class-wide lock, unlike the other operations, and returns false without calling the
     * interface if either the interface or the USB device is null.
     */
    public boolean connect(Context context)
    {
        if (mNfcOperateIface != null && mUsbDevice != null)
        {
            return mNfcOperateIface.connect(context, mUsbDevice, mTag);
        }

        return false;
    }

    public boolean disconnect(Context context)
    {
        // The class-wide lock keeps a close from running in the middle of a tag operation on any
        // instance.
        synchronized (NfcReaderDevice.class)
        {
            if (mNfcOperateIface != null && mUsbDevice != null)
            {
                return mNfcOperateIface.close();
            }
            return false;
        }
    }

    /**
     * 让nfc 读卡器beep 一声
     * @param beepNum
     */
    public boolean beep(int beepNum)
    {
        // Needs only the interface, not the USB device, unlike connect and disconnect.
        synchronized (NfcReaderDevice.class)
        {
            if (mNfcOperateIface != null)
            {
                return mNfcOperateIface.beep(beepNum);
            }
            return false;
        }
    }

    /**
     * 把NdefMessage 写到NFC Tag 的USER 区
     * @param ndefMessage
     * @param oldPassword 密码
     */
    public NfcOperateResult writeNdefMessage(NdefMessage ndefMessage, String oldPassword)
    {
        // Steps run in a fixed order: detect the tag type, authenticate with oldPassword, then
        // write. An empty oldPassword skips authentication (see doAuth). A reader that can write
        // whole messages gets the message directly. Otherwise the message is framed into a buffer
        // the size of the tag's user area and written from the start page.
        synchronized (NfcReaderDevice.class)
        {
            if (ndefMessage == null || mNfcOperateIface == null)
            {
                return NfcOperateResult.S_RESULT_FAILED;
            }

            /**
             * 先获取标签类型信息
             */
            NfcOperateResult getNtagIfaceResult = getNtagIface();
            // A failed page 3 read passes through with the reader's own code; an unrecognised tag
            // gives code 4.
            if (!getNtagIfaceResult.isOk())
            {
                return getNtagIfaceResult;
            }

            // The payload of a successful getNtagIface is the format of the detected tag; it
            // supplies the page size, start page and capacity used below.
            NtagFormateInterface formateInterface = (NtagFormateInterface) getNtagIfaceResult.getExtraObj();
            if (formateInterface == null)
            {
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }

            // Authentication must succeed before any byte is written; a wrong or malformed
            // password ends the method here with its own result.
            NfcOperateResult authResult = doAuth(formateInterface, oldPassword);
            if (!authResult.isOk())
            {
                Log.e(TAG, "writeNdefMessage() doAuth failed!");
                return authResult;
            }

            /**
             * 读卡器支持直接写整个ndef message
             */
            if (mNfcOperateIface.canWriteWholeNdefMessage())
            {
                // The capacity check and framing are skipped on this path, and the reader's result
                // is returned as is.
                return mNfcOperateIface.writeNdefMessage(ndefMessage);
            }
            /**
             * 组装一段字节流 包含整个ndef message
             */
            byte[] msgBytes = ndefMessage.toByteArray();
            int lenFieldLen = msgBytes.length < 0xFF ? 1 : 3;
            // The type byte and the length field (one byte, or three from 255 bytes up) are
            // reserved, so a 100-byte message needs room for 102 bytes.
            if (msgBytes.length + 1 + lenFieldLen > formateInterface.getTotalLen())
            {
                Log.e(TAG, "writeNdefMessage() ndefMessage is too long! ndefData.length=" + msgBytes.length);
                return NfcOperateResult.S_RESULT_FAILED;
            }

            // The buffer covers the whole user area, so the bytes after the message stay zero and
            // are written too, replacing any older, longer content.
            byte[] bytesToSend = new byte[formateInterface.getTotalLen()];

            bytesToSend[0] = 0x3;//0x03 代表Ndef message
            // A length below 255 takes one byte; longer messages use 0xFF followed by a two-byte
            // big-endian length.
            if (lenFieldLen == 1)
            {
                bytesToSend[1] = (byte) msgBytes.length;
            } else
            {
                bytesToSend[1] = (byte) 0xFF;
                // E.g. a 300-byte message (0x012C) gives FF 01 2C, and its payload starts at index
                // 4.
                bytesToSend[2] = (byte) (msgBytes.length >> 8);
                bytesToSend[3] = (byte) msgBytes.length;
            }

            for (int i = 0; i < msgBytes.length; i++)
            {
                // The payload starts after the type byte and the length field: at index 2 for a
                // short length, at index 4 for a long one.
                bytesToSend[i + 1 + lenFieldLen] = msgBytes[i];
            }

            Log.d(TAG, "writeNdefMessage() dump arr to write!");
            NdefMessageUtils.dumpByteArrayHex(bytesToSend, formateInterface.getOnePageLen());

            // The whole buffer goes to the interface in one call, starting at the format's start
            // page and split by its page length.
            return mNfcOperateIface.writeBytes(formateInterface.getStartPage(), bytesToSend, formateInterface.getOnePageLen());
        }
    }

    public NfcOperateResult readAllPage()
    {
        // Only a diagnostic dump: each page's bytes go to the debug log and the caller gets a
        // status alone. Reading starts at page 1 whatever the format's start page is; the start
        // page only changes the log label.
        synchronized (NfcReaderDevice.class)
        {
            if (mNfcOperateIface == null)
            {
                return NfcOperateResult.S_RESULT_FAILED;
            }

            /**
             * 先获取标签类型信息
             */
            NfcOperateResult getNtagIfaceResult = getNtagIface();
            if (!getNtagIfaceResult.isOk())
            {
                return getNtagIfaceResult;
            }

            NtagFormateInterface formateInterface = (NtagFormateInterface) getNtagIfaceResult.getExtraObj();
            if (formateInterface == null)
            {
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }

            int failCount = 0;
            // Runs from page 1 through the tag's end page; the fifth failed read ends the dump
            // with a failure.
            for (int stPage = 1; stPage <= formateInterface.getEndPage(); stPage++)
            {
                // Each read uses the format's page length, and the payload of a successful read is
                // that page's bytes.
                NfcOperateResult readResult = mNfcOperateIface.readOnePage(stPage, formateInterface.getOnePageLen());
                if (!readResult.isOk())
                {
                    Log.d(TAG, "readAllPage() failed to read page " + stPage);
                    failCount++;
                    // Fewer than five failed pages still end in success; a failed page just gets
                    // no data line in the log.
                    if (failCount >= 5)
                    {
                        return NfcOperateResult.S_RESULT_FAILED;
                    }
                    continue;
                }

                byte[] readResultBytes = (byte[]) readResult.getExtraObj();
                StringBuffer stringBuffer = new StringBuffer();
                for (byte tmp :
                        readResultBytes)
                {
                    // Each byte is written as two-digit hex with a 0x prefix and a trailing space,
                    // e.g. "0x03 0x0a ".
                    stringBuffer.append(String.format("0x%02x", tmp));
                    stringBuffer.append(" ");
                }

                if (stPage == formateInterface.getStartPage())
                {
                    Log.d(TAG, "readAllPage: (start data) page=" + stPage + "; data=" + stringBuffer.toString());

                } else if (stPage == formateInterface.getEndPage())
                {
                    Log.d(TAG, "readAllPage: (End data) page=" +stPage +"; data=" + stringBuffer.toString());
                } else
                {
                    Log.d(TAG, "readAllPage: page=" +stPage +"; data=" + stringBuffer.toString());
                }
            }

            return NfcOperateResult.S_RESULT_OK;
        }
    }

    /**
     * 从NFC 标签上读取NdefMEssage
     */
    public NfcOperateResult readNdefMessage()
    {
        synchronized (NfcReaderDevice.class)
        {
            if (mNfcOperateIface == null)
            {
                return NfcOperateResult.S_RESULT_FAILED;
            }

            /**
             * 直接读取整个ndef message 信息
             */
            if (mNfcOperateIface.canReadWholeNdefMessage())
            {
                return mNfcOperateIface.readNdefMessage();
            }

            /**
             * 先获取标签类型信息
             */
            NfcOperateResult getNtagIfaceResult = getNtagIface();
            if (!getNtagIfaceResult.isOk())
            {
                return getNtagIfaceResult;
            }

            NtagFormateInterface formateInterface = (NtagFormateInterface) getNtagIfaceResult.getExtraObj();
            if (formateInterface == null)
            {
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }

            /**
             * 读取ntag 用户区
             */
            int unReadPage = formateInterface.getStartPage();
            NfcOperateResult firstPageResult = mNfcOperateIface.readOnePage(unReadPage++, formateInterface.getOnePageLen());
            if (!firstPageResult.isOk())
            {
                return firstPageResult;
            }
            byte[] firstPageBytes = (byte[]) firstPageResult.getExtraObj();

            /**
             * 第1页数据，第一个字节为0x03 代表Ndef 消息，第二个字节为消息长度，从第三个字节开始为消息内容
             */
            int ndefMessageLen = firstPageBytes[1] & 0xFF;
            int firstDataIndex = 2;
            // A length byte of 0xFF means the next two bytes hold a big-endian length, e.g. FF 01
            // 2C gives 300 with the payload from index 4. This applies only when the first page
            // has at least four bytes; otherwise the length stays 255.
            if (ndefMessageLen == 0xFF && firstPageBytes.length >= 4)
            {
                ndefMessageLen = ((firstPageBytes[2] & 0xFF) << 8) | (firstPageBytes[3] & 0xFF);
                firstDataIndex = 4;
            }
            Log.d(TAG, "readNdefMessage() dump 第一页数据!");
            NdefMessageUtils.dumpByteArrayHex(firstPageBytes);

            // Both forms of the length are non-negative, so only zero gets here; it falls back to
            // reading 2048 bytes and leaves it to NdefMessage parsing to accept or reject them.
            if (ndefMessageLen <= 0)
            {
                Log.e(TAG, "readNdefMessage() get ndefMessageLen failed");
                ndefMessageLen = 2048;
            }

            // results is sized to the declared length, and both copy loops stop once it is full.
            byte[] results = new byte[ndefMessageLen];
            // Counts bytes filled into results, not pages.
            int relWritePageIndex = 0;
            // The first page yields its payload after the length field; e.g. with 4-byte pages and
            // a one-byte length, bytes 2 and 3 fill the first two result slots.
            for (int i = firstDataIndex; i < formateInterface.getOnePageLen() && i < firstPageBytes.length && relWritePageIndex < ndefMessageLen; i++)
            {
                results[relWritePageIndex++] = firstPageBytes[i];
            }

            // Each later page adds up to one page of bytes. E.g. a 10-byte message on 4-byte pages
            // takes 2 bytes from the first page and 8 from the next two, so three pages are read
            // in all.
            while (relWritePageIndex < ndefMessageLen)
            {
                NfcOperateResult readResult = mNfcOperateIface.readOnePage(unReadPage++, formateInterface.getOnePageLen());
                if (!readResult.isOk())
                {
                    Log.e(TAG, "Call Read Error! nowPage=" + (unReadPage - 1));
                    NdefMessageUtils.dumpByteArrayHex(results);
                    // A failed page read ends the method with that read's result; the bytes
                    // gathered so far are only logged.
                    return readResult;
                }
                byte[] readResultBytes = (byte[]) readResult.getExtraObj();

                for (int i = 0; i < formateInterface.getOnePageLen() && i < readResultBytes.length; i++)
                {
                    results[relWritePageIndex++] = readResultBytes[i];
                    // Stops partway through a page once the message is complete; the page's
                    // remaining bytes are ignored.
                    if (relWritePageIndex >= ndefMessageLen)
                    {
                        break;
                    }
                }
            }

            Log.d(TAG, "Call Read Ok!");
            NdefMessageUtils.dumpByteArrayHex(results);

            /**
             * 将读取的字节装换成 NdefMessage
             */
            NdefMessage result = null;
            try
            {
                // NdefMessage(byte[]) throws FormatException when the bytes do not parse as NDEF
                // records; result then stays null, which gives code 3.
                result = new NdefMessage(results);
            } catch (FormatException e)
            {
                e.printStackTrace();
            }

            if (result == null)
            {
                return NfcOperateResult.S_RESULT_INVALID_NDEF_DATA;
            }

            // On success the payload is the parsed NdefMessage.
            return new NfcOperateResult(NfcOperateResult.RESULT_OK, result);
        }
    }

    /**
     * 判断NFC 标签是加了密码锁
     */
    public NfcOperateResult isLockedWithPwd(String oldPassword)
    {
        // Authenticates first, then reads the password configuration page and checks its fourth
        // byte. Code 0 means the lock is enabled. Code 1 means it is not, and the same code also
        // comes back when no interface is set; any other failing step returns its own result.
        synchronized (NfcReaderDevice.class)
        {
            if (mNfcOperateIface == null)
            {
                return NfcOperateResult.S_RESULT_FAILED;
            }

            /**
             * 先读取NfcTag 信息
             */
            NfcOperateResult getIfaceResult = getNtagIface();
            if (!getIfaceResult.isOk())
            {
                return getIfaceResult;
            }

            NtagFormateInterface formateInterface = null;
            // If the payload is not a tag format, the cast throws; that case is reported as an
            // unknown tag type, the same as a null payload.
            try
            {
                formateInterface = (NtagFormateInterface) getIfaceResult.getExtraObj();
                if (formateInterface == null)
                {
                    return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }
            NfcOperateResult authResult = doAuth(formateInterface, oldPassword);
            if (!authResult.isOk())
            {
                Log.e(TAG, "isLockedWithPwd() doAuth failed!");
                return authResult;
            }

            /**
             * 读取密码设置页面, 判断其值，来判断是否启用了密码锁
             */
            NfcOperateResult getPwdConfPageResult = mNfcOperateIface.readOnePage(formateInterface.getPasswordConfPageIndex(), formateInterface.getOnePageLen());
            if (!getPwdConfPageResult.isOk())
            {
                Log.e(TAG, "isLockedWithPwd() read pwd config page failed! pageNum=" + formateInterface.getPasswordConfPageIndex());
                return getPwdConfPageResult;
            }

            byte[] getPwdConfPageReslutBytes = (byte[]) getPwdConfPageResult.getExtraObj();
            Log.d(TAG, "isLockedWithPwd() data[3]=" + getPwdConfPageReslutBytes[3]);
            // The byte is compared only with the format's enable value, so any other value counts
            // as not locked.
            if (getPwdConfPageReslutBytes[3] == formateInterface.getPasswordEnableValue())
            {
                return NfcOperateResult.S_RESULT_OK;
            }

            return NfcOperateResult.S_RESULT_FAILED;
        }
    }

    /**
     * 清除NFC 标签
     */
    public NfcOperateResult clearNtag(String oldPassword)
    {
        synchronized (NfcReaderDevice.class)
        {
            if (mNfcOperateIface == null)
            {
                return NfcOperateResult.S_RESULT_FAILED;
            }

            /**
             * 先读取NfcTag 信息
             */
            NfcOperateResult getIfaceResult = getNtagIface();
            if (!getIfaceResult.isOk())
            {
                return getIfaceResult;
            }

            NtagFormateInterface formateInterface = (NtagFormateInterface) getIfaceResult.getExtraObj();
            if (formateInterface == null)
            {
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }

            /**
             * 验证密码
             */
            NfcOperateResult authResult = doAuth(formateInterface, oldPassword);
            if (!authResult.isOk())
            {
                Log.e(TAG, "isLockedWithPwd() doAuth failed!");
                return authResult;
            }

            // One page of zeros, reused for every write below; each call still passes the format's
            // page length.
            byte[] writeDatas = {0x00, 0x00, 0x00, 0x00};
            // Every page from the start page through the end page is zeroed. A failed page write
            // is only logged and does not change the returned result.
            for (int i = formateInterface.getStartPage(); i <= formateInterface.getEndPage(); i++)
            {
                NfcOperateResult result = mNfcOperateIface.writeBytes(i, writeDatas, formateInterface.getOnePageLen());
                if (!result.isOk())
                {
                    Log.e(TAG, "clearNtag() write failed! page=" + i);
                }
            }

            /**
             * 清除密码
             */
            NfcOperateResult pwdResult = mNfcOperateIface.writeBytes(formateInterface.getPasswordPageIndex(), writeDatas, formateInterface.getOnePageLen());
            // Unlike the user pages, a failed password-page write ends the method with that
            // write's result, before the configuration page is touched.
            if (!pwdResult.isOk())
            {
                Log.e(TAG, "clearNtag() write pwd page failed!" + formateInterface.getPasswordPageIndex());
                return pwdResult;
            }

            /**
             * 清除密码设置页
             */
            NfcOperateResult pwdConfResult = mNfcOperateIface.writeBytes(formateInterface.getPasswordConfPageIndex(), formateInterface.generatePwdIsEnableDataToWrite(false), formateInterface.getOnePageLen());

            // Last step: the configuration page is set to the disabled value; its failure is
            // returned as is.
            if (!pwdConfResult.isOk())
            {
                Log.e(TAG, "clearNtag() write pwd conf page failed!" + formateInterface.getPasswordConfPageIndex());
                return pwdConfResult;
            }

            return NfcOperateResult.S_RESULT_OK;
        }
    }

    /**
     * 获取被扫描到的NFC标签信息
     */
    private NfcOperateResult getNtagIface()
    {
        // Reads page 3 with a fixed 4-byte page length, since the tag's format is not known yet;
        // the third byte of that page selects the format.
        NfcOperateResult getTagResult = mNfcOperateIface.readOnePage(3, 4);
        if (getTagResult.isOk())
        {
            byte[] getReultBytes = (byte[]) getTagResult.getExtraObj();
            if (getReultBytes == null || getReultBytes.length < 3)
            {
                Log.e(TAG, "getNtagIface read failed! may be not a ntag");
                return NfcOperateResult.S_RESULT_FAILED;
            }
            // 0x12 selects NTAG213, 0x3e selects NTAG215 and 0x6e selects NTAG216; the new result
            // keeps the read's code and carries the format object as its payload.
            switch (getReultBytes[2])
            {
                case 0x12:
                {
                    Log.d(TAG, "getNtagIfac() NTAG213");
                    getTagResult = new NfcOperateResult(getTagResult.getRet(), new NTAG213());
                    break;
                }
                case 0x3e:
                {
                    Log.d(TAG, "getNtagIfac() NTAG213");
                    getTagResult = new NfcOperateResult(getTagResult.getRet(), new NTAG215());
                    break;
                }
                case 0x6e:
                {
                    Log.d(TAG, "getNtagIfac() NTAG213");
                    getTagResult = new NfcOperateResult(getTagResult.getRet(), new NTAG216());
                    break;
                }
                // An unknown value is reported as an unknown tag type.
                default:
                    Log.e(TAG, "getNtagIfac() unknown tag!");
                    getTagResult = NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
                    break;
            }
        } else
        {
            // A failed read is returned as is, so callers see the reader's own error code rather
            // than code 4.
            Log.e(TAG, "getNtagIfac() read tag failed!");
        }

        return getTagResult;
    }

    public boolean hasPermission()
    {
        // False until setHasPermsion(true) is called, and false whenever no USB device was given.
        return mUsbDevice != null && mHasPermsion;
    }

    /**
     * 给NFC 标签加密码锁
     */
    public NfcOperateResult lockNtag(String oldPassword)
    {
        // The oldPassword string is used twice: to authenticate against the current lock and as
        // the new password to write. The password page is written first, and the configuration
        // page is set to enabled only after that write succeeds.
        synchronized (NfcReaderDevice.class)
        {
            if (mNfcOperateIface == null)
            {
                return NfcOperateResult.S_RESULT_FAILED;
            }

            /**
             * 先读取NfcTag 信息
             */
            NfcOperateResult getIfaceResult = getNtagIface();
            if (!getIfaceResult.isOk())
            {
                return getIfaceResult;
            }

            NtagFormateInterface formateInterface = null;
            formateInterface = (NtagFormateInterface) getIfaceResult.getExtraObj();

            if (formateInterface == null)
            {
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }

            /**
             * 验证密码
             */
            NfcOperateResult authResult = doAuth(formateInterface, oldPassword);
            if (!authResult.isOk())
            {
                Log.e(TAG, "doAuth failed!");
                return authResult;
            }

            // 根据标签密码长度设定，来设置密码。
            byte[] pwdBytes = formateInterface.generatePwdDataToWrite(oldPassword);
            // null means the string does not suit the format; the payload message gives the
            // expected length in hex characters, e.g. 8 for a 4-byte password.
            if (pwdBytes == null)
            {
                return new NfcOperateResult(NfcOperateResult.RESULT_INVALID_PASSWORD_FORMAT, "密码应为长度为" + (formateInterface.getValidPasswordLen() * 2) + "的十六进制字符串, eg: A1B2C3D4");
            }

            Log.d(TAG, "password dump:");

            NfcOperateResult setPwdResult = mNfcOperateIface.writeBytes(formateInterface.getPasswordPageIndex(), pwdBytes, formateInterface.getOnePageLen());
            // A password-page write rejected with code 10 is reported to the caller as code 11;
            // other failures pass through unchanged.
            if (setPwdResult.getRet() == NfcOperateResult.RESULT_WRITE_FAILED_MAYBE_NEED_AUTH)
            {
                return NfcOperateResult.S_RESULT_WRITE_FAILED_MAYBE_ALREADY_LOCKED;
            } else if (!setPwdResult.isOk())
            {
                return setPwdResult;
            }

            /**
             * 启用密码锁
             */
            byte[] setPwdIsEnabledBytes = formateInterface.generatePwdIsEnableDataToWrite(true);
            // The result of enabling the lock is the method's result.
            return mNfcOperateIface.writeBytes(formateInterface.getPasswordConfPageIndex(), setPwdIsEnabledBytes, formateInterface.getOnePageLen());
        }
    }

    /**
     * 解除NFC 标签加的密码锁
     */
    public NfcOperateResult unlockNtag(String oldPassword)
    {
        // Only the configuration page is rewritten, with the disabled value; the password page is
        // left as it is, whereas clearNtag zeroes it.
        synchronized (NfcReaderDevice.class)
        {
            if (mNfcOperateIface == null)
            {
                return NfcOperateResult.S_RESULT_FAILED;
            }

            /**
             * 先读取NfcTag 信息
             */
            NfcOperateResult getIfaceResult = getNtagIface();
            if (!getIfaceResult.isOk())
            {
                return getIfaceResult;
            }

            NtagFormateInterface formateInterface = (NtagFormateInterface) getIfaceResult.getExtraObj();

            if (formateInterface == null)
            {
                return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
            }

            /**
             * 使用先前提供的密码进行校验, 用于写受保护区
             */
            NfcOperateResult authResult = doAuth(formateInterface, oldPassword);
            if (!authResult.isOk())
            {
                Log.e(TAG, "writeNdefMessage() doAuth failed!");
                return authResult;
            }

            /**
             * 修改 解除启用密码锁属性
             */
            byte[] setPwdIsEnabledBytes = formateInterface.generatePwdIsEnableDataToWrite(false);

            return mNfcOperateIface.writeBytes(formateInterface.getPasswordConfPageIndex(), setPwdIsEnabledBytes, formateInterface.getOnePageLen());
        }
    }

    /**
     * 尝试使用提供的密码对NFC 标签进行校验
     *
     * @param formateInterface
     * @param oldPassword
     */
    private NfcOperateResult doAuth(NtagFormateInterface formateInterface, String oldPassword)
    {
        // An empty password returns success without any tag access. Otherwise the fourth byte of
        // the configuration page decides the path: the disable value skips authentication, zero
        // tries two fixed default passwords before the supplied one, and any other value goes
        // straight to the supplied one.
        if (formateInterface == null)
        {
            return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
        }

        /**
         * 未提供密码
         */
        if (TextUtils.isEmpty(oldPassword))
        {
            return NfcOperateResult.S_RESULT_OK;
        }

        NfcOperateResult result = null;
        // The password is converted before any tag access, so a malformed one fails with code 20
        // without a read.
        byte[] oldPwdBytes = formateInterface.generatePwdDataToWrite(oldPassword);
        if (oldPwdBytes == null)
        {
            return NfcOperateResult.S_RESULT_INVALID_PASSWORD_FORMAT;
        }

        /**
         * 如果已经启用了密码锁，发送校验指令去解除锁
         */
        NfcOperateResult getPwdConfPageResult = mNfcOperateIface.readOnePage(formateInterface.getPasswordConfPageIndex(), formateInterface.getOnePageLen());
        if (!getPwdConfPageResult.isOk())
        {
            Log.e(TAG, "doAuth() failed to read pwd config page! " + formateInterface.getPasswordConfPageIndex());
            return getPwdConfPageResult;
        }

        byte[] getPwdConfPageResultByes = (byte[]) getPwdConfPageResult.getExtraObj();
        Log.d(TAG, "doAuth() dump pwd config page!");
        NdefMessageUtils.dumpByteArrayHex(getPwdConfPageResultByes);
        // This byte, index 3 of the configuration page, is the same one isLockedWithPwd checks.
        if (getPwdConfPageResultByes[3] == formateInterface.getPasswordDisableValue())
        {
            Log.d(TAG, "doAuth() the ntag not locked, skip auth!");
            return NfcOperateResult.S_RESULT_OK;
        } else if (getPwdConfPageResultByes[3] == 0)
        {
            Log.d(TAG, "doAuth() try auth with def pwd(00000000)");
            // The first default password that authenticates ends the method with success, and the
            // supplied password is then never sent.
            byte[] defPwdBytes = formateInterface.generatePwdDataToWrite("00000000");
            result = mNfcOperateIface.doAuth(formateInterface.getPasswordConfPageIndex(), formateInterface.getPasswordPageIndex(), defPwdBytes);
            if (result.isOk())
            {
                return result;
            }
            Log.d(TAG, "doAuth() try auth with def pwd(00000000) failed!");

            Log.d(TAG, "doAuth() try auth with def pwd(FFFFFFFF)");
            defPwdBytes = formateInterface.generatePwdDataToWrite("FFFFFFFF");
            result = mNfcOperateIface.doAuth(formateInterface.getPasswordConfPageIndex(), formateInterface.getPasswordPageIndex(), defPwdBytes);
            if (result.isOk())
            {
                return result;
            }
            Log.d(TAG, "doAuth() try auth with def pwd(FFFFFFFF) failed");
        }

        // Reached when the byte matched neither value, or when both defaults failed; the reader's
        // answer for the supplied password is the final result.
        result = mNfcOperateIface.doAuth(formateInterface.getPasswordConfPageIndex(), formateInterface.getPasswordPageIndex(), oldPwdBytes);

        return result;
    }

    public UsbDevice getUsbDevice()
    {
        return mUsbDevice;
    }

    /**
     * The only writer of mHasPermsion; this class never sets it on its own.
     */
    public void setHasPermsion(boolean hasPermsion)
    {
        mHasPermsion = hasPermsion;
    }

    @Override
    public String toString()
    {
        return "NfcReaderDevice{" +
                "mUsbDevice=" + mUsbDevice +
                ", mHasPermsion=" + mHasPermsion +
                ", mNfcOperateIface=" + mNfcOperateIface +
                '}';
    }
}
