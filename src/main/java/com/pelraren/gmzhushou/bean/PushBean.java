/*
 * Holds three public string fields, t, u and i, with no behavior.
 */
package com.pelraren.gmzhushou.bean;

public class PushBean {
    public  String t;
    public  String u;
    public  String i;
}
