package com.pelraren.Mirrorscreen.video;

/** Receives each encoded video frame. */
public interface OnVideoEncodeListener {
    void onVideoEncode(byte[] data);
}
