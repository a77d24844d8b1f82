/*
 * A plain holder of two int kinds, a list of size strings and six string values named after wall
 * operations, with a getter and setter for each. Unset strings and the list stay null; unset ints
 * stay 0.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

import java.util.List;

public class WallOperationInfo {
    /**
     * Same field names as customPhotoType and type in WallOriginalInfo.ScreensaverBean.
     */
    private int customPhotoType;
    private int type;
    /**
     * setSize stores the given list itself, not a copy, so later changes to that list show through
     * getSize.
     */
    private List<String> size;
    private String select;
    private String delete;
    private String sync;
    private String preview;
    private String cancelPreview;

    public int getCustomPhotoType() {
        return customPhotoType;
    }

    public void setCustomPhotoType(int customPhotoType) {
        this.customPhotoType = customPhotoType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<String> getSize() {
        return size;
    }

    public void setSize(List<String> size) {
        this.size = size;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getDelete() {
        return delete;
    }

    public void setDelete(String delete) {
        this.delete = delete;
    }

    public String getSync() {
        return sync;
    }

    public void setSync(String sync) {
        this.sync = sync;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getCancelPreview() {
        return cancelPreview;
    }

    public void setCancelPreview(String cancelPreview) {
        this.cancelPreview = cancelPreview;
    }
}
