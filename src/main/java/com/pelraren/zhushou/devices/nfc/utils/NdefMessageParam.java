/*
 * Stores key/value parameters in one NFC Forum external record of type "pelraren:param", with a
 * payload shaped like "type=x&k=v&". Builder cleans and truncates entries and serializes them into
 * that record. parse picks the first matching record out of a message. getParam splits that
 * record's payload into a map on first use and reuses the map afterwards.
 */
package com.pelraren.zhushou.devices.nfc.utils;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import java.util.HashMap;

public class NdefMessageParam {
    private static final String PARAM_KEY_TYPE = "type";
    private static final String SEPERATE_1 = "=";
    private static final String SEPERATE_2 = "&";

    private static final String PELRAREN_PARAM_RECORD_DOMIN = "pelraren";
    private static final String PELRAREN_PARAM_RECORD_TYPE = "param";

    private NdefRecord mNdefRecrod;
    private HashMap<String, String> mParamMap;

    public NdefMessageParam(NdefRecord ndefRecrod) {
        mNdefRecrod = ndefRecrod;
    }

    public NdefRecord getNdefRecord() {
        return mNdefRecrod;
    }

    /**
     * Parses the payload once and caches the map, so later calls return true at once. A pair must
     * split into exactly two parts: "a=b=c" is dropped, and so is "a=", because split drops
     * trailing empty strings. The payload is decoded with the platform default charset.
     */
    private boolean tryParseParam() {
        if (mNdefRecrod == null) {
            return false;
        }

        if (mParamMap != null) {
            return true;
        }

        mParamMap = new HashMap<>();

        String payloadString = new String(mNdefRecrod.getPayload()).trim();
        String[] paramArr = payloadString.split(SEPERATE_2);

        for(String pair : paramArr) {
            pair = pair.trim();
            if ("".equals(pair)) {
                continue;
            }

            String[] pairArr = pair.split(SEPERATE_1);
            if (pairArr.length == 2) {
                mParamMap.put(pairArr[0].trim(), pairArr[1].trim());
            }
        }

        return true;
    }

    /**
     * Returns null for a null key, for a missing record, or for a key absent from the payload.
     */
    public String getParam(String key) {
        if (key == null) {
            return null;
        }

        if (!tryParseParam()) {
            return null;
        }

        return mParamMap.get(key);
    }

    public String getType() {
        return getParam(PARAM_KEY_TYPE);
    }

    public static NdefMessageParam parse(NdefMessage ndefMsg) {
        if (ndefMsg == null) {
            return null;
        }

        NdefRecord[] recordArr = ndefMsg.getRecords();
        for(NdefRecord record : recordArr) {
            String recordType = new String(record.getType());
            // Only an external record of type "pelraren:param" counts; the first match wins and
            // others are ignored.
            if (record.getTnf() == NdefRecord.TNF_EXTERNAL_TYPE
                    && (PELRAREN_PARAM_RECORD_DOMIN + ":" + PELRAREN_PARAM_RECORD_TYPE).equals(recordType)) {
                return new NdefMessageParam(record);
            }
        }

        return null;
    }

    public static class Builder {
        private static final int VALUE_TYPE_MAX_LEN = 10;

        private HashMap<String, String> paramMap = new HashMap<>();
        /**
         * Removes every "=" and "&" from the type and cuts it to 10 characters, so
         * "a=b&cdefghijkl" becomes "abcdefghij". A null type leaves the type key unset.
         */
        public Builder(String type) {
            if (type != null) {
                type = type.replaceAll(SEPERATE_1, "").replaceAll(SEPERATE_2, "");
                if (type.length() > VALUE_TYPE_MAX_LEN) {
                    type = type.substring(0, VALUE_TYPE_MAX_LEN);
                }
                paramMap.put(PARAM_KEY_TYPE, type);
            }
        }

        public Builder add(String key, String value) throws Exception {
            return add(key, value, 20);
        }

        /**
         * A key holding a separator is rejected with an exception. Separators in the value are
         * removed instead, and the value is cut to maxValueLen characters, so a later parse reads
         * the stored value back unchanged.
         */
        public Builder add(String key, String value, int maxValueLen) throws Exception {
            if (key == null || value == null) {
                throw new Exception("invalid param!");
            }

            if (key.contains(SEPERATE_1) || key.contains(SEPERATE_2)) {
                throw new Exception("key and value can't contains:" + SEPERATE_1 + " and " + SEPERATE_2);
            }

            value = value.replaceAll(SEPERATE_1, "").replaceAll(SEPERATE_2, "");

            paramMap.remove(key);

            if (value.length() >maxValueLen) {
                value = value.substring(0, maxValueLen);
            }

            paramMap.put(key, value);

            return this;
        }

        /**
         * Writes each pair as key=value followed by "&", in HashMap iteration order, so the order
         * of keys is not fixed. The trailing "&" leaves an empty piece, which tryParseParam skips.
         */
        public NdefMessageParam build() {
            StringBuffer buffer = new StringBuffer();
            for(String key : paramMap.keySet()) {
                buffer.append(key);
                buffer.append(SEPERATE_1);
                buffer.append(paramMap.get(key));
                buffer.append(SEPERATE_2);
            }
            String paramStr = buffer.toString();
            NdefRecord record = NdefRecord.createExternal(PELRAREN_PARAM_RECORD_DOMIN, PELRAREN_PARAM_RECORD_TYPE, paramStr.getBytes());
            return new NdefMessageParam(record);
        }
    }

}
