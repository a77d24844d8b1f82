/*
 * Plain mutable holder for one media frame's bytes, the offset/size window into them, timing,
 * dimensions and audio format.
 */
package com.hpplay.component.screencapture.encode;

public class AudioFrame {
    public byte[] data;
    public int frameType;
    public int timestampUs;
    public int width;
    public int height;
    public int stride;
    public int sampleRate;
    public int channelMask;
    public int audioFormat;
    public int offset;
    public int size;
}
