/*
 * Default NfcOperateInterface behaviour for readers without whole-NDEF support: both NDEF
 * operations return S_RESULT_FAILED and both capability checks return false, so a subclass
 * overrides only what its reader supports.
 */
package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.nfcRwDevice.impl;

import android.nfc.NdefMessage;

import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.NfcOperateResult;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.nfcRwDevice.interfaces.NfcOperateInterface;

public abstract class NfcOperateIfacBase implements NfcOperateInterface {

    @Override
    public NfcOperateResult readNdefMessage() {
        return NfcOperateResult.S_RESULT_FAILED;
    }

    @Override
    public NfcOperateResult writeNdefMessage(NdefMessage msg) {
        return NfcOperateResult.S_RESULT_FAILED;
    }

    @Override
    public boolean canReadWholeNdefMessage() {
        return false;
    }

    @Override
    public boolean canWriteWholeNdefMessage() {
        return false;
    }
}
