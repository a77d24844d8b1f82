/*
 * Holds the address of the projector a same-screen page works with and forwards touches, clicks
 * and key codes to it through the device proxy. initYipingUdp must run first. Until then, and
 * whenever the proxy reports no connection or a device with another IP, each send is dropped
 * silently. Send failures are logged and never thrown.
 */
package com.pelraren.gmsdkplugin.samescreen.socket;

import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.bean.key.GMKeyCommand;
import com.pelraren.gmsdkplugin.utils.LogUtil;

public class UdpManager {
    private static final String TAG = "UdpManager";
    private static final UdpManager INSTANCE = new UdpManager();
    private String ip;

    public static UdpManager getInstance() {
        return INSTANCE;
    }

    public void initYipingUdp(String ip) {
        this.ip = ip;
        LogUtil.d(TAG, "same screen with " + ip);
    }

    /**
     * Only while the link is up to the projector this page shows.
     */
    private boolean linked() {
        try {
            // A null connected device makes getIp throw, and the catch turns that, like any other
            // proxy error, into false.
            return ip != null && GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()
                    && ip.equals(GMDeviceProxyFactory.createDeviceProxy().getConnectedDevice().getIp());
        } catch (Exception e) {
            return false;
        }
    }

    /** A touch at (x, y), each 0..1 of the page's width and height. */
    public void sendTouch(float x, float y) {
        if (!linked()) return;
        try {
            GMDeviceProxyFactory.createDeviceProxy().sendTouchMousePosition(x, y);
        } catch (Exception e) {
            LogUtil.e(TAG, "touch not sent: " + e.getMessage());
        }
    }

    public void sendClick() {
        if (!linked()) return;
        try {
            GMDeviceProxyFactory.createDeviceProxy().sendTouchMouseClick();
        } catch (Exception e) {
            LogUtil.e(TAG, "click not sent: " + e.getMessage());
        }
    }

    /**
     * The int is wrapped in a GMKeyCommand as given, with no range check here.
     */
    public void sendKey(int key) {
        if (!linked()) return;
        try {
            GMDeviceProxyFactory.createDeviceProxy().sendKeyCommand(new GMKeyCommand(key));
        } catch (Exception e) {
            LogUtil.e(TAG, "key not sent: " + e.getMessage());
        }
    }
}
