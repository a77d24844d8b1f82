/*
 * Holds an int code, a message and a boolean data result.
 */
package com.pelraren.gmzhushou.bean;

public class CheckToken {

    public int code;
    public String message;
    public boolean data;

}
