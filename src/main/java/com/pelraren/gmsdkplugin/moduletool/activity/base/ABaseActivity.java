/*
 * Base activity that sets up shared screen state and optional listeners, then tears them down.
 * onCreate records the context, loads two localized strings, caches the screen width and height,
 * and locks portrait orientation. It registers with EventBus or the DeviceConnectManager only when
 * the concrete subclass carries BindEventBus or RegisterDeviceConnect; onDestroy undoes the same
 * registrations using the same annotation checks. onResume moves the floating button to its saved
 * bounds. Volume keys are forwarded to a connected device when a setting allows it, and helpers
 * remove fragments and wire up a back button.
 */
package com.pelraren.gmsdkplugin.moduletool.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.control.bean.key.GMKeyCommand;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.SearchDeviceManager;
import com.pelraren.gmsdkplugin.control.DeviceConnectManager;
import com.pelraren.gmsdkplugin.http.App;
import com.pelraren.gmsdkplugin.moduletool.annotation.BindEventBus;
import com.pelraren.gmsdkplugin.moduletool.annotation.RegisterDeviceConnect;
import com.pelraren.gmsdkplugin.moduletool.utils.EventBusUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;
import com.pelraren.gmsdkplugin.curtainAlignment.SpUtils;

import java.util.ArrayList;

/**
 * Implementing DeviceConnectListener lets subclasses annotated with RegisterDeviceConnect receive
 * onDeviceConnected callbacks once onCreate has registered them.
 */
public class ABaseActivity extends AutoActivity implements DeviceConnectManager.DeviceConnectListener {

    public Activity mAContext;

    /**
     * Static, so it is shared by all instances; each onCreate overwrites it with the current
     * localized text.
     */
    private static String LOADING_CONTENT = "";

    /**
     * Empty until initHardCode fills it from a string resource during onCreate.
     */
    public String mInstructions = "";

    // -----------------------------公共属性---------------------------------

    // 屏幕的宽度和高度
    public int width;
    /**
     * Pixel sizes taken once in onCreate from the default display; they are not refreshed later.
     */
    public int height;


    // -----------------------------悬浮按钮属性---------------------------------

    public int needCreateFloatButton;

    public int mNavigationBarHeight;

    /**
     * mLeft, mTop, mRight and mBottom are loaded in refreshButtonLocation from stored values under
     * keys l, t, r and b, with -1 meaning nothing was saved.
     */
    public int mHigh, mWidt, mLeft, mTop, mRight, mBottom;


    public boolean isShowFloatButton = true;



    /**
     * 悬浮按钮
     */
    public View mButton;

    public TextView tv;//控制时的字

    private WindowManager wm;


    public ImageView iv_remount;
    public Context activity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mAContext = this;

        initHardCode();

        wm = this.getWindowManager();

        //初始化 宽高
        WindowManager wm = this.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        // Forces portrait for every subclass, so the width and height captured above match the
        // orientation the screen stays in.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity = this;

        // -----------------------------悬浮按钮---------------------------------

        createShowFloatActionButton();

        // -----------------------------注册eventBus---------------------------------

        initIsRegisterCommunication();

        // -----------------------------注册设备参数观察者---------------------------------

        initIsRegisterDeviceConnectedListener();

    }

    private void initIsRegisterCommunication() {
        // The check uses the runtime class, so a subclass opts in by annotating itself; an
        // annotation on a parent class counts only if it is declared @Inherited.
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.register(this);
        }
    }

    private void initIsRegisterDeviceConnectedListener() {
        if (this.getClass().isAnnotationPresent(RegisterDeviceConnect.class)) {
            DeviceConnectManager.getInstance().registerDeviceConnectListener(this);
        }
    }


    private void initHardCode() {
        LOADING_CONTENT = getString(R.string.jia_zai_zhong);
        mInstructions = getString(R.string.ju_jue_quan_xian_jiang_wu_fa_shi_yong_gong_neng);
    }

    /**
     * 生成 悬浮框
     */
    private void createShowFloatActionButton() {
    }




    /**
     * 记录是否显示悬浮按钮
     */
    @Deprecated
    public void isShowFloatActionButton(boolean isShowFloatButton) {
        this.isShowFloatButton = isShowFloatButton;
    }


    /**
     * 隐藏或者显示悬浮按钮
     */
    public void hiddenFloatActionButton(boolean show) {
        // Does nothing while mButton is null; hiding uses GONE, so the hidden button takes no
        // layout space.
        if (mButton != null) {
            if (show) {
                mButton.setVisibility(View.VISIBLE);
            } else {
                mButton.setVisibility(View.GONE);
            }
        }
    }

    public void hideFloatActionButtonBySetting() {
    }

    // 状态栏的透明设置
    // -----------------------------状态栏颜色---------------------------------

    private void setStatusBarColor() {
        // requestFeature must run before the content view is set, or Android throws, so this
        // helper is only usable early in onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // setStatusBarColor and setNavigationBarColor exist only from Lollipop, so older versions
        // keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flags must be cleared for the bar colors to apply; the layout flags
            // let content draw behind both bars, which are then made transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        oldRefreshFloatActionButton();

        refreshButtonLocation();

        // Runs after the position is restored, so an override in a subclass can still hide the
        // button.
        hideFloatActionButtonBySetting();
    }


    @Deprecated
    private void oldRefreshFloatActionButton() {
    }


    /**
     * 刷新 button位置
     */
    private void refreshButtonLocation() {

        LogUtil.w("刷新悬浮按钮位置", " isShowFloatButton: " + "00");


        // A button that exists but is not visible keeps its current bounds; a null button falls
        // through and the stored values are still read.
        if (mButton != null && mButton.getVisibility() != View.VISIBLE) {
            LogUtil.w("刷新悬浮按钮位置", " isShowFloatButton: " + "111");
            return;
        }
        // Bounds stored as longs are narrowed to int; -1 is the default when a key was never
        // saved.
        mLeft = (int) SpUtils.getLong(App.getContext(), "l", -1);
        mTop = (int) SpUtils.getLong(App.getContext(),"t", -1);
        mRight = (int) SpUtils.getLong(App.getContext(),"r", -1);
        mBottom = (int) SpUtils.getLong(App.getContext(),"b", -1);

        if (mButton != null) {
            // Only mLeft is checked. If left was saved, all four values are applied as given; for
            // example l=20, t=300, r=140, b=420 places a 120x120 button.
            if (mLeft != -1) {
                mButton.layout(mLeft, mTop, mRight, mBottom);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 公共返回键
     */
    public void back(ImageView tv) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // finish only schedules the close, so the tracking call still runs for the click.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Shared field that is overwritten with a new command on every intercepted volume key.
     */
    private GMKeyCommand gmKeyCommand;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys are intercepted only when a device is connected and the stored setting
        // setting_tv_control_by_phone_sound is true, which is the default when it was never saved.
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice() && SpUtils.getBoolean(this,"setting_tv_control_by_phone_sound",true)){
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    gmKeyCommand = new GMKeyCommand();
                    gmKeyCommand.setKey(GMKeyCommand.GMKeyEventVolumeUp);

                    // A failed send is only printed, but the key is still consumed, so the phone's
                    // own volume does not change.
                    try {
                        GMDeviceProxyFactory.createDeviceProxy().sendKeyCommand(gmKeyCommand);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                case KeyEvent.KEYCODE_VOLUME_DOWN:

                    gmKeyCommand = new GMKeyCommand();
                    gmKeyCommand.setKey(GMKeyCommand.GMKeyEventVolumeDown);

                    try {
                        GMDeviceProxyFactory.createDeviceProxy().sendKeyCommand(gmKeyCommand);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
            }

        }
        // Other keys, and every key when the conditions above fail, go to the default handling.
        return super.onKeyDown(keyCode,event);
    }

    /**
     * 移除一个Fragment
     */

    public void removeFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.remove(fragment);
        // commitAllowingStateLoss lets the removal go through even after state has been saved; the
        // cost is that the change can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 移除所有界面
     */
    public void removeAllFragment() {
        // Fragments are copied first so the removal loop does not walk the manager's own list
        // while it is being changed.
        ArrayList<Fragment> temp = new ArrayList<>();
        if (getSupportFragmentManager() != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                temp.add(f);
            }
            if (temp.size() > 0) {
                for (Fragment fragment : temp) {
                    // Each fragment is removed in its own transaction; an empty list commits
                    // nothing.
                    removeFragment(fragment);
                }
            }
        }

        temp.clear();
    }


    // -----------------------------注销eventBus---------------------------------

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering uses the same annotation checks as onCreate, so each listener registered
        // there is removed here.
        unregisterCommunication();

        unregisterDeviceConnectedListener();
    }

    private void unregisterDeviceConnectedListener() {
        if (this.getClass().isAnnotationPresent(RegisterDeviceConnect.class)) {
            DeviceConnectManager.getInstance().unregisterDeviceConnectListener(this);
        }
    }

    private void unregisterCommunication() {
        if (this.getClass().isAnnotationPresent(BindEventBus.class)) {
            EventBusUtils.unregister(this);
        }
    }


    /**
     * 遥控器连接状态
     *
     * @param obj 连接消息
     */
    @Override
    public void onDeviceConnected(Object obj) {
        // A null message is ignored. Any other object is cast to String and passed to
        // dealHeartLoss; a value that is not a String raises ClassCastException, which is caught
        // together with anything else thrown.
        if (obj != null) {
            try {
                SearchDeviceManager.dealHeartLoss((String)obj);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

        }
    }


    //    ---------------------------悬浮按钮----------------------------

    /**
     * 生成 悬浮按钮
     */
    @Deprecated
    private void startUtilActivity() {
    }



    /**
     * 移除悬浮按钮
     */
    @Deprecated
    private void oldRemoveFolatActionButton() {
    }

}
