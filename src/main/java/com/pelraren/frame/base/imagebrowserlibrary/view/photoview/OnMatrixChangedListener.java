package com.pelraren.frame.base.imagebrowserlibrary.view.photoview;

import android.graphics.RectF;

/**
 * 矩阵改变监听
 */
public interface OnMatrixChangedListener {
    /**
     * Callback for when the Matrix displaying the Drawable has changed. This could be because
     * the View's bounds have changed, or the user has zoomed.
     * rect 根据矩阵得到的图片的矩形范围
     */
    void onMatrixChanged(RectF rect);
}
