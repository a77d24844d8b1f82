/*
 * Shows the result of touching an NFC tag: when the tag's first NDEF message has the type
 * leboCast, it reads the projector's uid, name, network and power state from that message,
 * compares the device's network with the phone's current Wi-Fi, and offers a button that starts
 * NFC screen mirroring; any other tag, or a tag with no message, shows the write panel instead.
 * handleNFC fills the device fields and setViewType switches among three panels. Pressing the
 * start button calls nfcMirror, whose search callback updates the state views while a delayed
 * main-thread task reports failure if mirroring hasn't begun. The mirroring state and whether this
 * screen has closed are kept on the application object, because callbacks can outlive the
 * activity. Back and close both go to MyPandoraEntryActivity and finish this screen.
 */
package com.pelraren.superapp.nfc;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpermission.XPermission;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.evmenex.mirror.MirrorDevice;
import com.evmenex.mirror.MirrorManager;
import com.evmenex.mirror.MirrorProxy;
import com.pelraren.app.AppPreference;
import com.pelraren.gmsdkplugin.ToolManager;
import com.pelraren.gmsdkplugin.bluetooth.utils.ConnectTvNet;
import com.pelraren.gmsdkplugin.callback.OnStateCallBack;
import com.pelraren.gmsdkplugin.nfc.utils.nfcapi.utils.NdefMessageParam;
import com.pelraren.zhushou.devices.nfc.PwdUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;
import com.pelraren.superapp.R;
import com.pelraren.zhushou.MyApplication;
import com.pelraren.superapp.app.MyPandoraEntryActivity;
import com.pelraren.zhushou.devices.nfc.entity.DeviceInfo;

import io.dcloud.common.adapter.util.MessageHandler;

import java.util.HashMap;
import java.util.Map;

public class NFCRecordActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "NFCActivityTest";

    private static final String PASSWORD = PwdUtils.encryption("0f1e1eee");
    private static final int STATE_OFF = 0;
    private static final int STATE_ON = 1;
    /**
     * Values of the tag's netType parameter; any other value hides the device network line.
     */
    private static final int NETWORK_TYPE_WIFI = 1;
    private static final int NETWORK_TYPE_ETH = 9;
    private final static int NETWORK_TYPE_DISCONNECT = -1;

    private static final String LE_BO_CAST = "leboCast";

    private ImageView ivProduct;

    private View viewMirror;
    private View viewMirrorState;
    private View viewWrite;
    private TextView tvMobileWifi;
    private TextView tvDeviceWifi;
    private TextView btnStart;
    private TextView tvStateTitle;
    private TextView tvStateDesc;
    private TextView tvDeviceDesc;
    private ImageView ivState;
    private Handler mainHandler;


    private Tag currentTag = null;
    private int clickCount = 0;
    /**
     * Parsed in onCreate from the JSON stored in AppPreference; when nothing is stored it stays
     * null, and panel 2 then shows only the empty-state entry.
     */
    private DeviceInfo deviceInfo = null;

    /**
     * These fields are filled from the tag's parameters in handleNFC; each one stays null when the
     * tag lacks that key.
     */
    private String mirrorUid = null;
    private String deviceWifi = null;
    private String deviceNetType = null;
    private String deviceName = null;
    private String btAddress = null;
    private String tvState = null;
    private String travelMode = null;
    /**
     * STATE_ON only when the tag's tvState is 1; onClick uses it to choose a 10 s or a 20 s
     * timeout.
     */
    private int deviceState = STATE_OFF;
    /**
     * Reset to true for each leboCast tag, then cleared by travel mode, by missing phone Wi-Fi or
     * by a network mismatch; its value ends up as the start button's enabled state.
     */
    private boolean mirrorEnable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_read);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.windowAnimations = R.style.NfcActivityInOutAnimation;
        getWindow().setAttributes(lp);
        // This is cleared here and set again in onDestroy, so mirror callbacks that arrive after
        // this screen closes skip updating the state views.
        MyApplication.getMyApplication().setMirrorActivityFinish(false);

        initView();
        // deviceInfo must be loaded before the setViewType(2) calls below, because that panel
        // branches on it.
        if (!TextUtils.isEmpty(AppPreference.getInstance().getDeviceInfo()))
            deviceInfo = new Gson().fromJson(AppPreference.getInstance().getDeviceInfo(), DeviceInfo.class);

        // A launch that is not an NDEF discovery goes straight to the write panel; tags touched
        // later arrive through onNewIntent.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(getIntent().getAction())) {
            handleNFC(getIntent());
        } else {
            setViewType(2);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles each tag touched while this screen is already open; setIntent is not called, so
        // getIntent still returns the launch intent.
        handleNFC(intent);
    }

    private void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.rl_mirror).setOnClickListener(this);
        findViewById(R.id.rl_music).setOnClickListener(this);
        findViewById(R.id.rl_empty).setOnClickListener(this);
        findViewById(R.id.rl_renew).setOnClickListener(this);
        btnStart = findViewById(R.id.btn_start_mirror);
        btnStart.setOnClickListener(this);

        viewMirror = findViewById(R.id.rl_nfc_info);
        viewMirrorState = findViewById(R.id.ll_connect_state);
        viewWrite = findViewById(R.id.rl_write);

        tvMobileWifi = findViewById(R.id.tv_mobile_wifi);
        tvDeviceWifi = findViewById(R.id.tv_device_wifi);
        btnStart = findViewById(R.id.btn_start_mirror);

        tvStateTitle = findViewById(R.id.tv_state_title);
        tvStateDesc = findViewById(R.id.tv_state_des);
        tvDeviceDesc = findViewById(R.id.tv_device_desc);

        ivState = findViewById(R.id.iv_state);
        ivProduct = findViewById(R.id.iv_product);
    }

    private void launchToUni() {
        launchToUni(null);

    }

    /**
     * Adds launch_action only when it is non-empty. overridePendingTransition is called after
     * startActivity and finish so the closing animation applies to this switch.
     */
    private void launchToUni(String launchAction) {
        Intent intent = new Intent(this, MyPandoraEntryActivity.class);
        if (!TextUtils.isEmpty(launchAction)) {
            intent.putExtra("launch_action", launchAction);
        }
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.close_enter_anim, R.anim.close_exit_anim);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, so leaving always goes through launchToUni instead of the default
        // finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            launchToUni();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void handleNFC(Intent intent) {
        LogUtil.d(TAG, "ACTION_NDEF_DISCOVERED 有NDEF数据来了");
        Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        // Without a tag there is nothing to show, so the screen leaves for the entry activity.
        if (tag == null) {
            launchToUni();
            return;
        }
        currentTag = tag;
        Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        // A tag without NDEF messages shows the write panel so that it can be written.
        if (rawMsgs == null || rawMsgs.length <= 0) {
            setViewType(2);
            return;
        }
        // Only the first message is parsed; a null result or any other type falls to the write
        // panel in the outer else.
        NdefMessageParam ndefMessageParam = NdefMessageParam.parse((NdefMessage) rawMsgs[0]);
        if (ndefMessageParam != null && LE_BO_CAST.equals(ndefMessageParam.getType())) {
            // If the application already reports active mirroring, the progress panel is shown
            // with the success icon and the tag's parameters are not read.
            if (MyApplication.getMyApplication().isMirror()) {
                Glide.with(this).load(R.drawable.ic_mirror_succeed).into(ivState);
                tvStateTitle.setText("投屏中");
                tvStateDesc.setText("");
                setViewType(1);
            } else {
                // Pre-searches for mirror devices after 800 ms; this is posted through
                // MessageHandler, not mainHandler, so onDestroy does not remove it.
                MessageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToolManager.preSearchMirrorDevice(NFCRecordActivity.this);
                    }
                }, 800);

                LogUtil.d(TAG, ndefMessageParam.toString());
                mirrorEnable = true;
                mirrorUid = ndefMessageParam.getParam("uid");
                deviceName = ndefMessageParam.getParam("devicename");
                deviceNetType = ndefMessageParam.getParam("netType");
                btAddress = ndefMessageParam.getParam("btmac");
                tvState = ndefMessageParam.getParam("tvState");
                travelMode = ndefMessageParam.getParam("travelMode");
                // When tvState is present, 1 means on and any other number means off, and when off
                // a travelMode of 1 disables mirroring; Integer.parseInt throws
                // NumberFormatException on non-numeric text.
                if (!TextUtils.isEmpty(tvState)) {//带开机
                    if (Integer.parseInt(tvState) == 1) {//开机
                        deviceState = STATE_ON;
                    } else {//关机
                        deviceState = STATE_OFF;
                        if (!TextUtils.isEmpty(travelMode)) {
                            if (Integer.parseInt(travelMode) == 1) {//旅行模式
                                mirrorEnable = false;
                            }
                        }
                    }
                } else {
                    // With no tvState the device is treated as off, and it is asked to power on
                    // over Bluetooth at once.
                    deviceState = STATE_OFF;
                    bootDevice();
                }
                // Example: netType 1 with wifiSsid "Home" (quotes included) stores Home with the
                // quotes stripped, as getConnectWifiSsid also strips them, so the two can be
                // compared. 9 stores the wired label and -1 the not-connected label;
                // checkPermission compares those labels with the phone's SSID as well.
                if (!TextUtils.isEmpty(deviceNetType)) {
                    switch (Integer.parseInt(deviceNetType)) {
                        case NETWORK_TYPE_ETH: {
                            deviceWifi = "有线网络";
                            tvDeviceWifi.setVisibility(View.VISIBLE);

                            break;
                        }
                        case NETWORK_TYPE_WIFI: {
                            deviceWifi = ndefMessageParam.getParam("wifiSsid");
                            deviceWifi = deviceWifi.replaceAll("\"", "");
                            tvDeviceWifi.setVisibility(View.VISIBLE);

                            break;
                        }
                        case NETWORK_TYPE_DISCONNECT: {
                            deviceWifi = "未联网";
                            tvDeviceWifi.setVisibility(View.VISIBLE);
                            break;
                        }
                        default: {
                            deviceWifi = "";
                            tvDeviceWifi.setVisibility(View.GONE);
                            break;
                        }
                    }
                    tvDeviceWifi.setText(String.format(getString(R.string.wifi_name), deviceWifi));
                } else {
                    // A null device network makes checkPermission skip the SSID comparison.
                    deviceWifi = null;
                    tvDeviceWifi.setVisibility(View.GONE);
                }
                // The Wi-Fi check runs only after the permission result arrives, so the start
                // button's enabled state is set later than this panel is shown.
                checkPermission();

                setViewType(0);
            }
        } else {
            setViewType(2);
        }
    }

    /**
     * 0 shows the tag's device info, 1 shows the mirroring progress and 2 shows the write panel;
     * any other value changes nothing.
     */
    private void setViewType(int viewType) {
        switch (viewType) {
            case 0: {
                viewMirror.setVisibility(View.VISIBLE);
                viewMirrorState.setVisibility(View.GONE);
                viewWrite.setVisibility(View.GONE);

                break;
            }
            case 1: {
                viewMirror.setVisibility(View.GONE);
                viewMirrorState.setVisibility(View.VISIBLE);
                viewWrite.setVisibility(View.GONE);

                break;
            }
            case 2: {
                // With no stored device, only the empty entry is shown, and it leads to device
                // connection; with a stored device, the music entry and the product image are
                // shown, and rl_mirror is hidden on both branches of the uid check.
                if (deviceInfo == null) {
                    findViewById(R.id.rl_mirror).setVisibility(View.GONE);
                    findViewById(R.id.rl_music).setVisibility(View.GONE);
                    findViewById(R.id.rl_empty).setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(deviceInfo.getDeviceLeBoUid())) {
                        findViewById(R.id.rl_mirror).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.rl_mirror).setVisibility(View.GONE);
                    }
                    findViewById(R.id.rl_music).setVisibility(View.VISIBLE);
                    findViewById(R.id.rl_empty).setVisibility(View.GONE);
                    Glide.with(this).load(deviceInfo.getDeviceImage())
                            .error(R.drawable.movin_outline)
                            .into(ivProduct);

                }
                viewMirror.setVisibility(View.GONE);
                viewMirrorState.setVisibility(View.GONE);
                viewWrite.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * A positive delaySecond schedules a timeout on mainHandler. For example, 20 runs it after
     * 20000 ms, and if the application still isn't mirroring, it calls MirrorProxy.startNfcMirror
     * with an empty string and null and shows failure. With 0 or less, only the search below runs.
     */
    public void nfcMirror(int delaySecond, String uid) {
        LogUtil.d(TAG, "............:  " + uid);
        if (delaySecond > 0) {
            getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!MyApplication.getMyApplication().isMirror()) {
                        MirrorProxy.getInstance().startNfcMirror("", null);
                        Glide.with(NFCRecordActivity.this).load(R.drawable.ic_mirror_fail).into(ivState);
                        tvStateTitle.setText("投屏失败");
                        tvStateDesc.setText("请开启投影仪\n并确保手机与投影仪处于同一WIFI\n再碰触 NFC 标签");

                    }
                }
            }, delaySecond * 1000);
        }

        // Each found device's state picks the message: 1, 4 and 5 are failures, 2 means connected
        // and waiting for the user to start, and 3 is success, the only state that sets the
        // application's mirror flag to true; any other state changes nothing.
        MirrorManager.getInstance().startNfcMirror(uid, new MirrorManager.SearchMirrorDeviceCallBack() {
            @Override
            public void findDevice(MirrorDevice mirrorDevice) {
                // This map is used only for the log line.
                Map<String, Object> map = new HashMap<>();
                map.put("uidOfMirrorApp", mirrorDevice.getUidOfMirrorApp());
                map.put("packageNameOfMirrorApp", mirrorDevice.getPackageNameOfMirrorApp());
                map.put("ipOfDevice", mirrorDevice.getIpOfDevice());
                map.put("nameOfDevice", mirrorDevice.getNameOfDevice());
                map.put("alias", mirrorDevice.getAlias());
                map.put("isConnectedDevice", mirrorDevice.isConnectedDevice());
                map.put("isOnLine", mirrorDevice.isOnLine());
                map.put("mirrorState", mirrorDevice.getMirrorState());
                LogUtil.d(TAG, map.toString());

                switch (mirrorDevice.getMirrorState()) {
                    case 1:
                        MyApplication.getMyApplication().setMirror(false);
                        // Views are updated only while this screen is open, because the callback
                        // can fire after onDestroy has set the finish flag.
                        if (!MyApplication.getMyApplication().isMirrorActivityFinish()) {
                            Glide.with(NFCRecordActivity.this).load(R.drawable.ic_mirror_fail).into(ivState);
                            tvStateTitle.setText("投屏失败");
                            tvStateDesc.setText("请确认手机与设备是否处于\n同一WIFI 环境下\n再碰触 NFC 标签");
                        }
                        break;
                    case 4:
                    case 5:
                        MyApplication.getMyApplication().setMirror(false);
                        if (!MyApplication.getMyApplication().isMirrorActivityFinish()) {
                            Glide.with(NFCRecordActivity.this).load(R.drawable.ic_mirror_fail).into(ivState);
                            tvStateTitle.setText("投屏失败");
                            tvStateDesc.setText("");
                        }
                        break;
                    case 2:
                        MyApplication.getMyApplication().setMirror(false);
                        if (!MyApplication.getMyApplication().isMirrorActivityFinish()) {
                            tvStateTitle.setText("连接成功");
                            tvStateDesc.setText("请选择立即开始，进行投屏");
                        }
                        break;
                    case 3:
                        MyApplication.getMyApplication().setMirror(true);
                        if (!MyApplication.getMyApplication().isMirrorActivityFinish()) {
                            Glide.with(NFCRecordActivity.this).load(R.drawable.ic_mirror_succeed).into(ivState);
                            tvStateTitle.setText("投屏成功");
                            tvStateDesc.setText("");
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Created lazily on the main looper, so the timeout in nfcMirror and the cleanup in onDestroy
     * share one handler.
     */
    private Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Does nothing when the tag gave no Bluetooth address; otherwise it asks ConnectTvNet to turn
     * that device on and only logs the outcome, so the screen never waits for it.
     */
    public void bootDevice() {
        if (TextUtils.isEmpty(btAddress)) return;
        ConnectTvNet connectWaitingTvNet = new ConnectTvNet(this);
        connectWaitingTvNet.startOpenTv(btAddress, new OnStateCallBack() {
            @Override
            public void state(boolean success) {
                if (success) {
                    LogUtil.d(TAG, "开机成功");
                } else {
                    LogUtil.d(TAG, "开机失败");
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The write entries open NFCWriteActivity with a type code: 10001 for rl_music, 10002 for
        // rl_mirror and 10003 for rl_renew. The tracking call after the switch runs for every
        // click.
        switch (v.getId()) {
            case R.id.iv_close: {
                launchToUni();

                break;
            }
            case R.id.iv_product: {
                clickCount++;
                break;
            }
            case R.id.rl_mirror: {
                launchWriteActivity(10002);
                break;
            }
            case R.id.rl_music: {
                launchWriteActivity(10001);
                break;
            }
            case R.id.rl_empty: {
                launchToUni("connect_device");
                break;
            }
            case R.id.rl_renew: {
                launchWriteActivity(10003);
                break;
            }
            case R.id.btn_start_mirror: {
                Glide.with(this).asGif().load(R.drawable.loading).into(ivState);
                tvStateTitle.setText("NFC一碰投屏");
                tvStateDesc.setText(String.format(getString(R.string.connecting_desc), deviceName));
                // A device reported off gets the boot message and a 20 s timeout, while a device
                // that is on gets 10 s; both show panel 1 before the search starts.
                if (deviceState == STATE_OFF) {
                    tvStateDesc.setText(String.format(getString(R.string.boot_connecting_desc), deviceName));
                    setViewType(1);
                    nfcMirror(20, mirrorUid);
                } else {
                    setViewType(1);
                    nfcMirror(10, mirrorUid);
                }


                break;
            }
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * This screen stays open underneath, unlike launchToUni, which finishes it.
     */
    private void launchWriteActivity(int writeType) {
        Intent intent = new Intent(this, NFCWriteActivity.class);
        intent.putExtra("writeType", writeType);
        startActivity(intent);
    }


    /**
     * 请求定位权限后比较手机与设备的 WIFI
     */
    private void checkPermission() {
        XPermission.create(this, Manifest.permission_group.LOCATION).callback(new XPermission.SimpleCallback() {
            @Override
            public void onGranted() {
                // Reading the SSID needs location permission; an empty SSID means the phone has no
                // usable Wi-Fi, so mirroring is disabled.
                if (TextUtils.isEmpty(getConnectWifiSsid())) {
                    tvMobileWifi.setText(String.format(getString(R.string.wifi_name), "未连接WIFI"));
                    mirrorEnable = false;
                } else {
                    tvMobileWifi.setText(String.format(getString(R.string.wifi_name), getConnectWifiSsid()));
                    if (TextUtils.isEmpty(deviceWifi)) {
                        tvDeviceWifi.setVisibility(View.GONE);
                    } else {
                        // The comparison is exact, and both sides have already had their quotes
                        // removed; an empty device network skips it and only hides the device
                        // line.
                        if (!deviceWifi.equals(getConnectWifiSsid())) {
                            mirrorEnable = false;
                        }
                    }

                }
                btnStart.setEnabled(mirrorEnable);
            }

            @Override
            public void onDenied() {
                // Without permission the networks cannot be compared, so the button keeps whatever
                // mirrorEnable the tag's parameters produced.
                ToastUtil.toastShortMessage("获取手机wifi连接状态需要定位权限");
                tvMobileWifi.setVisibility(View.GONE);
                tvDeviceWifi.setVisibility(View.GONE);
                btnStart.setEnabled(mirrorEnable);
            }
        }).request();
    }

    public String getConnectWifiSsid() {
        // The platform reports a connected SSID wrapped in double quotes, or a placeholder
        // containing "unknown" when it can't be read, for example without location permission; the
        // quotes are removed and that placeholder becomes an empty string.
        WifiManager wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        Log.d(TAG, wifiInfo.getSSID());
        String wifiId = wifiInfo.getSSID();
        wifiId = wifiId.replaceAll("\"", "");
        if (wifiId != null && wifiId.contains("unknown")) {
            wifiId = "";
        }

        return wifiId;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a pending timeout so it cannot update a destroyed screen, then sets the flag
        // that the search callback checks before touching views.
        getMainHandler().removeCallbacksAndMessages(null);
        MyApplication.getMyApplication().setMirrorActivityFinish(true);
    }
}
