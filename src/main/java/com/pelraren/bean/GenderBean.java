/*
 * Pairs a gender's display name with its int value.
 */
package com.pelraren.bean;

public class GenderBean {
    public String name;
    public int value;

    public GenderBean(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
