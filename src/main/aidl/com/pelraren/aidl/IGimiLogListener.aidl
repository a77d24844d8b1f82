package com.pelraren.aidl;

interface IGimiLogListener {
    void onLogCreate(int logLevel, String logPath, String logFileName);
}
