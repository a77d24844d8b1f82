/*
 * Adapts an Android Tag to the NFC read/write interface. Page-level auth, read and write build a
 * one-byte command followed by a payload with mergeByte. They send it through doTransceive and
 * TagWrapper.transceive on a single raw tag technology chosen at construction. Whole NDEF messages
 * go straight to the tag's Ndef technology. TagWrapper keeps at most one technology connected,
 * tracked in mLastOpenedTagTech. Opening a different one closes the previous one, closeTech leaves
 * the connection open, and only close() disconnects it.
 */
package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.nfcRwDevice.impl;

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

import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.interfaces.cardApi.NfcOperateResult;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.utils.NdefMessageUtils;

import java.io.IOException;
import java.util.Arrays;

public class AndroidPhoneOperateIface extends NfcOperateIfacBase {
	private static final String TAG = AndroidPhoneOperateIface.class.getSimpleName();

	private static final byte CMD_PWD_AUTH = 0x1B;
	private static final byte CMD_READ = 0x30;
	private static final byte CMD_WRITE = (byte) 0xA2;

	/**
	 * Throws when obj is not a Tag. It also throws when the tag has no Ndef technology, because
	 * TagWrapper checks canReadWholeNdefMessage(), which always returns true here.
	 */
	public AndroidPhoneOperateIface(Object obj) throws Exception {
		if (!(obj instanceof Tag)) {
			throw new Exception("AndroidPhoneOperateIface() consture! obj is not instanceof Tag");
		}
		Tag tag = (Tag) obj;

		mTagWrapper = new TagWrapper(tag);
	}

	@Override
	public NfcOperateResult doAuth(int keyType, int sector, byte[] key) {
		if (key == null) {
			return NfcOperateResult.S_RESULT_FAILED;
		}
		NfcOperateResult res = doPrepare();
		if (!res.isOk()) {
			return res;
		}

		NfcOperateResult operateResult = doTransceive(mergeByte(CMD_PWD_AUTH, key), false);
		if (operateResult.isOk()) {
			byte[] by = (byte[]) operateResult.getExtraObj();
			if (null != by) {
				Log.d(TAG, "doAuth dump pack:");
				NdefMessageUtils.dumpByteArrayHex(by);

				return new NfcOperateResult(0, by);
			} else {
				return NfcOperateResult.S_RESULT_FAILED;
			}

		}
		return operateResult;
	}

	@Override
	public NfcOperateResult writeBytes(int startPage, byte[] bytes, int onePageLen) {
		Log.d(TAG, "writeBytes() dump data:");
		NdefMessageUtils.dumpByteArrayHex(bytes);
		if (null == bytes || bytes.length == 0) {
			return NfcOperateResult.S_RESULT_FAILED;
		}

		NfcOperateResult res = doPrepare();
		if (!res.isOk()) {
			return res;
		}

		// Holds one page at a time; see the loop comments for how pages are filled and padded.
		byte[] mPageBuf = new byte[onePageLen];
		for (int i = 0; i < bytes.length; i++) {
			// Bytes fill the page buffer modulo onePageLen. With onePageLen 4 and 10 bytes, pages
			// startPage, startPage+1 and startPage+2 are written, and the last page carries bytes
			// 8 and 9 followed by zeros, because the buffer is cleared after each page.
			mPageBuf[i % onePageLen] = bytes[i];

			// write only once a page is full or the data has run out
			if (((i + 1) < bytes.length) && ((i + 1) % onePageLen != 0)) {
				continue;
			}

			// The frame is CMD_WRITE, then the page number, then the page bytes. For page 4 with
			// onePageLen 4 this is [0xA2, 4, b0, b1, b2, b3].
			byte[] cmd = new byte[onePageLen + 1];
			cmd[0] = (byte) (startPage++);
			for (int j = 1; j < cmd.length; j++) {
				cmd[j] = mPageBuf[j - 1];
			}
			Arrays.fill(mPageBuf, (byte) 0);
			NfcOperateResult operateResult = doTransceive(mergeByte(CMD_WRITE, cmd));

			// Stops at the first failing page, so pages sent before it stay written.
			if (!operateResult.isOk()) {
				return operateResult;
			}
		}

		return NfcOperateResult.S_RESULT_OK;
	}

	@Override
	public NfcOperateResult readOnePage(int startPage, int onePageLen) {
		Log.d(TAG, "readOnePage() startPage=" + startPage + " onePageLen=" + onePageLen);
		NfcOperateResult res = doPrepare();
		if (!res.isOk()) {
			return res;
		}

		// The frame is CMD_READ followed by the page number. onePageLen is only logged, and the
		// response length is whatever the tag returns in the result's extra object.
		NfcOperateResult operateResult = doTransceive(mergeByte(CMD_READ, new byte[] { (byte) startPage }));
		if (!operateResult.isOk()) {
			return operateResult;
		}

		byte[] data = (byte[]) operateResult.getExtraObj();
		Log.d(TAG, "===== readOnePage dump data:");
		NdefMessageUtils.dumpByteArrayHex(data);

		return operateResult;
	}

	// android api
	@Override
	public NfcOperateResult readNdefMessage() {
		// The NDEF paths skip doPrepare and use the Ndef technology, which closes any raw
		// technology left connected.
		return mTagWrapper.readNdefMessage();
	}

	@Override
	public NfcOperateResult writeNdefMessage(NdefMessage data) {
		return mTagWrapper.writeNdefMessage(data);
	}

	@Override
	public boolean beep(int msec) {
		return true;
	}

	@Override
	public boolean canReadWholeNdefMessage() {
		return true;
	}

	@Override
	public boolean canWriteWholeNdefMessage() {
		// The constructor's check combines this with canReadWholeNdefMessage() by OR, so returning
		// false here does not relax the Ndef requirement.
		return false;
	}

	@Override
	public boolean connect(Context context, UsbDevice usbDevice, MifareUltralight myTag) {
		return true;
	}

	@Override
	public boolean close() {
		if (null == mTagWrapper.mLastOpenedTagTech) {
			return true;
		}
		boolean isOk = mTagWrapper.openOrCloseTagTech(mTagWrapper.mLastOpenedTagTech, false);
		mTagWrapper.mLastOpenedTagTech = null;
		return isOk;
	}

	TagWrapper mTagWrapper;

	private class TagWrapper {
		/**
		 * Picks the raw technology in the order MifareClassic, NfcA, NfcV, NfcF, NfcB,
		 * MifareUltralight. An Ultralight tag also reports NfcA, so it gets NfcA. If none match,
		 * mTagTech stays null and every transceive fails to open.
		 */
		public TagWrapper(Tag tag) throws Exception {
			if (null == tag) {
				throw new Exception("This tag is null");
			}
			mTag = tag;

			MifareUltralight mifareUltralight = MifareUltralight.get(tag);
			MifareClassic mifareClassic = MifareClassic.get(tag);
			NfcA nfcA = NfcA.get(tag);
			NfcV nfcV = NfcV.get(tag);
			NfcF nfcF = NfcF.get(tag);
			NfcB nfcB = NfcB.get(tag);

			if (mifareClassic != null) {
				mTagTech = mifareClassic;
			} else if (nfcA != null) {
				mTagTech = nfcA;
			} else if (nfcV != null) {
				mTagTech = nfcV;
			} else if (nfcF != null) {
				mTagTech = nfcF;
			} else if (nfcB != null) {
				mTagTech = nfcB;
			} else if (mifareUltralight != null) {
				mTagTech = mifareUltralight;
			}

			mNdefTech = Ndef.get(tag);
			if (null == mNdefTech && (canReadWholeNdefMessage() || canWriteWholeNdefMessage())) {
				throw new Exception("This tag not support ndef tech");
			}
		}

		/**
		 * Records tech as the last opened one even when connecting fails. Reopening the same tech
		 * does not disconnect it, because openOrCloseTagTech skips connect() when it is already
		 * connected.
		 */
		public boolean openTech(TagTechnology tech) {
			Log.d(TAG, "openTech() tagTechnology=" + tech);

			if (null != mLastOpenedTagTech && tech != mLastOpenedTagTech) {
				openOrCloseTagTech(mLastOpenedTagTech, false);
			}
			mLastOpenedTagTech = tech;
			return openOrCloseTagTech(tech, true);
		}

		// the connection is kept open; it is closed when another tech gets opened or the interface is closed
		public boolean closeTech(TagTechnology tech) {
			Log.d(TAG, "closeTech tagTechnology=" + tech);
			return true;
		}

		/**
		 * Returns whatever getNdefMessage yields, including null, with code 0. Any exception
		 * becomes a failure.
		 */
		public NfcOperateResult readNdefMessage() {
			if (!openTech(mNdefTech)) {
				return NfcOperateResult.S_RESULT_FAILED;
			}

			NdefMessage ndefMessage = null;
			boolean isOk = true;
			try {
				ndefMessage = mNdefTech.getNdefMessage();
			} catch (Exception e) {
				e.printStackTrace();
				isOk = false;
			}

			if (isOk) {
				return new NfcOperateResult(0, ndefMessage);
			} else {
				return NfcOperateResult.S_RESULT_FAILED;
			}
		}

		/**
		 * closeTech always returns true, so the result depends only on whether writeNdefMessage
		 * threw.
		 */
		public NfcOperateResult writeNdefMessage(NdefMessage message) {
			if (!openTech(mNdefTech)) {
				return NfcOperateResult.S_RESULT_FAILED;
			}

			boolean isOk = true;
			try {
				mNdefTech.writeNdefMessage(message);
			} catch (Exception e) {
				e.printStackTrace();
				isOk = false;
			} finally {
				if (!closeTech(mNdefTech)) {
					return NfcOperateResult.S_RESULT_FAILED;
				}
			}

			if (isOk) {
				return NfcOperateResult.S_RESULT_OK;
			} else {
				return NfcOperateResult.S_RESULT_FAILED;
			}
		}

		/**
		 * Dispatches on the runtime type of mTagTech so that each technology's own transceive
		 * sends the raw bytes. Any exception gives a failure, and the connection remains open
		 * afterwards.
		 */
		public NfcOperateResult transceive(byte[] data) {
			if (!openTech(mTagTech)) {
				Log.e(TAG, "transceive failed to open!");
				return NfcOperateResult.S_RESULT_FAILED;
			}

			byte[] resp = null;
			try {
				if (mTagTech instanceof MifareUltralight) {
					MifareUltralight tech = (MifareUltralight) mTagTech;
					resp = tech.transceive(data);
				} else if (mTagTech instanceof MifareClassic) {
					MifareClassic tech = (MifareClassic) mTagTech;
					resp = tech.transceive(data);
				} else if (mTagTech instanceof NfcA) {
					NfcA tech = (NfcA) mTagTech;
					resp = tech.transceive(data);
				} else if (mTagTech instanceof NfcB) {
					NfcB tech = (NfcB) mTagTech;
					resp = tech.transceive(data);
				} else if (mTagTech instanceof NfcF) {
					NfcF tech = (NfcF) mTagTech;
					resp = tech.transceive(data);
				} else if (mTagTech instanceof NfcV) {
					NfcV tech = (NfcV) mTagTech;
					resp = tech.transceive(data);
				}
			} catch (Exception e) {
				e.printStackTrace();

				return NfcOperateResult.S_RESULT_FAILED;
			}

			if (!closeTech(mTagTech)) {
				Log.e(TAG, "transceive failed to close!");
				return NfcOperateResult.S_RESULT_FAILED;
			}

			return new NfcOperateResult(0, resp);
		}

		/**
		 * Connects only when not already connected and closes only when connected, so repeated
		 * calls are harmless. A null tech always returns false.
		 */
		private boolean openOrCloseTagTech(TagTechnology tech, boolean isOpen) {
			if (tech == null) {
				Log.e(TAG, "openOrCloseTagTech() tagTechnology is null!");
				return false;
			}

			if (isOpen) {
				if (!tech.isConnected()) {
					try {
						tech.connect();
					} catch (IOException e) {
						e.printStackTrace();
						return false;
					}
				}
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
			}

			return true;
		}

		private TagTechnology mTagTech;
		private Ndef mNdefTech;
		@SuppressWarnings("unused")
		private Tag mTag;
		private TagTechnology mLastOpenedTagTech;
	}

	/**
	 * Always succeeds, so callers continue straight to the transceive.
	 */
	private NfcOperateResult doPrepare() {
		return NfcOperateResult.S_RESULT_OK;
	}

	/**
	 * Prepends head to data; for example, 0x30 with {5} gives {0x30, 5}. A null data gives null.
	 */
	private static byte[] mergeByte(byte head, byte[] data) {
		if (data == null) {
			return null;
		}
		byte[] cmd = new byte[1 + data.length];
		cmd[0] = head;
		for (int i = 1; i < cmd.length; i++) {
			cmd[i] = data[i - 1];
		}

		return cmd;
	}

	private NfcOperateResult doTransceive(byte[] cmdAndData) {
		return doTransceive(cmdAndData, true);
	}

	/**
	 * Starts with result code 1 so that a failed open is reported as failure. transceive calls
	 * openTech again on the same tech, which is a no-op once it is connected. isDealFinishing only
	 * decides whether closeTech, which keeps the connection, is called.
	 */
	private NfcOperateResult doTransceive(byte[] cmdAndData, boolean isDealFinishing) {
		NfcOperateResult operateResult = new NfcOperateResult(1);

		if (mTagWrapper.openTech(mTagWrapper.mTagTech)) {
			operateResult = mTagWrapper.transceive(cmdAndData);
		}

		if (isDealFinishing) {
			mTagWrapper.closeTech(mTagWrapper.mTagTech);
		}

		return operateResult;
	}
}
