/*
 * Forwards getters and setters for picture mode, colour temperature, white-balance gains, zoom,
 * per-item picture values, noise reduction, MFC level, EDID version and aspect ratio to an
 * IGimiVideo service reached over Binder. The private constructor finds the binder once. It either
 * asks the hidden android.os.ServiceManager by reflection or takes the binder held by
 * PelrarenAidlServiceManager. It then stores the resulting service in a static field. Every
 * accessor makes one call on that field, so getInstance must succeed before any of them runs, and
 * setBinder can later swap the target for all callers at once. The public int constants are plain
 * codes, and no method here checks an argument against them.
 */
package com.pelraren.video;

import android.os.IBinder;
import android.os.RemoteException;

import com.pelraren.aidl.IGimiVideo;
import com.pelraren.aidl.IPelrarenService;
import com.pelraren.clients.PelrarenAidlServiceManager;
import com.pelraren.exception.GimiException;
import com.pelraren.utils.KLog;

import java.lang.reflect.Method;

/**
 * Singleton wrapper over the video part of the "PELRAREN" binder service. Every method forwards one
 * call and swallows RemoteException, returning a fixed fallback instead, so callers cannot tell a
 * failed call from a real value equal to that fallback.
 */
public class MstPictureManager {
    /**
     * Static, so it is shared by every instance and by setBinder calls on any of them. It stays
     * null until the constructor or setBinder assigns it, and each accessor dereferences it
     * without a check.
     */
    private static IGimiVideo mService;
    /**
     * Cached singleton. It is left null when the constructor throws, so the next getInstance call
     * runs the whole lookup again.
     */
    private static MstPictureManager mInstance;

    /**
     * Zoom codes run without gaps from 0x0 to 0x15, then CUSTOMIZE jumps to 0x20 and MAX is 0x40;
     * setZoomMode forwards whatever int it is given.
     */
    public static final int VIDEO_ARC_DEFAULT = 0X0;
    public static final int VIDEO_ARC_16x9 = 0X1;
    public static final int VIDEO_ARC_4x3 = 0X2;
    public static final int VIDEO_ARC_AUTO = 0X3;
    public static final int VIDEO_ARC_PANORAMA = 0X4;
    public static final int VIDEO_ARC_JUSTSCAN = 0X5;
    public static final int VIDEO_ARC_ZOOM1 = 0X6;
    public static final int VIDEO_ARC_ZOOM2 = 0X7;
    public static final int VIDEO_ARC_14x9 = 0X8;
    public static final int VIDEO_ARC_DOTBYDOT = 0X9;
    public static final int VIDEO_ARC_SUBTITLE = 0XA;
    public static final int VIDEO_ARC_MOVIE = 0XB;
    public static final int VIDEO_ARC_PERSONAL = 0XC;
    public static final int VIDEO_ARC_4x3_PANSCAN = 0XD;
    public static final int VIDEO_ARC_4x3_LETTERBOX = 0XE;
    public static final int VIDEO_ARC_16x9_PILLARBOX = 0XF;
    public static final int VIDEO_ARC_16x9_PANSCAN = 0X10;
    public static final int VIDEO_ARC_4x3_COMBIND = 0X11;
    public static final int VIDEO_ARC_16x9_COMBIND = 0X12;
    public static final int VIDEO_ARC_Zoom_2x = 0X13;
    public static final int VIDEO_ARC_Zoom_3x = 0X14;
    public static final int VIDEO_ARC_Zoom_4x = 0X15;
    public static final int VIDEO_ARC_CUSTOMIZE = 0X20;
    public static final int VIDEO_ARC_MAX = 0X40;
    // picture
    public static final int PICTURE_MODE_NORMAL = 1;
    /**
     * Numbering does not follow declaration order: DYNAMIC is 0 and NORMAL is 1. NORMAL's value 1
     * is also what getPictureMode and getColorTemp return after a RemoteException.
     */
    public static final int PICTURE_MODE_DYNAMIC = 0;
    public static final int PICTURE_MODE_SOFT = 2;
    public static final int PICTURE_MODE_USER = 3;
    public static final int PICTURE_MODE_GAME = 4;
    public static final int PICTURE_MODE_AUTO = 5;
    public static final int PICTURE_MODE_PC = 6;
    public static final int PICTURE_MODE_VIVID = 7;
    public static final int PICTURE_MODE_NATURAL = 8;
    public static final int PICTURE_MODE_SPORTS = 9;

    /**
     * Indices 0 to 5; getPictureItem and setPictureItem forward their item argument unchanged, so
     * any int reaches the service.
     */
    public static final int PICTURE_BRIGHTNESS = 0;
    public static final int PICTURE_CONTRAST = 1;
    public static final int PICTURE_SATURATION = 2;
    public static final int PICTURE_SHARPNESS = 3;
    public static final int PICTURE_HUE = 4;
    public static final int PICTURE_BACKLIGHT = 5;

    /**
     * Codes 0 to 4. The getColorTemp fallback of 1 is numerically equal to COLOR_TEMP_NATURE.
     */
    public static final int COLOR_TEMP_COOL = 0;
    public static final int COLOR_TEMP_NATURE = 1;
    public static final int COLOR_TEMP_WARM = 2;
    public static final int COLOR_TEMP_USER1 = 3;
    public static final int COLOR_TEMP_USER2 = 4;

    /**
     * Levels 0 to 4; the MPEG set below reuses 0 to 3 with the same names but has no AUTO.
     */
    public static final int NR_MODE_OFF = 0x0;
    public static final int NR_MODE_LOW = 0x1;
    public static final int NR_MODE_MIDDLE = 0x2;
    public static final int NR_MODE_HIGH = 0x3;
    public static final int NR_MODE_AUTO = 0x4;

    public static final int MPEG_NR_MODE_OFF = 0x0;
    public static final int MPEG_NR_MODE_LOW = 0x1;
    public static final int MPEG_NR_MODE_MIDDLE = 0x2;
    public static final int MPEG_NR_MODE_HIGH = 0x3;

    public static final int FILM_MODE_OFF = 0x0;
    public static final int FILM_MODE_ON = 0x1;

    /**
     * Levels 0 to 3; getMfcLevel returns 0 after a RemoteException, the same number as
     * MFC_LEVEL_OFF.
     */
    public static final int MFC_LEVEL_OFF = 0;
    public static final int MFC_LEVEL_LOW = 1;
    public static final int MFC_LEVEL_MID = 2;
    public static final int MFC_LEVEL_HIGH = 3;

    /**
     * Points every accessor at the service behind a new binder, and because mService is static
     * this reaches all holders of the singleton. If getGimiVideo throws, the previous service
     * stays in place and the caller is not told.
     */
    public void setBinder(IBinder iBinder) {
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiVideo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private MstPictureManager() {
        // Stays null if reflection throws or the manager holds no binder; the check below turns
        // that into an exception.
        IBinder binder = null;
        // When no binding is needed, the system service registry is queried by name; otherwise the
        // binder PelrarenAidlServiceManager already holds is used.
        if (!PelrarenAidlServiceManager.INSTANCE.isNeedBindService()) {
            try {
                // ServiceManager is not in the public SDK, so it is reached by reflection. Any
                // failure, such as a missing class or method or a failed invoke, is printed and
                // leaves binder null.
                Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
                Method getService = serviceManagerClass.getDeclaredMethod("getService", String.class);
                // getService is static, so the receiver passed to invoke is ignored; the cast
                // expects an IBinder registered under the name PELRAREN.
                binder = (IBinder) getService.invoke(serviceManagerClass, "PELRAREN");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binder = PelrarenAidlServiceManager.INSTANCE.getiBinder();
        }

        // GimiException is thrown with no throws clause, so it must be unchecked; it propagates
        // out of getInstance to the caller.
        if (binder == null) {
            KLog.d("PELRAREN service doesn't exist!!");
            throw new GimiException("PELRAREN service doesn't exist");
        }
        // If getGimiVideo fails here, construction fails too, so no instance is cached without a
        // service.
        try {
            mService = IPelrarenService.Stub.asInterface(binder).getGimiVideo();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new GimiException("PELRAREN service doesn't exist");
        }
    }

    /**
     * Builds the singleton on first use. A constructor failure reaches the caller as GimiException
     * and leaves mInstance null for a later retry.
     */
    public static MstPictureManager getInstance() {
        if (mInstance == null)
            mInstance = new MstPictureManager();

        return mInstance;
    }

    /**
     * Returns the service's code, or 1 (PICTURE_MODE_NORMAL) after a RemoteException.
     */
    public int getPictureMode() {
        try {
            return mService.getPictureMode();
        } catch (RemoteException e) {
            e.printStackTrace();
            return PICTURE_MODE_NORMAL;
        }
    }

    /**
     * The requested mode is logged before the call, so the log line appears even when the call
     * then fails.
     */
    public boolean setPictureMode(int mode) {
        KLog.d("xgimiapi setPictureMode " + mode);
        try {
            return mService.setPictureMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The fallback reuses PICTURE_MODE_NORMAL, value 1, which is the same number as
     * COLOR_TEMP_NATURE.
     */
    public int getColorTemp() {
        try {
            return mService.getColorTemp();
        } catch (RemoteException e) {
            e.printStackTrace();
            return PICTURE_MODE_NORMAL;
        }
    }

    public boolean setColorTemp(int mode) {
        KLog.d("xgmiapi setColorTemp " + mode);
        try {
            return mService.setColorTemp(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each colour channel is read by its own remote call, so reading red, green and blue is three
     * separate requests; each getter falls back to 0.
     */
    public int getWbRedGain() {
        try {
            return mService.getWbRedGain();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getWbGreenGain() {
        try {
            return mService.getWbGreenGain();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getWbBlueGain() {
        try {
            return mService.getWbBlueGain();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The three gain setters forward the value unchanged and report false both for a refusal and
     * for a RemoteException.
     */
    public boolean setWbRedGain(int value) {
        try {
            return mService.setWbRedGain(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setWbGreenGain(int value) {
        try {
            return mService.setWbGreenGain(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean setWbBlueGain(int value) {
        try {
            return mService.setWbBlueGain(value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 设置输入源视频比例
     *
     * @param mode 比例的枚举值
     */
    public boolean setZoomMode(int mode) {
        KLog.d("xgimiapi setZoomMode " + mode);
        try {
            return mService.setZoomMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取输入源视频比例
     */
    public int getVideoArcType() {
        // Falls back to 0, which equals VIDEO_ARC_DEFAULT.
        try {
            return mService.getVideoArcType();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Falls back to -1 rather than 0 as most getters here do.
     */
    public int getPictureItem(int item) {
        KLog.d("xgimiapi getPictureItem " + item);
        try {
            return mService.getPictureItem(item);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public boolean setPictureItem(int item, int value) {
        KLog.d("xgimiapi setPictureItem pictureItem " + item + ", value " + value);
        try {
            return mService.setPictureItem(item, value);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Falls back to 0, equal to NR_MODE_OFF.
     */
    public int getNoiseReduction() {
        try {
            return mService.getNoiseReduction();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public boolean setNoiseReduction(int mode) {
        KLog.d("xgimiapi setNoiseReduction " + mode);
        try {
            return mService.setNoiseReduction(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns nothing, so neither a service-side result nor a RemoteException is visible to the
     * caller.
     */
    public void setMfcLevel(int mfcLevel) {
        KLog.d("xgimiapi setMfcLevel " + mfcLevel);
        try {
            mService.setMfcLevel(mfcLevel);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getMfcLevel() {
        try {
            return mService.getMfcLevel();
        } catch (RemoteException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Forwards the signal code and HDR flag unchanged; a RemoteException is only printed.
     */
    public void resetPictureMode(int signal, boolean isHdr) {
        try {
            mService.resetPictureMode(signal, isHdr);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取hdmi1080p(0, 50, 60帧)版本
     *
     * @return 版本号 ：<br/>
     * 0: 50/60/1.4<br/>
     * 1: 50/60/2.0<br/>
     */
    public int getEdidVersion() {
        // The fallback -1 is neither of the documented versions 0 and 1, so it can be told apart
        // unless the service itself returns -1.
        try {
            return mService.getEdidVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置hdmi1080p(0, 50, 60帧)版本
     *
     * @param version 版本号 ：<br/>
     *                0: 50/60/1.4<br/>
     *                1: 50/60/2.0<br/>
     * @return 操作结果
     */
    public boolean setEdidVersion(int version) {
        try {
            return mService.setEdidVersion(version);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException, since a successful call returns inside the try
        // block.
        return false;
    }

    /**
     * 获取视频比例
     *
     * @return 比例 ：<br/>
     * 0: 16:9<br/>
     * 1: 4:3<br/>
     */
    public int getAspectRatio() {
        try {
            // The fallback -1 lies outside the documented ratio values 0 and 1.
            return mService.getAspectRatio();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 设置视频比例
     *
     * @param ratio 比例 ：<br/>
     *              0: 16:9<br/>
     *              1: 4:3<br/>
     * @return 操作结果
     */
    public boolean setAspectRatio(int ratio) {
        try {
            return mService.setAspectRatio(ratio);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
