package com.pelraren.zhushou.community.publish.entity;

import java.util.Objects;

/**
 * A topic attached to a post: its server id and its name. Two topics with the same id are the same
 * topic, so a topic set holds each one once.
 */
public class TObject {
    private String _id;
    private String name;
    /** What wraps the name in a post's text (#name#); not sent with the topic. */
    private transient String objectRule = "#";

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getObjectRule() {
        return objectRule;
    }

    public void setObjectRule(String objectRule) {
        this.objectRule = objectRule;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TObject)) return false;
        return Objects.equals(_id, ((TObject) o)._id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(_id);
    }
}
