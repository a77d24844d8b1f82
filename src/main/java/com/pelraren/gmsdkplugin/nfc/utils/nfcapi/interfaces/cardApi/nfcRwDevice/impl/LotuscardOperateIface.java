/*
 * Drives a USB NFC reader through LotusCardDriver to read, write, authenticate against and beep
 * with NTAG21x tags. connect claims the reader's USB interface and endpoints, then opens a driver
 * handle; callBackReadWriteProcess performs 64-byte bulk transfers over that connection and those
 * endpoints, so connect must succeed before card work. The public operations other than
 * readOnePage open the handle on demand, then call preOperate, which selects a card and stores an
 * NTAG213, NTAG215 or NTAG216 layout in mNtag from the version reply. close releases the handle
 * and then the USB connection.
 */
package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.nfcRwDevice.impl;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.nfc.FormatException;
import android.nfc.NdefMessage;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.NfcB;
import android.util.Log;

import cc.lotuscard.LotusCardParam;

import com.pelraren.gmsdkplugin.nfc.utils.cc.lotuscard.ILotusCallBack;
import com.pelraren.gmsdkplugin.nfc.utils.cc.lotuscard.LotusCardDriver;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.NfcOperateResult;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.nfcRwDevice.interfaces.NfcOperateInterface;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.ntag.NTAG213;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.ntag.NTAG215;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.ntag.NTAG216;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.ntag.NtagFormateInterface;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.utils.NdefMessageUtils;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.utils.UsbUtils;

import java.io.IOException;
import java.util.Arrays;

public class LotuscardOperateIface extends NfcOperateIfacBase implements NfcOperateInterface, ILotusCallBack {
    private static final String TAG = "LotuscardOperateIface";
    /**
     * Driver handle; -1 means no device is open, and isDeviceConnect, openDeviceIfNeed and
     * closeDevice all key off that value.
     */
    private long mHandler = -1;
    /**
     * Recorded by connect and reset to 0 by close.
     */
    private int mVendorId = 0;
    private int mProductId = 0;
    /**
     * Interface 0 of the reader, claimed in connect and released in releaseConnection.
     */
    private UsbInterface m_LotusCardInterface = null;
    private UsbDeviceConnection m_UsbDeviceConnection = null;
    /**
     * In endpoint is taken from index 0 and out endpoint from index 1 of that interface;
     * callBackReadWriteProcess refuses to transfer while either is null.
     */
    private UsbEndpoint m_InEndpoint = null;
    private UsbEndpoint m_OutEndpoint = null;
    private LotusCardDriver mDriver = new LotusCardDriver();
    /**
     * Tag layout chosen by the latest preOperate; readNdefMessage takes its start page, page
     * length and total length from it.
     */
    private NtagFormateInterface mNtag;

    public LotuscardOperateIface(final Object obj) {
        // The callback field is static, so the most recently constructed instance receives the
        // driver's callbacks.
        LotusCardDriver.m_lotusCallBack = this;
    }

    private boolean isDeviceConnect() {
        return mHandler != -1;
    }

    private void closeDevice() {
        mDriver.CloseDevice(mHandler);
        // Resetting to -1 makes the next openDeviceIfNeed perform a real open instead of returning
        // early.
        mHandler = -1;
    }

    private void releaseConnection() {
        if (m_UsbDeviceConnection != null) {
            // The interface is released before the connection is closed; nulling the field makes a
            // second call a no-op and makes callBackReadWriteProcess return false at once.
            m_UsbDeviceConnection.releaseInterface(m_LotusCardInterface);
            m_UsbDeviceConnection.close();
            m_UsbDeviceConnection = null;
        }
    }

    private boolean openDeviceIfNeed() {
        if (isDeviceConnect()) {
            Log.d(TAG, "tryOpenDevice() device has already open!");
            return true;
        }
        // Opened with an empty name and zero parameters; any value other than -1 is kept as the
        // handle.
        mHandler = mDriver.OpenDevice("", 0, 0, 0, 0, true);
        if (mHandler == -1) {
            Log.d(TAG, "openDeviceIfNeed() failed to open device. mHandler=" + mHandler);
            return false;
        }
        Log.d(TAG, "tryOpenDevice() open device successed! mHandler=" + mHandler);
        return true;
    }

    @Override
    public boolean connect(final Context context, UsbDevice usbDevice, final MifareUltralight tag) {
        // Any earlier handle and USB connection are dropped first, so only one device is held at a
        // time.
        if (isDeviceConnect()) {
            closeDevice();
        }
        releaseConnection();
        mVendorId = usbDevice.getVendorId();
        mProductId = usbDevice.getProductId();

        // 得到通信接口
        m_LotusCardInterface = usbDevice.getInterface(0);
        if (null == m_LotusCardInterface) {
            Log.e(TAG, "connect device failed! m_LotusCardInterface is null");
            return false;
        }

        // 打开设备
        UsbDeviceConnection deviceConnection = UsbUtils.openDevice(context, usbDevice);
        if (null == deviceConnection) {
            Log.e(TAG, "connect device failed! UsbDeviceConnection is null");
            return false;
        }
        // 强制独占该接口
        boolean claimResult = deviceConnection.claimInterface(m_LotusCardInterface, true);
        if (!claimResult) {
            deviceConnection.close();
            Log.e(TAG, "connect device failed! claimInterface failed!");
            return false;
        }

        // 记录设备连接对象
        m_UsbDeviceConnection = deviceConnection;

        // 写端点
        if (null != m_LotusCardInterface.getEndpoint(1)) {
            m_OutEndpoint = m_LotusCardInterface.getEndpoint(1);
        }

        // 读端点
        if (null != m_LotusCardInterface.getEndpoint(0)) {
            m_InEndpoint = m_LotusCardInterface.getEndpoint(0);
        }

        // 打开读卡器设备
        mHandler = -1;
        if (!openDeviceIfNeed()) {
            releaseConnection();
            return false;
        }
        return true;
    }

    @Override
    public boolean close() {
        closeDevice();
        releaseConnection();
        mVendorId = mProductId = 0;

        return true;
    }

    private NfcOperateResult preOperate() {
        LotusCardParam lotusCardParam = new LotusCardParam();
        // 0x26 is passed as the request code and lotusCardParam is filled by the driver; failure
        // is reported as S_RESULT_NO_NTAG_FOUND.
        boolean am = mDriver.Request(mHandler, 0x26, lotusCardParam);
        if (!am) {
            return NfcOperateResult.S_RESULT_NO_NTAG_FOUND;
        }
        Log.d(TAG, "CardType:" + lotusCardParam.nCardType);
        // An anticollision failure is only logged; the version check that follows alone decides
        // between S_RESULT_OK and S_RESULT_UNKNOWN_TYPE_NTAG.
        boolean isAnticollOk = mDriver.Anticoll(mHandler, lotusCardParam);
        // 取卡号
        if (!isAnticollOk) {
            Log.w(TAG, "Call GetCardNo Error!");
        }
        mNtag = getNtagIfac();
        if (mNtag == null) {
            return NfcOperateResult.S_RESULT_UNKNOWN_TYPE_NTAG;
        }
        return NfcOperateResult.S_RESULT_OK;
    }

    @Override
    public boolean beep(int maxDuringMs) {
        Log.d(TAG, "beep() duringMs=" + maxDuringMs);
        // Opens the handle on demand; maxDuringMs is passed straight to the driver.
        if (!openDeviceIfNeed()) {
            return false;
        }
        boolean ret = mDriver.Beep(mHandler, maxDuringMs);
        Log.d(TAG, "beep() ret=" + ret + " mHandler=" + mHandler);
        return ret;
    }

    @Override
    @Deprecated
    public NfcOperateResult readNdefMessage() {
        Log.d(TAG, "readNdefMessage()");
        // Unlike the other operations, a failed open returns null rather than a result code, so
        // callers must check for null.
        if (!openDeviceIfNeed()) {
            return null;
        }
        LotusCardParam param = new LotusCardParam();
        // preOperate fills mNtag, which every page read below depends on.
        NfcOperateResult preOpRet = preOperate();
        if (!preOpRet.isOk()) {
            return preOpRet;
        }
        int startPage = mNtag.getStartPage();
        // 读取内存设备数据
        if (!mDriver.Read(mHandler, startPage, param)) {
            Log.e(TAG, "Call Read Error! startPage=" + startPage);
            return NfcOperateResult.S_RESULT_FAILED;
        }
        int onePageLen = mNtag.getOnePageLen();
        // Dividing the page length by itself gives 1, so each following read advances the page
        // index by one.
        int blockOfOnePage = onePageLen / mNtag.getOnePageLen();
        // 二进制下抠第二个字节的数据
        int ndefLen = param.arrBuffer[1] & 0xFF;
        Log.d(TAG, "five====");
        NdefMessageUtils.dumpByteArrayHex(param.arrBuffer);
        // Rejects a zero length and any length beyond the tag's total capacity minus the two
        // header bytes.
        if (ndefLen > (mNtag.getTotalLen() - 2) || ndefLen <= 0) {
            Log.e(TAG, "readed ndef len to too big! ndefLen=" + ndefLen);
            return NfcOperateResult.S_RESULT_INVALID_NDEF_DATA;
        }
        byte[] ndefRawData = new byte[ndefLen];
        int totalValidCnt = 0;

        // Example: with onePageLen 4 and ndefLen 5, this loop copies bytes 2 and 3 of the first
        // read, then the while loop reads startPage+1 and copies 3 more bytes, stopping mid-page
        // once the count reaches 5.
        for (int i = 2; i < onePageLen && totalValidCnt < ndefLen; i++) {
            ndefRawData[totalValidCnt++] = param.arrBuffer[i];
        }
        int nextPageIndex = startPage + blockOfOnePage;
        // Further reads copy from byte 0; any failed read returns S_RESULT_FAILED and discards the
        // bytes gathered so far.
        while (totalValidCnt < ndefLen) {
            if (!mDriver.Read(mHandler, nextPageIndex++, param)) {
                Log.e(TAG, "Call Read Error!");
                return NfcOperateResult.S_RESULT_FAILED;
            }
            for (int i = 0; i < onePageLen; i++) {
                ndefRawData[totalValidCnt++] = param.arrBuffer[i];
                if (totalValidCnt >= ndefLen) {
                    break;
                }
            }
        }
        Log.d(TAG, "Call Read Ok!");
        NdefMessageUtils.dumpByteArrayHex(ndefRawData);
        NdefMessage msg = null;
        // A FormatException is only printed; the null msg then maps to S_RESULT_INVALID_NDEF_DATA.
        try {
            msg = new NdefMessage(ndefRawData);
        } catch (FormatException e) {
            e.printStackTrace();
        }
        if (msg == null) {
            return NfcOperateResult.S_RESULT_INVALID_NDEF_DATA;
        }
        // Code 0 with the parsed message as payload marks success.
        return new NfcOperateResult(0, msg);
    }

    private NtagFormateInterface getNtagIfac() {
        byte[] ucVersion = new byte[8];
        // A failed version read also returns null, so preOperate reports it as an unknown tag type
        // rather than a read error.
        if (!mDriver.NtagGetVersion(mHandler, ucVersion)) {
            Log.e(TAG, "NtagGetVersion Error!");
            return null;
        }

        // 第 7 个字节为存储容量标识
        switch (ucVersion[6]) {
            // Storage byte 15 maps to NTAG213, 17 to NTAG215 and 19 to NTAG216; any other value
            // returns null.
            case 15:
                Log.d(TAG, "NTAG213");
                return new NTAG213();
            case 17:
                Log.d(TAG, "NTAG215");
                return new NTAG215();
            case 19:
                Log.d(TAG, "NTAG216");
                return new NTAG216();
        }
        Log.d(TAG, "unknown tag type");
        return null;
    }

    @Override
    public NfcOperateResult doAuth(int pwdSize, int pageAddr, byte[] pwdBuffer) {
        if (!openDeviceIfNeed()) {
            return NfcOperateResult.S_RESULT_FAILED;
        }
        NfcOperateResult pre = preOperate();
        if (!pre.isOk()) {
            return pre;
        }
        // preOperate has just selected the card, so the password is checked against the card
        // present now; failure maps to S_RESULT_AUTH_FAILED.
        if (!mDriver.NtagPwdAuth(mHandler, pwdBuffer)) {
            Log.e(TAG, "Failed auth! password=" + pwdBuffer);
            return NfcOperateResult.S_RESULT_AUTH_FAILED;
        }
        return NfcOperateResult.S_RESULT_OK;
    }

    @Deprecated
    private NfcOperateResult writeBytes(byte[] arr, int startPage, int onePageLength) {
        LotusCardParam lotusCardParam = new LotusCardParam();

        Log.d(TAG, "writeBytes() ===> dump arr!");
        NdefMessageUtils.dumpByteArrayHex(arr);
        for (int data = 0, mBlock = startPage, bytes = 0; data < arr.length; ) {
            lotusCardParam.arrBuffer[bytes++] = arr[data++];
            if (bytes == onePageLength || data == arr.length) {
                lotusCardParam.nBufferSize = 8 * bytes;
                if (!mDriver.Write(mHandler, mBlock, lotusCardParam)) {
                    Log.e(TAG, "Failed to write page=" + mBlock + " dataIndex=" + (data - 1));
                    return NfcOperateResult.S_RRESULT_WRITE_FAILED_MAYBE_NEED_AUTH;
                }
                mBlock++;
                bytes = 0;
            }
        }

        return NfcOperateResult.S_RESULT_OK;
    }

    /**
     * Splits arr into onePageLength-byte chunks written to consecutive pages from startPage, with
     * a shorter last chunk. Example: 10 bytes, onePageLength 4, startPage 4 gives writes of 4, 4
     * and 2 bytes to pages 4, 5 and 6.
     */
    @Override
    public NfcOperateResult writeBytes(int startPage, byte[] arr, int onePageLength) {
        if (!openDeviceIfNeed()) {
            return NfcOperateResult.S_RESULT_FAILED;
        }
        if (arr == null) {
            Log.e(TAG, "writeBytes() arr is null!");
            return NfcOperateResult.S_RESULT_FAILED;
        }
        LotusCardParam lotusCardParam = new LotusCardParam();

        Log.d(TAG, "writeBytes() ===> dump arr! startPage=" + startPage);
        NdefMessageUtils.dumpByteArrayHex(arr);
        for (int data = 0, mBlock = startPage, bytes = 0; data < arr.length; ) {
            lotusCardParam.arrBuffer[bytes++] = arr[data++];
            if (bytes == onePageLength || data == arr.length) {
                lotusCardParam.nBufferSize = 8 * bytes;
                // Stops at the first failed page; pages already written stay written, and the
                // result is S_RRESULT_WRITE_FAILED_MAYBE_NEED_AUTH.
                if (!mDriver.Write(mHandler, mBlock, lotusCardParam)) {
                    Log.e(TAG, "Failed to write page=" + mBlock + " dataIndex=" + (data - 1));
                    return NfcOperateResult.S_RRESULT_WRITE_FAILED_MAYBE_NEED_AUTH;
                }
                mBlock++;
                // arrBuffer is reused across chunks; resetting bytes starts the next page at index
                // 0.
                bytes = 0;
            }
        }

        return NfcOperateResult.S_RESULT_OK;
    }

    /**
     * Does not open the handle itself, so mHandler must already be valid from connect or an
     * earlier operation; preOperate still selects the card and checks its type before the read.
     */
    @Override
    public NfcOperateResult readOnePage(int startPage, int onePageLen) {
        LotusCardParam param = new LotusCardParam();
        NfcOperateResult preOpRet = preOperate();
        if (!preOpRet.isOk()) {
            return preOpRet;
        }

        // 读取指定页
        if (!mDriver.Read(mHandler, startPage, param)) {
            Log.e(TAG, "Call Read Error! startPage=" + startPage + "; onePageLen=" + onePageLen);
            return NfcOperateResult.S_RESULT_FAILED;
        }
        if (param.arrBuffer == null || param.arrBuffer.length < onePageLen) {
            return NfcOperateResult.S_RESULT_FAILED;
        }
        // Returns only the first onePageLen bytes of the driver's read buffer as payload, with
        // code 0.
        return new NfcOperateResult(0,
                Arrays.copyOfRange(param.arrBuffer, 0, onePageLen));
    }

    /**
     * Forwards an APDU to an NfcB tag: arr[0] holds the command length and arr[1..] the command;
     * on success the reply is written back into arr in the same length-prefixed form.
     */
    @Override
    public boolean callBackExtendIdDeviceProcess(Object tagObject, byte[] arr) {
        // 发送APDU
        NfcB mfb = (NfcB) tagObject;
        if (null == mfb) {
            return false;
        }
        boolean bret = false;
        byte[] sendData = new byte[arr[0]];

        System.arraycopy(arr, 0x01, sendData, 0, arr[0]);
        byte[] recvData;
        try {
            recvData = mfb.transceive(sendData);

            // An all-zero reply counts as failure.
            if (LotusCardDriver.isZero(recvData)) {
                Log.d(TAG, "读取卡片数据全部为0");
                return bret;
            }

            // A reply ending in 90 00 00 has its last byte dropped. Example: a 5-byte reply ending
            // 90 00 00 gives arr[0] = 4 and copies its first 4 bytes, keeping 90 00; other replies
            // are copied whole.
            if (recvData.length > 2) {
                if (-112 == recvData[recvData.length - 3] // 0X90
                        && recvData[recvData.length - 2] == 0 // 0X00
                        && recvData[recvData.length - 1] == 0) { // 0X00
                    arr[0] = (byte) (recvData.length - 1);
                } else {
                    arr[0] = (byte) (recvData.length);
                }
            } else {
                arr[0] = (byte) (recvData.length);
            }

            System.arraycopy(recvData, 0, arr, 0x01, arr[0]);
            bret = true;
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, e.getMessage());
            return false;
        }

        return bret;
    }

    @Override
    public boolean callBackReadWriteProcess(long handler, boolean isRead, byte[] buffer) {
        int bufferLen = buffer.length;
        if (null == m_UsbDeviceConnection) {
            return false;
        }
        if (null == m_OutEndpoint) {
            return false; // 写端点无效
        }
        if (null == m_InEndpoint) {
            return false; // 读端点无效
        }
        if (bufferLen < 64 + 1) {
            return false; // 缓冲区过小
        }
        // Reads repeat, up to 1001 attempts, while a packet arrives with first byte 0; a transfer
        // error ends the loop at once. A packet with a non-zero first byte moves to buffer[1..]
        // and its length goes into buffer[0].
        if (true == isRead) // 读
        {
            int nResult = 0; // USB 返回的长度
            int nTryTimes = 0; // 尝试次数
            buffer[0] = 0;
            do {
                nResult = m_UsbDeviceConnection.bulkTransfer( //
                        m_InEndpoint, // 端点
                        buffer, // 缓冲区
                        64, // 需要读的长度
                        5000); // 超时时间 5秒
                if (nResult <= 0) // 读数据 失败
                {
                    Log.d(TAG, "m_InEndpoint bulkTransfer FALSE! nResult:"
                            + nResult);
                    break;
                }
                else // 读数据 成功
                {
                    if (buffer[0] != 0) // 判断返回数据是否合法
                    {
                        // 移动数据
                        System.arraycopy( //
                                buffer, 0x00, //
                                buffer, 0x01, //
                                nResult);
                        buffer[0] = (byte) nResult; // 置长度
                        break;
                    }
                }
                ++nTryTimes;
            } while (nTryTimes <= 1000);

            if (nResult < 64) {
                Log.d(TAG, "m_InEndpoint bulkTransfer Read:" + nResult);
            }
            // A read succeeds only if the last transfer returned exactly 64 bytes; errors, short
            // packets and exhausted retries return false.
            if (64 != nResult) {
                return false;
            }
        } else // 写
        {
            // A write sends the first 64 bytes of buffer with a 3-second timeout and succeeds only
            // if all 64 were taken.
            int nResult = m_UsbDeviceConnection.bulkTransfer( //
                    m_OutEndpoint, // 端点
                    buffer, // 缓冲区
                    64, // 需要写的长度
                    3000); // 超时时间 3秒
            if (64 != nResult) {
                Log.d(TAG, "m_OutEndpoint bulkTransfer Write FALSE!"
                        + nResult);
                return false;
            }
        }

        return true;
    }

}
