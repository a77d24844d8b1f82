/*
 * Holds one entry's descriptive strings; year, last_index and all_index are strings, so numeric
 * use needs parsing.
 */
package com.pelraren.gmzhushou.bean;

public class MovieHomeItem {
    public String id;
    public String title;
    public String description;
    public String image;
    public String kind;
    public String actors;
    public String category;
    public String year;
    public String last_index;
    public String all_index;

}
