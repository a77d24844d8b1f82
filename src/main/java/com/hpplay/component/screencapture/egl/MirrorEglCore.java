/*
 * Runs a dedicated render thread that builds its EGL state through EglHelper from eglContext,
 * draws through a FrameRenderer callback and presents to a Surface. On its first pass the thread
 * runs the callback's init, creates the window surface and reports its size through onSizeChanged.
 * Each pass then calls updateFrame, throttles to the fps-derived interval, then draws and swaps.
 * In RENDER_WHEN_DIRTY mode the thread blocks until requestDraw wakes it; in RENDER_CONTINUOUSLY
 * it sleeps 1000/fps ms between passes. Set the surface, frame callback, render mode and listener
 * before start(); release() stops the thread, which frees EGL itself and then calls
 * onRenderStopped.
 */
package com.hpplay.component.screencapture.egl;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.Surface;

import com.hpplay.component.common.utils.CLog;
import com.hpplay.component.screencapture.encode.EncodeSizeUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class MirrorEglCore {
    private static final String TAG = "MirrorEglCore";
    /**
     * Handed to EglHelper when the thread starts; stays null unless setSurfaceAndContext sets it.
     */
    protected EGLContext eglContext;
    public static final int RENDER_WHEN_DIRTY = 0;
    public static final int RENDER_CONTINUOUSLY = 1;
    protected RenderThread renderThread ;
    protected FrameRenderer frameCallback;
    protected MirrorEglController.RenderListener renderListener;
    private Surface surface;
    private boolean paused;
    private int renderMode = RENDER_CONTINUOUSLY;
    /**
     * Must be non-zero, because 1000 / fps in computeIntervals and in the continuous-mode sleep
     * throws ArithmeticException on zero.
     */
    private int fps = 30;

    /**
     * Before start() the value is only stored; afterwards the thread recomputes its intervals only
     * when the value changes, and an equal value does nothing.
     */
    public void setFps(int fps) {
        CLog.i(TAG, "======setFps==" + this.fps+" isPauseEncoder :" + paused);
        if (null != renderThread && this.fps != fps) {
            this.fps = fps;
            renderThread.refreshIntervals();
        } else if (null == renderThread) {
            this.fps = fps;
        }
    }

    /**
     * Recomputes the intervals from the current fps and wakes the thread for one pass.
     */
    public void requestRender() {
        if (renderThread != null) {
            CLog.i(TAG, "=======updateFps requestRender====");
            renderThread.refreshIntervals();
            if (renderThread != null) {
                renderThread.wakeRenderer();
            }
        }
    }

    public void setSurface(Surface surFace) {
        this.surface = surFace;
    }

    /**
     * Each call creates a new thread. firstDraw is set before the thread starts so its first pass
     * runs init and creates the window surface. The listener is copied now, so setRenderListener
     * after start does not reach the thread.
     */
    public void start() {
        renderThread = new RenderThread(new WeakReference<>(this));
        renderThread.setRenderListener(renderListener);
        renderThread.firstDraw = true;
        renderThread.start();
    }

    public void setFrameCallback(FrameRenderer frameCallback) {
        this.frameCallback = frameCallback;
    }

    public void setRenderMode(int renderMode) {
        CLog.i(TAG, "++++++++++++++++renderMode+++++++++++++++++" + renderMode);
        // Requires setFrameCallback to have been called first.
        if (frameCallback == null) {
            throw new RuntimeException("must set render before");
        }
        this.renderMode = renderMode;
    }

    public boolean isWhenDirty() {
        return renderMode == RENDER_WHEN_DIRTY;
    }

    public void setSurfaceAndContext(Surface surface, EGLContext eglContext) {
        this.surface = surface;
        this.eglContext = eglContext;
    }

    public void setRenderListener(MirrorEglController.RenderListener renderListener) {
        this.renderListener = renderListener;
    }

    /**
     * Does nothing before start(), since there is no thread to wake.
     */
    public void requestDraw() {
        if (renderThread != null) {
            renderThread.wakeRenderer();
        }
    }

    public void setPausedState(boolean paused) {
        this.paused = paused;
    }

    /**
     * Runs makeCurrent on the caller's thread, not on the render thread.
     */
    public void resume() {
        if (renderThread != null) {
            renderThread.makeCurrent();
        }
    }

    /**
     * Needs start() to have been called; the result is null until the thread has created its
     * EglHelper, and again after it releases EGL.
     */
    public EGLContext getEglContext() {
        return renderThread.getEglContext();
    }

    /**
     * Stopping is asynchronous: the thread sees stopRequested on its next loop pass, frees EGL
     * there and notifies the listener, while the fields here are cleared at once.
     */
    public void release() {
        if (renderThread != null) {
            renderThread.stopRenderer();
        }
        eglContext = null;
        renderThread = null;
        frameCallback = null;
        renderListener = null;
    }

    private static class RenderThread extends Thread {
        /**
         * Set by wakeRenderer and checked under renderLock, so a wake that lands before the thread
         * waits is not lost; cleared after each wait.
         */
        private final AtomicBoolean frameReady = new AtomicBoolean();
        private final Object renderLock = new Object();
        private final Object timeLock = new Object();
        private boolean stopRequested = false;
        private boolean firstDraw = false;
        private boolean viewportChanged = false;
        private boolean frameDrawn = false;
        private EglHelper eglHelper = null;
        private EGLSurface windowSurface = EGL14.EGL_NO_SURFACE;
        private EGLSurface pbufferSurface;
        private WeakReference<MirrorEglCore> ownerRef;
        private MirrorEglController.RenderListener renderListener;
        /**
         * intervalMs is the whole part of 1000/fps; intervalMicros is the fractional millisecond
         * scaled by 1,000,000 and passed as the nanosecond argument of Object.wait.
         */
        private int intervalMs;
        private int intervalMicros;
        /**
         * lastCheckMs lets waitForNextFrame detect the wall clock moving backwards.
         */
        private long lastFrameMs = 0, lastCheckMs = 0;
        private int frameCount;
        private long lastFpsTimeMs;
        private int surfaceWidth, surfaceHeight;

        public RenderThread(WeakReference<MirrorEglCore> objectWeakReference) {
            setName(TAG);
            this.ownerRef = objectWeakReference;
            computeIntervals();
        }

        public void refreshIntervals() {
            computeIntervals();
        }

        public void setRenderListener(MirrorEglController.RenderListener renderListener) {
            this.renderListener = renderListener;
        }

        @Override
        public void run() {
            super.run();
            frameDrawn = false;
            viewportChanged = true;
            // EGL setup happens on this thread, and a 1x1 pbuffer is made current so GL calls in
            // the callback's init work before the window surface exists.
            eglHelper = new EglHelper(ownerRef.get().eglContext, 2);
            pbufferSurface = eglHelper.createOffscreenSurface(1, 1);
            eglHelper.makeCurrent(pbufferSurface);
            CLog.i(TAG, "egl core start running");
            try {
                while (true) {
                    if (stopRequested) {
                        // EGL is freed here and again after the loop; the second call finds
                        // eglHelper null and does nothing.
                        releaseEgl();
                        break;
                    } else {
                        // The first pass skips waiting, so a frame is drawn right after start.
                        if (frameDrawn) {
                            if (ownerRef.get().renderMode == ownerRef.get().RENDER_WHEN_DIRTY) {
                                synchronized (renderLock) {
                                    if (!frameReady.get()) {
                                        renderLock.wait();
                                    }
                                }
                                frameReady.set(false);
                            } else if (ownerRef.get().renderMode == RENDER_CONTINUOUSLY) {
                                // For example, fps 30 sleeps 33 ms between passes, on top of the
                                // wait in waitForNextFrame.
                                sleep(1000 / ownerRef.get().fps);
                            } else {
                                CLog.i(TAG, "mRenderMode is wrong value");
                                break;
                            }
                        }
                        // Order matters: first init and window-surface creation, then the size
                        // report, then the content update, then the throttled draw.
                        drawFirstFrame();
                        notifyViewport(surfaceWidth, surfaceHeight);
                        drawFrame();
                        // If throttling has to wait, the frame is presented once the wait ends.
                        waitForNextFrame();
                        lastFrameMs = System.currentTimeMillis();
                        renderFrame();
                        frameDrawn = true;
                    }
                }
            } catch (Exception e) {
                CLog.w(TAG, e);
            }
            // Reached after a stop, a loop exit or any exception, including the
            // InterruptedException thrown by wait or sleep; the listener is told once and then
            // dropped.
            releaseEgl();
            if (null != renderListener) {
                renderListener.onRenderStopped();
                renderListener = null;
            }
        }

        /**
         * Example: fps 60 gives intervalMs 16; 1000f/60 is about 16.67, so its fractional part of
         * about 0.67 becomes roughly 666,000 in intervalMicros.
         */
        private void computeIntervals() {
            intervalMs = 1000 / ownerRef.get().fps;
            float m = 1000f / ownerRef.get().fps;
            String s = "0." + String.valueOf(m).split("\\.")[1];
            intervalMicros = (int) (Float.parseFloat(s) * 1000000);
        }

        /**
         * Waits out the rest of the interval since lastFrameMs; with intervalMs 16 and 5 ms
         * elapsed, it waits 11 ms plus intervalMicros ns. If the clock went back past the last
         * check, elapsed time restarts at zero, so a full interval is waited.
         */
        private boolean waitForNextFrame() throws InterruptedException {
            boolean wait = false;
            synchronized (timeLock) {
                long now = System.currentTimeMillis();
                long diffMs = now - lastFrameMs;
                if (now < lastCheckMs) {
                    now = System.currentTimeMillis();
                    lastFrameMs = now;
                    diffMs = 0;
                }
                lastCheckMs = now;
                if (diffMs < intervalMs) {
                    timeLock.wait(intervalMs - diffMs, intervalMicros);
                    wait = true;
                }
            }
            return wait;
        }

        /**
         * Runs once, since firstDraw is cleared before init; the window surface is created from
         * the owner's surface after the callback's init.
         */
        private void drawFirstFrame() {
            if (firstDraw && ownerRef.get().frameCallback != null) {
                CLog.i(TAG, "  start draw onCreate ");
                firstDraw = false;
                ownerRef.get().frameCallback.init();
                createWindowSurface(ownerRef.get().surface);
            }
        }

        /**
         * Throws if a window surface already exists. The width and height read back from EGL feed
         * onSizeChanged and every glViewport in makeCurrent.
         */
        public void createWindowSurface(Object surface) {
            if (windowSurface != EGL14.EGL_NO_SURFACE) {
                throw new IllegalStateException("surface already created");
            }
            windowSurface = eglHelper.createWindowSurface(surface);
            surfaceWidth = eglHelper.querySurface(windowSurface, EGL14.EGL_WIDTH);
            surfaceHeight = eglHelper.querySurface(windowSurface, EGL14.EGL_HEIGHT);
            CLog.d(TAG, String.format("createWindowSurface:size(%d,%d)",
                    surfaceWidth, surfaceHeight));

        }

        private void drawFrame() {
            if (ownerRef.get().frameCallback != null) {
                ownerRef.get().frameCallback.updateFrame();
            }
        }

        private void notifyViewport(int width, int height) {
            if (viewportChanged && ownerRef.get().frameCallback != null) {
                CLog.i(TAG, "  start draw onChange    " + width + "   " + height);
                viewportChanged = false;
                ownerRef.get().frameCallback.onSizeChanged(width, height);
            }
        }

        /**
         * Every 3000 ms the frame count divided by 3 is logged as the average fps and the
         * intervals are recomputed, so 90 frames logs 30. At fps 2 or less (intervalMs of 500 or
         * more), each frame is also logged.
         */
        private void renderFrame() throws Exception {
            if (ownerRef.get().frameCallback != null && eglHelper != null) {
                ++frameCount;
                if (System.currentTimeMillis() - lastFpsTimeMs >= 3000) {
                    lastFpsTimeMs = System.currentTimeMillis();
                    CLog.i(TAG, "  ---------- frame fps : " + (frameCount / 3) + "  "
                            + ownerRef.get().fps + "  mIntervalMs " + intervalMs + "   " + intervalMicros);
                    frameCount = 0;
                    computeIntervals();
                }
                if (intervalMs >= 500) {
                    CLog.i(TAG, "  ---------- frame fps : " + frameCount + "  "
                            + ownerRef.get().fps + "  mIntervalMs " + intervalMs + "   " + intervalMicros);
                }
                makeCurrent();
                ownerRef.get().frameCallback.drawFrame();
                // On the very first pass, before frameDrawn is set, drawFrame runs twice before
                // the swap.
                if (!frameDrawn) {
                    ownerRef.get().frameCallback.drawFrame();
                }

                if (windowSurface == null) {
                    throw new Exception("  mEglSurface is null !!!");
                }
                // A presentation time is attached only when the rotation is not 180 degrees;
                // otherwise the buffer is swapped without an explicit timestamp.
                if (EncodeSizeUtils.getRotation() != Surface.ROTATION_180) {
                    eglHelper.setPresentationTime(windowSurface, System.nanoTime());
                }
                eglHelper.swapBuffers(windowSurface);
            }
        }

        /**
         * Also resets the viewport to the window surface size, so each draw starts at that size
         * whatever viewport earlier GL calls left.
         */
        public void makeCurrent() {
            if (windowSurface != null) {
                eglHelper.makeCurrent(windowSurface);
                GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
            }
        }

        /**
         * Callable from any thread; the flag is set before notifying, so a thread about to wait
         * still sees it.
         */
        public void wakeRenderer() {
            try {
                this.frameReady.set(true);
                if (null != renderLock) {
                    synchronized (renderLock) {
                        renderLock.notifyAll();
                    }
                }
            }catch (Exception e){
                CLog.w(TAG,e);
            }
        }

        /**
         * The wake is needed so a thread blocked in RENDER_WHEN_DIRTY mode reaches the
         * stopRequested check.
         */
        public void stopRenderer() {
            stopRequested = true;
            wakeRenderer();
        }

        /**
         * Also drops the owner reference, so the thread reaches nothing on the owner after EGL is
         * freed.
         */
        public void releaseEgl() {
            CLog.i(TAG, "egl core release");
            if (null != eglHelper) {
                eglHelper.release(windowSurface, pbufferSurface);
                eglHelper = null;
                ownerRef = null;
            }
        }

        public EGLContext getEglContext() {
            if (eglHelper != null) {
                return eglHelper.getEglContext();
            }
            return null;
        }
    }
}
