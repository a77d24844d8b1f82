package com.pelraren.Mirrorscreen.controller;

import android.media.projection.MediaProjection;

import com.pelraren.Mirrorscreen.sender.Sender;
import com.pelraren.Mirrorscreen.video.OnVideoEncodeListener;

/** Joins the video controller's encoded frames to the sender. */
public class StreamController implements OnVideoEncodeListener {
    private final IVideoController videoController;
    private Sender sender;

    public StreamController(IVideoController videoController) {
        this.videoController = videoController;
    }

    public void setSender(Sender sender) {
        this.sender = sender;
    }

    public void start(MediaProjection mediaProjection) {
        if (sender != null) sender.start();
        videoController.setVideoEncoderListener(this);
        videoController.start(mediaProjection);
    }

    public void stop() {
        videoController.setVideoEncoderListener(null);
        videoController.stop();
        if (sender != null) sender.stop();
    }

    public boolean setVideoBps(int bps) {
        return videoController.setVideoBps(bps);
    }

    @Override
    public void onVideoEncode(byte[] data) {
        Sender s = sender;
        if (s != null && data != null) s.onData(data, data.length);
    }
}
