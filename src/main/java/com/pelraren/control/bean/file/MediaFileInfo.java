/*
 * Common bean for local files listed by the app, extended by ImageInfo, VideoInfo, Mp3Info,
 * AudioInfo and DocInfo. It holds path, size, time and MIME fields plus selection flags, all
 * through plain getters and setters with no checks, so numbers stay 0 and strings null until set.
 * Because it is Serializable, an instance and its subclass fields can go into an Intent extra or a
 * Bundle.
 */
package com.pelraren.control.bean.file;

import java.io.Serializable;

public class MediaFileInfo implements Serializable {
    private long id;
    private String title;
    private String fileName;
    private String filePath;
    private String url;
    private long fileSize;
    /**
     * fileSize and size are separate fields and nothing here keeps them equal, so check which one
     * a caller fills before reading it.
     */
    private long size;
    private long duration;
    private long modifiedTime;
    private String mimeType;
    private String tvFilePath;
    /**
     * Because the field is named isSelected, the accessors are isSelected() and setSelected(),
     * which Kotlin subclasses see as the property isSelected.
     */
    private boolean isSelected;
    /**
     * allChooseTrue and allChooseFalse are independent flags, and nothing here stops both from
     * being true at once.
     */
    private boolean allChooseTrue;
    private boolean allChooseFalse;
    private boolean isRecycled;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getFileName() { return fileName; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public String getFilePath() { return filePath; }

    public void setFilePath(String filePath) { this.filePath = filePath; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public long getFileSize() { return fileSize; }

    public void setFileSize(long fileSize) { this.fileSize = fileSize; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }

    public long getModifiedTime() { return modifiedTime; }

    public void setModifiedTime(long modifiedTime) { this.modifiedTime = modifiedTime; }

    public String getMimeType() { return mimeType; }

    public void setMimeType(String mimeType) { this.mimeType = mimeType; }

    public String getTvFilePath() { return tvFilePath; }

    public void setTvFilePath(String tvFilePath) { this.tvFilePath = tvFilePath; }

    public boolean isSelected() { return isSelected; }

    public void setSelected(boolean isSelected) { this.isSelected = isSelected; }

    public boolean getAllChooseTrue() { return allChooseTrue; }

    public void setAllChooseTrue(boolean allChooseTrue) { this.allChooseTrue = allChooseTrue; }

    public boolean getAllChooseFalse() { return allChooseFalse; }

    public void setAllChooseFalse(boolean allChooseFalse) { this.allChooseFalse = allChooseFalse; }

    public boolean isRecycled() { return isRecycled; }

    public void setRecycled(boolean isRecycled) { this.isRecycled = isRecycled; }
}
