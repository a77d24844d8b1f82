/*
 * Holds an int code, a message and a string data payload.
 */
package com.pelraren.gmzhushou.bean;

public class CodeMsg {
    public int code;
    public String message;
    public String data;
}
