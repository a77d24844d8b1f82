/*
 * A blank view that turns touches into calls on its listener. Each move reports the finger's
 * position as a fraction of the given width and height. A lift within 10 pixels of the touch-down
 * point counts as a click.
 */
package com.pelraren.gmsdkplugin.samescreen;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class MultitouchView extends View {
    private final int width;
    private final int height;
    private OnMultitouchListener listener;
    private float downX;
    private float downY;

    public interface OnMultitouchListener {
        void onTouch(float x, float y);

        void onClick();
    }

    public MultitouchView(Context context, int width, int height) {
        super(context);
        // Clamping to at least 1 keeps the divisions in onTouchEvent finite.
        this.width = Math.max(width, 1);
        this.height = Math.max(height, 1);
    }

    public void setOnMultitouchListener(OnMultitouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener the view returns false and does not take the gesture.
        if (listener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: width 1080 and x 540 give 0.5. A finger outside the view gives values
                // below 0 or above 1.
                listener.onTouch(event.getX() / width, event.getY() / height);
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10) {
                    listener.onClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
