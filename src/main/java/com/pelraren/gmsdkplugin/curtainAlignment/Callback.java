/*
 * One-method callback that hands back a single string.
 */
package com.pelraren.gmsdkplugin.curtainAlignment;

public interface Callback {
    void handle(String str);
}
