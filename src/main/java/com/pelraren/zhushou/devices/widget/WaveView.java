/*
 * Draws five rounded bars centred vertically. While speaking, each frame advances phase and
 * schedules the next redraw 50 ms later, so the bars animate until speechEnded or stop clears the
 * flag; initialize and stop also return phase to zero.
 */
package com.pelraren.zhushou.devices.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveView extends View {
    private static final int BARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean speaking;
    private int phase;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#2E91FD"));
    }

    public void initialize() {
        speaking = false;
        phase = 0;
        invalidate();
    }

    public void speechStarted() {
        speaking = true;
        invalidate();
    }

    public void speechEnded() {
        speaking = false;
        invalidate();
    }

    public void stop() {
        speaking = false;
        phase = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        // Each bar and each gap is a tenth of the width, with half a gap at each end: at w = 200,
        // barW = 20 and the bars start at 10, 50, 90, 130 and 170.
        float barW = w / (BARS * 2f);
        for (int i = 0; i < BARS; i++) {
            // At rest every bar is a fifth of the height; while speaking they rise and fall in turn.
            float level = speaking ? 0.3f + 0.7f * Math.abs((float) Math.sin((phase + i * 2) / 4.0)) : 0.2f;
            float bh = h * level;
            float left = barW / 2 + i * barW * 2;
            canvas.drawRoundRect(left, (h - bh) / 2, left + barW, (h + bh) / 2, barW / 2, barW / 2, paint);
        }
        if (speaking) {
            // Redrawing from onDraw forms the animation loop; once speaking is false no further
            // frame is posted and the bars settle at rest.
            phase++;
            postInvalidateDelayed(50);
        }
    }
}
