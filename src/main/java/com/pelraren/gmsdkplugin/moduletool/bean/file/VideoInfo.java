/*
 * A mutable record for one video with public fields and three selection flags. Only the recycled
 * flag is private, reached through its getter and setter.
 */
package com.pelraren.gmsdkplugin.moduletool.bean.file;

public class VideoInfo {
    public long id;
    public String title;
    public String filePath;
    public long size;
    public long duration;
    public boolean isSelcted;
    public boolean allChooseTrue;
    public boolean allChooseFalse;
    private boolean recycled;

    public long getId() { return id; }
    public String getFilePath() { return filePath; }
    public boolean isRecycled() { return recycled; }
    public void setRecycled(boolean recycled) { this.recycled = recycled; }
}
