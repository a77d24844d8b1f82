/*
 * Declares what a reader implementation must offer: connect through a USB device or a MIFARE
 * Ultralight tag, beep, close, and read or write whole NDEF messages. It also covers password
 * authentication and single-page or block writes. Data operations report through NfcOperateResult,
 * while the connection calls return a plain success flag.
 */
package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.nfcRwDevice.interfaces;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.nfc.NdefMessage;
import android.nfc.tech.MifareUltralight;

import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.NfcOperateResult;

public interface NfcOperateInterface {
    public boolean connect(Context context, UsbDevice usbDevice, MifareUltralight mfulTag);
    public boolean beep(int beepDurationMs);
    public boolean close();

    public NfcOperateResult readNdefMessage();
    public NfcOperateResult writeNdefMessage(NdefMessage ndefMessage);

    /**
     * Lets callers check whether a whole NDEF message can be written in one call before relying on
     * writeNdefMessage.
     */
    public boolean canWriteWholeNdefMessage();

    public boolean canReadWholeNdefMessage();

//----pwd start----
    public NfcOperateResult doAuth(int keyType, int keySlot, byte[] key);

    public NfcOperateResult readOnePage(int keyType, int pageIndex);

    public NfcOperateResult writeBytes(int sectorIndex, byte[] sectorData, int blockNumberInSector);
//----pwd end----
}
