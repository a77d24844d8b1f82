/*
 * Holds a cover's file entity and pixel size, copied from a MediaData's path, type, width and
 * height.
 */
package com.pelraren.bean;

import com.pelraren.matisse.bean.FileEntity;
import com.pelraren.matisse.bean.MediaData;

public class CoverData {
    private FileEntity file;
    private int width, height;

    /**
     * file is always non-null after construction. A null MediaData leaves the file empty and the
     * width and height at 0.
     */
    public CoverData(MediaData data){
        file = new FileEntity();
        if (data == null) {
            return;
        }
        file.setUrl(data.getPath());
        file.setType(data.getType());
        this.width = data.getWidth();
        this.height = data.getHeight();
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
