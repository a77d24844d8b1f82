/*
 * A mutable record for one audio track with id, title, artist, location, size, duration and three
 * selection flags. Getters cover four of the fields.
 */
package com.pelraren.gmsdkplugin.moduletool.bean.file;

public class Mp3Info {
    public long id;
    public String title;
    public String artist;
    public String url;
    public long size;
    public long duration;
    public boolean isSelcted;
    public boolean allChooseTrue;
    public boolean allChooseFalse;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public String getArtist() { return artist; }
    public String getUrl() { return url; }
}
