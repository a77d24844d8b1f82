/* Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata.TCAgent, not served by Maven
 * Central): counts the events it is given, sends nothing. */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TCAgent {
    public static final List<String> EVENTS = new ArrayList<>();

    public static void init(Context context, String appId, String channelId) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onError(Context context, Throwable t) {
    }

    public static synchronized void onEvent(Context context, String id) {
        EVENTS.add(id);
    }

    public static synchronized void onEvent(Context context, String id, String label) {
        EVENTS.add(id + ":" + label);
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }
}
