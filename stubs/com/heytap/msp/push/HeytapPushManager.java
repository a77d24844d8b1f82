// Stand-in for the Heytap (OPPO) push SDK, which no registry serves: there is no Heytap push
// service on this device, so push is not supported and no registration id is given.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static boolean isSupportPush(Context context) { return false; }

    public static String getRegisterID() { return null; }
}
