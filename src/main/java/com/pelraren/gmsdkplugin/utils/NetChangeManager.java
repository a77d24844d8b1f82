/*
 * Keeps a list of network-change listeners and calls each one's netChange, in registration order,
 * when notifyNetChange runs. netAllChange is part of the interface, but this class never calls it.
 */
package com.pelraren.gmsdkplugin.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class NetChangeManager {
    private static final NetChangeManager INSTANCE = new NetChangeManager();
    /**
     * Copy-on-write lets a listener unregister itself during notifyNetChange, because the loop
     * runs over a snapshot.
     */
    private final List<NetConnectChangeListener> listeners = new CopyOnWriteArrayList<>();

    public interface NetConnectChangeListener {
        void netChange(Object msg);

        void netAllChange(Object msg);
    }

    public static NetChangeManager getInstance() {
        return INSTANCE;
    }

    public void registerNetChangeListener(NetConnectChangeListener listener) {
        // A null or already present listener is ignored, so each listener gets one call per
        // notice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterNetChangeListener(NetConnectChangeListener listener) {
        listeners.remove(listener);
    }

    public void notifyNetChange(Object msg) {
        for (NetConnectChangeListener listener : listeners) {
            listener.netChange(msg);
        }
    }
}
