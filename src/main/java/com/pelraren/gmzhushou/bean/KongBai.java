/*
 * Holds one int direction, set through a constructor parameter named title and read or changed
 * through its getter and setter.
 */
package com.pelraren.gmzhushou.bean;

public class KongBai {

    private int direction;

    public KongBai(int title) {
        this.direction = title;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
