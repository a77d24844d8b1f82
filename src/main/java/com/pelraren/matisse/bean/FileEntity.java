package com.pelraren.matisse.bean;

/** An uploaded file as the article's JSON names it: its address, mime type and, for a video, its length. */
public class FileEntity {
    private String url;
    private String type;
    private String duration;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
}
