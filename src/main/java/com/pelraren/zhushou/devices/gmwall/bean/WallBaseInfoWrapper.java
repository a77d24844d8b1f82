/*
 * Holds one column's display data together with the WallBaseInfo entries under it, and is
 * Serializable so it can be passed as a whole. copyTo writes this object's state into another
 * instance, building new lists for the target whenever the source lists are non-empty. equals
 * compares the content fields and then the entry list in order. hashCode uses only id, which stays
 * consistent with equals because equal wrappers always have equal ids.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 每个栏目可以对应一个或多个WallBaseInfo
 */
public class WallBaseInfoWrapper implements Serializable {
    private String id;

    private String groupId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    public List<String> getSecondGroups() {
        return secondGroups;
    }

    public void setSecondGroups(List<String> secondGroups) {
        this.secondGroups = secondGroups;
    }

    private List<String> secondGroups;

    private String name;

    /**
     * Starts empty rather than null, because equals reads the size of this list directly.
     */
    private List<WallBaseInfo> baseInfoList = new ArrayList<>();

    private String title;

    private String subTitle;

    private String categoryThumb;

    private String categoryDetailThumb;

    /**
     * Carried over by copyTo but left out of equals, so two wrappers that differ only in this
     * value compare equal.
     */
    private long currentTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WallBaseInfo> getBaseInfoList() {
        return baseInfoList;
    }

    public void setBaseInfoList(List<WallBaseInfo> baseInfoList) {
        this.baseInfoList = baseInfoList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCategoryThumb() {
        return categoryThumb;
    }

    public void setCategoryThumb(String categoryThumb) {
        this.categoryThumb = categoryThumb;
    }

    public String getCategoryDetailThumb() {
        return categoryDetailThumb;
    }

    public void setCategoryDetailThumb(String categoryDetailThumb) {
        this.categoryDetailThumb = categoryDetailThumb;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Copies every field into the target and does nothing when the target is null. Strings and
     * ints are assigned directly, and the two lists are rebuilt. When this object's secondGroups
     * or baseInfoList is null or empty, the target keeps the list it already had, so copying into
     * a reused target can leave its old entries in place.
     */
    public void copyTo(WallBaseInfoWrapper wallBaseInfoWrapper){
        if(wallBaseInfoWrapper != null){
            wallBaseInfoWrapper.id = this.id;
            wallBaseInfoWrapper.groupId = this.groupId;
            wallBaseInfoWrapper.name = this.name;
            wallBaseInfoWrapper.title = this.title;
            wallBaseInfoWrapper.subTitle = this.subTitle;
            wallBaseInfoWrapper.categoryThumb = this.categoryThumb;
            wallBaseInfoWrapper.categoryDetailThumb = this.categoryDetailThumb;
            wallBaseInfoWrapper.currentTime = this.currentTime;
            ArrayList<String> secondGroups = new ArrayList<>();
            if(this.secondGroups != null && !this.secondGroups.isEmpty()){
                for (int i = 0; i < this.secondGroups.size(); i++) {
                    secondGroups.add(this.secondGroups.get(i));
                }
                wallBaseInfoWrapper.secondGroups = secondGroups;
            }

            wallBaseInfoWrapper.type = this.type;

            if(this.baseInfoList != null && !this.baseInfoList.isEmpty()){
                ArrayList<WallBaseInfo> baseInfoList = new ArrayList<>();
                for (int i = 0; i < this.baseInfoList.size(); i++) {
                    WallBaseInfo item = this.baseInfoList.get(i);
                    // Each entry is duplicated into a new object through WallBaseInfo.copyTo, so
                    // the target shares no entry instances with this wrapper.
                    WallBaseInfo baseInfo = new WallBaseInfo();
                    item.copyTo(baseInfo);
                    baseInfoList.add(baseInfo);
                }
                wallBaseInfoWrapper.baseInfoList = baseInfoList;
            }
        }
    }

    /**
     * Objects of a different runtime class, subclasses included, never match. Reference fields are
     * compared with the null-safe Objects.equals. Entries are compared by position, so the same
     * entries in a different order are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null || getClass() != obj.getClass()){
            return false;
        }

        WallBaseInfoWrapper item = (WallBaseInfoWrapper) obj;

        if(!Objects.equals(this.id, item.id)){
            return false;
        }

        if(!Objects.equals(this.groupId, item.groupId)){
            return false;
        }

        if(!Objects.equals(this.name, item.name)){
            return false;
        }

        if(!Objects.equals(this.title, item.title)){
            return false;
        }

        if(!Objects.equals(this.subTitle, item.subTitle)){
            return false;
        }

        if(!Objects.equals(this.categoryThumb, item.categoryThumb)){
            return false;
        }

        if(!Objects.equals(this.categoryDetailThumb, item.categoryDetailThumb)){
            return false;
        }

        if(!Objects.equals(this.secondGroups, item.secondGroups)){
            return false;
        }

        // type is an int, so Objects.equals boxes both values and this amounts to a plain value
        // comparison.
        if(!Objects.equals(this.type, item.type)){
            return false;
        }

        // The sizes are checked first so the index loop below never reads past the end of the
        // other list.
        if(this.baseInfoList.size() != item.baseInfoList.size()){
            return false;
        }
        for (int i = 0; i < this.baseInfoList.size(); i++) {
            WallBaseInfo wallBaseInfo = this.baseInfoList.get(i);
            WallBaseInfo otherWallBaseInfo = item.getBaseInfoList().get(i);
            if(!wallBaseInfo.equals(otherWallBaseInfo)){
                return false;
            }
        }
        return true;
    }

    /**
     * A null or empty id hashes to 0, so all such wrappers share one bucket.
     */
    @Override
    public int hashCode() {
        if(TextUtils.isEmpty(id)){
            return 0;
        }
        return id.hashCode();
    }
}
