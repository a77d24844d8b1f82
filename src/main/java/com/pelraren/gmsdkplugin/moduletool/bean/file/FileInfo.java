/*
 * A mutable record for one listed file. It keeps both a preformatted size string and a byte count.
 */
package com.pelraren.gmsdkplugin.moduletool.bean.file;

import android.graphics.drawable.Drawable;

public class FileInfo {
    public String fileName;
    public String fileSize;
    public String time;
    public Drawable icon;
    public String id;
    public String filepath;
    public long size;
    public String pkg;
    public boolean isSelcted;
    public boolean allChooseTrue;
    public boolean allChooseFalse;

    /**
     * Leaves every field at its default: null references, zero size and false flags.
     */
    public FileInfo() {
    }

    /**
     * Sets eight of the fields; the three selection flags are not parameters and start false.
     */
    public FileInfo(String fileName, String fileSize, String time, Drawable icon, String id, String filepath, long size, String pkg) {
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.time = time;
        this.icon = icon;
        this.id = id;
        this.filepath = filepath;
        this.size = size;
        this.pkg = pkg;
    }
}
