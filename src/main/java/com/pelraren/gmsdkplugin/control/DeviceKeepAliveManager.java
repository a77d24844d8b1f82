/*
 * Singleton that starts an HttpServer on port 7766 in init and stops it in release. init also
 * makes sure the Heartbeat singleton exists. Heartbeat's Handler is bound to the Looper of the
 * thread that first creates it, so that thread is normally the one calling init.
 */
package com.pelraren.gmsdkplugin.control;

import android.content.Context;

import com.pelraren.control.http.server.HttpServer;

import java.io.IOException;

public class DeviceKeepAliveManager {

    private HttpServer mHttpServer;
    private static DeviceKeepAliveManager sDeviceKeepAliveManager;

    public static DeviceKeepAliveManager getInstance() {
        if (sDeviceKeepAliveManager == null) {
            synchronized (DeviceKeepAliveManager.class) {
                if (sDeviceKeepAliveManager == null) {
                    sDeviceKeepAliveManager = new DeviceKeepAliveManager();
                }
            }
        }
        return sDeviceKeepAliveManager;
    }

    private DeviceKeepAliveManager() {

    }

    public void init(Context context) {
        try {
            // If the constructor throws IOException, the stack trace is printed and mHttpServer
            // keeps its previous value, usually null.
            mHttpServer = new HttpServer(7766);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Creating Heartbeat here ties its Handler to this thread's Looper. The timer itself only
        // starts when startTimer is called.
        Heartbeat.getInstance();
    }

    public void release() {
        // The null check plus the reset to null mean a second release call does not stop the
        // server again.
        if (mHttpServer != null) {
            mHttpServer.stop();
            mHttpServer = null;
        }
        stopKeepAliveDeviceConnect();
    }

    public void startKeepAliveDeviceConnect() {

    }

    public void stopKeepAliveDeviceConnect() {

    }
}
