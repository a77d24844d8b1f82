/*
 * Holds one int status, set at construction and read or replaced through its getter and setter.
 */
package com.pelraren.gmzhushou.bean;

public class ContrlSHow {
    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public int statue;

    public ContrlSHow(int statue) {
        this.statue = statue;
    }
}
