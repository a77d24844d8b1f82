package com.pelraren.frame.base.imagebrowserlibrary.view.photoview;

import android.widget.ImageView;

/**
 * 图片点击监听
 */
public interface OnPhotoTapListener {
    /**
     * 图片点击监听
     * @param view 图片
     * @param x x轴坐标
     * @param y y轴坐标
     */
    void onPhotoTap(ImageView view, float x, float y);
}
