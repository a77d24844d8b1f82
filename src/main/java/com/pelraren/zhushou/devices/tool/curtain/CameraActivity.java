/*
 * Runs a full-screen camera screen that fits a 16:9 capture frame to the device and sends later
 * photos to CmdHandler.calcKST for processing. On the first resume a delayed handler message takes
 * a preview snapshot, and its callback works out the frame geometry from the screen and picture
 * sizes. In VISIBLE mode that geometry also yields the crop array, is saved to SPUtils and is
 * drawn as a CoverView. The same callback then registers a second listener that forwards every
 * later full picture, with the crop array, to CmdHandler.calcKST. The main-looper handler receives
 * results back as message codes: show a toast, take a snapshot, clear the busy flag, or finish.
 */
package com.pelraren.zhushou.devices.tool.curtain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.pelraren.api.compat.util.LogUtils;
import com.pelraren.api.util.SPUtils;
import com.pelraren.autosize.AutoSizeCompat;
import com.pelraren.autosize.AutoSizeConfig;
import com.pelraren.control.curtain.CmdHandler;
import com.pelraren.control.curtain.CurtainAlignmentManager;
import com.pelraren.control.curtain.Utils;
import com.pelraren.zhushou.devices.R;
import com.pelraren.zhushou.devices.track.TrackManagerDevice;

import java.lang.reflect.Method;

public class CameraActivity extends FragmentActivity {

    private CameraView camera;
    /**
     * True from a capture-button tap until handler message 4 or a camera error, so a second
     * calculation cannot start while one is running.
     */
    private boolean handling = false;
    /**
     * Set once the frame geometry has been computed; the sizing callback returns early while it is
     * true, so later pictures do not recompute or add another frame.
     */
    private boolean haveSize = false;
    /**
     * Lets onResume run the reset-and-snapshot sequence only once, not on every return from the
     * background.
     */
    public boolean mIsFirstStartActivity;
    private float cameraW, cameraH;
    private RelativeLayout rlyt;
    private RelativeLayout previewContainer;
    public Activity mAContext;
    private static String TAG = "myCameraActivity";

    public static final String FUNC_TYPE = "funcType";
    public static final String INFO = "info";
    public static final String WINDOW_W = "windowW";
    public static final String WINDOW_H = "windowH";
    public static final String SCREEN_W = "screenW";
    public static final String SCREEN_H = "screenH";
    public static final String FIXEDX = "fixedx";
    public static final String FIXEDY = "fixedy";
    public static final String DYNAMIC = "dynamic";
    public static final String VISIBLE = "visible";

    public String mDeviceMode;
    /**
     * 缓存的值，如果默认值是该值，即没有保存过绿色线框
     */
    private static final float DEFAULT_GREEN_BORDER_VALUE = -100000f;

    /**
     * Frame geometry restored from SPUtils by getGreenBorderLocation; each value is
     * DEFAULT_GREEN_BORDER_VALUE if nothing was saved.
     */
    public float mWindow_w,mWindow_h,mScreen_w,mScreen_h, mFixedx, mFixedy;
    /**
     * 之前添加的绿色线框
     */
    public CoverView mPreviousCoverView;

    /**
     * 坐标信息
     */
    private float[] mCapinfo;

    /**
     * Read with equals() in initCamera, onResume and the handler, so the launching intent must
     * supply FUNC_TYPE.
     */
    private String funcType;

    /**
     * 是否已经跳转该界面
     */
    public boolean mStartActivity;

    /**
     * 是否是vivo刘海屏
     */
    public boolean mVivoHasNotchIn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera23);
        mAContext = this;

        //缓存硬编码信息
        CmdHandler.initHardCode(this);
        // The result decides whether the sizing callback measures the display with getMetrics or
        // getRealMetrics.
        mVivoHasNotchIn = hasNotchInVivo(this);
        Log.w("vivo刘汉屏",mVivoHasNotchIn+ "");

        initView();
    }

    private void initView() {
        try {
            CurtainAlignmentManager.getInstance().CAMERA_ACTIVITY_STARTED = true;
            mIsFirstStartActivity = true;

            // initIntent must run before initCamera, because initCamera reads funcType to decide
            // whether to hide the capture button.
            initIntent();
            initCamera();
            initOtherView();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void initOtherView() {
        ImageView iv_return_curtain_alignment = findViewById(R.id.iv_return_curtain_alignment);
        ImageView iv_help_curtain_alignment = findViewById(R.id.iv_help_curtain_alignment);
        iv_return_curtain_alignment.setOnClickListener(v -> {
            finish();
        });
        iv_help_curtain_alignment.setOnClickListener(v -> {
            Intent i = new Intent(mAContext, CurtainAlignmentHelpActivity.class);
            // Set so that the onResume after returning from the help screen skips the
            // reset-and-snapshot sequence and only clears this flag.
            mStartActivity = true;
            startActivity(i);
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
        previewContainer = findViewById(R.id.previewContainer);
        // Shows any saved frame straight away; saveGreenBorder removes it once the newly computed
        // frame is ready.
        getGreenBorderLocation();
        setFullScreen();

        camera = findViewById(R.id.camerakit_camera);
        camera.setPlaySounds(false);

        // Sizing listener: it handles only the first picture, which is the snapshot from handler
        // message 3, and after that it returns early.
        CameraListener capListener = new CameraListener() {
            @Override
            public void onCameraError(CameraException exception) {
                super.onCameraError(exception);
                handling = false;
                Toast.makeText(mAContext, R.string.module_curtain_alignment_xiang_jia_yi_chang_chong_jin, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPictureTaken(PictureResult result) {
                Log.w(TAG, "收到监听: haveSize: " + haveSize + "导航栏是否显示：");
                if (haveSize) {
                    return;
                }
                WindowManager wm = getWindowManager();
                DisplayMetrics outMetrics = new DisplayMetrics();
                // Screens flagged by hasNotchInVivo are measured without the system decorations;
                // all others use the full physical size.
                if(mVivoHasNotchIn){
                    wm.getDefaultDisplay().getMetrics(outMetrics);
                }else {
                    wm.getDefaultDisplay().getRealMetrics(outMetrics);
                }
                float screenW = outMetrics.widthPixels;  // 手机屏幕宽度
                float screenH = outMetrics.heightPixels; // 手机屏幕高度

                // If no picture size is available, cameraW and cameraH keep their earlier values,
                // which are 0 on the first pass.
                if (camera.getPictureSize() != null) {
                    cameraW = (float) camera.getPictureSize().getWidth();
                    cameraH = (float) camera.getPictureSize().getHeight();
                }

                float fixedx; // 绿色框的左边点 x 坐标
                float fixedy;   // 绿色框的上边点 y坐标

                float previewW;  // 预览画面宽度
                float previewH;  // 预览画面高度

                float windowW; // 绿色窗口宽度
                float windowH; // 绿色窗口高度

                // Screen relatively wider than the picture: the preview fills the screen height.
                // Example: screen 2340x1080, picture 4000x3000 gives window 1440x810, fixedx 450,
                // fixedy 135, preview 1440x1080.
                if (screenW / screenH > cameraW / cameraH) {
                    windowW = (cameraW * screenH) / cameraH;  // 预览高度等于屏幕高度
                    Log.w(TAG, "收到监听: haveSize:111111111 " + haveSize + "导航栏是否显示：" + "cameraH: " + cameraH+ "  cameraW" + cameraW + "  " + cameraW / cameraH);
                    windowH = (windowW * 9) / 16;   // 窗口宽 / 16 = 窗口高 / 9

                    fixedx = (screenW - windowW) / 2;  // 要留出来的边界大小，为了让绿色框在屏幕的中间，
                    fixedy = (screenH - windowH) / 2;

                    previewW = windowW;
                    previewH = screenH;
                } else {
                    Log.w(TAG, "收到监听: haveSize:222222222222 " + haveSize + "导航栏是否显示：");

                    // Screen relatively taller: the preview fills the width. Example: screen
                    // 1080x2340, picture 4000x3000 gives previewH 810, windowW
                    // min(1440,1080)=1080, windowH 607.5, fixedx 0, fixedy 866.25.
                    previewH = (cameraH * screenW) / cameraW;

                    windowW = Math.min((previewH * 16) / 9, screenW);
                    windowH = (windowW * 9) / 16;

                    fixedx = (screenW - windowW) / 2;
                    fixedy = (screenH - windowH) / 2;

                    previewW = screenW;
                }

                // 截取的位图的各个参数，左，上，宽度，高度：
                mCapinfo = new float[6];

                mCapinfo[0] = cameraW; //相机分辨率
                mCapinfo[1] = cameraH;
                if (funcType.equals(VISIBLE)) {
                    // Maps the centred window from preview pixels to picture pixels. For the
                    // 1080x2340 example this gives x 0, y 375, width 4000, height 2250, a 16:9
                    // crop of the 4000x3000 picture.
                    mCapinfo[2] = (previewW - windowW) / 2 * cameraW / previewW; //保存截图的范围x
                    mCapinfo[3] = (previewH - windowH) / 2 * cameraH / previewH; //保存截图的范围y
                    mCapinfo[4] = windowW * cameraW / previewW; //保存截图的范围w
                    mCapinfo[5] = windowH * cameraH / previewH; //保存截图的范围h
                    LogUtils.d("XXXXXXXXXXX2",mCapinfo);
                    // Saves before adding the new CoverView, because saveGreenBorder also removes
                    // the frame restored at startup.
                    saveGreenBorder(windowW, windowH, screenW, screenH, fixedx, fixedy);
                    previewContainer.addView(new CoverView(CameraActivity.this, windowW, windowH, screenW, screenH, fixedx, fixedy,0,0,0,0));
                    Log.w(TAG, "收到监听: haveSize: " + haveSize + "  添加绿色边框");

                }

                haveSize = true;
                for (int i = 0; i < 6; i++) {
                    Log.e(TAG, "mCapinfo[" + i + "]: " + mCapinfo[i]);
                }


                // Registered only after mCapinfo exists, so every picture this listener receives
                // can be cropped; the sizing listener stays attached but returns early from now
                // on.
                mCameraListener = new CameraListener() {
                    //拍照图片回调.
                    @Override
                    public void onPictureTaken(PictureResult result) {
                        byte[] jpeg = result.getData();
                        //拍照统计
                        CurtainAlignmentManager.getInstance().handleCurtainStatistic("shot", -1);
                        // The result is reported through handler messages such as 1 (toast) and 4
                        // (finished), which the handler below handles.
                        CmdHandler.calcKST(getApplicationContext(), handler, jpeg, mCapinfo, funcType, mDeviceMode);
                    }
                };
                camera.addCameraListener(mCameraListener);

                Log.w(TAG, "收到监听: haveSize: " + haveSize + "  监听结束");
            }

        };
        camera.addCameraListener(capListener);

        Log.w(TAG, "收到监听: haveSize: " + haveSize + "    设置拍照监听");


        final ImageView captureButton = findViewById(R.id.captureButton);


        // In DYNAMIC mode no shots are taken from the button; the button is hidden but its
        // listeners are still attached.
        if (funcType.equals(DYNAMIC)) {
            //动态类型不需要拍照按钮
            captureButton.setVisibility(View.INVISIBLE);
        }
        captureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (handling) {
                    Utils.toastInfo(handler, 1, CmdHandler.startSKInfo);

                    return;
                }
                // Set before capturing so repeated taps cannot start a second calculation; it is
                // cleared by message 4 or by a camera error.
                handling = true;
                Utils.toastInfo(handler, 1, CmdHandler.startSKInfo);
                camera.takePicture(); // 拍照
                TrackManagerDevice.INSTANCE.trackOneShotCurtainAlignmentOnShot();

            }
        });
        final View viewSnap = findViewById(R.id.view_snap_camera_activity_curtain_alignment);
        //对相机按钮点击添加效果
        captureButton.setOnTouchListener((v, event) -> {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    captureButton.setScaleX( 0.85F);
                    captureButton.setScaleY( 0.85F);
                    break;
                case MotionEvent.ACTION_UP:
                    captureButton.setScaleX(1.0F);
                    captureButton.setScaleY(1.0F);
                    //拍照显示快照布局
                    viewSnap.setVisibility(View.VISIBLE);
                    // Hides the flash overlay again after 150 ms.
                    viewSnap.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(viewSnap != null){
                                viewSnap.setVisibility(View.GONE);
                            }
                        }
                    },150);
                    break;
                default:
                    break;
            }
            return false;
        });
    }

    /**
     * Saves the frame in screen pixels so the next launch can draw it before the camera has
     * reported a size.
     */
    private void saveGreenBorder(float windowW, float windowH, float screenW, float screenH, float fixedx, float fixedy) {
        SPUtils.getInstance().put(WINDOW_W, windowW);
        SPUtils.getInstance().put(WINDOW_H, windowH);
        SPUtils.getInstance().put(SCREEN_W, screenW);
        SPUtils.getInstance().put(SCREEN_H, screenH);
        SPUtils.getInstance().put(FIXEDX, fixedx);
        SPUtils.getInstance().put(FIXEDY, fixedy);
        Log.w(TAG, "windowW: " + windowW + "  windowH:" + windowH + "  screenW: " + screenW + "  screenH: " + screenH + "  fixedx: " + fixedx + "  fixedy: " + fixedy);

        try {
            if (mPreviousCoverView != null) {
                previewContainer.removeView(mPreviousCoverView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * A saved frame is detected only by the window height differing from the sentinel; the other
     * five values are assumed to have been saved with it.
     */
    private boolean getGreenBorderLocation() {
        mWindow_w = SPUtils.getInstance().getFloat(WINDOW_W, DEFAULT_GREEN_BORDER_VALUE);
        mWindow_h = SPUtils.getInstance().getFloat(WINDOW_H, DEFAULT_GREEN_BORDER_VALUE);
        mScreen_w = SPUtils.getInstance().getFloat(SCREEN_W, DEFAULT_GREEN_BORDER_VALUE);
        mScreen_h = SPUtils.getInstance().getFloat(SCREEN_H, DEFAULT_GREEN_BORDER_VALUE);
        mFixedx = SPUtils.getInstance().getFloat(FIXEDX, DEFAULT_GREEN_BORDER_VALUE);
        mFixedy = SPUtils.getInstance().getFloat(FIXEDY, DEFAULT_GREEN_BORDER_VALUE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        if(DEFAULT_GREEN_BORDER_VALUE != mWindow_h) {
            mPreviousCoverView = new CoverView(CameraActivity.this, mWindow_w, mWindow_h, mScreen_w, mScreen_h, mFixedx, mFixedy,0,0,0,0);
            previewContainer.addView(mPreviousCoverView);
            return true;
        }

        return false;
    }

    /**
     * SYSTEM_UI_FLAG_FULLSCREEN is set on the root layout, then the window decor view gets
     * layout-fullscreen and stable flags and a fully transparent status bar.
     */
    private void setFullScreen() {
        View decorView = rlyt;
        int option = View.SYSTEM_UI_FLAG_FULLSCREEN;
        //全屏显示
        decorView.setSystemUiVisibility(option);
        Window window = getWindow();

        //状态栏透明，布局延伸到状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(0);
    }

    /**
     * Builds the flag set from the two booleans; with both false only layout-fullscreen is used.
     * The flags are applied only while the window has focus, but the cutout mode is set on every
     * call.
     */
    public void hideStateBarAndNavigationBar(boolean hasFocus, Activity activity, boolean hideStatusBar, boolean hideNavigationBar) {

        int newVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (hideStatusBar && hideNavigationBar) {
            /*隐藏状态栏和底部虚拟键*/
            newVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else if (hideStatusBar && !hideNavigationBar) {
            //隐藏状态栏
            newVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else if (!hideStatusBar && hideNavigationBar) {
            /*隐藏虚拟键全屏*/
            newVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        try {
            if (hasFocus) {
                activity.getWindow().getDecorView().setSystemUiVisibility(newVisibility);
            }
            //android9 刘海屏全屏
            if (Build.VERSION.SDK_INT >= 28) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(lp);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        camera.open();
        // After the help screen returns, only the flag is cleared; on the first resume the KST
        // state is reset in VISIBLE mode and a snapshot is scheduled.
        if (!mStartActivity) {
        if (mIsFirstStartActivity) {
            if (funcType.equals(VISIBLE)) {
                CmdHandler.resetKST();
                CmdHandler.startKSTVisible();
            }
            haveSize = false;
            // The 200 ms delay gives camera.open() time before message 3 calls
            // takePictureSnapshot, whose callback sizes the frame.
            handler.sendEmptyMessageDelayed(3, 200);
            mIsFirstStartActivity = false;
        }
        } else {
            mStartActivity = false;
        }
    }

    @Override
    protected void onPause() {
        // The camera is closed before super.onPause and reopened in every onResume.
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
        // Always asks to hide both bars, so immersive mode is applied again each time focus
        // returns.
        hideStateBarAndNavigationBar(hasFocus, this, true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //相机界面 结束
        CmdHandler.finishKST();

        if (camera != null) {
            camera.clearCameraListeners();

            camera.destroy();
        }

        if (handler != null) {
            //移除所有消息，包括延时的(removeCallbacks)
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Loads android.util.FtFeature by reflection and invokes the first declared method named
     * isFeatureSupport; any failure, including a missing class, gives false.
     */
    public static boolean hasNotchInVivo(Context context) {
        boolean result = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            Method[] methods = FtFeature.getDeclaredMethods();
            if (methods != null) {
                for (int i = 0; i < methods.length; i++) {
                    if (null != methods[i] && methods[i].getName().equalsIgnoreCase("isFeatureSupport")) {
                        result = (Boolean) methods[i].invoke(FtFeature, 0x00000020);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("vivo刘汉屏", "异常");
        }
        return result;
    }

    final int CAL_COMPLETED = 4;

    /**
     * Runs on the main looper, so the message codes sent from CmdHandler can safely touch views
     * and the camera.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        //接收消息
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 4: // 计算完成
                    handling = false;
                    break;
                //show info.
                case 1:
                    try {
                        if(msg.getData() != null) {
                            // Message 1 carries its text in the INFO bundle entry; only the text
                            // equal to CmdHandler.INFO is shown as a long toast.
                            String info = msg.getData().getString(INFO);
                            int LENGTH;
                            if (CmdHandler.INFO.equals(info)) {
                                LENGTH = Toast.LENGTH_LONG;
                            } else {
                                LENGTH = Toast.LENGTH_SHORT;
                            }
                            Toast.makeText(CameraActivity.this, info, LENGTH).show();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                //capture snapshot.
                case 3:

                    if(camera != null){
                        // Snapshot requested by onResume; its picture reaches the sizing listener.
                        camera.takePictureSnapshot();
                    }
                    break;
                    //相机开启功能完成
                case 2:
                    // Message 2 closes the screen only in VISIBLE mode; in other modes the camera
                    // stays open.
                    if(funcType.equals(VISIBLE)) {
                        finish();
                    }
                    break;


            }
            super.handleMessage(msg);
        }
    };


    @Override
    public Resources getResources() {
        // On the main thread, each resource lookup first applies AutoSizeCompat density conversion
        // against a 375 design width.
        float baseDensity = AutoSizeConfig.getInstance().getScreenHeight();
        float appDensity = AutoSizeConfig.getInstance().getScreenHeight();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity((super.getResources()), 375F, baseDensity < appDensity);
        }
        return super.getResources();
    }

    /**
     * Set in the sizing callback; null until the first snapshot has been handled.
     */
    public CameraListener mCameraListener;
}
