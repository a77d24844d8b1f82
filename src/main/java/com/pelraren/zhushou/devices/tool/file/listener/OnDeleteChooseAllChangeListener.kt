/*
 * Declares two callbacks that switch a title between choose-all and cancel-choose-all text.
 */
package com.pelraren.zhushou.devices.tool.file.listener

public interface OnDeleteChooseAllChangeListener {
    /**
     * 显示全选的标题
     */
    public fun showChooseAllTrueTitle();

    /**
     * 显示取消全选的标题
     */
    public fun showChooseAllFalseTitle();
}
