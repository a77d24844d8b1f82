/*
 * Represents one block of an editable article: text, an image or a video, told apart by type. A
 * block can be created blank with a hint, created with preset text, made from picked media, or
 * converted from a Section. Conversion from a Section maps its string types back to these int
 * codes.
 */
package com.pelraren.bean;

import com.pelraren.matisse.bean.MediaData;

public class ParagraphData {
    private int type = 0;//文字0，图片1，视频3
    private String content = "";
    private MediaData mediaData;
    private int curIndex = 0;
    private String hint;

    private int index;

    public ParagraphData(int type, String hint) {
        this.type = type;
        this.hint = hint;
    }

    public ParagraphData(int type, String hint, String content) {
        this.type = type;
        this.content = content;
        this.hint = hint;
    }

    /**
     * Any subtype other than image is treated as video, giving type 3.
     */
    public ParagraphData(MediaData mediaData) {
        this.mediaData = mediaData;
        if (mediaData.getSubType().equals("image")) {
            type = 1;
        } else {
            type = 3;
        }

    }

    /**
     * paragraph becomes 0 with its text, image becomes 1 and normalVideo becomes 3. For media, the
     * subtype is set on the section's own data before it is wrapped, so the Section is changed as
     * well. Any other type keeps type 0 with empty content.
     */
    public ParagraphData(Section section) {
        if (section.getType().equals("paragraph")) {
            type = 0;
            content = section.getData().getText();
        } else if (section.getType().equals("image")) {
            type = 1;
            section.getData().setSubType("image");
            mediaData = new MediaData(section.getData());
        } else if (section.getType().equals("normalVideo")) {
            type = 3;
            section.getData().setSubType("video");
            mediaData = new MediaData(section.getData());
        }
    }

    /**
     * Concatenates onto the current content. A block built without content starts from the empty
     * string, so the first append yields just the source.
     */
    public void append(String source) {
        content += source;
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

    /**
     * Has the same effect as setMediaData.
     */
    public void setImage(MediaData mediaData) {
        this.mediaData = mediaData;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    //当前输入框的位置
    public int getCurIndex() {
        return curIndex;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }
}
