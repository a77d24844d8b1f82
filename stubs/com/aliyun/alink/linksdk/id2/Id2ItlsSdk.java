// Stand-in for the Aliyun IoT LinkKit SDK (lp-iot-linkkit, not served by Maven Central).
package com.aliyun.alink.linksdk.id2;

import android.content.Context;

/** ID2 secure-channel set-up; nothing to prepare here. */
public class Id2ItlsSdk {
    public static void init(Context context) {
    }
}
