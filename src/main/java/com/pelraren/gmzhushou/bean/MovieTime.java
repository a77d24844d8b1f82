/*
 * Holds a string code, a message and a list of strings as data.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class MovieTime {

    public String code;
    public String message;
    public List<String> data;

}
