/*
 * Runs a worker thread that forwards already-encoded video frames from an outside producer to a
 * screen-capture callback. Producers call enqueueFrame, which copies each slice into a queue
 * bounded at 20 entries. The run loop blocks on that queue, tags each frame with a type taken from
 * its fifth byte, and passes a ByteBuffer copy to onVideoDataCallback with zero width and height.
 * release clears the running flag and interrupts the thread, which ends the loop, empties the
 * queue and reports onStop(2); setCallbackListener must be called before start for onStart to be
 * seen.
 */
package com.hpplay.component.screencapture.encode;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class ExternalVideoEncoder extends Thread {
    private static final int maxFrames = 10;
    private static final String tag = "ExternalVideoDataEncoder";

    private BlockingQueue<byte[]> frameQueue = new LinkedBlockingQueue<>(maxFrames * 2);
    private IScreenCaptureCallbackListener callbackListener;
    private AtomicBoolean running = new AtomicBoolean();
    private byte frameType;

    public void setCallbackListener(IScreenCaptureCallbackListener callbackListener) {
        CLog.i(tag, "setCallbackListener ");
        this.callbackListener = callbackListener;
    }

    public void enqueueFrame(byte[] buffer, int offset, int size) {
        try {
            // The slice is copied so the queued bytes no longer depend on the caller's array;
            // offer drops the frame without any error when 20 frames are already waiting.
            byte[] custombuf = new byte[size];
            System.arraycopy(buffer, offset, custombuf, 0, size);
            frameQueue.offer(custombuf);
        } catch (Exception e) {
            CLog.w(tag, e);
        }
    }

    @Override
    public void run() {
        super.run();
        this.setName(tag);
        running.set(true);
        CLog.i(tag, "start running ");
        if (callbackListener != null) {
            callbackListener.onStart(2);
        }
        try {
            while (running.get()) {
                byte[] frame = frameQueue.take();
                if (frame != null) {
                    // Low four bits of byte 4, the NAL type position when a frame begins with a
                    // 4-byte start code; a frame shorter than 5 bytes throws here and ends the
                    // loop through the catch below.
                    frameType = (byte) (frame[4] & 0xF);
                    ByteBuffer transBuf = ByteBuffer.allocate(frame.length).put(frame, 0, frame.length);
                    transBuf.rewind();
                    if (callbackListener != null) {
                        callbackListener.onVideoDataCallback(transBuf,
                                0, 0, frameType, System.currentTimeMillis());
                    }
                }
            }
        } catch (Exception e) {
            CLog.w(tag, "ExternalVideoDataEncoder exit ...");
        }

        frameQueue.clear();
        if (callbackListener != null) {
            callbackListener.onStop(2);
        }
    }

    public void release() {
        CLog.i(tag, "start release ");
        running.set(false);
        // interrupt wakes a take() that is blocked on an empty queue; the resulting
        // InterruptedException leaves the loop and runs the cleanup after it.
        interrupt();
        frameQueue.clear();

    }
}
