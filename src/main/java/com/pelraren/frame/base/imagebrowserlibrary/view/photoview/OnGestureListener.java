/*
 * Callback contract for drag offsets, fling start and velocity, and scale factor with its focus.
 */
package com.pelraren.frame.base.imagebrowserlibrary.view.photoview;

/**
 * 手势监听
 */
interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
