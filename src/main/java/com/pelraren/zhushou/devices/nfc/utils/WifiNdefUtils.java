/*
 * Builds a Wi-Fi configuration NDEF message. The SSID, an optional network key and the
 * authentication type are packed as big-endian TLV fields (2-byte ID, 2-byte length, value) nested
 * inside one credential field. The result is wrapped in a single MIME record of type
 * application/vnd.wfa.wsc. The credential length is first written as a placeholder and patched
 * once the nested fields are in place.
 */
package com.pelraren.zhushou.devices.nfc.utils;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 所有值都按大端序写入
 */
public class WifiNdefUtils {
    //大端序
    private static final short CREDENTIAL_FIELD_ID = 0X100E;
    private static final short AUTH_TYPE_FIELD_ID = 0X1003;
    private static final short NETWORK_KEY_FIELD_ID = 0X1027;
    private static final short SSID_FIELD_ID = 0X1045;
    public static final short AUTH_TYPE_OPEN = 0X0001;//未进行身份验证
    public static final short AUTH_TYPE_WPA_PSK = 0X0002;//WPA 个人
    public static final short AUTH_TYPE_WPA_EAP = 0X0008;//WPA 企业
    public static final short AUTH_TYPE_WPA2_EAP = 0X0010;//WPA2 企业
    public static final short AUTH_TYPE_WPA2_PSK = 0X0020;//WPA2 个人
    private static final short AUTH_TYPE_EXPECTED_SIZE = 2;
    //是这个头
    private static final String NFC_TOKEN_MIME_TYPE = "application/vnd.wfa.wsc";

    /**
     * Returns null for an empty ssid; an empty pwd omits the network key field. Text uses the
     * platform default charset. Fields that don't fit the 2048-byte buffer raise a
     * BufferOverflowException.
     */
    public static NdefMessage getWifiConfigNdefMessage(String ssid, String pwd, short authType) {

        System.out.println("getWifiConfigNdefMessage()");

        if (TextUtils.isEmpty(ssid)) {
            return null;
        }

        byte[] buffer = new byte[2048];
        final ByteBuffer tlvMessage = ByteBuffer.wrap(buffer);

        // 凭据
        tlvMessage.putShort(CREDENTIAL_FIELD_ID);
        int lengthPosition = tlvMessage.position();
        // we have to fill the real length later (for now we just fake the credential field length)
        final short credentialFakeLength = 20;
        tlvMessage.putShort(credentialFakeLength);
        final int fieldPosition = tlvMessage.position();

        //SSID
        putFiled(tlvMessage, SSID_FIELD_ID, ssid.getBytes());
        //NetworkKey
        if (!TextUtils.isEmpty(pwd)) {
            putFiled(tlvMessage, NETWORK_KEY_FIELD_ID, pwd.getBytes());
        }

        //AuthType
        putFiled(tlvMessage, AUTH_TYPE_FIELD_ID, authType);
        final int end = tlvMessage.position();
        // Counts only the nested fields, not the credential's own 4-byte header. For example, SSID
        // "ab" (6 bytes) plus the auth type (6 bytes) gives 12.
        final int credentialSize = tlvMessage.position() - fieldPosition;
        // track down to fake position and put real length
        ((Buffer) tlvMessage).position(lengthPosition);
        tlvMessage.putShort((short) credentialSize);

        // Copies only the bytes up to end, dropping the unused tail of the scratch buffer.
        byte[] validArr = new byte[end];

        for (int i = 0; i < end; i++) {
            validArr[i] = buffer[i];
            System.out.print(validArr[i] + " ");
        }

        NdefRecord record = NdefRecord.createMime(NFC_TOKEN_MIME_TYPE, validArr);

        return new NdefMessage(record);
    }

    private static void putFiled(ByteBuffer tlvMessage, short fieldId, byte[] data) {
        tlvMessage.putShort(fieldId);
        tlvMessage.putShort((short) data.length);
        tlvMessage.put(data);
    }

    /**
     * Writes a fixed 2-byte length, which matches the short value that follows.
     */
    private static void putFiled(ByteBuffer tlvMessage, short fieldId, short data) {
        tlvMessage.putShort(fieldId);
        tlvMessage.putShort(AUTH_TYPE_EXPECTED_SIZE);
        tlvMessage.putShort(data);
    }
}
