/*
 * Describes one photo wall template entry: a key, a name, an optional url, a cover value, an
 * index, a template type and a uiType of UI_NORMAL or UI_ENTRY. Entries built from a key take
 * their type from PhotoWallConfig. Entries built from an index have an empty key and type 1.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

import com.pelraren.zhushou.devices.gmwall.PhotoWallConfig;

public class PhotoTemplateData {
    /**
     * Values for uiType; every new entry starts as UI_NORMAL.
     */
    public static final int UI_NORMAL = 1;
    public static final int UI_ENTRY = 2;

    private String key;
    private String name;
    private String url;
    private int templateCover;
    private int templateIndex;
    private int type = 1;
    private int uiType = UI_NORMAL;

    public PhotoTemplateData() {
    }

    /**
     * The type comes from PhotoWallConfig.getTemPlateType for this key; templateIndex stays 0.
     */
    public PhotoTemplateData(String key, String name, int templateCover) {
        this.key = key;
        this.name = name;
        this.templateCover = templateCover;
        this.type = PhotoWallConfig.getTemPlateType(key);
    }

    /**
     * Marks the entry by index: the key is set empty, the type is fixed at 1 and url stays null.
     */
    public PhotoTemplateData(String name, int templateCover,int templateIndex) {
        this.templateIndex = templateIndex;
        this.key = "";
        this.name = name;
        this.templateCover = templateCover;
        this.type = 1;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTemplateCover() {
        return templateCover;
    }

    public void setTemplateCover(int templateCover) {
        this.templateCover = templateCover;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUiType() {
        return uiType;
    }

    public void setUiType(int uiType) {
        this.uiType = uiType;
    }

    public int getTemplateIndex() {
        return templateIndex;
    }

    public void setTemplateIndex(int templateIndex) {
        this.templateIndex = templateIndex;
    }
}
