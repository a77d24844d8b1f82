/*
 * Scans the local network for devices, lists them, and connects to either the one the user taps or
 * an IP typed in by hand. Discovery callbacks and a main-thread Handler share the device list.
 * Found devices are added until a 5-second delayed message ends the scan, freezes the list and
 * shows either the results or a failure panel. A 50 ms timer drives a percentage readout while an
 * animation plays during the scan. Connection results come back through the connector listener,
 * which saves the device and then either closes the screen or moves on to the remote list,
 * depending on whether a source extra was passed in.
 */
package com.pelraren.gmzhushou;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.umeng.analytics.MobclickAgent;
import com.pelraren.callback.GMDeviceBrowserListener;
import com.pelraren.callback.GMDeviceConnectorListener;
import com.pelraren.device.GMDevice;
import com.pelraren.device.GMDeviceBrowser;
import com.pelraren.device.GMDeviceConnector;
import com.pelraren.gmzhushou.adapter.DeviceListAdapter;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.bean.Heartbeat;
import com.pelraren.gmzhushou.myapp.MyApp;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.utils.Util;
import com.pelraren.gmzhushou.widget.AutoInputIp;
import com.pelraren.gmzhushou.widget.TiShiDilog;
import com.pelraren.zhushou.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own browser, connector, click and touch listener, so every callback works directly
 * on the fields below.
 */
public class SearchYaoKongActivity extends BaseActivity implements GMDeviceBrowserListener, GMDeviceConnectorListener, View.OnClickListener, View.OnTouchListener {

    private TextView wifi;
    private TextView devicemuch;
    private ListView myListview;
    private TextView jindu;
    private RelativeLayout rl;
    private TextView tvsaomiao;
    /**
     * Devices found in the current scan, shared with the list adapter and cleared at the start of
     * each rescan.
     */
    private List<GMDevice> gmdevices = new ArrayList<>();
    /**
     * Message codes: 0 ends a scan, 1 opens the remote list and finishes, 10 advances the progress
     * text, 20 starts the timer and animation, 30 adds a device carried in obj, and 40 dismisses
     * the failure dialog. Being created on the main thread, it runs every case there.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 0:
                    // A scan that finished with results sets isShuaXin, which makes later
                    // discovery callbacks ignore new devices, so the count shown stays fixed until
                    // a refresh.
                    if (gmdevices.size() > 0) {
                        isShuaXin = true;
                        myListview.setVisibility(View.VISIBLE);
                        devicemuch.setVisibility(View.VISIBLE);
                        shuaxin.setVisibility(View.VISIBLE);
                        tvsaomiao.setText("扫描完成");
                        devicemuch.setText("当前搜索到" + gmdevices.size() + "个设备");
                        leida.clearAnimation();
                    } else {
                        saomiaoshibai.setVisibility(View.VISIBLE);
                        saomiaozhong.setVisibility(View.GONE);
                        MobclickAgent.onEvent(SearchYaoKongActivity.this, "nofounddevice");
                    }
                    // Both branches end the scan the same way: isStart re-enables the refresh
                    // button and the animated image is hidden.
                    isShuaXin = true;
                    isStart = true;
                    leida.clearAnimation();
                    leida.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    Intent intent = new Intent(SearchYaoKongActivity.this, YaoKongListActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 3:
                    if (gmdevices.size() == 0) {
                    }
                    break;
                case 10:
                    // The timer sends a tick every 50 ms. Starting at 1, the timer is stopped on
                    // the tick that reaches 100, which takes 99 ticks or about 4.95 s, in step
                    // with the 5000 ms scan-end message.
                    progress++;
                    if (progress > 99) {
                        stopTimer();
                    }
                    jindu.setText(progress + "%");
                    break;
                case 20:
                    mHandler.sendEmptyMessageAtTime(3, 2000);
                    statrTimer();
                    startAnimation();
                    break;
                case 30:
                    // Adds the device unless the list already holds an equal one, then
                    // deduplicates again before refreshing the count text and the adapter; any
                    // exception from the update is caught and ignored.
                    GMDevice findGmdevice = (GMDevice) msg.obj;
                    if (!gmdevices.contains(findGmdevice)) {
                        gmdevices.add(findGmdevice);
                    }
                    try {
                        removeDuplicateWithOrder();
                        devicemuch.setText("当前搜索到" + gmdevices.size() + "个设备");
                        deviceadapter.dataChange(gmdevices);
                    } catch (Exception e) {

                    }
                    break;
                case 40:
                    if (dilog1 != null) {
                        dilog1.dismiss();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private String laiyuan;
    private ImageView back;
    private TiShiDilog dilog1;
    private ImageView yaokong;
    private Button shoudong;
    private RelativeLayout saomiaozhong;
    private RelativeLayout saomiaoshibai;
    private ImageView shuaxin;
    private ImageView leida;
    private Animation anim;
    /**
     * Set before each connect attempt that starts from a list tap or a rescan; a 101 failure shows
     * the dialog only while it is true.
     */
    private boolean connectIsFirst;
    /**
     * False only until the first searchDevice call, which is the one that delays the start message
     * by 600 ms.
     */
    private boolean isFirst;
    private DeviceListAdapter deviceadapter;
    private ImageView iv_shoudong;

    /**
     * Keeps only the first of each group of equal devices, in their original order, using GMDevice
     * equals and hashCode through the HashSet; for example [A, B, A] becomes [A, B]. It refills
     * the same list object rather than replacing the field.
     */
    public void removeDuplicateWithOrder() {
        Set set = new HashSet();
        List<GMDevice> newList = new ArrayList<>();
        for (Iterator<GMDevice> iter = gmdevices.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add((GMDevice) element);
        }
        gmdevices.clear();
        gmdevices.addAll(newList);
    }

private PullToRefreshScrollView scrollview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_yao_kong);
        // initExras must run first so laiyuan is set before initView, and initData relies on views
        // that initView looks up.
        initExras();
        initView();
        initData();
    }

    private void initExras() {
        Intent intent = getIntent();
        if (intent != null) {
            laiyuan = intent.getStringExtra("laiyuan");
        }
    }

    private void initView() {
        dilog1 = new TiShiDilog(this, "");
        rl = (RelativeLayout) findViewById(R.id.rl);
        iv_shoudong = (ImageView) findViewById(R.id.iv_shoudong);
        iv_shoudong.setOnClickListener(this);
        TextView title = (TextView) findViewById(R.id.local_yingyong_title).findViewById(R.id.tv_titile);
        yaokong = (ImageView) findViewById(R.id.local_yingyong_title).findViewById(R.id.iv_remount);
        yaokong.setOnClickListener(this);
        yaokong.setVisibility(View.GONE);
        title.setText("设备列表");
        back = (ImageView) findViewById(R.id.iv_user);
        back(back);
        back.setOnTouchListener(this);
        wifi = (TextView) findViewById(R.id.tv_wifi_name);
        TextView joinQq = (TextView) findViewById(R.id.six);
        joinQq.setOnClickListener(this);
        saomiaozhong = (RelativeLayout) findViewById(R.id.saomiaozhong);
        saomiaoshibai = (RelativeLayout) findViewById(R.id.saomiaoshibai);
        shuaxin = (ImageView) findViewById(R.id.shuaxin);
        shuaxin.setOnClickListener(this);
        Button chongxinsaomiao = (Button) findViewById(R.id.chongxinshaomiao);
        chongxinsaomiao.setOnClickListener(this);
        leida = (ImageView) findViewById(R.id.iv_leida);
        shoudong = (Button) findViewById(R.id.shoudonglianjie);
        deviceadapter = new DeviceListAdapter(this, gmdevices);
        myListview = (ListView) findViewById(R.id.mylistview);
        myListview.setAdapter(deviceadapter);
        if (laiyuan != null) {
        }
        tvsaomiao = (TextView) findViewById(R.id.tv_saomiaozhong);
        jindu = (TextView) findViewById(R.id.jindu);
        shoudong.setOnClickListener(this);
        anim = AnimationUtils.loadAnimation(this, R.anim.xuanzuan);
        // A linear interpolator keeps the animation at a constant speed over its duration.
        LinearInterpolator lir = new LinearInterpolator();
        anim.setInterpolator(lir);
        // Discovery starts during view setup, before initData registers the connector listener and
        // posts the 5-second scan end.
        searchDevice();
    }

    public void startAnimation() {
        leida.startAnimation(anim);
    }

    /**
     * Reuses the browser singleton, re-registers this activity as its listener and starts it.
     * Message 20 then starts the progress timer and animation, after 600 ms on the first call and
     * immediately on later calls.
     */
    public void searchDevice() {
        gmdevice = GMDeviceBrowser.getInstance(this);
        gmdevice.setDeviceBrowserListener(this);
        gmdevice.start();
        if (!isFirst) {
            mHandler.sendEmptyMessageDelayed(20, 600);
            isFirst = true;
        } else {
            mHandler.sendEmptyMessage(20);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        GMDeviceConnector.getInstance().setGMDeviceConnectorListener(this);
        // getSSID returns a readable network name wrapped in double quotes, so the quotes are
        // stripped for display.
        wifi.setText("当前网络: " + getWifi().replace("\"", ""));
        // Schedules the end of the first scan 5 seconds from now.
        mHandler.sendEmptyMessageDelayed(0, 5000);
        devicemuch = (TextView) findViewById(R.id.device_musce);
        myListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is stored in a shared singleton before connecting; the
                // result arrives in deviceConnected or deviceNotConnected.
                ApplyTitleDanLi.getInstance().connectPostion = position;
                showDilog("请稍后...");
                connectIsFirst = true;
                if (deviceadapter.getItem(position) != null) {
                    GMDeviceConnector.getInstance().connect(deviceadapter.getItem(position));
                }
            }
        });
    }

    /**
     * Returns the SSID of the current connection, or null when the manager gives no connection
     * info.
     */
    public String getWifi() {
        WifiManager wifiMgr = (WifiManager) getSystemService(WIFI_SERVICE);
        WifiInfo info = wifiMgr.getConnectionInfo();
        return (info != null ? info.getSSID() : null);
    }

    @Override
    public void deviceConnected(GMDevice device) {
        MissDilog();
        MobclickAgent.onEvent(this, "connectsuccessfully");
        mHandler.removeMessages(1);
        Constant.netStatus = true;
        MyApp.phone_ip = device.getPhoneIp();
        Heartbeat.getInstance(this).statrTimer();
        Heartbeat.getInstance(this).isSuppot = false;
        getApp(device.ip);
        app.saveDeviceIp(device.ip);
        app.saveDeviceName(device.name);
        if (laiyuan == null) {
            finish();
        } else {
            mHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public void deviceNotConnected(GMDevice device, int errorCode) {
        // Only error code 101 is handled here. It closes the wait dialog and shows the failure
        // dialog if connectIsFirst was set by a list tap or a rescan; other codes are ignored.
        if (errorCode == 101) {
            MissDilog();
            if (connectIsFirst) {
                dilog1.show();
                MobclickAgent.onEvent(this, "connectionfailed");
            }
        }
    }

    @Override
    public void GMDevice(GMDevice device) {
        // Copies only ip and name into a new GMDevice, and runs the list and view updates through
        // runOnUiThread so they only happen on the main thread.
        final GMDevice devi = new GMDevice(device.ip, device.name);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Once a scan has ended (isShuaXin true), late discoveries are dropped until a
                // refresh clears the flag.
                if (!isShuaXin) {
                    if (!gmdevices.contains(devi)) {
                        gmdevices.add(devi);
                    }
                    try {
                        devicemuch.setText("当前搜索到" + gmdevices.size() + "个设备");
                        deviceadapter.dataChange(gmdevices);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_remount:
                if (Constant.netStatus) {
                    Intent intent = new Intent(this, YaoKongListActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;

            // Retry from the failure panel resets the flags and progress, restarts the timer,
            // clears the list and posts a new 5-second scan end before searching again.
            case R.id.chongxinshaomiao:
                scanCount = 0;
                isShuaXin = false;
                connectIsFirst = true;
                devicemuch.setText("当前搜索到" + gmdevices.size() + "个设备");
                leida.setVisibility(View.VISIBLE);
                myListview.setVisibility(View.GONE);
                isStart = false;
                stopTimer();
                statrTimer();
                progress = 1;
                wifi.setText("当前WIFI:" + getWifi().replace("\"", ""));
                tvsaomiao.setText("正在扫描新设备...");
                saomiaoshibai.setVisibility(View.GONE);
                saomiaozhong.setVisibility(View.VISIBLE);
                gmdevices.clear();
                deviceadapter.dataChange(gmdevices);
                mHandler.sendEmptyMessageDelayed(0, 5000);
                searchDevice();
                MobclickAgent.onEvent(this, "Autoconnect");
                break;

            // The button and the icon both open the manual IP dialog; the entered IP is connected
            // directly, and the result comes back through the same connector callbacks.
            case R.id.shoudonglianjie:
            case R.id.iv_shoudong:
                AutoInputIp autoInputIp = new AutoInputIp(this, "");
                autoInputIp.show();
                autoInputIp.setLisener(new AutoInputIp.onListener() {
                    @Override
                    public void onSend(String ip) {
                        showDilog("连接中...");
                        GMDeviceConnector.getInstance().connect(ip);
                    }
                });
                break;

            case R.id.six:
                Util.joinQQGroup(this);
                break;

            case R.id.shuaxin:
                // Refresh only acts after a scan has ended (isStart true). Any pending scan-end
                // message is removed before a new one is posted, so the 5-second window starts
                // from this tap.
                if (isStart) {
                    scanCount = 0;
                    isShuaXin = false;
                    stopTimer();
                    statrTimer();
                    progress = 1;
                    devicemuch.setText("当前搜索到" + gmdevices.size() + "个设备");
                    connectIsFirst = true;
                    leida.setVisibility(View.VISIBLE);
                    leida.clearAnimation();
                    isStart = false;
                    wifi.setText("当前网络:" + getWifi().replace("\"", ""));
                    gmdevices.clear();
                    deviceadapter.dataChange(gmdevices);
                    tvsaomiao.setText("正在扫描新设备...");
                    searchDevice();
                    mHandler.removeMessages(0);
                    mHandler.sendEmptyMessageDelayed(0, 5000);
                }
                break;
        }
    }

    /**
     * 开启定时器
     */
    private Timer timer;
    private TimerTask task;

    /**
     * Creates the timer only if it is absent and schedules only when no task exists, so repeated
     * calls while it runs don't add a second 50 ms tick.
     */
    public void statrTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    // 需要做的事:发送消息
                    mHandler.removeMessages(10);
                    // Dropping any tick still queued first keeps at most one progress message from
                    // this task pending.
                    mHandler.sendEmptyMessage(10);
                }
            };
            if (timer != null && task != null) {
                timer.schedule(task, 0, 50);
            }
        }
    }

    /**
     * Cancels and clears both, since a cancelled java.util.Timer cannot schedule again; the next
     * statrTimer then builds a fresh timer and task.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }

    /**
     * True once a scan has ended; gates the refresh button.
     */
    public boolean isStart;
    /**
     * Percentage shown in the jindu text, reset to 1 at each rescan.
     */
    private int progress = 1;
    int scanCount = 0;

    /**
     * True after a scan ends; discovery callbacks ignore devices while it is set.
     */
    private boolean isShuaXin = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.iv_user:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        back.setAlpha(0.6f);
                        break;
                    case MotionEvent.ACTION_UP:
                        back.setAlpha(1f);
                        break;
                }
                break;
        }
        return false;
    }
}
