/*
 * Provides one process-wide instance that fronts a native music-player and LED library. The static
 * initializer loads the library and calls native_init. The private constructor binds an
 * EventHandler to a looper and passes a weak self-reference to native_setup. Native code posts
 * events carrying two ints through postEventFromNative, and the handler later calls
 * onMusicPlayerEvent on the registered listener. The byte constants are symbolic codes for the
 * native calls, which receive their arguments unchecked.
 */
package com.pelraren.gmpf.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelraren.gmpf.listener.MusicPlayerListener;

import java.lang.ref.WeakReference;

public class MusicPlayerManager {
    /**
     * This field is volatile so that getInstance's unlocked null check never sees a partly
     * constructed instance.
     */
    private static volatile MusicPlayerManager mMusicPlayerManager = null;

    /**
     * LED codes are bytes and not contiguous; for example, 10 is followed by 15, and 46 is the
     * highest. Code must not assume a dense range of values.
     */
    public static final byte EN_LED_OFF = 0;
    public static final byte EN_LED_ON = 1;
    public static final byte EN_LED_VOICE = 2;
    public static final byte EN_LED_BT_AUDIO = 3;
    public static final byte EN_LED_ENTER_UPDATE = 4;
    public static final byte EN_LED_LEAVE_UPDATE = 5;
    public static final byte EN_LED_SYS_BOOT = 6;
    public static final byte EN_LED_SYS_SHUT_DOWN = 7;
    public static final byte EN_LED_CLOSE_LAMP = 8;
    public static final byte EN_LED_ENTER_PRJECTOR = 9;
    public static final byte EN_LED_ENTER_SLEEP = 10;
    public static final byte EN_LED_ALWAYS_STADBY = 15;
    public static final byte EN_LED_EXIT_SOUNDER = 19;
    public static final byte EN_LED_ENTER_SOUNDER = 20;
    public static final byte EN_LED_BLUETOOTH_CON = 23;
    public static final byte EN_LED_VOLUME_PLUS = 30;
    public static final byte EN_LED_VOLUME_MINUS = 31;
    public static final byte EN_LED_WAIT_PLAY = 32;
    public static final byte EN_LED_BLUETOOTH_DISCON = 35;
    public static final byte EN_LED_RADIO_PRE = 36;
    public static final byte EN_LED_RADIO_NEXT = 37;
    public static final byte EN_LED_RADIO_PLAY = 38;
    public static final byte EN_LED_RADIO_STOP = 39;
    public static final byte EN_LED_INTERNET_CON = 41;
    public static final byte EN_LED_INTERNET_DISCON = 42;
    public static final byte EN_LED_AIRPLAY_CON = 43;
    public static final byte EN_LED_AIRPLAY_DISCON = 44;
    public static final byte EN_LED_MUSIC_MODE_REFRESH = 45;
    public static final byte EN_LED_POWERKEY = 46;

    /**
     * Player status codes run 0 to 3 in order and are declared as byte, the same type
     * syncMusicPlayerStatus takes.
     */
    public static final byte EN_MUSIC_PLAYER_ENTERING = 0;
    public static final byte EN_MUSIC_PLAYER_NOW = 1;
    public static final byte EN_MUSIC_PLAYER_EXITING = 2;
    public static final byte EN_MUSIC_PLAYER_EXITED = 3;

    /**
     * The handler reads this field when each message is dispatched, so changing it affects events
     * that are already queued.
     */
    private MusicPlayerListener mMusicPlayerListener = null;

    private EventHandler mEventHandler;

    private long mNativeContext; // accessed by native methods

    static {
        try {
            System.loadLibrary("musicplayermanager_jni.pelraren");
            native_init();
        } catch (UnsatisfiedLinkError e) {
            // The failure is only printed, so later native calls, including native_setup in the
            // constructor, throw UnsatisfiedLinkError.
            System.err.println("Cannot load musicplayermanager_jni library:\n" + e.toString());
        }
        mMusicPlayerManager = null;
    }

    /**
     * Events are delivered on the looper of the thread that first calls getInstance, or on the
     * main looper if that thread has none.
     */
    private MusicPlayerManager() {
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
     * Double-checked locking on a volatile field; only the synchronized block prevents two
     * instances.
     */
    public static MusicPlayerManager getInstance() {
        if (mMusicPlayerManager == null) {
            synchronized (MusicPlayerManager.class) {
                if (mMusicPlayerManager == null) {
                    mMusicPlayerManager = new MusicPlayerManager();
                }
            }
        }
        return mMusicPlayerManager;
    }

    public void setMusicPlayerListener(MusicPlayerListener musicPlayerListener) {
        this.mMusicPlayerListener = musicPlayerListener;
    }

    // called from native Jni
    private static void postEventFromNative(Object thiz_ref, int what, int arg1, int arg2) {
        // A cleared weak reference, or a manager that found no looper, drops the event without
        // notice.
        MusicPlayerManager manager = (MusicPlayerManager) ((WeakReference) thiz_ref).get();
        if (manager != null) {
            if (manager.mEventHandler != null) {
                // The two int payloads travel in Message.arg1 and arg2 rather than in obj, so the
                // handler reads them directly without a cast.
                Message m = manager.mEventHandler.obtainMessage(what, arg1, arg2);
                manager.mEventHandler.sendMessage(m);
            }
        }
    }

    private class EventHandler extends Handler {
        private MusicPlayerManager _musicPlayerManager;

        public EventHandler(MusicPlayerManager musicPlayerManager, Looper looper) {
            super(looper);
            _musicPlayerManager = musicPlayerManager;
        }

        @Override
        public void handleMessage(Message msg) {
            if (_musicPlayerManager.mEventHandler != null) {
                // With no listener set, the event is discarded. It is not replayed for a listener
                // registered later.
                if (_musicPlayerManager.mMusicPlayerListener != null) {
                    _musicPlayerManager.mMusicPlayerListener.onMusicPlayerEvent(msg.what, msg.arg1, msg.arg2);
                }
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // After the superclass finalizer, this calls native_finalize and then clears the static
        // instance, so a later getInstance would build a fresh manager.
        native_finalize();
        mMusicPlayerManager = null;
        mMusicPlayerListener = null;
    }

    private final native void native_finalize();

    private static final native void native_init();
    private final native void native_setup(Object mediaplayer_this);

    /**
     * Byte parameters accept -128 to 127. A cast such as (byte) 200 arrives as -56.
     */
    public final native void syncMusicPlayerStatus(byte status);
    public final native void setMusicPlayerMode(byte mode);
    public final native void setMusicPlayerAutoPlay(boolean enable);
    public final native boolean getMusicPlayerAutoPlay();
    public final native byte getMusicPlayerMode();
    public final native void setMusicPlayerPriority(byte priority);
    public final native byte getMusicPlayerPriority();
    /**
     * This setter returns an int from native code, whereas setLightType and setSystemVolume return
     * boolean.
     */
    public final native int setBootSounderMode(int mode);
    public final native boolean isBootSounderMode();
    public final native boolean setLightType(int type);
    public final native int getLightType();
    public final native boolean setSystemVolume(int volume);
    public final native String getTouchInfo();
}
