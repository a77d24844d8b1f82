/*
 * Holds one shared instance of Android helpers. The private constructor loads every user-facing
 * message through the application context. The instance methods then handle page navigation,
 * toasts, click debouncing, dp and pixel conversion, URL building, screen and bar measurement,
 * bitmap work, permission probes and saving images to external storage. The static message fields
 * become usable through the class once getInstance has run. Most methods catch their own
 * exceptions, print the stack trace and return a fallback such as null, 0, -1, false or an empty
 * list. The two click guards keep their last accepted time on the single instance, so every caller
 * shares the same debounce window.
 */
package com.pelraren.gmsdkplugin.moduletool.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.app.AppOpsManager;
import android.bluetooth.le.AdvertiseCallback;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.http.HttpLoadStateUtilMore;
import com.pelraren.gmsdkplugin.utils.CommonUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 公用方法类
 */
public class AllUtils {
    /**
     * Volatile so that the double-checked lock in getInstance hands other threads a fully
     * constructed instance rather than a partly built one.
     */
    public static volatile AllUtils mAllUtils;
    /**
     * Read once, when the class is initialized. hardCodeReplace, the static toasts, the network
     * and background checks, the status bar lookup and both gallery savers use this context rather
     * than one supplied by the caller.
     */
    public static Context mContext = CommonUtils.getApplicationContext();
    /**
     * 请等待电视上传进度
     */
    public static String WAIT_TV_PROGRESS = "";
    /**
     * 发送文件失败
     */
    public static String SEND_FILE_FAIL = "";
    /**
     * 暂无法使用
     */
    public static String CANNOT_USE = "";
    /**
     * 请先关闭镜像
     */
    public static String PLEASE_CLOSE_MIRROR = "";
    /**
     * 取消登录
     */
    public static String CANCEL_LOGIN = "";
    /**
     * 网络未连接
     */
    public static String NET_WORK_DISCONNECTED = "";
    /**
     * 您的设备需要更新到新版本
     */
    public static String TV_NEED_UPDATE;
    /**
     * 设置成功
     */
    public static String SET_SUCCESS;
    /**
     * 设置失败
     */
    public static String SET_FAIL;
    /**
     * 请授予悬浮窗权限
     */
    public static String PLEASE_GRANT_WINDOW_PERMISSION;

    /**
     * 没有内容
     */
    public static String NO_CONTENT = "";
    /**
     * 没有影视数据
     */
    public static String NO_VIDEO_CONTENT = "";
    /**
     * 正在加载更多
     */
    public static String LOAD_MORE = "";
    /**
     * 传输失败，请稍后重试
     */
    public static String TRANSFER_FAIL_TRY_LATER;
    /**
     * 安装apk失败
     */
    public static String INSTALL_APK_FAIL = "";

    /**
     * 投屏
     */
    public static String TOU_PING;
    /**
     * 正在投屏
     */
    public String ZHENG_ZAI_TOU_PING;
    /**
     * 正在设置
     */
    public String ZHENG_ZAI_SHE_ZHI;
    /**
     * 投屏成功
     */
    public String TOU_PING_SUCCESS;
    /**
     * 投屏失败
     */
    public String TOU_PING_FAIL;

    /**
     * 操作失败
     */
    public String CAO_ZUO_SHI_BAI;
    /**
     * 请选择投屏内容
     */
    public String QING_XUAN_ZE_TOU_PING_NEI_RONG;
    /**
     * 请选择设置内容
     */
    public String QING_XUAN_ZE_SHE_ZHI_NEI_RONG;
    /**
     * 下载中
     */
    public String XIA_ZAI_ZHONG;
    /**
     * 传输数据异常
     */
    public String CHUAN_SHU_SHU_JU_YI_CHANG;
    /**
     * 等待下载中
     */
    public String DENG_DAI_XIA_ZAI_ZHOGN;
    /**
     * 开始投屏
     */
    public String KAI_SHI_TOU_PING;
    /**
     * 开始设置
     */
    public String KAI_SHI_SHE_ZHI;
    /**
     * 下载完成
     */
    public String XIA_ZAI_WAN_CHENG;
    /**
     * 无法打开wifi设置界面
     */
    public String CAN_NOT_OPEN_WIFI_SETTING_UI;

    public boolean hasStart;
    public final static String VERTICAL = "vertical";
    public final static String HORIZONTAL = "horizontal";
    /**
     * Filled by hardCodeReplace together with the next two fields; as instance fields they are
     * read through getInstance().
     */
    public String BLUETOOTH_NOT_OPEN;
    public String NOT_CONNECT_DEVICE;
    public String TV_KEYBOARD_NOT_SHOW;
    /**
     * 防多次点击间隔时间
     */
    public static final int CLICK_DUPLICATION_TIME = 500;
    /**
     * Epoch milliseconds of the last click that isFastDoubleClick accepted. It starts at 0, so the
     * first call finds a huge gap and is accepted.
     */
    private long LastClickTime;
    /**
     * 防双击时间
     */
    public final static int CLICK_DUPLICATION_TIME_ONE_SECOND = 1000;
    /**
     * Kept apart from LastClickTime so that the 500 ms guard and the 1000 ms guard never reset
     * each other's window.
     */
    private long oneSecondLastClickTime;


    /**
     * Private so that getInstance is the only way in. Building the instance is what loads the
     * messages, so static fields without an initializer, such as TV_NEED_UPDATE or TOU_PING, stay
     * null until the first getInstance call.
     */
    private AllUtils() {
        hardCodeReplace();
    }


    /*从资源中读取提示文字*/
    private void hardCodeReplace() {
        // Static and instance messages are both assigned here, and this runs only once because the
        // singleton is never rebuilt. Each string therefore keeps the locale that was in effect
        // when the instance was first created.
        WAIT_TV_PROGRESS = mContext.getString(R.string.qing_deng_dai_tv_shang_chuan_jin_du);
        SEND_FILE_FAIL = mContext.getString(R.string.shang_chuan_wen_jian_shi_bai);
        CANNOT_USE = mContext.getString(R.string.zan_wu_fa_shi_yong);
        PLEASE_CLOSE_MIRROR = mContext.getString(R.string.qing_xian_guan_bi_jing_xiang);
        CANCEL_LOGIN = mContext.getString(R.string.qu_xiao_deng_lu);
        NET_WORK_DISCONNECTED = mContext.getString(R.string.wang_luo_wei_lian_jie);
        TV_NEED_UPDATE = mContext.getString(R.string.nin_de_she_bei_xu_zhuang_xin_ban);
        SET_SUCCESS = mContext.getString(R.string.she_zhi_cheng_gong);
        SET_FAIL = mContext.getString(R.string.she_zhi_shi_bai);
        PLEASE_GRANT_WINDOW_PERMISSION = mContext.getString(R.string.please_grant_window_permission);
        TRANSFER_FAIL_TRY_LATER = mContext.getString(R.string.chuan_shu_shi_bai_qing_shao_hou_chong_shi);
        TOU_PING = mContext.getString(R.string.tou_ping);
        ZHENG_ZAI_TOU_PING = mContext.getString(R.string.zheng_zai_tou_ping);
        ZHENG_ZAI_SHE_ZHI = mContext.getString(R.string.zheng_zai_she_zhi);
        TOU_PING_SUCCESS = mContext.getString(R.string.tou_ping_cheng_gong);
        TOU_PING_FAIL = mContext.getString(R.string.tou_ping_shi_bai);
        CAO_ZUO_SHI_BAI = mContext.getString(R.string.cao_zuo_shi_bai);
        QING_XUAN_ZE_TOU_PING_NEI_RONG = mContext.getString(R.string.qing_xuan_ze_tou_ping_nei_rong);
        QING_XUAN_ZE_SHE_ZHI_NEI_RONG = mContext.getString(R.string.qing_xuan_ze_she_zhi_nei_rong);
        XIA_ZAI_ZHONG = mContext.getString(R.string.xia_zai_zhong);
        CHUAN_SHU_SHU_JU_YI_CHANG = mContext.getString(R.string.chuan_shu_shu_ju_yi_chang);
        DENG_DAI_XIA_ZAI_ZHOGN = mContext.getString(R.string.deng_dai_xia_zai_zhogn);
        KAI_SHI_TOU_PING = mContext.getString(R.string.kai_shi_tou_ping);
        KAI_SHI_SHE_ZHI = mContext.getString(R.string.kai_shi_she_zhi);
        XIA_ZAI_WAN_CHENG = mContext.getString(R.string.xia_zai_wan_cheng);
        CAN_NOT_OPEN_WIFI_SETTING_UI = mContext.getString(R.string.can_not_open_wifi_setting_ui);
        NO_CONTENT = mContext.getString(R.string.mei_you_nei_rong);
        NO_VIDEO_CONTENT = mContext.getString(R.string.mei_you_ying_shi_shu_ju);
        LOAD_MORE = mContext.getString(R.string.zheng_zai_jia_zai_geng_duo);
        BLUETOOTH_NOT_OPEN = mContext.getString(R.string.lan_yan_wei_da_kai);
        NOT_CONNECT_DEVICE = mContext.getString(R.string.not_connect_device);
        TV_KEYBOARD_NOT_SHOW = mContext.getString(R.string.tv_keyboard_not_show);
        INSTALL_APK_FAIL = mContext.getString(R.string.install_apk_fail);
    }

    /**
     * The outer null test keeps later calls free of locking. The second test inside the lock stops
     * two threads that both saw null from each building an instance.
     */
    public static AllUtils getInstance() {
        if (mAllUtils == null) {
            synchronized (AllUtils.class) {
                if (mAllUtils == null) {
                    mAllUtils = new AllUtils();
                }
            }
        }
        return mAllUtils;
    }

    /**
     * 获取空数据加载状态工具类
     */
    public HttpLoadStateUtilMore getHttpStateView(Context context, HttpLoadStateUtilMore.NetRetryListener retryListener) {
        // The result is null when context is null or when constructing or initializing the helper
        // throws, so callers must null-check it before use.
        HttpLoadStateUtilMore httpStateUtil = null;
        if (context == null) {
            return httpStateUtil;
        }
        try {
            httpStateUtil = new HttpLoadStateUtilMore();
            // The helper gets its context and builds its view first; the retry listener is
            // attached only after that step succeeds.
            httpStateUtil.setContextAndInitView(context);
            httpStateUtil.setNetRetryListener(retryListener);
        } catch (Exception e) {
            e.printStackTrace();
            httpStateUtil = null;
        }
        return httpStateUtil;
    }

    public void startDeviceCtrollerActivity(Context context){
    }

    /**
     * 程序是否已切到后台
     */
    public boolean isApplicationBroughtToBackground() {
        // This flag is never set, so true comes only from the early return below. An empty task
        // list, a null service or any exception reports false.
        boolean isBackToFront = false;
        try {
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                // Asks for just one task, the topmost, and its top activity alone decides the
                // answer.
                List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
                if (!tasks.isEmpty()) {
                    ComponentName topActivity = tasks.get(0).topActivity;
                    // Background means another package owns the top activity. For example, a
                    // launcher on top gives true, while one of this app's own screens gives false.
                    if (!topActivity.getPackageName().equals(mContext.getPackageName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBackToFront;
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        try {
            // Looks up the platform dimension by name. An id of 0 means it was not found, and that
            // case and any exception both fall through to -1, which callers must read as unknown.
            int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return mContext.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取透明度，根据状态栏高度，滚动距离
     */
    public float getAlphaColor(int colorStateHeight, int scroolDistance) {
        // Maps scroll distance onto an alpha from 0 to 1. With height 60, a scroll of -30 becomes
        // 30 and gives 30/60 = 0.5, while a scroll of 90 exceeds the height and clamps to 1. With
        // height 0 and scroll 0 the float division gives NaN and does not throw.
        float hindAlpha = 0;
        try {
            // Taking the absolute value makes an offset of -30 and an offset of 30 yield the same
            // alpha.
            scroolDistance = Math.abs(scroolDistance);
            /*scroollDistance是滑动的距离，colorStateHeight是状态栏高度*/
            if (scroolDistance <= colorStateHeight) {
                hindAlpha = scroolDistance / (float) (colorStateHeight);
            } else {
                hindAlpha = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hindAlpha;

    }

    /**
     * 判断用户是否连接network
     */
    public boolean isNetworkConnected() {
        // True only when an active network exists and reports itself available. A null context, no
        // active network or an exception all give false.
        boolean netWorkisConnect = false;
        try {
            if (mContext != null) {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                if (mNetworkInfo != null) {
                    return mNetworkInfo.isAvailable();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return netWorkisConnect;
    }

    /**
     * 像素转成dp
     */
    public int pxToDp(Context context, int pxValue) {
        // A missing context or missing resources returns 0, which callers cannot tell apart from a
        // real result of 0.
        int dpValue = 0;
        if (context == null || context.getResources() == null) {
            return dpValue;
        }
        try {
            // Uses the display density as the scale. At scale 3, 300 px becomes 100 dp.
            float scale = context.getResources().getDisplayMetrics().density;
            // Rounds to nearest instead of truncating: at density 2.0, 5 px is 2.5 and becomes 3
            // dp, not 2.
            dpValue = Math.round(pxValue / scale);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpValue;
    }

    /**
     * dp转成像素
     */
    public int dpToPx(Context context, int dp) {
        // Returns 0 when there is no context or resources, the same fallback as pxToDp.
        int pxValue = 0;
        if (context == null || context.getResources() == null) {
            return pxValue;
        }
        try {
            // Uses the display density as the scale. At scale 3, 10 dp becomes 30 px.
            float scale = context.getResources().getDisplayMetrics().density;
            // At density 1.5, 3 dp is 4.5 and rounds to 5 px.
            pxValue = Math.round(dp * scale);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pxValue;
    }

    /*获取当前应用版本号*/
    public String getappVersion(Context context) {
        // A null context or an unknown package both land in the catch and yield the fallback
        // "0.0.0".
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0.0.0";

    }

    /*跳转页面*/
    public void startActivity(Context context, Class<?> mClass) {
        // Starts the page only when the intent resolves to an activity. An unresolved class is
        // skipped silently and the caller gets no feedback.
        try {
            Intent intent = new Intent(context, mClass);
            if (context != null && !checkStartActivityIsExist(context, intent)) {
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*检测跳转页面，页面不存在时返回true*/
    public boolean checkStartActivityIsExist(Context context, Intent intent) {
        // The sense is inverted: true means no activity matches. MATCH_DEFAULT_ONLY counts only
        // activities that accept the default category. The context must be non-null because it is
        // dereferenced directly.
        if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            return true;
        } else {
            return false;
        }
    }

    /*跳转页面，带参数*/
    public void startActivityWithParams(Context context, Class<?> mClass, String[] params_name, String[] params) {
        // Returns quietly on a null context and again, after the resolve check, when the target
        // page does not exist.
        if (context == null) {
            return;
        }
        try {
            Intent intent = new Intent(context, mClass);
            if (checkStartActivityIsExist(context, intent)) {
                return;
            }
            // Extras are added only when both arrays are non-empty and the same length. Two names
            // with one value drop every extra but still start the page. Each value is put as a
            // String extra under the name at the same index.
            if (params_name != null && params_name.length > 0 && params != null && params.length > 0 && params_name.length == params.length) {
                for (int i = 0; i < params_name.length; i++) {
                    intent.putExtra(params_name[i], params[i]);
                }
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*跳转页面，带参数,带回退页面，带回调*/
    public void startActivityWithParamsForResult(Activity activity, Class<?> mClass, String[] params_name, String[] params, int requestCode) {
        if (activity == null) {
            return;
        }
        try {
            // Uses the same resolve check and extra rules as startActivityWithParams. The result
            // comes back to the activity's onActivityResult with requestCode.
            Intent intent = new Intent(activity, mClass);
            if (checkStartActivityIsExist(activity, intent)) {
                return;
            }
            if (params_name != null && params_name.length > 0 && params != null && params.length > 0 && params_name.length == params.length) {
                for (int i = 0; i < params_name.length; i++) {
                    intent.putExtra(params_name[i], params[i]);
                }
            }
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*页面跳转，带参数，带view动画*/
    public void startActivityWithParamasAndAnimation(Activity activity, Class<?> mClass, String[] params_name, String[] params) {
        if (activity == null) {
            return;
        }
        try {
            Intent intent = new Intent(activity, mClass);
            if (checkStartActivityIsExist(activity, intent)) {
                return;
            }
            if (params_name != null && params_name.length > 0 && params != null && params.length > 0 && params_name.length == params.length) {
                for (int i = 0; i < params_name.length; i++) {
                    intent.putExtra(params_name[i], params[i]);
                }
            }
            // The options bundle asks for an activity scene transition, and no shared elements are
            // paired with it.
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity).toBundle();
            activity.startActivity(intent, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*显示吐司*/
    public static void showToast(Context context, final String message) {
        try {
            if (context == null) {
                // Falls back to the application context when none is passed, and returns if that
                // is null as well.
                context = mContext;
            }
            if (context == null) {
                return;
            }
            // The toast is built from mContext, the application context, rather than from the
            // context argument.
            Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(String msg) {
        try {
            // This overload drops empty messages and, when mContext is set, only writes the
            // message as a warning log under the MirrorProxy tag. It displays no toast.
            if (mContext == null || TextUtils.isEmpty(msg)) {
                return;
            }
            LogUtil.w("MirrorProxy", "....................镜像失败，弹出土司 : " + msg);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*显示较长的吐司*/
    public static void showToastLong(Context context, final String message) {
        try {
            if (context == null) {
                // Same context fallback as the short toast; only the duration differs.
                context = mContext;
            }
            if (context == null) {
                return;
            }
            // As with the short variant, the toast is built from the application context held in
            // mContext.
            Toast toast = Toast.makeText(mContext, message, Toast.LENGTH_LONG);
            toast.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Desc  设置View或者ViewLayout跳转页面，带参数*/

    public void startActivityWithView(final Class<?> _activity, View view, final Context context, final String[] params_key, final String[] params) {
        if (view != null) {
            try {
                // Navigation happens at click time through startActivityWithParams, so the resolve
                // check and the rules for names and values apply then. The arrays are captured by
                // reference, so changing their contents before the click changes what is sent.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllUtils.this.startActivityWithParams(context, _activity, params_key, params);
                        // The click is reported to the analytics auto-track helper even when the
                        // page did not resolve, because startActivityWithParams absorbs that case
                        // silently.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * Desc  设置字体加粗*/

    public void setTextBold(TextView textView) {
        if (textView != null) {
            try {
                TextPaint paint = textView.getPaint();
                if (paint != null) {
                    // Fake bold thickens the stroke of the current typeface instead of switching
                    // typeface, so it also works for fonts that have no bold face.
                    paint.setFakeBoldText(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * 判断是否防止连续多次点击
     */

    public boolean isFastDoubleClick() {
        // True marks a duplicate: the last accepted click was under 500 ms ago. Accepted at 1000
        // and called at 1300, the gap is 300, so it returns true and LastClickTime stays 1000.
        // Called at 1600, the gap is 600, so it returns false and LastClickTime becomes 1600.
        try {
            long time = System.currentTimeMillis();
            long timeD = time - LastClickTime;
            // Rejected clicks do not move the window. A gap of 0, meaning the same millisecond, or
            // a negative gap after a clock change is accepted and resets the stored time.
            if (0 < timeD && timeD < CLICK_DUPLICATION_TIME) {
                return true;
            }
            LastClickTime = time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same rule as isFastDoubleClick, but with a 1000 ms window and its own timestamp field.
     */
    public boolean isFastDoubleClickOneSecond() {
        try {
            long time = System.currentTimeMillis();
            long timeD = time - oneSecondLastClickTime;
            if (0 < timeD && timeD < CLICK_DUPLICATION_TIME_ONE_SECOND) {
                return true;
            }
            oneSecondLastClickTime = time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /*
     * Desc  打开系统设置中的WLAN设置页面*/

    public void startWifiSettingUi(Context context) {
        if (context != null) {
            try {
                // Opens the system Wi-Fi settings page through its standard settings action.
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                context.startActivity(intent);
            } catch (Exception e) {
                // This resolves to the single-argument showToast, so the failure message is logged
                // rather than shown.
                showToast(CAN_NOT_OPEN_WIFI_SETTING_UI);
                e.printStackTrace();
            }

        }
    }


    /*
     * Desc  合成url地址*/

    public String getUrl(String url, LinkedHashMap<String, String> map) {
        // Appends each entry as &key=value in the map's insertion order, and even the first pair
        // starts with '&', so url should already contain a query. For example, "a?x=1" with {b=2,
        // c=3} gives "a?x=1&b=2&c=3". Keys and values are not encoded, and a null value appends
        // the text "null".
        try {
            if (map != null) {
                Iterator<String> iterator = map.keySet().iterator();
                StringBuffer stringBuffer = null;
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = map.get(key);
                    if (stringBuffer == null) {
                        stringBuffer = new StringBuffer();
                        stringBuffer.append("&");
                    } else {
                        stringBuffer.append("&");
                    }
                    stringBuffer.append(key);
                    stringBuffer.append("=");
                    stringBuffer.append(value);
                }
                if (stringBuffer != null) {
                    url = url + stringBuffer.toString();
                }
            }
            // A null or empty url combined with a null or empty map comes back as an empty string.
            if (TextUtils.isEmpty(url)) {
                url = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }


    /*
     * Desc  合成url地址，第一个参数用?拼接*/

    public String getUrl1(String url, LinkedHashMap<String, String> map) {
        // Same as getUrl, except the first pair opens the query with '?': "a" with {b=2, c=3}
        // gives "a?b=2&c=3". Unlike getUrl, a null map returns url unchanged, even if url is null.
        if (map != null) {
            try {
                Iterator<String> iterator = map.keySet().iterator();
                StringBuffer stringBuffer = null;
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String value = map.get(key);
                    if (stringBuffer == null) {
                        stringBuffer = new StringBuffer();
                        stringBuffer.append("?");
                    } else {
                        stringBuffer.append("&");
                    }
                    stringBuffer.append(key);
                    stringBuffer.append("=");
                    stringBuffer.append(value);
                }
                if (stringBuffer != null) {
                    url = url + stringBuffer.toString();
                }
                if (TextUtils.isEmpty(url)) {
                    url = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return url;
    }


    /*
     * Desc  用于检查手机系统底部是否有导航栏*/

    public boolean checkDeviceHasXuNiNavigationBar(Context context) {
        // Starts from the platform config_showNavigationBar boolean and then lets the
        // qemu.hw.mainkeys property override it. A value of "1" forces false, "0" forces true, and
        // any other value keeps the resource result.
        boolean hasNavigationBar = false;
        try {
            if (context == null) {
                return hasNavigationBar;
            }
            Resources rs = context.getResources();
            int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
            if (id > 0) {
                hasNavigationBar = rs.getBoolean(id);
            }
            try {
                // SystemProperties is reached by reflection. Passing the class as the receiver
                // works because invoke ignores the receiver for a static method. A failure here
                // skips only the override.
                Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method m = systemPropertiesClass.getMethod("get", String.class);
                String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
                if ("1".equals(navBarOverride)) {
                    hasNavigationBar = false;
                } else if ("0".equals(navBarOverride)) {
                    hasNavigationBar = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return hasNavigationBar;
        }

        return hasNavigationBar;
    }


    /*
     * Desc  获取屏幕真实高度（含导航栏）*/

    public static int getDpi(Context context) {
        // Returns the full physical display height in pixels, system bars included, by calling
        // Display.getRealMetrics through reflection. It returns 0 for a null context or any
        // failure.
        int dpi = 0;
        if (context == null) {
            return dpi;
        }
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            @SuppressWarnings("rawtypes")
            Class c;
            try {
                c = Class.forName("android.view.Display");
                @SuppressWarnings("unchecked")
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, displayMetrics);
                dpi = displayMetrics.heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return dpi;
    }

    /**
     * Height of the usable display area from getMetrics, which leaves out system decorations such
     * as the navigation bar. Returns 0 for a null context or on failure.
     */
    public static int getScreenHeight(Context context) {
        int dpi = 0;
        if (context == null) {
            return dpi;
        }
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(dm);
            dpi = dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dpi;
    }

    //获取底部虚拟导航栏高度
    public int getBottomStatusHeight(Context context) {
        // Takes the real height minus the usable height: 2400 and 2274 give 126 px. If the real
        // height falls back to 0 while the usable height is 2274, the result is -2274.
        int totalHeight = getDpi(context);
        int contentHeight = getScreenHeight(context);
        return totalHeight - contentHeight;
    }

    /*
     * Desc  设置CollapsingToolBarLayout里面的字体加粗*/

    public void setCollapsingLayoutTextViewBold(CollapsingToolbarLayout collapsingToolbarLayout) {
        if (collapsingToolbarLayout == null) {
            return;
        }
        try {
            // Both title states use the default bold typeface, so the title stays bold while the
            // toolbar collapses and expands.
            collapsingToolbarLayout.setExpandedTitleTypeface(Typeface.DEFAULT_BOLD);
            collapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.DEFAULT_BOLD);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*
     * Desc  给字符串进行URL编码*/

    public String getURLEncoderString(String str) {
        // A null input gives an empty string. Encoding uses UTF-8 form rules, so a space becomes
        // '+' and "a b&c" becomes "a+b%26c".
        if (str == null) {
            return "";
        }
        String result = "";
        try {
            result = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }



    /*
     * Desc  按钮缩放类*/
    public void setViewScaleAnimation(View view, float fromX, float toX, float fromY, float toY, int pivotValue, int pivotvalued) {
        if (view != null) {
            try {
                // The six-float constructor treats the two pivots as absolute pixels from the
                // view's left and top edges. fillAfter keeps the final scale once the 100 ms run
                // ends, so restoring the size needs another call, such as from 0.9 back to 1.
                Animation scaleAnimation = new ScaleAnimation(fromX, toX, fromY, toY, pivotValue, pivotvalued);
                scaleAnimation.setDuration(100);
                scaleAnimation.setFillAfter(true);
                view.startAnimation(scaleAnimation);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /*
     * Desc  将字符串转成list*/

    public List<String> changeStringToArray(String[] str) {
        // Copies elements into a new list in order, null entries included. A null or empty array
        // gives an empty list, never null.
        List<String> list = new ArrayList<>();
        if (str != null) {
            try {
                if (str.length > 0) {
                    for (int i = 0; i < str.length; i++) {
                        list.add(str[i]);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return list;
    }


    /**
     * Desc  判断是否连上电视
     */

    public boolean connectDevice(Activity _activity) {
        // True only when the device proxy reports a connection. Otherwise it calls ToosUtil's
        // isConnectTv with the activity and returns false, and any exception also gives false.
        boolean task = true;
        try {
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                ToosUtil.getInstance().isConnectTv(_activity);
                task = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            task = false;
        }
        return task;
    }

    /**
     * 模糊计算
     */
    public Bitmap blurBitmap(Context context, Bitmap bitmap) {
        Bitmap outBitmap = null;
        try {
            // The output is a new ARGB_8888 bitmap of the same size, and the input bitmap is left
            // unchanged. A null input throws in the catch and returns null.
            outBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            RenderScript rs = RenderScript.create(context);
            // The U8_4 element expects four 8-bit channels, so the input should be ARGB_8888 as
            // well.
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation allIn = Allocation.createFromBitmap(rs, bitmap);
            Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);
            // 25 is the largest radius the intrinsic blur accepts; values must lie above 0 and no
            // higher than 25.
            blurScript.setRadius(25.f);
            blurScript.setInput(allIn);
            blurScript.forEach(allOut);
            allOut.copyTo(outBitmap);
            // Destroying the RenderScript context after the copy releases it once the pixels are
            // already in outBitmap.
            rs.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return outBitmap;
    }

    /**
     * 把view转化成bitmap
     */
    public Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = null;
        if (view != null) {
            try {
                // The returned bitmap is the view's own drawing cache, which the view may replace
                // when the cache is rebuilt or destroyed, so callers who keep it should copy it. A
                // view not yet laid out can yield null.
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                bitmap = view.getDrawingCache();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }

    /**
     * 用于录音权限获取相关参数
     */
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    //设置采样率
    public static int sampleRateInHz = 44100;
    //设置音频的录制的声道CHANNEL_IN_STEREO为双声道,CHANNEL_IN_MONO为单声道
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    //音频数据格式:PCM 16位每个样本
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    // 缓冲区字节大小
    public static int bufferSizeInBytes = 0;

    /**
     * Probes the permission by opening a real recorder at 44100 Hz stereo 16-bit PCM and trying to
     * start it. This overwrites the static bufferSizeInBytes as a side effect. It returns false
     * only when the recorder does not reach the recording state; any other exception, for example
     * from the constructor, returns true.
     */
    public boolean isHasRecordAudioPermission(Context context) {
        try {

            bufferSizeInBytes = 0;
            bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
            AudioRecord mAudioRecord = null;
            mAudioRecord = new AudioRecord(audioSource, sampleRateInHz,
                    channelConfig, audioFormat, bufferSizeInBytes);
            try {
                // Starting a recorder that failed to initialize throws IllegalStateException.
                // Catching it leaves the state check below to decide the result.
                mAudioRecord.startRecording();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            //录制失败，没获取权限
            if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                mAudioRecord.release();
                return false;
            }
            // The probe is stopped and released at once, so the microphone is not held after the
            // check.
            mAudioRecord.stop();
            mAudioRecord.release();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return true;
    }


    /*
     * Desc  获取View下面的所有子类,深度遍历*/

    public List<View> getAllChildViews(View view) {
        // Pre-order depth-first walk: each child is added before its descendants. A root with
        // children A (holding A1) and B gives [A, A1, B]. The root itself is excluded, and a view
        // that is not a ViewGroup gives an empty list.
        List<View> listAll = new ArrayList<>();
        if (view != null) {
            try {
                if (view instanceof ViewGroup) {
                    ViewGroup vp = (ViewGroup) view;
                    for (int i = 0; i < vp.getChildCount(); i++) {
                        View viewChild = vp.getChildAt(i);
                        listAll.add(viewChild);
                        listAll.addAll(getAllChildViews(viewChild));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return listAll;

    }


    /*
     * Desc  获取布局文件的view*/

    public View inflateView(Activity activity, int id) {
        View view = null;
        if (activity != null) {
            try {
                // With a null parent, the layout_ attributes on the inflated layout's root are not
                // applied until the caller attaches the view with its own layout params.
                view = activity.getLayoutInflater().inflate(id, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return view;
    }

    /*
     * Desc  设置View所有子类增加涟漪效果*/

    public void setViewRippleEffect(View cardview, Context context, int size_top, int size_bottom) {
        if (cardview != null) {
            try {
                // Every descendant except ImageView, TextView or LinearLayout instances gets the
                // theme ripple as its background. Because the test is instanceof, subclasses such
                // as Button, which extends TextView, are skipped as well.
                List<View> listAll = getInstance().getAllChildViews(cardview);
                if (listAll != null) {
                    for (View view : listAll) {
                        if (view instanceof ImageView || view instanceof TextView || view instanceof LinearLayout) {
                            continue;
                        } else {
                            if (size_top != 0 && size_bottom != 0) {
                                // Padding changes only when both sizes are non-zero. The sizes are
                                // converted from dp, and any existing left and right padding is
                                // replaced with 0.
                                view.setPadding(0, dpToPx(context, size_top), 0, dpToPx(context, size_bottom));
                            }
                            view.setBackground(getRippleBackgroundDrawable(context));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /*
     * Desc  获取点击涟漪效果的背景色*/

    public Drawable getRippleBackgroundDrawable(Context context) {
        Drawable drawable = null;
        if (context != null) {
            try {
                TypedValue typedValue = new TypedValue();
                // First resolves the theme's selectableItemBackground attribute to a resource id,
                // then reads the drawable through a styled-attribute array. A null context returns
                // null.
                context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                TypedArray typedArray = context.getTheme().obtainStyledAttributes(typedValue.resourceId, new int[]{android.R.attr.selectableItemBackground});
                drawable = typedArray.getDrawable(0);
                // recycle returns the array to its pool, so it must come after getDrawable has
                // read the value.
                typedArray.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return drawable;
    }


    /**
     * Desc  判断手机是否连接电视，未连接时进行提示
     */

    public boolean isPhoneConnectTv(Activity activity) {
        try {
            // Same connection test as connectDevice. It returns true only when connected;
            // otherwise ToosUtil's prompt runs and the result is false.
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                return true;
            } else {
                try {
                    ToosUtil.getInstance().isConnectTv(activity);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Desc  让手机全屏显示，支持异形全屏
     */

    public void hideStateBarAndNavigationBar(boolean hidenBar, Activity activity, boolean isHidenStatusBar, boolean isHidenNavigationBar) {
        // Picks the flags from the two hide options. Both set hides both bars with sticky
        // immersive mode; status-only or navigation-only hides that bar alone. Neither set keeps
        // only LAYOUT_FULLSCREEN, so content draws under a visible status bar.
        int fullScreenFlag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (isHidenStatusBar && isHidenNavigationBar) {
            fullScreenFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else if (isHidenStatusBar && !isHidenNavigationBar) {
            fullScreenFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else if (!isHidenStatusBar && isHidenNavigationBar) {
            fullScreenFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }

        try {
            if (hidenBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // The flags are applied only when hidenBar is true. A null activity throws here or
                // below, and the try absorbs it.
                activity.getWindow().getDecorView().setSystemUiVisibility(fullScreenFlag);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                // On Android P and above, this is set whatever hidenBar is, letting the window
                // extend into display cutouts on the short edges.
                params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                activity.getWindow().setAttributes(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Desc  设置状态栏背景色为透明
     */

    public void setStateBarTransparent(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lays content out beneath a transparent status bar. setSystemUiVisibility replaces
            // every flag already set, including those from hideStateBarAndNavigationBar.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * Desc  对linkedhashMap里面的键值对，排序
     */

    public Map<String, String> sortLinkedHashMap(Map<String, String> map) {
        // Returns a new map sorted by String.compareTo, which is case-sensitive, so "B" sorts
        // before "a". The input is not modified. Nothing is caught, so a null map or a null key
        // throws to the caller.
        Map<String, String> treeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        for (Map.Entry<String, String> entry : map.entrySet()) {
            treeMap.put(entry.getKey(), entry.getValue());
        }
        return treeMap;
    }


    /**
     * 隐藏输入键盘
     */
    public void hiddenInputKeyBord(View mInputView, Context mContext) {
        // This parameter hides the static mContext, so the caller's context is used here.
        // Exceptions are swallowed without even printing.
        try {
            if (mContext == null || mInputView == null) {
                return;
            }
            InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager.isActive()) {
                // Hides the keyboard only when the input method reports itself active, using the
                // window token of the passed view.
                inputMethodManager.hideSoftInputFromWindow(mInputView.getWindowToken(), 0);
            }
        } catch (Exception e) {

        }

    }

    /** Desc  格式化字节单位 */

    public String formatSize(long size) {
        // Integer division picks the unit and float division gives two decimals: 1536 becomes
        // "1.50KB", and 1048575 stays in KB as 1023.999, which formats to "1024.00KB". Sizes under
        // 1024 and all negative sizes print plainly, such as "512B". Three trailing spaces are
        // always appended.
        LogUtil.w("formatSize", "  size: " + size);
        String str = "";
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        if (size / 1073741824 >= 1) {
            str = decimalFormat.format(size / 1073741824.0F) + "GB";
        } else if (size / 1048576 >= 1) {
            str = decimalFormat.format(size / 1048576.0F) + "MB";
        } else if (size / 1024 >= 1) {
            str = decimalFormat.format(size / 1024.0F) + "KB";
        } else {
            str = size + "B";
        }
        str = str + "   ";
        return str;
    }


    /**
     * 判断用户是否有添加浮窗的权限，
     * 低版本通过反射判断
     * 有悬浮窗的权限 返回true
     *
     * @param context
     * @return
     */

    public boolean checkFloatPermission(Context context) {
        try {
            // Below API 19 the permission is assumed granted, and API 23 to 25 asks
            // Settings.canDrawOverlays.
            if (Build.VERSION.SDK_INT < 19) {
                return true;
            }
            /*6.0以上校验悬浮窗权限*/
            if (Build.VERSION.SDK_INT >= 23) {
                if (Build.VERSION.SDK_INT >= 26) {
                    AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                    if (appOpsManager == null) {
                        return false;
                    }
                    int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(), context.getPackageName());
                    // From API 26 the app-op is checked for this process's uid, and MODE_IGNORED
                    // is counted as granted as well as MODE_ALLOWED.
                    return mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED;
                } else {
                    return Settings.canDrawOverlays(context);
                }
            }
            /* 下面校验策略是根据Android各个版本的SDK进行校验<6.0*/
            try {
                // For API 19 to 22, reflection fetches the app-ops service and calls checkOp with
                // a fixed op code, the calling uid and the package. Only a result equal to
                // MODE_ALLOWED is true, and any reflection failure falls through to false.
                Class<?> cls = Class.forName("android.content.Context");
                Field appOpsServiceField = cls.getDeclaredField("APP_OPS_SERVICE");
                appOpsServiceField.setAccessible(true);
                Object obj = appOpsServiceField.get(cls);
                if (!(obj instanceof String)) {
                    return false;
                }
                String appOpsService = (String) obj;
                obj = cls.getMethod("getSystemService", String.class).invoke(context, appOpsService);
                cls = Class.forName("android.app.AppOpsManager");
                Field modeAllowedField = cls.getDeclaredField("MODE_ALLOWED");
                modeAllowedField.setAccessible(true);
                //19以后的方法
                Method checkOp = cls.getMethod("checkOp", int.class, int.class, String.class);
                int result = (Integer) checkOp.invoke(obj, 24, Binder.getCallingUid(), context.getPackageName());
                return result == modeAllowedField.getInt(cls);
            } catch (Exception e) {
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /*打印对象的字段信息，用于调试*/

    public static void reflect(Object object, AdvertiseCallback advertiseCallback) {
        // Debug dump of the object's own declared fields, without superclasses, printed to
        // standard output. For a field named mLeAdvertisers, the value is treated as a map keyed
        // by AdvertiseCallback, and its size and whether it holds the given callback are logged.
        // Only IllegalAccessException is caught in that branch.
        if (object == null) {
            return;
        }
        //获取某个类的所有属性
        Field[] field = object.getClass().getDeclaredFields();
        // 遍历所有属性
        for (int i = 0, len = field.length; i < len; i++) {
            //获取属性的名字
            field[i].setAccessible(true);
            System.out.print(field[i].getName() + ",字段000   ");
            if (field[i].getName().equals("mLeAdvertisers")) {
                Field value = field[i];
                try {
                    Map<AdvertiseCallback, Object> adapterMap = (Map<AdvertiseCallback, Object>) value.get(object);
                    LogUtil.e("ConnectTvNet字段  值获取========  ", "" + (adapterMap.size()));
                    LogUtil.e("ConnectTvNet字段  值获取========  ", "" + (adapterMap.containsKey(advertiseCallback)));

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            // 获取属性的类型
            if (field[i].getType().getName().equals(String.class.getName())) {
                try {
                    Object value = field[i].get(object);/* 传入实例对象*/
                    if (value instanceof Map) {
                        LogUtil.e("字段   ", "" + ((Map) value).size());
                    }
                    System.out.print(field[i].get(object) + "     字段");
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else if (field[i].getType().getName().equals(Integer.class.getName()) || field[i].getType().getName().equals("int")) {

                try {
                    Integer value = field[i].getInt(object);/* 传入实例对象*/
                    if ((Object) value instanceof Map) {
                        LogUtil.e("字段  大小 ", "" + ((Map) (Object) value).size());
                    }
                    System.out.println(value + "     字段  111111111");
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        System.out.println();
    }



    /**
     * Writes the bitmap as a quality-100 JPEG under external storage at <package>/images/<current
     * millis>.jpg and returns its absolute path. It returns null when the folder is unavailable or
     * the write fails.
     */
    public String saveImageToGallery(Bitmap bmp) {
        //生成路径
        String root = Environment.getExternalStorageDirectory().toString();
        String dirName = "images";
        String fileName = System.currentTimeMillis() + ".jpg";

        //创建文件夹
        File dir = new File(new File(root, mContext.getPackageName()), dirName);
        File file = null;
        // mkdirs returns false for an existing folder, so isDirectory accepts that case too.
        if (dir.mkdirs() || dir.isDirectory()) {
            file = new File(dir, fileName);
        }

        //保存文件
        if (file == null) {
            return null;
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Goes through the single-argument showToast, so the success text is logged rather than
        // displayed.
        showToast("保存成功");

        //通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and above, the scanner indexes the new file and its callback then
            // broadcasts a scan intent with the returned uri. This happens asynchronously, after
            // the path has been returned. Older versions broadcast a media-mounted intent for the
            // parent folder instead.
            MediaScannerConnection.scanFile(mContext, new String[]{file.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    mContext.sendBroadcast(mediaScanIntent);
                }
            });
        } else {
            String relationDir = file.getParent();
            File parentDir = new File(relationDir);
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(parentDir.getAbsoluteFile())));
        }

        return file.getAbsolutePath();
    }

    /**
     * Copies an existing file to the same kind of timestamped path and then triggers a media scan
     * of the copy. The success text is logged before copying starts, and I/O errors are only
     * printed.
     */
    public void saveImageToGallery(File file) {
        //生成路径
        String root = Environment.getExternalStorageDirectory().toString();
        String dirName = "images";
        String fileName = System.currentTimeMillis() + ".jpg";

        //创建文件夹
        File dir = new File(new File(root, mContext.getPackageName()), dirName);
        File copy = null;
        if (dir.mkdirs() || dir.isDirectory()) {
            copy = new File(dir, fileName);
        }

        //保存文件
        showToast("保存成功");
        try {
            FileInputStream fis = new FileInputStream(file);
            FileOutputStream fos = new FileOutputStream(copy);
            byte[] buffer = new byte[8192];
            int len;
            // Reads in 8 KB chunks until read returns -1. Writing only len bytes keeps stale
            // buffer bytes out of the last partial chunk.
            while ((len = fis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fis.close();
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Uses the same scan path as the bitmap version, but against the copy rather than the
            // source file.
            MediaScannerConnection.scanFile(mContext, new String[]{copy.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    mediaScanIntent.setData(uri);
                    mContext.sendBroadcast(mediaScanIntent);
                }
            });
        } else {
            String relationDir = copy.getParent();
            File parentDir = new File(relationDir);
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(parentDir.getAbsoluteFile())));
        }
    }

    public static void showToastLong(String msg) {
    }

    public void refreshMirrorQuality(int quality) {
    }

}
