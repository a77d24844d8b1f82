/*
 * Callback pair telling a listener which select-all title state to show.
 */
package com.pelraren.gmsdkplugin.moduletool.listener;

public interface OnDeleteChooseAllChangeListener {
    //当全选为false的时候
    void showChooseAllFalseTitle();
    //当全选为true的时候
    void showChooseAllTrueTitle();
}
