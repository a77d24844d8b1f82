/*
 * Represents one wall entry: ids and category names, image paths and an image name, a description,
 * a screensaver type, type codes, an operation and three boxed flags for first, last and selected.
 * copyTo moves the content fields to another instance. equals and hashCode work on the same ten
 * content fields. compareTo orders entries by their id read as a number. The three boxed flags are
 * neither copied nor compared; isDefault and operation are copied but not compared.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class WallBaseInfo  implements Serializable, Comparable<WallBaseInfo> {
    /**
     * These fields are Boolean, so setFirst, setLast and setSelected also accept null.
     */
    private Boolean isFirst = false;
    private Boolean isLast = false;
    private Boolean selected = false;
    private String description;
    private List<String> imagePath;
    private String imageName;
    private boolean isDefault;
    private WallOriginalInfo.ScreensaverBean.OperationBean operation;
    private String screensaverType;
    private int type;
    private String parentCategoryName;
    private String id;
    private int customPhotoType;
    private String parentCategoryId;
    private String secondGroup;


    public String getScreensaverType() {
        return screensaverType;
    }

    public void setScreensaverType(String screensaverType) {
        this.screensaverType = screensaverType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public Boolean getFirst() {
        return isFirst;
    }

    public void setFirst(Boolean first) {
        isFirst = first;
    }

    public Boolean getLast() {
        return isLast;
    }

    public void setLast(Boolean last) {
        isLast = last;
    }



    public List<String> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<String> imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }


    public WallOriginalInfo.ScreensaverBean.OperationBean getOperation() {
        return operation;
    }

    public void setOperation(WallOriginalInfo.ScreensaverBean.OperationBean operation) {
        this.operation = operation;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public void setParentCategoryName(String parentCategoryName) {
        this.parentCategoryName = parentCategoryName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCustomPhotoType() {
        return customPhotoType;
    }

    public void setCustomPhotoType(int customPhotoType) {
        this.customPhotoType = customPhotoType;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
    }

    public String getSecondGroup() {
        return secondGroup;
    }

    public void setSecondGroup(String secondGroup) {
        this.secondGroup = secondGroup;
    }

    /**
     * Copies twelve fields by assignment, so imagePath and operation end up shared by both objects
     * and a list change through one shows in the other. isFirst, isLast and selected on the target
     * are left unchanged, and a null target is ignored.
     */
    public void copyTo(WallBaseInfo wallBaseInfo){
        if (wallBaseInfo == null){
            return;
        }
        wallBaseInfo.setId(id);
        wallBaseInfo.setImagePath(imagePath);
        wallBaseInfo.setImageName(imageName);
        wallBaseInfo.setDescription(description);
        wallBaseInfo.setScreensaverType(screensaverType);
        wallBaseInfo.setDefault(isDefault);
        wallBaseInfo.setType(type);
        wallBaseInfo.setOperation(operation);
        wallBaseInfo.setParentCategoryName(parentCategoryName);
        wallBaseInfo.setParentCategoryId(parentCategoryId);
        wallBaseInfo.setCustomPhotoType(customPhotoType);
        wallBaseInfo.setSecondGroup(secondGroup);

    }

    /**
     * A null argument sorts after this. When both ids parse, the order is ascending by number:
     * this id 100 against 250 gives Long.compare(100, 250) = -1, so this comes first. Entries
     * whose ids parse to the same number compare 0 whatever their other fields, while equals can
     * still tell them apart.
     */
    @Override
    public int compareTo(WallBaseInfo wallBaseInfo) {
        if (wallBaseInfo == null){
            return -1;
        }
        // newTime is the other entry's id and oldTime is this entry's, so the final compare keeps
        // the order this, then other.
        Long newTime = parseId(wallBaseInfo.getId());
        Long oldTime = parseId(this.getId());
        if (newTime == null || oldTime == null){
            // Entries without a numeric id sort after those with one.
            return newTime == null ? (oldTime == null ? 0 : -1) : 1;
        }
        return Long.compare(oldTime, newTime);
    }

    /**
     * Long.parseLong throws NumberFormatException for null, empty, non-numeric or out-of-range
     * text. Each such failure becomes null so that compareTo can test for it.
     */
    private static Long parseId(String id) {
        try {
            return Long.parseLong(id);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Compares ten content fields in turn and returns at the first difference; isDefault,
     * operation and the three flags play no part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WallBaseInfo that = (WallBaseInfo)o;
        // An entry with an empty id is equal only to itself.
        if (TextUtils.isEmpty(id)){
            return false;
        }
        if (!Objects.equals(this.id, that.id)){
            return false;
        }
        if (!Objects.equals(this.imagePath, that.imagePath)){
            return false;
        }
        if (!Objects.equals(this.imageName, that.imageName)){
            return false;
        }
        if (!Objects.equals(this.description, that.description)){
            return false;
        }
        if (!Objects.equals(this.screensaverType, that.screensaverType)){
            return false;
        }
        if (!Objects.equals(this.parentCategoryName, that.parentCategoryName)){
            return false;
        }
        if (!Objects.equals(this.parentCategoryId,that.parentCategoryId)){
            return false;
        }
        if (!Objects.equals(this.secondGroup,that.secondGroup)){
            return false;
        }
        if (!Objects.equals(this.type, that.type)){
            return false;
        }
        return Objects.equals(this.customPhotoType, that.customPhotoType);
    }

    /**
     * Hashes the same ten fields that equals compares, so equal entries share a hash. imagePath is
     * a list, so changing its contents after the entry is put into a hash set changes its hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, imagePath, imageName, description, screensaverType,
                parentCategoryName, parentCategoryId, secondGroup, type, customPhotoType);
    }
}
