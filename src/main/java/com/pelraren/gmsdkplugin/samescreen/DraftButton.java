/*
 * An image button that the user can drag around by its translation. A tap toggles the stored
 * gravity-sense setting, and a long press asks the screen to finish; each is reported through the
 * given Handler as a message code. A move becomes a drag only past a 10-pixel threshold, and a
 * drag suppresses both click and long press.
 */
package com.pelraren.gmsdkplugin.samescreen;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class DraftButton extends ImageButton {
    private final Handler handler;
    private float lastX;
    private float lastY;
    private boolean dragged;

    public DraftButton(Context context, Handler handler, ViewGroup parent) {
        super(context);
        this.handler = handler;
        setOnClickListener(v -> {
            // Status 1 means on. On becomes 0 and sends CLOSEGRAVITY; any other status becomes 1
            // and sends OPENGRAVITY.
            boolean on = SameManager.getGravitySenseStatus(getContext()) == 1;
            SameManager.setGravitySenseStatus(on ? 0 : 1, getContext());
            handler.sendEmptyMessage(on ? YiPingActivityNew.CLOSEGRAVITY : YiPingActivityNew.OPENGRAVITY);
        });
        setOnLongClickListener(v -> {
            handler.sendEmptyMessage(YiPingActivityNew.FINSHACTIVITY);
            return true;
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // Until the drag starts, lastX and lastY stay at the down point, so small moves
                // add up. Example: down at (100,200), then a move to (105,215), gives dy 15 and
                // starts the drag.
                if (dragged || Math.abs(dx) > 10 || Math.abs(dy) > 10) {
                    dragged = true;
                    cancelLongPress();
                    setTranslationX(getTranslationX() + dx);
                    setTranslationY(getTranslationY() + dy);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Consuming the UP of a drag keeps super from turning it into a click.
                if (dragged) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
