package com.pelraren.frame.base.imagebrowserlibrary.view.photoview;

/**
 * 视图拖动监听
 */
public interface OnViewDragListener {
    /**
     * 拖动监听
     */
    void onDrag(float dx, float dy);
}
