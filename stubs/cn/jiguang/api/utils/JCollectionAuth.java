// Stand-in for JPush's (JiGuang) privacy switch; the push SDK is not served. It keeps the consent flag.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean value) {
        auth = value;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
