package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for Umeng's update SDK (not served by a registry): counts the checks; no update server
 * here, so no update is found.
 */
public class UmengUpdateAgent {
    public static int checks;

    public static void update(Context context) {
        checks++;
    }
}
