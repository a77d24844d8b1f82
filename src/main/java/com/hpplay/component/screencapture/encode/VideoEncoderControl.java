/*
 * Lifecycle contract for a video encoder: start, pause, resume, release and running or paused
 * queries.
 */
package com.hpplay.component.screencapture.encode;

public interface VideoEncoderControl {
    int INVALID_INDEX = -1;

    boolean isPaused();

    void start();

    void pause();

    void resume();

    void release();

    boolean isRunning();

    void markStopped();
}
