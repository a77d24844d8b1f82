/*
 * Pulls encoded frames from the encoder core on a dedicated thread by polling dequeueOutputBuffer
 * until release() clears running. A format-change code forwards the core's format data with
 * timestamp 0, and a buffers-changed code refreshes the output buffers. A non-negative index is
 * filtered by handleOutputBuffer, delivered unless paused, then released back to the core. When
 * the loop ends, or run catches an exception, stopCallback posts message 100 to the handler and
 * releases the core, unless markStopped was called first.
 */
package com.hpplay.component.screencapture.encode;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.nio.ByteBuffer;

public class VideoEncodeThread extends Thread implements VideoEncoderControl {
    private static final String TAG = "VideoEncoder";
    private VideoEncodeCore encoder;
    private IScreenCaptureCallbackListener listener;
    private Handler handler;
    private boolean callbackStopped;
    private boolean running = true;
    private boolean paused;

    public VideoEncodeThread(IScreenCaptureCallbackListener listener, VideoEncodeCore encoder, Handler handler) {
        this.setName(TAG);
        this.handler = handler;
        CLog.i(TAG, "+++++++++++VideoEncoder++++++++++++++");
        this.encoder = encoder;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            CLog.i(TAG, "start  run");
            encodeLoop();
        } catch (Exception e) {
            // The exception path also posts the stop message, so the handler learns of the
            // failure.
            stopCallback();
            CLog.w(TAG, e);
        }
    }

    public void encodeLoop() {
        long lastFpsTimeMs = System.currentTimeMillis();
        int count = 0;
        while (running) {
            // Any other negative code just loops again without doing anything.
            int index = encoder.dequeueOutputBuffer();
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                CLog.i(TAG, "------------> INFO_OUTPUT_FORMAT_CHANGED");
                MediaFormat format = encoder.mediaCodec.getOutputFormat();
                if (null != listener) {
                    listener.onVideoDataCallback(encoder.getFormatData(format), encoder.videoWidth, encoder.videoHeight, encoder.getEncodeType(), 0L);
                }
            } else if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                encoder.refreshOutputBuffers();
            } else if (index >= 0) {
                ByteBuffer outputBuffer = encoder.getOutputBuffer(index);
                // The core's own bufferInfo field is passed here; its presentationTimeUs is also
                // the timestamp delivered below.
                int outSize = encoder.handleOutputBuffer(outputBuffer, index, encoder.bufferInfo);
                // buffers rejected by the encoder core are skipped
                if (outSize == -10000 || outSize == -10001) {
                    // A skipped buffer is neither counted nor released here.
                    continue;
                } else if (outSize == 10000) {
                    outputBuffer = encoder.getProcessedBuffer();
                }
                count++;
                // log the frame rate every 3 seconds
                if (System.currentTimeMillis() - lastFpsTimeMs > 3000) {
                    // Integer average over 3 s: 92 frames logs 30.
                    CLog.i(TAG, "fps ======> " + count / 3);
                    lastFpsTimeMs = System.currentTimeMillis();
                    if (paused) {
                        CLog.d(TAG, "... mirror pause ...");
                    }
                    count = 0;
                }
                if (!paused && null != listener) {
                    listener.onVideoDataCallback(outputBuffer, encoder.videoWidth, encoder.videoHeight, encoder.getEncodeType(), encoder.bufferInfo.presentationTimeUs);
                }
                // Released even while paused, so the codec can keep producing.
                encoder.releaseOutputBuffer(outputBuffer, index);
            }
        }
        // Runs after release() has cleared running, so the handler is told the loop has ended.
        stopCallback();
        encoder = null;
        listener = null;
        CLog.d(TAG, " record over ---> ");
    }

    private void stopCallback() {
        try {
            if (handler != null && !callbackStopped) {
                CLog.i(TAG, "  ++++++++++--->stopCallback ");
                // An empty message, so arg1 is 0, unlike the -1 sent by the callback encoder on
                // error.
                handler.sendEmptyMessage(100);
                if (encoder != null) {
                    encoder.release();
                }
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    @Override
    public void pause() {
        paused = true;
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
    public void release() {
        // The loop exits at its next running check. interrupt() is called in case the thread is
        // blocked.
        running = false;
        if (encoder != null) {
            encoder.release();
        }
        try {
            interrupt();
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }
}
