/*
 * Wraps an Android MediaCodec video encoder fed through an input Surface, with an alternative path
 * that captures RGBA frames through an ImageReader surface. startEncoder picks the path: for "RGB"
 * it only builds the ImageReader and forwards its images to an ImageFrameListener; otherwise it
 * configures and starts a codec, retrying once at 30 fps without repeat or profile settings if the
 * first attempt throws. Callers drain output with dequeueOutputIndex and getOutputBuffer, pass
 * each buffer through processH264Output, which strips parameter sets that the codec places in
 * front of keyframes, and then return it with releaseOutput. The static mimeType is shared across
 * instances and the static capability queries; stopTask tears everything down.
 */
package com.hpplay.component.screencapture.encode;

import android.annotation.SuppressLint;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;

import com.hpplay.component.common.utils.CLog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * desc:编码的通信实现器
 */
public class VideoEncodeCore {
    private static final String TAG = "CodecUtils";
    /**
     * Static and overwritten by every startEncoder call, so it also selects the codec that
     * getSupportedColorFormats searches and the H.264 or H.265 branch in the process and build
     * methods.
     */
    public static String mimeType = "video/avc";
    public static final int RESULT_ERROR = -10000;
    /**
     * Returned by processH264Output in place of the output index; both differ from MediaCodec's
     * own INFO_ codes, which run from -1 to -3.
     */
    public static final int RESULT_SKIP_FRAME = -10001;
    public static final int RESULT_CONVERTED = 10000;

    //微秒为单位
    private static final int REPEAT_FRAME_AFTER_US = 1000_000 / 10;
    //编码器最大帧率的键
    private static final String MAX_FPS_KEY = "max-fps-to-encoder";
    /**
     * Timeout for dequeueOutputBuffer; starts at 33,333 µs (one frame at 30 fps) and startEncoder
     * replaces it with 300.
     */
    public long dequeueTimeoutUs = 1000_000 / 30;
    public MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    public ByteBuffer[] outputBuffers;
    public MediaCodec codec = null;
    public FileOutputStream outputStream;
    public byte[] frameData;
    public ByteBuffer cachedBuffer;
    public ByteBuffer[] inputBuffers;
    public int width;
    public int height;
    public int bitrate;
    public Surface inputSurface;
    public ByteBuffer packetBuffer;
    private int frameRate;
    /**
     * Set only after codec.start() succeeds and cleared by releaseEncoder; setBitrate checks it.
     */
    private boolean started = false;
    /**
     * NAL type of the last output or config buffer handled, or the type substituted after
     * parameter sets were stripped; read by getNalType.
     */
    private byte nalType;

    @SuppressLint("NewApi")
    public synchronized int startEncoder(int width, int height      // 传递原始图像的宽高，即屏幕的实际宽高
            , int bitrate
            , int frameRate
            , int iFrameInterval
            , String encodeType         // RGB 或编码的mime类型
            , boolean fpsLimited
            , MediaCodec.Callback callback) throws IOException {

        this.bitrate = bitrate;
        CLog.i(TAG, "initScreenCaptrueCodec  width: " + width + " height " + height + " bitrate  " + this.bitrate + " fInterval " + iFrameInterval + " encodeType " + encodeType + "  " + frameRate);
        // Divides by one frame at 30 fps: 10,000,000 /
        // 33333 = 300 µs.
        this.dequeueTimeoutUs = (1000_000 * 10) / (1000_000 / 30);
        mimeType = encodeType;
        this.width = width;
        this.height = height;

        // No codec is created on this path, so codec stays null and the codec-based methods below
        // only apply to the other path; the requested frameRate is returned without being stored.
        if (encodeType.equals("RGB")) {
            // 采集源为ImageReader，即编码格式为RGB
            setupImageReader(width, height);
            return frameRate;
        } else {

            // ===------------------硬编初始化----------------------------=====
            try {
                // 1、创建编码器
                this.frameRate = frameRate;
                createCodec(width, height, bitrate, frameRate, iFrameInterval, fpsLimited, true, callback);

            } catch (Exception e) {
                // retry
                CLog.w(TAG, " encode retry +\r\n\r\n" + CLog.getExceptionStr(e));
                // The retry passes repeat=false, so it also drops the frame-repeat, profile and
                // level keys; if it throws as well, the exception reaches the caller.
                this.frameRate = 30;
                createCodec(width, height, bitrate, this.frameRate, iFrameInterval, fpsLimited, false, callback);
            }

            // Without a callback the codec runs in synchronous mode, where the legacy output
            // buffer array is valid; in asynchronous mode getOutputBuffers throws, so it is
            // skipped.
            if (callback == null) {
                outputBuffers = codec.getOutputBuffers();
            }
        }
        // Either the requested frame rate or 30 when the retry ran.
        return this.frameRate;

    }

    /**
     * 1、创建编码器
     *
     * @param width
     * @param height
     * @param initBitrte
     * @param frameRate
     * @param iFrameInterval
     * @param fpsLimited
     * @param repeat
     * @param callback
     * @throws IOException
     */
    private void createCodec(int width, int height, int initBitrte, int frameRate, int iFrameInterval, boolean fpsLimited, boolean repeat, MediaCodec.Callback callback) throws IOException {

        // 1、配置 格式
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
        // COLOR_FormatSurface because frames are drawn into the surface from createInputSurface
        // rather than queued as byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, initBitrte);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);

        // 2.x限制帧率
        if (!fpsLimited) {
            // When fpsLimited is false the "max-fps-to-encoder" key is set to the same frame rate;
            // when true it is left unset.
            format.setFloat(MAX_FPS_KEY, frameRate);
        }
        if (repeat) {
            format.setLong(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, REPEAT_FRAME_AFTER_US);
            // Profile and level are set only on API 28 and above and only on the first attempt,
            // where repeat is true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 3.x 配置编码等级
                int profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
                int level = MediaCodecInfo.CodecProfileLevel.AVCLevel32;
                format.setInteger(MediaFormat.KEY_PROFILE, profile);
                format.setInteger(MediaFormat.KEY_LEVEL, level);
            }
        }
        try {
            // 4、 创建一个编码器，然后绑定一个Surface
            codec = MediaCodec.createEncoderByType(mimeType);
            String name = codec.getName();
            if (name != null) {
                // These vendor keys go into format before configure reads it, and only when the
                // created codec has exactly this AVC encoder name.
                if (name.equalsIgnoreCase("OMX.qcom.video.encoder.avc")) {
                    format.setInteger("vendor.qti-ext-enc-low-latency.enable", 1);
                    format.setInteger("vendor.qti-ext-enc-initial-qp.qp-i-enable", 1);
                    format.setInteger("vendor.qti-ext-enc-initial-qp.qp-p-enable", 1);
                    format.setInteger("vendor.qti-ext-enc-initial-qp.qp-b-enable", 0);
                } else if (name.equalsIgnoreCase("OMX.qcom.video.encoder.hevc")) {
                }
            }

            // createInputSurface is only allowed after configure and before start, which fixes the
            // order of these three calls.
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            // 5、此处输入源切换为surface
            inputSurface = codec.createInputSurface();

            if (callback != null) {
                codec.setCallback(callback);
            }
            CLog.d(TAG, "created input surface: " + inputSurface);
            codec.start();
            started = true;
        } catch (Exception e) {
            // The half-built codec is released and nulled before rethrowing, so startEncoder's
            // retry starts from a clean codec field.
            CLog.w(TAG, e);
            if (codec != null) {
                codec.release();
                codec = null;
            }
            throw e;
        }
    }

    @SuppressLint({"WrongConstant", "NewApi"})
    public void setupImageReader(int w, int h) {
        // RGBA_8888 with at most 2 images held at once; the null handler below makes callbacks run
        // on the calling thread's Looper.
        imageReader = ImageReader.newInstance(w, h, PixelFormat.RGBA_8888, 2); // 最大图片帧数。
        // 2. 应用注册Image的回调函数
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader imageReader) {
                if (frameListener != null) {
                    frameListener.onImageAvailable(imageReader);
                } else {
                    // Without a listener each image is acquired and closed at once so the reader's
                    // two slots never fill and stall the producer.
                    if (imageReader != null) {
                        Image image = imageReader.acquireLatestImage();
                        if (image != null) {

                            //rgb直录量 主动丢帧 请在此处加上
                            image.close();
                        }
                    }
                }
            }
        }, null); //使用当前线程的Looper

        // On this path inputSurface is the reader's surface, so callers read inputSurface the same
        // way whichever path was chosen.
        inputSurface = imageReader.getSurface();
    }

    private ImageReader imageReader;
    private ImageFrameListener frameListener;

    public void setFrameListener(ImageFrameListener frameListener) {
        this.frameListener = frameListener;
    }

    /**
     * Applies only to a started codec and only when the value changes; this.bitrate is updated
     * after setParameters succeeds, so a failed call leaves the old value and repeating the same
     * number tries again.
     */
    public void setBitrate(int newBitrate) {
        CLog.i(TAG, "change the birate " + newBitrate + "  current  " + this.bitrate + " kb " + (newBitrate / 1024));
        try {
            if (codec != null && started) {
                // 只在编码中修改码率
                if (this.bitrate != newBitrate) {
                    Bundle bitrate = new Bundle();
                    bitrate.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, newBitrate);
                    codec.setParameters(bitrate);
                    this.bitrate = newBitrate;
                }
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    /**
     * Does nothing below API 23; a null codec throws inside the try and is only logged.
     */
    public void requestKeyFrame() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Bundle params = new Bundle();
                params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                codec.setParameters(params);
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    /**
     * 查询编码器支持的颜色格式
     */
    @SuppressLint("NewApi")
    public static int getColorFormat() {
        int[] colorFormatList = getSupportedColorFormats();
        int matchedColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;// 21
        int fc = 0;
        if (colorFormatList == null) {
            return matchedColorFormat;
        }
        for (int i = 0; i < colorFormatList.length; i++) {
            CLog.i(TAG, "the support color space is ==>" + colorFormatList[i]);
            int cf = colorFormatList[i];
            switch (cf) {
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
                case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar:
                    fc = colorFormatList[i];
                    break;

            }
        }
        // fc stays 0 when nothing matched, which keeps the default.
        if (fc > 0) {
            matchedColorFormat = fc;
        }
        CLog.i(TAG, "current color space is ==>" + matchedColorFormat);
        return matchedColorFormat;
    }

    /**
     * Scans every codec and keeps the last encoder that lists the current mimeType, since break
     * only leaves the inner loop; returns null when none is found.
     */
    public static int[] getSupportedColorFormats() {

        int numCodecs = MediaCodecList.getCodecCount();
        MediaCodecInfo codecInfo = null;
        for (int i = 0; i < numCodecs; i++) {

            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }
            String[] types = info.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                if (types[j].equals(mimeType)) {
                    CLog.d(TAG, " codec   " + types[j]);
                    codecInfo = info;
                    break;
                }
            }
        }
        if (codecInfo != null) {
            CLog.d(TAG, "found " + codecInfo.getName());
        } else {
            return null;
        }
        int[] colorFormatList = codecInfo.getCapabilitiesForType(mimeType).colorFormats;
        return colorFormatList;
    }

    /**
     * Uses contains, so a partial string such as "avc" matches "video/avc"; returns true at the
     * first encoder with a matching type.
     */
    public static boolean hasEncoderFor(String targetMime) {

        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
            if (!info.isEncoder()) {
                continue;
            }
            String[] types = info.getSupportedTypes();
            for (int j = 0; j < types.length; j++) {
                CLog.d(TAG, " codec   " + types[j]);
                if (types[j].contains(targetMime)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setOutputStream(FileOutputStream outputStream1) {
        outputStream = outputStream1;
    }


    /**
     * Waits without a time limit (-1) for an input slot; a frame larger than the slot is dropped
     * by queueing the slot back with size 0, so the slot is still returned to the codec.
     */
    public void queueInputFrame(byte[] buffer, int size, long pts) {
        int inpubBufferID = codec.dequeueInputBuffer(-1);
        if (inpubBufferID >= 0) {
            ByteBuffer inputBuffer = inputBuffers[inpubBufferID];
            inputBuffer.clear();
            if (inputBuffer.capacity() < size) {
                codec.queueInputBuffer(inpubBufferID, 0, 0, pts, 0);
                return;
            }
            inputBuffer.put(buffer, 0, size);
            codec.queueInputBuffer(inpubBufferID, 0, size, pts, 0);
        }
    }

    /**
     * Returns an output index or a negative MediaCodec INFO_ code after waiting up to
     * dequeueTimeoutUs; the result fills the shared bufferInfo field.
     */
    public synchronized int dequeueOutputIndex() {
        return codec.dequeueOutputBuffer(bufferInfo, dequeueTimeoutUs);
    }

    public synchronized void refreshOutputBuffers() {
        outputBuffers = codec.getOutputBuffers();
    }

    public synchronized ByteBuffer getOutputBuffer(int outputBufferID) {
        return codec.getOutputBuffer(outputBufferID);
    }

    public void flush() {
        codec.flush();
    }

    public byte getNalType() {
        return nalType;
    }


    /**
     * 5、处理编码输出，去掉关键帧前附带的配置数据
     *
     * @param outputBuffer  buffer
     * @param outputIndex   index
     * @param packetBufferi info
     * @return
     */
    public synchronized int processH264Output(ByteBuffer outputBuffer, int outputIndex, MediaCodec.BufferInfo packetBufferi) {
        if (mimeType.equals("video/hevc")) {
            return processH265Output(outputBuffer, outputIndex, packetBufferi);
        }
        if (outputIndex >= 0) {

            // Assumes the output starts with a 4-byte start code; type 7 (SPS) means the codec put
            // SPS and PPS in front of the frame data.
            nalType = (byte) (outputBuffer.get(4) & 0xF);

            // Only the lengths of csd-0 and csd-1 are used, to skip that many leading bytes.
            // Example: 20-byte SPS, 8-byte PPS and 5000 bytes remaining leave 4972 bytes in
            // packetBuffer, bufferInfo size 4972 and nalType 5.
            if (nalType == 7) {
                MediaFormat format = codec.getOutputFormat();
                ByteBuffer fs = format.getByteBuffer("csd-0");
                byte[] sps = new byte[fs.remaining()];
                ByteBuffer fp = format.getByteBuffer("csd-1");
                byte[] pps = new byte[fp.remaining()];

                // Shrinks pps so the two skips never read past the end of the output buffer.
                if ((sps.length + pps.length) > outputBuffer.remaining()) {
                    pps = new byte[outputBuffer.remaining() - sps.length];
                }
                CLog.i("packetFrame", "sps.length ---> " + sps.length + "  ---> pps.length " + pps.length + "   " + outputBuffer.remaining() + "-- BufferInfo " + packetBufferi.size + " ");

                outputBuffer.get(sps);
                outputBuffer.get(pps);

                // Output held only parameter sets: the buffer is released here, so on
                // RESULT_SKIP_FRAME the caller must not release it again.
                if (outputBuffer.remaining() == 0) {
                    codec.releaseOutputBuffer(outputIndex, false);
                    outputBuffer.clear();
                    return RESULT_SKIP_FRAME;
                }

                try {
                    int newDataLen = outputBuffer.remaining();
                    byte[] d = new byte[newDataLen];
                    outputBuffer.get(d);
                    outputBuffer.clear();
                    // On RESULT_CONVERTED the frame is read from getPacketBuffer with the
                    // rewritten packetBufferi, and the codec output buffer is not released here,
                    // so the caller still has to release it.
                    packetBuffer = ByteBuffer.allocateDirect(newDataLen);
                    packetBuffer.put(d);
                    packetBuffer.rewind();

                    CLog.i("packetFrame", "convert size " + outputBuffer.remaining() + " " + packetBufferi.flags);
                    packetBufferi.set(0, packetBuffer.remaining(), packetBufferi.presentationTimeUs, packetBufferi.flags);
                    nalType = 0x5;
                    return RESULT_CONVERTED;
                } catch (Exception e) {
                    CLog.w(TAG, e);
                }
            }

            // File dump: writes bufferInfo.size bytes taken from the field rather than the
            // parameter, then rewinds so the caller still reads from the start.
            if (outputStream != null) {
                int len = bufferInfo.size;
                byte[] data0 = new byte[len];
                outputBuffer.get(data0);
                try {

                    CLog.i(TAG, "start writ" + bufferInfo.size);
                    outputStream.write(data0, 0, len);
                    outputStream.flush();
                    outputBuffer.rewind();
                } catch (IOException e) {
                    CLog.w(TAG, e);
                }
            }
        }
        // Ordinary frames come back with their output index and an unchanged buffer position.
        return outputIndex;
    }

    public synchronized int processH265Output(ByteBuffer outputBuffer, int outputIndex, MediaCodec.BufferInfo packetBufferi) {
        if (outputIndex >= 0) {

            // HEVC NAL type is bits 1 to 6 of the first header byte. Example: 0x40 gives 32 (VPS,
            // parameter sets present), 0x26 gives 19 (IDR).
            nalType = (byte) ((outputBuffer.get(4) & 0x7e) >> 1);

            if (nalType == 32) {
                MediaFormat format = codec.getOutputFormat();
                ByteBuffer fs = format.getByteBuffer("csd-0");
                // On Android the HEVC csd-0 holds VPS, SPS and PPS together, so its length alone
                // is skipped.
                byte[] sps = new byte[fs.remaining()];

                CLog.i("packetFrame", "sps.length ---> " + sps.length + "  ---> pps.length    " + outputBuffer.remaining() + "-- BufferInfo ---" + packetBufferi.size + " ");

                outputBuffer.get(sps);
                if (outputBuffer.remaining() == 0) {
                    codec.releaseOutputBuffer(outputIndex, false);
                    outputBuffer.clear();
                    return RESULT_SKIP_FRAME;
                }
                try {
                    int newDataLen = outputBuffer.remaining();
                    byte[] d = new byte[newDataLen];
                    outputBuffer.get(d);
                    outputBuffer.clear();
                    packetBuffer = ByteBuffer.allocateDirect(newDataLen);
                    packetBuffer.put(d);
                    packetBuffer.rewind();

                    packetBufferi.set(0, packetBuffer.remaining(), packetBufferi.presentationTimeUs, packetBufferi.flags);
                    // 0x13 is 19, IDR_W_RADL, reported for the frame left after the parameter sets
                    // are removed.
                    nalType = 0x13;
                    return RESULT_CONVERTED;
                } catch (Exception e) {
                    CLog.w(TAG, e);
                }
            }

            if (outputStream != null) {
                int len = bufferInfo.size;
                byte[] data0 = new byte[len];
                outputBuffer.get(data0);
                try {

                    CLog.i(TAG, "startCapture writ" + bufferInfo.size);
                    outputStream.write(data0, 0, len);
                    outputStream.flush();
                    outputBuffer.rewind();
                } catch (IOException e) {
                    CLog.w(TAG, e);
                }
            }
        }
        return outputIndex;
    }

    /**
     * Joins csd-0 and csd-1 into one direct buffer for sending SPS then PPS, and sets nalType 7;
     * returns null if either entry is missing or reading fails.
     */
    public synchronized ByteBuffer buildH264Config(MediaFormat format) {
        if (mimeType.equals("video/hevc")) {
            return buildH265Config(format);
        }
        ByteBuffer config;
        try {
            ByteBuffer meta0 = format.getByteBuffer("csd-0");
            ByteBuffer meta1 = format.getByteBuffer("csd-1");
            // Reads by capacity and moves the format buffers' positions, so the file branch below
            // rewinds before reading them again.
            int cap0 = meta0.capacity();
            byte[] d0 = new byte[cap0];
            meta0.get(d0, 0, cap0);
            int cap1 = meta1.capacity();
            byte[] d1 = new byte[cap1];
            meta1.get(d1);

            // 配置 sps pps
            byte[] config1 = new byte[d0.length + d1.length];
            System.arraycopy(d0, 0, config1, 0, d0.length);
            System.arraycopy(d1, 0, config1, d0.length, d1.length);

            if (outputStream != null) {
                CLog.i(TAG, "start set sps  " + meta0.capacity());
                meta0.rewind();
                meta0.get(d0, 0, cap0);
                CLog.i(TAG, "start  set pps  " + meta1.capacity());
                meta1.rewind();
                meta1.get(d1);

                try {
                    outputStream.write(d0);
                    outputStream.write(d1);
                } catch (IOException e) {
                    CLog.w(TAG, e);
                }
            }

            // 配置帧数据
            config = ByteBuffer.allocateDirect(config1.length);
            config.put(config1);
            config.position(0);
            nalType = 0x7;
            return config;
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        return null;
    }

    public synchronized ByteBuffer buildH265Config(MediaFormat format) {
        ByteBuffer config;
        try {
            ByteBuffer meta0 = format.getByteBuffer("csd-0");
            byte[] d0 = new byte[meta0.remaining()];
            // The duplicate has its own position, so reading it leaves csd-0 in the format
            // untouched.
            ByteBuffer duplicate = meta0.duplicate();
            duplicate.get(d0, 0, d0.length);

            config = ByteBuffer.allocate(d0.length);
            config.put(d0);
            config.position(0);

            // Type taken from the fifth byte of csd-0, normally 32 (VPS) when it starts with a
            // 4-byte start code.
            nalType = (byte) ((d0[4] & 0x7e) >> 1);

            return config;
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        return null;
    }

    public ByteBuffer getPacketBuffer() {
        return packetBuffer;
    }

    public synchronized void releaseOutput(ByteBuffer outputBuffer, int outputIndex) {
        // Nothing happens when either buffer or codec is null, which lets callers invoke it after
        // releaseEncoder.
        if (outputBuffer != null && codec != null) {
            outputBuffer.clear();
            codec.releaseOutputBuffer(outputIndex, false);
        }
    }

    /**
     * 7、释放编码器资源。
     */
    public synchronized void releaseEncoder() {
        // Cleared first so setBitrate stops touching the codec; stop and release each have their
        // own try so a failed stop still reaches release.
        started = false;
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception e) {
                CLog.w(TAG, e);
            }

            try {
                codec.release();
            } catch (Exception e) {
                CLog.w(TAG, e);
            }
        }

        if (inputSurface != null) {
            inputSurface.release();
        }
        inputSurface = null;
        if (imageReader != null) {
            // Closing the reader also ends the RGB path's image callbacks.
            imageReader.close();
            imageReader = null;
        }

        codec = null;
        CLog.d(TAG, "releaseEncoder");
        // The stream is closed but the field is kept, so a later write through it would fail with
        // an IOException that is only logged.
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                CLog.w(TAG, e);
            }
        }

    }

    /**
     * 6、底层硬编资源回收。
     */
    public synchronized void stopTask() {

        // bufferInfo is set to null here and startEncoder does not recreate it, so
        // dequeueOutputIndex needs a new instance after stopTask.
        releaseEncoder();
        try {
            // 释放本类中的相关资源
            CLog.i(TAG, "h264endocer stopTask ");
            frameData = null;
            bufferInfo = null;
            if (cachedBuffer != null) {
                cachedBuffer.clear();
                cachedBuffer = null;
            }
            inputBuffers = null;
            outputBuffers = null;
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }


}
