// Stand-in for the 7moor customer-service SDK (com.moor.imkf); see IMChatManager.
package com.moor.imkf.utils;

import android.util.Log;
import java.util.Arrays;

public class LogUtils {
    public static boolean sLogSwitch = true;

    public static void d(Object... contents) { if (sLogSwitch) Log.d("LogUtils", Arrays.toString(contents)); }
    public static void aTag(String tag, Object... contents) { if (sLogSwitch) Log.i(tag, Arrays.toString(contents)); }
    public static void dTag(String tag, Object... contents) { if (sLogSwitch) Log.d(tag, Arrays.toString(contents)); }
    public static void eTag(String tag, Object... contents) { if (sLogSwitch) Log.e(tag, Arrays.toString(contents)); }
}
