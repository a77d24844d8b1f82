/*
 * Exposes the projector display functions of a native library as one lazily created
 * DisplayManager. Nearly every member is a native method; the Java code loads the library, builds
 * the single instance and carries events back to the app. The constructor picks a Looper for an
 * EventHandler, then passes a weak reference of itself to native_setup. Native code reports events
 * through postEventFromNative with that reference. The event is queued on the handler's looper and
 * later handed to the DisplayListener installed with setDisplayListener. finalize releases the
 * native side and clears the static instance and listener.
 */
package com.pelraren.gmpf.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelraren.gmpf.listener.DisplayListener;
import com.pelraren.gmpf.rp.ColorCoordinate;
import com.pelraren.gmpf.rp.ColorPoint;
import com.pelraren.gmpf.rp.ColorUniformity;
import com.pelraren.gmpf.rp.CustomerLumensLevel;
import com.pelraren.gmpf.rp.DispImageUpgradeState;
import com.pelraren.gmpf.rp.DlpLumens;
import com.pelraren.gmpf.rp.KeyStoneCoordinates;
import com.pelraren.gmpf.rp.KeyStoneFullCoordinates;
import com.pelraren.gmpf.rp.KeyStoneFullCoordinatesOffset;
import com.pelraren.gmpf.rp.KeyStoneInfo;
import com.pelraren.gmpf.rp.KeyStonePoint;
import com.pelraren.gmpf.rp.OutputTimingInfo;
import com.pelraren.gmpf.rp.RGBLed;
import com.pelraren.gmpf.rp.ScreenResolution;
import com.pelraren.gmpf.rp.UserLumensLevel;
import com.pelraren.gmpf.rp.UserLumensLvlCfg;
import com.pelraren.gmpf.rp.UserLumensLvlInfo;
import com.pelraren.gmpf.rp.WBInfo;
import com.pelraren.gmpf.rp.ZoomMaxStep;
import com.pelraren.gmpf.rp.ZoomStep;
import com.pelraren.gmpf.rp.ZoomStepRange;

import java.lang.ref.WeakReference;

public class DisplayManager {
    /**
     * Byte codes for 3D formats, numbered from 1; the byte parameters of is3DFormatSupported,
     * enable3D and enable3DTo2D and the byte result of getCurrent3DFormat have the same type.
     */
    public static final byte EN_PELRAREN_3D_NONE = 1;
    public static final byte EN_PELRAREN_3D_FORMAT_SBS = 2;
    public static final byte EN_PELRAREN_3D_FORMAT_TAB = 3;
    public static final byte EN_PELRAREN_3D_FORMAT_FP = 4;
    public static final byte EN_XGIMI_3D_FORMAT_2Dto3D = 5;
    /**
     * The video source codes reuse the values 1 to 3 from the 3D group, so a bare number does not
     * say which group it came from.
     */
    public static final byte EN_VIDEO_AV = 1;
    public static final byte EN_VIDEO_HDMI = 2;
    public static final byte EN_VIDEO_MM = 3;
    
    /**
     * Keystone codes run from 0 to 5, one distinct value per constant.
     */
    public static final byte ENUM_KST_2_2 = 0;
    public static final byte ENUM_KST_3_3 = 1;
    public static final byte ENUM_KST_3_5 = 2;
    public static final byte ENUM_KST_5_3 = 3;
    public static final byte ENUM_KST_5_5 = 4;
    public static final byte ENUM_KST_9_9 = 5;
    
    public static final byte RATIO_16_9 = 0;
    public static final byte RATIO_16_10 = 1;
    
    /**
     * Mute colour codes from 0 to 8, all bytes, the same type as the parameter of setScreenMute;
     * DISABLE_MUTE is the 0 value.
     */
    public static final byte DISABLE_MUTE = 0;
    public static final byte BLACK_MUTE = 1;
    public static final byte RED_MUTE = 2;
    public static final byte GREEN_MUTE = 3;
    public static final byte BLUR_MUTE = 4;
    public static final byte CYAN_MUTE = 5;
    public static final byte MAGENTA_MUTE = 6;
    public static final byte YELLOW_MUTE = 7;
    public static final byte WHITE_MUTE = 8;
	/**
	 * These three pattern codes, and EN_DLP_PATTERN further down, all equal 0, so comparing a
	 * value against them cannot tell them apart.
	 */
	public static final byte ClOSE_PATTERN = 0;
	public static final byte EN_MSTAR_PATTERN = 0;
	public static final byte EN_ICHIPS_PATTERN = 0;
    
    /**
     * Mounting modes 0 to 3, bytes like the value of setProjectorPutMode and getProjectorPutMode.
     */
    public static final byte EN_PUT_POSITIVE_FRONT = 0; //正前投
    public static final byte EN_PUT_NAGATIVE_BACK = 1; //反背投
    public static final byte EN_PUT_POSITIVE_BACK = 2; //正背投
    public static final byte EN_PUT_NAGATIVE_FRONT = 3; //反前投
	
	public static final byte EN_DLP_PATTERN = 0;
    public static final byte NORMAL_PATTERN = 1;
    
    /**
     * Brightness mode codes 0 to 6, bytes like the value of getDlpLumensMode and setDlpLumensMode.
     */
    public static final byte EN_LUMENS_MOVIE = 0;
    public static final byte EN_LUMENS_OFFICE = 1;
    public static final byte EN_LUMENS_DYNAMIC = 2;
    public static final byte EN_LUMENS_POWER_SAVING = 3;
    public static final byte EN_LUMENS_BATTERY = 4;
    public static final byte EN_LUMENS_COLOR = 5;
    public static final byte EN_LUMENS_USER = 6;

    public static final int ENUM_DEV_DLP = 0;
    
    /**
     * Upgrade step codes run from -1 (invalid) through 0 to 9 (finished). VERSION1_VERIFY is
     * declared first, but by value 7 it falls between RESUME (6) and VERSION2_VERIFY (8).
     */
    public static final int ENUM_UPGRADE_VERSION1_VERIFY = 7;
    public static final int ENUM_UPGRADE_INVALID = -1;
    public static final int ENUM_UPGRADE_START = 0;
    public static final int ENUM_UPGRADE_CHIP_ERASE = 1;
    public static final int ENUM_UPGRADE_WRITE_MASTER = 2;
    public static final int ENUM_UPGRADE_WRITE_SLAVE = 3;
    public static final int ENUM_UPGRADE_VERIFY_MASTER = 4;
    public static final int ENUM_UPGRADE_VERIFY_SLAVE = 5;
    public static final int ENUM_UPGRADE_RESUME = 6;
    public static final int ENUM_UPGRADE_VERSION2_VERIFY = 8;
    public static final int ENUM_UPGRADE_FINISHED = 9;
    
    /**
     * Three-level setting codes start at 1, not 0.
     */
    public static final int E_LVL_OFF = 1;
    public static final int E_LVL_LOW = 2;
    public static final int E_LVL_HIGH = 3;
    
    public static final int EN_HD_MODE_NATIVE_CUTOUT = 0;//原生裁剪模式
    public static final int EN_HD_MODE_SCREEN_ON_OFF = 1;//黑屏模式
    
    /**
     * Holds the only instance handed out by getInstance. It is volatile so the unlocked first
     * check in getInstance sees a fully built object. finalize sets it back to null.
     */
    private static volatile DisplayManager mDisplayManager;

    static {
        // Runs the first time the class is touched. If the library fails to load, the error is
        // only printed and native_init is skipped. Class set-up still finishes, and each later
        // call to a native method throws UnsatisfiedLinkError.
        try {
            System.loadLibrary("displaymanager_jni.pelraren");
            native_init();
        } catch (UnsatisfiedLinkError e) {
            System.err.println("Cannot load displaymanager_jni library:\n"
                    + e.toString());
        }
        mDisplayManager = null;
    }
    
    /** used by the JNI context */
    private long mNativeContext;
    /** handler for events used by the JNI context */
    private EventHandler mEventHandler = null;
    /**
     * Stays null until setDisplayListener is called; until then handleMessage throws every queued
     * event away.
     */
    private DisplayListener mDisplayListener = null;
    
    private DisplayManager() {

        // Looper.myLooper returns the calling thread's looper or null. So events go to the thread
        // that first called getInstance if it runs a looper, and to the main looper if not.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            mEventHandler = new EventHandler(this, looper);
        } else {
           looper = Looper.getMainLooper();
            if (looper != null) {
                mEventHandler = new EventHandler(this, looper);
            } else {
                // With no looper at all the handler stays null, and postEventFromNative drops
                // every event.
                mEventHandler = null;
            }
        }
        /*
         * Native setup requires a weak reference to our object.
         */
        native_setup(new WeakReference<DisplayManager>(this));
    }
    
    /**
     * Double-checked creation under the class lock. The constructor, and so the choice of looper,
     * runs on whichever thread gets here first.
     */
    public static DisplayManager getInstance() {
        if (mDisplayManager == null) {
            synchronized (DisplayManager.class) {
                if (mDisplayManager == null) {
                    mDisplayManager = new DisplayManager();
                }
            }
        }
        return mDisplayManager;
    }

    /**
     * Sets the projector display listener. 将DisplayManager和java层Handler联系起来
     */
    public void setDisplayListener(DisplayListener listener) {
        // Replaces any earlier listener. Passing null stops delivery, because handleMessage checks
        // the field when each message runs, not when it is queued.
        mDisplayListener = listener;
    }
    

    /**
     * Helper to post event to an upper layer through the handler.
     */
    private static void postEventFromNative(Object arg, int msgType, String ostr) {
        // arg is the WeakReference given to native_setup. get returns null once the manager has
        // been collected, and the event is then ignored.
        DisplayManager display = (DisplayManager)((WeakReference)arg).get();
        if (display == null) {
            return;
        }

        // msgType becomes Message.what and ostr becomes Message.obj. sendMessage only queues the
        // message, so the listener runs later on the handler's looper thread, not on the thread
        // that called in from native code.
        if (display.mEventHandler != null) {
            Message m = display.mEventHandler.obtainMessage(msgType, ostr);
            display.mEventHandler.sendMessage(m);
        }
    }
    
    /**
     * Built in the constructor with this, so _displayManager and the outer instance are the same
     * object.
     */
    private class EventHandler extends Handler {
        private DisplayManager _displayManager;

        public EventHandler(DisplayManager displayManager, Looper looper) {
            super(looper);
            this._displayManager = displayManager;
        }

        @Override
        public void handleMessage(Message msg) {
            // Both fields are read at delivery time. A listener set after an event was queued
            // still gets it, and clearing the listener drops events already queued.
            if (_displayManager.mEventHandler == null || _displayManager.mDisplayListener == null) {
                return;
            }
            // The cast passes a null ostr on as null. For example, msgType 3 with "ok" arrives as
            // onDisplayEvent(3, "ok").
            _displayManager.mDisplayListener.onDisplayEvent(msg.what, (String)msg.obj);
        }
    }

    /**
     * Finalizes the object, releasing the native resources.
     * 
     * @throws Throwable
     * @see java.lang.Object#finalize()
     */
    @Override
    protected void finalize() throws Throwable {
        // The native context is released after the superclass step. Clearing the static field
        // makes the next getInstance build a new manager, which runs native_setup again.
        super.finalize(); // 调用父类的finalize方法
        native_finalize();
        mDisplayManager = null;
        // Dropping the listener means handleMessage ignores anything still queued for this
        // instance.
        mDisplayListener = null;
    }
    
    private final native void native_finalize();

    private final native void native_setup(Object display_this);

    private final native static void native_init();
    
    /**
     * 显示模块是否准备就绪
     */
    public final native boolean isDispReady();
    
    public final native void uiAkDisplay(int let);

    /**
     * 获取显示信息
     */
    public final native String dumpInfo();
    
    /**
     * 用户校准
     */
    public final native int userCalibration(int template_type, int type);

    /**
     * Display HeartBeat 设置与执行
     * 注意：在set后，要调用do。
     */
    public final native byte uiHeartBeatSet(String file, int device, int number);
    public final native byte uiHeartBeatDo(String file);

    /*
     * 自动色彩校准
     */
    public final native boolean setAutoColorCalibration();
    public final native boolean getAutoColorIsRunning();
    public final native String getAutoColorCalibrationData();
	
	/**
     * 设置屏幕及门的开关状态
     */
     public final native void setScreenAndDoorOnOff(boolean on, boolean isRegain);

    /**
     *  开关屏接口
     */
    public final native boolean isPlayingHDRVideo();
    public final native void setScreenOnOff(boolean on);
    public final native boolean getScreenOnOff();

    /*
     *  设置自定义分辨率
     */
    public final native void setScreenResolution(ScreenResolution res);
    /*
    ** 设置自定义分辨率，返回int结果
    */
    public final native int setScreenResolutionEx(ScreenResolution res);
    /*
     *  获取自定义分辨率
     */
    public final native void getScreenResolution(ScreenResolution res);

    /*
     *  屏幕缩放功能接口
     */
    public final native void setScreenZoomfactor(byte zoomfactor);
    /**
     * The getter returns the same byte type that setScreenZoomfactor accepts.
     */
    public final native byte getScreenZoomfactor();

    public final native void setScreenMute(byte color);
    public final native void testPattern(byte enable, byte index);

    /*
     * 3D设置
     */
    public final native byte getCurrent3DFormat();
    /**
     * Takes one of the byte 3D codes declared at the top of the class.
     */
    public final native boolean is3DFormatSupported(byte format);
    public final native boolean enable3D(byte format);
    public final native boolean is3DTo2DEnabled();
    public final native boolean enable3DTo2D(byte format);

    /**
     * 光机亮灭 
     */
    public final native int setLightOnOff(int onOff);
     
    public final native byte getSensitivity();
    public final native void setSensitivity(byte uc_value);
    
    public final native boolean getAutoColorCalibrationStatus();

    /*
     * 隐藏菜单物理按键值
     */
    public final native int getKstAdjustType();
    /**
     * The bLongKey flag travels with the key value, so one key can be sent as a short press or a
     * long press.
     */
    public final native boolean setKstAdjustType(int key, boolean bLongKey);

    public final native boolean setAutoColorDefault();
    public final native boolean startAutoColor();
    public final native boolean getAutoColorStatus();
    public final native boolean startAutoColorCalibration();
    public final native boolean startAutoColorCalibrationCheck();

    /**
     * 白平衡设置，返回操作结果
     */
    public final native boolean dispWhiteBalance(int mode, RGBLed ledLight, int mirror);

    /**
     *  点灯结束后取点
     */
    public final native boolean getCalcLightAndColorPoint(double[] datargb, ColorPoint[] coordinates, int isMirror, int range);
    
    /**
     * 获取显示色彩空间
     */
    public final native int getDispColorSpace(int mode_in, int ak_fucc_result);
    public final native String getDlpImageVersion();
    public final native int resetUnifomityGain(int mode_in);
    public final native int enableUnifomityGain(int index);
    public final native int setUniformityResult(int mode_in);
    public final native int getUniformityResult();
    public final native int setUnifomityGain(ColorUniformity uniformity);
    /**
     * Takes the same ColorUniformity type as setUnifomityGain and also returns an int.
     */
    public final native int getUnifomityGain(ColorUniformity uniformity);
    public final native int switchDispColorSpace(int mode);
    
    /**
     * 白平衡请求信息
     */
    public final native boolean setRequestWBInfo(int value, WBInfo bz);

    /*
     *  设置白平衡采样数据
     */
    public final native boolean setWBSampleData(int applicationId, int sampleID, ColorCoordinate senser);

    public final native boolean getOverLapOnOff();
    /**
     * Paired with getOverLapOnOff, which reads back a boolean of the same kind.
     */
    public final native void setOverLapOnOff(boolean enable);

    /*
     *  获取梯形校正值
     */
    public native byte getCorrectKeystone();
    
    /*
     *  获取显示镜像升级状态
     */
    public final native boolean getDispImageUpgradeState(int arg0, DispImageUpgradeState arg1);

    /*
     *  升级显示镜像
     */
    public final native boolean upgradeDispImage(int device, String path, int type, String version1, String version2);

	/*
     *  逐点梯形校正
     */
    public final native void correctKeystone(KeyStoneFullCoordinates allKey);
    
    /*
     *  关键点梯形校正
     */
    public final native void correctKeystone(KeyStoneCoordinates coordinate);
    
	/*
     *  梯形校准接口
     *@parameter kstMode 梯形校正命令
     */
    public final native void correctKeystone(byte kstMode);
    
    /**
     * 梯形校正
     */
    public final native void correctKeystone(byte pattern, KeyStoneInfo info);
    
    /*
     *  检查梯形坐标是否可行
     */
    public final native boolean checkTrapezoidCoordinate(KeyStoneFullCoordinates trapezoidCheckInfo);
    /**
     * Returns nothing, so whatever it produces comes back only through the caller's
     * two-dimensional array. The byte pattern picks what is read, as in correctKeystoneReset.
     */
    public final native void getCorrectKeystone(byte pattern, KeyStonePoint[][] trapezoidPoint);    

    /*
     *  获取关键点坐标接口
     */
    public final native void getCorrectKeystone(KeyStoneCoordinates coordinate);
    
	/*
     *  获取梯形校正坐标
     */
    public final native void getCorrectKeystone(short[] arg0);	
    /**
     * Also void; the result can reach the caller only through the KeyStoneFullCoordinates object
     * passed in. The same type is checked by checkTrapezoidCoordinate.
     */
    public final native void getCorrectKeystone(KeyStoneFullCoordinates trapezoidPoint);

    
	/*
     *  获取当前梯形校正模式
     */
    public final native int getCurrentKeystoneMode();
    
    /*
     *  重置梯形校正
     */
    public final native void correctKeystoneReset(byte pattern);

	/*
     *  获取关键点坐标偏移量
     */
    public final native void getCorrectKeystonePointOffset(KeyStoneFullCoordinatesOffset Offset);	

    /**
     * 自适应梯形校正，向服务发送数据
    */
     public final native int correctKeystoneEx(KeyStoneCoordinates coordinate);

    /**
     * 自适应梯形校正，向服务发送数据
    */
     public final native int correctKeystoneEx(byte mode);

    /**
     * 自适应梯形校正，向服务发送数据
    */
     public final native int correctKeystoneEx(KeyStoneFullCoordinates allKey);

    /**
     * 逐控逐点调平
    */
     public final native int correctKeystoneEx(short key, short argv);

     public final native int translationKst(int kstMode, boolean isSet);

     /**
      * Same as translationKst plus a float argument.
      */
     public final native int translationKstEx(int kstMode, boolean isSet, float argv);

     public final native boolean switchKeystoneMode(int mode, int isSet);

    public final native String externDisplay(String path, String cmd, String scmd, String value);

    /* 投影模式（正反背投）
    ** <param> (byte) mode: 0:EN_PUT_POSITIVE_FRONT,1:EN_PUT_NAGATIVE_BACK 
    */
	public final native void setProjectorPutMode(byte putMode);
	/**
	 * The byte result uses the EN_PUT codes 0 to 3; the parameter note above names only the first
	 * two.
	 */
	public final native byte getProjectorPutMode();
    
    public final native byte getDlpLumensLevel();
    /**
     * Returns a byte from the EN_LUMENS codes, the same type as setDlpLumensMode takes.
     */
    public final native byte getDlpLumensMode();
    public final native boolean getDlpXPRMode();
    public final native void setDlpXPRMode(boolean enable);

    public final native void setDlpLumensLevel(byte putMode);

    /**
     * 设置DLP亮度模式
     */
    public final native void setDlpLumensMode(byte mode);
    /**
     * Void getter; the levels reach the caller only through the DlpLumens passed in, the same type
     * the setter below takes.
     */
    public final native void getDlpLumensComponent_RGB_Level(DlpLumens arg0);
    public final native void setDlpLumensComponent_RGB_Level(DlpLumens arg0);
    public final native void setDlpReduceCurrentFlag(int value);
    public final native int getDlpReduceCurrentFlag();
    /**
     * Like the getter above, it fills the DlpLumens passed in, here for the given mode.
     */
    public final native void getDlpRgbFromINI(int mode, DlpLumens arg0);

    public final native int getLumensAdjState(int method);


    public final native int generateLogoByTrapezoid(int key);

    public final native int setOpticalZoomStep(int key); 
    public final native int setDigitalZoomStep(int key);
    public final native int zoomStart(int key);
    public final native int zoomControl(int key, int step);
    public final native int zoomFinish(int key);
    public final native boolean fastTrapezoidCorrect(int key);
    /**
     * A void overload next to correctKeystoneEx(short, short), which takes the same two shorts and
     * returns an int.
     */
    public final native void correctKeystone(short key, short argv);
    public final native int getCurrentZoomStep(int key);
    /**
     * An overload of getCurrentZoomStep taking a ZoomStep object in place of an int key; both
     * return an int.
     */
    public final native int getCurrentZoomStep(ZoomStep zoomStep_t);
    /**
     * The only zoom query that returns its result as an object instead of filling one passed in.
     */
    public final native ZoomMaxStep getAllZoomStep();
    public final native int getZoomStepRange(ZoomStepRange zoomStepRange);
    /**
     * The setter takes a level, while the matching getter below returns only a boolean for the
     * same key.
     */
    public final native boolean setLowPowerByLumensLvl(int key, int level);
    public final native boolean getLowPowerByLumensLvl(int key);
    /**
     * Unlike the pair above, this getter returns an int, so the stored level can be read back.
     */
    public final native boolean setLowPowerLumensConfig(int key, int level);
    public final native int getLowPowerLumensConfig(int key);
    public final native boolean setLumensAdjState(int method, int setting);
    public final native boolean restoreLumensMode(int key);
    public final native boolean isSupportDlpLumensMode(int key);
    /**
     * Two flags and an output UserLumensLvlInfo go with the key; the boolean result comes
     * alongside the filled object.
     */
    public final native boolean getUserLumensLevel(int key1, boolean isDlp2,  boolean isLedProj_720p, UserLumensLvlInfo key4);
    public final native boolean setUserLumensModeAndLevel(int mode, UserLumensLvlCfg key);
    public final native boolean setLumensModeAndLevelByUser(int mode, CustomerLumensLevel key);
    public final native boolean getLumensLevelByUser(int mode, UserLumensLevel key);

     public final native boolean setDolbyDefaultMode(int mode);
     public final native int getDolbyDefaultMode();

    /*
    ** 游戏模式
    */
    public final native boolean setGameModeOption(int mode);
    public final native int getGameModeOption();
    /**
     * The setter takes left and right values; the getter for the same source takes only right.
     */
    public final native boolean setGameModeOptionForSource2(int left, int right);
    public final native int getGameModeOptionForSource2(int right);

    public final native int setALOnOff(boolean onOff);

    public final native boolean isSupportCCB();

	/**
	 * getALOnOff reads a boolean and getALOnType an int, matching setALOnOff and setALOnType.
	 */
	public final native boolean setALOnType(int key);
	public final native boolean getALOnOff();
	public final native int getALOnType();

    public final native void  SetDLPRomInvalidate(int key);

    public final native boolean isVideoPlaying();

    /**
     * The timing details come back in the OutputTimingInfo passed in; the boolean is returned
     * separately.
     */
    public final native boolean getOutputTimingInfo(OutputTimingInfo arg0);
    public final native boolean setOutputTiming(int s_resolution);
    public final native int getOutputTiming(int res);
    public final native boolean setColorEnhance(int key);
    public final native int getColorEnhance();

     public final native boolean setColorEnhanceType(int type);
     /**
      * Reads back the int type set by setColorEnhanceType, apart from the value of
      * getColorEnhance.
      */
     public final native int getColorEnhanceType();    

    /*
    ** 人体检测
    */
    public final native boolean setHumanDetectMode(int mode);
    public final native int getHumanDetectMode();
    public final native boolean setHumanDetectOnOff(boolean on);
    /**
     * Same switch as setHumanDetectOnOff with an extra isSave flag.
     */
    public final native boolean setHumanDetectOnOffEx(boolean on, boolean isSave);
    public final native boolean getHumanDetectOnOff();
    public final native boolean setHumanDetectScreenOnOff(boolean on);
    /**
     * Paired with setHumanDetectScreenOnOff above, which takes the same boolean.
     */
    public final native boolean getHumanDetectScreenOnOff();
}
