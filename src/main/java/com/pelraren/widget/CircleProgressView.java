/*
 * Draws a ring that fills clockwise from the top, with the percentage centred inside, for a
 * progress value clamped to 0..100. setProgress stores the clamped value and invalidates the view,
 * and onDraw reads it on the next frame. The paints and the oval are built once and reused on each
 * draw.
 */
package com.pelraren.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills clockwise with a progress from 0 to 100, the percentage in its middle. */
public class CircleProgressView extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        // The stroke is 8dp in pixels. At density 2 it is 16px, so onDraw insets the oval by 8px
        // to keep the stroke inside the view.
        ring.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = ring.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        ring.setColor(0x33FFFFFF);
        canvas.drawArc(oval, 0, 360, false, ring);
        ring.setColor(Color.WHITE);
        // The arc starts at -90 degrees, the top, and sweeps the progress share of a full turn.
        // For example, 25 sweeps 90 degrees and ends at three o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, ring);
        // Ascent is negative, so subtracting half of descent plus ascent moves the baseline down
        // far enough to centre the text vertically.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
