/*
 * Holds the layout of one photo frame: a kind code, a span in cells, an origin cell, the frameRes
 * and imgRes values and the photo padding. The constructors set the padding once from the kind
 * code and cellSize. Later setters, setCellSize among them, do not recompute it. The padding
 * getters round the stored floats to whole numbers.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

public class PhotoFrameData {

    private float cellSize;

    private int type;
    private int xCell;
    private int yCell;

    private int fromX;
    private int fromY;

    private float xPhotoPadding;
    private float yPhotoPadding;

    private int frameRes;
    /**
     * Stays -1 unless the eight-argument constructor or setImgRes supplies a value.
     */
    private int imgRes = -1;

    /**
     * Starts at 1 and no constructor changes it.
     */
    private int index = 1;

    public PhotoFrameData(int type, float cellSize, int xCell, int yCell, int fromX, int fromY, int frameRes) {
        this(type, cellSize, xCell, yCell, fromX, fromY, frameRes, -1);
    }

    public PhotoFrameData(int type, float cellSize, int xCell, int yCell, int fromX, int fromY, int frameRes, int imgRes) {
        this.type = type;
        this.xCell = xCell;
        this.yCell = yCell;
        this.fromX = fromX;
        this.fromY = fromY;
        this.cellSize = cellSize;
        this.frameRes = frameRes;
        this.imgRes = imgRes;

        // Padding is cellSize*9/26 for kind 1 and cellSize*3/26 for kind 2. With cellSize 100
        // these are 34.615 and 11.538, which the getters round to 35 and 12. Kinds 3 and 4, and
        // any other code, get 0.
        switch (type) {
            case 1:
                this.xPhotoPadding = this.cellSize * 9 / 26;
                this.yPhotoPadding = this.cellSize * 9 / 26;
                break;
            case 2:
                this.xPhotoPadding = this.cellSize * 3 / 26;
                this.yPhotoPadding = this.cellSize * 3 / 26;
                break;
            case 3:
            case 4:
                this.xPhotoPadding = 0;
                this.yPhotoPadding = 0;
                break;
        }
    }

    /**
     * Leaves fromX and fromY at 0. Unlike the other constructors, it gives kinds 1 and 2 the same
     * 9/26 padding.
     */
    public PhotoFrameData(int type, float cellSize, int xCell, int yCell, int frameRes) {
        this.type = type;
        this.cellSize = cellSize;
        this.xCell = xCell;
        this.yCell = yCell;
        this.frameRes = frameRes;
        switch (type) {
            case 1:
            case 2:
                this.xPhotoPadding = cellSize * 9 / 26;
                this.yPhotoPadding = cellSize * 9 / 26;
                break;
            case 3:
            case 4:
                this.xPhotoPadding = 0;
                this.yPhotoPadding = 0;
                break;
        }
    }

    /**
     * Sets a square span of xyCell by xyCell. cellSize stays 0 here, so every branch yields 0
     * padding.
     */
    public PhotoFrameData(int type, int frameRes, int xyCell) {
        this.type = type;

        // frame
        this.frameRes = frameRes;
        this.xCell = xyCell;
        this.yCell = xyCell;
        switch (type) {
            case 1:
                this.xPhotoPadding = this.cellSize * 9 / 26;
                this.yPhotoPadding = this.cellSize * 9 / 26;
                break;
            case 2:
                this.xPhotoPadding = this.cellSize * 3 / 26;
                this.yPhotoPadding = this.cellSize * 3 / 26;
                break;
            case 3:
            case 4:
                this.xPhotoPadding = 0;
                this.yPhotoPadding = 0;
                break;
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getCellSize() {
        return cellSize;
    }

    public void setCellSize(float cellSize) {
        this.cellSize = cellSize;
    }

    public int getxCell() {
        return xCell;
    }

    public void setxCell(int xCell) {
        this.xCell = xCell;
    }

    public int getyCell() {
        return yCell;
    }

    public void setyCell(int yCell) {
        this.yCell = yCell;
    }

    public int getFromX() {
        return fromX;
    }

    public void setFromX(int fromX) {
        this.fromX = fromX;
    }

    public int getFromY() {
        return fromY;
    }

    public void setFromY(int fromY) {
        this.fromY = fromY;
    }

    public int getxPhotoPadding() {
        // Math.round gives the nearest int, with halves rounding up; for example 34.615 becomes
        // 35.
        return Math.round(xPhotoPadding);
    }

    public void setxPhotoPadding(float photoPadding) {
        this.xPhotoPadding = photoPadding;
    }

    public int getyPhotoPadding() {
        return Math.round(yPhotoPadding);
    }

    public void setyPhotoPadding(float photoPadding) {
        this.yPhotoPadding = photoPadding;
    }

    public int getFrameRes() {
        return frameRes;
    }

    public void setFrameRes(int frameRes) {
        this.frameRes = frameRes;
    }

    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
