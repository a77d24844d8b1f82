/*
 * Runs the home screen that drives screen casting. onCreate wires the play and stop buttons and
 * builds a static UI Handler, publishes this activity and that handler through SenderApplication's
 * static fields, records the files directory and screen metrics in Global and SenderService, and
 * posts start-up messages to the application handler. The play button makes sure the mirror
 * service is running, selects the first listed renderer, starts playback, and then polls its
 * status once a second. Handler message 24581 performs shutdown on a worker thread, and onDestroy
 * posts it if shutdown has not begun. onPause tears down any open dialog.
 */
package com.example.H5PlusPlugin;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evmenex.droidsender.SenderApplication;
import com.evmenex.droidsender.SenderService;
import com.evmenex.droidsender.delegate.DelegateUPnP;
import com.evmenex.droidsender.delegate.Global;
import com.evmenex.droidsender.delegate.MediaMeta;
import com.pelraren.zhushou.R;

import java.io.File;

public class HomeTabActivity extends Activity implements View.OnClickListener {
    /**
     * Static, so at most one USB spinner exists at a time: startUsbLoading creates it only while
     * this is null, and stopUsbLoading and onPause set it back to null.
     */
    private static ProgressDialog dialogUsbLoading = null;
    private Button playButton = null;
    private Button stopButton = null;
    /**
     * Becomes true once the user answers or backs out of the Bluetooth notice; StartBtNotice
     * returns early while it is true.
     */
    private boolean BtNoticeShown = false;
    public android.app.AlertDialog dialogBtNotice = null;
    private boolean AudioRecNoticeShown = false;
    private AlertDialog dialogAudioRecNotice = null;
    /**
     * Request codes. REQUEST_MEDIA_PROJECTION is the only one matched in onActivityResult;
     * REQUEST_BLUETOOTH_ALL and REQUEST_AUDIO_RECORD are passed to permission requests.
     */
    public static final int REQUEST_MEDIA_PROJECTION = 3;
    public static final int REQUEST_DRAW_OVERLAY = 1;
    public static final int REQUEST_APP_SOURCE = 2;
    public static final int REQUEST_ACCESS_STORAGE = 4;
    public static final int REQUEST_BLUETOOTH_ALL = 5;
    public static final int REQUEST_AUDIO_RECORD = 6;
    /**
     * Static reference to the latest instance, assigned in onCreate; the shutdown worker thread
     * uses it to stop SenderService.
     */
    private static Context _context;
    /**
     * Cleared by the shutdown message. While false, the handler drops every message and onClick
     * only records the click. Nothing in this class sets it back to true.
     */
    public static boolean activityRunning = true;
    /**
     * Replaced on every onCreate and also published as SenderApplication.HomeTabActivityHandler,
     * so other components post to the newest handler.
     */
    public static Handler mainHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // A new instance created while the process is shutting down finishes at once, before it
        // overwrites any of the shared static state set below.
        if (SenderService.serviceExiting) {
            // called while exiting process
            finish();
            return;
        }
        _context = this;
        setContentView(R.layout.homelayout);

        playButton = findViewById(R.id.playbutton);
        stopButton = findViewById(R.id.stopbutton);
        playButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);

        mainHandler = new Handler() {  // UI message handler
            public void handleMessage(Message msg) {
                // After shutdown begins, messages fall through to the base handler and are
                // otherwise ignored.
                if (activityRunning == false) {
                    super.handleMessage(msg);
                    return;
                }
                switch (msg.what) {
                    case 21:
                        Message msgb = msg;
                        // obj is cast to String, so a sender of message 21 must put a String (or
                        // null) there.
                        Log.i(Global.LOGTAG, "BT NAME is :..." + (String) msgb.obj + "\n");
                        break;
                    case 24592:
                        RequestScreenCapture();
                        break;
                    // Shutdown. The serviceExiting check makes it run once. Both flags are set
                    // before the pause so onResume, onClick and this handler see the exit
                    // immediately.
                    case 24581:
                        if (!SenderService.serviceExiting) {
                            SenderService.serviceExiting = true;
                            HomeTabActivity.activityRunning = false;

                            Global.do_sleep(300);
                            (new Thread() {
                                public void run() {
                                    DelegateUPnP upnp = SenderApplication.getInstance().getDMRUpnp(HomeTabActivity.this);
                                    if (upnp != null) upnp.StopService();
                                    if (Global.jni2Loaded && SenderService.mirrorServStarted) {
                                        SenderService.msp(1);
                                        SenderService.mirrorServStarted = false;
                                    }
                                    if (SenderService.servStarted) {
                                        _context.stopService(new Intent(_context, SenderService.class));
                                        SenderService.servStarted = false;
                                    }
                                    Global.SelfRestart(500, null);
                                }
                            }).start();
                            // Any exception from leaving the activity is swallowed so the teardown
                            // thread keeps running.
                            try {
                                if (HomeTabActivity.this != null) {
                                    HomeTabActivity.this.onBackPressed();
                                    HomeTabActivity.this.finish();
                                }
                            } catch (Exception e) {
                            }
                        }
                        break;
                    case 23:
                        StartAudioRecNotice();
                        break;
                    // USB polling: detection runs every 100 ms until data is flowing, then the
                    // spinner is shown and polling moves to 24595. For example, if data appears on
                    // the third try, the spinner shows after about 200 ms.
                    case 24594:
                        SenderService.detectUsbDevice(HomeTabActivity.this);
                        if (SenderService.mUsbDataRunning) {
                            startUsbLoading(HomeTabActivity.this);
                            mainHandler.sendEmptyMessage(24595);
                        } else {
                            mainHandler.sendEmptyMessageDelayed(24594, 100);
                        }
                        break;
                    // The spinner stays until USB init is done, this activity is registered and
                    // both the media projection and the virtual display exist; any missing piece
                    // re-posts the check 100 ms later.
                    case 24595:
                        if (!SenderService.mUsbInitDone
                                || SenderApplication.HomeTabActivityCtx == null
                                || SenderService.mMediaProjection == null
                                || SenderService.mVirtualDisplay == null) {
                            mainHandler.sendEmptyMessageDelayed(24595, 100);
                        } else {
                            stopUsbLoading();
                        }
                        break;
                }
            }
        };

        // The screen stays on while this activity is alive; onDestroy clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Receives the saved bundle; onSaveInstanceState writes it back through
        // save_ScreenCapture.
        SenderService.preset_ScreenCapture(this, savedInstanceState);

        // be sure to assign SYSPATH
        try {
            // If the files directory is unavailable or throws, SYSPATH keeps whatever value it
            // already had.
            if (getApplicationContext() != null && getApplicationContext().getFilesDir() != null) {
                Global.SYSPATH = getApplicationContext().getFilesDir().getAbsolutePath();
            }
        } catch (Exception ex) {
        }
        File testdir = new File(Global.SYSPATH);
        // mkdir creates only the last path level, and chmod is applied only when the directory was
        // just created.
        if (!testdir.exists()) {
            testdir.mkdir();
            Global.do_chmod(Global.SYSPATH);
        }
        Log.i(Global.LOGTAG, "FILES is :...................." + Global.SYSPATH + "\n");

        // sdcardPath is pointed at the internal files directory, not at external storage.
        Global.sdcardPath = Global.SYSPATH;

        // Created only once while the static field stays set, so later instances reuse it.
        if (Global.mediaMetas == null) {
            Global.mediaMetas = new MediaMeta(this);
        }

        if (SenderApplication.app == null) {
            SenderApplication.getInstance();
        }
        // Must precede the USB loop, since the 24595 check waits for HomeTabActivityCtx to be
        // non-null.
        SenderApplication.HomeTabActivityCtx = this;
        SenderApplication.HomeTabActivityHandler = mainHandler;
        SenderService.mainActivityDestroyed = false;

        // The display is cached once. screenSize is read as width, height, density at indexes 0, 1
        // and 2.
        if (Global._display == null) Global._display = this.getWindowManager().getDefaultDisplay();
        int[] screenSize = Global.getRealScreenSize(this, true);
        SenderService.mScreenWidth = screenSize[0];
        SenderService.mScreenHeight = screenSize[1];
        SenderService.mDensityDPI = screenSize[2];

        // Width and height are joined with no separator: 1080 and 2340 log as "10802340".
        Log.i(Global.LOGTAG, "DISPLAY is : " + SenderService.mScreenWidth + "" + SenderService.mScreenHeight);

        Global.RES_service_notify_info = "";
        Global.RES_service_notify_name = "Cast Demo ";
        Global.RES_app_name = "CastDemo";
        Global.RES_app_icon = R.drawable.icon;

        {
            final SenderApplication ctx = SenderApplication.getInstance();
            // The returned delegate is discarded. The call comes before the two
            // application-handler messages, and 20486 is posted 100 ms after 20483.
            ctx.getDMRUpnp(this);
            ctx.mainHandler.sendEmptyMessage(20483);
            ctx.mainHandler.sendEmptyMessageDelayed(20486, 100);
        }

        try {
            // Reads this activity's manifest meta-data. Only the exact value "wr_enabled" turns
            // USB on. A missing meta-data bundle throws, the Throwable catch absorbs it, and
            // mUsbEnabled keeps its prior value.
            ActivityInfo info = this.getPackageManager().
                    getActivityInfo(this.getComponentName(), PackageManager.GET_META_DATA);
            String value = info.metaData.getString("wr_usbacc_state");
            Log.i(Global.LOGTAG, "usb meta data = " + value);
            if (value != null) {
                if (value.equals("wr_enabled")) {
                    SenderService.mUsbEnabled = true;
                }
            }
        } catch (Throwable te) {
        }
        if (SenderService.mUsbEnabled) {
            // Starts the 24594/24595 USB polling chain on the UI thread.
            mainHandler.sendEmptyMessage(24594);
        }

        Log.i(Global.LOGTAG, "HomeTab onCreate");
    }

    /**
     * Shows a non-cancelable spinner; it does nothing when one already exists, so repeated calls
     * never stack dialogs.
     */
    public void startUsbLoading(Context context) {
        if (dialogUsbLoading == null) {
            dialogUsbLoading = new ProgressDialog(context);
            dialogUsbLoading.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            dialogUsbLoading.setCancelable(false);
            dialogUsbLoading.setMessage("USB Loading");
            dialogUsbLoading.show();
        }
    }

    /**
     * Cancels and dismisses, then clears the static field so the next start builds a fresh dialog.
     */
    public void stopUsbLoading() {
        if (dialogUsbLoading != null) {
            dialogUsbLoading.cancel();
            dialogUsbLoading.dismiss();
            dialogUsbLoading = null;
        }
    }

    @Override
    public void onClick(View view) {
        // After shutdown, clicks are only recorded by the tracking helper and trigger no action.
        if (activityRunning == false) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        switch (view.getId()) {
            case R.id.stopbutton:
                DelegateUPnP upnp = SenderApplication.getInstance().getDMRUpnp(this);
                // Stop goes to the UPnP delegate only when one is returned.
                if (upnp != null) upnp.Stop();
                break;
            case R.id.playbutton:
                // Play runs on a worker thread because it blocks while waiting for the mirror
                // service.
                new Thread() {
                    public void run() {
                        // If mirroring is not running, encoder mode 1 is set, a restart is
                        // requested, and the flag is re-checked every 100 ms until it turns true.
                        if (!SenderService.mirrorServStarted) {
                            SenderService._config.setEncMode(1);
                            SenderService.requestRestartMirrorService(0, 0);
                            while (!SenderService.mirrorServStarted) {
                                Global.do_sleep(100);
                            }
                        }
                        SenderApplication app = SenderApplication.getInstance();
                        // Continues only when the renderer list is non-null and non-empty, and
                        // always uses index 0.
                        if (!(app.getDmrList() == null || app.getDmrList().size() <= 0)) {
                            final DelegateUPnP upnp = app.getDMRUpnp(HomeTabActivity.this);
                            app.setCurrDMRname(app.getDmrList().get(0).hostname);
                            upnp.SetCurrentDMR(app.getDmrList().get(0));
                            // smr is called only when jni2Loaded is set.
                            if (Global.jni2Loaded) {
                                SenderService.smr(app.getDmrList().get(0).hostname,
                                        app.getDmrList().get(0).localip, 1);
                            }
                            SenderService._config.setLastDevice(app.getDmrList().get(0).hostname);
                            // Defaults to the string form of ia(). When DelegateUPnP.currentDmr
                            // has a non-empty localip, Global.getLocalIpAddr(that ip) replaces it,
                            // and the result feeds gsa and Global.localIpAddr.
                            String localipaddr = "" + SenderService.ia();
                            String currentdmrip = DelegateUPnP.currentDmr == null ? "" : DelegateUPnP.currentDmr.localip;
                            if (currentdmrip != null && currentdmrip.length() > 0)
                                localipaddr = Global.getLocalIpAddr(currentdmrip);
                            Global.mirrorServerUri = SenderService.gsa(localipaddr);
                            Global.localIpAddr = localipaddr;

                            // A fixed "Screen Mirroring" entry with a fixed URI is what Play
                            // receives.
                            Global.DirentObj dlnaobj = (new Global()).new DirentObj(4, 2,
                                    "Screen Mirroring",
                                    "http://droidsender/AirPinMirroring", -1, false, 0, "", null);
                            if (upnp != null)
                                upnp.Play(dlnaobj, "");

                            (new Thread() {
                                // Captures the session id and polls every 1000 ms until
                                // DelegateUPnP.dmc_sessionId changes. Transport info is always
                                // requested, but position info is skipped while user_DuringSeek is
                                // non-zero.
                                public void run() {
                                    final int sesionId = DelegateUPnP.dmc_sessionId;
                                    while (sesionId == DelegateUPnP.dmc_sessionId) {
                                        if (upnp != null && DelegateUPnP.user_DuringSeek == 0)
                                            upnp.GetPositionInfo();
                                        if (upnp != null)
                                            upnp.GetTransportInfo();
                                        Global.do_sleep(1000);
                                    }
                                }
                            }).start();
                        }
                    }
                }.start();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Saves the capture state into the same bundle that preset_ScreenCapture reads in onCreate.
     */
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        SenderService.save_ScreenCapture(savedInstanceState);
    }

    /**
     * The notice appears only until BtNoticeShown is set by the button or a back-key release; a
     * pause that dismisses it leaves the flag unset.
     */
    private void StartBtNotice() {
        if (BtNoticeShown) return;

        dialogBtNotice = new android.app.AlertDialog.Builder(this)
                .setTitle("Tips")
                .setMessage("")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (dialogBtNotice != null) {
                            dialogBtNotice.cancel();
                            dialogBtNotice.dismiss();
                            dialogBtNotice = null;
                        }
                        // The framework permission call is used when the device is on M or later
                        // and the target is O or later; otherwise ActivityCompat makes the
                        // request.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
                            requestPermissions(SenderService.BT_Permissions, REQUEST_BLUETOOTH_ALL);
                        } else {
                            ActivityCompat.requestPermissions(HomeTabActivity.this, SenderService.BT_Permissions, REQUEST_BLUETOOTH_ALL);
                        }
                        BtNoticeShown = true;
                        SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                    }
                }).create();
        Window window = dialogBtNotice.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Makes the dialog slightly translucent.
        layoutParams.alpha = 0.9f; //0.0-1.0
        window.setAttributes(layoutParams);
        // Touch-outside and cancel are disabled, so the back key is handled by the key listener
        // below.
        dialogBtNotice.setCanceledOnTouchOutside(false);
        dialogBtNotice.setCancelable(false);
        dialogBtNotice.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int i, KeyEvent keyEvent) {
                switch (i) {
                    case KeyEvent.KEYCODE_BACK:
                        // Acts only on key release, so one back press closes the dialog once.
                        // Returning false leaves the key event to default handling.
                        if (keyEvent.getAction() == keyEvent.ACTION_UP) {
                            if (dialogBtNotice != null) {
                                dialogBtNotice.cancel();
                                dialogBtNotice.dismiss();
                                dialogBtNotice = null;
                            }
                            BtNoticeShown = true;
                        }
                }
                return false;
            }
        });
        dialogBtNotice.show();
    }

    public void StartAudioRecNotice() {
        // Runs only when both the device and the target are at API 29 or later; on older systems
        // it does nothing.
        if (Build.VERSION.SDK_INT >= 29 // Build.VERSION_CODES.Q
                && getApplicationInfo().targetSdkVersion >= 29 // Build.VERSION_CODES.Q
        ) {
            int chkAudio = PackageManager.PERMISSION_DENIED;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
                chkAudio = getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, this.getPackageName());
            } else {
                chkAudio = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
            }
            // Shows the notice only when RECORD_AUDIO is not granted and the notice has not been
            // answered before.
            if (chkAudio != PackageManager.PERMISSION_GRANTED && !AudioRecNoticeShown) {
                dialogAudioRecNotice = new AlertDialog.Builder(this)
                        .setTitle("Tips")
                        .setMessage("")
                        .setPositiveButton("", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                if (dialogAudioRecNotice != null) {
                                    dialogAudioRecNotice.cancel();
                                    dialogAudioRecNotice.dismiss();
                                    dialogAudioRecNotice = null;
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                        && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.O) {
                                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO_RECORD);
                                } else {
                                    ActivityCompat.requestPermissions(HomeTabActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO_RECORD);
                                }
                                // Set after the request is made, so the notice is not shown again
                                // in this instance.
                                AudioRecNoticeShown = true;
                                SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                            }
                        }).create();
                Window window = dialogAudioRecNotice.getWindow();
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.alpha = 0.9f; //0.0-1.0
                window.setAttributes(layoutParams);
                dialogAudioRecNotice.setCanceledOnTouchOutside(false);
                dialogAudioRecNotice.setCancelable(false);
                dialogAudioRecNotice.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int i, KeyEvent keyEvent) {
                        switch (i) {
                            case KeyEvent.KEYCODE_BACK:
                                if (keyEvent.getAction() == keyEvent.ACTION_UP) {
                                    if (dialogAudioRecNotice != null) {
                                        dialogAudioRecNotice.cancel();
                                        dialogAudioRecNotice.dismiss();
                                        dialogAudioRecNotice = null;
                                    }
                                    // Backing out counts as shown, just like pressing the button.
                                    AudioRecNoticeShown = true;
                                }
                        }
                        return false;
                    }
                });
                dialogAudioRecNotice.show();
            }
        }
    }

    /**
     * Returns 0 once the system consent screen is launched, and -1 if anything throws, such as a
     * null or wrongly typed manager in SenderService.mMediaProjectionManager.
     */
    public int RequestScreenCapture() {
        try {
            MediaProjectionManager magr =
                    (MediaProjectionManager) SenderService.mMediaProjectionManager;
            Intent intent = magr.createScreenCaptureIntent();
            startActivityForResult(
                    intent, REQUEST_MEDIA_PROJECTION);
        } catch (Throwable t) {
            return -1;
        }
        return 0;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_MEDIA_PROJECTION:
                // If the user cancels, the denial is only logged; capture stays unconfirmed until
                // the next request.
                if (resultCode != RESULT_OK) {
                    Log.i(Global.LOGTAG, "MP cancelled");
                    return;
                }
                Log.i(Global.LOGTAG, "MP confirmed");
                // Passes the granted result and intent to SenderService, which owns the
                // projection.
                SenderService.confirm_ScreenCapture(resultCode, data);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(Global.LOGTAG, "HomeTab onResume");

        // Covers returning to this screen after shutdown started elsewhere.
        if (SenderService.serviceExiting) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        Log.i(Global.LOGTAG, "HomeTab onPause");

        // Each dialog is cancelled, dismissed and nulled. The shown flags are not set, so the
        // Bluetooth and audio notices can appear again later.
        if (dialogBtNotice != null) {
            dialogBtNotice.cancel();
            dialogBtNotice.dismiss();
            dialogBtNotice = null;
        }
        if (dialogAudioRecNotice != null) {
            dialogAudioRecNotice.cancel();
            dialogAudioRecNotice.dismiss();
            dialogAudioRecNotice = null;
        }
        if (dialogUsbLoading != null) {
            dialogUsbLoading.cancel();
            dialogUsbLoading.dismiss();
            dialogUsbLoading = null;
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        Log.i(Global.LOGTAG, "HomeTab onDestroy");

        // When destroyed without a prior shutdown, posts 24581. The message is handled after this
        // method returns, while activityRunning is still true.
        if (activityRunning) {
            if (!SenderService.serviceExiting) {
                mainHandler.sendEmptyMessage(24581);
            }
        }

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Clears every static context that SenderApplication holds, so none points at a destroyed
        // activity.
        SenderApplication.mContext = null;
        SenderApplication.SettingActivityCtx = null;
        SenderApplication.Home2Ctx = null;
        SenderApplication.Home1Ctx = null;
        SenderApplication.HomeCtx = null;
        SenderApplication.HomeTabActivityCtx = null;
        // Blocks the main thread for 300 ms before SenderService is told the activity is gone.
        Global.do_sleep(300);
        SenderService.mainActivityDestroyed = true;

        super.onDestroy();
    }

}
