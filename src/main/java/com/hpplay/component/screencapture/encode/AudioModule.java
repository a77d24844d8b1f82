/*
 * Loads the hpplayam native library and wraps two native objects, an AAC encoder and a resampler,
 * each held as a long handle returned by its native create call. Both wrapper constructors are
 * private inner-class constructors, so callers get the single AudioModule from getInstance and
 * build wrappers through its two factory methods. Each wrapper is used as create, then repeated
 * push/pull or resample calls, then release. After a failed create (handle 0) or after release,
 * every call returns without reaching native code, and pull and resample give 0.
 */
package com.hpplay.component.screencapture.encode;

/**
 * 音频重采样与AAC编码
 */
public class AudioModule {

    static {
        // Runs once when the class is first used, so the native methods below are bound before any
        // wrapper can be built.
        System.loadLibrary("hpplayam");
    }

    private static AudioModule instance;

    private AudioModule() {

    }

    /**
     * Lazily creates the shared instance on the first call and returns that same instance on every
     * later call.
     */
    public static AudioModule getInstance() {
        if (null == instance) {
            instance = new AudioModule();
        }
        return instance;
    }


    public AACEncoder createAACEncoder(int sampleRate, int sampleFmt, int channels, int bitrate) {
        return new AACEncoder(sampleRate, sampleFmt, channels, bitrate);
    }

    public Resampler createResampler(int sampleRateIn, int sampleRateOut, int channelsIn, int sampleFmtIn,
                                     int channelsOut, int sampleFmtOut) {
        return new Resampler(sampleRateIn, sampleRateOut, channelsIn, sampleFmtIn, channelsOut, sampleFmtOut);
    }


    public class AACEncoder {
        private long nativeHandle = 0;
        /**
         * Set only when native create returned a nonzero handle and never reset, so release blocks
         * further native calls by zeroing nativeHandle instead.
         */
        private boolean initialized = false;

        private AACEncoder(int sampleRate, int sampleFmt, int channels, int bitrate) {
            nativeHandle = _native_aac_create(sampleRate, sampleFmt, channels, bitrate);

            if (nativeHandle != 0) {
                initialized = true;
            }
        }

        public void release() {
            if (!initialized || nativeHandle == 0) {
                return;
            }

            _native_aac_release(nativeHandle);
            // Zeroing the handle turns repeated release, push and pull into no-ops, so the native
            // object is freed at most once.
            nativeHandle = 0;
        }

        public void push(byte[] data, int size) {
            if (!initialized || nativeHandle == 0) {
                return;
            }
            _native_aac_push(nativeHandle, data, size);
        }

        /**
         * Returns the native byte count written into data. The encoders in this package call it
         * repeatedly after each push until it gives 0 or less.
         */
        public int pull(byte[] data) {
            if (!initialized || nativeHandle == 0) {
                return 0;
            }

            return _native_aac_pull(nativeHandle, data);
        }

        private native long _native_aac_create(int sampleRate, int sampleFmt, int channels, int bitrate);

        private native void _native_aac_push(long handle, byte[] data, int size);

        private native int _native_aac_pull(long handle, byte[] data);

        private native void _native_aac_release(long handle);
    }


    public class Resampler {
        private long nativeHandle = 0;
        private boolean initialized = false;

        private Resampler(int sampleRateIn, int sampleRateOut, int channelsIn, int sampleFmtIn,
                          int channelsOut, int sampleFmtOut) {
            nativeHandle = _native_resampler_create(sampleRateIn, sampleRateOut, channelsIn, sampleFmtIn,
                    channelsOut, sampleFmtOut);

            if (nativeHandle != 0) {
                initialized = true;
            }
        }

        public void release() {
            if (!initialized || nativeHandle == 0) {
                return;
            }

            _native_resampler_release(nativeHandle);
            nativeHandle = 0;
        }

        /**
         * Converts srcLen bytes of src into dst, whose capacity is dstLen, and returns the native
         * result. Callers treat that result as the number of output bytes; it is 0 once the handle
         * is gone.
         */
        public int resample(byte[] src, int srcLen, byte[] dst, int dstLen) {
            if (!initialized || nativeHandle == 0) {
                return 0;
            }

            return _native_resampler_resample(nativeHandle, src, srcLen, dst, dstLen);
        }

        private native long _native_resampler_create(int sampleRateIn, int sampleRateOut, int channelsIn, int sampleFmtIn,
                                                     int channelsOut, int sampleFmtOut);

        private native void _native_resampler_release(long handle);

        private native int _native_resampler_resample(long handle, byte[] src, int srcLen, byte[] dst, int dstLen);
    }


}
