/*
 * Forwards encoded video frames from a MediaCodec in asynchronous mode to a capture listener.
 * MediaCodec calls onOutputBufferAvailable. Each buffer goes to the encoder core's
 * handleOutputBuffer, which can skip it or swap in a processed buffer. The frame then goes to the
 * listener unless paused, and back to the core for release. A format change sends the core's
 * format data with timestamp 0. An exception or codec error runs stopCallback, which releases the
 * core and posts message 100 to the handler unless markStopped was called first. release() ends
 * delivery for good, since nothing sets running back to true.
 */
package com.hpplay.component.screencapture.encode;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.nio.ByteBuffer;

public class MediaCodecVideoCallbackEncoder extends MediaCodec.Callback implements VideoEncoderControl {
    private static final String TAG = "VideoCallbackEncoder";
    /**
     * Set by markStopped; once true, stopCallback neither releases the core nor posts the stop
     * message.
     */
    boolean callbackStopped;
    private VideoEncodeCore encoder;
    private IScreenCaptureCallbackListener listener;
    private Handler handler;
    /**
     * Starts at 0, so the first delivered frame always passes the 20 s check and logs "fps ==> 0"
     * (1 / 20 in integer division) before the window starts.
     */
    private long lastFpsTimeMs;
    private boolean running = true;
    private boolean paused;
    private int frameCount = 0;
    /**
     * Makes sure onOutputFormatReady reaches the core at most once, even if the format changes
     * again.
     */
    private boolean formatSent = false;

    public MediaCodecVideoCallbackEncoder(IScreenCaptureCallbackListener listener, VideoEncodeCore encoder, Handler handler) {
        this.listener = listener;
        this.handler = handler;
        this.encoder = encoder;
    }

    @Override
    public void onInputBufferAvailable(MediaCodec codec, int index) {

    }

    @Override
    public synchronized void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        try {
            if (!running) {
                return;
            }
            ByteBuffer outputBuffer = codec.getOutputBuffer(index);
            int outSize = encoder.handleOutputBuffer(outputBuffer, index, info);
            // buffers rejected by the encoder core are skipped
            if (outSize == -10000 || outSize == -10001) {
                return;
            } else if (outSize == 10000) {
                // the encoder core supplies a replacement buffer
                outputBuffer = encoder.getProcessedBuffer();
            }
            // Integer average over the window: 610 frames in 20 s logs 30.
            frameCount++;
            if (index >= 0) {
                // log the frame rate every 20 seconds
                if (System.currentTimeMillis() - lastFpsTimeMs > 20000) {
                    CLog.i(TAG, "fps ==> " + frameCount / 20);
                    lastFpsTimeMs = System.currentTimeMillis();
                    frameCount = 0;
                    if (paused) {
                        CLog.i(TAG, ".... mirror is pause ....");
                    }
                }
                // running is checked again so a frame is not delivered after release.
                if (running && !paused && null != listener) {
                    listener.onVideoDataCallback(outputBuffer, encoder.videoWidth, encoder.videoHeight, encoder.getEncodeType(), info.presentationTimeUs);
                }
                // The buffer goes back to the core even while paused, so the codec keeps its
                // output buffers free.
                encoder.releaseOutputBuffer(outputBuffer, index);
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
            // An error code of -1 is passed as arg1 of the stop message.
            stopCallback(-1);
        }
    }

    @Override
    public void onError(MediaCodec codec, MediaCodec.CodecException e) {
        stopCallback(-1);
    }

    @Override
    public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
        try {
            CLog.i(TAG, "---------------  onOutputFormatChanged");
            if (null != listener) {
                // Sends the core's format data for the new format, with presentation time 0.
                listener.onVideoDataCallback(encoder.getFormatData(format), encoder.videoWidth, encoder.videoHeight, encoder.getEncodeType(), 0L);
            }
            // before Android P the encoder core is notified of the format once here
            if (!formatSent && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                encoder.onOutputFormatReady();
                formatSent = true;
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    /**
     * Posts message what=100, arg1=err, arg2=0. The listener is cleared even when no message is
     * sent.
     */
    private synchronized void stopCallback(int err) {
        CLog.i(TAG, " stopCallback ");
        if (handler != null && !callbackStopped) {
            if (encoder != null) {
                encoder.release();
                encoder = null;
            }
            handler.sendMessage(Message.obtain(null, 100, err, 0));
        }
        listener = null;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void markStopped() {
        this.callbackStopped = true;
    }

    @Override
    public void start() {
        CLog.i(TAG, " coder startCapture ... ");
    }

    @Override
    public synchronized void release() {
        CLog.i(TAG, " video encoder release ");
        // Later output callbacks see this and return before touching the core.
        this.running = false;
        if (encoder != null) {
            encoder.release();
            encoder = null;
        }
        clearReferences();
    }

    /**
     * encoder is already null after release; the listener is cleared here so no more frames reach
     * it.
     */
    private void clearReferences() {
        encoder = null;
        listener = null;
    }
}
