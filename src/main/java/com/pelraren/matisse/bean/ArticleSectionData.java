/*
 * Models one article section, which is either a text block or a media item. The MediaData
 * constructor picks fields by subtype: an image copies path, type, size and tags into file, width,
 * height and tags. A video copies file path and duration into file, and the preview's URL and size
 * into cover. The String constructor sets only the text. Setters let callers fill or replace each
 * part afterwards.
 */
package com.pelraren.matisse.bean;

import java.util.ArrayList;
import java.util.List;

public class ArticleSectionData {

    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_VIDEO = "video";

    private FileEntity file = new FileEntity();
    private int width;
    private int height;

    private String text;

    /**
     * Text sections start left-aligned unless setAlignment changes it.
     */
    private String alignment = "left";

    private String subType;


    /**
     * 标签单独抽出来
     */
    private List<TagBean> tags = new ArrayList<>();

    /**
     * 视频封面
     */
    private VideoCoverData cover = new VideoCoverData();


    /**
     * When subType is neither "image" nor "video", or is null, neither branch runs. The section
     * then keeps an empty file and cover, zero size and a null subType. Calling equals on the
     * constant avoids a NullPointerException for a null subType.
     */
    public ArticleSectionData(MediaData mediaData) {
        if (TYPE_IMAGE.equals(mediaData.getSubType())) {
            file.setUrl(mediaData.getPath());
            file.setType(mediaData.getType());

            this.width = mediaData.getWidth();
            this.height = mediaData.getHeight();
            this.subType = mediaData.getSubType();

            this.tags = mediaData.getTags();
        } else if (TYPE_VIDEO.equals(mediaData.getSubType())) {
            // Video sections take their URL from getFilePath, not getPath, and leave width, height
            // and tags at their defaults. The displayed size comes from the cover's preview values
            // instead.
            file.setUrl(mediaData.getFilePath());
            file.setDuration(mediaData.getDuration());

            cover.setUrl(mediaData.getPreview());
            cover.setHeight(mediaData.getPreviewHeight());
            cover.setWidth(mediaData.getPreviewWidth());

            this.subType = mediaData.getSubType();
        }
    }

    /**
     * A text-only section: subType stays null, and file and cover remain empty objects, so their
     * getters never return null here.
     */
    public ArticleSectionData(String text) {
        this.text = text;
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAlignment() {
        return alignment;
    }

    public void setAlignment(String alignment) {
        this.alignment = alignment;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public VideoCoverData getCover() {
        return cover;
    }

    public void setCover(VideoCoverData cover) {
        this.cover = cover;
    }

    public List<TagBean> getTags() {
        return tags;
    }

    public void setTags(List<TagBean> tags) {
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "ArticleSectionData{" +
                "file=" + file +
                ", width=" + width +
                ", height=" + height +
                ", text='" + text + '\'' +
                ", alignment='" + alignment + '\'' +
                ", subType='" + subType + '\'' +
                ", tags=" + tags +
                ", cover=" + cover +
                '}';
    }
}
