// Stand-in for the Lotus USB card reader SDK's LotusCardDriver (the vendor's reader SDK under the
// plug-in's package, not served; its native driver is not here). No reader is attached: opening
// gives no handle (-1) and every card call reports failure, as the SDK does without its reader.
package com.pelraren.gmsdkplugin.nfc.utils.cc.lotuscard;

import cc.lotuscard.LotusCardParam;

public class LotusCardDriver {
    public static ILotusCallBack m_lotusCallBack;

    public long OpenDevice(String deviceName, int vendorId, int productId, int pid, int comPort, boolean useUsb) {
        return -1;
    }

    public void CloseDevice(long handle) {
    }

    public boolean Request(long handle, int requestType, LotusCardParam param) {
        return false;
    }

    public boolean Anticoll(long handle, LotusCardParam param) {
        return false;
    }

    public boolean Beep(long handle, int ms) {
        return false;
    }

    public boolean Read(long handle, int page, LotusCardParam param) {
        return false;
    }

    public boolean Write(long handle, int page, LotusCardParam param) {
        return false;
    }

    public boolean NtagGetVersion(long handle, byte[] version) {
        return false;
    }

    public boolean NtagPwdAuth(long handle, byte[] password) {
        return false;
    }

    /** Whether a reply holds nothing but zero bytes (or nothing). */
    public static boolean isZero(byte[] data) {
        if (data == null) return true;
        for (byte b : data) if (b != 0) return false;
        return true;
    }
}
