/*
 * Builds and inspects NDEF messages: a Bluetooth out-of-band pairing record from a name and MAC
 * address, a Wi-Fi message delegated to WifiNdefUtils, hex dumps of messages or byte arrays, and
 * byte-for-byte message comparison.
 */
package com.pelraren.zhushou.devices.nfc.utils;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.text.TextUtils;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class NdefMessageUtils {

    private static final String TAG = "NdefMessageUtils";
    private static final byte[] TYPE_BT_OOB = "application/vnd.bluetooth.ep.oob".getBytes(StandardCharsets.US_ASCII);
    private static final int BT_HANDOVER_TYPE_LONG_LOCAL_NAME = 0x09;



    /**
     * Parses each colon-separated part as hex and stores the parts in reverse, so
     * "01:02:03:04:05:06" gives {0x06,0x05,0x04,0x03,0x02,0x01}. Fewer than six parts returns
     * null. Extra parts are kept and lengthen the array, and a non-hex part makes parseInt throw
     * NumberFormatException.
     */
    static byte[] addressToReverseBytes(String address) {
        if (address == null) {
            Log.d(TAG,"BT address is null");
            return null;
        }

        String[] splits = address.split(":");
        if (splits.length < 6) {
            Log.d(TAG,"BT address " +  address + " is invalid");
            return null;
        }

        byte[] result = new byte[splits.length];
        for (int i = 0; i < splits.length; i++) {
            // Bluetooth device addresses are sent in reverse byte order
            // i.e NN:MM:LL:KK:JJ:II is sent as
            // {II, JJ, KK, LL, MM, NN}
            // Hence we reverse the order of bytes here
            result[splits.length - 1 - i] = (byte)Integer.parseInt(splits[i], 16);
        }
        return result;
    }


    /**
     * Payload layout: a two-byte little-endian total length that counts itself, then the reversed
     * address, then an optional name field. For a six-part address and the name "ab", the total is
     * 2+6+1+1+2 = 12, stored as 0x0c 0x00. The address must parse, because its bytes go straight
     * into the buffer.
     */
    public static NdefMessage createBluetoothNdefMessage(String deviceName, String deviceAddress) {
        byte[] infoBytes = new byte[2048*1];
        ByteBuffer byteBuffer = ByteBuffer.wrap(infoBytes);
        byteBuffer.position(2); //留出两个字节来存放总长度
        byteBuffer.position();

        byte[] bdaddr = addressToReverseBytes(deviceAddress);
        byteBuffer.put(bdaddr);

        //写入蓝牙名称
        if (!TextUtils.isEmpty(deviceName)) {
            try {
                putFiled(byteBuffer, (short) BT_HANDOVER_TYPE_LONG_LOCAL_NAME, deviceName.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int totalByteLen = byteBuffer.position();

        Log.d(TAG, "totalByteLen=" + totalByteLen);

        //将总长度写入前两个字节
        byteBuffer.position(0);

        byteBuffer.put((byte)(totalByteLen & 0xff));
        byteBuffer.put((byte)((totalByteLen >> 8) & 0xff));

        // Copies only the written prefix of the 2048-byte work buffer into the record payload.
        byte[] btInfoByteArr = new byte[totalByteLen];
        for(int i=0;i<btInfoByteArr.length;i++) {
            btInfoByteArr[i] = infoBytes[i];
            System.out.print(btInfoByteArr[i] + " ");
        }
        //设置payloadid
        byte[] id = new byte[] {0x30};

        NdefRecord ndefRecord = new NdefRecord(NdefRecord.TNF_MIME_MEDIA, TYPE_BT_OOB, id, btInfoByteArr);

        NdefMessage ndefMessage = new NdefMessage(ndefRecord);

        return ndefMessage;
    }

    public static NdefMessage createWifiNdefMessage(String deviceName, String password, short authType) {
        return WifiNdefUtils.getWifiConfigNdefMessage(deviceName, password, authType);
    }

    public static String dumpNdefMessageHex(NdefMessage ndefMessage) {
        Log.d(TAG, "dumpNdefMessageHex ==== ndefMessage=" + ndefMessage);
        return dumpByteArrayHex(ndefMessage == null ? null : ndefMessage.toByteArray());
    }

    /**
     * Prints each byte as two hex digits, and Formatter treats a negative byte as unsigned, so -1
     * prints as 0xff. A positive onePageLen adds a line break after every onePageLen bytes and
     * logs the page count rounded up; for example, 10 bytes at 4 per page is 3 pages. A null array
     * yields an empty string.
     */
    public static String dumpByteArrayHex(byte[] arr, int onePageLen) {
        Log.d(TAG, "Dump Begin === arr.length=" + (arr == null ? "null" : String.valueOf(arr.length)));
        if (arr != null && onePageLen > 0) {
            Log.d(TAG, "onePageLen=" + onePageLen + ", pageNum=" + (arr.length % onePageLen == 0 ? (arr.length / onePageLen) : (arr.length / onePageLen + 1) ));
        }


        StringBuffer sb = new StringBuffer();
        if (arr != null) {
            int counter = 0;
            for (byte b : arr) {
                sb.append(String.format("0x%02x", b)).append(" ");
                counter++;

                if (onePageLen > 0 && counter % onePageLen == 0) {
                    sb.append("\n");
                }
            }
        }

        Log.d(TAG, sb.toString());
        Log.d(TAG, "Dump End ===");

        return sb.toString();
    }

    public static String dumpByteArrayHex(byte[] arr) {
        return dumpByteArrayHex(arr, -1);
    }

    /**
     * Compares the serialized forms byte by byte. Any null argument, even two nulls, gives false.
     */
    public static boolean equals(NdefMessage msgA, NdefMessage msgB) {
        if (msgA == null || msgB == null) {
            return false;
        }
        byte btA[] = msgA.toByteArray();
        byte btB[] = msgB.toByteArray();
        if (btA.length != btB.length) {
            return false;
        }

        for(int i=0;i<btA.length;i++) {
            if (btA[i] != btB[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Writes a length byte that counts the type byte plus the value, then the type, then the
     * value. A 2-byte name therefore gives 0x03 0x09 followed by the name.
     */
    private static void putFiled(ByteBuffer byteBuffer, short type, byte[] val) {
        byteBuffer.put((byte)(val.length + 1));
        byteBuffer.put((byte) type);
        byteBuffer.put(val);
    }

}
