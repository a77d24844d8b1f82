/*
 * Represents a tag that carries a kind, a tag name, an id, a jump link, a display image, a cover,
 * an arrow direction and an x/y position stored as ratios within an image. It implements ITagBean
 * and is flattened into a Parcel by writeToParcel, then rebuilt by the Parcel constructor. Those
 * two methods must handle the same seven fields in the same order. Equality compares tag name and
 * id, while hashCode uses only id; this stays consistent because equal tags always share an id.
 */
package com.pelraren.bean;

import com.pelraren.matisse.bean.ITagBean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TagBean implements ITagBean,Comparable{
    /**
     * -1 means no type has been set. getIsCustom treats type 2 as custom.
     */
    private int type=-1;
    private String name,id,jumpUrl,tagName,showImgUrl;
    private int arrow = -1;// 箭头方向
    /**
     * -1 marks an unset coordinate. Otherwise the value is a fraction of the image size; for
     * example, sx 0.5 places the tag at mid-width.
     */
    private float sx = -1,sy = -1;// 小标签在图片里面的x和y的比例
    private CoverData cover;//标签对应的封面

    private boolean isHasAdded = false; // 是否已经被添加到article里面

    public TagBean(int type, String tagName, String id, String jumpUrl) {
        this.type = type;
        this.tagName = tagName;
        this.id = id;
        this.jumpUrl = jumpUrl;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public boolean isHasAdded() {
        return isHasAdded;
    }

    @Override
    public void setHasAdded(boolean hasAdded) {
        isHasAdded = hasAdded;
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }

    @Override
    public void setType(int type){
        this.type = type;
    }

    /**
     * Turns type into a 0/1 flag: 2 gives 1, and every other value, including -1, gives 0.
     */
    @Override
    public int getIsCustom() {
        if (2 == type) {
            return 1;
        }else {
            return 0;
        }
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String id) {
           this.id = id;
    }

    @Override
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getJumpUrl() {
        return jumpUrl;
    }

    @Override
    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    @Override
    public int getArrow() {
        return this.arrow;
    }

    @Override
    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    @Override
    public float getSx() {
        return this.sx;
    }

    @Override
    public void setSx(float sx) {
        this.sx = sx;
    }

    @Override
    public float getSy() {
        return this.sy;
    }

    @Override
    public void setSy(float sy) {
        this.sy = sy;
    }

    public CoverData getCover() {
        return cover;
    }

    public void setCover(CoverData cover) {
        this.cover = cover;
    }

    public String getShowImgUrl() {
        return showImgUrl;
    }

    public void setShowImgUrl(String showImgUrl) {
        this.showImgUrl = showImgUrl;
    }

    @Override
    public int hashCode() {
        // Hashes only id, so tags with the same id land in the same bucket even when their names
        // differ, and equals then tells them apart. A null id hashes to 0.
        return Objects.hashCode(id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TagBean tagBean = (TagBean) obj;
        return Objects.equals(tagName, tagBean.tagName) && Objects.equals(this.id, tagBean.id);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. name, showImgUrl, cover and the
     * added flag are not in the parcel, so they come back as null, null, null and false.
     */
    protected TagBean(Parcel in) {
        type = in.readInt();
        tagName = in.readString();
        id = in.readString();
        jumpUrl = in.readString();
        arrow = in.readInt();
        sx = in.readFloat();
        sy = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must also be read at the same position in the Parcel constructor;
     * otherwise every field after it is read wrongly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(tagName);
        dest.writeString(id);
        dest.writeString(jumpUrl);
        dest.writeInt(arrow);
        dest.writeFloat(sx);
        dest.writeFloat(sy);
    }


    /**
     * Used by Parcel to rebuild single TagBean instances and to allocate TagBean arrays.
     */
    public static final Parcelable.Creator<TagBean> CREATOR = new Parcelable.Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel in) {
            return new TagBean(in);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }
    };

}
