/*
 * Encodes Wi-Fi credentials as a Wi-Fi Simple Config token in a single MIME record. Each field is
 * written big-endian as a two-byte type, a two-byte length and the value. All fields sit inside
 * one credential field whose length is written after the inner fields are in place.
 */
package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.utils;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class WifiNdefUtils {
    private static final short SSID_FIELD_ID = 0x1045;
    private static final short NETWORK_KEY_FIELD_ID = 0x1027;
    private static final short CREDENTIAL_FIELD_ID = 0x100e;
    private static final short AUTH_TYPE_FIELD_ID = 0x1003;
    private static final short AUTH_TYPE_EXPECTED_SIZE = 2;
    private static final String NFC_TOKEN_MIME_TYPE = "application/vnd.wfa.wsc";
    
    /**
     * The auth constants are single-bit values, passed as the auth argument.
     */
    public static final short AUTH_TYPE_OPEN = 0x01;
    public static final short AUTH_TYPE_WPA_PSK = 0x02;
    public static final short AUTH_TYPE_WPA_EAP= 0x08;
    public static final short AUTH_TYPE_WPA2_EAP= 0x10;
    public static final short AUTH_TYPE_WPA2_PSK= 0x20;
    public static NdefMessage getWifiConfigNdefMessage(String ssid, String password, short auth) {
        System.out.println("getWifiConfigNdefMessage()");
        // A null or empty SSID yields no message at all.
        if (TextUtils.isEmpty(ssid)) {
            return null;
        }
        
        byte[] payload = new byte[2048];
        
        ByteBuffer buffer = ByteBuffer.wrap(payload);
        buffer.putShort(CREDENTIAL_FIELD_ID);
        int total_length_filed_index = buffer.position();
        buffer.putShort((short) 20);//placeholder, rewritten once the length is known
        
        int wholeFileddataIndex = buffer.position();
        // SSID and password use the platform default charset; an empty or null password omits the
        // key field entirely.
        putFiled(buffer, SSID_FIELD_ID, ssid.getBytes());
        if (!TextUtils.isEmpty(password)) {
            putFiled(buffer, NETWORK_KEY_FIELD_ID, password.getBytes());
        }

        // The auth field is always written, even for an open network.
        putFiled(buffer, AUTH_TYPE_FIELD_ID, auth);
        int totalByteLen = buffer.position();
        // With SSID "home" and password "12345678", the inner fields take 8 + 12 + 6 = 26 bytes
        // and the record payload is 4 + 26 = 30 bytes.
        int wholeFileddataLen = buffer.position() - wholeFileddataIndex;
        ((Buffer) buffer).position(total_length_filed_index);
        buffer.putShort((short)wholeFileddataLen);

        byte[] arr = new byte[totalByteLen];
        for(int i = 0 ; i < totalByteLen; i++) {
            arr[i] = payload[i];
            System.out.print(arr[i] + " ");
        }

        NdefRecord record = NdefRecord.createMime(NFC_TOKEN_MIME_TYPE,
                arr);

        NdefMessage message = new NdefMessage(record);
        
        return message;
    }
    
    private static void putFiled(ByteBuffer buffer, short type, byte[] data) {
        buffer.putShort(type);
        buffer.putShort((short) (data.length));
        buffer.put(data);
    }
    /**
     * The auth value is always encoded as a two-byte value.
     */
    private static void putFiled(ByteBuffer buffer, short type, short data) {
        buffer.putShort(type);
        buffer.putShort(AUTH_TYPE_EXPECTED_SIZE);
        buffer.putShort(data);
    }
}
