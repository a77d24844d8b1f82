package com.pelraren.matisse.bean;

/** A video's cover picture: its address and size (as the cover picker gives them, text). */
public class VideoCoverData {
    private String url;
    private String width;
    private String height;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getWidth() { return width; }
    public void setWidth(String width) { this.width = width; }
    public String getHeight() { return height; }
    public void setHeight(String height) { this.height = height; }
}
