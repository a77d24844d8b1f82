/*
 * Keeps a table of PelrarenListener objects keyed by listener type and delivers events to them
 * through a Handler. postEventFromNative takes a weak reference to a manager plus an event code,
 * an integer argument and a string, and posts a message whose what is the event code. EventHandler
 * then looks up the listener registered for that code and calls onCommonNotify, but only when
 * mNativeContext is nonzero. The deprecated string command methods do no work.
 */
package com.pelraren.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelraren.exception.GimiException;
import com.pelraren.listener.PelrarenListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class PelrarenManager {
    private static volatile PelrarenManager mPelrarenManager;
    private long mPelrarenManagerContext;
    /**
     * Must be nonzero for any event to reach a listener; see EventHandler.handleMessage.
     */
    private long mNativeContext;
    /**
     * Null only when the constructing thread has no looper and there is no main looper; events are
     * then dropped.
     */
    private EventHandler mEventHandler;
    /**
     * Holds one listener per type: registering another listener with the same type replaces the
     * earlier one.
     */
    private Map<Integer, PelrarenListener> mListenerMap = new HashMap();

    @Deprecated
    public final String pelrarenDump(String command, String action) throws GimiException {
        return "";
    }

    @Deprecated
    public final String pelrarenDebug(String command, String action, String arg1, String arg2) throws GimiException {
        return "";
    }

    @Deprecated
    public final String pelrarenDlp(String command, String action, String arg1, String arg2) throws GimiException {
        return "";
    }

    @Deprecated
    public final String pelrarenMcu(String command, String action, String arg1, String arg2) throws GimiException {
        return "";
    }

    @Deprecated
    public final String pelrarenAudio(String command, String action, String arg1, String arg2) throws GimiException {
        return "";
    }

    @Deprecated
    public final String pelrarenMotor(String command, String action, String arg1, String arg2) throws GimiException {
        return "";
    }

    @Deprecated
    public final String pelrarenCommon(String command, String action, String arg1, String arg2) throws GimiException {
        return "";
    }

    @Deprecated
    public final String pelrarenPIP(String command, String action, String arg1, String arg2) throws GimiException {
        return "";
    }

    @Deprecated
    public final String pelrarenIchip(String command, String action, String arg1, String arg2) throws GimiException {
        return "";
    }

    @Deprecated
    public final String pelrarenKeystone(String command, String action, String arg1, String arg2) throws GimiException {
        return "";
    }

    @Deprecated
    public final String pelrarenFan(String command, String action, String arg1, String arg2) throws GimiException {
        return "";
    }

    @Deprecated
    public final String pelrarenAutoFocus(String command, String action, String arg1, String arg2) throws GimiException {
        return "";
    }

    /**
     * Double-checked locking on a volatile field, so other threads see a fully built
     * instance.
     */
    @Deprecated
    public static PelrarenManager getInstance() {
        if (mPelrarenManager == null) {
            synchronized (PelrarenManager.class) {
                if (mPelrarenManager == null) {
                    mPelrarenManager = new PelrarenManager();
                }
            }
        }
        return mPelrarenManager;
    }

    @Deprecated
    public PelrarenManager() {
        // Events are handled on the constructing thread's looper if it has one, otherwise on the
        // main looper.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            looper = Looper.getMainLooper();
            if (looper != null) {
                mEventHandler = new EventHandler(this, looper);
            } else {
                mEventHandler = null;
            }
        }
    }

    /**
     * Clears the static singleton when this is it, so a later getInstance() builds a new one.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (mPelrarenManager == this) {
            mPelrarenManager = null;
        }
        mListenerMap.clear();
    }

    private static void postEventFromNative(Object pelrarenManager_ref, int what, int arg1, String obj) {
        // The weak reference does not keep the manager alive; once the manager is collected, the
        // event is dropped.
        PelrarenManager mgr = (PelrarenManager) ((WeakReference<?>) pelrarenManager_ref).get();
        if (mgr != null) {
            if (mgr.mEventHandler != null) {
                // arg2 is not carried through and is set to -1.
                Message msg = mgr.mEventHandler.obtainMessage(what, arg1, -1, obj);
                mgr.mEventHandler.sendMessage(msg);
            }
        }
    }

    @Deprecated
    public void registerListener(PelrarenListener... listeners) {
        // Each listener must be non-null, because its type is read to build the key.
        for (PelrarenListener l : listeners) {
            this.mListenerMap.put(l.getListenerType(), l);
        }
    }

    @Deprecated
    public void removeListener(int key) {
        // Acts on this object's own listener map.
        if (this.mListenerMap != null && !this.mListenerMap.isEmpty()) {
            this.mListenerMap.remove(Integer.valueOf(key));
        }
    }

    @Deprecated
    public void removeAllListener() {
        // Clears the singleton's map, not this object's; if getInstance() has never built one,
        // nothing happens.
        if (mPelrarenManager != null) {
            if (mPelrarenManager.mListenerMap != null && !mPelrarenManager.mListenerMap.isEmpty()) {
                mPelrarenManager.mListenerMap.clear();
            }
        }
    }

    private class EventHandler extends Handler {
        private PelrarenManager _pelrarenManager;

        public EventHandler(PelrarenManager manager, Looper looper) {
            super(looper);
            _pelrarenManager = manager;
        }

        @Override
        public void handleMessage(Message msg) {
            if (_pelrarenManager.mNativeContext != 0
                    && _pelrarenManager.mListenerMap != null
                    && !_pelrarenManager.mListenerMap.isEmpty()
            ) {
                // msg.what is the listener type; arg1 and the string in obj go to the listener
                // unchanged.
                PelrarenListener l = _pelrarenManager.mListenerMap.get(msg.what);
                if (l != null) {
                    // Any exception from the listener is caught and discarded, so the handler
                    // thread keeps running.
                    try {
                        l.onCommonNotify(msg.arg1, (String) msg.obj);
                    } catch (Exception e) {
                    }
                }
            }
            return;
        }
    }
}
