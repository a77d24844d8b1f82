/*
 * Holds a string code, unlike the int code in MovieZhongLei, plus a message and a list of strings.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class MovieLeiBie {

    public String code;
    public String message;
    public List<String> data;

}
