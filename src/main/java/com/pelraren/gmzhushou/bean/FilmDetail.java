/*
 * Holds a film entry's id, title, source and two images, each image with its own md5 string.
 */
package com.pelraren.gmzhushou.bean;

public class FilmDetail {
    public String id;
    public String title;
    public String image;
    public String image_md5;
    public String images2;
    public String images2_md5;
    public String source;

}
