package com.pelraren.matisse.bean;

/** An uploaded file as the article's JSON names it: its address, mime type and, for a video, its length. */
public class FileEntity {
    private String url;
    private String type;
    private long duration;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
}
