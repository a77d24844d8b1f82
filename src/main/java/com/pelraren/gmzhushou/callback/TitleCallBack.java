/*
 * Single-method callback that delivers one float through juli.
 */
package com.pelraren.gmzhushou.callback;

public interface TitleCallBack{
    //滑动的接口
    public void juli(float juli);
}
