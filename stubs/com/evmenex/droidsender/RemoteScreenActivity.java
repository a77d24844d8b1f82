// Stand-in for RemoteScreenActivity of an outside cast sender SDK: its screen that shows the renderer's picture
// with a native view and lets the user mark it. Only the members SenderReceiver uses; the native view is not
// here, so the screen plays nothing and its view takes the mark commands without drawing.
package com.evmenex.droidsender;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.evmenex.droidsender.delegate.Global;

public class RemoteScreenActivity extends Activity {
  public static boolean CURSOR_DIRECT_MODE;
  public static boolean CURSOR_DIRECT_MODE_SAVED;
  public boolean mMarkScreenMode;
  public final NativeView sDNativeView = new NativeView();

  /** The SDK's native picture view: takes commands for its receiver. */
  public static class NativeView {
    public Object mReceiver;

    public void pc(Object receiver, String cmd, String param) {
      Log.i(Global.LOGTAG, "remote screen command " + cmd + " " + param + " (no native view)");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SenderApplication.RemoteScreenCtx = this;
  }

  @Override
  protected void onDestroy() {
    if (SenderApplication.RemoteScreenCtx == this)
      SenderApplication.RemoteScreenCtx = null;
    super.onDestroy();
  }

  /** Whether the renderer's picture is playing here: never, without the native view. */
  public boolean is_Playing2() {
    return false;
  }
}
