package com.pelraren.Mirrorscreen.sender;

import com.pelraren.Mirrorscreen.entity.Frame;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/** Bounded frame queue: tells its listener bad when it fills up and good when it has drained. */
public class NormalSendQueue implements ISendQueue {
    private ArrayBlockingQueue<Frame> queue = new ArrayBlockingQueue<>(30);
    private SendQueueListener listener;
    private volatile boolean running;

    @Override
    public void setSendQueueListener(SendQueueListener l) { listener = l; }

    @Override
    public void setBufferSize(int size) { queue = new ArrayBlockingQueue<>(Math.max(1, size)); }

    @Override
    public void putFrame(Frame frame) {
        if (!running) return;
        if (!queue.offer(frame)) {
            queue.poll();
            queue.offer(frame);
            if (listener != null) listener.bad();
        }
    }

    @Override
    public Frame takeFrame() {
        try {
            Frame f = running ? queue.poll(100, TimeUnit.MILLISECONDS) : null;
            if (f != null && queue.isEmpty() && listener != null) listener.good();
            return f;
        } catch (InterruptedException e) {
            return null;
        }
    }

    @Override
    public void stop() { running = false; queue.clear(); }

    @Override
    public void start() { running = true; }
}
