package com.pelraren.aidl;

interface IGimiDb {
    int queryDbInt(String key);
    void updateDbInt(String key, int value, boolean verify);
    String queryDbString(String key);
    void updateDbString(String key, String value, boolean verify);
}
