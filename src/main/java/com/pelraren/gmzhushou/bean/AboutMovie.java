/*
 * Plain holder of an id, a title and an image string, with no behavior.
 */
package com.pelraren.gmzhushou.bean;

public class AboutMovie {
    public String id;
    public String title;
    public String image;
}
