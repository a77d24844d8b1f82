// Stand-in for delegate.Global of an outside cable-cast (USB screen mirror) sender SDK, served by no registry.
// Only the members LaYuMirrorProxy uses. The SDK's native library is not here (jni2Loaded stays false) and
// there is no process to restart after a cast ends.
package com.evmenex.droidsender.delegate;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;

public class Global {
  public static final String LOGTAG = "DroidSender";
  public static String SYSPATH = "/sdcard/droidsender";
  public static String sdcardPath;
  public static int mDebugLevel;
  public static boolean jni2Loaded;
  public static MediaMeta mediaMetas;
  public static Display _display;
  public static String RES_service_notify_info;
  public static String RES_service_notify_name;
  public static String RES_app_name;
  public static int RES_app_icon;

  public static void do_chmod(String path) {
    File f = new File(path);
    f.setReadable(true, false);
    f.setWritable(true, false);
    f.setExecutable(true, false);
  }

  /** Width, height and density DPI of the whole display (real metrics when asked). */
  public static int[] getRealScreenSize(Context ctx, boolean real) {
    DisplayMetrics dm = new DisplayMetrics();
    Display display = ((WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    if (real)
      display.getRealMetrics(dm);
    else
      display.getMetrics(dm);
    return new int[]{dm.widthPixels, dm.heightPixels, dm.densityDpi};
  }

  public static void SelfRestart(int delayMs, Context ctx) {
    Log.i(LOGTAG, "cast ended; no sender process to restart here");
  }
}
