/*
 * Keeps a 6-row by 12-column occupancy grid and places ChessManBean pieces on it. A piece's
 * getArea list is read, set or cleared one cell at a time. Cells record no owner, so clearing one
 * piece frees every cell it lists. Moving a piece needs resetArea on its old cells before
 * checkPosition, or the piece collides with itself.
 */
package com.pelraren.zhushou.devices.gmwall.bean;

import android.graphics.Point;

import java.util.List;

public class ChessBoardBean {

    public static final int ROW = 6;
    public static final int COLUMN = 12;
    // occupied cells, indexed [row][column]
    private boolean[][] cellArray = new boolean[ROW][COLUMN];

    private boolean isValidArea(ChessManBean cell) {
        if (cell == null) {
            return true;
        }
        List<Point> area = cell.getArea();
        for (Point point : area) {
            if (cellArray[point.y][point.x]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Tries origins row by row from the top and left to right, writing each one into the piece. It
     * stops at the first origin that keeps the piece inside the board and covers only free cells.
     * The bounds test runs first, so isValidArea never indexes past the array. On a false return
     * the piece keeps the last position tried.
     */
    public boolean findPosition(ChessManBean cell) {
        if (cell == null) {
            return false;
        }
        for (int y = 0; y < ROW; y++) {
            cell.setFromY(y);
            for (int x = 0; x < COLUMN; x++) {
                cell.setFromX(x);
                cell.setEndX(cell.getFromX() + cell.getxCell() - 1);
                cell.setEndY(cell.getFromY() + cell.getyCell() - 1);
                if (cell.getEndX() < COLUMN && cell.getEndY() < ROW && isValidArea(cell)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void fillArea(ChessManBean cell) {
        if (cell == null) {
            return;
        }
        List<Point> area = cell.getArea();
        for (Point point : area) {
            cellArray[point.y][point.x] = true;
        }
    }

    public void resetArea(ChessManBean needResetCell) {
        if (needResetCell == null) {
            return;
        }
        List<Point> area = needResetCell.getArea();
        for (Point point : area) {
            cellArray[point.y][point.x] = false;
        }
    }

    public void resetAllArea() {
        for (int y = 0; y < ROW; y++) {
            for (int x = 0; x < COLUMN; x++) {
                cellArray[y][x] = false;
            }
        }
    }

    public boolean firstFindPosition(ChessManBean cell) {
        if (findPosition(cell)) {
            fillArea(cell);
            return true;
        }
        return false;
    }

    /**
     * Tests occupancy only, so the piece's area must already lie on the board.
     */
    public boolean checkPosition(ChessManBean cell) {
        if (cell == null) {
            return false;
        }
        return isValidArea(cell);
    }

}
