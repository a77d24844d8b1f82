/*
 * Represents one article section in string-typed form: a text paragraph, an image or a normal
 * video. In every case the content is wrapped in ArticleSectionData.
 */
package com.pelraren.bean;

import com.pelraren.matisse.bean.ArticleSectionData;
import com.pelraren.matisse.bean.MediaData;

public class Section {
    private String type;
    private ArticleSectionData data;

    public Section(String text) {
        type = "paragraph";
        data = new ArticleSectionData(text);
    }

    /**
     * An image subtype gives image. Any other subtype, including null, gives normalVideo, because
     * the comparison is made on the constant.
     */
    public Section(MediaData data) {
        if ("image".equals(data.getSubType())) {
            this.type = "image";
        } else {
            this.type = "normalVideo";
        }
        this.data = new ArticleSectionData(data);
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
