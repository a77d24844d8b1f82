/*
 * Wraps a numeric code, a message and one XiangQingItem payload.
 */
package com.pelraren.gmzhushou.bean;

public class XiangQing {

    public int code;
    public String message;
    public XiangQingItem data;



}
