package com.pelraren.frame.base.imagebrowserlibrary.view.photoview;

import android.widget.ImageView;

/**
 * 图片外点击监听
 */
public interface OnOutsidePhotoTapListener {

    /**
     * 图片外点击监听
     */
    void onOutsidePhotoTap(ImageView imageView);
}
