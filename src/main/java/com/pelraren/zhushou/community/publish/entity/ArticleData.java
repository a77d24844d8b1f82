/*
 * Mutable model of an article being published: ids, cover, title, text, topics, a type code, and
 * its body held as server-style sections or editor-style paragraphs. copyArticleData overwrites
 * every field from another instance, keeping this object's own list instances. Topics come either
 * from the source or from a JSON string. revertParagraphs then turns sections into paragraphs led
 * by a title paragraph. It clears sections, images and videos, so the usual order is to copy first
 * and revert after.
 */
package com.pelraren.zhushou.community.publish.entity;

import androidx.collection.ArraySet;

import com.pelraren.matisse.bean.ArticleSectionData;
import com.pelraren.matisse.bean.CoverData;
import com.pelraren.matisse.bean.MediaData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ArticleData {
    private String id;
    private String _id;
    private CoverData cover;
    private String title;
    private String content;
    private List<Section> sections = new ArrayList<>();
    private List<ParagraphData> paragraphs = new ArrayList<>();
    private List<ArticleSectionData> images = new ArrayList<>();
    private List<ArticleSectionData> videos = new ArrayList<>();
    /**
     * An ArraySet keeps topics unique by equality; TopicAdapter displays a copy of such a set.
     */
    private ArraySet<TObject> topics = new ArraySet<>();
    private int type;

    public CoverData getCover() {
        return cover;
    }

    public void setCover(CoverData cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public List<ParagraphData> getParagraphs() {
        return paragraphs;
    }

    public void setParagraphs(List<ParagraphData> paragraphs) {
        this.paragraphs = paragraphs;
    }

    public List<ArticleSectionData> getImages() {
        return images;
    }

    public void setImages(List<ArticleSectionData> images) {
        this.images = images;
    }

    public List<ArticleSectionData> getVideos() {
        return videos;
    }

    public void setVideos(List<ArticleSectionData> videos) {
        this.videos = videos;
    }

    public ArraySet<TObject> getTopics() {
        return topics;
    }

    public void setTopics(ArraySet<TObject> topics) {
        this.topics = topics;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void copyArticleData(ArticleData data, String topicTags) {
        // Both id and _id take the source's _id; the source's id is never read.
        this.id = data._id;
        this._id = data._id;

        // cover is shared with the source, while the lists below are cleared and refilled in
        // place, so references to this object's lists stay valid.
        cover = data.cover;

        title = data.title;
        content = data.content;

        sections.clear();
        sections.addAll(data.sections);

        paragraphs.clear();
        paragraphs.addAll(data.paragraphs);

        images.clear();
        images.addAll(data.images);

        videos.clear();
        videos.addAll(data.videos);

        topics.clear();
        // topicTags must be non-null. An empty string takes the source's topics. Otherwise only
        // its topicData object is read: {"topicData":{"name":"a","_id":"b"}} yields one topic
        // named a with id b, and the source's topics are ignored.
        if (topicTags.isEmpty()) {
            topics.addAll(data.topics);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(topicTags);
                JSONObject topic = jsonObject.getJSONObject("topicData");
                // A topicData missing either key leaves topics empty; a missing topicData or
                // malformed JSON throws.
                if (topic.has("name") && topic.has("_id")) {
                    TObject topicTag = new TObject();
                    topicTag.setName(topic.getString("name"));
                    topicTag.set_id(topic.getString("_id"));
                    topics.add(topicTag);
                }
            } catch (Exception e) {
                // The failure is rethrown unchecked, after every field before topics has already
                // been overwritten; type keeps its old value.
                throw new RuntimeException(e);
            }
        }
        type = data.type;
    }

    /**
     * 根据sections重建paragraphs
     */
    public void revertParagraphs() {
        // A null list, possible after setParagraphs(null), is replaced; otherwise the existing
        // list is emptied in place.
        if (paragraphs == null) {
            paragraphs = new ArrayList<>();
        } else {
            paragraphs.clear();
        }

        // The title always comes first as type 2, carrying the cover as its media and the title
        // text as content.
        ParagraphData titlePara = new ParagraphData(2, "添加标题", title);
        titlePara.setMediaData(new MediaData(cover));
        paragraphs.add(titlePara);

        for (Section section : sections) {
            paragraphs.add(new ParagraphData(section));
        }

        if (paragraphs.size() > 0) {
            // Index 1 is the first body paragraph; if it is not text (type 0), an empty text
            // paragraph goes before it, so title followed by an image becomes title, empty text,
            // image.
            if (paragraphs.size() > 1 && paragraphs.get(1).getType() != 0) {
                paragraphs.add(1, new ParagraphData(0, ""));
            }
            // A trailing image (1) or video (3) gets an empty text paragraph after it; with only
            // the title present, the last type is 2 and nothing is added.
            ParagraphData lastPara = paragraphs.get(paragraphs.size() - 1);
            if (lastPara.getType() == 1 || lastPara.getType() == 3) {
                paragraphs.add(new ParagraphData(0, ""));
            }
        }
        // After this the body exists only in paragraphs; a second call finds sections empty and
        // leaves just the title paragraph.
        sections.clear();
        images.clear();
        videos.clear();
    }

    @Override
    public String toString() {
        return "ArticleData{" +
                "id=" + id +
                ", _id=" + _id +
                ", cover=" + cover +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", sections=" + sections +
                ", paragraphs=" + paragraphs +
                ", images=" + images +
                ", videos=" + videos +
                ", topics=" + topics +
                ", type=" + type +
                '}';
    }
}
