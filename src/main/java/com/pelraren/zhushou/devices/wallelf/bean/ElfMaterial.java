/*
 * A value holding one wall elf's id, its default flag and three addresses: an image and two
 * animations, all set only through the constructor. Two materials are equal when all five fields
 * match, and hashCode uses the same fields, so materials work as keys in hash sets and maps.
 */
package com.pelraren.zhushou.devices.wallelf.bean;

import java.util.Objects;

public class ElfMaterial {
    private int id;
    private boolean isDefault;
    private String originImageUrl;
    private String runAnimeUrl;
    private String jumpAnimeUrl;

    public ElfMaterial(int id, boolean isDefault, String originImageUrl, String runAnimeUrl, String jumpAnimeUrl) {
        this.id = id;
        this.isDefault = isDefault;
        this.originImageUrl = originImageUrl;
        this.runAnimeUrl = runAnimeUrl;
        this.jumpAnimeUrl = jumpAnimeUrl;
    }

    public int getId() {
        return id;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getOriginImageUrl() {
        return originImageUrl;
    }

    public String getRunAnimeUrl() {
        return runAnimeUrl;
    }

    public String getJumpAnimeUrl() {
        return jumpAnimeUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also accepts subclasses, and null fails this test.
        if (!(o instanceof ElfMaterial)) return false;
        ElfMaterial that = (ElfMaterial) o;
        return id == that.id && isDefault == that.isDefault && Objects.equals(originImageUrl, that.originImageUrl)
                && Objects.equals(runAnimeUrl, that.runAnimeUrl) && Objects.equals(jumpAnimeUrl, that.jumpAnimeUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, isDefault, originImageUrl, runAnimeUrl, jumpAnimeUrl);
    }

    @Override
    public String toString() {
        // Only the id, the default flag and the image address are printed, so two unequal
        // materials can print alike.
        return "ElfMaterial{id=" + id + ", isDefault=" + isDefault + ", originImageUrl='" + originImageUrl + "'}";
    }
}
