/*
 * Frames messages on a stream in two ways. The first is text lines ended by '\n'. The second is
 * binary frames made of a magic marker, a four-byte big-endian body length and the body. The
 * decoders read directly from the InputStream and return null at end of stream, so each call
 * yields at most one message and the stream position carries over to the next call.
 */
package com.pelraren.control.connect.protocol;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ProtocolFactory {

    private static final byte FIRST = ((byte) 0xe0); // 224
    private static final byte SECOND = ((byte) 0x4a); // 74
    private static final int HEADER_LEN = 6;
    private static final short MAGIC_NUM = ((short) 0xe04a);//-8118
    /**
     * Caps both the buffer allocation and the size of each read, so a large declared length only
     * costs memory as bytes actually arrive.
     */
    private static final int READ_CHUNK_SIZE = 8192;

    public static class ProtocolHeader {

        int magicNumber = 0XE04A;
        int bodyLen = 0;
        byte[] body;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so both come back unchanged, with no newline
     * added.
     */
    public static String encodeMsg(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str);
        sb.append('\n');
        return sb.toString();
    }

    public static byte[] encodeMsg(byte[] data) {
        if (data == null) {
            return null;
        }
        String str = "\n";
        return mergeBytes(data, str.getBytes());
    }

    public static String decodeMsg(InputStream is) throws IOException {
        if (is == null) {
            return null;
        }
        // Reads one byte at a time so that nothing past the newline is taken from the stream,
        // which leaves the next line for the next call.
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = is.read()) != -1 && c != '\n') {
            line.write(c);
        }
        // Returns null only when the stream ends before any byte is read. A last line without '\n'
        // is still returned.
        if (c == -1 && line.size() == 0) {
            return null;
        }
        byte[] bytes = line.toByteArray();
        int n = bytes.length;
        // Drops one trailing '\r', so "ab\r\n" gives "ab".
        if (n > 0 && bytes[n - 1] == '\r') {
            n--;
        }
        return new String(bytes, 0, n);
    }

    public static byte[] mergeBytes(byte[] data1, byte[] data2) {
        byte[] result = new byte[data1.length + data2.length];
        System.arraycopy(data1, 0, result, 0, data1.length);
        System.arraycopy(data2, 0, result, data1.length, data2.length);
        return result;
    }

    public static byte[] decodeMsgWithHeader(InputStream is) throws IOException {
        if (is == null) {
            return null;
        }

        //可能是多条数据拼在一起，所以需要不断的去寻找头信息
        int char1 = 0;
        // Skips bytes until it finds 0xE0 followed by 0x4A. If 0xE0 is followed by any other byte,
        // both bytes are dropped.
        while ((char1 = is.read()) != -1) {
            final byte b1 = (byte) char1;
            if (b1 == FIRST) {
                char1 = (is.read());
                if (char1 == -1) {
                    return null;
                }
                final byte b2 = (byte) char1;
                if (b2 == SECOND) {
                    //可能会超过缓存区的大小，所以需要不断的读取数据
                    byte[] lengthBytes = new byte[4];
                    int bytesRead = 0;
                    int len = is.read(lengthBytes);
                    if (len == -1) {
                        return null;
                    } else {
                        bytesRead = len;
                    }
                    // A single read may return fewer than four bytes, so this loop fills in the
                    // rest.
                    while (bytesRead < 4) {
                        len = is.read(lengthBytes, bytesRead, 4 - bytesRead);
                        if (len == -1) {
                            return null;
                        }
                        bytesRead += len;
                    }
                    int length = byteArrayToInt(lengthBytes);
                    // A length of zero or a negative length (top bit set) skips this block, and
                    // the outer loop keeps scanning for the next marker.
                    if (length > 0) {
                        // 按实际收到的数据逐块读取，而不是按头中声明的长度一次性分配
                        byte[] buffer = new byte[Math.min(length, READ_CHUNK_SIZE)];
                        ByteArrayOutputStream body = new ByteArrayOutputStream(buffer.length);
                        int remaining = length;
                        // Example: a length of 20000 gives an 8192-byte buffer and reads of at
                        // most 8192, 8192 and 3616 bytes. If the stream ends early, the method
                        // returns null and the partial body is discarded.
                        while (remaining > 0) {
                            len = is.read(buffer, 0, Math.min(buffer.length, remaining));
                            if (len == -1) {
                                return null;
                            }
                            body.write(buffer, 0, len);
                            remaining -= len;
                        }
                        return body.toByteArray();
                    }
                } else {
                    continue;
                }
            }
        }
        return null;
    }

    public static byte[] encodeMsgWidthHeader(byte[] data) {
        if (data == null) {
            return null;
        }
        int len = data.length;
        // MAGIC_NUM is a negative short, so widening sign-extends it and the bytes written are
        // 0xFF 0xFF 0xE0 0x4A. The decoder skips the two 0xFF bytes while scanning.
        byte[] magicNumBytes = intToByteArray(MAGIC_NUM);
        byte[] lenBytes = intToByteArray(len);
        byte[] magicNumAndLen = mergeBytes(magicNumBytes, lenBytes);
        return mergeBytes(magicNumAndLen, data);
    }

    public static byte[] intToByteArray(int intValue) {
        byte[] b = new byte[4];
        for (int i = 0; i < 4; i++) {
            // Writes big-endian: index 0 holds bits 24-31, so 300 becomes 00 00 01 2C.
            int offset = (b.length - 1 - i) * 8;
            b[i] = (byte) ((intValue >> offset) & 0xFF);
        }
        return b;
    }

    /**
     * 将byte数组转化为int (转化必须按高位到低位顺序，否则结果会相反)
     *
     * @param byteArray byte 数组
     */
    public static int byteArrayToInt(byte[] byteArray) {
        int result = 0;
        // Needs at least four bytes. The shifted bytes never overlap, so the sum acts as a bitwise
        // OR, and a first byte of 0x80 or more gives a negative result.
        for (int i = 0; i < 4; i++) {
            int shift = (4 - 1 - i) * 8;
            result += (byteArray[i] & 0x000000FF) << shift;// 往高位游
        }
        return result;
    }

    /**
     * 将byte数组转化为short(转化必须按高位到低位顺序，否则结果会相反)
     *
     * @param byteArray byte 数组
     */
    public static short byteArrayToShort(byte[] byteArray) {
        short result = 0;
        for (int i = 0; i < 2; i++) {
            int shift = (2 - 1 - i) * 8;
            // The compound += narrows the result back to short, so 0xE0 0x4A gives -8118.
            result += (byteArray[i] & 0x00FF) << shift;// 往高位游
        }
        return result;
    }

}
