package com.pelraren.frame.base.imagebrowserlibrary.view.photoview;

/**
 * 缩放改变监听
 */
public interface OnScaleChangedListener {
    /**
     * 缩放改变
     * @param scaleFactor 缩放系数
     * @param focusX 缩放焦点x
     * @param focusY 缩放焦点y
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
