/*
 * Exposes native phone features to Weex JavaScript pages as one module: some methods return a
 * value directly to JS (uiThread = false), others reply later through a JSCallback, and some only
 * act. Permission, Bluetooth and location calls reply with a "powerOn" number, where 1 means on or
 * granted and 0 or -1 mean off, denied or still pending, depending on the method. Turning on
 * Bluetooth spans two calls: requestPermission keeps the callback in bluetoothCallback and starts
 * the system enable screen, then onActivityResult answers it and clears it. Network checks run the
 * ping command as a child process on a new thread. State shared with the application object
 * (privacy flag, mirror flag, foreground and background callbacks) is cleared in
 * onActivityDestroy, which also destroys the voice dialog.
 */
package com.pelraren.module.common;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ImagePersistRequest;
import com.alibaba.sdk.android.oss.model.ImagePersistResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.matisse.R;
import com.lxj.xpermission.PermissionConstants;
import com.lxj.xpermission.XPermission;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.pelraren.app.AppPreference;
import com.pelraren.app.BombApplication;
import com.pelraren.app.OssManager;
import com.pelraren.bean.ImagePreviewData;
import com.pelraren.bean.PingData;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.uttils.DeviceUtils;
import com.pelraren.uttils.UniqueIDUtils;
import com.pelraren.uttils.WifiUtil;
import com.pelraren.widget.VoiceBottomDialog;
import com.pelraren.zhushou.downloadModule.download.DownloadManger;

import io.dcloud.common.util.ReflectUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Extends WXModule, so mWXSDKInstance supplies the hosting page's context; several methods cast
 * that context to Activity, so those calls require the page to be hosted in an Activity.
 */
public class CommonModule extends WXModule {

    /**
     * Tag used for every LogUtil line written by this module.
     */
    String TAG = "CommonModule";

    /**
     * One Gson instance serves every method here: it parses JSON string arrays in getWindowHeight
     * and showSearchVoice, reads preview data, and serializes ping samples.
     */
    private Gson gson = new Gson();
    /**
     * Created on the first showSearchVoice call and reused after that, so later calls only switch
     * its theme; onActivityDestroy destroys it.
     */
    private VoiceBottomDialog voiceBottomDialog = null;
    /**
     * Request code passed by requestPermission and openBluetooth to the system enable screen;
     * onActivityResult handles only results that carry this code.
     */
    private final int REQUEST_ENABLE_BT = 10;
    /**
     * Pending callback from requestPermission("bluetooth"), held until onActivityResult answers
     * it. openBluetooth never sets it, so a result from that call reaches only a callback still
     * pending from requestPermission.
     */
    private JSCallback bluetoothCallback = null;

    /**
     * 同意协议
     */
    @JSMethod(uiThread = true)
    public void setAgreedLicense() {
        LogUtil.d(TAG, "初始化协议");
        // An early return makes repeat calls do nothing, so initPrivacySDK runs only when the flag
        // changes from false to true.
        if (AppPreference.getInstance().getPrivacyAgreed()) {
            return;
        }
        // Once this flag is stored, getDeviceId stops returning an empty string and returns the
        // real unique ID.
        AppPreference.getInstance().setPrivacyAgreed(true);
        ((BombApplication) BombApplication.getInstance()).initPrivacySDK();
    }

    /**
     * 存储当前连接设备的NFC相关数据
     */
    @JSMethod(uiThread = true)
    public void saveNFCData(JSONObject jsonObject) {
        // The whole object is stored as one JSON string; clearNFCData overwrites it rather than
        // removing the key.
        LogUtil.d(TAG, "缓存当前连接设备NFC相关数据" + jsonObject.toJSONString());
        AppPreference.getInstance().setDeviceInfo(jsonObject.toJSONString());
    }

    /**
     * 清除存储的当前连接设备的NFC相关数据
     */
    @JSMethod(uiThread = true)
    public void clearNFCData() {
        LogUtil.d(TAG, "清除当前连接设备NFC相关数据");
        AppPreference.getInstance().setDeviceInfo("");
    }

    /**
     * 获取当前乐播投屏状态
     */
    @JSMethod(uiThread = false)
    public boolean getNFCMirrorState() {
        LogUtil.d(TAG, "获取乐播投屏状态");
        // Synchronous call, so JS receives the boolean directly from the application object
        // instead of through a callback.
        return ((BombApplication) BombApplication.getInstance()).isMirror();
    }

    /**
     * 设置乐播投屏状态
     */
    @JSMethod(uiThread = true)
    public void setMirrorState(boolean isMirror) {
        LogUtil.d(TAG, "设置乐播投屏状态");
        ((BombApplication) BombApplication.getInstance()).setMirror(isMirror);
    }

    /**
     * js 上报日志到原生
     */
    @JSMethod(uiThread = true)
    public void nativeLog(String logTag, String content) {
        // Writes at warning level into the crash reporter's log, using the tag the caller
        // supplies.
        BuglyLog.w(logTag, content);
    }

    @JSMethod(uiThread = true)
    public void reportException(JSONObject jsonObject) {
        // The JSON payload becomes the message of a new Throwable, so the reported stack trace
        // points at this bridge method, not at the JS code that failed.
        CrashReport.postCatchedException(new Throwable(jsonObject.toJSONString()));
    }

    //震动反馈
    @JSMethod(uiThread = false)
    public void startFeedBack(JSONObject jsonObject) {
        LogUtil.d(TAG, "调用震动反馈" + jsonObject.getString(""));
        // Produces one short vibration pulse; the payload is only logged.
        vibrate();
    }

    /**
     * 获取当前手机连接wifi名称
     */
    @JSMethod(uiThread = false)
    public JSONObject getWifiName() {
        // Reads the SSID once for this log line, and a second time below to build the result.
        LogUtil.d(TAG, "获取当前手机连接wifi名称" + DeviceUtils.getConnectWifiSsid(ReflectUtils.getApplicationContext()));
        JSONObject jsonObject = new JSONObject();
        String wifiName = DeviceUtils.getConnectWifiSsid(ReflectUtils.getApplicationContext());
        // Removes every double-quote character, so a name wrapped in quotes, such as "HomeNet", is
        // returned as HomeNet.
        wifiName = wifiName.replaceAll("\"", "");
        // An empty name, or any name that contains "unknown", is reported to JS as "" so the page
        // sees no connected network.
        if (TextUtils.isEmpty(wifiName) || wifiName.contains("unknown")) {
            wifiName = "";
        }
        jsonObject.put("wifiName", wifiName);
        return jsonObject;
    }

    /**
     * 获取当前手机连接wifi的IP地址
     */
    @JSMethod(uiThread = false)
    public String getIPAddress() {
        return DeviceUtils.getLocalIpAddress(ReflectUtils.getApplicationContext());
    }

    /**
     * 获取当前手机连接wifi的网络掩码
     */
    @JSMethod(uiThread = false)
    public String getNetMask() {
        return DeviceUtils.getIpAddrMask(ReflectUtils.getApplicationContext());
    }

    /**
     * 判断手机是否支持蓝牙4.0
     */
    @JSMethod(uiThread = false)
    public boolean checkIsSupportBLE() {
        // Checks only that the hardware supports Bluetooth LE, not whether Bluetooth is currently
        // on; use isBluetoothEnable for that.
        return mWXSDKInstance.getContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    /**
     * 判断蓝牙是否是开启状态
     */
    @JSMethod(uiThread = false)
    public boolean isBluetoothEnable() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null default adapter means the device has no Bluetooth, which is reported the same as
        // Bluetooth being off.
        if (mBluetoothAdapter == null) {
            return false;
        }
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * 播放视频
     */
    @JSMethod(uiThread = true)
    public void previewVideo(JSONObject jsonObject) {
        LogUtil.d(TAG, "播放视频：" + jsonObject.toJSONString());
        Intent intent = new Intent(mWXSDKInstance.getContext(), VideoActivity.class);
        intent.putExtra("KEY_VIDEO_URL", jsonObject.getString("url").replace("file://", ""));
        mWXSDKInstance.getContext().startActivity(intent);
    }

    /**
     * 删除webview本地存储
     */
    @JSMethod(uiThread = true)
    public void rmWebViewStorage() {
        LogUtil.d(TAG, "rmWebViewStorage");
        // From SDK 22 up, cookies are removed asynchronously and then flushed to storage; older
        // releases go through CookieSyncManager instead.
        if (Build.VERSION.SDK_INT >= 22) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            // On older releases the CookieSyncManager instance must exist before cookie changes
            // can be synced; the final sync() writes the removals to storage.
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(BombApplication.getInstance());
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }


    //获取权限开启情况
    @JSMethod(uiThread = true)
    public void determinePermission(JSONObject jsonObject, final JSCallback jsCallback) {
        // The permission value must be one of six fixed names; an empty value or an unknown name
        // returns without invoking jsCallback, so JS never receives a reply.
        String permission = jsonObject.getString("permission");
        LogUtil.d(TAG, "获取权限开启情况：" + permission);
        if (TextUtils.isEmpty(permission)) {
            return;
        }
        JSONObject data = new JSONObject();
        // Every branch only reads the current state and never prompts the user: powerOn is 1 when
        // the service is on or the permission group is fully granted, otherwise 0.
        switch (permission) {
            case "bluetooth":
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // A missing adapter is reported as powerOn 0, exactly like an adapter that is
                // switched off.
                if (bluetoothAdapter == null) {
                    // 设备不支持蓝牙
                    data.put("powerOn", 0);
                    jsCallback.invoke(data);
                } else {
                    if (!bluetoothAdapter.isEnabled()) {
                        // 蓝牙没有开启
                        data.put("powerOn", 0);
                    } else {
                        data.put("powerOn", 1);
                    }
                    jsCallback.invoke(data);
                }
                break;
            case "locationService":
                //判断定位服务
                LocationManager locationManager = (LocationManager) ReflectUtils.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                // 是否为GPS位置控制器
                boolean providerGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                // 是否为网络位置控制器
                boolean providerNetWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                // Location counts as on when either the GPS provider or the network provider is
                // enabled; it is off only when both are disabled.
                if (!providerGPS && !providerNetWork) {
                    // 定位服务没有开启
                    data.put("powerOn", 0);
                } else {
                    data.put("powerOn", 1);
                }
                jsCallback.invoke(data);
                break;
            case "camera":
                if (isGranted(PermissionConstants.CAMERA)) {
                    data.put("powerOn", 1);
                } else {
                    data.put("powerOn", 0);
                }
                jsCallback.invoke(data);
                break;
            case "location":
                if (isGranted(PermissionConstants.LOCATION)) {
                    data.put("powerOn", 1);
                } else {
                    data.put("powerOn", 0);
                }
                jsCallback.invoke(data);
                break;
            case "microphone":
                if (isGranted(PermissionConstants.MICROPHONE)) {
                    data.put("powerOn", 1);
                } else {
                    data.put("powerOn", 0);
                }
                jsCallback.invoke(data);
                break;
            case "storage":
                if (isGranted(PermissionConstants.STORAGE)) {
                    data.put("powerOn", 1);
                } else {
                    data.put("powerOn", 0);
                }
                jsCallback.invoke(data);
                break;
            default:
                break;
        }
    }

    /**
     * Expands a permission group into its Android permissions and returns true only when every one
     * of them is granted. Below API 23 the check is skipped and the result is true, because
     * permissions are granted at install. For example, a group of two permissions with one denied
     * returns false.
     */
    private boolean isGranted(String PermissionStr) {
        String[] permissions = PermissionConstants.getPermissions(PermissionStr);
        boolean ret = true;
        // The loop does not stop at the first denied permission, but the result is the same,
        // because ret only ever changes from true to false.
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(mWXSDKInstance.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                ret = false;
            }
        }
        return ret;
    }

    //申请权限
    @JSMethod(uiThread = true)
    public void requestPermission(JSONObject jsonObject, final JSCallback jsCallback) {
        // The bluetooth and locationService cases answer on their own and leave PermissionStr
        // null, so the check further down returns for them. The other four cases map to a
        // permission group and fall through to the XPermission request.
        String permission = jsonObject.getString("permission");
        if (TextUtils.isEmpty(permission)) {
            return;
        }
        String PermissionStr = null;
        switch (permission) {
            case "bluetooth":
                LogUtil.d(TAG, "开启蓝牙");
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // Also taken when the device has no adapter, so the system enable screen is
                // requested even on hardware without Bluetooth.
                if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                    //弹出对话框提示用户是否打开
                    Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // The callback is stored before the screen opens, because the user's answer
                    // arrives later in onActivityResult, not here.
                    bluetoothCallback = jsCallback;
                    ((Activity) mWXSDKInstance.getContext()).startActivityForResult(enabler, REQUEST_ENABLE_BT);
                } else {
                    JSONObject data = new JSONObject();
                    data.put("powerOn", 1);
                    jsCallback.invoke(data);
                }
                break;
            case "locationService":
                //判断定位服务
                LocationManager locationManager = (LocationManager) ReflectUtils.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                // 是否为GPS位置控制器
                boolean providerGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                // 是否为网络位置控制器
                boolean providerNetWork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                JSONObject data = new JSONObject();
                // When location is off, JS receives -1 at once and the location settings screen
                // opens; nothing reports back after the user returns from that screen.
                if (!providerGPS && !providerNetWork) {
                    // 定位服务没有开启
                    data.put("powerOn", -1);
                    jsCallback.invoke(data);
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // NEW_TASK is required because the settings screen is started from the
                    // application context, not from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ReflectUtils.getApplicationContext().startActivity(intent);
                } else {
                    data.put("powerOn", 1);
                    jsCallback.invoke(data);
                }
                break;
            case "camera":
                PermissionStr = PermissionConstants.CAMERA;
                break;
            case "location":
                PermissionStr = PermissionConstants.LOCATION;
                break;
            case "microphone":
                PermissionStr = PermissionConstants.MICROPHONE;
                break;
            case "storage":
                PermissionStr = PermissionConstants.STORAGE;
                break;
            default:
                break;
        }
        // Reached with a null value after the bluetooth and locationService cases and after
        // unknown names, and returns so that no system permission request is made for them.
        if (TextUtils.isEmpty(PermissionStr)) {
            return;
        }
        // Both XPermission callbacks fill and send this single shared object.
        JSONObject data = new JSONObject();
        XPermission.create(mWXSDKInstance.getContext(), PermissionStr)
                .callback(new XPermission.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        data.put("powerOn", 1);
                        jsCallback.invoke(data);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // 0 means at least one permission was denied permanently, so it can now be
                        // granted only in system settings; -1 means it was refused but the app may
                        // ask again.
                        if (permissionsDeniedForever.size() > 0) {
                            data.put("powerOn", 0);
                        } else {
                            data.put("powerOn", -1);

                        }
                        jsCallback.invoke(data);
                    }
                }).request();
    }

    //跳转应用市场评论app
    @JSMethod(uiThread = true)
    public void requestReview() {
        try {
            Uri uri = Uri.parse("market://details?id=" + ReflectUtils.getApplicationContext().getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mWXSDKInstance.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断是否有可用的应用市场
    @JSMethod(uiThread = false)
    public boolean hasAnyMarketAvailable() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=" + ReflectUtils.getApplicationContext().getPackageName()));
        // Resolves the same market link that requestReview opens; zero matching activities means
        // requestReview would fail.
        boolean canMarket = ReflectUtils.getApplicationContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() != 0;
        return canMarket;
    }

    /**
     * 跳转到系统设置，请求权限
     */
    @JSMethod(uiThread = true)
    public void routeToSetting() {
        // Opens this app's details page in system settings, the only place a permanently denied
        // permission can be granted; the storage and microphone flows below both send the user
        // here.
        Uri packageURI = Uri.parse("package:" + mWXSDKInstance.getContext().getPackageName());
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        mWXSDKInstance.getContext().startActivity(intent);
    }

    /**
     * 申请打开蓝牙
     */
    @JSMethod(uiThread = true)
    public void openBluetooth() {
        LogUtil.d(TAG, "申请开启蓝牙");
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Unlike the bluetooth case of requestPermission, this stores no callback, so JS is never
        // told the user's answer.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            //弹出对话框提示用户是否打开
            Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ((Activity) mWXSDKInstance.getContext()).startActivityForResult(enabler, REQUEST_ENABLE_BT);
        }
    }

    /**
     * 获取手机屏幕高度
     */
    @JSMethod(uiThread = false)
    public int getWindowHeight(JSONObject jsonObject) {
        // Null options return 0 rather than a measured height.
        if (jsonObject == null) {
            return 0;
        }
        WindowManager windowManager = (WindowManager) BombApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        List<String> models = new ArrayList<>();
        // "models" holds a JSON array string of device model names, for example ["A1","B2"]. When
        // Build.MODEL is in that list, getMetrics gives the height without the system decorations;
        // any other model gets getRealMetrics, the full physical height including the bottom
        // navigation keys.
        String model = jsonObject.getString("models");
        models = gson.fromJson(model, new TypeToken<List<String>>() {
        }.getType());
        // Gson returns null for a missing "models" string, so in that case the full real height is
        // used.
        if (models != null && models.contains(Build.MODEL)) {
            display.getMetrics(metrics);
        } else {
            //获取包含底部虚拟按键的屏幕高度
            display.getRealMetrics(metrics);
        }
        int windowHeight = metrics.heightPixels;
        LogUtil.d(TAG, "屏幕高度：" + windowHeight);
        return windowHeight;
    }

    /**
     * 获取当前连接的热点的设备
     */
    @JSMethod(uiThread = false)
    public JSONObject getConnectedDevice() {
        LogUtil.d(TAG, "获取当前连接的热点的设备");
        JSONObject result = new JSONObject();
        Map<String, Object> data = new HashMap<>();
        // The payload is only the result of WifiUtil.isApEnabled, wrapped as {result:{data:...}};
        // no list of devices is built.
        data.put("data", WifiUtil.isApEnabled(mWXSDKInstance.getContext()));
        result.put("result", data);
        return result;
    }

    /**
     * 判断手机网络是否连接
     */
    @JSMethod(uiThread = true)
    public void isNetworkOnline(final JSCallback jsCallback) {
        // Runs on a new thread because waitFor blocks until all three pings finish; jsCallback is
        // therefore invoked from that worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Runtime runtime = Runtime.getRuntime();
                JSONObject data = new JSONObject();
                try {
                    // Sends three echo requests to a fixed public host. By ping's convention, exit
                    // value 0 means at least one reply came back.
                    Process ipProcess = runtime.exec("ping -c 3 www.baidu.com");   //ping3次
                    int exitValue = ipProcess.waitFor();
                    if (exitValue == 0) {
                        data.put("enable", true);
                        jsCallback.invoke(data);
                    } else {
                        data.put("enable", false);
                        jsCallback.invoke(data);
                    }
                    return;
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                    data.put("enable", false);
                    jsCallback.invoke(data);
                }
            }
        }).start();
    }

    /**
     * ping 某个host返回结果
     */
    @JSMethod(uiThread = true)
    public void ping(final JSONObject option, final JSCallback jsCallback) {
        // Defaults are 3 echo requests and a 5-second timeout. The timeout is not passed to ping;
        // it only sets the latency recorded for a failure, so 5 becomes a 5000 ms sample.
        final int repeat = option.getInteger("repeat") == null ? 3 : option.getInteger("repeat");
        final int timeOut = option.getInteger("timeout") == null ? 5 : option.getInteger("timeout");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Runtime runtime = Runtime.getRuntime();
                JSONArray jsonArray = new JSONArray();
                List<PingData> pingDataList = new ArrayList<>();
                try {
                    // host 作为单独参数传入，避免被拆分成额外的命令参数
                    Process ipProcess = runtime.exec(new String[]{"ping", "-c", String.valueOf(repeat),
                            String.valueOf(option.getString("host"))});
                    //等待命令执行完成
                    int exitValue = ipProcess.waitFor();
                    //读取ping的内容
                    InputStream input = ipProcess.getInputStream();
                    BufferedReader bufferedReader = new BufferedReader(
                            new InputStreamReader(input));
                    if (exitValue == 0) {
                        String result;
                        // Reading stops at the first empty or missing line; only lines containing
                        // "time=" become samples.
                        while (!TextUtils.isEmpty((result = bufferedReader.readLine()))) {
                            if (result.contains("time=")) {
                                // A reply line ending "time=12.3 ms" yields the text 12.3 between
                                // "time=" and " ms", stored as a 12.3 ms sample with success flag
                                // 1.
                                String time = result.substring(result.indexOf("time=") + 5, result.indexOf(" ms"));
                                pingDataList.add(new PingData(Float.parseFloat(time), 1));
                            }
                        }
                    } else {
                        //连接失败  网络不通或者host解析出错
                        pingDataList.add(new PingData(timeOut * 1000, 0));
                    }
                    bufferedReader.close();
                    // The sample list is serialized with Gson and re-parsed into a fastjson
                    // JSONArray, the type passed to the callback.
                    jsonArray = JSONObject.parseArray(gson.toJson(pingDataList));
                    jsCallback.invoke(jsonArray);
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                    pingDataList.add(new PingData(timeOut * 1000, 0));
                    jsonArray = JSONObject.parseArray(gson.toJson(pingDataList));
                    jsCallback.invoke(jsonArray);
                }
            }
        }).start();
    }

    /**
     * 对字符串加盐后进行md5加密
     */
    @JSMethod(uiThread = false)
    public String md5Sign(String key) {
        // A fixed salt is appended before hashing, so the same key always yields the same hash.
        key += "YOUR_SIGN_SALT";
        String md5Key = DeviceUtils.md5(key);
        return md5Key;
    }

    @JSMethod(uiThread = true)
    public void registerEnterForeground(JSONObject jsonObject, final JSCallback jsCallback) {
        LogUtil.d(TAG, "注册到前台事件" + jsonObject.toJSONString());
        ((BombApplication) BombApplication.getInstance()).setForegroundCallback(jsCallback);
    }

    @JSMethod(uiThread = true)
    public void registerEnterBackground(JSONObject jsonObject, final JSCallback jsCallback) {
        LogUtil.d(TAG, "注册到后台事件" + jsonObject.toJSONString());
        ((BombApplication) BombApplication.getInstance()).setBackgroundCallback(jsCallback);
        // Each registration also calls getPhoneInfo on CMCCManager with the application context.
        CMCCManager.getInstance(ReflectUtils.getApplicationContext()).getPhoneInfo();
    }

    @JSMethod(uiThread = true)
    public void saveImageToPhotosAlbum(final JSONObject options, final JSCallback jsCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The file copy runs off the UI thread; success is whatever copyFile returns, and
                // the callback fires from the worker thread.
                boolean success = ImageBrowserManager.getInstance(mWXSDKInstance).copyFile(options.getString("filePath"), null);
                JSONObject data = new JSONObject();
                data.put("success", success);
                jsCallback.invoke(data);
            }
        }).start();
    }

    //注册推送回调
    @JSMethod(uiThread = true)
    public void registePushCallback() {
    }

    /**
     * 获取推送上报信息
     */
    @JSMethod(uiThread = false)
    public JSONObject getPushReport() {
        LogUtil.d(TAG, "获取推送上报信息");
        BombApplication bombApplication = (BombApplication) BombApplication.getInstance();
        // Returns null to JS until a push registration ID exists, so callers must handle a null
        // report.
        if (TextUtils.isEmpty(bombApplication.getjPushRegistrationId())) {
            return null;
        }
        JSONObject report = new JSONObject();
        report.put("channel", 8);
        // Unlike getDeviceId, this ID is not gated on the privacy flag.
        report.put("deviceId", UniqueIDUtils.getUniqueID(BombApplication.getInstance()));
        report.put("deviceName", Build.DEVICE);
        report.put("deviceMode", Build.MODEL);
        report.put("osVersion", "Android " + Build.VERSION.RELEASE);
        report.put("appVersion", DeviceUtils.getAppVersionName(BombApplication.getInstance()));
        report.put("deviceToken", bombApplication.getjPushRegistrationId());
        LogUtil.d(TAG, "获取推送上报信息" + report.toString());
        return report;
    }

    @JSMethod(uiThread = true)
    public void launchFinished() {
        //launch页播放完成
    }

    //清空badge图标数量
    @JSMethod(uiThread = false)
    public void resetBadge() {

    }

    //注册外部唤醒app，执行操作
    @JSMethod(uiThread = true)
    public void registerOpenScheme() {

    }

    /**
     * 请求存储权限
     */
    @JSMethod(uiThread = true)
    public void requestStoragePermission(JSONObject object, JSCallback jsCallback) {
        LogUtil.d(TAG, "请求存储权限" + object.toJSONString());
        // If storage is already granted, an empty object is returned at once and no dialog is
        // shown. Otherwise jsCallback fires only when the permission is granted; declining the
        // explanation dialog or denying the permission leaves it uninvoked.
        if (isGranted(PermissionConstants.STORAGE)) {
            jsCallback.invoke(new JSONObject());
            return;
        }
        new MaterialDialog.Builder(mWXSDKInstance.getContext())
                .title(object.getString("title"))
                .content(object.getString("content"))
                .positiveText("允许")
                .positiveColorRes(R.color.p5)
                .negativeText("不允许")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        XPermission.create(mWXSDKInstance.getContext(), PermissionConstants.STORAGE)
                                .callback(new XPermission.FullCallback() {
                                    @Override
                                    public void onGranted(List<String> permissionsGranted) {
                                        jsCallback.invoke(new JSONObject());
                                    }

                                    @Override
                                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                                        // After a permanent denial, a dialog offers to open app
                                        // settings; after an ordinary denial only a toast is
                                        // shown.
                                        if (permissionsDeniedForever.size() > 0) {
                                            new MaterialDialog.Builder(mWXSDKInstance.getContext())
                                                    .title("申请权限")
                                                    .content("您未开启读写手机存储的权限")
                                                    .positiveText("去设置")
                                                    .positiveColorRes(R.color.p5)
                                                    .negativeText("我知道了")
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                            routeToSetting();
                                                        }
                                                    })
                                                    .show();
                                        } else {
                                            Toast.makeText(ReflectUtils.getApplicationContext(),
                                                    "没有权限，无法使用该功能", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .request();
                    }
                })
                .show();
    }

    //获取设备唯一标识
    @JSMethod(uiThread = false)
    public String getDeviceId() {
        // Returns an empty string until the user has agreed to the privacy terms through
        // setAgreedLicense.
        if (!AppPreference.getInstance().getPrivacyAgreed()) {
            return "";
        }
        return UniqueIDUtils.getUniqueID(BombApplication.getInstance());
    }

    //生成随机UUID
    @JSMethod(uiThread = false)
    public String getUUID() {
        // A new random UUID on every call; nothing is stored.
        return UUID.randomUUID().toString();
    }

    @JSMethod(uiThread = true)
    public void showSearchVoice(JSONObject optionObject,
                                JSCallback hCallback, JSCallback sCallback, JSCallback aCallback) {
        String theme;
        // The theme defaults to "dark"; any value other than "dark" selects the light theme.
        if (optionObject.getString("theme") == null) {
            theme = "dark";
        } else {
            theme = optionObject.getString("theme");
        }
        // The dialog is built once with the page context; later calls keep that instance and only
        // change its theme.
        if (voiceBottomDialog == null) {
            voiceBottomDialog = new VoiceBottomDialog(mWXSDKInstance.getContext(),
                    theme.equals("dark"));
        } else {
            voiceBottomDialog.setTheme(theme.equals("dark"));
        }
        List<String> hosts = new ArrayList<>();
        // "list" is an optional JSON array string; when it is absent, the dialog receives an empty
        // list.
        if (!TextUtils.isEmpty(optionObject.getString("list"))) {
            hosts = gson.fromJson(optionObject.getString("list"),
                    new TypeToken<List<String>>() {
                    }.getType());
        }
        voiceBottomDialog.show(hosts, hCallback, sCallback, aCallback);
    }

    @JSMethod(uiThread = true)
    public void requestMicrophonePermission(JSONObject jsonObject, final JSCallback jsCallback) {
        // Requests the storage and microphone groups in a single prompt and answers JS with
        // granted true or false.
        XPermission.create(mWXSDKInstance.getContext(),
                PermissionConstants.STORAGE, PermissionConstants.MICROPHONE)
                .callback(new XPermission.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        JSONObject data = new JSONObject();
                        data.put("granted", true);
                        jsCallback.invoke(data);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        JSONObject data = new JSONObject();
                        data.put("granted", false);
                        // JS is answered before the follow-up dialog or toast is shown.
                        jsCallback.invoke(data);
                        if (permissionsDeniedForever.size() > 0) {
                            new MaterialDialog.Builder(mWXSDKInstance.getContext())
                                    .title("申请权限")
                                    .content("您未开启语音和读写手机存储的权限，暂时无法使用语音功能")
                                    .positiveText("去设置").positiveColorRes(R.color.p5)
                                    .negativeText("我知道了")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            routeToSetting();
                                        }
                                    })
                                    .show();
                        } else {
                            Toast.makeText(ReflectUtils.getApplicationContext(),
                                    "没有语音权限，暂时无法使用该功能", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .request();
    }

    //调取中国移动一键登录
    @JSMethod(uiThread = true)
    public void login(JSONObject jsonObject, final JSCallback jsCallback) {
        // "cmcc" and "bind" differ only by the extra true argument passed to oneClickLogin; any
        // other provider does nothing and the callback is never invoked.
        if ("cmcc".equals(jsonObject.getString("provider"))) {
            CMCCManager.getInstance((Activity) mWXSDKInstance.getContext()).oneClickLogin(jsCallback);
        } else if ("bind".equals(jsonObject.getString("provider"))) {
            CMCCManager.getInstance((Activity) mWXSDKInstance.getContext()).oneClickLogin(jsCallback, true);
        }
    }

    @JSMethod(uiThread = false)
    public String getMobileCarrier() {
        JSONObject netType = CMCCManager.getInstance(mWXSDKInstance.getContext()).getNetworkType();
        String type = netType.getString("operatorType");
        String mobileCarrier;
        // Maps operatorType "1", "2" and "3" to carrier names; any other value returns "unknown".
        switch (type) {
            case "1":
                mobileCarrier = "china_mobile";
                break;
            case "2":
                mobileCarrier = "china_unicom";
                break;
            case "3":
                mobileCarrier = "china_telecom";
                break;
            default:
                mobileCarrier = "unknown";
                break;
        }
        return mobileCarrier;
    }

    //预览图片
    @JSMethod(uiThread = true)
    public void previewImage(JSONObject jsonObject) {
        LogUtil.d(TAG, "预览图片" + jsonObject.toJSONString());
        // The JSON is re-read through Gson into ImagePreviewData; Gson fills List fields with an
        // ArrayList, which makes the cast on getUrls() hold.
        ImagePreviewData imagePreviewData = gson.fromJson(jsonObject.toJSONString(), ImagePreviewData.class);
        ImageBrowserManager.getInstance(mWXSDKInstance).showImageBrowser(imagePreviewData.getCurrent(), (ArrayList<String>) imagePreviewData.getUrls());
    }

    /**
     * 获取本地预缓存开机视频路径
     */
    @JSMethod(uiThread = false)
    public String getLaunchVideo(String url) {
        // Returns whatever local path DownloadManger reports for this url.
        String launchPath = DownloadManger.getInstance(mWXSDKInstance.getContext().getApplicationContext()).getVideoPath(url);
        return launchPath;
    }

    /**
     * 下载开机视频
     */
    @JSMethod(uiThread = true)
    public void downloadLaunchVideo(String[] urls, final JSCallback jsCallback) {
        // Download progress and the result are reported by DownloadManger through jsCallback.
        DownloadManger.getInstance(mWXSDKInstance.getContext().getApplicationContext()).download(urls, jsCallback);
    }

    /**
     * 批量上传文件到oss
     */
    @JSMethod(uiThread = true)
    public void uploadOSS(String[] filePaths, final JSCallback jsCallback) {
        LogUtil.d(TAG, "收到上传图片：" + Arrays.toString(filePaths));
        // Passing null for the progress callback means only the final result reaches JS.
        OssManager.getInstance().upload(filePaths, jsCallback, null);
    }

    /**
     * 上传文件到oss并回调进度
     */
    @JSMethod(uiThread = true)
    public void uploadOSSProgress(String[] filePaths, final JSCallback progressCallback, final JSCallback jsCallback) {
        LogUtil.d(TAG, "收到上传图片：" + Arrays.toString(filePaths));
        // upload takes the result callback before the progress callback, which is the reverse of
        // this method's parameter order.
        OssManager.getInstance().upload(filePaths, jsCallback, progressCallback);
    }

    /**
     * 对oss上的图片进行处理
     */
    @JSMethod(uiThread = true)
    public void processImage(JSONObject jsonObject, final JSCallback jsCallback) {
        String fromObject = jsonObject.getString("fromObject");
        String toObject = jsonObject.getString("toObject");
        String actions = jsonObject.getString("action");
        // JS receives true or false only, with no error details.
        OssManager.getInstance().processImage(fromObject, toObject, actions, new OSSCompletedCallback<ImagePersistRequest, ImagePersistResult>() {
            @Override
            public void onSuccess(ImagePersistRequest imagePersistRequest, ImagePersistResult imagePersistResult) {
                jsCallback.invoke(true);
            }

            @Override
            public void onFailure(ImagePersistRequest imagePersistRequest, ClientException clientException, ServiceException serviceException) {
                jsCallback.invoke(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for REQUEST_ENABLE_BT are handled: RESULT_OK becomes powerOn 1, any other
        // result code becomes -1.
        if (requestCode == REQUEST_ENABLE_BT) {
            JSONObject object = new JSONObject();
            if (resultCode == Activity.RESULT_OK) {
                object.put("powerOn", 1);
            } else {
                object.put("powerOn", -1);
            }
            if (bluetoothCallback != null) {
                bluetoothCallback.invoke(object);
                // Cleared after use, so each stored callback is invoked at most once and a later
                // result cannot reach a stale page.
                bluetoothCallback = null;
            }
        }
    }

    @Override
    public void onActivityDestroy() {
        // Removing the application-level callbacks stops them from reaching a page whose Activity
        // has been destroyed.
        super.onActivityDestroy();
        ((BombApplication) BombApplication.getInstance()).setBackgroundCallback(null);
        ((BombApplication) BombApplication.getInstance()).setForegroundCallback(null);
        if (voiceBottomDialog != null) {
            voiceBottomDialog.destroy();
        }
    }

    // 震动反馈
    private void vibrate() {
        Vibrator vibrator = (Vibrator) BombApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Pattern {0, 10} means no delay and then 10 ms of vibration; -1 means the pattern
            // does not repeat.
            long[] patter = {0, 10};
            vibrator.vibrate(patter, -1);
        }
    }

}
