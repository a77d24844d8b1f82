/*
 * Plays a live stream from the "path" intent extra full screen and overlays a touch pad, a
 * draggable menu button and a hidden exit button for remote control of the address in the "ip"
 * extra. onCreate sets up UDP for that address before building the views, and the views are added
 * in layers over the player. A main-thread Handler takes message codes to start or stop gravity
 * sensing or to finish. onResume takes a screen wake lock, restarts sensing and playback, and
 * onPause undoes the lock and sensing. onDestroy unregisters the network listener and then kills
 * the whole process.
 */
package com.pelraren.gmsdkplugin.samescreen;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.samescreen.socket.UdpManager;
import com.pelraren.gmsdkplugin.utils.CommonUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;
import com.pelraren.gmsdkplugin.utils.NetChangeManager;

import java.util.ArrayList;
import java.util.List;

public class YiPingActivityNew extends GSYBaseActivityDetail<SameScreenPlayVideoWithLayout> {
    /**
     * Empty until initHardCode loads it from resources; initView reads it for the exit button
     * text, so that load must come first.
     */
    public String NET_ERROR_PLAY_PAUSE_CLICK_FINISH = "";
    private MultitouchView controlView;//虚拟触摸板
    private DraftButton btn_menu;//虚拟菜单
    /**
     * dw and dh hold the display width and height taken in onCreate and passed to MultitouchView.
     */
    private int dw;
    private int dh;
    private String play_path = "";
    /**
     * Used for the UDP setup, the remote control listener and every gravity listener made in
     * openGravitySense.
     */
    private String conenct_IP;
    /**
     * Stays null if anything in onCreate's try block throws before the wake lock is created, which
     * is why onResume and onPause check it.
     */
    private PowerManager.WakeLock wakelock;//屏幕常亮
    //重力感应类
    public static final int OPENGRAVITY = 1990;//打开重力感应
    public static final int CLOSEGRAVITY = 1991;//关闭重力感应
    /**
     * The Handler calls finish() when it gets this code; codes it does not know are ignored.
     */
    public static final int FINSHACTIVITY = 1992;

    /**
     * A new instance replaces this one on each openGravitySense call; closeGravitySense only
     * unregisters it and keeps the reference.
     */
    public GravitySense gravitySense = null;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity, the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case OPENGRAVITY:
                    try {
                        // A failure here is only logged, so a sensor problem does not stop the
                        // activity.
                        openGravitySense(YiPingActivityNew.this, conenct_IP);
                    } catch (Exception e) {

                        LogUtil.w("同屏", " 错误：" + e.getMessage());
                    }
                    break;
                case CLOSEGRAVITY:
                    closeGravitySense();
                    break;
                case FINSHACTIVITY:
                    finish();
                    break;
            }
        }

    };

    @Override
    public SameScreenPlayVideoWithLayout getGSYVideoPlayer() {
            // Null until initPlayVideo runs, and stays null if onCreate's try block fails before
            // initView.
            return mStandardGSYVideoPlayer;
    }

    private RelativeLayout rootLaytout;

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {
        // play_path is read when this builder is made, so the path extra must be stored before
        // initPlayVideo calls initVideoBuilderMode. Caching and automatic rotation are off.
        return new GSYVideoOptionBuilder()
                .setUrl(play_path)
                .setCacheWithPlay(false)
                .setVideoTitle(" ")
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1);
    }

    /**
     * Left empty so a full-screen click does nothing.
     */
    @Override
    public void clickForFullScreen() {

    }


    public SameScreenPlayVideoWithLayout mStandardGSYVideoPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate so the window is full screen before any
        // content is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //刘海屏区域也用于显示
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The cutout mode field exists only from API 28, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        super.onCreate(savedInstanceState);
        // Must come before initView, which puts this string on the exit button.
        initHardCode();
        try {
            Toast.makeText(this, getString(R.string.tong_ping_ti_shi), Toast.LENGTH_LONG).show();
            dw = getWindowManager().getDefaultDisplay().getWidth();
            dh = getWindowManager().getDefaultDisplay().getHeight();
            rootLaytout = new RelativeLayout(this);
            setContentView(rootLaytout);
            // getStringExtra returns null when the extra is missing, and that null then goes to
            // the player URL.
            play_path = getIntent().getStringExtra("path");
            LogUtil.w("同屏地址： " + play_path);
            conenct_IP = getIntent().getStringExtra("ip");
            // The UDP setup for the target address runs before initView creates the listeners that
            // use this same address.
            UdpManager.getInstance().initYipingUdp(conenct_IP);
            initView();
            //保持屏幕常亮
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The wake lock is only created here; it is acquired in onResume.
            wakelock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, this.getClass().getCanonicalName());
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.w("同屏地址：报错 " + e.getMessage());
        }

    }

    private void initHardCode() {
        NET_ERROR_PLAY_PAUSE_CLICK_FINISH = getString(R.string.wang_luo_yi_chang_zan_ting_bo_fang_dian_ji_tui_chu);
    }

    /**
     * Order matters: later children of a RelativeLayout draw on top, so the player goes in first
     * and the touch pad and buttons cover it.
     */
    private void initView() {
        initVideoConfig();
        initPlayVideo();
        initMultitouchViewAndDraftButton();
    }


    private void initMultitouchViewAndDraftButton() {
        // Sized to the display and added above the player, so it gets touches first and passes
        // them to the remote control listener.
        controlView = new MultitouchView(this, dw, dh);

        controlView.setOnMultitouchListener(new RemoteControlListener(conenct_IP));
        rootLaytout.addView(controlView);

        // The menu button is given the handler and the root layout.
        btn_menu = new DraftButton(this, handler, rootLaytout);
        btn_menu.setBackgroundResource(R.drawable.yiping_draftbutton_selector);
        rootLaytout.addView(btn_menu);

            // A black strip 10 pixels high along the bottom edge.
            View viewline = new View(this);
            RelativeLayout.LayoutParams layoutParams_viewline = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 10);
            layoutParams_viewline.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            viewline.setLayoutParams(layoutParams_viewline);
            viewline.setBackgroundColor(Color.BLACK);
            rootLaytout.addView(viewline);

        // Centered and hidden; only netAllChange makes it visible.
        mNetErrorButton = new Button(this);//Activity
        mNetErrorButton.setText(NET_ERROR_PLAY_PAUSE_CLICK_FINISH);
        mNetErrorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity and then reports the click to the analytics helper.
                YiPingActivityNew.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rootLaytout.addView(mNetErrorButton, layoutParams);
        mNetErrorButton.setVisibility(View.GONE);
    }

    private void initPlayVideo() {
        mStandardGSYVideoPlayer = new SameScreenPlayVideoWithLayout(this);
        RelativeLayout.LayoutParams relativeParames = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLaytout.addView(mStandardGSYVideoPlayer, relativeParames);
        initVideoBuilderMode();
    }

    private void initVideoConfig() {
        VideoOptionModel videoOptionModel = new VideoOptionModel(1, "rtsp_transport", "tcp");
        List<VideoOptionModel> list = new ArrayList<>();
        // Sets the player option "packet-buffering" to 0 through the shared GSYVideoManager.
        list.add(new VideoOptionModel(4, "packet-buffering", 0));
        GSYVideoManager.instance().setOptionModelList(list);
        GSYVideoType.setShowType(1);
        GSYVideoType.setShowType(-4);
        // Registered here and unregistered in onDestroy.
        mNetConnectChangeListener = new MyNetConnectChangeListener();
        NetChangeManager.getInstance().registerNetChangeListener(mNetConnectChangeListener);
    }

    public Button mNetErrorButton;

    public NetChangeManager.NetConnectChangeListener mNetConnectChangeListener;

    /**
     * netChange only shows a toast; netAllChange also shows the exit button, checking for null in
     * case the views were never built.
     */
    private class MyNetConnectChangeListener implements NetChangeManager.NetConnectChangeListener {
        @Override
        public void netChange(Object msg) {
            try {
                CommonUtils.showToast(YiPingActivityNew.this.getString(R.string.wang_luo_yi_chang_qing_chong_xin_jin_ru));
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.e("MainActivityNew", "onReceive: CONNECTIVITY_ACTION==111111111111");
        }

        @Override
        public void netAllChange(Object msg) {
            try {
                CommonUtils.showToast(YiPingActivityNew.this.getString(R.string.wang_luo_yi_chang_qing_chong_xin_jin_ru));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("MainActivityNew", "onReceive: CONNECTIVITY_ACTION==22222222222");
            if (mNetErrorButton != null)
                mNetErrorButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wakelock != null)
            wakelock.acquire();
        LogUtil.w("同屏地址：onResume ");
        // Runs on every resume when the stored status is non-zero, making a fresh GravitySense
        // each time.
        if (SameManager.getGravitySenseStatus(YiPingActivityNew.this) != 0)
            openGravitySense(this, conenct_IP);
        // Playback starts again on each resume.
        if (mStandardGSYVideoPlayer != null)
            mStandardGSYVideoPlayer.startPlayVideo(YiPingActivityNew.this);
        LogUtil.w("同屏地址：onResume 222222222");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the acquire in onResume behind the same null check, so acquires and releases
        // stay balanced.
        if (wakelock != null)
            wakelock.release();
        closeGravitySense();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.w("同屏地址：onDestroy ");
        // The listener must be removed before the process is killed on the next line, which ends
        // the whole app process and not just this activity.
        NetChangeManager.getInstance().unregisterNetChangeListener(mNetConnectChangeListener);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * The parameter has the same name as the field and hides it; onResume and the handler both
     * pass the field.
     */
    public void openGravitySense(Context context, String conenct_IP) {//设置重力感应
        gravitySense = new GravitySense(context);
        // 开启传感器服务
        gravitySense.setGravitySensorListener(new MyGravityListener(conenct_IP));
    }

    /**
     * Checks for null because onPause can run before any sensor was opened.
     */
    public void closeGravitySense() {//取消设置重力感应
        if(gravitySense!=null){
            gravitySense.unRegisterSensorListener();
        }//取消重力监听
    }

    /**
     * @return 是否要自动旋转
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        // Returning false turns off automatic rotation in the detail player.
        return false;
    }

    @Override
    public void finish() {
        // The base finish runs first; this override only adds a log line.
        super.finish();
        Log.e("同屏", "finish==111111111111");
    }
}
