/*
 * Captures device audio with AudioRecord on its own thread and delivers it to a callback, either
 * as raw PCM (capture mode 0) or as AAC packets (capture mode 1). Before start,
 * startWithProjection picks the source. With a MediaProjection it sets up playback capture on API
 * 29 and later. Without one, initRecorder tries the remote submix or an alternate source and falls
 * back to the microphone. run then builds the AAC encoder, and in mode 1 a resampler when the rate
 * is not 44100, starts recording, loops until stopThread, and releases everything. Setters and
 * setCaptureMode take effect only if called before startWithProjection and start, since both read
 * the current fields.
 */
package com.hpplay.component.screencapture.encode;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.net.Uri;
import android.os.Build;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

public class AudioRecordEncoder extends Thread implements AudioEncoder {
    public static final String MIUI_MARKER = "mi";
    /**
     * Source number used instead of REMOTE_SUBMIX when outputDevice is 4.
     */
    private static final int ALTERNATE_SOURCE = 11;
    private static final String TAG = "AudioRecordEncoder";
    private int sampleRate = 44100;
    private int channelMask = AudioFormat.CHANNEL_IN_STEREO;
    private int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Bytes requested per read; equals readBuffer's length.
     */
    private int readChunkSize = 2048;
    private int minBufferSize = 0;
    private Context context;
    private boolean permissionGranted = false;
    private volatile boolean stopped = false;
    private volatile boolean paused = false;
    private boolean useSubmix = false;
    private int outputDevice;
    private boolean requestFocus = false;
    private byte[] readBuffer = new byte[2048];
    /**
     * Resampler output in the encoded loop is capped at this buffer's length.
     */
    private byte[] resampleBuffer = new byte[2048 * 2];
    private byte[] aacBuffer = new byte[4096];

    private IScreenCaptureCallbackListener callback;
    private AudioRecord audioRecord;
    private AudioManager audioManager;
    private AudioModule.AACEncoder aacEncoder;
    private AudioModule.Resampler resampler;

    // 采样类型，0: 原始采样数据，1:aac数据
    private int captureMode = 1;

    /**
     * Focus changes are only logged; capture continues regardless of them.
     */
    AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            CLog.w(TAG, "onAudioFocusChange:" + focusChange);
        }
    };

    public AudioRecordEncoder(Context context, boolean useSubmix, boolean requestFocus) {
        setName(TAG);
        this.context = context;
        this.useSubmix = useSubmix;
        this.requestFocus = requestFocus;
    }

    /**
     * outputDevice matters only in initRecorder, where the value 4 selects ALTERNATE_SOURCE.
     */
    public AudioRecordEncoder(Context context, boolean useSubmix, boolean requestFocus, int outputDevice) {
        setName(TAG);
        this.context = context;
        this.useSubmix = useSubmix;
        this.requestFocus = requestFocus;
        this.outputDevice = outputDevice;
    }

    /**
     * Must run before start, because run returns immediately when no AudioRecord was built. A null
     * projection falls back to the submix/mic path.
     */
    public void startWithProjection(MediaProjection projection) {
        if (projection != null) {
            initPlaybackRecorder(projection);
        } else {
            initRecorder();
        }
    }

    private void initPlaybackRecorder(MediaProjection projection) {
        // Below API 29 no recorder is built here, so run exits without capturing.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            {
                AudioFormat.Builder builder = new AudioFormat.Builder();
                builder.setEncoding(AudioFormat.ENCODING_PCM_16BIT);
                // Raw mode records at 48000 Hz. In AAC mode the current sampleRate is kept, and
                // run resamples it to 44100 if it differs.
                if (captureMode == 0) {
                    sampleRate = 48000;
                }
                builder.setSampleRate(sampleRate);
                builder.setChannelMask(channelMask);
                AudioRecord.Builder recBuilder = new AudioRecord.Builder();
                recBuilder.setAudioFormat(builder.build());
                minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelMask, audioFormat);
                // The record buffer is at least one read chunk (2048 bytes) and never below
                // minBufferSize.
                recBuilder.setBufferSizeInBytes(Math.max(minBufferSize, readChunkSize));
                // Only playback whose usage is media, game or unknown is captured.
                AudioPlaybackCaptureConfiguration.Builder configBuilder =
                        new AudioPlaybackCaptureConfiguration.Builder(projection);
                configBuilder.addMatchingUsage(AudioAttributes.USAGE_MEDIA);
                configBuilder.addMatchingUsage(AudioAttributes.USAGE_GAME);
                configBuilder.addMatchingUsage(AudioAttributes.USAGE_UNKNOWN);
                recBuilder.setAudioPlaybackCaptureConfig(configBuilder.build());
                audioRecord = recBuilder.build();
            }
        }
    }

    public void initRecorder() {
        String fingerprint = "";
        if (context != null) {
            int result = context.checkCallingOrSelfPermission("android.permission.CAPTURE_AUDIO_OUTPUT");
            permissionGranted = true;
            CLog.i(TAG, "checkPermission result : " + result);
            fingerprint = Build.FINGERPRINT.toLowerCase();
            // When the permission check fails and the lowercased fingerprint contains MIUI_MARKER,
            // a content provider call asks for the grant; any exception from that call is logged
            // and ignored.
            if ((result != PackageManager.PERMISSION_GRANTED) && fingerprint.contains(MIUI_MARKER)) {
                try {
                    Uri uri = Uri.parse("content://com.miui.security.permission");
                    String pkgName = "lecast";
                    String action = "grant_permission";
                    context.getContentResolver().call(uri, action, pkgName, null);
                } catch (Exception e) {
                    CLog.w(TAG, e);
                }
            }
        }


        // The submix path always records at 48000 Hz with a buffer ten times the minimum; for
        // example, a minimum of 3840 bytes gives 38400.
        if (permissionGranted || useSubmix) {
            sampleRate = 48000;
            minBufferSize = AudioRecord.getMinBufferSize(48000, channelMask, audioFormat);
            CLog.i(TAG, "minBufferSize= " + minBufferSize + ", audioOutDevice:" + outputDevice);
            try {
                audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                if (requestFocus) {
                    audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                }
                int mediaSource = outputDevice == 4 ? ALTERNATE_SOURCE :
                        MediaRecorder.AudioSource.REMOTE_SUBMIX;
                // Construction errors are caught, so a null audioRecord falls through to the
                // microphone below.
                audioRecord = new AudioRecord(mediaSource, sampleRate, channelMask, audioFormat, minBufferSize * 10);
            } catch (Exception e) {
                CLog.w(TAG, e);
            }
            if (audioRecord != null) {
                int state = audioRecord.getState();
                CLog.i(TAG, "getAudioSessionId=" + audioRecord.getAudioSessionId() + ",size=" + minBufferSize + " state: " + state + ",sample: " + audioRecord.getSampleRate());
                // An uninitialized submix recorder is stopped and released before a microphone
                // recorder replaces it. stop gets its own try because it can throw on a record in
                // that state.
                if (state == AudioRecord.STATE_UNINITIALIZED) {
                    try {
                        audioRecord.stop();
                    } catch (Exception e) {
                        CLog.i(TAG, "init remote submix channel failed");
                    }
                    try {
                        audioRecord.release();
                    } catch (Exception e) {
                    }
                    initMicRecorder();
                }
                CLog.d(TAG, " use submix channel ... ");
            } else {
                initMicRecorder();
            }
        } else {
            initMicRecorder();
        }
    }

    @Override
    public void setCallback(IScreenCaptureCallbackListener callback) {
        this.callback = callback;
    }

    /**
     * Uses whatever sampleRate is current, which is 48000 when reached from the submix branch. If
     * construction throws, audioRecord is left unchanged; run checks the state and stops when it
     * is uninitialized.
     */
    private void initMicRecorder() {
        try {
            minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelMask, audioFormat);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelMask, audioFormat, minBufferSize * 10);
            CLog.d(TAG, "init setAudioSourceMic-----");
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }


    @Override
    public synchronized void start() {
        super.start();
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
    public void setAudioFormat(int audioFormat) {
        this.audioFormat = audioFormat;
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
    public void enqueueFrame(int sampleRate, int mediaSource, int channelCount, byte[] audio, int offset, int size) {

    }

    @Override
    public void setCaptureMode(int mode) {
        captureMode = mode;
    }

    @Override
    public int getCaptureMode() {
        return captureMode;
    }

    @Override
    public void run() {
        CLog.i(TAG, " AudioRecorder run");
        if (audioRecord == null) {
            return;
        }
        // Only the mono mask counts as one channel; every other mask is treated as two.
        boolean isMono = channelMask == AudioFormat.CHANNEL_IN_MONO;
        int channel = isMono ? 1 : 2;

        try {
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        } catch (Exception e) {
            CLog.w(TAG, e);
        }

        // The encoder always outputs 44100 Hz at 192000 bps. When a resampler is used its output
        // is stereo, so the encoder takes 2 channels; otherwise it takes the recorded channel
        // count. Example: mode 1 at 48000 Hz mono gives a resampler from 48000 to 44100 with 1
        // channel in and 2 out, plus a 2-channel encoder.
        aacEncoder = AudioModule.getInstance().createAACEncoder(44100,
                audioFormat, (sampleRate != 44100 && captureMode == 1) ? 2 : channel, 192000);

        if (sampleRate != 44100 && captureMode == 1) {
            resampler = AudioModule.getInstance().createResampler(sampleRate,
                    44100, channel, 2,
                    2, 2);
        }
        int audioState = audioRecord.getState();
        // release is called on this path too, so the native encoder and resampler just built are
        // freed before returning.
        if (audioState == AudioRecord.STATE_UNINITIALIZED) {
            CLog.w(TAG, "use mic Audio Record Failed");
            release();
            return;
        }
        try {
            // A failed start is only logged. The read loops then handle any result of 0 or less by
            // sleeping 10 ms and trying again.
            audioRecord.startRecording();
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        CLog.i(TAG, " start record");
        if (captureMode == 0) {
            recordRawLoop();
        } else {

            recordEncodedLoop();
        }

        release();
        CLog.i(TAG, "audio thread exit...");
    }

    /**
     * Passes readBuffer itself to the callback with flag 0, so the callback must copy the bytes
     * before returning, because the next read overwrites them.
     */
    private void recordRawLoop() {
        try {
            int read = 0;
            while (!stopped) {
                // An interrupt during the pause sleep escapes to the outer catch and ends the
                // loop.
                if (paused) {
                    Thread.sleep(10);
                    continue;
                }
                read = audioRecord.read(readBuffer, 0, readChunkSize);
                if (read > 0) {
                    if (callback != null) {
                        callback.onAudioDataCallback(readBuffer, 0, read, 0);
                    }
                } else {
                    // An interrupt during this sleep is logged and swallowed, so the loop ends
                    // only once the stopped flag is seen.
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        CLog.w(TAG, e);
                    }
                }
            }
        } catch (InterruptedException e) {
            CLog.w(TAG, e);
        }
    }

    private void recordEncodedLoop() {
        try {
            int read = 0;
            while (!stopped) {
                if (paused) {
                    Thread.sleep(10);
                    continue;
                }

                // readBuff starts as readBuffer and switches to resampleBuffer when resampling, so
                // push always receives the buffer that holds the current data.
                byte[] readBuff = readBuffer;
                read = audioRecord.read(readBuff, 0, readChunkSize);
                if (read > 0) {
                    if (resampler != null) {
                        read = resampler.resample(readBuff, read, resampleBuffer, resampleBuffer.length);
                        readBuff = resampleBuffer;
                    }
                    aacEncoder.push(readBuff, read);
                    // Drains every packet the encoder has ready after each push. Each packet is
                    // copied because aacBuffer is reused, then delivered with flag 1.
                    int readBytes = aacEncoder.pull(aacBuffer);
                    while (readBytes > 0) {
                        if (null != callback) {
                            byte[] data = new byte[readBytes];
                            System.arraycopy(aacBuffer, 0, data, 0, readBytes);
                            callback.onAudioDataCallback(data, 0, readBytes, 1);
                        }
                        readBytes = aacEncoder.pull(aacBuffer);
                    }
                } else {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        CLog.w(TAG, e);
                    }
                }
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    /**
     * stopped is volatile, so the loop sees the change on its next pass; the interrupt cuts short
     * a pending sleep.
     */
    public void stopThread() {
        CLog.i(TAG, " set audio thread stop status");
        stopped = true;
        AudioRecordEncoder.this.interrupt();
    }

    @Override
    public synchronized void release() {
        try {
            // stop is attempted only on an initialized recorder.
            if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED)
                audioRecord.stop();

        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        try {
            audioRecord.release();
        } catch (Exception e) {
            CLog.w(TAG, e);
        }

        try {
            if (audioManager != null) {
                audioManager.abandonAudioFocus(focusListener);
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }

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

        CLog.i(TAG, "releaseAudioEncoder ...");
    }

    @Override
    public void stopEncoder() {
        stopThread();
    }
}
