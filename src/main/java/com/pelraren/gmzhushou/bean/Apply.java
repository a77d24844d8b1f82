/*
 * Wraps an int code, a message and a list of ApplyGuangGao entries.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class Apply {

    public int code;
    public String message;
    public List<ApplyGuangGao> data;



}
