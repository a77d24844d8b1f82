/*
 * Drives mirroring by pairing a MirrorTextureRender with a MirrorEglCore render thread. It acts as
 * that thread's FrameRenderer, so init, onSizeChanged, updateFrame and drawFrame all run on it.
 * The core draws only on request: a new SurfaceTexture frame, a screenshot request, an unpause or
 * a keepalive message wakes it. When the bitrate is below BITRATE_THRESHOLD, a main-looper message
 * redraws every FPS_UPDATE_DELAY_MS while no new frames arrive and the controller is not paused. A
 * drawn frame may also fill a pending screenshot and hand its texture to a SecondMirrorView that
 * uses the core's EGL context. Call start() after construction and release() at the end.
 */
package com.hpplay.component.screencapture.egl;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;
import com.hpplay.component.screencapture.view.SecondMirrorView;

import java.io.File;
import java.lang.ref.WeakReference;

public class MirrorEglController implements FrameRenderer {
    private static final String TAG = "MirrorEglController";
    public static final int FPS_UPDATE_DELAY_MS = 4000;
    public static final int FPS_UPDATE_MSG = 1;
    /**
     * 4096 * 1024 = 4,194,304; bitrates below this turn on the keepalive redraw in
     * scheduleFpsUpdate.
     */
    public static final int BITRATE_THRESHOLD = 4096 * 1024;
    private static final int DEFAULT_BITRATE = 512 * 1000;
    private int frameRate = 60;
    /**
     * Starts at Integer.MAX_VALUE, above the threshold, so keepalive redraws stay off until
     * setBitrate gives a lower value.
     */
    private int bitrate = Integer.MAX_VALUE;

    private final MirrorEglCore eglCore;
    private RenderListener listener;
    private boolean paused;
    private int width;
    private int height;
    private final MirrorTextureRender renderer;
    /**
     * Fires when the renderer's SurfaceTexture receives a frame. It wakes the render thread only
     * in draw-on-request mode and while not paused, and it restarts the keepalive timer.
     */
    SurfaceTexture.OnFrameAvailableListener frameListener = new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            if (eglCore != null && !paused && eglCore.isWhenDirty()) {
                eglCore.requestDraw();
                scheduleFpsUpdate();
            }
        }
    };
    private SecondMirrorView mirrorView;
    private int screenshotFormat;
    private String screenshotPath;
    private IScreenCaptureCallbackListener callbackListener;
    private boolean screenshotPending;
    /**
     * Runs on the main looper; the static callback holds the controller only weakly, so a pending
     * delayed message does not keep it reachable.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new FpsHandlerCallback(this));
    private String savePath;

    public MirrorEglController(int width, int height, int textureTarget, boolean withAudio, Surface surface, RenderListener listener) {
        this.width = width;
        this.height = height;

        this.listener = listener;

        renderer = new MirrorTextureRender(width, height, textureTarget);
        renderer.configureMirror(withAudio);
        eglCore = new MirrorEglCore();
        eglCore.setSurface(surface);
        // The frame callback has to be set before setRenderMode, which throws RuntimeException
        // otherwise.
        eglCore.setFrameCallback(this);
        eglCore.setRenderListener(listener);
        eglCore.setRenderMode(MirrorEglCore.RENDER_WHEN_DIRTY);
    }

    /**
     * Passes the listener to the renderer only; the listener drawFrame uses for screenshots is the
     * one given to requestScreenshot.
     */
    public void setCallbackListener(IScreenCaptureCallbackListener callbackListener) {
        renderer.setCallbackListener(callbackListener);
    }

    public void renderBitmap(Bitmap bitmap, Rect frameRect, float startY, float startX, int secondDelay) {
        if (renderer != null) {
            renderer.enableWatermark(bitmap, frameRect, startY, startX, secondDelay);
        }
    }

    /**
     * Needs the render thread's EGL context, which exists only after start() and once that thread
     * has built its EglHelper; any exception is logged rather than thrown.
     */
    public void setMirrorView(SecondMirrorView view) {
        try {
            mirrorView = view;
            if (mirrorView != null) {
                mirrorView.startMirror(eglCore.getEglContext(), width, height);
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    /**
     * Each call removes the pending message and reposts it, so below the threshold the message
     * fires only after 4 s with no new frame; at or above it, any pending message is dropped.
     */
    private void scheduleFpsUpdate() {
        try {
            if (bitrate < BITRATE_THRESHOLD) {
                handler.removeMessages(FPS_UPDATE_MSG);
                handler.sendEmptyMessageDelayed(FPS_UPDATE_MSG, FPS_UPDATE_DELAY_MS);
            } else if (handler.hasMessages(FPS_UPDATE_MSG)) {
                handler.removeMessages(FPS_UPDATE_MSG);
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
        CLog.i(TAG, "=====> mirror egl controller setBitrate " + this.bitrate);
    }

    public void start() {
        if (eglCore != null) {
            eglCore.start();
        }
    }

    /**
     * Runs on the render thread on its first pass, before the window surface exists; this is where
     * the listener receives the renderer's input surface.
     */
    @Override
    public void init() {
        renderer.setFrameListener(frameListener);
        renderer.init();
        if (null != listener) {
            listener.onSurfaceReady(renderer.getSurface());
        }
    }

    @Override
    public void onSizeChanged(int width, int height) {
        if (renderer != null) {
            renderer.onSizeChanged(width, height);
        }
    }

    @Override
    public void updateFrame() {
        if (renderer != null) {
            renderer.updateFrame();
        }
    }

    public void setWatermarkText(String mimeType) {
        if (renderer != null) {
            renderer.setMimeType(mimeType);
        }
    }

    /**
     * Called on the render thread between makeCurrent and swapBuffers, so the screenshot reads the
     * frame just drawn, before it is presented.
     */
    @Override
    public void drawFrame() {
        try {
            if (renderer == null) {
                return;
            }
            renderer.drawFrame();
            // The flag is cleared even when no listener is set, so one request captures at most
            // one frame.
            if (screenshotPending) {
                screenshotPending = false;
                if (callbackListener != null) {
                    final File file = new File(screenshotPath);
                    final Bitmap bitmap = GlShaderHelper.captureScreenshot(file, screenshotFormat, width, height);
                    callbackListener.onScreenshot(bitmap);
                }
            }
            // The mirror view gets the same texture id and matrix on every frame. Once it reports
            // stopped, effects are turned off and the reference is dropped, so later frames skip
            // it.
            if (mirrorView != null) {
                mirrorView.setTextureId(renderer.getTextureId());
                mirrorView.setTexMatrix(renderer.getTexMatrix());
                mirrorView.startRendering();
                if (mirrorView.isStopped()) {
                    renderer.disableEffects();
                    mirrorView = null;
                }
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    public void setWatermarkBitmap(final Bitmap bitmap) {
        if (renderer != null) {
            renderer.showHideBitmap(bitmap);
        }
    }

    public void renderFrame() {
        if (renderer != null) {
            renderer.unhideScreen();
        }
    }

    public boolean isRendering() {
        if (renderer != null) {
            return renderer.isScreenHidden();
        }
        return false;
    }

    /**
     * Stored for getFrameRate and forwarded to the core, which recomputes its frame interval only
     * when the value differs.
     */
    public void setFrameRate(int newFrameRate) {
        CLog.i(TAG, "setFrameRate " + newFrameRate);
        frameRate = newFrameRate;
        if (eglCore != null) {
            eglCore.setFps(frameRate);
        }
    }

    public int getFrameRate() {
        return frameRate;
    }

    /**
     * Marks the next drawn frame for capture and wakes the render thread, so a frame is drawn even
     * without a new source frame.
     */
    public void requestScreenshot(String path, int pictureFormat, IScreenCaptureCallbackListener callbackListener) {
        this.screenshotPath = path;
        this.screenshotFormat = pictureFormat;
        this.screenshotPending = true;
        if (eglCore != null) {
            eglCore.requestDraw();
        }
        this.callbackListener = callbackListener;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * Unpausing forces one draw and rearms the keepalive, since frames that arrived while paused
     * did not wake the thread.
     */
    public synchronized void setPaused(boolean paused) {
        CLog.i(TAG, "pauseEncoder ---- > " + paused);
        this.paused = paused;
        if (eglCore != null) {
            eglCore.setPausedState(paused);
        }
        if (!paused && eglCore != null) {
            eglCore.requestDraw();
            scheduleFpsUpdate();
        }
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void onResume() {
        if (renderer != null) {
            renderer.hideWatermark();
        }
    }

    public void onPause() {
        if (renderer != null) {
            renderer.showWatermark();
        }
    }

    /**
     * Pending keepalive messages are removed first so none wake a released core. The core stops
     * its thread, which releases EGL and calls onRenderStopped on that thread.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (eglCore != null) {
            eglCore.release();
        }
        if (mirrorView != null) {
            mirrorView.stop();
        }
        if (renderer != null) {
            renderer.release();
        }
        callbackListener = null;
        listener = null;
        width = 0;
        height = 0;
    }
    public interface RenderListener {
        void onRenderStopped();
        void onSurfaceReady(Surface surface);
    }

    /**
     * Handles the keepalive: while the controller is still reachable, has a core and is not
     * paused, it redraws and reposts itself every FPS_UPDATE_DELAY_MS. When paused, the chain ends
     * until setPaused(false) or a new frame rearms it.
     */
    static class FpsHandlerCallback implements Handler.Callback {
        WeakReference<MirrorEglController> ownerRef;
        public FpsHandlerCallback(MirrorEglController other) {
            ownerRef = new WeakReference<>(other);
        }

        @Override
        public boolean handleMessage(Message mes) {
            if (ownerRef.get() == null) {
                return false;
            }
            try {
                switch (mes.what) {
                    case FPS_UPDATE_MSG:
                        CLog.i(TAG, " MSG_MODIFY_FPS_UPDATE_FRAME " + ownerRef.get().paused);
                        if (ownerRef.get().eglCore != null && !ownerRef.get().paused) {
                            ownerRef.get().eglCore.requestDraw();
                            ownerRef.get().handler.sendEmptyMessageDelayed(FPS_UPDATE_MSG, FPS_UPDATE_DELAY_MS);
                        }
                        break;
                }
            } catch (Exception e) {
                CLog.w(TAG, e);
            }
            return false;
        }
    }
}
