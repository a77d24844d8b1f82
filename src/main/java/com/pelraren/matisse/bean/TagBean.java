/*
 * Describes a tag placed on an image: its type, tag name, id and jump URL, plus an arrow value and
 * an x/y position. It also carries display extras: a cover, an image URL and an added flag.
 * Equality depends on tagName and id, while the hash uses id alone. The type passes through an
 * Android Parcel by writing and reading fields in one fixed order, and CREATOR rebuilds instances
 * from that data.
 */
package com.pelraren.matisse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TagBean implements ITagBean, Comparable {


    /**
     * A type of -1 means no type has been set. A type of 2 is reported as custom by getIsCustom.
     */
    private int type = -1;
    private String tagName;
    private String name;
    private String id;

    private String jumpUrl;

    /**
     * The arrow value and the sx/sy coordinates start at -1 until a caller sets them.
     */
    private int arrow = -1;
    /**
     * x坐标
     */
    private float sx = -1;
    /**
     * y坐标
     */
    private float sy = -1;

    /**
     * 展示在图片上标签是否已经被添加
     */
    private boolean isHasAdded = false;

    /**
     * The cover and showImgUrl fields are not written to a Parcel.
     */
    private CoverData cover;

    private String showImgUrl;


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
    public void setType(int type) {
        this.type = type;
    }


    /**
     * Maps type to a 0/1 flag. For example, type 2 gives 1, and any other value, such as the
     * default -1, gives 0.
     */
    @Override
    public int getIsCustom() {
        return 2 == type ? 1 : 0;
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
        return arrow;
    }

    @Override
    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    @Override
    public float getSx() {
        return sx;
    }

    @Override
    public void setSx(float sx) {
        this.sx = sx;
    }

    @Override
    public float getSy() {
        return sy;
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

    /**
     * Hashes only id. Since equals requires equal ids, equal tags always share a hash; tags that
     * differ only in tagName simply collide.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public boolean equals(Object o) {
        // 检查传入的对象是否是 TagBean
        if (this == o) return true;
        // Requires an exact class match, so an instance of a subclass is never equal to a plain
        // TagBean.
        if (o == null || getClass() != o.getClass()) return false;

        Object that = o;

        // 使用 Objects.equals 比较 tagName 和 id
        return Objects.equals(this.tagName, ((TagBean) that).tagName)
                && Objects.equals(this.id, ((TagBean) that).id);
    }


    /**
     * Rebuilds tags through the Parcel constructor and supplies typed arrays when a Parcel reads
     * an array of tags.
     */
    public static final Parcelable.Creator<TagBean> CREATOR = new Parcelable.Creator<TagBean>() {
        @Override
        public TagBean createFromParcel(Parcel source) {
            return new TagBean(source);
        }

        @Override
        public TagBean[] newArray(int size) {
            return new TagBean[size];
        }

    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * put values into the wrong fields. The name, isHasAdded, cover and showImgUrl fields are not
     * read, so after a round trip they are null or false.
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
     * Any new field must be written here and read in the Parcel constructor at the same position,
     * or every later field is read wrongly.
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

    @Override
    public String toString() {
        return "TagBean{" +
                "type=" + type +
                ", tagName='" + tagName + '\'' +
                ", name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", jumpUrl='" + jumpUrl + '\'' +
                ", arrow=" + arrow +
                ", sx=" + sx +
                ", sy=" + sy +
                ", isHasAdded=" + isHasAdded +
                ", cover=" + cover +
                ", showImgUrl='" + showImgUrl + '\'' +
                '}';
    }

    @Override
    public int compareTo(Object o) {
        return 0;
    }
}
