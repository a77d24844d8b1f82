/*
 * Callback for a scroll event that carries one boolean flag.
 */
package com.pelraren.zhushou.devices.remote.cp01;

public interface IScrollOp {
    void onScroll(boolean isOutSize);
}
