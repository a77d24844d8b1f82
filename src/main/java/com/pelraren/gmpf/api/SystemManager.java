/*
 * Holds one process-wide instance whose native methods run in a library loaded when the class
 * initializes; the Java side adds only the singleton, the feature-list parsing, event delivery and
 * finalization. Native code calls back through the three static postXxxFromNative methods, passing
 * the WeakReference given to native_setup. Each callback packs its data into a Message for
 * EventHandler. EventHandler runs on the looper chosen when the instance was built and hands the
 * data to whichever of the three listeners is set at that moment.
 */
package com.pelraren.gmpf.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelraren.aidl.FeatureSupportBean;
import com.pelraren.gmpf.listener.GmpfCalledListener;
import com.pelraren.gmpf.listener.NuiListener;
import com.pelraren.gmpf.listener.SystemListener;
import com.pelraren.gmpf.rp.Alarm;
import com.pelraren.gmpf.rp.DndisturbInfo;
import com.pelraren.gmpf.rp.IotSwitchPanelInfo;
import com.pelraren.gmpf.rp.IotSwitchPanelInfoExt;
import com.pelraren.gmpf.rp.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SystemManager {
    static {
        // If the library cannot be loaded, the error is only printed and native_init is skipped,
        // so the class still initializes and each native method then throws UnsatisfiedLinkError
        // when called.
        try {
            System.loadLibrary("systemmanager_jni.pelraren");
            native_init();
        } catch (UnsatisfiedLinkError e) {
            System.err.println("Cannot load systemmanager_jni library:\n"
                    + e.toString());
        }
    }

    public static final byte EN_REBOOT = 1;
    public static final byte EN_SHOWDOWN = 0;

    // program manager to handle all the system setting
    private static volatile SystemManager mDisplayManager = null;

    /**
     * Splits the native string on semicolons into key:value pairs, each becoming a
     * FeatureSupportBean with the key first; for example "a:1;b:0" yields ("a","1") then
     * ("b","0").
     */
    public List<FeatureSupportBean> getAllFeatureList() {
        String mAllFeatureString = _getAllFeatureList();
        ArrayList<FeatureSupportBean> mFeatureSupportBeans = new ArrayList<>();
        try {
            String[] mStringArray = mAllFeatureString.split(";");
            for (int i = 0;i < mStringArray.length;i++) {
                String[] mSplitArray = mStringArray[i].split(":");
                // Only the first two colon-separated parts are used, so "a:1:x" keeps "1" and
                // drops "x". An entry with no value, such as "a" or "a:", has no index 1 because
                // split drops trailing empty strings, and it throws
                // ArrayIndexOutOfBoundsException.
                FeatureSupportBean mFeatureSupportBean = new FeatureSupportBean(mSplitArray[0], mSplitArray[1]);
                mFeatureSupportBeans.add(mFeatureSupportBean);
            }
            return mFeatureSupportBeans;
        } catch (Exception e) {
            return null;
        }
    }

    private native final String _getAllFeatureList();


    public static final int GM_OK = 0x0;
    public static final int GM_ERROR = -1;
    public static final int GM_ERR_NOT_INITED = 0x1;
    public static final int GM_ERR_NOT_SUPPORT = 0x2;
    public static final int GM_ERR_NOT_IMPLEMENT = 0x3;

    private long mNativeContext; // accessed by native methods
    /**
     * The listener fields are read only when EventHandler handles a message, so a listener
     * replaced after an event was queued is the one that receives it, and a null field drops that
     * kind of event.
     */
    private SystemListener mSystemListener = null;
    private NuiListener mNuiListener = null;
    private GmpfCalledListener mGmpfCalledListener = null;
    private EventHandler mEventHandler = null;

    private static final native void native_init();
    private final native void native_setup(Object mediarecorder_this);
    private final native void native_finalize();
    private final native void native_registerGmpfCalledListener();
    private final native void native_unRegisterGmpfCalledListener();

    // events are delivered on the caller's looper, falling back to the main looper
    private SystemManager() {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            // With no handler, every native callback below returns without delivering anything.
            mEventHandler = null;
        }

        // Native code holds only a weak reference, so it does not keep this instance reachable;
        // each postXxxFromNative casts its first argument back to WeakReference, so native code
        // must pass that same wrapper back.
        native_setup(new WeakReference<SystemManager>(this));
    }

    /**
     * Double-checked lazy singleton. The static field is volatile, and the instance binds its
     * handler to the looper of the thread that calls here first.
     */
    public static SystemManager getInstance() {
        if (null == mDisplayManager) {
            synchronized (SystemManager.class) {
                // The second check under the lock stops two threads that both saw null from each
                // building an instance and calling native_setup twice.
                if (null == mDisplayManager)
                    mDisplayManager = new SystemManager();
            }
        }

        return mDisplayManager;
    }

    public void setSystemListener(SystemListener listener) {
        mSystemListener = listener;
    }

    public void setNuiListener(NuiListener listener) {
        mNuiListener = listener;
    }

    public void registerGmpfCalledListener(GmpfCalledListener listener) {
        // The field is set before native registration, so any call that native code posts after
        // registering already finds the listener when dispatched.
        mGmpfCalledListener = listener;
        native_registerGmpfCalledListener();
    }

    public void unRegisterGmpfCalledListener() {
        // Clearing the field first means messages of this kind that are still queued are dropped
        // when handled.
        mGmpfCalledListener = null;
        native_unRegisterGmpfCalledListener();
    }

    /**
     * Each native method runs on the calling thread in the loaded library and has no Java-side
     * fallback.
     */
    public final native void setSystemState(int state);

    public final native int getSystemState();

    public final native void setSystemUIState(int state);

    public final native int getSystemUIState();

    public final native String  getSystemVersionInfo();

    public final native boolean setSystemVersionInfo(String version);

    public final native String  getFeature(String key);

    public final native int  getBootAnimState();

    public final native void setBootAnimState(int state);

    public final native void goToShutdown(byte reboot);

    public final native boolean getEcoState();
    public final native boolean getSystemWindowReady();

    public final native void setEcoState(boolean enable);

    public final native boolean setSystemWindowReady(boolean enable);
    public final native void resetToDefault(byte clearUserData);

    public final native void enablePowerOnMusic(boolean enable);

    public final native boolean isPowerOnMusicEnabled();

    public final native int registerNui(int flag);

    public final native int unRegisterNui(int flag);

    public final native int notifyNuiError(int error);

    public final native int notifyNuiStatus(String ssid, int flag);

    public final native boolean setAlarm(Alarm alarm);

    public final native boolean updateAlarm(byte fDrop, byte fEnable);

    public final native boolean deleteAlarm(byte index);

    public final native boolean getAlarmSettings(Alarm[] alarm);

    public final native int getUSBUpdateBinFlag();

    public final native void setUSBUpdateBinFlag(int flag);

    public final native boolean setBootReason(String reason);

    public final native String getDeviceName();

    public final native void setDeviceName(String name);

    public final native String getDeviceShowName();

    public final native String getFactoryResetDate();

    public final native boolean deleteAllAlarm();

    public final native int getWakeupMode();

    public final native boolean setCeilingLampOnOff(boolean fOn);

    public final native boolean getCeilingLampOnOff();

    public final native boolean setCeilingLampBrightness(byte nLampType, byte nBrightness);

    public final native byte getCeilingLampBrightness(byte nLampType);

    public final native boolean setCeilingLampColorTemp(byte nLampType, byte nK);

    public final native byte getCeilingLampColorTemp(byte nLampType);

    public final native boolean setCeilingLampBrightnessGradually(byte nLampType, boolean fOtherGradually);

    public final native byte getCeilingLampBrightnessGradually();

    public final native boolean setCeilingLampColorTempGradually(byte nLampType, boolean fOtherGradually);

    public final native byte getCeilingLampColorTempGradually();

    public final native String getDeviceBuildInSize();

    public final native String getDeviceSystemPartitionSize();

    public final native String getDeviceMemorySize();

    public final native String getModelName();

    public final native byte getCeilingLampMode();

    public final native boolean switchCeilingLampMode(byte nCeilingLampMode);

    public final native byte getCeilingLampGraduallyMode();

    public final native boolean setCeilingLampGraduallyMode(byte nGraduallyMode);

    public final native boolean setCeilingLampParam(boolean fOn, byte nCeilingLampMode, byte nBrightness, short nK);

    /**
     * Native code calls this with the weak reference from native_setup. The event code goes in
     * arg1, and the string goes in obj for delivery as a system event on the handler's thread.
     */
    private static void postEventFromNative(Object mediarecorder_ref,
                                            int what, String extra) {
        // A null referent means this instance has already been collected, so the event is
        // discarded.
        SystemManager mp = (SystemManager)((WeakReference)mediarecorder_ref).get();
        if (mp == null) {
            return;
        }

        if (mp.mEventHandler != null) {
            Message m = mp.mEventHandler.obtainMessage();
            m.what = EventHandler.EVENTHANDLER_SYSTEM_EVENT;
            m.arg1 = what;
            m.obj = extra;
            mp.mEventHandler.sendMessage(m);
        }
    }

    /**
     * The native event code travels in arg1 as for system events, while both strings ride in obj.
     */
    private static void postNuiEventFromNative(Object mediarecorder_ref,
                                            int what, String ssid, String command) {
        SystemManager mp = (SystemManager)((WeakReference)mediarecorder_ref).get();
        if (mp == null) {
            return;
        }

        if (mp.mEventHandler != null) {
            Message m = mp.mEventHandler.obtainMessage();
            m.what = EventHandler.EVENTHANDLER_UI_EVENT;
            m.arg1 = what;
            // ssid and command are passed as a two-element array and read back in handleMessage.
            m.obj = new String[] {ssid, command};
            mp.mEventHandler.sendMessage(m);
        }
    }

    private static void postGmpfCalledFromNative(Object mediarecorder_ref,
                                            String packageName, String calledContent) {
        SystemManager mp = (SystemManager)((WeakReference)mediarecorder_ref).get();
        if (mp == null) {
            return;
        }

        if (mp.mEventHandler != null) {
            // No arg1 is set here, so it stays 0 from obtainMessage, and handleMessage does not
            // read it for this kind.
            Message m = mp.mEventHandler.obtainMessage();
            m.what = EventHandler.EVENTHANDLER_GMPF_CALLED;
            // Same two-element array packing as the NUI event.
            m.obj = new String[] {packageName, calledContent};
            mp.mEventHandler.sendMessage(m);
        }
    }

    /**
     * Routes messages by msg.what to one of three listeners. It keeps an explicit reference to its
     * manager besides the implicit outer-instance one. Message kinds it does not recognize fall to
     * the default branch and are ignored.
     */
    private class EventHandler extends Handler {
        private SystemManager _systemManager = null;
        public static final int EVENTHANDLER_SYSTEM_EVENT = 0;
        public static final int EVENTHANDLER_UI_EVENT = 1;
        public static final int EVENTHANDLER_GMPF_CALLED = 2;
        public static final String EVENTHANDLER_SEP = "#";

        public EventHandler(SystemManager mp, Looper looper) {
            super(looper);
            _systemManager = mp;
        }

        @Override
        public void handleMessage(Message msg) {
            if (_systemManager.mEventHandler != null) {
                switch (msg.what) {
                case EVENTHANDLER_SYSTEM_EVENT:
                    if (_systemManager.mSystemListener != null) {
                        _systemManager.mSystemListener.onSystemEvent(msg.arg1, (String)msg.obj);
                    }

                    break;
                case EVENTHANDLER_UI_EVENT:
                    if (_systemManager.mNuiListener != null) {
                        String[] strings = (String[])msg.obj;
                        // The post methods always build two-element arrays, so this check passes
                        // for every message they send.
                        if (strings.length == 2) {
                            _systemManager.mNuiListener.onNuiEvent(msg.arg1, strings[0], strings[1]);
                        }
                    }

                    break;

                case EVENTHANDLER_GMPF_CALLED:
                    if (_systemManager.mGmpfCalledListener != null) {
                        String[] strings = (String[])msg.obj;
                        if (strings.length == 2) {
                            _systemManager.mGmpfCalledListener.onGmpfCalled(strings[0], strings[1]);
                        }
                    }

                    break;

                default:
                    break;
                }
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Native resources go first. Clearing the static field afterwards means a later
        // getInstance call builds a new instance with a new native context and a new looper
        // choice.
        native_finalize();
        mDisplayManager = null;
        mSystemListener = null;
        mNuiListener = null;
        mGmpfCalledListener = null;
    }

    public final native boolean getIotModuleNetworkInfo(NetworkInfo networkInfo);

    public final native void setIotModuleFwUpgrade(String path);

    public final native boolean setIotTimestamp(long timestamp);

    public final native boolean setIotSwitchPanelDevRemoveBind(String mac);

    public final native boolean setIotSwitchPanelUpgradeFw(String path);

    public final native byte getIotSwitchPanelListInfoExt(IotSwitchPanelInfoExt[] ext);

    public final native void getIotSwitchPanelListInfo(IotSwitchPanelInfo[] info);

    public final native void setIotWifiInfo(String ssid, String passwd);

    public final native byte getIotModuleWifiRssi();

    public final native String getIotModuleSV();

    public final native long getIotTimestamp();

    public final native void setIotDefault(int resetType);

    public final native int getBootMode();

    public final native int setFactoryFuncStage(int bootmode, int stage, boolean reboot_flag);

    public final native void setFactoryResetDate(String time);

    public final native boolean getDndModeInfo(DndisturbInfo dndInfo);

    public final native boolean setDndModeInfo(DndisturbInfo dndInfo);

    public final native boolean getIsInDndMode();

    public final native String getBluetoothDeviceName();

    public final native boolean getHdmiAutoSwitch();

    public final native boolean setHdmiAutoSwitch(boolean enable);

    public final native String getCeilingLampDetection();

    public final native String startCeilingLampDetection();

    public final native String getCeilingDeviceVersion();

    public final native boolean getCeilingLampAutoBrightnessByProjectorOn();

    public final native boolean setCeilingLampAutoBrightnessByProjectorOn(boolean enable);

    public final native boolean setFeatureLevel(int level);

    public final native void resetShiftToDefault(byte gear);

    public final native boolean getBootWizard();

    public final native void setBootWizard(boolean enable);

    public final native boolean checkMcuHardFault(byte type);

    public final native int getShiftCurrentStep();
    public final native int getShiftMaxStep();
    public final native void shiftAdjust(int step);
    public final native boolean setSmartCurtainBtMacAddr(String mac);
    public final native String getSmartCurtainBtMacAddr();

    public final native boolean saveNetActivation(int status);

    public final native int getNetActivation();

    public final native boolean resetToDefaultEx(byte type);

    public final native int getTotalStorageSize();

    public final native boolean getTemperatureFromSensorStatus(byte type);

    public final native boolean shieldCeilingLampMovieMode(boolean enable);

    public final native boolean setShortCutKeyValue(int fShortCutType);

    public final native int getShortCutKeyValue();

    public static final int EN_PM_WAKEUP_NONE = 0;
    public static final int EN_PM_WAKEUP_SPEAKER = 1;
    public static final int EN_PM_WAKEUP_PROJECTOR = 2;
    public static final int EN_PM_WAKEUP_NFC = 3;
    public static final int EN_PM_WAKEUP_UPGRADE = 4;
    public static final int EN_PM_WAKEUP_SPEAKER_SCREEN_ON = 5;
    public static final int EN_PM_WAKEUP_AMBIENT = 6;
    public static final int EN_PM_WAKEUP_SHORTCUT = 7;

    public final native int getShiftLensMovementSwitchStatus();

    public static final int EN_SHORTCUT_KEY_MUSIC = 0x0;
    public static final int EN_SHORTCUT_KEY_SIGNAL_SOURCE = 0x1;
    public static final int EN_SHORTCUT_KEY_SMART_SCREEN = 0x2;

    public final native String getShiftParaString();
}
