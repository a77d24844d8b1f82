/*
 * Turns frames from an ImageReader into RGBA byte arrays and pushes them to a screen-capture
 * callback. For each available image it takes only the newest one, counts frames for a
 * once-per-second log line, and unless paused copies plane 0 into a tightly packed array, wraps it
 * in a direct ByteBuffer and calls onVideoDataCallback with the stored screen size and the image
 * timestamp. The image is closed whether or not it was sent, so the reader keeps getting free
 * slots while paused. setPaused flips a plain field read on the reader's callback thread.
 */
package com.hpplay.component.screencapture.encode;

import android.annotation.SuppressLint;
import android.media.Image;
import android.media.ImageReader;

import com.hpplay.component.common.screencupture.IScreenCaptureCallbackListener;
import com.hpplay.component.common.utils.CLog;

import java.nio.ByteBuffer;

/**
 * <p>
 * imageReader 帧
 */
public class ImageFrameListener {
    private final int skipInterval = 4; // 跳帧间隔

    private boolean paused = false;

    private int screenWidth;
    private int screenHeight;
    private static final String logTag = "MyImageAvailableListener";

    private IScreenCaptureCallbackListener callbackListener;

    public ImageFrameListener(int srcWidth, int srcHeight, IScreenCaptureCallbackListener callbackListener) {
        this.screenWidth = srcWidth;
        this.screenHeight = srcHeight;
        this.callbackListener = callbackListener;
    }

    /**
     * Frames seen since the last log line; reset to 0 each time the one-second log fires.
     */
    private int frameCount = 0;
    private long lastLogTime = 0;

    @SuppressLint("WrongConstant")
    public void onImageAvailable(ImageReader reader) {
        // 获取最新可用图片
        Image image = reader.acquireLatestImage();
        if (image != null) {
            frameCount++;
            if (System.currentTimeMillis() - lastLogTime > 1_000) {
                CLog.d(logTag, " onImageAvailable " + frameCount);
                lastLogTime = System.currentTimeMillis();
                frameCount = 0;
            }
            try {
                // While paused the image is still acquired and closed, so frames are dropped
                // rather than queued up in the reader.
                if (!paused) {
                    CLog.d(logTag, " onImageAvailable send frame");
                    // 转换 Image 为 byte[]（需根据格式处理）
                    byte[] frameData = imageToBytes(image);
                    // 调用回调
                    if (callbackListener != null) {
                        //todo 此处创建频繁
                        ByteBuffer d = ByteBuffer.allocateDirect(frameData.length);
                        d.put(frameData);
                        d.position(0);
                        // Width and height come from the constructor and are never updated, even
                        // when onScreenSizeChanged is called.
                        callbackListener.onVideoDataCallback(
                                d,                                                                   // 帧数据
                                screenWidth,                                                         // 宽度
                                screenHeight,                                                        // 高度
                                255,                                                                 // 格式类型(需根据实际格式设置)
                                image.getTimestamp());                                                 // 时间戳
                    }
                }
            } catch (Exception e) {
                CLog.w(logTag, e);
            }
            // Reached on both the sent and the exception path, so each acquired image is returned
            // to the reader.
            image.close(); // 必须关闭Image
        }
    }

    /**
     * Only logs the new size; screenWidth and screenHeight keep their constructor values.
     */
    public void onScreenSizeChanged(int screenWidth, int screenHeight) {
        CLog.i(logTag, "resetScreenSize width" + screenWidth + ";height:" + screenHeight);
    }

    public void setPaused(boolean paused) {
        CLog.i(logTag, "setPause: " + paused);
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * 以RGBA格式为例，将Image数据转换为buffer
     */
    private byte[] imageToBytes(Image image) {
        // Assumes 4 bytes per pixel in plane 0 and returns exactly width*height*4 bytes with row
        // padding removed.
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();
        int rowStride = planes[0].getRowStride();

        // RGBA数据的长度
        byte[] rgbaBytes = new byte[width * height * 4];
        // 内存地址是连续的，可以一次性读取
        if (rowStride == width * 4) {
            buffer.get(rgbaBytes);
        }
        // 内存地址不连续，需要逐行读取
        else {
            ByteBuffer rgbaBuffer = ByteBuffer.wrap(rgbaBytes);
            // Example: width 720 gives rowSize 2880; with rowStride 2944 each row is read with its
            // 64 padding bytes into rowData and only the first 2880 are kept.
            int rowSize = width * 4;
            byte[] rowData = new byte[rowStride];
            for (int row = 0; row < height; row++) {
                // The last row may lack its padding, so at most buffer.remaining() bytes are read
                // to avoid a BufferUnderflowException.
                buffer.get(rowData, 0, Math.min(rowStride, buffer.remaining()));
                rgbaBuffer.put(rowData, 0, rowSize);
            }
        }
        return rgbaBytes;
    }
}
