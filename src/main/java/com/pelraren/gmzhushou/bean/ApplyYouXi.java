/*
 * Holds an id, a title, an icon and an is_game flag kept as a string.
 */
package com.pelraren.gmzhushou.bean;

public class ApplyYouXi {
    public String id;
    public String title;
    public String is_game;
    public String icon;
}
