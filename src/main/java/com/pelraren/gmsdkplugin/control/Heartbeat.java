/*
 * Singleton heartbeat loop run on a Handler every PERIOD ms. While the device proxy reports a
 * connection, each tick sends a heartbeat and counts it. A reply, or a deviceLost call, resets the
 * count. When the count exceeds MAX_CHECK_TIME, the connection is marked lost, NetChangeManager is
 * told, and DeviceConnectManager broadcasts "-9" after a TCP reset when TCP is supported, or "-3"
 * otherwise. A reply that arrives while the device is disconnected triggers a reconnect without
 * auth and broadcasts "true". startTimer must be called to begin the loop and to install the reply
 * listener.
 */
package com.pelraren.gmsdkplugin.control;

import android.os.Handler;
import android.os.Looper;

import com.pelraren.control.bean.HeartBit;
import com.pelraren.control.bean.vcontrol.AuthCode;
import com.pelraren.database.bean.device.GMDevice;
import com.pelraren.control.bean.vcontrol.VcontrolCmd;
import com.pelraren.control.callback.IGMDeviceConnectedListener;
import com.pelraren.control.callback.MsgCallBack;
import com.pelraren.control.manager.ConnectManagerV2;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.ToolManager;
import com.pelraren.gmsdkplugin.moduletool.bean.file.ApplyTitleDanLi;
import com.pelraren.gmsdkplugin.utils.NetChangeManager;

public class Heartbeat implements GMDeviceHeartLisener {
    /**
     * Delay in milliseconds before the first tick and between later ticks.
     */
    public final int PERIOD = 3000;
    private static final int MAX_CHECK_TIME = 3; //3次发送心跳包无回复:表示已经断开连接
    /**
     * Number of heartbeats sent since the last reply. It is cleared by tvReply, by deviceLost and
     * when a disconnect is declared.
     */
    private int checkTime = 0;
    private boolean heartBeanStopped = true;
    private static volatile Heartbeat heart = null;
    private Handler handler;
    private Runnable heartRunnable;
    long lastTime;

    private Heartbeat() {
        // The Handler is bound to the Looper of the thread that first calls getInstance, and every
        // tick runs on that thread.
        handler = new Handler(Looper.myLooper());
        heartRunnable = () -> {
            XGIMILOG.D("check heart beat");
            if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                // With MAX_CHECK_TIME 3, and ticks at 3, 6, 9 and 12 s, four heartbeats are sent
                // and checkTime reaches 4. At 15 s, 4 > 3 declares the disconnect, unless a reply
                // reset the count in between.
                if (checkTime > MAX_CHECK_TIME) {//心跳包超次
                    XGIMILOG.D("heart beat exceed max free time:" + MAX_CHECK_TIME);
                    checkTime = 0;
                    // The connection is checked again before it is flipped to disconnected, so the
                    // broadcast only happens while the proxy still reports a connection.
                    if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {//设置为断开连接
                        GMDeviceProxyFactory.createDeviceProxy().setNetChangeIsConnectToDevice(false);
                        NetChangeManager.getInstance().notifyNetChange("");
                        if (ConnectManagerV2.Companion.getInstance().isSupportTcp()) {
                            ConnectManagerV2.Companion.getInstance().resetTcpConnection();
                            DeviceConnectManager.getInstance().notifyAllDeviceConnectChange("-9");
                        } else {
                            DeviceConnectManager.getInstance().notifyAllDeviceConnectChange("-3");
                        }
                        XGIMILOG.D("the link is disconnected");
                    }
                } else {
                    GMDeviceProxyFactory.createDeviceProxy().sendHeartBean();
                    checkTime++;
                    XGIMILOG.D("send heart beat bean checkTime:" + checkTime);
                }
            } else {//未连接tv
                XGIMILOG.D("no need to send heart beat because of device disconnected!!!");
            }
            // The tick always reposts itself, even when the device is disconnected, so the loop
            // only ends through stopTimer.
            handler.postDelayed(Heartbeat.getInstance().heartRunnable, PERIOD);
        };
    }

    public static Heartbeat getInstance() {
        if (heart == null) {
            synchronized (Heartbeat.class) {
                if (heart == null) {
                    heart = new Heartbeat();
                }
            }
        }
        return heart;
    }

    public void startTimer() {
        XGIMILOG.D("start heart beat timer sHeartBeanStopped is :" + heartBeanStopped);
        // Only logs a wrong-thread call. The work below still runs.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            XGIMILOG.E("startTimer is called in thread!!!");
        }
        // Clearing any pending tick first keeps repeated startTimer calls from running two loops
        // at once.
        stopTimer();
        handler.postDelayed(heartRunnable, PERIOD);
        // A new reply listener is installed on the proxy on every start.
        GMDeviceProxyFactory.createDeviceProxy().setHearBeanReplyListener(new MyHearBeanReplyListener());
        heartBeanStopped = false;
    }

    public void stopTimer() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            XGIMILOG.E("stopTimer is called in thread!!!");
        }
        handler.removeCallbacks(heartRunnable);
        XGIMILOG.D("stop heart beat timer");
    }

    @Override
    public void deviceLost(HeartBit data) {
        // Stores the HeartBit in the ApplyTitleDanLi singleton and treats the call like a reply
        // for the miss count.
        ApplyTitleDanLi.getInstance().heartbean = data;
        checkTime = 0;
        lastTime = System.currentTimeMillis();
    }

    private class MyHearBeanReplyListener implements MsgCallBack.HearBeanReplyListener {
        @Override
        public void tvReply(Object bean) {
            // Any reply clears the miss count, so the disconnect check restarts from zero.
            checkTime = 0;
            lastTime = System.currentTimeMillis();
            XGIMILOG.D("get tv heart beat reply");
            // A reply while connected only resets the counter. A reply while disconnected starts a
            // reconnect to ToolManager.sIp, using an AuthCode built from ToolManager's static ip,
            // name and uid.
            if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                try {
                    XGIMILOG.D("get tv heart beat reply then connectDeviceWithUid dst ip:" + ToolManager.sIp);
                    GMDeviceProxyFactory.createDeviceProxy().connectDeviceWithoutAuth(ToolManager.sIp, new IGMDeviceConnectedListener() {
                                @Override
                                public void onDeviceConnected(GMDevice device) {
                                    XGIMILOG.D("get tv device connected reply from heart beat");
                                    // On a successful reconnect, the proxy is flagged connected
                                    // again and listeners receive "true".
                                    GMDeviceProxyFactory.createDeviceProxy().setNetChangeIsConnectToDevice(true);
                                    DeviceConnectManager.getInstance().notifyAllDeviceConnectChange("true");
                                }
                            }, 10 * 1000,
                            new AuthCode(ToolManager.sIp, -1, ToolManager.sName, ToolManager.sUid, null, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
