package com.pelraren.gmsdkplugin.moduletool.listener;

/** Hands back what a load produced (a bitmap, or null when it failed). */
public interface OnSendObjectListener {
    void getObject(Object obj);
}
