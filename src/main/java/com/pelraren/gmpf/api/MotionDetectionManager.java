/*
 * Provides one process-wide instance that fronts a native motion-sensor library. The static
 * initializer loads the library and calls native_init. The private constructor binds an
 * EventHandler to a looper and passes a weak self-reference to native_setup. Native code posts
 * events through postEventFromNative, which the handler delivers to the listener as
 * onMotionDetectionEvent. getRotateMatrix is the only public call that checks its arguments on the
 * Java side; the other public calls go straight to native code.
 */
package com.pelraren.gmpf.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelraren.gmpf.listener.MotionDetectionListener;
import com.pelraren.gmpf.rp.MotionData;
import com.pelraren.gmpf.rp.MsensorAdjustData;

import java.lang.ref.WeakReference;

public class MotionDetectionManager {
    /**
     * This field is volatile so that getInstance's unlocked null check never sees a partly
     * constructed instance.
     */
    private static volatile MotionDetectionManager mMotionDetectionManager = null;

    private MotionDetectionListener mMotionDetectionListener = null;

    private EventHandler mEventHandler;

    private long mNativeContext; // accessed by native methods


    static {
        try {
            System.loadLibrary("gmmotionmanager_jni.pelraren");
            native_init();
        } catch (UnsatisfiedLinkError e) {
            // The failure is printed and initialization continues. Native calls made afterwards,
            // including the one in the constructor, throw UnsatisfiedLinkError.
            System.err.println("Cannot load gmmotionmanager_jni library:\n" + e.toString());
        }
        mMotionDetectionManager = null;
    }

    /**
     * Events are delivered on the looper of the thread that first calls getInstance. A thread
     * without a looper falls back to the main looper.
     */
    private MotionDetectionManager() {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
        native_setup(new WeakReference(this));
    }
    /**
     * Mag must have length 3, and Acc must be three rows of length 3; any other shape returns
     * silently without calling native code. Example: a Mag of length 2, or an Acc row of length 4,
     * skips the call. A null row inside Acc throws NullPointerException at its length check
     * instead of returning.
     */
    public final void getRotateMatrix(double[] Mag, double[][] Acc, boolean bAcceptableMag) {
        if (Mag == null || Mag.length != 3 || Acc == null || Acc.length != 3 || Acc[0].length != 3 || Acc[1].length != 3 || Acc[2].length != 3) {
            return;
        }
        nativeGetRotateMatrix(Mag, Acc, bAcceptableMag);
    }
    /**
     * Double-checked locking on a volatile field; the lock prevents double construction and the
     * volatile write publishes a fully constructed instance.
     */
    public static MotionDetectionManager getInstance() {
        if (mMotionDetectionManager == null) {
            synchronized (MotionDetectionManager.class) {
                if (mMotionDetectionManager == null) {
                    mMotionDetectionManager = new MotionDetectionManager();
                }
            }
        }
        return mMotionDetectionManager;
    }

    public void setMotionDetectionListener(MotionDetectionListener listener) {
        this.mMotionDetectionListener = listener;
    }

    // called from native Jni
    private static void postEventFromNative(Object thiz_ref, int what, String s) {
        // An event is dropped without notice when the weak reference has been cleared or when no
        // looper was found at construction.
        MotionDetectionManager manager = (MotionDetectionManager) ((WeakReference) thiz_ref).get();
        if (manager != null) {
            if (manager.mEventHandler != null) {
                Message m = manager.mEventHandler.obtainMessage(what, s);
                manager.mEventHandler.sendMessage(m);
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // After the superclass finalizer, this clears the static instance and listener, so a later
        // getInstance would construct and set up a new instance.
        super.finalize();
        mMotionDetectionManager = null;
        mMotionDetectionListener = null;
    }

    private class EventHandler extends Handler {
        private MotionDetectionManager _motionDetectionManager;

        public EventHandler(MotionDetectionManager motionDetectionManager, Looper looper) {
            super(looper);
            _motionDetectionManager = motionDetectionManager;
        }

        @Override
        public void handleMessage(Message msg) {
            if (_motionDetectionManager.mEventHandler != null) {
                // The listener is read at dispatch time; with none set, the event is discarded.
                if (_motionDetectionManager.mMotionDetectionListener != null) {
                    _motionDetectionManager.mMotionDetectionListener.onMotionDetectionEvent(msg.what, (String)msg.obj);
                }
            }
        }
    }

    private native void nativeGetRotateMatrix(double[] Mag, double[][] Acc, boolean bAcceptableMag);
    private final native void native_finalize();
    private static final native void native_init();
    private final native void native_setup(Object mediaplayer_this);
    /**
     * These switches take an int type that is passed through unchecked, and this class declares no
     * constants for it.
     */
    public final native boolean temporarySwitchTrigger(int type,boolean enable);
    public final native boolean switchState(int type,boolean enable);
    public final native boolean getState(int type);

    public final native boolean getAutoReverse();
    public final native boolean setAutoReverse(boolean enable);
    public final native boolean setAccTriggerAK(boolean enable);
    public final native boolean getAccTriggerAK();

    public final native boolean setSwitchModeTriggerAK(boolean enable);
    public final native boolean getSwitchModeTriggerAK();

    public final native boolean setAngTriggerAF(boolean enable);
    public final native boolean getAngTriggerAF();

    public final native void getMotionDetection(MotionData motionData);
    public final native boolean gyroscopeCorrectionForFactory();
    public final native boolean gyroscopeCorrection();

    public final native void getMotionAdjustData(int DataType, MsensorAdjustData msensorAdjustData);
    public final native String getMotionTemperature(int type);
    public final native boolean motionSensorAdjustReset();
    public final native String getMotionSensorAdjustDataForFactory();
    public final native String motionDetectionTest(int type, String single, String factor, String serialPortName);
}
