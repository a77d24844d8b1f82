/*
 * Provides one process-wide instance that fronts a native TV control library. Nearly every public
 * method is a native call, and the Java side never checks its arguments, so each int, byte or
 * boolean reaches the library unchanged. The int constants give symbolic codes for those arguments
 * and results. The static initializer loads the library and calls native_init. getInstance builds
 * the single instance, whose constructor binds an EventHandler to a looper and passes native_setup
 * a weak reference to itself. Native code reports events through postEventFromNative, which queues
 * a Message; the handler later turns it into an onTvEvent call on the registered listener.
 */
package com.pelraren.gmpf.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelraren.gmpf.listener.GmTvListener;
import com.pelraren.gmpf.rp.CecFrameDescription;
import com.pelraren.gmpf.rp.HdmiInfo;

import java.lang.ref.WeakReference;

public class GmTvManager {
    /**
     * These input-source codes, like every constant group below, are plain ints that nothing in
     * this class validates. A native method receives whatever int the caller passes, whether or
     * not it matches a declared constant.
     */
    public static final int INPUT_SOURCE_MM = 0;
    public static final int INPUT_SOURCE_HDMI1 = 1;
    public static final int INPUT_SOURCE_HDMI2 = 2;
    public static final int INPUT_SOURCE_HDMI3 = 3;

    /**
     * Picture-mode codes form the contiguous range 0 through 9.
     */
    public static final int PICTURE_MODE_BRIGHT = 0;
    public static final int PICTURE_MODE_STANTARD = 1;
    public static final int PICTURE_MODE_SOFT = 2;
    public static final int PICTURE_MODE_USER = 3;
    public static final int PICTURE_MODE_GAME = 4;
    public static final int PICTURE_MODE_AUTO = 5;
    public static final int PICTURE_MODE_PC = 6;
    public static final int PICTURE_MODE_MOVIE = 7;
    public static final int PICTURE_MODE_NATURAL = 8;
    public static final int PICTURE_MODE_SPORTS = 9;

    public static final int COLOR_TEMP_COOL = 0;
    public static final int COLOR_TEMP_STANTARD = 1;
    public static final int COLOR_TEMP_WARM = 2;
    public static final int COLOR_TEMP_USER = 3;

    public static final int MEMC_OFF = 0;
    public static final int MEMC_LEVEL_LOW = 1;
    public static final int MEMC_LEVEL_MIDDLE = 2;
    public static final int MEMC_LEVEL_HIGH = 3;
    public static final int MEMC_BY_PASS = 4;

    public static final int NR_OFF =0;
    public static final int NR_LEVEL_LOW =1;
    public static final int NR_LEVEL_MIDDLE =2;
    public static final int NR_LEVEL_HIGH =3;
    public static final int NR_LEVEL_AUTO =4;

    /**
     * Ratio codes form the contiguous range 0 through 4.
     */
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 =1;
    public static final int RATIO_FULL_SCREEN =2;
    public static final int RATIO_POIONT_2_POINT =3;
    public static final int RATIO_SOURCE_ORIGINAL =4;

    public static final int WINDOW_MAIN = 0;
    public static final int WINDOW_SUB = 1;

    public static final int EN_DISP_AISR_LEVEL_OFF =0;
    public static final int EN_DISP_AISR_LEVEL_LOW =1;
    public static final int EN_DISP_AISR_LEVEL_MIDDLE =2;
    public static final int EN_DISP_AISR_LEVEL_HIGH =3;

    /**
     * Wake-up and shortcut codes are ordinary ints returned by or passed to native calls. The
     * wake-up codes run 0 through 7 without gaps.
     */
    public static final int EN_SHORTCUT_KEY_MUSIC =0;
    public static final int EN_SHORTCUT_KEY_SIGNAL_SOURCE =1;
    public static final int EN_SHORTCUT_KEY_SMART_SCREEN =2;

    public static final int EN_PM_WAKEUP_NONE = 0;
    public static final int EN_PM_WAKEUP_SPEAKER = 1;
    public static final int EN_PM_WAKEUP_PROJECTOR = 2;
    public static final int EN_PM_WAKEUP_NFC = 3;
    public static final int EN_PM_WAKEUP_UPGRADE = 4;
    public static final int EN_PM_WAKEUP_SPEAKER_SCREEN_ON = 5;
    public static final int EN_PM_WAKEUP_AMBIENT = 6;
    public static final int EN_PM_WAKEUP_SHORTCUT = 7;

    public static final int VIDEO_MUTE_TYPE_DEFAULT = 0X01;

    public static final int EDID_VERSION_14 = 0;
    public static final int EDID_VERSION_20 = 1;
    public static final int EDID_VERSION_AUTO = 2;

    /**
     * The single shared instance. It is volatile so that a thread which sees it non-null in
     * getInstance's unlocked check also sees the fields the constructor wrote.
     */
    private static volatile GmTvManager mGmTvManager = null;

    /**
     * EventHandler reads this field when it handles each message, not when the message is posted.
     * A listener set or cleared between those two moments therefore decides whether that event is
     * delivered.
     */
    private GmTvListener mGmTvListener = null;

    /**
     * This stays null only when construction found no looper. In that case postEventFromNative
     * drops every event.
     */
    private EventHandler mEventHandler;

    /**
     * No Java code in this class reads or writes this field.
     */
    private long mNativeContext; // accessed by native methods

    static {
        // A load failure is caught and only printed, so the class still initializes. Any later
        // native call, including native_setup in the constructor, then throws
        // UnsatisfiedLinkError, so getInstance itself fails.
        try {
            System.loadLibrary("gmtvmanager_jni.pelraren");
            // This runs only when the library loaded, and once per class initialization, before
            // any instance can exist.
            native_init();
        } catch (UnsatisfiedLinkError e) {
            System.err.println("Cannot load gmtvmanager_jni library:\n" + e.toString());
        }
        // The singleton is left unset after class initialization, so the first getInstance call
        // always constructs it.
        mGmTvManager = null;
    }

    /**
     * The constructor prefers the looper of the thread that first calls getInstance, so events are
     * delivered on that thread. A calling thread without a looper falls back to the main looper.
     */
    private GmTvManager() {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
        // native_setup runs after mEventHandler has been assigned. It is given a WeakReference,
        // not this, and postEventFromNative casts its first argument back to a WeakReference
        // before use.
        native_setup(new WeakReference(this));
    }

    /**
     * Double-checked locking on a volatile field: the null test outside the lock is
     * unsynchronized, and only the lock keeps two threads from both constructing.
     */
    public static GmTvManager getInstance() {
        // Example: two threads both see null here. The first to take the lock constructs the
        // instance. The second re-checks inside the lock, finds the stored instance and skips
        // construction, so both threads return the same object.
        if(mGmTvManager == null) {
            synchronized (GmTvManager.class) {
                if(mGmTvManager == null) {
                    mGmTvManager = new GmTvManager();
                }
            }
        }
        return mGmTvManager;
    }

    /**
     * Only one listener is held, and a new one replaces the previous one. Passing null has the
     * same effect as unregisterGmTvListener.
     */
    public void setGmTvListener(GmTvListener gmTvListener) {
        this.mGmTvListener = gmTvListener;
    }

    public void unregisterGmTvListener() {
        this.mGmTvListener = null;
    }

    // called from native Jni
    private static void postEventFromNative(Object thiz_ref, int what, String s) {
        // The cast assumes thiz_ref is a WeakReference to a GmTvManager; anything else throws
        // ClassCastException. A cleared reference yields null, and the event is dropped.
        GmTvManager tvManager = (GmTvManager) ((WeakReference) thiz_ref).get();
        if (tvManager != null) {
            if (tvManager.mEventHandler != null) {
                // The what code and String are copied into the Message unchanged. sendMessage only
                // queues the Message, so the listener runs later on the handler's looper thread,
                // not on the thread that called in from native code.
                Message m = tvManager.mEventHandler.obtainMessage(what, s);
                tvManager.mEventHandler.sendMessage(m);
            }
        }
    }

    /**
     * This inner class keeps an explicit reference to its manager and reads that manager's fields
     * at dispatch time, not when the message was queued.
     */
    private class EventHandler extends Handler {
        private GmTvManager _tvManager;

        public EventHandler(GmTvManager gmtvManager, Looper looper) {
            super(looper);
            _tvManager = gmtvManager;
        }

        @Override
        public void handleMessage(Message msg) {
            if (_tvManager.mEventHandler != null) {
                // With no listener set, the event is discarded. Messages are not kept for a
                // listener registered later.
                if (_tvManager.mGmTvListener != null) {
                    // msg.obj is cast to String, which holds because postEventFromNative is the
                    // only sender shown and always stores a String or null there.
                    _tvManager.mGmTvListener.onTvEvent(msg.what, (String)msg.obj);
                }
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // After the superclass finalizer, this calls native_finalize and then clears the static
        // instance, so a later getInstance would construct and set up a fresh manager.
        super.finalize();
        native_finalize();
        mGmTvManager = null;
        mGmTvListener = null;
    }

    private final native void native_finalize();

    private static final native void native_init();
    private final native void native_setup(Object mediaplayer_this);

    /**
     * From here on, every method is native with no Java body. Its arguments go to the library as
     * given, and its boolean or int result comes straight back from it.
     */
    public final native boolean detectInputSource(int inputSource);
    public final native boolean switchInputSource(int inputSource);
    public final native int getCurrentInputSource();
    public final native boolean setDisplayArea(int left, int top, int right, int bottom);
    public final native boolean setPictureMode(int inputSource, int mode);
    public final native boolean setHsyPictureMode(int inputSource, int mode);
    public final native int getPictureMode(int inputSource);
    public final native boolean setColorTemperature(int inputSource, int mode);
    public final native int getColorTemperature(int inputSource);
    public final native boolean setContrast(int inputSource, int val);
    public final native int getContrast(int inputSource);
    public final native boolean setSaturation(int inputSource, int val);
    public final native int getSaturation(int inputSource);
    public final native boolean setHue(int inputSource, int val);
    public final native int getHue(int inputSource);
    public final native boolean setBrightness(int inputSource, int val);
    public final native int getBrightness(int inputSource);
    public final native boolean setSharpness(int inputSource, int val);
    public final native int getSharpness(int inputSource);
    public final native boolean setMemcLevel(int inputSource, int level);
    public final native int getMemcLevel(int inputSource);
    public final native boolean set3DNR(int inputSource, int level);
    public final native int get3DNR(int inputSource);

    public final native boolean setAspectRatio(int ratio);
    public final native int getAspectRatio();
    public final native int getSignalStatus();
    /**
     * The HdmiInfo object is returned directly from the native call; this class neither builds nor
     * checks it.
     */
    public final native HdmiInfo getHdmiInfo();

    public final native int getDolbyVisionPicMode();
    public final native boolean setDolbyVisionPicMode(int val);
    public final native int getDolbyVisionTmaxSize();
    public final native int getDolbyVisionTmaxGain();
    public final native boolean setDolbyVisionTmax(int val, int gianVal);

    public final native boolean isKstSupport(int type);
    public final native boolean setDlcLevel(int inputSource, int val);
    public final native boolean setAisrLevel(int val);
    public final native int getAisrLevel();
    public final native boolean setUcdLevel(int inputSource, int level);
    public final native int getUcdLevel(int inputSource);
    public final native boolean setEARCEnable(boolean enable);
    public final native boolean getEARCEnableState();
    public final native int getEARCStatus();
    public final native boolean setARCEnable(boolean enable);
    public final native boolean setCecEnable(boolean enable);

    public final native boolean setCecWakeUp(boolean enable);
    public final native boolean getCecWakeUpState();

    /**
     * The CecFrameDescription is passed as an object reference, and its contents are not examined
     * on the Java side.
     */
    public final native boolean sendCecTxMsg(CecFrameDescription frame);

    /**
     * CEC addresses, HDMI ports and HDMI range use byte, so callers are limited to Java's signed
     * range of -128 to 127. For example, (byte) 200 arrives as -56.
     */
    public final native boolean setCecLogicAddress(byte logicAddr);
    public final native boolean clearCecLogicAddress();
    public final native boolean getHdmiConnectStatus(byte hdmiPort);
    public final native boolean setHdmiRange(byte hdmiRange);
    public final native byte getHdmiRange();
    public final native int getWakeUpSource();

    public final native int getShortCutKeyValue();
    public final native boolean setShortCutKeyValue(int val);

    public final native boolean setWowWakeUp(boolean enable);
    public final native boolean setWolWakeUp(boolean enable);
    public final native boolean getWowWakeUp();
    public final native boolean getWolWakeUp();

    public final native String gmTvDumpInfo();
    public final native int getWakeupMode();
    public final native boolean setColorTempRedGain(int inputSource, int val);
    public final native int getColorTempRedGain(int inputSource);

    public final native boolean setColorTempGreenGain(int inputSource, int val);
    public final native int getColorTempGreenGain(int inputSource);

    public final native boolean setColorTempBlueGain(int inputSource, int val);
    public final native int getColorTempBlueGain(int inputSource);

    public final native boolean setColorTempRedOffset(int inputSource, int val);
    public final native int getColorTempRedOffset(int inputSource);

    public final native boolean setColorTempGreenOffset(int inputSource, int val);
    public final native int getColorTempGreenOffset(int inputSource);

    public final native boolean setColorTempBlueOffset(int inputSource, int val);
    public final native int getColorTempBlueOffset(int inputSource);

    public final native boolean setDVBrightness(int inputSource, int val);
    public final native int getDVBrightness(int inputSource);

    public final native boolean setDVContrast(int inputSource, int val);
    public final native int getDVContrast(int inputSource);

    public final native boolean setDVSaturation(int inputSource, int val);
    public final native int getDVSaturation(int inputSource);

    public final native boolean setDVSharpness(int inputSource, int val);
    public final native int getDVSharpness(int inputSource);

    public final native boolean setDVHue(int inputSource, int val);
    public final native int getDVHue(int inputSource);

    public final native boolean setDVColorTemperature(int inputSource, int val);
    public final native int getDVColorTemperature(int inputSource);

    public final native boolean setDVColorTempRedGain(int inputSource, int val);
    public final native int getDVColorTempRedGain(int inputSource);

    public final native boolean setDVColorTempGreenGain(int inputSource, int val);
    public final native int getDVColorTempGreenGain(int inputSource);

    public final native boolean setDVColorTempBlueGain(int inputSource, int val);
    public final native int getDVColorTempBlueGain(int inputSource);

    public final native boolean setDVColorTempRedOffset(int inputSource, int val);
    public final native int getDVColorTempRedOffset(int inputSource);

    public final native boolean setDVColorTempGreenOffset(int inputSource, int val);
    public final native int getDVColorTempGreenOffset(int inputSource);

    public final native boolean setDVColorTempBlueOffset(int inputSource, int val);
    public final native int getDVColorTempBlueOffset(int inputSource);

    public final native boolean setHdrEnable(boolean enable);
    public final native boolean getHdrEnable();
    public final native int getHdrType();

    public final native int resetPqSettings(int inputSource);

    public final native boolean setGameModeOption(int val);
    public final native int getGameModeOption();

    public final native boolean setGameModeOptionForSource(int source ,int val);
    public final native int getGameModeOptionForSource(int source);
    /**
     * The mute type is an int; VIDEO_MUTE_TYPE_DEFAULT is the only constant declared with that
     * name prefix.
     */
    public final native boolean setVideoMute(int en,int timeMS);
    public final native boolean setVideoUnmute(int timems);
    public final native boolean getVideoMuteStatus(int type);

    public final native int getDV3DNR(int level);
    public final native boolean setDV3DNR(int index, int level);

    public final native boolean hdrEnable(boolean enable);
    /**
     * The EDID_VERSION_* constants declared above are the named codes 0 to 2 for this int.
     */
    public final native boolean setEdidVersion(int version);
    public final native int getEdidVersion();
}
