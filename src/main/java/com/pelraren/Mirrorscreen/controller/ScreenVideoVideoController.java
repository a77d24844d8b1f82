/*
 * Captures the screen into a video pipeline: a MediaProjection feeds a VirtualDisplay, which
 * renders into EGLRender's decode surface, and EGLRender draws into the input surface of a
 * ScreenRecordEncoder. Each frame callback from the renderer calls the encoder's startEncode.
 * start builds this chain from the resolution and fps that CastConfigHelper negotiated. restart
 * stops the encoder and renderer and rebuilds both at a new size. On Android 14 and later it keeps
 * the same VirtualDisplay, and on older versions it creates a new one. The encode listener has to
 * be set before start, because start skips the encoder start and display creation when no listener
 * is set.
 */
package com.pelraren.Mirrorscreen.controller;

import android.app.Service;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.util.Log;
import android.view.Surface;

import com.pelraren.Mirrorscreen.MediaProjection.negotiation.CastConfigHelper;
import com.pelraren.Mirrorscreen.MediaProjection.service.MediaProjectionService;
import com.pelraren.Mirrorscreen.MediaProjection.utils.Logger;
import com.pelraren.Mirrorscreen.glec.EGLRender;
import com.pelraren.Mirrorscreen.mediacodec.DisplaySizeUtils;
import com.pelraren.Mirrorscreen.record.PtsHelper;
import com.pelraren.Mirrorscreen.record.ScreenRecordEncoder;
import com.pelraren.Mirrorscreen.record.recordstate.VideoPaused;
import com.pelraren.Mirrorscreen.record.recordstate.VideoRecordState;
import com.pelraren.Mirrorscreen.record.recordstate.VideoRecording;
import com.pelraren.Mirrorscreen.video.OnVideoEncodeListener;

public class ScreenVideoVideoController implements IVideoController {

    private static final String TAG = "ScreenVideoVideoControl";

    private int resultCode;
    private Intent resultData;
    private ScreenRecordEncoder mEncoder;
    private MediaProjection mMediaProjection;
    private Service mContext;

    /**
     * These static fields are shared by every instance, and start and restart overwrite them with
     * the current encode size.
     */
    private static int VirtualDisplay_width;
    private static int VirtualDisplay_hight;
    private static int screen_dpi;
    private VirtualDisplay mVirtualDisplay;
    private EGLRender eglRender;
    private Surface surface;
    /**
     * The same PtsHelper is handed to every encoder this controller creates.
     */
    private final PtsHelper ptsHelper;
    /**
     * pause and resume replace this object, and each newly built encoder gets the current one, so
     * a restart while paused keeps the paused state.
     */
    private VideoRecordState videoRecordState = new VideoRecording();
    private OnVideoEncodeListener mListener;
    private final boolean supportAudio;
    /**
     * restart compares against this field to tell whether the orientation changed.
     */
    private String currentOrientation = "portrait";
    // android14
    private Point android14PortraitSize = null;
    private Point android14HorizontalSize = null;

    public ScreenVideoVideoController(Service context, int resultCode, Intent resultData, PtsHelper ptsHelper, Boolean isSupportAudio){
        this.resultCode = resultCode;
        this.resultData = resultData;
        this.mContext = context;
        this.supportAudio = isSupportAudio;
        this.ptsHelper = ptsHelper;
    }

    @Override
    public void start(MediaProjection mMediaProjection) {
        // resultData must be non-null here, or toString throws a NullPointerException.
        Log.i(TAG, "start: resultData=" + resultData.toString());

        int resolutionServerConfig = CastConfigHelper.getResolution().getKey();
        int fpsNewConfig = CastConfigHelper.getFPS().getKey();
        Log.i(TAG, "start: resolutionServerConfig=" + resolutionServerConfig
                + ", fpsNewConfig=" + fpsNewConfig);
        // The first build always uses portrait, which matches the initial value of
        // currentOrientation.
        Point encodeSize = getEncodeSize(mContext, resolutionServerConfig, "portrait");
        Log.d(TAG, "start: encodeSize=" + encodeSize);
        // 开始录制屏幕
        mEncoder = new ScreenRecordEncoder(mContext, resolutionServerConfig, fpsNewConfig, encodeSize, supportAudio, ptsHelper);
        mEncoder.setRecordState(videoRecordState);
        surface = mEncoder.getSurface();
        // If there is no input surface, start returns with mEncoder assigned but nothing started
        // and no display created.
        if (surface == null) {
            return;
        }
        VirtualDisplay_width = encodeSize.x;
        VirtualDisplay_hight = encodeSize.y;
        eglRender = new EGLRender(surface, VirtualDisplay_width, VirtualDisplay_hight, fpsNewConfig);
        // The renderer calls this once per frame, and the null check covers frames that arrive
        // after stop has cleared mEncoder.
        eglRender.setCallBack(new EGLRender.onFrameCallBack() {
            @Override
            public void onUpdate() {
                if (mEncoder != null) {
                    mEncoder.startEncode();
                }
            }
        });

        // Without a listener, no encoder start, VirtualDisplay or recording happens, and start
        // only prepares the encoder and renderer.
        if (mEncoder != null && mListener != null) {
            try {
                mEncoder.start();
                mEncoder.setOnVideoEncodeListener(mListener);
            } catch (IllegalStateException e) {
                System.out.print(e.getMessage());
                return;
            }

            // 开始录制屏幕
            if (this.mMediaProjection == null) {
                this.mMediaProjection = mMediaProjection;
            }
            try {
                // The display is sized to the encode size rather than the physical screen, so the
                // captured frames already match the encoder's dimensions.
                mVirtualDisplay = this.mMediaProjection.createVirtualDisplay("PelrarenScreen", VirtualDisplay_width,
                        VirtualDisplay_hight, 1, 1, eglRender.getDecodeSurface(), null, null);
            } catch (Exception e) {
                return;
            }
            mEncoder.startRecordScreen(eglRender);
        }
    }

    @Override
    public void restart(int resolution, int fps, String orization, String why) {
        // The new orientation is recorded before the support check, so the next call compares
        // against it even if this call returns early.
        boolean isSameOrientation = currentOrientation.equals(orization);
        currentOrientation = orization;
        Log.d(TAG, "restart() called with: resize = [" + resolution + "], fps = ["
                + fps + "], orization = [" + orization + "], why = [" + why + "]");
        // When real-time changes are unsupported, only an orientation change goes ahead. For
        // example, portrait to portrait with a new fps returns here, while portrait to landscape
        // rebuilds the pipeline.
        if (!CastConfigHelper.isSupportRealTimeResolutionAndFps()) {
            if (isSameOrientation) {
                Log.e(TAG, "restart: isNotSupportRealTimeResolutionAndFps, same orientation, not support adjust fps and resulution, return");
                return;
            }
        }
        // 开始录制屏幕
        if (mVirtualDisplay != null) {
            // The renderer and encoder are stopped before their shared surface is released.
            if (eglRender != null) {
                eglRender.stop();
            }
            if (mEncoder != null) {
                mEncoder.stop();
            }
            if (surface != null) {
                surface.release();
            }

            Point encodeSize = getEncodeSize(mContext, resolution, orization);

            Log.d(TAG, "start: encodeSize=" + encodeSize);
            VirtualDisplay_width = encodeSize.x;
            VirtualDisplay_hight = encodeSize.y;
            screen_dpi = mContext.getResources().getDisplayMetrics().densityDpi;
            // The service gets the new size as text, for example "1280 x 720".
            MediaProjectionService.onCallBackonMediaResolutionlistener(VirtualDisplay_width + " x " + VirtualDisplay_hight);
            Logger.i("restart VirtualDisplay_width=" + VirtualDisplay_width + "VirtualDisplay_hight=" + VirtualDisplay_hight);
            mEncoder = new ScreenRecordEncoder(mContext, resolution, fps, encodeSize, supportAudio, ptsHelper);
            mEncoder.setRecordState(videoRecordState);
            surface = mEncoder.getSurface();
            if (surface == null) {
                return;
            }
            // Unlike start, this does not check the listener or catch the exception that start
            // catches.
            mEncoder.start();
            mEncoder.setOnVideoEncodeListener(mListener);
            eglRender = new EGLRender(surface, VirtualDisplay_width, VirtualDisplay_hight, fps);
            eglRender.setCallBack(new EGLRender.onFrameCallBack() {
                @Override
                public void onUpdate() {
                    if (mEncoder != null) {
                        mEncoder.startEncode();
                    }
                }
            });
            if (mVirtualDisplay != null) {
                Log.d(TAG, "createVirtualDisplay4，"
                        + " Build.VERSION.SDK_INT=" + Build.VERSION.SDK_INT);
                Log.d(TAG, "createVirtualDisplay4，"
                        + " VirtualDisplay_width=" + VirtualDisplay_width
                        + ", VirtualDisplay_hight=" + VirtualDisplay_hight);
                // On Android 14+, the new surface is attached before the resize, so the display
                // renders at the new size straight into the new renderer.
                if (isOverOrEqualAndroid14()) {
                    // Android 14 及以上复用 VirtualDisplay：先更换 surface，再调整尺寸
                    mVirtualDisplay.setSurface(eglRender.getDecodeSurface());
                    mVirtualDisplay.resize(VirtualDisplay_width, VirtualDisplay_hight, 1);
                    Log.d(TAG, "createVirtualDisplay3，"
                            + " over android 14: ");
                } else {
                    // 释放旧的 VirtualDisplay 后重新创建
                    mVirtualDisplay.release();
                    try {
                        Log.d(TAG, "createVirtualDisplay2: ");
                        mVirtualDisplay = mMediaProjection.createVirtualDisplay("PelrarenScreen", VirtualDisplay_width,
                                VirtualDisplay_hight, 1, 1, eglRender.getDecodeSurface(), null, null);
                    } catch (Exception e) {
                        Log.e(TAG, "restart: createVirtualDisplay failed", e);
                        // Clearing the display makes later restarts skip the rebuild and makes
                        // stop skip the release.
                        mVirtualDisplay = null;
                        return;
                    }
                    mVirtualDisplay.setSurface(eglRender.getDecodeSurface());
                }
            }
            mEncoder.startRecordScreen(eglRender);
        }
    }

    /**
     * On Android 14+, every orientation other than "portrait" shares the horizontal cache. On
     * older versions the size is computed again on each call.
     */
    private Point getEncodeSize(Service context, int resolution, String orization) {
        Point encodeSize;
        if (isOverOrEqualAndroid14()) {
            if ("portrait".equals(orization)) {
                if (android14PortraitSize == null) {
                    android14PortraitSize = DisplaySizeUtils.getDefaultDisplaySize(context, resolution, orization);
                }
                encodeSize = android14PortraitSize;
            } else {
                if (android14HorizontalSize == null) {
                    android14HorizontalSize = DisplaySizeUtils.getDefaultDisplaySize(context, resolution, orization);
                }
                encodeSize = android14HorizontalSize;
            }
        } else {
            encodeSize = DisplaySizeUtils.getDefaultDisplaySize(context, resolution, orization);
        }
        return encodeSize;
    }

    private boolean isOverOrEqualAndroid14() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    @Override
    public void stop() {

        // The listener is detached before the encoder stops, and the encoder reference is cleared
        // so pending frame callbacks skip startEncode.
        if (mEncoder != null) {
            mEncoder.setOnVideoEncodeListener(null);
            mEncoder.stop();
            mEncoder = null;
        }
        if (mVirtualDisplay != null) {
            mVirtualDisplay.release();
            mVirtualDisplay = null;
        }
        // The renderer is stopped but its reference is kept, unlike the encoder and display.
        if (eglRender != null) {
            eglRender.stop();
        }
    }

    @Override
    public void pause() {
        Log.d(TAG, "pause: ");
        if (mEncoder != null) {
            // The paused frame bytes from the old state are copied into the new state, so they
            // survive every pause and resume swap. The state is swapped only when an encoder
            // exists.
            byte[] pausedBytesFrame = videoRecordState.getPausedBytesFrame();
            videoRecordState = new VideoPaused();
            videoRecordState.setPausedBytesFrame(pausedBytesFrame);
            mEncoder.setRecordState(videoRecordState);
        }
        // The renderer pauses even when there is no encoder.
        if (eglRender != null) {
            eglRender.pause();
        }
    }

    @Override
    public void resume() {
        Log.d(TAG, "resume: ");
        if (mEncoder != null) {
            byte[] pausedBytesFrame = videoRecordState.getPausedBytesFrame();
            videoRecordState = new VideoRecording();
            videoRecordState.setPausedBytesFrame(pausedBytesFrame);
            mEncoder.setRecordState(videoRecordState);
        }
        if (eglRender != null) {
            eglRender.resume();
        }
    }

    @Override
    public boolean setVideoBps(int bps) {
        // This returns false when no encoder exists, for example before start or after stop, and
        // the bitrate is then not applied.
        if (mEncoder != null) {
            Logger.i("Bps change, current bps: " + bps);
            mEncoder.setRecorderBps(bps);
            return true;
        }

        return false;
    }

    @Override
    public void setVideoEncoderListener(OnVideoEncodeListener onVideoEncodeListener) {
        this.mListener = onVideoEncodeListener;
    }
}
