/*
 * Holds one Bluetooth device's name, address, device type, connection status, bond status and
 * profile type as a Parcelable, so it can be passed across binder calls such as the manager's
 * connect, pair and unpair methods. writeToParcel and CREATOR must stay in step: the writer emits
 * two strings and then four ints, and the reader takes them back in exactly that order. The public
 * constants give named values for the status, type and profile fields, but the constructor and
 * setters accept any int.
 */
package com.pelraren.bluetooth;

import android.os.Parcel;
import android.os.Parcelable;

public class XDBluetoothDeviceItem implements Parcelable {

    private String BName;  // 名称
    private String BAddress; // 设备地址
    private int BType; // 类型
    /**
     * Holds one of the CONNECT_STATUS_* values 0 to 3, though nothing checks the range when it is
     * set.
     */
    private int BStatus; // 连接状态 0断开 1 连接中 2 已连接
    /**
     * Read and written through getBondStatus and setBondStatus rather than accessors named after
     * the field.
     */
    private int BBStatus; // 配对状态
    private int BProfileType; // 服务类型

    /**
     * The values 10 to 12 below sit outside this 0 to 3 range, so a stored int from either group
     * can be told apart.
     */
    public static final int CONNECT_STATUS_DISCONNECTED = 0;    // 连接状态
    public static final int CONNECT_STATUS_CONNECTING = 1;
    public static final int CONNECT_STATUS_CONNECTED = 2;
    public static final int CONNECT_STATUS_DISCONNECTING = 3;
    public static final int CONNECT_STATUS_PAIRED = 12;
    public static final int CONNECT_STATUS_PAIRING = 11;
    public static final int CONNECT_STATUS_UNPAIR = 10;

    public final static int BTYPE_NONE = 0x0000;
    public final static int BTYPE_A2DP = 0x0001;    // 蓝牙a2dp
    public final static int BTYPE_HEADSET = 0x0002;
    public final static int BTYPE_A2DP_SINK = 0x0003;
    public final static int BTYPE_GAME_HANDLE_HID = 0x0004;
    public final static int BTYPE_PHONE = 0x0005;
    public final static int BTYPE_KEYBOARD_HID = 0x0006;
    public final static int BTYPE_MOUSE_HID = 0x0007;
    public final static int BTYPE_REMOTE_CONTROL_HID= 0x0008;
    public final static int BTYPE_REMOTE_MUSIC_CT = 0x0009;


    public static final int PROFILE_TYPE_NONE = 0x0000;
    public static final int PROFILE_TYPE_A2DP = 0x0001;
    public static final int PROFILE_TYPE_A2DPSINK = 0x0002;
    public static final int PROFILE_TYPE_HID = 0x0003;
    public static final int PROFILE_TYPE_HEADSET = 0x0004;

    @Override
    public int describeContents() {
        // Zero because the parcel carries only strings and ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format. If the two strings or the four ints were swapped
        // without changing createFromParcel, the values would land in the wrong fields, for
        // example BType being read into BStatus.
        dest.writeString(BName);
        dest.writeString(BAddress);
        dest.writeInt(BType);
        dest.writeInt(BStatus);
        dest.writeInt(BBStatus);
        dest.writeInt(BProfileType);
    }

    public static final Creator<XDBluetoothDeviceItem> CREATOR = new Creator<XDBluetoothDeviceItem>() {
        @Override
        public XDBluetoothDeviceItem createFromParcel(Parcel source) {
            // Nulls and zeros are only placeholders, since every field is overwritten from the
            // parcel on the following lines.
            XDBluetoothDeviceItem item = new XDBluetoothDeviceItem(null, null, 0, 0, 0, 0);
            item.BName = source.readString();
            item.BAddress = source.readString();
            item.BType = source.readInt();
            item.BStatus = source.readInt();
            item.BBStatus = source.readInt();
            item.BProfileType = source.readInt();
            return item;
        }

        @Override
        public XDBluetoothDeviceItem[] newArray(int size) {
            // Elements start as null, and the Parcel machinery fills them.
            return new XDBluetoothDeviceItem[size];
        }
    };

    public XDBluetoothDeviceItem(String BName, String BAddress, int BType, int BStatus, int BBStatus, int BProfileType) {
        this.BName = BName;
        this.BAddress = BAddress;
        this.BType = BType;
        this.BStatus = BStatus;
        this.BBStatus = BBStatus;
        this.BProfileType = BProfileType;
    }

    public String getBName() {
        return BName;
    }

    public void setBName(String BName) {
        this.BName = BName;
    }

    public String getBAddress() {
        return BAddress;
    }

    public void setBAddress(String BAddress) {
        this.BAddress = BAddress;
    }

    public int getBType() {
        return BType;
    }

    public void setBType(int BType) {
        this.BType = BType;
    }

    public int getBStatus() {
        return BStatus;
    }

    public void setBStatus(int BStatus) {
        this.BStatus = BStatus;
    }

    public int getBondStatus() {
        return BBStatus;
    }

    public void setBondStatus(int BBStatus) {
        this.BBStatus = BBStatus;
    }

    public int getBProfileType() {
        return BProfileType;
    }

    public void setBProfileType(int BProfileType) {
        this.BProfileType = BProfileType;
    }

    @Override
    public String toString() {
        // For the placeholder item built in CREATOR, this gives "name::null  address::null
        // pro_type::0  statue_type::0  bt_type::0".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("name::").append(this.getBName());
        stringBuffer.append("  address::").append(this.getBAddress());
        stringBuffer.append("  pro_type::").append(this.getBProfileType());
        stringBuffer.append("  statue_type::").append(this.getBStatus());
        stringBuffer.append("  bt_type::").append(this.getBType());
        return stringBuffer.toString();
    }

}
