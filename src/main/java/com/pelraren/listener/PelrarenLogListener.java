package com.pelraren.listener;

/**
 * Told when the log service has written a new log file. The base method does nothing.
 */
public abstract class PelrarenLogListener {

    public void onLogCreate(int logLevel, String logPath, String logFileName) {

    }
}
