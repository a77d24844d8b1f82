// Stand-in for the Lelink cast SDK's internal logger (com.hpplay.sdk.source.d.g, obfuscated name in
// the SDK; not served by Maven Central): only the members the app's SDK pieces call.
package com.hpplay.sdk.source.d;

import android.util.Log;

public class g {
    public static void a(String tag, Throwable t) {
        Log.w(tag, t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
