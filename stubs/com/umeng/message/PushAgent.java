package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for Umeng's push SDK (not served by a registry): keeps whether the app started it and
 * turned push on; no push server here, so no message arrives.
 */
public class PushAgent {
    private static PushAgent instance;
    private boolean started;
    private boolean enabled;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
        started = true;
    }

    public void enable() {
        enabled = true;
    }

    public boolean isEnabled() {
        return started && enabled;
    }
}
