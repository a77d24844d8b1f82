/*
 * Plain holder for a file's url, type and duration, all kept as strings and null until set.
 */
package com.pelraren.matisse.bean;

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
