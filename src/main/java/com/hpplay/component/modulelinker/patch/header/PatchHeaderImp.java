/*
 * Wraps a raw patch header byte array and reads or writes its fields at fixed offsets: a 6-byte
 * UTF-8 signature at 0, an int version at 6, one-byte signed and compressed flags at 10 and 11,
 * ints for body length at 16-less-four, checksum at 16, and a reserved int at 20 that only 24-byte
 * headers carry.
 */
package com.hpplay.component.modulelinker.patch.header;

import android.util.Log;

import com.hpplay.component.modulelinker.patch.BytesUtil;

import java.io.UnsupportedEncodingException;

/**
 * Reads and writes fixed-offset fields of a patch header; the last field exists only in 24-byte headers.
 */
public class PatchHeaderImp implements PatchHeader {
    private static final String TAG = "PatchHeaderImp";
    private byte[] header;

    public PatchHeaderImp(byte[] header) {
        // The copy means later changes to the caller's array do not reach this header.
        this.header = new byte[header.length];
        System.arraycopy(header, 0, this.header, 0, this.header.length);
    }

    @Override
    public int getVersion() {
        return BytesUtil.bytesToInt(this.header, 6);
    }

    @Override
    public boolean isSigned() {
        return this.header[10] == 1;
    }

    @Override
    public boolean isCompressed() {
        return this.header[11] == 1;
    }

    @Override
    public int getBodyLength() {
        return BytesUtil.bytesToInt(this.header, 12);
    }

    @Override
    public int getChecksum() {
        return BytesUtil.bytesToInt(this.header, 16);
    }

    @Override
    public int getReserved() {
        // Shorter headers have no reserved field, so 0 is reported instead of reading past the
        // end.
        return this.header.length == 24 ? BytesUtil.bytesToInt(this.header, 20) : 0;
    }

    @Override
    public byte[] getBytes() {
        // Returns the internal array itself, so the setters' changes show up in it.
        return this.header;
    }

    @Override
    public void setSignature(String signature) {
        try {
            // Only the first 6 encoded bytes are written; a signature encoding to fewer than 6
            // bytes makes arraycopy throw, which is logged and leaves the header unchanged.
            System.arraycopy(signature.getBytes("UTF-8"), 0, this.header, 0, 6);
        } catch (Exception e) {
            Log.w("PatchHeaderImp", e);
        }

    }

    @Override
    public void setCompressed(boolean compressed) {
        this.header[11] = (byte)(compressed ? 1 : 0);
    }

    @Override
    public void setChecksum(int checksum) {
        System.arraycopy(BytesUtil.intToBytes(checksum), 0, this.header, 16, 4);
    }

    @Override
    public String getSignature() {
        try {
            // The signature is always exactly bytes 0 to 5, decoded as UTF-8.
            byte[] bytes = new byte[]{this.header[0], this.header[1], this.header[2], this.header[3], this.header[4], this.header[5]};
            String signature = new String(bytes, "UTF-8");
            return signature;
        } catch (UnsupportedEncodingException e) {
            Log.w("PatchHeaderImp", e);
            return "";
        }
    }
}
