/*
 * Fling callback given both motion events and velocities, returning whether it handled the fling.
 */
package com.pelraren.frame.base.imagebrowserlibrary.view.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {

    boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY);
}
