package com.pelraren.aidl;

import com.pelraren.aidl.IGimiLogListener;

interface IGimiLog {
    int startLog(int logLevel);
    int stopLog(int logLevel);
    void deleteLog(String logPath);
    String getLogPath(int logLevel);
    boolean isLogcatRunning();
    void registerListener(IGimiLogListener listener);
    void unregisterListener(IGimiLogListener listener);
}
