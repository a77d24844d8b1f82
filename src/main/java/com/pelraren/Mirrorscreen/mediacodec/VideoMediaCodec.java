package com.pelraren.Mirrorscreen.mediacodec;

import android.content.Context;
import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.Log;

import com.pelraren.Mirrorscreen.constant.Constant;

/** Builds the configured video encoder (input from a surface) of the mirror. */
public class VideoMediaCodec {
    private static final String TAG = "VideoMediaCodec";
    /** Bit rate of the encoder built last, in bits per second. */
    public static int mCuBitrate = Constant.KEY_BIT_RATE;

    public static MediaCodec getVideoMediaCodec(Context context, boolean isH265, int bitRate, Point size, int density) {
        String mime = isH265 ? MediaCodecVideoEncoder.H265_MIME : Constant.MIME_TYPE;
        MediaFormat format = MediaFormat.createVideoFormat(mime, size.x, size.y);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, Constant.KEY_FRAME_RATE);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, Constant.KEY_I_FRAME_INTERVAL);
        MediaCodec codec = null;
        try {
            codec = MediaCodec.createEncoderByType(mime);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mCuBitrate = bitRate;
            return codec;
        } catch (Exception e) {
            Log.e(TAG, "encoder " + mime + " " + size.x + "x" + size.y + " failed: " + e);
            if (codec != null) {
                codec.release();
            }
            return null;
        }
    }
}
