/*
 * Mutable holder for an article being composed: title, content, type, cover, ordered sections,
 * image and video entries, and a set of topic names.
 */
package com.pelraren.bean;

import com.pelraren.matisse.bean.ArticleSectionData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ArticleData {
    private String title;
    private String content;
    private int type;
    private CoverData cover;
    /**
     * The lists start empty and have no setters, so callers fill them through the live references
     * the getters return.
     */
    private List<Section> sections = new ArrayList<>();
    private List<ArticleSectionData> images = new ArrayList<>();
    private List<ArticleSectionData> videos = new ArrayList<>();
    /**
     * Unlike the lists, topics stays null until setTopics is called.
     */
    private Set<String> topics;

    public void setTitle(String title) { this.title = title; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public void setType(int type) { this.type = type; }

    public void setCover(CoverData cover) { this.cover = cover; }

    public List<Section> getSections() { return sections; }

    public List<ArticleSectionData> getImages() { return images; }

    public List<ArticleSectionData> getVideos() { return videos; }

    public void setTopics(Set<String> topics) { this.topics = topics; }
}
