/*
 * Implements the screen capture interface by forwarding nearly every call to a CaptureController,
 * with each forward skipped, or a default such as 0, false or null returned, while the controller
 * is null. Starting capture takes one of two paths: if the controller reports itself ready it
 * starts directly, otherwise ScreenCaptureService is started and bound, and the connection
 * callback hands the service the notification settings from init plus the capture intent.
 * stopCapture releases the service, stops the controller, unbinds and then drops the controller,
 * so init must run again before the next capture. The binding state, the service reference and the
 * notification settings are shared between these methods and the connection callback.
 */
package com.hpplay.component.screencapture;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.display.VirtualDisplay;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import com.hpplay.component.common.ParamsMap;
import com.hpplay.component.common.screencupture.IScreenCapture;
import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

public class ScreenCaptureImpl extends IScreenCapture {
    private static String TAG = "ScreenCaptureImpl";
    /**
     * Cleared by stopCapture and recreated by init; every delegate checks it for null first.
     */
    private CaptureController mController;
    /**
     * True from onServiceConnected until the service disconnects or capture stops.
     */
    private boolean isBind;
    /**
     * Kept so init can attach it to a controller it recreates.
     */
    private IScreenCaptureCallbackListener mCallbackListener;
    /**
     * Chooses startForegroundService on API 26+ in startCapture and is sent to the service as an
     * extra.
     */
    private boolean isUseDefaultNotification = false;
    private ScreenCaptureService mCastService;
    private CaptureServiceConnection serviceConn;
    private Context mContext;

    /**
     * Notification, channel and pid are held only to be passed to the service once it connects;
     * stopCapture clears them.
     */
    private Object mNotification;
    private Object mChannel;
    private int mPid;
    /**
     * Defaults to true and is passed to the service's startCapture.
     */
    private boolean rotationMonitor = true;

    public ScreenCaptureImpl() {
        mController = new CaptureController();
    }

    @Override
    public void init(Context context, ParamsMap map) {
        // The notification object is taken as is and may be null.
        mNotification = map.get("notification");
        // Only overwritten when a channel is supplied on API 26+, so otherwise the field keeps
        // whatever it held before.
        if (Build.VERSION.SDK_INT >= 26 && map.get("notification_channel") != null) {
            mChannel = map.get("notification_channel");
        }
        // A pid value whose text is not an integer makes parseInt throw out of init.
        mPid = Integer.parseInt(map.getParam("notification_pid", 0).toString());
        // parseBoolean yields true only for the text "true" in any case, so any other value turns
        // the flag off.
        isUseDefaultNotification = Boolean.parseBoolean(map.getParam("use_default_notification", false).toString());
        rotationMonitor = Boolean.parseBoolean(map.getParam("rotation_monitor", true).toString());
        mContext = context;
        // A controller is rebuilt here after stopCapture has cleared it, and the stored listener
        // is reattached.
        if (mController == null) {
            mController = new CaptureController();
            mController.setFrameCallbackListener(mCallbackListener);
        }
        mController.init(context, map);
    }

    @Override
    public void setFrameInterval(int frameInterval) {
        if (mController != null) {
            mController.setFrameInterval(frameInterval);
        }
    }


    @Override
    public void setResolution(int width, int height, boolean isRotate) {
        if (mController != null) {
            mController.setResolution(width, height, isRotate);
        }
    }

    @Override
    public void setBitRate(int bitRate) {
        if (mController != null) {
            mController.setBitRate(bitRate);
        }
    }

    @Override
    public void setAudioSwitch(int type, int bit, boolean sound, boolean inputMixer) {
        if (mController != null) {
            mController.setAudioSwitch(type, bit, sound, inputMixer);
        }
    }

    @Override
    public void setFrameRate(int frameRate) {
        if (mController != null) {
            mController.setFrameRate(frameRate);
        }
    }

    @Override
    public void screenShot(String filePath, int rotateAngle) {
        if (mController != null) {
            mController.screenShot(filePath, rotateAngle);
        }
    }

    @Override
    public void setExpansionScreenInfo(Activity activity, View view) {
        if (mController != null) {
            mController.setExpansionScreenInfo(activity, view);
        }
    }

    @Override
    public void switchExpansionScreen(boolean enabled) {
        if (mController != null) {
            mController.switchExpansionScreen(enabled);
        }
    }

    @Override
    public void setFullScreenMode(boolean isFull) {
        if (mController != null) {
            mController.setFullScreenMode(isFull);
        }
    }

    @Override
    public void setMirrorMode(String mode) {
        if (mController != null) {
            mController.setMirrorMode(mode);
        }
    }

    @Override
    public void screenRecord(String savePath) {
        if (mController != null) {
            mController.screenRecord(savePath);
        }
    }

    @Override
    public void setFrameCallbackListener(IScreenCaptureCallbackListener l) {
        mCallbackListener = l;
        if (mController != null) {
            mController.setFrameCallbackListener(l);
        }
    }

    @Override
    public void pauseEncoder(boolean isAudioLoop) {
        if (mController != null) {
            mController.pauseEncoder(isAudioLoop);
        }
    }

    @Override
    public boolean isSupportEncodeType(String type) {
        if (mController != null) {
            return mController.isSupportEncodeType(type);
        }
        return false;
    }

    @Override
    public void setVideoEncodeType(String videoEncodeType) {
        // A null or empty encode type is ignored.
        if (!TextUtils.isEmpty(videoEncodeType) && mController != null) {
            mController.setVideoEncodeType(videoEncodeType);
        }
    }

    @Override
    public void setCaptureSource(int source) {
        // Sources of 0 or below are ignored.
        if (mController != null && source > 0) {
            mController.setCaptureSource(source);
        }
    }

    @Override
    public void setDisplayDpi(int dpi) {
        // Non-positive dpi values are ignored.
        if (mController != null && dpi > 0) {
            mController.setDisplayDpi(dpi);
        }
    }

    @Override
    public void setSampleRate(int rate) {
        if (mController != null) {
            mController.setSampleRate(rate);
        }
    }

    @Override
    public void setChannelMode(int mode) {
        if (mController != null) {
            mController.setChannelMode(mode);
        }
    }

    @Override
    public void setEncodeFormat(int format) {
        if (mController != null) {
            mController.setEncodeFormat(format);
        }
    }

    @Override
    public void resumeEncoder() {
        if (mController != null) {
            mController.resumeEncoder();
        }
    }

    @Override
    public void resetEncoder() {
        if (mController != null) {
            mController.resetEncoder();
        }
    }

    @Override
    public void resize(int width) {
        if (mController != null) {
            mController.resize(width);
        }
    }

    @Override
    public void resize() {
        if (mController != null) {
            mController.resize();
        }
    }

    @Override
    public void updatePCMData(int type, int bit, int sampleRate, byte[] data, int offset, int size) {
        if (mController != null) {
            mController.updatePCMData(type, bit, sampleRate, data, offset, size);
        }
    }

    @Override
    public void updateVideoData(byte[] data, int offset, int size) {
        if (mController != null) {
            mController.updateVideoData(data, offset, size);
        }
    }

    /**
     * Requires a controller, so after stopCapture init has to run first. The returned true on the
     * service path only means the service was started and a bind requested; capture itself begins
     * later in onServiceConnected.
     */
    @Override
    public boolean startCapture(Intent data) {
        // Capture can start directly, without going through the foreground service
        if (mController.isCaptureReady()) {
            return mController.startCapture(null);
        }
        // The data intent is stored in the connection and reaches the service only once the
        // binding completes.
        Intent startIntent = new Intent(mContext, ScreenCaptureService.class);
        serviceConn = new CaptureServiceConnection(data);
        // The extra carries the default-notification flag, not the channel object, under this key.
        startIntent.putExtra("notification_channel", isUseDefaultNotification);
        if (Build.VERSION.SDK_INT >= 26 && isUseDefaultNotification) {
            mContext.startForegroundService(startIntent);
        } else {
            mContext.startService(startIntent);
        }
        // BIND_AUTO_CREATE creates the service if it is not yet running; the result of bindService
        // is not checked.
        mContext.bindService(startIntent, serviceConn, Context.BIND_AUTO_CREATE);
        return true;
    }

    @Override
    public boolean stopCapture() {
        // Nothing to stop when no service binding was requested and the controller is not running.
        if (!isBind && serviceConn == null && (mController == null || !mController.isRunning())) {
            return false;
        }
        // The service is released before the controller stops and before unbinding.
        if (mCastService != null) {
            mCastService.release();
            mCastService = null;
        }
        if (mController != null) {
            mController.stopCapture();
        }
        // If unbindService throws, for example for a connection that was never registered, the
        // flag and notification resets below are skipped and the error is only logged.
        try {
            if (serviceConn != null) {
                mContext.unbindService(serviceConn);
            }
            isBind = false;
            mNotification = null;
            mChannel = null;
            mPid = 0;
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        // With the controller gone, every forwarding method becomes a no-op and getters return
        // their defaults until init runs again.
        serviceConn = null;
        mController = null;
        return true;
    }


    @Override
    public int getFps() {
        if (mController != null) {
            return mController.getFps();
        }
        return 0;
    }

    @Override
    public int getBitrate() {
        if (mController != null) {
            return mController.getBitrate();
        }
        return 0;
    }

    @Override
    public String getMirrorMode() {
        if (mController != null) {
            return mController.getMirrorMode();
        }
        return null;
    }

    @Override
    public String getResolution() {
        if (mController != null) {
            return mController.getResolution();
        }
        return null;
    }

    @Override
    public boolean isRunning() {
        if (mController == null) {
            return false;
        }
        return mController.isRunning();
    }

    @Override
    public void setMirrorType(int type) {
        if (mController != null) {
            mController.setMirrorType(type);
        }
    }

    @Override
    public void requestKeyFrame() {
        if (mController != null) {
            mController.requestKeyFrame();
        }
    }

    @Override
    public void setSecondMirrorView(View view) {
        if (mController != null) {
            mController.setSecondMirrorView(view);
        }
    }


    @Override
    public void setWatermarkInfo(Bitmap bitmap, Rect rect, float percentW, float percentH, int time) {
        if (mController != null) {
            mController.setWatermarkInfo(bitmap, rect, percentW, percentH, time);
        }
    }

    @Override
    public void watermarkInvisible() {
        if (mController != null) {
            mController.watermarkInvisible();
        }
    }

    @Override
    public void watermarkVisible() {
        if (mController != null) {
            mController.watermarkVisible();
        }
    }

    @Override
    public void disPlayReuse(boolean isReuse) {
        if (mController != null) {
            mController.disPlayReuse(isReuse);
        }
    }

    @Override
    public void hideMirrorScreen(Bitmap bitmap, Bitmap foreBitmap) {
        if (mController != null) {
            mController.hideMirrorScreen(bitmap, foreBitmap);
        }
    }

    @Override
    public void showMirrorScreen() {
        if (mController != null) {
            mController.showMirrorScreen();
        }
    }

    @Override
    public void setRotation(int rotation, boolean isRotationFromUser) {
        if (mController != null) {
            mController.setRotation(rotation, isRotationFromUser);
        }
    }

    @Override
    public VirtualDisplay getVirtualDisplay() {
        if (mController != null){
            return mController.getVirtualDisplay();
        }
        return null;
    }

    /**
     * Starts the controller with the given capture intent; false when stopCapture has already
     * cleared the controller.
     */
    public boolean serviceStart(Intent data) {
        if (mController == null) {
            return false;
        }
        return mController.startCapture(data);
    }

    /**
     * Holds the capture intent from startCapture until the bound service is available.
     */
    private class CaptureServiceConnection implements ServiceConnection {
        private Intent intent;

        public CaptureServiceConnection(Intent intent) {
            this.intent = intent;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            CLog.i(TAG, "--------- screen capture ServiceConnected");
            // The cast assumes the binder comes from ScreenCaptureService; any other binder type
            // throws ClassCastException here.
            ScreenCaptureService.LocalBinder mb = (ScreenCaptureService.LocalBinder) service;
            mCastService = mb.getService();
            if (mCastService != null) {
                // Notification settings are handed over before capture starts on the service.
                mCastService.setNotification(mNotification, mChannel, mPid);
                mCastService.startCapture(intent, rotationMonitor);
            }
            // Set even if getService returned null, so stopCapture will still unbind.
            isBind = true;
        }


        @Override
        public void onServiceDisconnected(ComponentName name) {
            CLog.i(TAG, "---------screen capture  onServiceDisconnected");
            // Called when the service connection is lost unexpectedly; the binding itself stays
            // registered, so a later stopCapture still unbinds it.
            mCastService = null;
            isBind = false;
        }
    }
}
