/*
 * Holds a cover image's file (URL and type) and its size, taken from a MediaData's path, type,
 * width and height.
 */
package com.pelraren.matisse.bean;

public class CoverData {

    private FileEntity file = new FileEntity();
    private int width;
    private int height;

    public CoverData(MediaData mediaData) {
        // A null MediaData yields an empty FileEntity with zero width and height instead of a
        // NullPointerException.
        if (null== mediaData){
            return;
        }
        file.setUrl(mediaData.getPath());
        file.setType(mediaData.getType());

        this.width = mediaData.getWidth();
        this.height = mediaData.getHeight();
    }

    public void setFile(FileEntity file) {
        this.file = file;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public FileEntity getFile() {
        return file;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
