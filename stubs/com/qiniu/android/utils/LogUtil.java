// Stand-in for the Qiniu upload SDK's log helper (the SDK is not served here): to android's log.
package com.qiniu.android.utils;

import android.util.Log;

public class LogUtil {
    public static int d(String tag, String msg) { return Log.d(tag, msg); }
}
