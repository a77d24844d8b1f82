/*
 * Holds a single public string field named genxin.
 */
package com.pelraren.gmzhushou.bean;

public class LocalMuscicGengxin {
    public  String  genxin;

}
