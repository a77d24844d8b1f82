/*
 * Holds an id, a title, an image and an image_md5 string.
 */
package com.pelraren.gmzhushou.bean;

public class ApplyGuangGao {
    public String id;
    public String title;
    public String image;
    public String image_md5;
}
