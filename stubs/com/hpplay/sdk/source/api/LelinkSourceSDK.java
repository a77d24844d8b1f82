// Stand-in for the Lelink cast SDK (com.hpplay.sdk.source, not served by Maven Central): only the members the app calls.
// It keeps the listeners and the session state. No Lelink receiver answers on this network, so
// browsing reports an empty list and connect/startMirror report errors through the listeners.
package com.hpplay.sdk.source.api;

import android.content.Context;

import com.hpplay.sdk.source.bean.CastBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.IQRCodeListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;

public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private boolean bound, browsing, debug;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private INewPlayerListener playerListener;

    public static LelinkSourceSDK getInstance() { return INSTANCE; }

    public void bindSdk(Context context, String appId, String appSecret, IBindSdkListener listener) {
        bound = true;
        if (listener != null) listener.onBindCallback(true);
    }

    public void unBindSdk() {
        bound = false;
        browsing = false;
    }

    public void setDebugMode(boolean debug) { this.debug = debug; }

    public void setBrowseResultListener(IBrowseListener l) { browseListener = l; }

    public void setConnectListener(IConnectListener l) { connectListener = l; }

    public void setNewPlayListener(INewPlayerListener l) { playerListener = l; }

    public void startBrowse() {
        browsing = bound;
        if (browsing && browseListener != null) browseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS, new ArrayList<>());
    }

    public void stopBrowse() { browsing = false; }

    public void addQRCodeToLelinkServiceInfo(String qrCode, IQRCodeListener l) {
        if (l != null) l.onParceResult(0, null);
    }

    public void connect(LelinkServiceInfo info) {
        if (connectListener != null) connectListener.onDisconnect(info, 212010, 0);
    }

    public void startMirror(LelinkPlayerInfo info) {
        if (playerListener != null) playerListener.onError(new CastBean(), 211000, 0);
    }

    public void stopPlay() {
        if (playerListener != null) playerListener.onStop(new CastBean());
    }
}
