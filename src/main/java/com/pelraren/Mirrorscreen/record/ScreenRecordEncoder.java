/*
 * Wraps a MediaCodec video encoder whose input is a Surface, and delivers each encoded frame as a
 * byte array to an OnVideoEncodeListener. The constructor picks H.265 when the platform supports
 * it, otherwise H.264, and reports that choice to MediaProjectionService before building the
 * codec. The expected order is getSurface, then start, then repeated startEncode calls, and
 * finally stop. Each startEncode step handles one output event: a format change stores the
 * codec-specific data, and a frame buffer is copied out. Key frames get that data prepended, and a
 * PTS from the shared PtsHelper is appended when audio is enabled. The current VideoRecordState
 * can rewrite or drop each frame, and encodeLock keeps stop from releasing the codec during a
 * dequeue.
 */
package com.pelraren.Mirrorscreen.record;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;

import com.pelraren.Mirrorscreen.MediaProjection.service.MediaProjectionService;
import com.pelraren.Mirrorscreen.MediaProjection.utils.ByteArrayUtil;
import com.pelraren.Mirrorscreen.MediaProjection.utils.Logger;
import com.pelraren.Mirrorscreen.constant.Constant;
import com.pelraren.Mirrorscreen.glec.EGLRender;
import com.pelraren.Mirrorscreen.mediacodec.MediaCodecVideoEncoder;
import com.pelraren.Mirrorscreen.mediacodec.VideoMediaCodec;
import com.pelraren.Mirrorscreen.record.recordstate.VideoRecordState;
import com.pelraren.Mirrorscreen.record.recordstate.VideoRecording;
import com.pelraren.Mirrorscreen.video.OnVideoEncodeListener;

import java.nio.ByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

public class ScreenRecordEncoder {
    private static final String TAG = "ScreenRecordEncoder";

    public static final int HeadUserLength = 4;
    private VideoRecordState videoRecordState;
    private MediaCodec mMediaCodec;
    /**
     * Held across each dequeue/release in startEncode and across releaseEncoder in stop, so the
     * codec is never released while an output buffer is in use.
     */
    private ReentrantLock encodeLock = new ReentrantLock();
    private OnVideoEncodeListener mListener;
    private MediaCodec.BufferInfo mBufferInfo;
    private final PtsHelper ptsHelper;
    private final boolean supportAudio;
    /**
     * The wait for an output buffer is 10000 microseconds, which is 10 ms.
     */
    private final int TIMEOUT_US = 10000;
    /**
     * Set from csd-0 and csd-1 on INFO_OUTPUT_FORMAT_CHANGED. For H.265 only sps is filled and
     * prepended.
     */
    private byte[] sps = null;
    private byte[] pps = null;

    public boolean isH265 = false;//是否实用h265编码
    /**
     * Set true by a codec-config buffer and cleared after the next frame reaches the listener.
     */
    public boolean isFistFrame = false;
    public Service mContext;
    int resl;
    public boolean isFistFramecopy = true;

    /**
     * mMediaCodec may come back null from VideoMediaCodec, which is why the other methods check
     * it. The recording state defaults to a VideoRecording.
     */
    public ScreenRecordEncoder(Service context, int videoBitRate, int density, Point point, boolean supportAudio, PtsHelper ptsHelper) {
        mContext = context;
        isH265 = MediaCodecVideoEncoder.isPlatformSupportedH265(context);
        if (isH265) {
            MediaProjectionService.OnMediaBpslisten("h265");
        } else {
            MediaProjectionService.OnMediaBpslisten("h264");
        }
        mMediaCodec = VideoMediaCodec.getVideoMediaCodec(context, isH265, videoBitRate, point, density);
        this.supportAudio = supportAudio;
        this.ptsHelper = ptsHelper;
        videoRecordState = new VideoRecording();
        Log.d(TAG, "ScreenRecordEncoder: ");
    }

    public void setOnVideoEncodeListener(OnVideoEncodeListener listener) {
        mListener = listener;
    }

    /**
     * A null state makes encodeToVideoTrack drop every frame, because bytes then stays null.
     */
    public void setRecordState(VideoRecordState recordState) {
        videoRecordState = recordState;
    }

    /**
     * mBufferInfo is created here, so start must run before any startEncode call. An
     * IllegalStateException is only printed, which leaves the codec unstarted.
     */
    public void start() {
        mBufferInfo = new MediaCodec.BufferInfo();
        try {
            if (mMediaCodec != null)
                mMediaCodec.start();
        } catch (IllegalStateException e) {
            System.out.print(e.getMessage());
        }
    }

    public void startRecordScreen(EGLRender render) {
        render.start();
    }

    /**
     * Does one dequeue step per call, so the caller loops. After stop, mMediaCodec is null and the
     * call returns at once.
     */
    public void startEncode() {
        encodeLock.lock();
        if (mMediaCodec == null) {
            encodeLock.unlock();
            return;
        }
        int outputBufferIndex;
        try {
            // The lock is released by hand on these early returns, because the try/finally below
            // starts later.
            outputBufferIndex = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_US);
        } catch (Exception e) {
            Logger.e("mediacodec" + e.toString());
            encodeLock.unlock();
            return;
        }

        try {
        // MediaCodec reports the format change before the first frame, so sps and pps are ready
        // before any key frame needs them.
        if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            resetOutputFormat();
        } else if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
            Logger.e("retrieving buffers time out!");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
        } else if (outputBufferIndex >= 0) {
            ByteBuffer encoderOutputBuffer = null;
            try {
                // If this throws, null is passed on and nothing is sent, but the buffer is still
                // released below, so the codec does not run out of output buffers.
                encoderOutputBuffer = mMediaCodec.getOutputBuffer(outputBufferIndex);
            } catch (Exception e) {
            }
            encodeToVideoTrack(encoderOutputBuffer);
            try {
                // render is false because the data goes to the listener and not to a surface.
                mMediaCodec.releaseOutputBuffer(outputBufferIndex, false);
            } catch (Exception e) {
            }
        }
        } finally {
            encodeLock.unlock();
        }

    }

    private void encodeToVideoTrack(ByteBuffer encodedData) {
        // A config buffer is dropped by zeroing size. It also marks the next frame as the first
        // one and re-reads resolution and fps from the MirrorConfig preferences.
        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            Logger.i("ignoring BUFFER_FLAG_CODEC_CONFIG");
            mBufferInfo.size = 0;
            isFistFrame = true;
            SharedPreferences sharedPreferences = mContext.getSharedPreferences("MirrorConfig", Context.MODE_PRIVATE);
            resl = sharedPreferences.getInt("MirrorResolv", Constant.AuQuality);
            fps = sharedPreferences.getInt("MirrorFps", Constant.VIDEO_FPS);
        }
        if (mBufferInfo.size == 0) {
            Logger.i("info.size == 0, drop it.");
            encodedData = null;
        }
        byte[] bytesToSend;
        boolean isKeyframe = false;
        if (encodedData != null) {
            // Limits the buffer to the valid range, so each get copies exactly size bytes.
            encodedData.position(mBufferInfo.offset);
            encodedData.limit(mBufferInfo.offset + mBufferInfo.size);

            //Pts方式同步音视频
            if (supportAudio) {
                  long ptsTemp = 0;
                  ptsTemp = ptsHelper.getPts();
                  byte[] mPts = ByteArrayUtil.INSTANCE.longToByteArray(ptsTemp);
                  // Only a flags value exactly equal to BUFFER_FLAG_KEY_FRAME takes the key-frame
                  // branch.
                  if (mBufferInfo.flags != MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                      bytesToSend = new byte[mBufferInfo.size + mPts.length];
                      encodedData.get(bytesToSend, 0, mBufferInfo.size);
                      System.arraycopy(mPts, 0, bytesToSend, mBufferInfo.size, mPts.length);
                      isKeyframe = false;
                  } else {
                      if (!isH265) {
                          bytesToSend = new byte[mBufferInfo.size + sps.length + pps.length  + mPts.length];
                          System.arraycopy(sps, 0, bytesToSend, 0, sps.length);
                          System.arraycopy(pps, 0, bytesToSend, sps.length, pps.length);
                          encodedData.get(bytesToSend, sps.length + pps.length, mBufferInfo.size);
                          System.arraycopy(mPts, 0, bytesToSend, sps.length + pps.length + mBufferInfo.size, mPts.length);
                      } else {
                          bytesToSend = new byte[mBufferInfo.size + sps.length + mPts.length];
                          System.arraycopy(sps, 0, bytesToSend, 0, sps.length);
                          encodedData.get(bytesToSend, sps.length, mBufferInfo.size);
                          System.arraycopy(mPts, 0, bytesToSend, sps.length  + mBufferInfo.size, mPts.length);
                      }
                      isKeyframe = true;
                  }
            } else {
                // These are the same layouts without the trailing PTS bytes.
                if (mBufferInfo.flags != MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                    bytesToSend = new byte[mBufferInfo.size];
                    encodedData.get(bytesToSend, 0, mBufferInfo.size);
                    isKeyframe = false;
                } else {
                    if (!isH265) {
                        bytesToSend = new byte[mBufferInfo.size + sps.length + pps.length];
                        System.arraycopy(sps, 0, bytesToSend, 0, sps.length);
                        System.arraycopy(pps, 0, bytesToSend, sps.length, pps.length);
                        encodedData.get(bytesToSend, sps.length + pps.length, mBufferInfo.size);
                    } else {
                        bytesToSend = new byte[mBufferInfo.size + sps.length];
                        System.arraycopy(sps, 0, bytesToSend, 0, sps.length);
                        encodedData.get(bytesToSend, sps.length, mBufferInfo.size);
                    }
                    isKeyframe = true;
                }
            }
            // With no listener the frame is discarded, and isFistFrame is left as it is.
            if (mListener != null) {
                // isKeyFrameWrite is set only for a key frame that does not directly follow a
                // config buffer.
                if ((mBufferInfo.flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) && !isFistFrame) {
                    isKeyFrameWrite = true;
                }
                isFistFrame = false;
                byte[] bytes = null;
                // The state may return null to drop this frame.
                if (videoRecordState != null)
                    bytes = videoRecordState.getBytesToSend(bytesToSend, isKeyframe);
                if (bytes != null)
                    mListener.onVideoEncode(bytes);
            }
        }
    }


    public void resetOutputFormat() {
        MediaFormat format = mMediaCodec.getOutputFormat();
        Logger.i("output format changed.\n new format: " + format.toString());
        getSpsPpsByteBuffer(format);
    }

    /**
     * array() needs a heap-backed ByteBuffer, and it returns the whole backing array.
     */
    private void getSpsPpsByteBuffer(MediaFormat format) {
        sps = format.getByteBuffer("csd-0").array();
        if (!isH265) {
            pps = format.getByteBuffer("csd-1").array();
        }
    }

    /**
     * MediaCodec allows createInputSurface only after configure and before start. On failure, or
     * with no codec, MirrorCodec=1 is written to the preferences and null is returned, so callers
     * must handle null.
     */
    public Surface getSurface() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("MirrorConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        if (mMediaCodec != null) {
            try {
                return mMediaCodec.createInputSurface();
            } catch (Exception e) {
                e.printStackTrace();
                edit.putInt("MirrorCodec", 1).apply();
            }
        } else {
            edit.putInt("MirrorCodec", 1).apply();
        }
        return null;
    }

    /**
     * The lock makes stop wait for any startEncode step in progress. Errors from stopping or
     * releasing are only logged.
     */
    public void stop() {
        Log.d(TAG, "stop: ");
        try {
            isKeyFrameWrite = false;
            encodeLock.lock();
            try {
                releaseEncoder();
            } finally {
                encodeLock.unlock();
            }
        } catch (Exception e) {
            Log.e(TAG, "92" + e.toString());
        }
    }

    /**
     * Setting the field to null makes later stop, startEncode and setRecorderBps calls return
     * without using the codec.
     */
    private void releaseEncoder() {
        if (mMediaCodec != null) {
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;
        }
    }


    private long time = 0;
    private int video_interval = 1000 * 3;

    private boolean isKeyFrameWrite = false;

    /**
     * 设置码率
     *
     * @param Recorderbps 码率
     */
    public void setRecorderBps(int Recorderbps) {
        // The value is multiplied by 1024 and applied to the running codec. For example, 2048
        // becomes 2,097,152 bits per second.
        if (mMediaCodec == null)
            return;
        Logger.i("setRecorderBps=" + Recorderbps);
        Bundle bitrate = new Bundle();
        bitrate.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, Recorderbps * 1024);
        try {
            mMediaCodec.setParameters(bitrate);
        } catch (Exception e) {
            Log.e(TAG, "setRecorderBps" + e.toString());
        }
    }

    private long current_time;

    /**
     * Defaults to 60 and is overwritten from the preferences whenever a codec-config buffer
     * arrives.
     */
    int fps = 60;
    int mMinsize = 0;
}
