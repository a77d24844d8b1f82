/*
 * Parcelable wrapper holding size, send-index and retransmit-count bytes plus one CecFrameBlock.
 * After its own three bytes, it writes the block inline in exactly CecFrameBlock's order:
 * destination, initiator, opCode, operand. If that layout changes, both classes must change
 * together.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class CecFrameDescription implements Parcelable {
    public byte size = 0;
    public byte sendidx = 0;
    public byte reTXcnt = 0;
    public CecFrameBlock blocks = new CecFrameBlock() ;

    public CecFrameDescription() {
    }

    protected CecFrameDescription(Parcel in) {
        size = in.readByte();
        sendidx = in.readByte();
        reTXcnt = in.readByte();
        // blocks and its header already exist from field initializers, so their fields can be
        // assigned directly here.
        blocks.header.destination = in.readByte();
        blocks.header.initiator = in.readByte();
        blocks.opCode = in.readByte();
        blocks.operand = in.createByteArray();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(size);
        dest.writeByte(sendidx);
        dest.writeByte(reTXcnt);
        dest.writeByte(blocks.header.destination);
        dest.writeByte(blocks.header.initiator);
        dest.writeByte(blocks.opCode);
        // writeByteArray stores the length before the bytes, so the operand length is preserved
        // rather than fixed at 16.
        dest.writeByteArray(blocks.operand);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CecFrameDescription> CREATOR = new Creator<CecFrameDescription>() {
        @Override
        public CecFrameDescription createFromParcel(Parcel in) {
            return new CecFrameDescription(in);
        }

        @Override
        public CecFrameDescription[] newArray(int size) {
            return new CecFrameDescription[size];
        }
    };
}
