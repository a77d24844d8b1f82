// Stand-in for Tencent's IM SDK log (see TIMManager): to android's log.
package com.tencent.imsdk.log;

import android.util.Log;

public class QLog {
    public static void i(String tag, String msg) { Log.i(tag, msg); }
}
