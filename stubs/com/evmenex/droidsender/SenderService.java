// Stand-in for SenderService of an outside cable-cast (USB screen mirror) sender SDK, whose rest is not in the
// tree and is served by no registry. Only the members LaYuMirrorProxy uses. There is no cable-cast peer and no
// native sender here, so looking for the USB peer and starting the cast report that it isn't available.
// The nested SenderApplication carries the static state LaYuMirrorProxy reads from the SDK's application class
// (the project's com.evmenex.droidsender.SenderApplication stays out of the build: it needs the DLNA/SMB stack).
package com.evmenex.droidsender;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.evmenex.droidsender.delegate.Global;

public class SenderService {
  public static boolean serviceExiting = true;
  public static boolean mainActivityDestroyed;
  public static boolean mUsbEnabled;
  public static boolean mUsbInitDone;
  public static boolean mUsbDataRunning;
  public static boolean mirrorServStarted;
  public static boolean servStarted;
  public static int mScreenWidth;
  public static int mScreenHeight;
  public static int mDensityDPI;
  public static int mScreenRotation;
  public static Object mMediaProjectionManager;
  public static MediaProjection mMediaProjection;
  public static VirtualDisplay mVirtualDisplay;
  private static boolean reported;

  public static void preset_ScreenCapture(Context ctx, Bundle savedInstanceState) {
    mMediaProjectionManager = ctx.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
  }

  public static void detectUsbDevice(Context ctx) {
    if (!reported) {
      reported = true;
      Log.w(Global.LOGTAG, "no cable-cast peer and no sender SDK here: USB mirroring is not available");
    }
  }

  public static void confirm_ScreenCapture(int resultCode, Intent data) {
    Log.w(Global.LOGTAG, "cable-cast sender SDK not present: the cast cannot start");
  }

  public static void save_ScreenCapture(Bundle outState) {
  }

  public static void msp(int mode) {
  }

  public static class SenderApplication {
    public static Object HomeCtx;
    public static Object Home1Ctx;
    public static Object Home2Ctx;
    public static Object HomeTabActivityCtx;
    public static Handler HomeTabActivityHandler;
    public static Object SettingActivityCtx;
    public static Context mContext;
    private static SenderApplication app;

    public Handler mainHandler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        Log.w(Global.LOGTAG, "cable-cast sender service not present: message " + msg.what + " is not available");
      }
    };

    public static SenderApplication getInstance() {
      if (app == null)
        app = new SenderApplication();
      return app;
    }
  }
}
