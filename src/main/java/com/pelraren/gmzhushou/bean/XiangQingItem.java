/*
 * Public-field record of one item's text details plus related AboutMovie entries; every value,
 * even year, is a String.
 */
package com.pelraren.gmzhushou.bean;

import java.util.List;

public class XiangQingItem {

    public String all_index;
    public String last_index;
    public String category;
    public String id;
    public String director;
    public String description;
    public String title;
    public String actors;
    public String image;
    public String year;
    public String area;
    public String language;
    public List<AboutMovie> relevant;

}
