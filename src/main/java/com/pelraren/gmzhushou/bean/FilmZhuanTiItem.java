package com.pelraren.gmzhushou.bean;

/**
 * A title of a movie special (Movie's list): its id, name and picture.
 */
public class FilmZhuanTiItem {
    public String id;
    public String title;
    public String image;
}
