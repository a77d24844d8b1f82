/*
 * Defaults for operate implementations: whole-message NDEF reads and writes return the failed
 * result, and both capability flags report false until a subclass overrides them.
 */
package com.pelraren.zhushou.devices.nfc.impl;

import android.nfc.NdefMessage;

import com.pelraren.zhushou.devices.nfc.entity.NfcOperateResult;
import com.pelraren.zhushou.devices.nfc.interfaces.NfcOperateInterface;

public abstract class NfcOperateIfacBase implements NfcOperateInterface {

    @Override
    public NfcOperateResult readNdefMessage() {
	return NfcOperateResult.S_RESULT_FAILED;
    }

    @Override
    public NfcOperateResult writeNdefMessage(NdefMessage nfdMsgToWrite) {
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
