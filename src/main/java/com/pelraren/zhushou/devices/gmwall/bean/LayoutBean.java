/*
 * Holds a left and top position, a size and a resource id. There are no setters, so the
 * two-argument-free constructor leaves all zero and the other fixes every value.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

public class LayoutBean {
    private int left;
    private int top;
    private int with;
    private int height;
    private int resId;

    public LayoutBean() {
    }

    /**
     * One size fills both with and height, so the result is square; for example, (10, 20, 50, r)
     * gives with 50 and height 50.
     */
    public LayoutBean(int left, int top, int size, int resId) {
        this.left = left;
        this.top = top;
        this.with = size;
        this.height = size;
        this.resId = resId;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWith() {
        return with;
    }

    public int getHeight() {
        return height;
    }

    public int getResId() {
        return resId;
    }
}
