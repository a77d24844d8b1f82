/*
 * Builds and parses a BLE advertisement payload. The public constructors take the sequence number
 * from a shared static counter. parse rebuilds an object, through the private constructor, with
 * the seq it read from the bytes. Both paths reject any SN that is not exactly 12 characters.
 * toBytes appends the IP only when it is a dotted four-part number string.
 */
package com.pelraren.gmsdkplugin.bleBluetooth;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * Packet layout: "PELRAREN" prefix, seq, result, reasonCode, 12 SN bytes, then an optional 4-byte
 * IPv4 address.
 */
public class BleAdverDataParam {
    private static final byte[] PREFIX = "PELRAREN".getBytes();//前缀
    private static final int PREFIX_LEN = PREFIX.length;//前缀长度
    /**
     * 8 prefix bytes, plus seq, result and reason, plus 12 SN bytes gives 23. A packet that
     * carries an IP is 27 bytes.
     */
    private static final int MIN_DTAA_BYTES = PREFIX_LEN + 1 + 1 + 1 + 12;//最小长度（含前缀）
    private static final int SN_LENGHTH = 12;//SN长度

    /**
     * The next seq handed out by the public constructors; it runs from 0 to 0x7E and then wraps.
     */
    private static byte sSeq = 0;
    private byte seq;              // 数据流序号
    private byte result;           // 返回结果
    private byte reasonCode;       // 原因码
    private String sn;             // tv的SN
    private String ip;             // tv的注册IP

    /**
     * 生成一个流水号 seq 自动加1，不需要指定seq
     */
    public BleAdverDataParam(byte result, byte reasonCode, String sn) throws Exception {
        this(result, reasonCode, sn, null);
    }

    /**
     * 生成一个流水号 seq 自动加1，不需要指定seq
     */
    public BleAdverDataParam(byte result, byte reasonCode, String sn, String ip) throws Exception {
        // Takes the current counter value, then advances it, and resets it to 0 on reaching 0x7F.
        // For example, 0x7E is handed out, the counter becomes 0x7F, and it resets to 0. The
        // counter advances even when the SN check below then throws.
        this.seq = BleAdverDataParam.sSeq++;
        if (BleAdverDataParam.sSeq == 0x7F) {
            BleAdverDataParam.sSeq = 0x00;
        }
        this.result = result;
        this.reasonCode = reasonCode;
        this.sn = sn;
        this.ip = ip;

        if (!checkSn(sn)) {
            throw new Exception("sn length must be " + SN_LENGHTH);
        }
    }

    private BleAdverDataParam(byte seq, byte result, byte reasonCode, String sn, String ip) throws Exception {
        this.seq = seq;
        this.result = result;
        this.reasonCode = reasonCode;
        this.sn = sn;
        this.ip = ip;

        if (!checkSn(sn)) {
            throw new Exception("sn length must be " + SN_LENGHTH);
        }
    }

    public boolean isValid() {
        // The same length test as checkSn but without the empty check; any 12-character SN passes
        // both.
        return sn != null && sn.length() == SN_LENGHTH;
    }

    public byte[] toBytes() {

        try (ByteArrayOutputStream bo = new ByteArrayOutputStream()) {
            // prefix
            if (PREFIX != null && PREFIX_LEN != 0) {
                bo.write(PREFIX);
            }

            bo.write(seq);
            bo.write(result);
            bo.write(reasonCode);
            // Written as the string's bytes in the platform default charset; parse reads back
            // exactly 12 bytes.
            bo.write(sn.getBytes());

            // Null when ip is absent or not in dotted form, in which case the packet ends right
            // after the SN.
            byte[] ipByte = ip2bytes(ip);
            if (ipByte != null) {
                bo.write(ipByte);
            }

            return bo.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    public byte getResult() {
        return result;
    }

    public byte getReasonCode() {
        return reasonCode;
    }

    public String getSn() {
        return sn;
    }

    public String getIp() {
        return ip;
    }

    public byte getSeq() {
        return seq;
    }

    @Override
    public String toString() {
        return "BleAdverDataParam{" +
                "seq=" + seq +
                ", result=" + result +
                ", reasonCode=" + reasonCode +
                ", sn='" + sn + '\'' +
                ", ip='" + ip + '\'' +
                '}';
    }

    private static boolean checkSn(String sn) {
        return !TextUtils.isEmpty(sn) && sn.length() == SN_LENGHTH;
    }

    private static boolean isValidIp(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return false;
        }

        Pattern p = Pattern.compile("\\d{1,3}:\\d{1,3}:\\d{1,3}:\\d{1,3}");
        // Needs four dot-separated groups of one to three digits, such as 192.168.1.5.
        if (Pattern.matches("\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}", ip)) {
            return true;
        }

        return false;
    }

    private static byte[] ip2bytes(String ip) {
        if (isValidIp(ip)) {
            byte[] retIp = new byte[4];

            String[] ipItems = ip.split("\\.");
            int index = 0;

            for (String ipItem : ipItems) {
                retIp[index++] = (byte) (Integer.valueOf(ipItem) & 0xff);
            }

            return retIp;
        }

        return null;
    }

    private static String bytes2ip(byte[] ipBytes) {
        if (ipBytes != null && ipBytes.length == 4) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < ipBytes.length; i++) {
                // The & 0xff undoes the sign, turning a stored -64 back into 192.
                sb.append((ipBytes[i] & 0xff));

                if (i != ipBytes.length - 1) {
                    sb.append(".");
                }
            }

            return sb.toString();
        }
        return null;
    }

    public static BleAdverDataParam parse(byte[] datas) throws Exception {
        if (datas == null) {
            throw new Exception("datas cann't be null");
        }

        // Fewer than 23 bytes cannot hold the prefix, the three header bytes and the SN.
        if (datas.length < MIN_DTAA_BYTES) {
            throw new Exception("length of datas must >= " + MIN_DTAA_BYTES);
        }

        int curPos = 0;


        // check prefix
        byte[] prefix = PREFIX;
        if (prefix != null && PREFIX_LEN != 0) {
            byte[] fb = Arrays.copyOfRange(datas, curPos, curPos + PREFIX_LEN);
            if (!Arrays.equals(prefix, fb)) {
                throw new Exception("prefix of datas must be " + prefix);
            } else {
                curPos += PREFIX_LEN;
            }
        }

        // seq
        byte seq = datas[curPos++];

        byte result = datas[curPos++];
        byte reasonCode = datas[curPos++];
        String sn = new String(Arrays.copyOfRange(
                datas, curPos, curPos + SN_LENGHTH));
        curPos += SN_LENGHTH;

        String ip = null;
        // An IP is decoded only when exactly 4 bytes follow the SN. Any other remainder is
        // ignored, and ip stays null.
        if (datas.length - curPos == 4) {//剩下的是IP地址
            ip = bytes2ip(Arrays.copyOfRange(datas, curPos, curPos + 4));
        }

        // Keeps the parsed seq and leaves the static counter untouched. The result still goes
        // through the SN length check.
        return new BleAdverDataParam(seq, result, reasonCode, sn, ip);

    }
}
