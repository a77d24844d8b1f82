/*
 * Contract for a screen-video pipeline: start it from a MediaProjection, rebuild it with new
 * settings, stop it, pause or resume it, change its bitrate and attach an encode listener.
 */
package com.pelraren.Mirrorscreen.controller;

import android.media.projection.MediaProjection;

import com.pelraren.Mirrorscreen.video.OnVideoEncodeListener;

public interface IVideoController {

    void start(final MediaProjection mediaProjection);

    /**
     * Callers pass the orientation as a string, and the implementation compares it with
     * "portrait".
     */
    void restart(int resolution, int fps, String orization, String why);

    void stop();

    void pause();

    void resume();

    boolean setVideoBps(int bps);

    void setVideoEncoderListener(OnVideoEncodeListener onVideoEncodeListener);

}
