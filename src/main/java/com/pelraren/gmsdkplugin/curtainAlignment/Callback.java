package com.pelraren.gmsdkplugin.curtainAlignment;

/** What the curtain alignment hands back: a result payload, or the string that ends the session. */
public interface Callback {
    void handle(String str);
}
