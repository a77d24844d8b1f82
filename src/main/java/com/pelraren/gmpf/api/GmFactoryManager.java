/*
 * Exposes a native factory and calibration library through a lazily created singleton, wired the
 * same way as the audio manager. The static initializer loads the library and calls native_init.
 * The constructor binds a handler to the caller's looper, or else the main looper, and then
 * registers a weak reference with native_setup. Native events enter through postEventFromNative,
 * become Messages, and reach the registered GmFactoryListener on that looper's thread. Almost
 * every public method is a direct native call. The exception is getDispOemInfo, which checks its
 * arguments, lets the native side fill a fixed 4096-char buffer, and copies the NUL-terminated
 * text into the caller's StringBuilder.
 */
package com.pelraren.gmpf.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelraren.gmpf.listener.GmFactoryListener;
import com.pelraren.gmpf.rp.ColorCoordinate;
import com.pelraren.gmpf.rp.DlpDuty;
import com.pelraren.gmpf.rp.DlpLumens;
import com.pelraren.gmpf.rp.MiulSsc;
import com.pelraren.gmpf.rp.PanelSsc;
import com.pelraren.gmpf.rp.WBVerifySampleInfo;

import java.lang.ref.WeakReference;

public class GmFactoryManager {
    public static final int EN_PELRAREN_MOTOR_FOCUS = 0;
    public static final int EN_PELRAREN_MOTOR_ZOOM = 1;
    public static final int EN_PELRAREN_MOTOR_DOOR = 2;
    public static final int EN_PELRAREN_MOTOR_APERTURE = 3;
    public static final int EN_PELRAREN_MOTOR_FILTER = 4;

    public static final int EN_PELRAREN_MOTOR_CONTROL_SELF_TEST = 0;
    public static final int EN_PELRAREN_MOTOR_CONTROL_AGING_TEST = 1;

    /**
     * Byte-typed like the two USB constants below, so each can be passed without a cast to a byte
     * parameter such as those of setUSBMode.
     */
    public static final byte SECONDARY = 0;
    public static final byte DIRECT = 1;

    /**
     * Consecutive indexes 0 to 4, while the names step by 25; the index is the name's number
     * divided by 25, so OSD75 is 3.
     */
    public static final int EN_PQ_NON_LINE_OSD0 = 0;
    public static final int EN_PQ_NON_LINE_OSD25 = 1;
    public static final int EN_PQ_NON_LINE_OSD50 = 2;
    public static final int EN_PQ_NON_LINE_OSD75 = 3;
    public static final int EN_PQ_NON_LINE_OSD100 = 4;

    public static final byte USB_DEVICE = 0;
    public static final byte USB_HOST = 1;

    /**
     * INVALID is the only negative value, which keeps the five regular states at 0 to 4.
     */
    public static final int EN_WHITE_BALANCE_INVALID = -1;
    public static final int EN_WHITE_BALANCE_NONE = 0;
    public static final int EN_WHITE_BALANCE_SAMPLE = 1;
    public static final int EN_WHITE_BALANCE_PASS = 2;
    public static final int EN_WHITE_BALANCE_CALCULATE = 3;
    public static final int EN_WHITE_BALANCE_FAIL = 4;

    public static final int E_FILTER_DF = 0;
    /**
     * Byte-typed -1, unlike the int E_FILTER_DF beside it.
     */
    public static final byte FAILED = -1;

    public static final int E_TYPE_DF_FILTER = 0;
    public static final int E_TYPE_IRIS = 1;

    /**
     * Int states 0 to 2 in rising order, from off through half to full.
     */
    public static final int E_STATE_OFF = 0;
    public static final int E_STATE_HALF_ON = 1;
    public static final int E_STATE_FULL_ON = 2;

    /**
     * The single shared instance, built by getInstance and set to null by finalize, so a later
     * getInstance creates a new manager.
     */
    private static volatile GmFactoryManager mGmFactoryManager = null;
    /**
     * Looked up afresh on each delivered message; null makes handleMessage drop events.
     */
    private GmFactoryListener mGmFactoryListener = null;
    private long mNativeContext; // accessed by native methods
    /**
     * Null only if no looper existed at construction; native events are then discarded in
     * postEventFromNative.
     */
    private EventHandler mEventHandler;

    static {
        // A missing library is only logged: initialization completes without native_init, and
        // later calls to unlinked native methods throw UnsatisfiedLinkError.
        try {
            System.loadLibrary("gmfactorymanager_jni.pelraren");
            native_init();
        } catch (UnsatisfiedLinkError e) {
            System.err.println("Cannot load gmfactorymanager_jni library:\n" + e.toString());
        }
    }

    private GmFactoryManager() {
        Looper looper = null;
        // Because only getInstance constructs, callbacks run on the looper of the first thread
        // that calls getInstance, falling back to the main looper.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }
        // Registered after the handler is set, so any event posted from here on can be queued; the
        // same WeakReference comes back as object_ref in postEventFromNative.
        native_setup(new WeakReference<GmFactoryManager>(this));
    }

    /**
     * Lazy double-checked singleton; the field is volatile, so a thread that sees it non-null also
     * sees the fully constructed manager, and the locked inner check guarantees a single
     * construction.
     */
    public static GmFactoryManager getInstance() {
        if (mGmFactoryManager == null) {
            synchronized (GmFactoryManager.class) {
                if (mGmFactoryManager == null) {
                    mGmFactoryManager = new GmFactoryManager();
                }
            }
        }
        return mGmFactoryManager;
    }

    /**
     * Replaces any previous listener; passing null silences delivery without touching the native
     * side.
     */
    public void setFactoryListener(GmFactoryListener listener) {
        mGmFactoryListener = listener;
    }

    // called from native
    private static void postEventFromNative(Object object_ref, int type, String data) {
        // A collected manager makes get() return null, and the event is silently dropped.
        GmFactoryManager gmFactoryManager = (GmFactoryManager)((WeakReference)object_ref).get();
        if (gmFactoryManager == null) {
            return;
        }

        if (gmFactoryManager.mEventHandler != null) {
            // Packs type into msg.what and the string into msg.obj; sendMessage only enqueues, so
            // the listener runs afterwards on the looper thread.
            Message m = gmFactoryManager.mEventHandler.obtainMessage(type, data);
            gmFactoryManager.mEventHandler.sendMessage(m);
        }
    }

    protected void finalize() throws Throwable {
        super.finalize();
        // Native state is released before the static reference and the listener are cleared.
        native_finalize();
        mGmFactoryManager = null;
        mGmFactoryListener = null;
    }

    private class EventHandler extends Handler {
        private GmFactoryManager _gmfactoryManager;

        public EventHandler(GmFactoryManager gmFactoryManager, Looper looper) {
            super(looper);
            _gmfactoryManager = gmFactoryManager;
        }

        @Override
        public void handleMessage(Message msg) {
            // Checked at handling time rather than when posting, so a listener removed in between
            // means the queued event is discarded.
            if (_gmfactoryManager.mEventHandler == null || _gmfactoryManager.mGmFactoryListener == null) {
                return;
            }
            // msg.obj is the String from postEventFromNative, which may be null.
            _gmfactoryManager.mGmFactoryListener.onFactoryEvent(msg.what, (String)msg.obj);
        }
    }

    /**
     * Each method from here on is final native apart from getDispOemInfo, so results and error
     * values are defined entirely by the loaded library.
     */
    public final native String getTypecVersion();

    public final native String getFactoryBurninStep();

    public final native void setFactoryBurninStep(String index);

    public final native String getBurninTime();

    public final native boolean setBurninTime(String index);

    public final native boolean getAutoBurninMode();

    public final native boolean setAutoBurninMode(boolean enable);

    public final native String getModelName();

    public final native void setModelName(String name);

    public final native String getValidModelNames();

    public final native String getSerialNumber();

    public final native void setSerialNumber(String sn);

    public final native String getMacAddress();

    public final native void setMacAddress(String mac);

    public final native String getCustomerId();

    public final native void setCustomerId(String mac);

    public final native String getEnvironment(String env);

    public final native byte setEnvironment(String env, String value);

    public final native String getFactoryFirmwareTime();

    public final native boolean setFactoryFirmwareTime(String time);

    public final native int getFactoryMode();

    public final native boolean setFactoryMode(int mode, boolean enable);

    public final native int setAppCrashBoxShowEnabled(boolean enabled);

    public final native boolean getAppCrashBoxShowEnabled();

    /**
     * The type is one of the EN_PELRAREN_MOTOR_* constants and the flag one of
     * EN_PELRAREN_MOTOR_CONTROL_*.
     */
    public final native boolean factoryControlMotor(int type, int flag);

    public final native boolean setPanelSwing(int swing);

    public final native int getPanelSwing();

    public final native int setActivation(boolean activation);

    public final native boolean getActivation();

    public final native byte setFanDuty(byte enable);

    public final native String getErrlogPath();

    public final native boolean adjustFocusControl(byte direction);

    public final native String testImgSharpnessChange(int test);

    public final native void setDoorSubdivisionLevel(int level);

    public final native int getDoorSubdivisionLevel();

    public final native void setZoomSubdivisionLevel(int level);

    public final native int getZoomSubdivisionLevel();

    public final native void setFocusSubdivisionLevel(int level);

    public final native int getFocusSubdivisionLevel();

    public final native String getFocusEmptyStep();

    public final native void setFocusModuleTest(byte test);

    /**
     * Returns false without any native call when key is not exactly 1024 chars or value is null; a
     * null key throws NullPointerException instead, because key.length is evaluated first.
     */
    public boolean getDispOemInfo(byte type, char[] key, StringBuilder value) {
        if (key.length != 1024 || value == null) {
            return false;
        }
        // Java zero-fills a new char array, so if the native side writes nothing, buffer[0] is NUL
        // and value ends up empty.
        char[] buffer = new char[4096];
        // On failure, value keeps whatever the caller had in it, because clearing happens only
        // after success.
        if (!native_getDispOemInfo(type, key, buffer)) {
            return false;
        }
        // The result replaces the earlier contents rather than being appended to them.
        value.setLength(0);
        // the native side writes a NUL-terminated string into the buffer
        for (int i = 0; i < 4096; i++) {
            if (buffer[i] == '\0') {
                value.append(new String(buffer, 0, i));
                break;
            }
        }
        return true;
    }

    /**
     * Takes the caller's 1024-char key array and the fresh 4096-char buffer, and writes the result
     * into that buffer in place.
     */
    private final native boolean native_getDispOemInfo(byte type, char[] key, char[] value);

    public final native boolean getPowerOnAKFlag();

    public final native void setKeyFactoryTest(boolean enabled);

    public final native byte getSixDirectionMode();

    public final native void saveSixDirectionMode(byte enabled);

    public final native void savePowerOnAKFlag(boolean enabled);

    public final native String getMucVersion();

    public final native boolean isHwBatteryIn();

    public final native boolean setSharpnessNonLine(int osd, int value);

    public final native int getSharpnessNonLine(int osd);

    public final native boolean setContrastNonLine(int osd, int value);

    public final native int getContrastNonLine(int osd);

    public final native boolean setColorTempNonLine(int osd, int value);

    public final native int getColorTempNonLine(int osd);

    public final native boolean setBrightnessNonLine(int osd, int value);

    public final native int getBrightnessNonLine(int osd);

    public final native boolean setHueNonLine(int osd, int value);

    public final native int getHueNonLine(int osd);

    public final native boolean setSaturationNonLine(int osd, int value);

    public final native int getSaturationNonLine(int osd);

    public final native String setCommonCmd(String setCmd, String val, String ReturnStr, String Flag);

    public final native byte getPowerOnMode();

    public final native boolean getHdmiDebug();

    public final native byte setHdmiDebug(boolean display);

    public final native byte getBuildInTestTotal();

    public final native void setBuildInTestTotal(byte count);

    public final native byte getCurrentBuildInTestCount();

    public final native void setCurrentBuildInTestCount(byte count);

    public final native void setPowerOnMode(byte mode);

    public final native String saveAFCalibrationData();

    public final native String getAFCalibrationData();

    public final native boolean getDlpWhiteBalance(int osd, DlpLumens dlpLumens);

    public final native boolean dlpWhiteBalance(int osd, DlpLumens dlpLumens);

    /**
     * Overloaded: this form returns a byte, while the one further down takes a DlpDuty argument
     * and returns a boolean.
     */
    public final native byte getDlpDuty();

    public final native boolean setDlpDuty(byte duty);

    public final native boolean getDlpDuty(DlpDuty dlpDuty);

    public final native byte getDlpLook();

    public final native boolean setDlpLook(byte look);

    public final native boolean setDlpSplash(boolean shown, byte index);

    public final native boolean setLensWhiteBalanceFlag(int flag);

    public final native int getLensWhiteBalanceFlag();

    public final native byte getWhiteBalanceFlag();

    public final native void setWhiteBalanceFlag(byte flag);

    public final native boolean getDlpCCIOnOff();

    public final native boolean dlpCCIOnOff(boolean onoff);

    public final native boolean getDlpCCAOnOff();

    public final native boolean dlpCCAOnOff(boolean onoff);

    public final native String getTOFCalibrationStatus();

    public final native boolean readNdefBytes(byte[] dstLenArray, int addr);

    public final native boolean writeNdefBytes(byte[] srcLenArray, int addr);

    public final native MiulSsc getMiulSsc();

    public final native boolean setMiulSsc(MiulSsc p);

    public final native PanelSsc getPanelSsc();

    public final native boolean setPanelSsc(PanelSsc p);

    public final native int getLensTorqueTestCnt();

    public final native int setLensTorqueTestCnt(int count);

    public final native int getLensTorqueTestErrType1Cnt();

    public final native int setLensTorqueTestErrType1Cnt(int count);

    public final native int getLensTorqueTestErrType2Cnt();

    public final native int setLensTorqueTestErrType2Cnt(int count);

    public final native boolean setWatchDog(boolean WdtStatus);

    public final native boolean getWatchDog();

    public final native boolean setWBVerifySampleData(WBVerifySampleInfo data, ColorCoordinate mcuColor);

    public final native String checkTofStructureTightness();

    public final native boolean getActuatorOff();

    public final native boolean setActuatorOff(boolean enable);

    public final native int getLensIrisLevel();

    public final native boolean setLensIrisLevel(int type, int level);

    public final native int getLensFilterState(int type);

    public final native boolean setLensFilterState(int type, int state, int force);

    public final native boolean setWBSampleExtInfo(int min, int max, int avg);

    public final native void setEnforceOnNextBoot(boolean enable);

    public final native String getApertureParaString();

    public final native String getFilterParaString();

    public final native byte getUSBMode(byte port);

    public final native void setUSBMode(byte port, byte mode);

    /**
     * Called once from the constructor with a WeakReference to the new manager.
     */
    private final native void native_setup(Object object);

    /**
     * Called only from finalize.
     */
    private final native void native_finalize();

    /**
     * Static, and run once from the static initializer directly after loadLibrary succeeds.
     */
    private static final native void native_init();
}
