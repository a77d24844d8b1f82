/*
 * Carries one media item: where its file is, its type and subtype, pixel size, duration, file size
 * and name, a preview with its size, and its tags. The no-argument form starts with an empty tag
 * list. The two other constructors copy what an article section or cover has and leave the
 * remaining fields at their defaults.
 */
package com.pelraren.matisse.bean;

import java.util.ArrayList;
import java.util.List;

public class MediaData {
    /**
     * id stays 0 until setId, since neither constructor sets it.
     */
    private long id;
    private String path;
    private String filePath;
    private String type;
    private String subType;
    private int width;
    private int height;
    private String duration;
    private long fileSize;
    private String fileName;
    private String preview;
    private String previewWidth;
    private String previewHeight;
    /**
     * This starts as an empty list, but the section constructor and setTags replace it with
     * whatever list they are given, kept as is rather than copied.
     */
    private List<TagBean> tags = new ArrayList<>();

    public MediaData() {
    }

    /** From an article's stored section: its file becomes the path, its cover the preview. */
    public MediaData(ArticleSectionData data) {
        subType = data.getSubType();
        width = data.getWidth();
        height = data.getHeight();
        // This keeps the very list the section returns, so edits through either object reach the
        // same list.
        tags = data.getTags();
        if (data.getFile() != null) {
            path = data.getFile().getUrl();
            // Both path fields get the same url; a section without a file leaves path, filePath,
            // type and duration null.
            filePath = path;
            type = data.getFile().getType();
            duration = data.getFile().getDuration();
        }
        if (data.getCover() != null) {
            preview = data.getCover().getUrl();
            previewWidth = data.getCover().getWidth();
            previewHeight = data.getCover().getHeight();
        }
    }

    /** From an article's cover picture. */
    public MediaData(CoverData cover) {
        // A cover is always treated as an image, and filePath, duration, preview and tags keep
        // their defaults, so tags stays the empty list.
        subType = ArticleSectionData.TYPE_IMAGE;
        width = cover.getWidth();
        height = cover.getHeight();
        if (cover.getFile() != null) {
            path = cover.getFile().getUrl();
            type = cover.getFile().getType();
        }
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getSubType() { return subType; }
    public void setSubType(String subType) { this.subType = subType; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public long getFileSize() { return fileSize; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getPreview() { return preview; }
    public void setPreview(String preview) { this.preview = preview; }
    public String getPreviewWidth() { return previewWidth; }
    public void setPreviewWidth(String previewWidth) { this.previewWidth = previewWidth; }
    public String getPreviewHeight() { return previewHeight; }
    public void setPreviewHeight(String previewHeight) { this.previewHeight = previewHeight; }
    public List<TagBean> getTags() { return tags; }
    public void setTags(List<TagBean> tags) { this.tags = tags; }
}
