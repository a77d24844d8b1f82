// Stand-in for GSYVideoPlayer's Debuger (com.shuyu:GSYVideoPlayer, not served here): logs a line.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) {
        Log.i("GSYVideoPlayer", log);
    }
}
