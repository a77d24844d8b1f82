/*
 * Describes one rectangular piece on the 12-by-6 cell board: its span in cells (xCell, yCell), its
 * inclusive corner cells, and the size of one cell in the units of the rectangle. getArea lists
 * the covered cells for ChessBoardBean, and toFrame turns those cells into a rectangle. toBean
 * goes the other way and snaps a rectangle's top-left corner to a cell. copyFromBean and isMoved
 * work on the four corner fields only, so a saved copy can restore a position or be compared with
 * it.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

import android.graphics.Point;
import android.graphics.RectF;

import com.pelraren.control.utils.XGIMILOG;

import java.util.ArrayList;
import java.util.List;

public class ChessManBean {
    private float cellSize;
    /***
     * 以左上为坐标原点的相对位置
     */
    private int fromX;
    private int fromY;
    private int endX;
    private int endY;
    private int xCell;
    private int yCell;
    private LayoutBean layoutBean = new LayoutBean();

    public float getCellSize() {
        return cellSize;
    }

    public void setCellSize(float cellSize) {
        this.cellSize = cellSize;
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

    public int getEndX() {
        return endX;
    }

    public void setEndX(int endX) {
        this.endX = endX;
    }

    public int getEndY() {
        return endY;
    }

    public void setEndY(int endY) {
        this.endY = endY;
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

    /**
     * Walks the inclusive range fromX..endX by fromY..endY, column by column; from (2,1) to (3,2)
     * gives four points. When an end is below its from, the list is empty.
     */
    public List<Point> getArea() {
        List<Point> area = new ArrayList<>();
        for (int x = fromX; x <= endX; x++) {
            for (int y = fromY; y <= endY; y++) {
                Point point = new Point();
                point.x = x;
                point.y = y;
                area.add(point);
            }
        }
        return area;
    }

    public RectF toFrame() {
        RectF rectF = new RectF();
        // Right and bottom use end+1 because the end cells are inclusive: cellSize 100, from (2,1)
        // and end (3,2) give (200, 100, 400, 300).
        rectF.set(fromX * cellSize, fromY * cellSize, (endX + 1) * cellSize, (endY + 1) * cellSize);
        return rectF;
    }

    /**
     * Returns the stored layoutBean as it is; it is not derived from the cell fields.
     */
    public LayoutBean toFrameForFixPos() {
        return this.layoutBean;
    }

    public boolean toBean(RectF rectF) {
        if (rectF == null) {
            return false;
        }
        // Snaps the top-left corner to a cell: ceil first, then the first index whose right edge
        // passes it. With cellSize 100 and left 250.3, ceil gives 251 and column 2 (edge 300) is
        // chosen; with xCell 2, endX becomes 3. The literals 12 and 6 match COLUMN and ROW.
        float left = (float) Math.ceil(rectF.left);
        float top = (float) Math.ceil(rectF.top);

        if (left < 0 || left >= 12 * cellSize) {
            return false;
        }
        if (top < 0 || top >= 6 * cellSize) {
            return false;
        }

        for (int i = 0; i < 12; i++) {
            // Picks the first column whose right edge lies past left. cellSize is used as is,
            // so fractional sizes keep the edges in line with the range check.
            if (cellSize * (i + 1) > left) {
                fromX = i;
                break;
            }
        }

        for (int j = 0; j < 6; j++) {
            if (cellSize * (j + 1) > top) {
                fromY = j;
                break;
            }
        }
        // The fields are written before the fit test, so on a false return the piece already holds
        // the overflowing position.
        setEndX(getFromX() + getxCell() - 1);
        setEndY(getFromY() + getyCell() - 1);
        XGIMILOG.D("bean fromX:" + fromX + " endX:" + endX + " fromY:" + fromY + " endY:" + endY);
        return getEndX() < ChessBoardBean.COLUMN && getEndY() < ChessBoardBean.ROW;
    }

    /**
     * Copies only the four corner cells; cellSize, the spans and layoutBean are left alone.
     */
    public void copyFromBean(ChessManBean temp) {
        if (temp == null) {
            return;
        }
        setFromX(temp.getFromX());
        setEndX(temp.getEndX());
        setFromY(temp.getFromY());
        setEndY(temp.getEndY());
    }

    public boolean isMoved(ChessManBean temp) {
        if (temp == null) {
            return false;
        }
        return getFromX() != temp.getFromX() || getFromY() != temp.getFromY() || getEndX() != temp.getEndX() || getEndY() != temp.getEndY();
    }

    public LayoutBean getLayoutBean() {
        return layoutBean;
    }

    public void setLayoutBean(LayoutBean layoutBean) {
        this.layoutBean = layoutBean;
    }

    @Override
    public String toString(){
        return "ChessManBean{" +
                "cellSize=" + cellSize +
                ", xCell=" + xCell +
                ", yCell=" + yCell +
                ", fromX=" + fromX +
                ", fromY=" + fromY +
                ", endX=" + endX +
                ", endY=" + endY +
                ", rect=" + layoutBean +
                '}';
    }
}
