/*
 * Drives an NFC tag found by an Android phone through the platform's tag technologies, and
 * implements an operate interface whose connect takes a USB device; here connect and beep do
 * nothing and report success. Page operations build raw frames with mergeByte (command byte, then
 * page, then data) and send them through doTransceive to the inner TagWrapper. TagWrapper picks
 * one low-level tech and keeps its connection open between calls. NDEF reads and writes go
 * straight to the wrapper's Ndef tech instead. The wrapper records the one connected tech in
 * mLastOpenedTagTech, swaps it when a different tech is opened, and close() disconnects it.
 */
package com.pelraren.zhushou.devices.nfc.impl;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.nfc.NdefMessage;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;
import android.nfc.tech.MifareUltralight;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.nfc.tech.TagTechnology;
import android.util.Log;

import com.pelraren.zhushou.devices.nfc.entity.NfcOperateResult;
import com.pelraren.zhushou.devices.nfc.utils.NdefMessageUtils;

import java.io.IOException;
import java.util.Arrays;

public class AndroidPhoneOperateIface extends NfcOperateIfacBase {

    private static final String TAG = AndroidPhoneOperateIface.class.getSimpleName();

    /**
     * Command bytes that mergeByte puts in front of the arguments: write takes a page number and
     * that page's data, read takes a page number, and password auth takes the password bytes.
     */
    private static final byte CMD_WRITE = (byte) 0xa2;
    private static final byte CMD_READ = (byte) 0x30;
    private static final byte CMD_PWD_AUTH = (byte) 0x1b;

    /**
     * Owns the tag and its chosen techs; set once in the constructor and used by every tag
     * operation below.
     */
    TagWrapper mTagWrapper;

    /**
     * Throws when obj is not a Tag; the TagWrapper constructor can throw too, for a null tag or a
     * tag without Ndef support.
     */
    public AndroidPhoneOperateIface(Object obj)
            throws Exception {
        if (!(obj instanceof Tag)) {
            throw new Exception("AndroidPhoneOperateIface() consture! obj is not instanceof Tag");
        }
        final Tag tag = (Tag) obj;
        mTagWrapper = new TagWrapper(tag);
    }

    @Override
    public boolean connect(Context ctx, UsbDevice vDevice, MifareUltralight product) {
        return true;
    }

    @Override
    public boolean beep(int value) {
        return true;
    }

    @Override
    public boolean canReadWholeNdefMessage() {
        return true;
    }

    @Override
    public boolean canWriteWholeNdefMessage() {
        return false;
    }

    @Override
    public boolean close() {
        if (mTagWrapper.mLastOpenedTagTech == null) {
            return true;
        }
        boolean isOk = mTagWrapper.openOrCloseTagTech(mTagWrapper.mLastOpenedTagTech, false);
        mTagWrapper.mLastOpenedTagTech = null;
        return isOk;
    }

    /**
     * Always returns OK, so the early returns after each call to it never fire.
     */
    private NfcOperateResult doPrepare() {
        return NfcOperateResult.S_RESULT_OK;
    }

    /**
     * Returns a new array of cmd followed by all of args, e.g. cmd 0xa2 and {5, 1, 2, 3, 4} give
     * {0xa2, 5, 1, 2, 3, 4}; null args yields null.
     */
    private static byte[] mergeByte(byte cmd, byte[] args) {
        if (args == null) {
            return null;
        }
        byte[] result = new byte[args.length + 1];
        result[0] = cmd;
        for (int jj = 1; jj < result.length; ++jj) {
            result[jj] = args[jj - 1];
        }
        return result;
    }

    private NfcOperateResult doTransceive(byte[] args) {
        return doTransceive(args, true);
    }

    /**
     * Opens the wrapper's chosen tech and sends one frame; if the open fails, the preset result
     * with code 1 is returned untouched. isClosed only decides whether closeTech is called, and
     * closeTech leaves the connection up either way.
     */
    private NfcOperateResult doTransceive(byte[] args, boolean isClosed) {
        NfcOperateResult result = new NfcOperateResult(1);
        if (mTagWrapper.openTech(mTagWrapper.mTagTech)) {
            result = mTagWrapper.transceive(args);
        }
        if (isClosed) {
            mTagWrapper.closeTech(mTagWrapper.mTagTech);
        }
        return result;
    }

    @Override
    public NfcOperateResult doAuth(int startPage, int endPage, byte[] password) {
        if (password == null) {
            return NfcOperateResult.S_RESULT_FAILED;
        }
        NfcOperateResult prepareResult = doPrepare();
        if (!prepareResult.isOk()) {
            return prepareResult;
        }
        byte[] cmd = mergeByte(CMD_PWD_AUTH, password);
        // Passing false skips closeTech, so the same connection carries on into later read and
        // write calls.
        NfcOperateResult result = doTransceive(cmd, false);
        if (!result.isOk()) {
            return result;
        }
        byte[] pack = (byte[]) result.getExtraObj();
        if (pack != null) {
            Log.d(TAG, "doAuth dump pack:");
            NdefMessageUtils.dumpByteArrayHex(pack);
            return new NfcOperateResult(0, pack);
        } else {
            return NfcOperateResult.S_RESULT_FAILED;
        }
    }

    @Override
    public NfcOperateResult writeBytes(int startPage, byte[] buf, int oneRealLen) {
        Log.d(TAG, "writeBytes() dump data:");
        NdefMessageUtils.dumpByteArrayHex(buf);
        if (null==buf || buf.length==0) {
            return NfcOperateResult.S_RESULT_FAILED;
        }
        NfcOperateResult prepareResult = doPrepare();
        if (!prepareResult.isOk()) {
            return prepareResult;
        }
        // The page buffer is reused across pages and cleared after each, so a short last chunk
        // is padded with zeros.
        byte[] page = new byte[oneRealLen];
        // oneRealLen must be positive, since zero makes the modulo throw ArithmeticException.
        // Example with oneRealLen 4, startPage 4 and a 6-byte buf: at ii 3 page 4 gets bytes 0 to
        // 3, and at ii 5 page 5 gets bytes 4, 5, 0, 0.
        for (int ii = 0; ii < buf.length; ++ii) {
            int offset = ii % oneRealLen;
            page[offset] = buf[ii];
            // write when a page is full or the data ends
            if (ii + 1 >= buf.length || 0==(ii+1)%oneRealLen) {
                // The page number goes in front of the data first and the write command in front
                // of both, giving command, page, data.
                byte[] pageToWrite = mergeByte((byte) startPage, page);
                byte[] cmd = mergeByte(CMD_WRITE, pageToWrite);
                // Safe to clear here because mergeByte has already copied page into a new array.
                Arrays.fill(page, (byte) 0);
                NfcOperateResult result = doTransceive(cmd);
                if (!result.isOk()) {
                    return result;
                } else {
                    // Advances only after a successful write, so each chunk lands on the next
                    // page.
                    startPage++;
                }
            }
        }
        return NfcOperateResult.S_RESULT_OK;
    }
    
    @Override
    public NfcOperateResult readOnePage(int startPage, int oneRealLen) {
        Log.d(TAG, "readOnePage() " + "startPage=" + startPage + " onePageLen=" + oneRealLen);
        NfcOperateResult prepareResult = doPrepare();
        if (!prepareResult.isOk()) {
            return prepareResult;
        }
        // The cast keeps only the low 8 bits of startPage.
        byte[] args = { (byte) startPage };
        byte[] cmd = mergeByte(CMD_READ, args);
        NfcOperateResult response = doTransceive(cmd);
        if (!response.isOk()) {
            return response;
        }
        byte[] data = (byte[]) response.getExtraObj();
        Log.d(TAG, "===== readOnePage dump data:");
        NdefMessageUtils.dumpByteArrayHex(data);
        return response;
    }

    @Override
    public NfcOperateResult readNdefMessage() {
        return mTagWrapper.readNdefMessage();
    }

    @Override
    public NfcOperateResult writeNdefMessage(NdefMessage ndefMsg) {
        return mTagWrapper.writeNdefMessage(ndefMsg);
    }

    /**
     * Holds the tag, one raw tech for frames and the Ndef tech, and keeps at most one of them
     * connected, recorded in mLastOpenedTagTech, since Android allows only one tech of a tag to be
     * connected at a time.
     */
    private class TagWrapper {
        private Tag mTag;
        private TagTechnology mTagTech;
        private Ndef mNdefTech; // 如果这个标签支持ndef, 这里就可以操作ndef ?

        private TagTechnology mLastOpenedTagTech;

        public TagWrapper(Tag tag) throws Exception {
            if (tag == null) {
                throw new Exception("This tag is null");
            }
            mTag = tag;
            MifareUltralight MF = MifareUltralight.get(tag); // a2 cmd
            MifareClassic MFC = MifareClassic.get(tag);// 60 cmd
            NfcA NA = NfcA.get(tag);
            NfcV NV = NfcV.get(tag);
            NfcF NF = NfcF.get(tag);
            NfcB NB = NfcB.get(tag);
            // Picks the raw tech in fixed priority: MifareClassic, NfcA, NfcV, NfcF, NfcB, then
            // MifareUltralight, so a tag listing NfcA is driven through NfcA even if it also lists
            // MifareUltralight; with none of these, mTagTech stays null and every open of it
            // fails.
            if (MFC != null) {
                mTagTech = MFC;
            } else if (NA != null) {
                mTagTech = NA;
            } else if (NV != null) {
                mTagTech = NV;
            } else if (NF != null) {
                mTagTech = NF;
            } else if (NB != null) {
                mTagTech = NB;
            } else if (MF != null) {
                mTagTech = MF;
            }
            mNdefTech = Ndef.get(tag);
            // Because the outer canReadWholeNdefMessage returns true, any tag without Ndef makes
            // construction throw.
            if (mNdefTech == null && (canReadWholeNdefMessage() || canWriteWholeNdefMessage())) {
                throw new Exception("This tag not support ndef tech");
            }
        }

        /**
         * Disconnects the previously used tech first when it differs, then records and connects
         * the requested one; reopening the tech that is already connected just returns true.
         */
        public boolean openTech(TagTechnology tech) {
            Log.d(TAG, "openTech() tagTechnology=" + tech);
            if (mLastOpenedTagTech != null && mLastOpenedTagTech != tech) {
                openOrCloseTagTech(mLastOpenedTagTech, false);
            }
            mLastOpenedTagTech = tech;
            return openOrCloseTagTech(tech, true);
        }

        /**
         * Never disconnects; the tech stays connected until openTech switches to a different one
         * or the interface is closed.
         */
        public boolean closeTech(TagTechnology tech) {
            Log.d(TAG, "closeTech tagTechnology=" + tech);
            return true;
        }

        public NfcOperateResult transceive(byte[] args) {
            // doTransceive has already opened this tech, so this open finds it connected and
            // returns true without reconnecting.
            if (!openTech(mTagTech)) {
                Log.e(TAG, "transceive failed to open!");
                return NfcOperateResult.S_RESULT_FAILED;
            }
            byte[] backward = null;
            try {
                if (mTagTech instanceof MifareUltralight) {
                    MifareUltralight tech = (MifareUltralight) mTagTech;
                    backward = tech.transceive(args);
                } else if (mTagTech instanceof MifareClassic) {
                    MifareClassic tech = (MifareClassic) mTagTech;
                    backward = tech.transceive(args);
                } else if (mTagTech instanceof NfcA) {
                    NfcA tech = (NfcA) mTagTech;
                    backward = tech.transceive(args);
                } else if (mTagTech instanceof NfcB) {
                    NfcB tech = (NfcB) mTagTech;
                    backward = tech.transceive(args);
                } else if (mTagTech instanceof NfcF) {
                    NfcF tech = (NfcF) mTagTech;
                    backward = tech.transceive(args);
                } else if (mTagTech instanceof NfcV) {
                    NfcV tech = (NfcV) mTagTech;
                    backward = tech.transceive(args);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return NfcOperateResult.S_RESULT_FAILED;
            }
            if (!closeTech(mTagTech)) {
                Log.e(TAG, "transceive failed to close!");
                return NfcOperateResult.S_RESULT_FAILED;
            }
            return new NfcOperateResult(0, backward);
        }

        public NfcOperateResult writeNdefMessage(NdefMessage ndefMsg) {
            // Connecting Ndef disconnects the raw tech if that was the one open; the next frame
            // swaps back the same way.
            if (!openTech(mNdefTech)) {
                return NfcOperateResult.S_RESULT_FAILED;
            }
            boolean success = false;
            try {
                mNdefTech.writeNdefMessage(ndefMsg);
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (!closeTech(mNdefTech)) {
                    return NfcOperateResult.S_RESULT_FAILED;
                }
            }
            if (success) {
                return NfcOperateResult.S_RESULT_OK;
            } else {
                return NfcOperateResult.S_RESULT_FAILED;
            }
        }

        /**
         * Any exception from getNdefMessage yields the failed result; otherwise the message is
         * returned as the extra object of a code 0 result.
         */
        public NfcOperateResult readNdefMessage() {
            if (!openTech(mNdefTech)) {
                return NfcOperateResult.S_RESULT_FAILED;
            }
            NdefMessage ndefMsg = null;
            boolean success = false;
            try {
                ndefMsg = mNdefTech.getNdefMessage();
                success = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (success) {
                return new NfcOperateResult(0, ndefMsg);
            } else {
                return NfcOperateResult.S_RESULT_FAILED;
            }
        }

        /**
         * Connects when isOpened is true and disconnects otherwise, doing nothing when the tech is
         * already in the requested state; a null tech or an IOException gives false.
         */
        private boolean openOrCloseTagTech(TagTechnology tech, boolean isOpened) {
            if (tech == null) {
                Log.e(TAG, "openOrCloseTagTech() tagTechnology is null!");
                return false;
            }
            if (isOpened) {
                if (!tech.isConnected()) {
                    try {
                        tech.connect();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return false;
                    }
                }
                return true;
            } else {
                if (tech.isConnected()) {
                    try {
                        tech.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e(TAG, "openOrCloseTagTech() failed to close! " + e);
                        return false;
                    }
                }
                return true;
            }
        }

    }

}
