/*
 * Builds and reads a text payload of pairs in a single external NDEF record. Builder collects
 * pairs in a HashMap, cleaning and capping the values, and build() joins them into the record. On
 * the reading side, parse() picks the matching record out of a message. getParam() then splits
 * that payload once, on its first use, and caches the map for later lookups.
 */
package com.pelraren.gmsdkplugin.nfc.utils.nfcapi.utils;

import android.nfc.NdefMessage;
import android.nfc.NdefRecord;

import java.util.HashMap;

/**
 * Holds key=value& pairs in one external NDEF record of type pelraren:param, for example
 * "type=lamp&id=7&".
 */
public class NdefMessageParam {
    private static final String PELRAREN_PARAM_RECORD_DOMIN = "pelraren";
    private static final String PELRAREN_PARAM_RECORD_TYPE = "param";
    private static final String PARAM_KEY_TYPE = "type";
    private static final String SEPERATE_1 = "=";
    private static final String SEPERATE_2 = "&";

    public static class Builder {
        /**
         * Cap on the type value's length; other values use the limit passed to add.
         */
        private static final int VALUE_TYPE_MAX_LEN = 10;
        private HashMap<String, String> paramMap;

        public Builder(String type) {
            paramMap = new HashMap<>();
            // With a null type no type entry exists, so getType on the built record returns null.
            if(type != null) {
                // The separators are stripped so the type cannot break the payload apart;
                // "a=b&cdefghijklm" becomes "abcdefghijklm", and the cap then cuts it to
                // "abcdefghij".
                type = type.replaceAll(SEPERATE_1, "");
                type = type.replaceAll(SEPERATE_2, "");
                if(type.length() > VALUE_TYPE_MAX_LEN) {
                    type = type.substring(0, VALUE_TYPE_MAX_LEN);
                }
                paramMap.put(PARAM_KEY_TYPE, type);
            }
        }
        public Builder add(String key, String value) throws Exception {
            // Values default to at most 20 characters.
            return add(key, value,20);
        }
        public Builder add(String key, String value, int valueMaxLen) throws Exception {
            if(key == null || value == null) {
                throw new Exception("invalid param!");
            }
            // Keys with a separator are rejected, while values are silently stripped instead; the
            // key "type" is not blocked, so add can replace the builder's type.
            if(key.contains(SEPERATE_1) || key.contains(SEPERATE_2)) {
                throw new Exception("key and value can't contains:"+SEPERATE_1+" and "+SEPERATE_2);
            }
            value = value.replaceAll(SEPERATE_1, "");
            value = value.replaceAll(SEPERATE_2, "");
            // A repeated key keeps only its latest value.
            paramMap.remove(key);
            // The cap counts characters left after stripping, so "ab=cd" with limit 3 becomes
            // "abc".
            if(value.length() > valueMaxLen) {
                value = value.substring(0, valueMaxLen);
            }
            paramMap.put(key, value);
            return this;
        }

        public NdefMessageParam build() {
            StringBuffer sb = new StringBuffer();
            // HashMap iteration order is not defined, so pairs can appear in any order in the
            // payload; readers look them up by key.
            for(String key : paramMap.keySet()){
                sb.append(key);
                sb.append(SEPERATE_1);
                sb.append(paramMap.get(key));
                sb.append(SEPERATE_2);
            }
            NdefRecord ndefRecord= NdefRecord.createExternal(PELRAREN_PARAM_RECORD_DOMIN,
                    PELRAREN_PARAM_RECORD_TYPE,
                    (sb.toString()).getBytes());
            NdefMessageParam param = new NdefMessageParam(ndefRecord);
            return param;
        }
    }

    private NdefRecord mNdefRecrod = null;
    private HashMap<String, String> mParamMap = null;

    public NdefMessageParam(NdefRecord ndefRecord) {
        mNdefRecrod = ndefRecord;
    }

    public NdefRecord getNdefRecord(){
        return mNdefRecrod;
    }

    /**
     * Returns false only when there is no record; the first successful call fills mParamMap, and
     * later calls reuse it without parsing again.
     */
    private boolean tryParseParam() {
        if(mNdefRecrod == null) return false;
        if(mParamMap != null) return true;
        mParamMap = new HashMap<>();
        String paramStr = new String(mNdefRecrod.getPayload()).trim();
        String[] pms = paramStr.split(SEPERATE_2);
        for(String pm : pms) {
            pm = pm.trim();
            if("".equals(pm)) continue;
            String[] pmsub = pm.split(SEPERATE_1);
            // Only pieces with exactly one "=" and text after it are kept; "type=lamp&id=&" yields
            // just type=lamp, because "id=" splits into one element. An empty value from add is
            // therefore not read back.
            if(pmsub.length == 2) {
                // Keys and values are trimmed here, so surrounding spaces stored by the builder
                // are lost on read.
                mParamMap.put(pmsub[0].trim(), pmsub[1].trim());
            }
        }
        return true;
    }

    /**
     * @return param value,  maybe is null
     */
    public String getParam(String paramKey) {
        if(paramKey == null) return null;
        if(!tryParseParam()) return null;
        return mParamMap.get(paramKey);
    }

    public String getType() {
        return getParam(PARAM_KEY_TYPE);
    }

    /**
     * Returns the first pelraren:param external record, or null when the message is null or holds no
     * such record.
     */
    public static NdefMessageParam  parse(NdefMessage message) {
        if(message == null) {
            return null;
        }
        NdefRecord[] ndefRecords = message.getRecords();
        NdefRecord recordTmp = null;
        for(NdefRecord record : ndefRecords) {
            String tmp = new String(record.getType());
            // Both the external TNF and the full "domain:type" string must match; the loop stops
            // at the first hit, so any later matching records are ignored.
            if (record.getTnf() == NdefRecord.TNF_EXTERNAL_TYPE && (PELRAREN_PARAM_RECORD_DOMIN + ":" +PELRAREN_PARAM_RECORD_TYPE).equals(tmp)) {
                recordTmp = record;
                break;
            }
        }
        if(recordTmp != null) {
            return new NdefMessageParam(recordTmp);
        }
        return null;
    }
}
