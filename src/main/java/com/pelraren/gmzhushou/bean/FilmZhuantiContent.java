/*
 * Holds an id, a title, a description, an image and an image_md5 string.
 */
package com.pelraren.gmzhushou.bean;

public class FilmZhuantiContent {
    public String id;
    public String title;
    public String image;
    public String image_md5;
    public String description;
}
