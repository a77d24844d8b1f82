/*
 * Holds one int, juli, which is set once in the constructor and read through getJuli.
 */
package com.pelraren.gmzhushou.bean;

public class Far {
    private int juli;

    public Far(int juli) {
        this.juli = juli;
    }

    public int getJuli() {
        return juli;
    }
}
