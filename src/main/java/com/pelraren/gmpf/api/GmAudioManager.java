/*
 * Wraps a native audio-control library behind a lazily created, process-wide singleton. When the
 * class initializes, it loads the library and calls native_init once. The private constructor then
 * picks a looper for event delivery and passes native_setup a weak reference to the new manager.
 * Native code reports events through postEventFromNative, which turns each (type, data) pair into
 * a Message for the handler; the handler forwards it to the listener registered last through
 * setAudioListener, on that looper's thread. Apart from getInstance and setAudioListener, every
 * public method is a direct native call whose result comes from the library.
 */
package com.pelraren.gmpf.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelraren.gmpf.listener.GmAudioListener;

import java.lang.ref.WeakReference;

public class GmAudioManager {
    /**
     * Plain int codes 0 to 5 with no gaps, the same type that setSoundProcessType takes and
     * getSoundProcessType returns.
     */
    final static public int EN_SOUND_PROCESS_NONE = 0;
    final static public int EN_SOUND_PROCESS_SUB = 1;
    final static public int EN_SOUND_PROCESS_AMP = 2;
    final static public int EN_SOUND_PROCESS_DAP_ATMOS = 3;
    final static public int EN_SOUND_PROCESS_DTS_SS1 = 4;
    final static public int EN_SOUND_PROCESS_DTS_VX = 5;

    /**
     * Declared as byte, the type of the parameters of setMute, getMute, setAudioOutput and the
     * device connection calls, so these constants can be passed without a cast.
     */
    final static public byte EN_AUDIO_BUILD_IN_SPEAKER = 0;
    final static public byte EN_AUDIO_SPDIF = 1;
    final static public byte EN_AUDIO_ARC = 2;
    final static public byte EN_AUDIO_BT = 3;
    final static public byte EN_AUDIO_HEADSET = 4;
    final static public byte EN_AUDIO_LINEOUT = 5;
    final static public byte EN_AUDIO_USB_DEVICE = 6;
    final static public byte EN_AUDIO_SUBWOOFER = 7;

    /**
     * Numbering starts at 1, and each _SUB variant sits six above its base mode: MOVIE 1 pairs
     * with MOVIE_SUB 7 and NEWS 5 with NEWS_SUB 11, while DOORMUSIC 6 has no _SUB partner.
     */
    final static public byte EN_AMP_SOUND_EFFECTS_MOVIE = 1;
    final static public byte EN_AMP_SOUND_EFFECTS_MUSIC = 2;
    final static public byte EN_AMP_SOUND_EFFECTS_AUTO = 3;
    final static public byte EN_AMP_SOUND_EFFECTS_KTV = 4;
    final static public byte EN_AMP_SOUND_EFFECTS_NEWS = 5;
    final static public byte EN_AMP_SOUND_EFFECTS_DOORMUSIC = 6;
    final static public byte EN_AMP_SOUND_EFFECTS_MOVIE_SUB = 7;
    final static public byte EN_AMP_SOUND_EFFECTS_MUSIC_SUB = 8;
    final static public byte EN_AMP_SOUND_EFFECTS_AUTO_SUB = 9;
    final static public byte EN_AMP_SOUND_EFFECTS_KTV_SUB = 10;
    final static public byte EN_AMP_SOUND_EFFECTS_NEWS_SUB = 11;
    /**
     * The single shared instance, created by getInstance and set back to null by finalize, so a
     * later getInstance builds a new manager.
     */
    private static volatile GmAudioManager mAudioManager = null;
    /**
     * Read again on the looper thread for each message, so a listener set after an event was
     * posted still receives that event; while it is null, handleMessage drops events.
     */
    private GmAudioListener mGmAudioListener = null;
    private long mNativeContext; // accessed by native methods
    /**
     * Null only if no looper was available at construction; in that case postEventFromNative
     * discards every native event.
     */
    private EventHandler mEventHandler;

    static {
        // A load failure is only logged, so class initialization still succeeds, native_init is
        // skipped, and later calls to unlinked native methods throw UnsatisfiedLinkError.
        try {
            System.loadLibrary("gmaudiomanager_jni.pelraren");
            native_init();
        } catch (UnsatisfiedLinkError e) {
            System.err.println("Cannot load gmaudiomanager_jni library:\n" + e.toString());
        }
    }

    private GmAudioManager() {
        Looper looper = null;
        // The constructor runs only from getInstance, so listener callbacks go to the looper of
        // the thread that first calls getInstance, or to the main looper if that thread has none.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
        // Runs after mEventHandler is assigned, so an event the native side posts from here on
        // already finds a handler; postEventFromNative unwraps the same WeakReference.
        native_setup(new WeakReference<GmAudioManager>(this));
    }

    /**
     * Double-checked locking on a volatile field: the null check outside the lock sees only a
     * fully built instance, and only the inner check runs under the class lock.
     */
    public static GmAudioManager getInstance() {
        if (mAudioManager == null) {
            synchronized (GmAudioManager.class) {
                if (mAudioManager == null) {
                    mAudioManager = new GmAudioManager();
                }
            }
        }
        return mAudioManager;
    }

    /**
     * Replaces any earlier listener, because there is one slot rather than a list.
     */
    public void setAudioListener(GmAudioListener listener) {
        mGmAudioListener = listener;
    }

    // called from native
    private static void postEventFromNative(Object object_ref, int type, String data) {
        // object_ref is the WeakReference given to native_setup; get() returns null once the
        // manager has been collected, and the event is then dropped.
        GmAudioManager gmAudioManager = (GmAudioManager)((WeakReference)object_ref).get();
        if (gmAudioManager == null) {
            return;
        }

        if (gmAudioManager.mEventHandler != null) {
            // The event type becomes msg.what and the string payload msg.obj; because sendMessage
            // only enqueues, the listener runs later on the handler's looper thread, not inside
            // this call.
            Message m = gmAudioManager.mEventHandler.obtainMessage(type, data);
            gmAudioManager.mEventHandler.sendMessage(m);
        }
    }

    protected void finalize() throws Throwable {
        super.finalize();
        // Releases native state first, then clears the static instance and the listener.
        native_finalize();
        mAudioManager = null;
        mGmAudioListener = null;
    }

    private class EventHandler extends Handler {
        private GmAudioManager _gmAudioManager;

        public EventHandler(GmAudioManager audioManager, Looper looper) {
            super(looper);
            _gmAudioManager = audioManager;
        }

        @Override
        public void handleMessage(Message msg) {
            // Both fields are re-read at delivery time, so clearing the listener between posting
            // and handling drops the pending message.
            if (_gmAudioManager.mEventHandler == null || _gmAudioManager.mGmAudioListener == null) {
                return;
            }
            // msg.obj holds exactly the String passed to postEventFromNative, which may be null.
            _gmAudioManager.mGmAudioListener.onAudioEvent(msg.what, (String)msg.obj);
        }
    }

    /**
     * Each method from here down is declared final native, so its behaviour and return codes come
     * entirely from the library loaded in the static initializer.
     */
    public final native int getSoundProcessType();

    public final native boolean setSoundProcessType(int type);

    public final native int SetDRCEnable(boolean enable);

    public final native int SetPEQEnable(boolean enable);

    public final native int SetDRC(int TH, int RT, int AT, int RT_SLOP, int KNEE, int MakeUp, int Gate);

    public final native int SetPEQ(int index, int freq, int bandwidth, int gain);

    public final native int SetPreScale(int channel, int gain);

    public final native int SetVolumeDb(int channel, int volDb);

    public final native int SetHPF(boolean pn, int cutoffFreq, int ratio, int slop);

    public final native int getAudioDelay();

    public final native void setAudioDelay(int delay);

    public final native int getVideoDelay();

    public final native void setVideoDelay(int delay);

    public final native boolean setDolbyDialogEnhancer(int gain);

    public final native int getDolbyDialogEnhancer();

    public final native boolean getDtsEffectsEnable();

    public final native boolean setDtsEffectsEnable(boolean enable);

    public final native boolean setDtsDialogClarityEnable(boolean enable);

    public final native boolean getDtsDialogClarityEnable();

    public final native boolean getDtsTruSurroundEnable();

    public final native boolean setDtsTruSurroundEnable(boolean enable);

    public final native boolean getDtsTruVolumeEnable();

    public final native boolean setDtsTruVolumeEnable(boolean enable);

    public final native boolean getDtsTruBassEnable();

    public final native boolean setDtsTruBassEnable(boolean enable);

    public final native void setMute(byte id, boolean flag);

    public final native boolean getMute(byte id);

    public final native boolean getDolbySurroundEnable();

    public final native boolean setDolbySurroundEnable(boolean enable);

    public final native boolean getDolbySurroundVirtual();

    public final native boolean setDolbySurroundVirtual(boolean enable);

    public final native boolean getDolbyVolumeLeveler();

    public final native boolean setDolbyVolumeLeveler(boolean enable);

    public final native boolean setDolbyAc4De(int aMode);

    public final native int getDolbyAc4De();

    public final native void setSoundeffect(byte type);

    public final native void setAutoSoundeffect(byte mode);

    public final native byte getSoundeffect();

    public final native void setAudioOutput(byte type);

    public final native byte getAudioOutput();

    public final native void syncOutputDevice(int param);

    public final native void setDeviceConnectionState(byte type, byte state);

    public final native boolean isAudioDeviceConnected(byte type);

    public final native boolean setPlaybackSceneState(byte state);

    public final native byte getPlaybackSceneState();

    public final native boolean enableAudioCertificationVersion(boolean enable);

    public final native boolean isAudioCertificationVersion();

    public final native boolean startRemoteVoiceRecord(int mode);

    public final native boolean stopRemoteVoiceRecord();

    public final native boolean setEnableRemoteVoice(boolean enable);

    public final native boolean getEnableRemoteVoice();

    public final native boolean setRemoteVoiceMute(boolean mute);

    public final native boolean getRemoteVoiceMute();

    public final native boolean setRemoteVoiceTestResult(boolean result);

    public final native boolean getRemoteVoiceTestResult();

    public final native byte getSpdifType();

    public final native String getAmpVersion();

    public final native byte getARCType();

    public final native byte getAudioDeviceSupportType(byte type);

    public final native byte getAudioDeviceSwitchMode();

    public final native boolean setAudioDeviceSwitchMode(byte type);

    public final native String getRemoteVoiceRecordFilePath();

    public final native boolean setVolumeBalanceEnable(boolean enable);

    public final native boolean getVolumeBalanceEnable();

    /**
     * Called once from the constructor with a WeakReference to the new manager.
     */
    private final native void native_setup(Object object);

    /**
     * Called only from finalize.
     */
    private final native void native_finalize();

    /**
     * Static, and invoked once from the static initializer, right after the library loads.
     */
    private static final native void native_init();
}
