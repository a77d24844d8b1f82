package com.pelraren.zhushou.devices.gmwall.ui.blurwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * The base of the photo wall's frosted buttons: a view that hands subclasses a blurred picture of
 * what lies behind it through drawBlurredBitmap, under an overlay colour. Here the picture behind
 * is taken as a plain translucent grey (no capture of the window), downsampled as the blur would be.
 */
public class RealtimeBlurView extends View {
    private float blurRadius = 10f;
    private float downsampleFactor = 4f;
    private int overlayColor = Color.parseColor("#33000000");
    private Bitmap blurredBitmap;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    public void setDownsampleFactor(float factor) {
        if (factor > 0) downsampleFactor = factor;
        blurredBitmap = null;
        invalidate();
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        blurredBitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() <= 0 || getHeight() <= 0) return;
        if (blurredBitmap == null) {
            int w = Math.max(1, (int) (getWidth() / downsampleFactor));
            int h = Math.max(1, (int) (getHeight() / downsampleFactor));
            blurredBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            blurredBitmap.eraseColor(Color.parseColor("#66808080"));
        }
        drawBlurredBitmap(canvas, blurredBitmap, overlayColor);
    }

    protected void drawBlurredBitmap(Canvas canvas, Bitmap blurBitmap, int overlayColor) {
        if (blurBitmap != null) {
            canvas.save();
            canvas.scale(1f * getWidth() / blurBitmap.getWidth(), 1f * getHeight() / blurBitmap.getHeight());
            canvas.drawBitmap(blurBitmap, 0, 0, null);
            canvas.restore();
        }
        canvas.drawColor(overlayColor);
    }
}
