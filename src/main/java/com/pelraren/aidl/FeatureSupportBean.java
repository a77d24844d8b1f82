package com.pelraren.aidl;

import android.os.Parcel;
import android.os.Parcelable;

public class FeatureSupportBean implements Parcelable {
    private String key;
    private String value;

    public FeatureSupportBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    protected FeatureSupportBean(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeatureSupportBean> CREATOR = new Creator<FeatureSupportBean>() {
        @Override
        public FeatureSupportBean createFromParcel(Parcel in) {
            return new FeatureSupportBean(in);
        }

        @Override
        public FeatureSupportBean[] newArray(int size) {
            return new FeatureSupportBean[size];
        }
    };

    @Override
    public String toString() {
        return "FeatureSupportBean{key='" + key + "', value='" + value + "'}";
    }
}
