/*
 * Single-method callback that hands over a clicked position and a tag string.
 */
package com.pelraren.gmsdkplugin.moduletool.listener;

public interface OnRecyclerViewItemListener {
        //用户点击回调
        void OnRecyclerViewItemListener(int position, String tag);
}
