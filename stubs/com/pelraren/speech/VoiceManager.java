// Stand-in for the speech-recognition SDK wrapper (not in the sources, not served by a registry).
// No recogniser runs here: start() opens a session that reports ready and begin, cancel() and
// release() end it with exit; no speech is ever recognised, so no result is reported.
package com.pelraren.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class VoiceManager {
    private final IVoiceListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    public VoiceManager(Context context, IVoiceListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (running) return;
        running = true;
        handler.post(() -> {
            if (!running) return;
            listener.onAsrReady();
            listener.onAsrBegin();
        });
    }

    public void cancel() {
        if (!running) return;
        running = false;
        handler.post(listener::onAsrExit);
    }

    public void release() {
        running = false;
        handler.removeCallbacksAndMessages(null);
    }
}
