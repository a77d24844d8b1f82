// Stand-in for the JPush push SDK, which no registry serves: init registers this device under an id
// made once per install; there is no push server here, so nothing is ever delivered.
package cn.jpush.android.api;

import android.content.Context;
import java.util.UUID;

public class JPushInterface {
    private static boolean debug;

    public static void setDebugMode(boolean value) {
        debug = value;
    }

    public static void init(Context context) {
        getRegistrationID(context);
    }

    public static String getRegistrationID(Context context) {
        android.content.SharedPreferences sp = context.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE);
        String id = sp.getString("rid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            sp.edit().putString("rid", id).apply();
        }
        return id;
    }
}
