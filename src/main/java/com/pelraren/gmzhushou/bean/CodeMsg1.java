/*
 * Holds only an int code and a message, with no data field.
 */
package com.pelraren.gmzhushou.bean;

public class CodeMsg1 {
    public int code;
    public String message;
}
