/*
 * Pairs a string section type with an ArticleSectionData payload, built either from text or from
 * media. ParagraphData reads the type to pick its numeric code.
 */
package com.pelraren.zhushou.community.publish.entity;

import com.pelraren.matisse.bean.ArticleSectionData;
import com.pelraren.matisse.bean.MediaData;

public class Section {
    public static final String TYPE_PARAGRAPH = "paragraph";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_NORMALVIDEO = "normalVideo";

    private String type;
    private ArticleSectionData data;

    public Section(String text) {
        type = TYPE_PARAGRAPH;
        data = new ArticleSectionData(text);
    }

    public Section(MediaData mediaData) {
        String subType = mediaData.getSubType();
        // Only the exact subType "image" yields TYPE_IMAGE; any other value, null included, is
        // treated as a normal video.
        if ("image".equals(subType)) {
            type = TYPE_IMAGE;
        } else {
            type = TYPE_NORMALVIDEO;
        }
        data = new ArticleSectionData(mediaData);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArticleSectionData getData() {
        return data;
    }

    public void setData(ArticleSectionData data) {
        this.data = data;
    }
}
