package com.pelraren.matisse.bean;

import android.os.Parcelable;

/** A tag laid on a picture: its kind, name, link and place (fractions of the picture's size). */
public interface ITagBean extends Parcelable {
    int getType();
    void setType(int type);
    boolean isHasAdded();
    void setHasAdded(boolean hasAdded);
    int getIsCustom();
    String getTagName();
    void setTagName(String tagName);
    String getId();
    void setId(String id);
    String getJumpUrl();
    void setJumpUrl(String jumpUrl);
    int getArrow();
    void setArrow(int arrow);
    float getSx();
    void setSx(float sx);
    float getSy();
    void setSy(float sy);
}
