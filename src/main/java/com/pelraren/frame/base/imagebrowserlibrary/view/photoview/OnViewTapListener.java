package com.pelraren.frame.base.imagebrowserlibrary.view.photoview;

import android.view.View;

/**
 * 视图轻触监听
 */
public interface OnViewTapListener {
    /**
     *  视图点击监听
     * @param view 视图
     * @param x x轴坐标
     * @param y y轴坐标
     */
    void onViewTap(View view, float x, float y);
}
