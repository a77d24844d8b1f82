/*
 * Parcelable frame made of a header, a one-byte opcode and an operand byte array. The header's own
 * Parcelable methods are not used; its destination and initiator bytes are flattened inline. The
 * layout is therefore destination, initiator, opCode, operand.
 */
package com.pelraren.gmpf.rp;

import android.os.Parcel;
import android.os.Parcelable;

public class CecFrameBlock implements Parcelable {
    public CecHeaderBlock header  = new CecHeaderBlock();
    public byte opCode = 0;
    /**
     * Starts as 16 zero bytes. Unparcelling replaces it with an array of whatever length was
     * written, or with null if null was written.
     */
    public byte[] operand = new byte[16];

    public CecFrameBlock() {
    }

    protected CecFrameBlock(Parcel in) {
      // Reads into the header made by the field initializer, which has already run when this
      // constructor body starts.
      header.destination = in.readByte();
      header.initiator = in.readByte();
      opCode = in.readByte();
      operand = in.createByteArray();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(header.destination);
        dest.writeByte(header.initiator);
        dest.writeByte(opCode);
        dest.writeByteArray(operand);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CecFrameBlock> CREATOR = new Creator<CecFrameBlock>() {
        @Override
        public CecFrameBlock createFromParcel(Parcel in) {
            return new CecFrameBlock(in);
        }

        @Override
        public CecFrameBlock[] newArray(int size) {
            return new CecFrameBlock[size];
        }
    };
}
