/*
 * An ImageView that clips each drawing to a circle centred in the view, with a radius of half the
 * shorter side. For example, a 200×120 view gets radius 60 around (100, 60). setImageDrawable and
 * setImageResource notify the listener after the superclass has taken the new image.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image cut to the largest circle that fits the view (the apps' round icons).
 */
public class CircleImageView extends ImageView {
    /**
     * Reused across draws to avoid allocating a new path each frame.
     */
    private final Path circle = new Path();
    private OnImageChangeListener onImageChangeListener;

    /** Told each time the view is given a new image (the reflected image under it follows). */
    public interface OnImageChangeListener {
        void onImageChange();
    }

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnImageChangeListener(OnImageChangeListener listener) {
        onImageChangeListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The null check also covers calls made while ImageView's own constructor runs, before any
        // listener can be set.
        if (onImageChangeListener != null) {
            onImageChangeListener.onImageChange();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (onImageChangeListener != null) {
            onImageChangeListener.onImageChange();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so the circle follows size changes.
        circle.reset();
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip from leaking into later drawing on the same canvas.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
