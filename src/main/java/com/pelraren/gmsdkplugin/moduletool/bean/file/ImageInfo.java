/*
 * A mutable record for one image: id, title, location, size and time, plus three selection flags.
 * Only four of the fields have accessors.
 */
package com.pelraren.gmsdkplugin.moduletool.bean.file;

public class ImageInfo {
    public long id;
    public String title;
    public String url;
    public long size;
    public String time;
    public boolean isSelcted;
    public boolean allChooseTrue;
    public boolean allChooseFalse;

    public long getId() { return id; }
    public String getUrl() { return url; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
}
