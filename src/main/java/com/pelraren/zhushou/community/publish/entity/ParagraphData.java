/*
 * One editor paragraph: an int type with either text content or a MediaData, plus a hint and a
 * cursor index. Type is 0 for text, 1 for image and 3 for video, and ArticleData uses 2 for its
 * title. The constructors set the type from a hint, from media, or from a Section, so sections and
 * paragraphs map into each other.
 */
package com.pelraren.zhushou.community.publish.entity;

import com.pelraren.matisse.bean.MediaData;

public class ParagraphData {
    private int type;
    private String content;
    private MediaData mediaData;
    private String hint;
    private int curIndex;
    private int index;

    public ParagraphData(int type, String hint) {
        content = "";
        curIndex = 0;
        this.type = type;
        this.hint = hint;
    }

    /**
     * content is stored as passed rather than defaulting to an empty string.
     */
    public ParagraphData(int type, String hint, String content) {
        curIndex = 0;
        this.type = type;
        this.content = content;
        this.hint = hint;
    }

    public ParagraphData(MediaData mediaData) {
        content = "";
        this.mediaData = mediaData;
        // subType must be non-null; anything other than "image", "video" included, becomes type 3.
        if (mediaData.getSubType().equals("image")) {
            this.type = 1;
        } else {
            this.type = 3;
        }
    }

    public ParagraphData(Section section) {
        content = "";
        // A paragraph section gives type 0 with its text. The media cases stamp a subType onto the
        // section's own data before wrapping it, so the Section is changed too. An unknown type
        // keeps the default type 0 with empty content.
        if (section.getType().equals(Section.TYPE_PARAGRAPH)) {
            type = 0;
            content = section.getData().getText();
        } else if (section.getType().equals(Section.TYPE_IMAGE)) {
            type = 1;
            section.getData().setSubType("image");
            mediaData = new MediaData(section.getData());
        } else if (section.getType().equals(Section.TYPE_NORMALVIDEO)) {
            type = 3;
            section.getData().setSubType("video");
            mediaData = new MediaData(section.getData());
        }
    }

    /**
     * Concatenates onto the existing content; a null content becomes the text "null" followed by
     * the insert.
     */
    public void append(String insertText) {
        this.content += insertText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public MediaData getMediaData() {
        return mediaData;
    }

    public void setMediaData(MediaData mediaData) {
        this.mediaData = mediaData;
    }

    public void setImage(MediaData mediaData) {
        this.mediaData = mediaData;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }
}
