/*
 * Holds an int code, a message and a list of strings as data.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class MovieZhongLei {

    public int code;
    public String message;
    public List<String> data;

}
