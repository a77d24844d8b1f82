/*
 * Declares the operations an NFC reader backend offers: connecting with a context, a USB device
 * and a MifareUltralight handle, reading and writing an NDEF message or raw pages, password
 * authentication, a beep and closing. Reads, writes and authentication report through
 * NfcOperateResult.
 */
package com.pelraren.zhushou.devices.nfc.interfaces;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.nfc.NdefMessage;
import android.nfc.tech.MifareUltralight;

import com.pelraren.zhushou.devices.nfc.entity.NfcOperateResult;

public interface NfcOperateInterface {
    boolean connect(Context context, UsbDevice usbDevice, MifareUltralight mfUtl);

    boolean close();



    boolean canReadWholeNdefMessage();
    NfcOperateResult readNdefMessage();
    NfcOperateResult readOnePage(int page, int onePageLen);
    boolean canWriteWholeNdefMessage();
    NfcOperateResult writeNdefMessage(NdefMessage message);
    NfcOperateResult writeBytes(int startPage, byte[] rawData, int onPageLen);
    NfcOperateResult doAuth(int pwdPage, int pwdLen, byte[] pwd);

    boolean beep(int time);



}
