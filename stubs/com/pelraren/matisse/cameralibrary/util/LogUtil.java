// Stand-in for the Matisse camera library's LogUtil (the maker's com.pelraren.matisse.cameralibrary;
// not in the first commit): android Log under the given tag.
package com.pelraren.matisse.cameralibrary.util;

import android.util.Log;

public class LogUtil {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
