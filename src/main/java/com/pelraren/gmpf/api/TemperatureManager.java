/*
 * Provides one lazily created instance whose native methods run in a library loaded when the class
 * initializes. The Java side adds only the singleton, event delivery and finalization. Native code
 * reports events through postEventFromNative, passing the WeakReference given to native_setup.
 * EventHandler then forwards each event to the current TemperatureListener, if one is set, on the
 * looper chosen by the first thread that called getInstance.
 */
package com.pelraren.gmpf.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelraren.gmpf.listener.TemperatureListener;

import java.lang.ref.WeakReference;

public class TemperatureManager {
    static {
        // On load failure the error is only printed and native_init is skipped, so later native
        // calls throw UnsatisfiedLinkError.
        try {
            System.loadLibrary("temperaturemanager_jni.pelraren");
            native_init();
        } catch (UnsatisfiedLinkError e) {
            System.err.println("Cannot load temperaturemanager_jni library:\n"
                    + e.toString());
        }
    }

    /**
     * Each EN_SPEED_Xn equals n minus 1, so X1 is 0 and X10 is 9, with AUTO and TEST following at
     * 10 and 11.
     */
    public static final byte EN_SPEED_X1 = 0x0;
    public static final byte EN_SPEED_X2 = 0x1;
    public static final byte EN_SPEED_X3 = 0x2;
    public static final byte EN_SPEED_X4 = 0x3;
    public static final byte EN_SPEED_X5 = 0x4;
    public static final byte EN_SPEED_X6 = 0x5;
    public static final byte EN_SPEED_X7 = 0x6;
    public static final byte EN_SPEED_X8 = 0x7;
    public static final byte EN_SPEED_X9 = 0x8;
    public static final byte EN_SPEED_X10 = 0x9;
    public static final byte EN_SPEED_AUTO = 0x0A;
    public static final byte EN_SPEED_TEST = 0x0B;


    private static volatile TemperatureManager mTemperatureManager = null;

    private long mNativeContext; // accessed by native methods
    private TemperatureListener mTemperatureListener = null;
    private EventHandler mEventHandler = null;

    private static final native void native_init();

    private final native void native_setup(Object mediarecorder_this);

    private final native void native_finalize();

    // events are delivered on the caller's looper, falling back to the main looper
    private TemperatureManager() {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        // Native code receives only a weak reference, and postEventFromNative casts its first
        // argument back to WeakReference, so native code must return that wrapper.
        native_setup(new WeakReference<TemperatureManager>(this));
    }

    /**
     * Lazy singleton with a volatile field. The first caller's thread picks the looper that
     * events are delivered on.
     */
    public static TemperatureManager getInstance() {
        if (null == mTemperatureManager) {
            synchronized (TemperatureManager.class) {
                if (null == mTemperatureManager)
                    mTemperatureManager = new TemperatureManager();
            }
        }

        return mTemperatureManager;
    }

    public void setTemperatureListener(TemperatureListener listener) {
        mTemperatureListener = listener;
    }

    public final native byte getTemperatureFromSensor(byte nSensor);

    public final native float getTemperatureFromSensorFloat(byte nSensor);

    public final native byte getSystemTemperature();

    public final native byte getFanMode();

    public final native void setFanMode(byte nMode);

    public final native short getFanRotationRate(byte nFanId);

    public final native boolean setFanRotationRate(byte nFanId, byte nRate);

    public final native boolean getFanStandMode();

    public final native boolean setFanStandMode(boolean fInFanStandMode);

    public final native String extendCmd(String cmdName, String paramNames, String paramKys, String paramVals);

    private static void postEventFromNative(Object mediarecorder_ref,
                                            int what, String extra) {
        TemperatureManager mp = (TemperatureManager)((WeakReference)mediarecorder_ref).get();
        // A collected instance means the event is discarded.
        if (mp == null) {
            return;
        }

        if (mp.mEventHandler != null) {
            // Unlike SystemManager, the native event code becomes msg.what itself and the string
            // becomes obj, so handleMessage passes msg.what straight to the listener.
            Message m = mp.mEventHandler.obtainMessage(what, extra);
            mp.mEventHandler.sendMessage(m);
        }
    }

    private class EventHandler extends Handler {
        private TemperatureManager _temperatureManager = null;

        public EventHandler(TemperatureManager mp, Looper looper) {
            super(looper);
            _temperatureManager = mp;
        }

        @Override
        public void handleMessage(Message msg) {
            // Events that arrive while no listener is set are dropped rather than kept for a later
            // listener.
            if (_temperatureManager.mEventHandler != null && _temperatureManager.mTemperatureListener != null) {
                _temperatureManager.mTemperatureListener.ontemperatureEvent(msg.what, (String)msg.obj);
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Clearing the static field after native cleanup lets a later getInstance call build a
        // fresh instance and native context.
        native_finalize();
        mTemperatureManager = null;
        mTemperatureListener = null;
    }
}
