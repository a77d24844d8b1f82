// Stand-in for SenderService of an outside cast sender SDK (USB/DLNA screen-cast sender), whose rest is not in
// the tree and is served by no registry. Only the members the tree's sender classes use (LaYuMirrorProxy, the
// DLNA sender's application, tab activity, receiver and settings, and the uni-app host's copy of the tab). The SDK's native library (mirror server,
// USB accessory link, audio capture, locale) is not here: those calls report that nothing was started. As the
// SDK's service does, starting it marks it started, loads the sender's settings (Config) unless the capture's
// preset has, makes it the application's service and starts the DLNA delegate through the application's handler.
package com.evmenex.droidsender;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.evmenex.droidsender.delegate.Global;
import com.evmenex.utils.Config;

import java.util.UUID;

public class SenderService extends Service {
  public static boolean serviceExiting;
  public static boolean mainActivityDestroyed;
  public static boolean mUsbEnabled;
  public static boolean mUsbInitDone;
  public static boolean mUsbDataRunning;
  public static boolean mirrorServStarted;
  public static boolean mirrorServFirstStarted;
  public static boolean servStarted;
  public static int mScreenWidth;
  public static int mScreenHeight;
  public static int mDensityDPI;
  public static int mScreenRotation;
  public static Object mMediaProjectionManager;
  public static MediaProjection mMediaProjection;
  public static VirtualDisplay mVirtualDisplay;
  /** The sender is not built as the remote-control mirror variant. */
  public static boolean BUILD_FOR_RCMIRROR;
  public static String AUDIO_DETECTFN = "audiodetect";
  public static int isMirrorAudioSupport;
  public static String BT_ServName;
  public static int ServEventMode = 1;
  public static int ServEventModeMark = 2;
  public static int jni_dbgProxyMode;
  public static int jni_dbgLevel;
  /** This run's access id: broadcasts to the sender must carry it. */
  public static final UpdateInfo _update = new UpdateInfo();
  private static boolean reported;
  /** The sender's settings (last renderer, lists, passwords), loaded by the capture's preset or when the service starts. */
  public static Config _config;

  /** The Bluetooth permissions the sender asks for before its Bluetooth service starts. */
  public static String[] BT_Permissions = {android.Manifest.permission.BLUETOOTH_CONNECT,
      android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_ADVERTISE};

  public static class UpdateInfo {
    public final String ID = UUID.randomUUID().toString();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    if (!servStarted) {
      servStarted = true;
      if (_config == null)
        _config = new Config(this);
      SenderApplication.SenderServiceCtx = this;
      SenderApplication app = SenderApplication.getInstance();
      app.getDMRUpnp(this);
      app.mainHandler.sendEmptyMessage(20483);
    }
    return START_NOT_STICKY;
  }

  @Override
  public void onDestroy() {
    servStarted = false;
    if (SenderApplication.SenderServiceCtx == this)
      SenderApplication.SenderServiceCtx = null;
    super.onDestroy();
  }

  /** Every tab and the mirror proxy preset the capture first: the sender's settings are loaded from here on. */
  public static void preset_ScreenCapture(Context ctx, Bundle savedInstanceState) {
    if (_config == null)
      _config = new Config(ctx);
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

  /** Stops the native mirror server (none here). */
  public static void msp(int mode) {
  }

  /** Whether the native sender is activated: 0, no native library here. */
  public static int isa() {
    return 0;
  }

  /** The native library's address key: 0 (no key). */
  public static int ia() {
    return 0;
  }

  /** Native audio-capture probe: 0, not supported without the library. */
  public static int as(int su, int sdk, String detectFile) {
    return 0;
  }

  /** Tells the native mirror server the renderer to mirror to (none here). */
  public static void smr(String name, String ip, int version) {
    Log.i(Global.LOGTAG, "mirror renderer: " + name + " " + ip + " (no native mirror server)");
  }

  /** The native mirror server's stream address on the phone's address localIp: none without the library. */
  public static String gsa(String localIp) {
    return "";
  }

  public static void sl(int locale, String language) {
  }

  public static void requestRestartMirrorService(int a, int b) {
    Log.w(Global.LOGTAG, "no native mirror server to restart");
  }

  public static void BT_DoDestroyService(boolean wait) {
    BT_ServName = null;
  }

  /** Starts native input injection (none here). */
  public void gie(int a, int rcMirror, int proxyMode, int level, int eventMode) {
  }

  public void start_ScreenCapture(int width, int height) {
    Log.w(Global.LOGTAG, "cable-cast sender SDK not present: the capture cannot start");
  }

  public void stop_ScreenCapture(boolean release) {
  }

  public void teardown_MediaProjection(boolean release) {
    if (mMediaProjection != null) {
      mMediaProjection.stop();
      mMediaProjection = null;
    }
  }
}
