/*
 * Declares checks of whether an item position is last on its page, column or row.
 */
package com.pelraren.gmsdkplugin.uniComponent.customControlPanel;

/**
 * 标识最后一页的接口
 */
public interface PageDecorationLastJudge {
    boolean isPageLast(int itemPos);

    boolean isLastColumn(int itemPos);

    boolean isLastRow(int itemPos);
}
