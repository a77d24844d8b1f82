/*
 * Read-only article record holding a cover, title, sections and topics, exposed through getters
 * only.
 */
package com.pelraren.bean;

import com.pelraren.matisse.bean.CoverData;
import com.pelraren.zhushou.community.publish.entity.TObject;

import java.util.List;

public class ArticleResponse {
    private CoverData cover;
    private String title;
    private List<Section> sections;
    /**
     * Topics here are TObject entries, whereas ArticleData keeps them as a set of strings.
     */
    private List<TObject> topics;

    public CoverData getCover() { return cover; }

    public String getTitle() { return title; }

    public List<Section> getSections() { return sections; }

    public List<TObject> getTopics() { return topics; }
}
