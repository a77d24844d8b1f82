/*
 * Runs a full-screen camera preview for curtain alignment. On the first resume it takes a snapshot
 * and uses its size to work out a centred 16:9 window on screen and the matching crop in camera
 * pixels. It then registers a second listener that passes each later picture, with that crop, to
 * CmdHandler.calcKST. In VISIBLE mode the window is saved to preferences and drawn as a CoverView,
 * and the last saved window is drawn at startup before any measuring. Results come back through
 * the handler as toasts, a finish request or a snapshot trigger, and Back or the return icon sends
 * the end command before the activity closes.
 */
package com.pelraren.controlfordemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.control.curtain.Utils;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.curtainAlignment.CmdHandler;
import com.pelraren.gmsdkplugin.curtainAlignment.CurtainAlignmentHelpActivity;
import com.pelraren.gmsdkplugin.curtainAlignment.CurtainAlignmentManager;
import com.pelraren.gmsdkplugin.curtainAlignment.SpUtils;
import com.pelraren.gmsdkplugin.curtainAlignment.ToastyUtiles;

import java.lang.reflect.Method;

public class CameraActivity extends Activity {


    private static String TAG = "CameraActivity";


    /**
     * Intent extra key whose value selects the mode; only DYNAMIC and VISIBLE are compared
     * against, and initIntent must read it before initCamera and the handler use funcType.
     */
    public static final String FUNC_TYPE = "funcType";
    public static final String DYNAMIC = "dynamic";
    public static final String VISIBLE = "visible";

    private String funcType;
    private boolean handling = false;

    private CameraView camera;
    public Activity mAContext;
    long frameCount = 0;

    /**
     * Picture size reported by the camera, filled from camera.getPictureSize when the first
     * snapshot is measured.
     */
    private float cameraW, cameraH;
    /**
     * Set once the first picture has been measured; while it is true the measuring listener
     * returns at once, and onResume clears it before scheduling the measuring snapshot.
     */
    private boolean haveSize = false;

    /**
     * Runs on the thread that created the activity: what 1 shows a toast from the bundle's "info"
     * string, what 2 finishes only in VISIBLE mode, and what 3 takes the snapshot that starts
     * measurement.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        if (null != msg.getData()) {
                            Bundle ksBundle = msg.getData();
                            String toastinfo = ksBundle.getString("info");
                            // Type 4 is the default; an exact match with END_SK switches it to 2,
                            // and an exact match with INFO sets the early flag to 1.
                            int toastType = 4;
                            int isNeedToastInfoEarly = 0;

                            if (!TextUtils.isEmpty(toastinfo) && CmdHandler.END_SK.equals(toastinfo)) {
                                toastType = 2;
                            }

                            if (CmdHandler.INFO.equals(toastinfo)) {
                                isNeedToastInfoEarly = 1;
                            }
                            ToastyUtiles.showToastWithType(toastType, getApplicationContext(), toastinfo, isNeedToastInfoEarly, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    if (funcType.equals(VISIBLE)) {
                        finish();
                    }
                    break;
                case 3:
                    if (camera != null) {
                        // This snapshot is the picture the first CameraListener measures to size
                        // the window and crop.
                        camera.takePictureSnapshot();
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private RelativeLayout rlyt;
    /**
     * Sentinel that SpUtils returns when a key was never saved; getGreenBorderLocation compares
     * the saved height with it to tell whether a border exists.
     */
    private static final float DEFAULT_GREEN_BORDER_VALUE = -100000.0F;
    /**
     * Last saved border geometry, in screen pixels, read at startup to draw the previous
     * CoverView.
     */
    public float mWindow_w;
    public float mWindow_h;
    public float mScreen_w;
    public float mScreen_h;
    public float mFixedx;
    public float mFixedy;
    /**
     * Cover built from the saved values; saveGreenBorder removes it when a freshly measured one is
     * added, so two borders are not stacked.
     */
    public CoverView mPreviousCoverView;

    /**
     * Crop passed to calcKST: [0] and [1] are the picture size, [2] and [3] the crop offset, [4]
     * and [5] the crop size, all in camera pixels; [2] to [5] stay 0 outside VISIBLE mode.
     */
    private float[] mCapinfo;

    public static final String WINDOW_W = "windowW";
    public static final String WINDOW_H = "windowH";
    public static final String SCREEN_W = "screenW";
    public static final String SCREEN_H = "screenH";
    public static final String FIXEDX = "fixedx";
    public static final String FIXEDY = "fixedy";

    /**
     * Set when the help screen is opened, so the next onResume neither resets the session nor
     * measures again; onResume clears it.
     */
    public boolean mStartActivity;
    /**
     * True until the first onResume has scheduled the measuring snapshot, so measurement happens
     * once per activity instance.
     */
    public boolean mIsFirstStartActivity;

    public static final float LIGHT_AND_DARK_STANDARD = 25.0f;
    public CameraListener mCameraListener;
    public String mDeviceMode;
    public static final String INFO = "info";
    public boolean mVivoHasNotchIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera23);
        // mAContext must be set before initView, because the saved border is read through SpUtils
        // with it.
        mAContext = this;
        CmdHandler.initHardCode(CameraActivity.this);

        mVivoHasNotchIn = hasNotchInVivo(this);
        android.util.Log.w("vivo刘汉屏", "" + mVivoHasNotchIn);

        initView();
    }

    private void initView() {
        try {
            CurtainAlignmentManager.getInstance().CAMERA_ACTIVITY_STARTED = true;
            mIsFirstStartActivity = true;
            // initIntent must run first, because initCamera reads funcType; an exception in any
            // step is printed and the steps after it are skipped.
            initIntent();
            initCamera();
            initOtherView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initSetFinishActivityListener() {
        CurtainAlignmentManager.getInstance().setFinishActivityListener(new CurtainAlignmentManager.FinishActivityListener() {
            @Override
            public void finishActivity(Object reason) {
                CurtainAlignmentManager.getInstance().CAMERA_ACTIVITY_STARTED = false;
                finish();
            }
        });
    }

    private void initOtherView() {
        ImageView mIVReturn = findViewById(R.id.iv_return_curtain_alignment);
        ImageView mIvHelp = findViewById(R.id.iv_help_curtain_alignment);
        mIVReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the end command and clears the started flag, then finishes here
                // explicitly.
                finishActivityAndSendEndCurtainAlignmentCmd();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mIvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mAContext, CurtainAlignmentHelpActivity.class);
                // Marks the coming pause and resume as caused by the help screen; see onResume.
                mStartActivity = true;
                startActivity(intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            funcType = intent.getStringExtra(FUNC_TYPE);
            mDeviceMode = intent.getStringExtra(CurtainAlignmentManager.INTENT_KEY_DEVICE_MODE);
        }
    }

    private void initCamera() {
        rlyt = findViewById(R.id.rlyt);

        // Draws the previously saved border at once, before the camera reports a size; rlyt must
        // already be found.
        getGreenBorderLocation();

        this.setFullScreen();
        camera = this.findViewById(R.id.camerakit_camera);
        camera.setPlaySounds(false);

        CameraListener listener = new CameraListener() {
            @Override
            public void onCameraError(CameraException exception) {
                super.onCameraError(exception);
                Toast.makeText(mAContext, R.string.module_curtain_alignment_xiang_jia_yi_chang_chong_jin, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPictureTaken(com.otaliastudios.cameraview.PictureResult result) {
                // Measuring listener: it does the work for the first picture only, then haveSize
                // makes it return at once for every later picture.
                byte[] picture = result.getData();
                Log.w(TAG, "收到监听: haveSize: " + haveSize + "导航栏是否显示：");
                if (haveSize) return;
                DisplayMetrics screenMetrics = new DisplayMetrics();
                // getMetrics leaves out system decoration areas while getRealMetrics gives the
                // whole display, so the notch check changes the screen size the window is fitted
                // to.
                if (mVivoHasNotchIn) {
                    getWindowManager().getDefaultDisplay().getMetrics(screenMetrics);
                } else {
                    getWindowManager().getDefaultDisplay().getRealMetrics(screenMetrics);
                }

                float windowW = 0, windowH = 0;
                // size of the scaled camera preview on screen
                float previewW, previewH;
                float screenW = screenMetrics.widthPixels;
                float screenH = screenMetrics.heightPixels;
                if (camera.getPictureSize() != null) {
                    cameraW = camera.getPictureSize().getWidth();
                    cameraH = camera.getPictureSize().getHeight();
                }

                float fixedx = 0, fixedy = 0;
                // Fits a 16:9 window inside the preview scaled to the screen. Example: screen
                // 2340x1080, picture 4000x3000; 2.17 > 1.33, so the preview fills the height,
                // previewW = 4000*1080/3000 = 1440 and the window is 1440x810. Otherwise the
                // preview fills the width and the window is capped at the screen width.
                if (screenW / screenH > cameraW / cameraH) {
                    previewW = cameraW * screenH / cameraH;
                    Log.w("取值飞机交付", "收到监听: haveSize:111111111 " + haveSize + "导航栏是否显示：" + "cameraH: " + cameraH + "  cameraW" + cameraW
                            + "  " + (cameraW / cameraH));
                    previewH = screenH;
                    windowW = previewW;
                    windowH = windowW * 9 / 16;
                } else {
                    Log.w(TAG, "收到监听: haveSize:222222222222 " + haveSize + "导航栏是否显示：");
                    previewH = cameraH * screenW / cameraW;
                    windowW = Math.min(previewH * 16 / 9, screenW);
                    windowH = windowW * 9 / 16;
                    previewW = screenW;
                }
                // Centres the window on screen: in the example, fixedx = (2340-1440)/2 = 450 and
                // fixedy = (1080-810)/2 = 135.
                fixedx = (screenW - windowW) / 2;
                fixedy = (screenH - windowH) / 2;

                mCapinfo = new float[6];
                mCapinfo[0] = cameraW;
                mCapinfo[1] = cameraH;
                if (funcType.equals(VISIBLE)) {
                    // Maps the window back to camera pixels, taking the preview as centred.
                    // Example: [2] = 0, [3] = 135*3000/1080 = 375, [4] = 4000, [5] = 3000*810/1080
                    // = 2250, which is a 4000x2250 crop starting 375 rows down.
                    mCapinfo[2] = (previewW - windowW) / 2 * cameraW / previewW;
                    mCapinfo[3] = (previewH - windowH) / 2 * cameraH / previewH;
                    mCapinfo[4] = cameraW * windowW / previewW;
                    mCapinfo[5] = cameraH * windowH / previewH;

                    // Saving also removes the cover drawn from the old saved values before the new
                    // one is added below.
                    saveGreenBorder(windowW, windowH, screenW, screenH, fixedx, fixedy);

                    CoverView coverView = new CoverView(CameraActivity.this, windowW, windowH, screenW, screenH, fixedx, fixedy,
                            0.0F, 0.0F, 0.0F, 0.0F);
                    rlyt.addView(coverView);
                    Log.w(TAG, "收到监听: haveSize: " + haveSize + "  添加绿色边框");
                }
                haveSize = true;

                for (int id = 0; id < 6; id++) {
                    Log.e(TAG, "mCapinfo[" + id + "]: " + mCapinfo[id]);
                }

                // Registered only after measurement, so it handles later pictures; it shares
                // mCapinfo, funcType and mDeviceMode with the activity and reports back through
                // handler.
                mCameraListener = new CameraListener() {
                    @Override
                    public void onPictureTaken(com.otaliastudios.cameraview.PictureResult result) {
                        byte[] p = result.getData();
                        CmdHandler.calcKST(getApplicationContext(), handler, p, mCapinfo, funcType, mDeviceMode);
                    }
                };
                camera.addCameraListener(mCameraListener);
                Log.w(TAG, "收到监听: haveSize: " + haveSize + "  监听结束");
            }
        };
        camera.addCameraListener(listener);
        Log.w(TAG, "收到监听: haveSize: " + haveSize + "    设置拍照监听");
        final ImageView capbutton = (ImageView) findViewById(R.id.captureButton);
        // DYNAMIC mode has no manual capture; the button is hidden but keeps its place in the
        // layout.
        if (funcType.equals(DYNAMIC)) {
            capbutton.setVisibility(View.INVISIBLE);
        }
        capbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the start toast through handler message 1, then takes a full picture that
                // the second listener hands to calcKST.
                if (!handling) {
                    handling = true;
                    Utils.toastInfo(handler, 1, CmdHandler.startSKInfo);
                    camera.takePicture();
                    handling = false;
                } else {
                    Utils.toastInfo(handler, 1, CmdHandler.startSKInfo);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        final View viewSnap = findViewById(R.id.view_snap_camera_activity_curtain_alignment);
        // Visual feedback only: the button shrinks while pressed and viewSnap flashes for 150 ms
        // on release. Returning false leaves the event unconsumed, so the click listener still
        // fires.
        capbutton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        capbutton.setScaleX(0.85f);
                        capbutton.setScaleY(0.85f);
                        break;
                    case MotionEvent.ACTION_UP:
                        capbutton.setScaleX(1f);
                        capbutton.setScaleY(1f);
                        viewSnap.setVisibility(View.VISIBLE);
                        viewSnap.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (viewSnap != null) {
                                    viewSnap.setVisibility(View.GONE);
                                }
                            }
                        }, 150);
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Stores the six border values under the keys that getGreenBorderLocation reads on the next
     * start, then removes the cover drawn from the previous values.
     */
    private void saveGreenBorder(float windowW, float windowH,
                                 float screenW, float screenH,
                                 float fixedx, float fixedy) {
        {
            SpUtils.putFloat(mAContext, WINDOW_W, windowW);
            SpUtils.putFloat(mAContext, WINDOW_H, windowH);
            SpUtils.putFloat(mAContext, SCREEN_W, screenW);
            SpUtils.putFloat(mAContext, SCREEN_H, screenH);
            SpUtils.putFloat(mAContext, FIXEDX, fixedx);
            SpUtils.putFloat(mAContext, FIXEDY, fixedy);
            Log.w("取值飞机交付", "windowW: " + windowW + "  windowH:" + windowH +
                    "  screenW: " + screenW + "  screenH: " + screenH + "  fixedx: " + fixedx +
                    "  fixedy: " + fixedy);

            try {
                CoverView mCoverView = mPreviousCoverView;
                if (mCoverView != null) {
                    rlyt.removeView(mCoverView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the saved border, checking only the height against the sentinel. If it was saved, it
     * builds a CoverView from the six values, adds it to rlyt and returns true.
     */
    private boolean getGreenBorderLocation() {
        this.mWindow_w = SpUtils.getFloat(mAContext, WINDOW_W, DEFAULT_GREEN_BORDER_VALUE);
        this.mWindow_h = SpUtils.getFloat(mAContext, WINDOW_H, DEFAULT_GREEN_BORDER_VALUE);
        this.mScreen_w = SpUtils.getFloat(mAContext, SCREEN_W, DEFAULT_GREEN_BORDER_VALUE);
        this.mScreen_h = SpUtils.getFloat(mAContext, SCREEN_H, DEFAULT_GREEN_BORDER_VALUE);
        this.mFixedx = SpUtils.getFloat(mAContext, FIXEDX, DEFAULT_GREEN_BORDER_VALUE);
        this.mFixedy = SpUtils.getFloat(mAContext, FIXEDY, DEFAULT_GREEN_BORDER_VALUE);

        DisplayMetrics mScreenMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(mScreenMetrics);

        if (DEFAULT_GREEN_BORDER_VALUE != this.mWindow_h) {
            CoverView previousCoverView = new CoverView(this, mWindow_w, mWindow_h, mScreen_w, mScreen_h, mFixedx, mFixedy,
                    0.0F, 0.0F, 0.0F, 0.0F);
            mPreviousCoverView = previousCoverView;
            rlyt.addView(previousCoverView);
            return true;
        } else {
            return false;
        }
    }

    private SensorEventListener lightSensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Lets the layout extend under a transparent status bar and hides the bar for rlyt;
     * onWindowFocusChanged later applies the immersive flags.
     */
    private void setFullScreen() {
        rlyt.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is opened on every resume and closed in onPause.
        camera.open();
        if (!mStartActivity) {
            // Only the first resume of this instance measures: in VISIBLE mode the session is
            // reset and started, haveSize is cleared, and message 3 takes the snapshot 200 ms
            // later.
            if (mIsFirstStartActivity) {
                if (funcType.equals(VISIBLE)) {
                    CmdHandler.resetKST();
                    CmdHandler.startKSTVisible();
                }
                haveSize = false;
                handler.sendEmptyMessageDelayed(3, 200);
                mIsFirstStartActivity = false;
            }
        } else {
            // Back from the help screen: only the flag is cleared.
            mStartActivity = false;
        }
    }

    @Override
    protected void onPause() {
        camera.close();
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, so the bars are hidden again each time the window regains
        // focus.
        hideStateBarAndNavigationBar(hasFocus, this, true, true);
    }

    /**
     * Builds system UI flags from the two booleans; with both false only LAYOUT_FULLSCREEN is set.
     * The flags are applied only while focused on API 19+, and on API 28+ the window may also lay
     * out into the short-edge cutout area.
     */
    public void hideStateBarAndNavigationBar(boolean hasFocus, Activity mContext,
                                             boolean isHideStateBar, boolean isHideNavigationBar) {
        int Flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        //表示是否隐藏状态导航栏，是否显示导航栏
        if (isHideStateBar && isHideNavigationBar) {
            Flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else if (isHideStateBar && !isHideNavigationBar) {
            Flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
        } else if (!isHideStateBar && isHideNavigationBar) {
            Flag = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        try {
            if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                //4.4+
                mContext.getWindow().getDecorView().setSystemUiVisibility(Flag);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 内容延伸到刘海区域
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                mContext.getWindow().setAttributes(lp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the session, removes all listeners before destroying the camera, and drops pending
        // messages so a delayed snapshot (what 3) cannot run after destroy.
        CmdHandler.finishKST();
        if (camera != null) {
            camera.clearCameraListeners();
            camera.destroy();
        }
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the Back key ends the curtain alignment.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Sends the end command; super then handles Back, which finishes the activity.
            finishActivityAndSendEndCurtainAlignmentCmd();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Calls the static listener, if one is set, with end_curtain_alignment and clears the
     * manager's started flag; it does not finish the activity itself.
     */
    private void finishActivityAndSendEndCurtainAlignmentCmd() {
        if (CmdHandler.sFinishCurtainAlignmentListener != null) {
            CmdHandler.sFinishCurtainAlignmentListener.handle("end_curtain_alignment");
        }

        CurtainAlignmentManager.getInstance().CAMERA_ACTIVITY_STARTED = false;
    }

    /**
     * Loads a class by name, finds a method named isFeatureSupport and calls it statically with a
     * fixed argument; if the class or method is missing or the call throws, it returns false.
     */
    public static boolean hasNotchInVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");

            Method[] methods = FtFeature.getDeclaredMethods();
            if (null != methods) {
                for (int i = 0; i < methods.length; i++) {
                    Method method = methods[i];
                    if (null != method && method.getName().equalsIgnoreCase("isFeatureSupport")) {
                        ret = (boolean) method.invoke(FtFeature, 0x00000020);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            android.util.Log.w("vivo刘汉屏", "异常");
        }
        return ret;
    }
}
