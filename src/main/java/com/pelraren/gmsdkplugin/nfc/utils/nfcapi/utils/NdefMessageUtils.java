/*
 * Builds NDEF messages for Bluetooth pairing and Wi-Fi credentials, and offers hex dumps and a
 * byte-wise comparison of messages. The Bluetooth builder fills a 2048-byte scratch buffer with a
 * little-endian total length, the reversed MAC address and an optional name field. It then copies
 * only the used prefix into a MIME record. The Wi-Fi work is delegated to WifiNdefUtils.
 */
package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.utils;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.text.TextUtils;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class NdefMessageUtils {
    private static final String TAG = "NdefMessageUtils";

    /**
     * Reverses the byte order, so "aa:bb:cc:dd:ee:ff" gives ff ee dd cc bb aa; more than six parts
     * are accepted and all of them are reversed, and a non-hex part makes parseInt throw
     * NumberFormatException.
     */
    static byte[] addressToReverseBytes(String addr) {
        if(addr == null) {
            Log.d(TAG, "BT address is null");
            return null;
        }
        String[] bts = addr.split(":");
        if(bts.length < 6) {
            Log.d(TAG, "BT address "+addr+" is invalid");
            return null;
        }
        byte[] result = new byte[bts.length];
        for(int i = 0; i < bts.length; i ++) {
            result[bts.length - 1 -i] = (byte)Integer.parseInt(bts[i], 16);
        }
        return result;
    }

    public static NdefMessage createBluetoothNdefMessage(String btName , String btmacAddress) {
        byte[] payload = new byte[2048];
        ByteBuffer byteBuffer = ByteBuffer.wrap(payload);
        ((Buffer) byteBuffer).position(2);//reserve 2 len for length
        byteBuffer.position();
        // When the address is null or has fewer than six parts, the helper returns null and this
        // put throws NullPointerException.
        byteBuffer.put(addressToReverseBytes(btmacAddress));
        if(!TextUtils.isEmpty(btName)) {
            try {
                putFiled(byteBuffer, (short) BT_HANDOVER_TYPE_LONG_LOCAL_NAME, btName.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The length includes its own two bytes; a six-part address with the name "Lamp" gives 2 +
        // 6 + 1 + 1 + 4 = 14.
        int totalByteLen = byteBuffer.position();
        Log.d(TAG, "totalByteLen=" + totalByteLen);
        ((Buffer) byteBuffer).position(0);//write total len
        // The low byte is written first, so 14 is stored as 0x0e 0x00.
        byteBuffer.put((byte)(totalByteLen & 0xFF));
        byteBuffer.put((byte)((totalByteLen >> 8) & 0xFF));


        byte[] arr = new byte[totalByteLen];
        for(int i = 0 ; i < totalByteLen; i++) {
            arr[i] = payload[i];
            System.out.print(arr[i] + " ");
        }

        NdefRecord ndefRecord = new NdefRecord(NdefRecord.TNF_MIME_MEDIA,
                 TYPE_BT_OOB, new byte[]{'0'}, arr);
        NdefMessage ndefMessage = new NdefMessage(ndefRecord);
        return ndefMessage;
    }

    private static final byte[] TYPE_BT_OOB = "application/vnd.bluetooth.ep.oob".getBytes(StandardCharsets.US_ASCII);
    private static final int BT_HANDOVER_TYPE_LONG_LOCAL_NAME = 0x09;
    /**
     * Writes one field as a length byte counting the type byte plus the data, then the type byte,
     * then the data.
     */
    private static void putFiled(ByteBuffer byteBuffer, short type, byte[] data) {
        byteBuffer.put((byte)(1 + data.length));
        byteBuffer.put((byte) type);
        byteBuffer.put(data);
    }

    public static NdefMessage createWifiNdefMessage(String ssid, String pwd, short authType) {
        return WifiNdefUtils.getWifiConfigNdefMessage(ssid, pwd, authType);
    }

    public static String dumpNdefMessageHex(NdefMessage ndefMessage)  {
        Log.d(TAG, "dumpNdefMessageHex ==== ndefMessage="+ndefMessage);
        byte[] tmp = null;
        if(ndefMessage != null) {
            tmp = ndefMessage.toByteArray();
        }
        return dumpByteArrayHex(tmp);
    }

    /**
     * pageNum rounds up and is only logged: 10 bytes with 4 per page gives 3. A line break follows
     * every onePageLen bytes when onePageLen is positive.
     */
    public static String dumpByteArrayHex(byte[] arr, int onePageLen) {
        Log.d(TAG, "Dump Begin === arr.length="+(arr == null ? 0 : arr.length));
        if(onePageLen > 0 && arr != null) {
            int pageNum = (arr.length % onePageLen == 0) ?  (arr.length/onePageLen) : (arr.length/onePageLen + 1);
            Log.d(TAG, "onePageLen=" + onePageLen+", pageNum="+pageNum);
        }
        StringBuffer sb = new StringBuffer();
        if(arr != null) {
            int i = 0;
            for (byte b : arr) {
                sb.append(String.format("0x%02x", b)).append(" ");
                i++;
                if(onePageLen > 0 && (i%onePageLen) == 0) {
                    sb.append("\n");
                }
            }
        }
        Log.d(TAG, sb.toString());
        Log.d(TAG, "Dump End ===");
        return sb.toString();
    }
    public static String dumpByteArrayHex(byte[] arr) {
        // -1 turns off both the page count and the line breaks.
        return dumpByteArrayHex(arr, -1);
    }

    /**
     * A null on either side gives false, even when both are null; otherwise the serialized bytes
     * must match exactly, including record order and header flags.
     */
    public static boolean equals(NdefMessage ndefMessage1, NdefMessage ndefMessage2) {
        if(ndefMessage1 == null || ndefMessage2 == null) {
            return false;
        }
        byte[] arr1 = ndefMessage1.toByteArray();
        byte[] arr2 = ndefMessage2.toByteArray();
        if(arr1.length != arr2.length) {
            return false;
        }
        for(int i = 0; i < arr1.length; i++) {
            if(arr1[i] != arr2[i]) {
                return false;
            }
        }
        return true;
    }
}
