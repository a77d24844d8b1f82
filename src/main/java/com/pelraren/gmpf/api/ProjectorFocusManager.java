/*
 * Gives callers focus, keystone, camera, ToF, motor and factory-calibration controls through a
 * single lazily created instance, all backed by native methods from a JNI library loaded during
 * class initialization. Java code here only wires events: native_setup hands the native side a
 * weak reference, and postEventFromNative turns each native event into a Message. The instance's
 * Handler then delivers that message to the ProjectorFocusListener on its looper thread. Every
 * control call returns what the native method returns, and the Java side adds no checks or state
 * of its own.
 */
package com.pelraren.gmpf.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelraren.gmpf.listener.ProjectorFocusListener;
import com.pelraren.gmpf.rp.CameraBufInfo;
import com.pelraren.gmpf.rp.CameraInfo;
import com.pelraren.gmpf.rp.KeyStoneFullCoordinates;
import com.pelraren.gmpf.rp.TofImageInfo;
import com.pelraren.gmpf.rp.TofPosition;
import com.pelraren.gmpf.rp.UserCalKeyOffset;

import java.lang.ref.WeakReference;

public class ProjectorFocusManager {
    public static final byte EN_FOCUS_LEFT = 0;
    /**
     * Each focus constant is derived from the previous one, giving LEFT 0, RIGHT 1, STOP 2,
     * BOOTWIZARD_START 3, BOOTWIZARD_END 4 and TEST_TYPE 5.
     */
    public static final byte EN_FOCUS_RIGHT = EN_FOCUS_LEFT + 1;
    public static final byte EN_FOCUS_STOP = EN_FOCUS_RIGHT + 1;
    public static final byte EN_FOCUS_BOOTWIZARD_START = EN_FOCUS_STOP + 1;
    public static final byte EN_FOCUS_BOOTWIZARD_END = EN_FOCUS_BOOTWIZARD_START + 1;
    public static final byte EN_FOCUS_TEST_TYPE = EN_FOCUS_BOOTWIZARD_END + 1;
    /**
     * The remaining offsets skip a value: BOOTWIZARD_END + 3 is 7, so no constant here equals 6,
     * and FRONT_ONESTEP, BACK_ONESTEP and GET_PARAMETERS follow as 8, 9 and 10.
     */
    public static final byte EN_FOCUS_HW_TEST = EN_FOCUS_BOOTWIZARD_END + 3;
    public static final byte EN_FOCUS_FRONT_ONESTEP = EN_FOCUS_BOOTWIZARD_END + 4;
    public static final byte EN_FOCUS_BACK_ONESTEP = EN_FOCUS_BOOTWIZARD_END + 5;
    public static final byte EN_FOCUS_GET_PARAMETERS = EN_FOCUS_BOOTWIZARD_END + 6;

    /**
     * The AF constants count up from AF_POWERON_AF_OFF, covering 0 to 18 without gaps, and
     * AF_MISSKEY_TRIGGER_NEW is 18.
     */
    public static final byte AF_POWERON_AF_OFF = 0;
    public static final byte AF_POWERON_AF_ON = AF_POWERON_AF_OFF + 1;
    public static final byte AF_MISSKEY_TRIGGER = AF_POWERON_AF_OFF + 2;
    public static final byte AF_STOP = AF_POWERON_AF_OFF + 3;
    public static final byte AF_UI_OPEN = AF_POWERON_AF_OFF + 4;
    public static final byte AF_UI_CLOSE = AF_POWERON_AF_OFF + 5;
    public static final byte AF_BOOTWIZARD_TRIGGER = AF_POWERON_AF_OFF + 6;
    public static final byte AF_POWERON_TRIGGER = AF_POWERON_AF_OFF + 7;
    public static final byte AF_STR_POWERON_TRIGGER = AF_POWERON_AF_OFF + 8;
    public static final byte AF_AK_RETURN_MOTOR_STEP = AF_POWERON_AF_OFF + 9;
    public static final byte AF_AK_FAC_ADJUST = AF_POWERON_AF_OFF + 10;
    public static final byte AF_AK_AF = AF_POWERON_AF_OFF + 11;
    public static final byte AF_AK_AK_MENU_CLOSE = AF_POWERON_AF_OFF + 12;
    public static final byte AF_AK_FAC_ADJUST_PARA_MENU_CLOSE = AF_POWERON_AF_OFF + 13;
    public static final byte AF_AK_FAC_AK_AF_BEGIN = AF_POWERON_AF_OFF + 14;
    public static final byte AF_AK_FAC_AK_AF_END = AF_POWERON_AF_OFF + 15;

    public static final byte AF_MOTION_TRIGGER = AF_POWERON_AF_OFF + 16;
    public static final byte AF_WINSERVICE_OK = AF_POWERON_AF_OFF + 17;
    public static final byte AF_MISSKEY_TRIGGER_NEW = AF_POWERON_AF_OFF + 18;

    //projectorfocusmanager event
    public static final byte UI_SHOWING = 0;
    /**
     * The UI pair and the state pair share the values 0 and 1, so a received number alone does not
     * tell which pair it came from.
     */
    public static final byte UI_HIDE = 1;
    public static final byte EN_AF_RUNNING = 0;
    public static final byte EN_IDEL = 1;

    private static volatile ProjectorFocusManager mProjectorFocusManager = null;
    private ProjectorFocusListener mProjectorFocusListener = null;

    private long mNativeContext; // accessed by native methods
    private EventHandler mEventHandler;

    // listener has function: onProjectorFocusEvent(int what, String eventName);
    private ProjectorFocusManager() {

        Looper looper;
        // The looper is picked from the creating thread, falling back to the main looper. With
        // neither, no handler exists and every native event is dropped.
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
            mEventHandler = null;
        }

        // The handler is set first, so events the native side posts right after receiving the
        // reference are not lost.
        native_setup(new WeakReference<Object>(this));
    }

    public static ProjectorFocusManager getInstance()
    {
        // The volatile field with a second check inside the lock ensures only one instance, and so
        // only one native_setup, even when threads race here.
        if (mProjectorFocusManager == null) {
            synchronized (ProjectorFocusManager.class) {
                if (mProjectorFocusManager == null) {
                    mProjectorFocusManager = new ProjectorFocusManager();
                }
            }
        }

        return mProjectorFocusManager;
    }

    /**
     * Setting null turns delivery off; events that arrive with no listener are dropped, not
     * queued.
     */
    public void setProjectorFocusListener(ProjectorFocusListener listener) {
        mProjectorFocusListener = listener;
    }

    private class EventHandler extends Handler {
        private ProjectorFocusManager _projectorFocusManager;

        public EventHandler(ProjectorFocusManager projectorFocusmanager, Looper looper) {
            super(looper);

            _projectorFocusManager = projectorFocusmanager;
        }

        @Override
        public void handleMessage(Message msg) {
            if (_projectorFocusManager.mEventHandler != null && _projectorFocusManager.mProjectorFocusListener != null) {
                // The event name is taken from msg.obj, which postEventFromNative filled with the
                // native String.
                _projectorFocusManager.mProjectorFocusListener.onProjectorFocusEvent(msg.what, (String)msg.obj);
            }
        }
    }

    //call this function only from native layer
    private static void postEventFromNative(Object projectorFocus_ref,
                                            int what, String eventName) {
        // Because the reference is weak, the native side cannot keep the manager alive; after
        // collection get() returns null and the event is ignored.
        ProjectorFocusManager manager = (ProjectorFocusManager)((WeakReference)projectorFocus_ref).get();
        if (manager != null && manager.mEventHandler != null) {
            // obtainMessage stores what and eventName in the message, moving the callback from the
            // native caller's thread onto the handler's looper.
            Message m = manager.mEventHandler.obtainMessage(what, eventName);
            manager.mEventHandler.sendMessage(m);
        }
    }

    static {
        // A failed load is only printed, so the class still initializes and each later native call
        // throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("projectorfocusmanager_jni.pelraren");
            native_init();
        } catch (UnsatisfiedLinkError e) {
            System.err.println("Cannot load projectorfocusmanager_jni library:\n" + e.toString());
        }

        mProjectorFocusManager = null;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // The native side is released before the singleton and listener are cleared, so a later
        // getInstance builds a new instance.
        native_finalize();
        mProjectorFocusManager = null;
        mProjectorFocusListener = null;
    }

    //native functions
    private static final native void native_init();
    private final native void native_setup(Object projectorFocusServiceThis);
    private final native void native_finalize();

    //projectorfocusmanager
    public final native void sendFocusStatus(byte state);
    public final native byte autoKst();
    public final native byte newAutoKst(int deviceNum);
    public final native boolean setLightSourceOnOff(boolean enable);
    public final native void tofPowerOnOff(boolean enable);

    public final native void manualFocus(byte motor_cmd);

    public final native void autoFocus(byte cmd);
    public final native void kstUserCalibrate(int cmd);
    /**
     * checkMotor and setCameraAE are not final, but the private constructor keeps other classes
     * from subclassing, so this makes no practical difference.
     */
    public native boolean checkMotor();

    // open close camera
    public final native CameraBufInfo openCamera();
    /**
     * closeCamera takes the same CameraBufInfo type that openCamera returns.
     */
    public final native byte closeCamera(CameraBufInfo cameraBuf);
    public final native int readCamera();

    // tof
    public final native boolean syncTofImage(int cameraNum);
    public final native CameraInfo openTargetCamera(int cameraNum);
    public final native boolean closeTargetCamera(int height);
    public final native boolean readTargetCamera(int height);
    public final native boolean resetTargetCamera(int height);
    public final native void setZoomPPS(int pps);
    public final native int getZoomPPS();
    public final native int getFocusPPS();
    public final native void setFocusPPS(int pps);
    public final native int getDoorPPS();
    public final native void setDoorPPS(int pps);
    public final native boolean controlZoomMotor(byte direction);
    public final native boolean photo(int index,boolean setDead);

    public final native boolean setTurboLightOnOff(boolean enable);
    public final native boolean getTurboLightOnOff();

    /**
     * Methods like this one pass a caller-supplied object to native code and return a boolean from
     * it.
     */
    public final native boolean getUserCalculateAngle(UserCalKeyOffset userCalKeyOffset);
    public final native void setUserCalculateKeyValue(int zeroKeyValue);

    public final native boolean setDoorBurin();
    public final native void setDoorMachineState(byte cmd);
    public final native int getCameraNum();
    public final native int getTofDistance();
    public final native boolean setTofWorkMode(int mode);
    public final native boolean getTofImageInfo(TofImageInfo tofImageInfo, int position);

    public final native int getAmbientLight();
    public final native boolean getProjScreenAdp();
    public final native void setProjScreenAdp(boolean enable);
    public final native boolean getProjCurtainAdp();
    public final native void setProjCurtainAdp(boolean enable);

    /**
     * The cmd byte and the returned String are passed through as is, with no parsing on the Java
     * side.
     */
    public final native String getDoorParaString(byte cmd);
    public final native int getXlabProcRunState(int timeout);

    public final native boolean cameraFactorySwitch(boolean enable);
    public final native int calibrationCheck();
    public final native void setCalibrationStatus(int status);
    public final native boolean setFinalCheckStatus(int status);
    public final native int getFinalCheckStatus();
    public native boolean setCameraAE(boolean bLock);
    public final native boolean specialAutoFocus();
    public final native boolean isCustomFocusCalibration();
    public final native boolean cameraDetection();
    public final native boolean calculteCharacteristicPoints(byte cameraNum);
    public final native void calculteCoordinates(KeyStoneFullCoordinates stone);
    public final native boolean factoryCalibration();
    public final native boolean startCalibration();
    public final native boolean finishCalibration();
    public final native int getCalibrationStatus();
    /**
     * These checks return native results directly as a String or boolean, and nothing here
     * interprets them.
     */
    public final native String checkCenterAverageValue();
    public final native String checkSighalStrength();
    public final native String checkCenterStandardDeviation();
    public final native String checkBadPoint();
    public final native boolean checkLightLeakage();
    public final native String checkFlatness();
    /**
     * The caller builds and supplies the TofPosition array.
     */
    public final native boolean checkFOV(TofPosition[] position);
    public final native String checkTimeDomainDataRange();
    public final native String checkTimeDomainDataStd();
    public final native void focusAutoCompensateEnable(boolean enable);
    public final native boolean isFocusAutoCompensateEnable();
    public final native void powerOnAFEnable(boolean enable);
    public final native boolean isPowerOnAFEnabled();
    public final native void setPictureAdjustEnableAutoColor(boolean enable);
    public final native boolean getPictureAdjustEnableAutoColor();
    public final native boolean getFovTestFlag();
    public final native boolean setFovTestFlag(boolean enable);
    public final native boolean getFaceTofFlag();
    public final native boolean setFaceTofFlag(boolean enable);
    public final native boolean akMotorReset();
    public final native String getTofBitErrorResult();
    public final native String getAkTofExtrinsic();
    public final native int getFocusMotorCurrentStep();
    /**
     * Like the other check methods, the result comes straight from native code.
     */
    public final native String checkAllTofTestItem();
}
