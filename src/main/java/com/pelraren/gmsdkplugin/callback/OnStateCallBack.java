/*
 * Callback interface that hands a single boolean state to its implementer.
 */
package com.pelraren.gmsdkplugin.callback;

public interface OnStateCallBack {
    void state(boolean state);

}
