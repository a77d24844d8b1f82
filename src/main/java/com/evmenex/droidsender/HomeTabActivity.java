/*
 * Hosts the main screen and acts as the app's message hub. onCreate prepares storage paths,
 * display metrics and screen-capture state, publishes this instance and its main-thread Handler
 * through static fields of SenderApplication, and then queues a USB polling message. The Handler
 * runs shutdown, the screen-capture permission request and repeated USB detection, and other
 * classes such as SenderReceiver reach it by posting message codes to the published handler.
 * Shutdown is coordinated through static flags on SenderService (serviceExiting, servStarted,
 * mirrorServStarted), so it runs once, and onCreate and onResume finish the activity whenever an
 * exit is already under way.
 */
package com.evmenex.droidsender;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbAccessory;
import android.hardware.usb.UsbManager;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.evmenex.droidsender.delegate.DelegateUPnP;
import com.evmenex.droidsender.delegate.Global;
import com.evmenex.droidsender.delegate.MediaMeta;
import com.evmenex.droidsender_DEMO.R;

import java.io.File;

public class HomeTabActivity extends Activity
{
    /**
     * Set in onCreate; the shutdown thread uses it to call stopService after the activity has
     * begun finishing.
     */
    private static Context _context;
    
    public static Handler mainHandler;
    /**
     * Cleared by the exit request; once false, the handler passes every message to super without
     * acting, so a second exit or a late USB poll does nothing.
     */
    public static boolean activityRunning = true;
    
    /**
     * Request code for the screen-capture permission dialog, matched again in onActivityResult.
     */
    public static final int REQUEST_MEDIA_PROJECTION = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // An exit already in progress means a restart is coming, so a fresh instance closes before
        // touching any shared state.
        if (SenderService.serviceExiting)
        {
            finish();
            return;
        }
        _context = this;
        setContentView(R.layout.homelayout);
        Global.mDebugLevel = 2;
        // Bound to the main looper, so messages posted from receivers or background threads are
        // handled on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message msg)
            {
                if(!activityRunning)
                {
                    super.handleMessage(msg);
                    return;
                }
                switch (msg.what)
                {
                case 24581: // exit request
                    // The serviceExiting check makes the exit sequence run once even if several
                    // exit messages are queued.
                    if (!SenderService.serviceExiting)
                    {
                        SenderService.serviceExiting = true;
                        activityRunning = false;
                        // Blocks the UI thread for 300 ms before the teardown thread starts.
                        Global.do_sleep(300);
                        final SenderApplication app = SenderApplication.getInstance();
                        // Teardown runs off the main thread in this order: stop the object from
                        // getDMRUpnp if there is one, call msp(1) only when the native library is
                        // loaded and the mirror service started, stop SenderService, then
                        // SelfRestart with 500. Each started flag is cleared after its stop, so a
                        // repeat pass skips it.
                        new Thread()
                        {
                            @Override
                            public void run()
                            {
                                DelegateUPnP dmr = app.getDMRUpnp(null);
                                if (dmr != null)
                                    dmr.StopService();
                                if (Global.jni2Loaded)
                                {
                                    if (SenderService.mirrorServStarted)
                                    {
                                        SenderService.msp(1);
                                        SenderService.mirrorServStarted = false;
                                    }
                                }
                                if (SenderService.servStarted)
                                {
                                    _context.stopService(new Intent(_context,
                                            SenderService.class));
                                    SenderService.servStarted = false;
                                }
                                Global.SelfRestart(500, null);
                            }
                        }.start();
                        // The activity closes at once without waiting for the teardown thread, and
                        // exceptions from back handling are ignored.
                        try
                        {
                            if (HomeTabActivity.this != null)
                            {
                                onBackPressed();
                                finish();
                            }
                        }
                        catch (Exception e)
                        {

                        }
                    }
                    break;
                case 21: // bluetooth name
                    String btname = (String) msg.obj;
                    Log.i(Global.LOGTAG, "BT NAME is :..." + btname + "\n");
                    break;
                case 24592:
                    RequestScreenCapture();
                    break;
                // Polls for a USB accessory. Each pass calls detectUsbDevice and, until
                // SenderService.mUsbDataRunning becomes true, reposts itself 100 ms later, so
                // polling stops only once USB data is running.
                case 24594:
                    UsbManager mUsbManager = (UsbManager) _context.getSystemService(Context.USB_SERVICE);
                    UsbAccessory[] accs = mUsbManager.getAccessoryList();
                    Log.i(Global.LOGTAG, "accessoryList  :..." + accs + "\n");
                    SenderService.detectUsbDevice(HomeTabActivity.this);
                    if (!SenderService.mUsbDataRunning)
                    {
                        mainHandler.sendEmptyMessageDelayed(24594, 100);
                    }
                    break;
                }
            }
        };
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The savedInstanceState handed over here pairs with save_ScreenCapture in
        // onSaveInstanceState, so capture state survives recreation.
        SenderService.preset_ScreenCapture(this, savedInstanceState);
        try
        {
            // Keeps the existing Global.SYSPATH when the files directory cannot be read. The
            // directory is then created if missing, and the same path becomes sdcardPath.
            if (getApplicationContext() != null && getApplicationContext().getFilesDir() != null)
            {
                Global.SYSPATH = getApplicationContext().getFilesDir().getAbsolutePath();
            }
        }
        catch (Exception ex)
        {
        }
        File file = new File(Global.SYSPATH);
        if (!file.exists())
        {
            file.mkdir();
            Global.do_chmod(Global.SYSPATH);
        }
        Log.i(Global.LOGTAG, "FILES is :...................." + Global.SYSPATH + "\n");
        Global.sdcardPath = Global.SYSPATH;

        if (Global.mediaMetas == null)
        {
            Global.mediaMetas = new MediaMeta(this);
        }

        // Publishes this instance and its handler so SenderReceiver and other classes can post to
        // it; onDestroy clears these references.
        SenderApplication.mContext = this;            
        SenderApplication.HomeTabActivityCtx = this;
        SenderApplication.HomeTabActivityHandler = mainHandler;
        
        SenderService.mainActivityDestroyed = false;
        
        if (Global._display == null)
        {
            Global._display = getWindowManager().getDefaultDisplay();
        }
        // getRealScreenSize returns width, height and density at indexes 0, 1 and 2, which are
        // copied into SenderService.
        int[] dims = Global.getRealScreenSize(this, true);
        SenderService.mScreenWidth = dims[0];
        SenderService.mScreenHeight = dims[1];
        SenderService.mDensityDPI = dims[2];

        Log.i(Global.LOGTAG, "DISPLAY is : " + SenderService.mScreenWidth + "x"
                + SenderService.mScreenHeight);
        
        Global.RES_service_notify_info = "Cast Demo \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
        Global.RES_service_notify_name = "Cast Demo ";
        Global.RES_app_name = "CastDemo";
        Global.RES_app_icon = R.drawable.icon;
        
        // Queues message 20486 on the application's handler 100 ms later. The first USB poll is
        // queued for 200 ms, after mUsbEnabled is set.
        SenderApplication.getInstance().mainHandler.sendEmptyMessageDelayed(20486, 100);
        SenderService.mUsbEnabled = true;
        mainHandler.sendEmptyMessageDelayed(24594, 200);
        Log.i(Global.LOGTAG, "HomeTab onCreate");
    }
    
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        SenderService.save_ScreenCapture(savedInstanceState);
    }
    
    /**
     * Launches the system screen-capture consent dialog, and the answer arrives in
     * onActivityResult. Returns 0 once the intent is started, and -1 if any Throwable is raised,
     * for example when SenderService.mMediaProjectionManager is null or not a
     * MediaProjectionManager.
     */
    public int RequestScreenCapture()
    {
        try
        {
            final MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) SenderService.mMediaProjectionManager;
            this.startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), REQUEST_MEDIA_PROJECTION);
        }
        catch(Throwable e)
        {
            return -1;
        }
        return 0;        
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch(requestCode)
        {
            case REQUEST_MEDIA_PROJECTION:
                // A denied or cancelled request only logs; confirm_ScreenCapture receives the
                // result code and data intent only on RESULT_OK.
                if(resultCode != Activity.RESULT_OK)
                {
                    Log.i(Global.LOGTAG, "MP cancelled");
                    return;
                }
                Log.i(Global.LOGTAG, "MP confirmed");
                SenderService.confirm_ScreenCapture(resultCode, data);
                break;
        }
    }
    
    /**
     * Sends the readiness flag as the string "true" or "false" under the key "ready".
     */
    public void SendMirrorReadyBroadcast(boolean ready)
    {
        SenderApplication.send_BroadcastWithValue("com.evmenex.airplaydmr.action.REMOTEMIRROR_READY", "ready", String.valueOf(ready));
    }

    public static Intent getNotificationIntent(Context context)
    {
        return null;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Log.i(Global.LOGTAG, "HomeTab onResume");
        // Covers returning to an existing instance after an exit began elsewhere.
        if (SenderService.serviceExiting)
        {
            finish();
            return;
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        Log.i(Global.LOGTAG, "HomeTab onDestroy");
        // With no exit in progress, the exit message is queued on the main looper, so it is
        // handled after onDestroy returns, while activityRunning is still true. The published
        // context references are cleared so they no longer point at this instance.
        if (activityRunning & !SenderService.serviceExiting)
        {
            mainHandler.sendEmptyMessage(24581);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            SenderApplication.mContext = null;
            SenderApplication.SettingActivityCtx = null;
            SenderApplication.Home2Ctx = null;
            SenderApplication.Home1Ctx = null;
            SenderApplication.HomeCtx = null;
            SenderApplication.HomeTabActivityCtx = null;
            Global.do_sleep(300);
            SenderService.mainActivityDestroyed = true;
        }
    	super.onDestroy();
    }

}
