/*
 * Encodes and decodes the byte framing used on the socket. Messages are either terminated by a
 * newline, or prefixed with a magic marker and a 4-byte big-endian body length.
 * decodeMsgWithHeader scans a stream for the marker and returns one body per call, sharing
 * readBody with decodeMsgWithHeaderV1. The int, short and byte-array converters do the big-endian
 * packing for both directions.
 */
package com.pelraren.gmsdk.connect.protocol;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ProtocolFactory {

    /**
     * A short whose top bit is set, so intToByteArray widens it to 0xFFFFE04A and the encoded
     * prefix is FF FF E0 4A, not just E0 4A.
     */
    private static final short MAGIC_NUM = (short) (0xE04A);
    private static final int HEADER_LEN = 6;

    private static final byte FIRST = (byte) 0xE0;
    private static final byte SECOND = 0x4A;

    /**
     * Null or empty input is returned unchanged; otherwise a newline is appended, since readers
     * treat a newline as the end of a message.
     */
    public static String encodeMsg(String msg) {
        if (TextUtils.isEmpty(msg))
            return msg;
        // 现在方案认为，协议中不允许出现'\n'的内容，'\n'为读取的边界
        return  msg + "\n";
    }

    // 编码，为了读取有边界，在数据后面加上了'\n'的标记符号
    public static byte[] encodeMsg(byte[] msg) {
        // Null is passed back as null, because mergeBytes would throw on a null array.
        if (msg == null)
            return null;
        // 现在方案认为，协议中不允许出现'\n'的内容，'\n'为读取的边界
        return mergeBytes(msg, "\n".getBytes());
    }

    /**
     * 合并协议数据
     *
     * @param program 前半部分数据
     * @param link 追加的数据
     * @return 协议内容
     */
    public static byte[] mergeBytes(byte[] program, byte[] link) {
        // Concatenates the two arrays; for example {1,2} and {10} give {1,2,10}. Neither argument
        // may be null.
        byte[] data = new byte[program.length + link.length];
        System.arraycopy(program, 0, data, 0, program.length);
        System.arraycopy(link, 0, data, program.length, link.length);
        return data;
    }


    /**
     * Returns the next line without its terminator, or null when the stream has already ended.
     */
    public static String decodeMsg(InputStream in) throws IOException {
        if (in == null)
            return null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        // 通过'\n'来判断一次协议的结束
        String msg = reader.readLine();
        return msg;
    }

    /**
     * Skips bytes until it sees E0 followed by 4A, so the leading FF FF written by
     * encodeMsgWidthHeader is passed over. It then reads the 4-byte length and the body. For
     * example, FF FF E0 4A 00 00 00 05 followed by five bytes returns those five bytes. It returns
     * null if the stream ends at any point.
     */
    public static byte[] decodeMsgWithHeader(InputStream in) throws IOException {
        if (in == null)
            return null;

        while (true) {
            int byteRead = in.read();
            if (byteRead == -1)
                return null;
            byte tmp = (byte) byteRead;
            if(tmp != FIRST) {
                continue;
            }
            byteRead = in.read();
            if (byteRead == -1)
                return null;
            tmp = (byte) byteRead;
            if(tmp != SECOND) {
                continue;
            }
            byte[] msgLenBytes=new byte[4];
            // A single read may return fewer than four bytes, so the loop below completes the
            // length field.
            byteRead = in.read(msgLenBytes);
            if (byteRead == -1)
                return null;
            while (byteRead<4) {
                int len = in.read(msgLenBytes,byteRead,4-byteRead);
                if (len == -1)
                    return null;
                byteRead += len;
            }

            int msgLen = byteArrayToInt(msgLenBytes);

            // A length of zero, or a negative length from a set top bit, is dropped and the scan
            // for the next marker resumes.
            if(msgLen>0) {
                return readBody(in, msgLen);
            }
        }
    }

    /**
     * Reads exactly msgLen bytes in chunks of at most 8192 and returns null if the stream ends
     * first. The initial capacity is capped so that a large declared length does not allocate up
     * front.
     */
    private static byte[] readBody(InputStream in, int msgLen) throws IOException {
        byte[] buf = new byte[8192];
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(msgLen, buf.length));
        int remaining = msgLen;
        while (remaining > 0) {
            int len = in.read(buf, 0, Math.min(buf.length, remaining));
            if (len == -1)
                return null;
            out.write(buf, 0, len);
            remaining -= len;
        }
        return out.toByteArray();
    }

    /**
     * Reads exactly six header bytes, collecting partial reads, and does not scan or check the
     * magic bytes. Bytes 2 to 5 hold the big-endian body length.
     */
    public static byte[] decodeMsgWithHeaderV1(InputStream in) throws IOException {
        if (in == null)
            return null;

        byte[] header = new byte[HEADER_LEN];
        int read = 0;
        while (true){
            byte[] headerReceiver = new byte[HEADER_LEN - read];
            int len = in.read(headerReceiver);
            if (len <= 0){
                return null;
            }
            // The receiver array is sized to the bytes still missing, so read + len can only reach
            // six here and never pass it.
            if (read + len >= HEADER_LEN){
                System.arraycopy(headerReceiver,0,header,read,len);
                break;
            } else {
                System.arraycopy(headerReceiver,0,header,read,len);
                read += len;
            }
        }

        byte[] magicByte = new byte[2];
        byte[] lengthByte = new byte[4];
        byte[] body;
        System.arraycopy(header, 0, magicByte, 0, 2);//magic_num
        System.arraycopy(header, 2, lengthByte, 0, 4);
        // A length of zero makes readBody skip its loop and return an empty array.
        int length = byteArrayToInt(lengthByte);
        body = readBody(in, length);
        return body;
    }

    /**
     * 根据协议编码数据
     *
     * @param msg 指令内容
     * @return 带报头的协议内容
     */
    public static byte[] encodeMsgWidthHeader(byte[] msg) {
        // The output is FF FF E0 4A, then the length as 4 big-endian bytes, then the body. A
        // 3-byte body gives 11 bytes, with the length field 00 00 00 03.
        if (msg == null) {
            return null;
        }
        int dataLen = msg.length;
        // 编码头信息
        byte[] pkg=mergeBytes(intToByteArray(MAGIC_NUM),intToByteArray(dataLen));
        byte[] res=mergeBytes(pkg,msg);
        return res;
    }

    /**
     * Big-endian: b[0] is the high byte, and masking with 0xFF stops sign extension. For example,
     * {0,0,1,2} gives 258. The array needs at least four elements.
     */
    public static int byteArrayToInt(byte b[]) {
        int num=0;
        for (int i=0;i<4;i++){
            int pos = 3-i;
            int offset=pos*8;
            num+=(b[i] & 0xFF)<<offset;
        }

        return num;
    }

    /**
     * The same packing for two bytes; the compound assignment narrows to short, so {E0,4A} yields
     * 0xE04A as the negative short -8118.
     */
    public static short byteArrayToShort(byte b[]) {
        short num=0;
        for (int i=0;i<2;i++){
            int pos = 1-i;
            int offset=pos*8;
            num+=(b[i] & 0xFF)<<offset;
        }

        return num;
    }

    /**
     * Inverse of byteArrayToInt: 258 becomes {00,00,01,02}.
     */
    public static byte[] intToByteArray(int a) {
        return new byte[] { (byte) ((a >> 24) & 0xFF),
                (byte) ((a >> 16) & 0xFF), (byte) ((a >> 8) & 0xFF),
                (byte) (a & 0xFF) };
    }

    public static class ProtocolHeader {
        byte[] body;
        int magicNumber = 0xE04A;
        int bodyLen = 0;
    }
}
