/*
 * Encodes PCM frames handed in from outside into AAC on its own thread. enqueueFrame puts frames
 * on a queue bounded at 20. run takes them one at a time; encodeFrame resamples each to 44100 Hz
 * stereo when needed and pushes it into the AAC encoder. run then drains the encoded packets,
 * pacing their delivery to real time before passing copies to the callback. The resampler is
 * rebuilt whenever a frame's rate, channel mask or channel count differs from the previous
 * frame's, and stopThread ends the loop, after which run frees the native objects.
 */
package com.hpplay.component.screencapture.encode;

import android.media.AudioFormat;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 音频编码，音频线程中主动编码
 */
public class AudioPcmEncoder extends Thread implements AudioEncoder {
    private static final String TAG = "AudioPcmEncoder";
    private static final int SLEEP_INTERVAL = 10;


    private int channelMask = AudioFormat.CHANNEL_IN_STEREO;
    private int channelCount = 2;
    // 镜像中的传入的sampleRate
    private int sampleRate = 44100;

    // 输出端的sampleRate
    private int outputSampleRate = 44100;
    private double sampleSeconds;
    private double elapsedSeconds;
    private boolean paused = false;
    private boolean stopped = false;

    private IScreenCaptureCallbackListener callback;
    private AudioModule.AACEncoder aacEncoder;
    private AudioModule.Resampler resampler;
    /**
     * Fixed 44100-byte buffers: resampler output is capped at resampleBuffer's length, and pull
     * writes encoded packets into readBuffer.
     */
    private byte[] resampleBuffer = new byte[44100];
    private byte[] readBuffer = new byte[44100];

    /**
     * Holds at most 20 frames; offer drops a frame when the queue is full rather than blocking the
     * producer.
     */
    private BlockingQueue<AudioFrame> frameQueue = new LinkedBlockingQueue<>(20);


    public AudioPcmEncoder() {
        setName(TAG);
        // Built up front for 44100 Hz output at 192000 bps with sample format 2 and 2 channels,
        // matching the resampler output that encodeFrame configures.
        aacEncoder = AudioModule.getInstance().createAACEncoder(outputSampleRate,
                2, 2, 192000);
    }

    @Override
    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }


    @Override
    public void setChannelMask(int channelMask) {
        this.channelMask = channelMask;
    }

    @Override
    public void setAudioFormat(int channelCount) {
        this.channelCount = channelCount;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    public void stopThread() {
        CLog.i(TAG, " set audio thread stop status");
        stopped = true;
        // The interrupt wakes run out of frameQueue.take or Thread.sleep, and the resulting
        // InterruptedException ends the loop.
        AudioPcmEncoder.this.interrupt();
    }


    @Override
    public void release() {
        // Only logs; the native encoder and resampler are freed at the end of run.
        CLog.i(TAG, "releaseAudioEncoder ...");
    }

    @Override
    public void stopEncoder() {
        stopThread();
    }

    @Override
    public void setCallback(IScreenCaptureCallbackListener callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void start() {
        super.start();
    }

    @Override
    public void run() {
        super.run();
        CLog.i(TAG, "start external  audio encode thread");
        long startTime = 0;
        elapsedSeconds = 0;
        sampleSeconds = 0;
        long totalSamples = 0;
        try {
            while (!stopped) {
                if (paused) {
                    Thread.sleep(10);
                    continue;
                }
                // Blocks until a frame arrives, so stopping while the queue is empty relies on the
                // interrupt from stopThread.
                AudioFrame frame = frameQueue.take();
                encodeFrame(frame.sampleRate, frame.channelMask, frame.audioFormat, frame.data, frame.offset, frame.size);
                int readBytes = aacEncoder.pull(readBuffer);
                while (readBytes > 0) {
                    if (startTime == 0) {
                        startTime = System.currentTimeMillis();
                    }
                    // Paces output so packets leave no faster than real time. Each packet counts
                    // as 480 samples at outputSampleRate, and the thread sleeps for as long as
                    // that audio time is ahead of wall time. For example, after 100 packets
                    // totalSamples is 48000 and sampleSeconds is about 1.088; if 1.0 s has passed,
                    // duration is 88 ms and the thread sleeps that long.
                    totalSamples += 480;
                    elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000.0;
                    sampleSeconds = totalSamples / (outputSampleRate * 1.0f);
                    long duration = (long) ((sampleSeconds - elapsedSeconds) * 1000);
                    if (duration > 0) {
                        Thread.sleep(duration);
                    }
                    CLog.d(TAG, "audio: " + elapsedSeconds + ";sample: " + sampleSeconds + ";diff: " + duration);
                    if (null != callback) {
                        // The copy is needed because the next pull overwrites readBuffer.
                        byte[] data = new byte[readBytes];
                        System.arraycopy(readBuffer, 0, data, 0, readBytes);
                        callback.onAudioDataCallback(data, 0, readBytes, 1);
                    }
                    readBytes = aacEncoder.pull(readBuffer);
                }
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        // Cleanup runs on this thread after the loop ends, so the native objects are never freed
        // while encodeFrame may still be using them.
        try {
            if (aacEncoder != null) {
                aacEncoder.release();
                aacEncoder = null;
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        try {
            if (resampler != null) {
                resampler.release();
                resampler = null;
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    @Override
    public int getCaptureMode() {
        return 0;
    }

    @Override
    public void setCaptureMode(int mode) {
    }

    /**
     * mediasrc is stored as the channel mask and aef as the channel count. The array is queued by
     * reference, so its contents must stay unchanged until the frame is encoded.
     */
    @Override
    public void enqueueFrame(int sampleRate, int mediasrc, int aef, byte[] audio, int offset, int size) {
        try {
            AudioFrame frame = new AudioFrame();
            frame.sampleRate = sampleRate;
            frame.audioFormat = aef;
            frame.channelMask = mediasrc;
            frame.data = audio;
            frame.offset = offset;
            frame.size = size;
            frameQueue.offer(frame);
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    public void encodeFrame(int sampleRate, int mediasrc, int aef, byte[] data, int offset, int size) {
        if (data == null || size <= 0 || stopped) {
            return;
        }
        // The resampler and encoder read from index 0, so a frame at an offset is copied out.
        if (offset != 0) {
            data = Arrays.copyOfRange(data, offset, offset + size);
        }
        // If the first frame already matches the defaults (44100 Hz, stereo mask, 2 channels), no
        // resampler is created and its PCM goes straight to the encoder.
        if (this.sampleRate != sampleRate || channelMask != mediasrc || channelCount != aef) {
            this.sampleRate = sampleRate;
            channelMask = mediasrc;
            channelCount = aef;
            if (resampler != null) {
                resampler.release();
                resampler = null;
            }
            // The input channel count comes from the mask: 1 for CHANNEL_IN_MONO, otherwise 2. The
            // output is stereo, the encoder's fixed input.
            int channel = 2;
            if (channelMask == AudioFormat.CHANNEL_IN_MONO) {
                channel = 1;
            }
            resampler = AudioModule.getInstance().createResampler(this.sampleRate,
                    outputSampleRate, channel, 2,
                    2, 2);
        }
        // After resampling, size is the resampler's output length and data points at
        // resampleBuffer, which is reused for every frame.
        if (resampler != null) {
            size = resampler.resample(data, size, resampleBuffer, resampleBuffer.length);
            data = resampleBuffer;
        }
        if (aacEncoder != null) {
            aacEncoder.push(data, size);
        }
    }
}
