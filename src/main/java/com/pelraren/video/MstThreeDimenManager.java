/*
 * Forwards 3D display-format and 3D-to-2D calls to the IGimiVideo service, which a private
 * constructor finds by the same binder lookup the other video managers use. getInstance caches the
 * single instance, and its instance field mService is what every method calls and what setBinder
 * replaces. On RemoteException, getters return THREE_DIMENSIONS_DISPLAY_FORMAT_NONE,
 * THREE_DIMENSIONS_VIDEO_3DTO2D_NONE or -1, and setters return false. The public constants form
 * several independent code sets that reuse the same small integers, so a value means something
 * only against one set.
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

public class MstThreeDimenManager {
    /**
     * Source type codes run from 0x0 to 0xb without gaps.
     */
    public static final int THREE_DIMENSIONS_TYPE_NONE = 0x0;
    public static final int THREE_DIMENSIONS_TYPE_SIDE_BY_SIDE_HALF = 0x1;  //左右
    public static final int THREE_DIMENSIONS_TYPE_TOP_BOTTOM = 0x2;			//上下
    public static final int THREE_DIMENSIONS_TYPE_FRAME_PACKING_1080P = 0x3;
    public static final int THREE_DIMENSIONS_TYPE_FRAME_PACKING_720P = 0x4;
    public static final int THREE_DIMENSIONS_TYPE_LINE_ALTERNATIVE = 0x5;  	//行隔行
    public static final int THREE_DIMENSIONS_TYPE_FRAME_ALTERNATIVE = 0x6;	//帧交错
    public static final int THREE_DIMENSIONS_TYPE_FIELD_ALTERNATIVE = 0x7;
    public static final int THREE_DIMENSIONS_TYPE_CHECK_BORAD = 0x8;		//方格板
    public static final int THREE_DIMENSIONS_TYPE_2DTO3D = 0x9;
    public static final int THREE_DIMENSIONS_TYPE_DUALVIEW = 0xa;			//双画面
    public static final int THREE_DIMENSIONS_TYPE_PIXEL_ALTERNATIVE = 0xb;	//像素隔行

    /**
     * Display formats 0 to 9 are numbered differently from the type codes above. For example,
     * FRAME_PACKING is 3 here, while the two FRAME_PACKING types are 3 and 4; LINE_ALTERNATIVE is
     * 4 here but 5 above.
     */
    public static final int THREE_DIMENSIONS_DISPLAY_FORMAT_NONE = 0;
    public static final int THREE_DIMENSIONS_DISPLAY_FORMAT_SIDE_BY_SIDE = 1;
    public static final int THREE_DIMENSIONS_DISPLAY_FORMAT_TOP_BOTTOM = 2;
    public static final int THREE_DIMENSIONS_DISPLAY_FORMAT_FRAME_PACKING = 3;
    public static final int THREE_DIMENSIONS_DISPLAY_FORMAT_LINE_ALTERNATIVE = 4;
    public static final int THREE_DIMENSIONS_DISPLAY_FORMAT_2DTO3D = 5;
    public static final int THREE_DIMENSIONS_DISPLAY_FORMAT_AUTO = 6;
    public static final int THREE_DIMENSIONS_DISPLAY_FORMAT_CHECK_BOARD = 7;
    public static final int THREE_DIMENSIONS_DISPLAY_FORMAT_PIXEL_ALTERNATIVE = 8;
    public static final int THREE_DIMENSIONS_DISPLAY_FORMAT_FRAME_ALTERNATIVE = 9;

    /**
     * Small option groups that each reuse 0 to 3, so two groups can share a value with different
     * meanings.
     */
    public static final int THREE_DIMENSIONS_VIDEO_LRVIEWSWITCH_NOTEXCHANGE = 0x0;
    public static final int THREE_DIMENSIONS_VIDEO_LRVIEWSWITCH_EXCHANGE = 0x1;
    public static final int THREE_DIMENSIONS_VIDEO_AUTOSTART_OFF = 0x0;
    public static final int THREE_DIMENSIONS_VIDEO_AUTOSTART_2D = 0x1;
    public static final int THREE_DIMENSIONS_VIDEO_AUTOSTART_3D = 0x2;
    public static final int THREE_DIMENSIONS_VIDEO_SELF_ADAPTIVE_DETECT_OFF = 0x0;
    public static final int THREE_DIMENSIONS_VIDEO_SELF_ADAPTIVE_DETECT_RIGHT_NOW = 0x1;
    public static final int THREE_DIMENSIONS_VIDEO_SELF_ADAPTIVE_DETECT_WHEN_SOURCE_CHANGE = 0x2;
    public static final int THREE_DIMENSIONS_VIDEO_SELF_ADAPTIVE_DETECT_REALTIME = 0x3;
    public static final int THREE_DIMENSIONS_VIDEO_3DOUTPUTASPECT_FULLSCREEN = 0x0;  	//全屏
    public static final int THREE_DIMENSIONS_VIDEO_3DOUTPUTASPECT_CENTER = 0x1;			//居中
    public static final int THREE_DIMENSIONS_VIDEO_3DOUTPUTASPECT_AUTOADAPTED = 0x2;	//自适应

    /**
     * These share the display-format numbers for 0 to 4 and 6 to 8. The exception is 5, which is
     * FRAME_ALTERNATIVE here and 2DTO3D there, while the display set puts FRAME_ALTERNATIVE at 9.
     */
    public static final int THREE_DIMENSIONS_VIDEO_3DTO2D_NONE = 0x0;
    public static final int THREE_DIMENSIONS_VIDEO_3DTO2D_SIDE_BY_SIDE = 0x1;
    public static final int THREE_DIMENSIONS_VIDEO_3DTO2D_TOP_BOTTOM = 0x2;
    public static final int THREE_DIMENSIONS_VIDEO_3DTO2D_FRAME_PACKING = 0x3;
    public static final int THREE_DIMENSIONS_VIDEO_3DTO2D_LINE_ALTERNATIVE = 0x4;
    public static final int THREE_DIMENSIONS_VIDEO_3DTO2D_FRAME_ALTERNATIVE = 0x5;
    public static final int THREE_DIMENSIONS_VIDEO_3DTO2D_AUTO = 0x6;
    public static final int THREE_DIMENSIONS_VIDEO_3DTO2D_CHECK_BOARD = 0x7;
    public static final int THREE_DIMENSIONS_VIDEO_3DTO2D_PIXEL_ALTERNATIVE = 0x8;

    public static final int THREE_DIMENSIONS_VIDEO_3DTO2D_SELF_ADAPTIVE_DETECT_OFF = 0x0;
    public static final int THREE_DIMENSIONS_VIDEO_3DTO2D_SELF_ADAPTIVE_DETECT_RIGHT_NOW = 0x1;


    /**
     * Set once by the constructor and replaced only by setBinder; every method dereferences it
     * without a check.
     */
    private IGimiVideo mService;
    private static MstThreeDimenManager mInstance;

    /**
     * Redirects this manager only. If getGimiVideo throws, the previous service stays in place.
     */
    public void setBinder(IBinder iBinder) {
        try {
            mService = IPelrarenService.Stub.asInterface(iBinder).getGimiVideo();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same binder lookup and null-binder GimiException as the other managers; a getGimiVideo
     * failure throws it too.
     */
    private MstThreeDimenManager() {
        IBinder binder = null;
        if (!PelrarenAidlServiceManager.INSTANCE.isNeedBindService()) {
            try {
                Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
                Method getService = serviceManagerClass.getDeclaredMethod("getService", String.class);
                // getService is static, so the receiver is ignored. Any reflective failure is
                // printed and leaves binder null, which the check below turns into GimiException.
                binder = (IBinder) getService.invoke(serviceManagerClass, "PELRAREN");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            binder = PelrarenAidlServiceManager.INSTANCE.getiBinder();
        }

        if (binder == null) {
            KLog.d("PELRAREN service doesn't exist!!");
            throw new GimiException("PELRAREN service doesn't exist");
        }
        try {
            mService = IPelrarenService.Stub.asInterface(binder).getGimiVideo();
        } catch (RemoteException e) {
            e.printStackTrace();
            throw new GimiException("PELRAREN service doesn't exist");
        }
    }

    /**
     * Builds the instance on first use. If the constructor throws, mInstance stays null and the
     * next call tries the lookup again.
     */
    public static MstThreeDimenManager getInstance() {
        if (mInstance == null) {
            mInstance = new MstThreeDimenManager();
        }

        return mInstance;
    }

    /**
     * The format is forwarded unchanged; false means either the service refused it or the call
     * failed.
     */
    public boolean set3dDisplayFormat(int format) {
        try {
            return mService.set3dDisplayFormat(format);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The fallback THREE_DIMENSIONS_DISPLAY_FORMAT_NONE is 0, so a failed call looks like no 3D
     * format being set.
     */
    public int get3dDisplayFormat() {
        try {
            return mService.get3dDisplayFormat();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return THREE_DIMENSIONS_DISPLAY_FORMAT_NONE;
    }

    /**
     * The fallback -1 is not one of the type codes 0x0 to 0xb, so a failed call can be told apart
     * from THREE_DIMENSIONS_TYPE_NONE.
     */
    public int getCurrent3dType() {
        try {
            return mService.getCurrent3dType();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The mode is forwarded unchanged, with no range check; false covers both a refusal and a
     * failed call.
     */
    public boolean set3DTo2D(int displayMode) {
        try {
            return mService.set3DTo2D(displayMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The fallback THREE_DIMENSIONS_VIDEO_3DTO2D_NONE is 0, indistinguishable from a real answer
     * of no conversion.
     */
    public int get3DTo2DDisplayMode() {
        try {
            return mService.get3DTo2DDisplayMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return THREE_DIMENSIONS_VIDEO_3DTO2D_NONE;
    }

    /**
     * False after a RemoteException is the same as the service answering that no conversion is
     * active.
     */
    public boolean is3Dto2D() {
        try {
            return mService.is3Dto2D();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
