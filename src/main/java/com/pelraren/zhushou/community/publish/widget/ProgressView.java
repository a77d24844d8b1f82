/*
 * Circular progress: a translucent white full ring with a white arc drawn over it from the top,
 * sweeping progress/max of a full turn. setMax and setProgress clamp their values and invalidate,
 * and onDraw reads both.
 */
package com.pelraren.zhushou.community.publish.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress of a post being sent: a grey ring with the done part drawn over it, 0 to max.
 */
public class ProgressView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint done = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private int progress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 3dp in pixels, so the done arc covers the ring exactly.
        float w = 3 * getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(w);
        ring.setColor(Color.parseColor("#33FFFFFF"));
        done.setStyle(Paint.Style.STROKE);
        done.setStrokeWidth(w);
        done.setColor(Color.WHITE);
    }

    public void setMax(int max) {
        // Max stays at least 1, so the division in onDraw never divides by zero.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // Clamped against the max at the time of the call, so set the max before the progress.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ring.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, ring);
        // For example, progress 30 of max 120 sweeps 90 degrees from the top.
        canvas.drawArc(oval, -90, 360f * progress / max, false, done);
    }
}
