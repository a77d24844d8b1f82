/*
 * Holds an int code, a message and a boolean data result, the same shape as CheckToken.
 */
package com.pelraren.gmzhushou.bean;

public class IsCollection {

    public int code;
    public String message;
    public boolean data;

}
