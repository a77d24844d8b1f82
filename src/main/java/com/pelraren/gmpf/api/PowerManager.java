/*
 * Gives callers the device's power, standby, battery and boot controls through a single lazily
 * created instance, with the work done by native methods from a JNI library that is loaded when
 * the class initializes. The native side gets a weak reference to the instance in native_setup and
 * reports events through postEventFromNative. That method queues a Message on the instance's
 * Handler, and handleMessage then passes what and the event name to the registered PowerListener
 * on that Handler's looper thread.
 */
package com.pelraren.gmpf.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelraren.gmpf.listener.PowerListener;

import java.lang.ref.WeakReference;

/**
 *@Description: 电源/关机模式/待机等管理类
 */
public class PowerManager {
    public static final byte EN_PERSISTENT_SERVICE_BOOT = 0;
    public static final byte EN_RECEIVE_BOOT_COMPLETED  = 1;//开机广播
    //Power Mode
    public static final int EN_SHUTDOWN = 0;
    public static final int EN_REBOOT = 1;
    /**
     * The standby stages 0 to 3 reuse the numbers of the power-mode and boot constants above, so
     * an int alone does not tell which group it belongs to.
     */
    public static final int EN_STANDBY_STAGE_WAKE_UP = 0;
    public static final int EN_STANDBY_STAGE_SUSPENDING = 1;
    public static final int EN_STANDBY_STAGE_REBOOTING = 2;
    public static final int EN_STANDBY_STAGE_SLEEPING = 3;
    private static volatile PowerManager mPowerManager = null;
    private PowerListener mPowerListener = null;

    private long mNativeContext; // accessed by native methods
    private EventHandler mEventHandler;

    // listener has function: onPowerEvent(int what, String eventName);
    private PowerManager() {

        Looper looper;
        // Events arrive on the looper of the thread that creates the instance, or on the main
        // looper if that thread has none. If there is neither, mEventHandler stays null and
        // postEventFromNative drops every event.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        // The handler is assigned before this call, so an event the native side posts as soon as
        // it holds the reference already finds mEventHandler set.
        native_setup(new WeakReference<Object>(this));
    }

    public static PowerManager getInstance()
    {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second check stops two racing threads from each building an instance and calling
        // native_setup twice.
        if (mPowerManager == null) {
            synchronized (PowerManager.class) {
                if (mPowerManager == null) {
                    mPowerManager = new PowerManager();
                }
            }
        }

        return mPowerManager;
    }

    /**
     * Passing null stops delivery, and events that arrive while no listener is set are discarded,
     * not kept.
     */
    public void setPowerListener(PowerListener listener) {
        mPowerListener = listener;
    }

    private class EventHandler extends Handler {
        private PowerManager _powerManager;

        public EventHandler(PowerManager powermanager, Looper looper) {
            super(looper);

            _powerManager = powermanager;
        }

        @Override
        public void handleMessage(Message msg) {
            if (_powerManager.mEventHandler != null && _powerManager.mPowerListener != null) {
                _powerManager.mPowerListener.onPowerEvent(msg.what, (String)msg.obj);
            }
        }
    }

    //call this function only from native layer
    private static void postEventFromNative(Object powerManager_ref,
                                            int what, String eventName) {
        // The reference is weak, so the native side never keeps the manager alive; once it is
        // collected, get() returns null and the event is dropped.
        PowerManager manager = (PowerManager)((WeakReference)powerManager_ref).get();
        if (manager != null && manager.mEventHandler != null) {
            Message m = manager.mEventHandler.obtainMessage(what, eventName);
            manager.mEventHandler.sendMessage(m);
        }
    }

    static {
        // If loading or native_init fails, the error is only printed and the class still
        // initializes; every later native call then throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("gmpowermanager_jni.pelraren");
            native_init();
        } catch (UnsatisfiedLinkError e) {
            System.err.println("Cannot load gmpowermanager_jni library:\n" + e.toString());
        }

        mPowerManager = null;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // The singleton field is cleared after native cleanup, so the next getInstance builds a
        // fresh instance and runs native_setup again.
        native_finalize();
        mPowerManager = null;
        mPowerListener = null;
    }
    //native functions
    private static final native void native_init();
    private final native void native_setup(Object powerServiceThis);
    private final native void native_finalize();
    public final native void goToSleep(int powerMode, int delayTimeMs);
    public final native byte getBatteryLevel();
    public final native boolean isAdapterPowered();
    public final native boolean isBatteryChargedFull();
    public final native byte getBootReason();
    public final native boolean goToBootCompleted(int DelaytimeMs);
    public final native int getPowerMode();
    public final native int setStandbyStage(int Stage);
    public final native int getStandbyStage();
    public final native int wakeUp(int wakeupReason);
    public final native void setTravelMode(int Active);
    public final native int getTravelMode();
}
