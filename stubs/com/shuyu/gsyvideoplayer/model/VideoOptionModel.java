// Stand-in for GSYVideoPlayer's VideoOptionModel (com.shuyu:GSYVideoPlayer, not served here): one
// player option (category, name, value).
package com.shuyu.gsyvideoplayer.model;

/**
 * The string or int value is kept in one Object field here and read back through getValue.
 */
public class VideoOptionModel {
    private final int category;
    private final String name;
    private final Object value;

    public VideoOptionModel(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public int getCategory() { return category; }

    public String getName() { return name; }

    public Object getValue() { return value; }
}
