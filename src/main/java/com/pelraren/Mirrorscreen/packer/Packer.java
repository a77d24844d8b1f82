/*
 * Defines a packetizer contract: receives encoded video buffers between start and stop, and emits
 * typed byte packets to a listener.
 */
package com.pelraren.Mirrorscreen.packer;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

public interface Packer {
    interface OnPacketListener {
        void onPacket(byte[] data, int type);
    }

    void setPacketListener(OnPacketListener listener);

    void onVideoData(ByteBuffer data, MediaCodec.BufferInfo bi);

    void start();

    void stop();
}
