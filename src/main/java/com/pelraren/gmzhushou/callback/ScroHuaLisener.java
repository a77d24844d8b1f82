/*
 * Listener with two no-argument hooks and one int move hook.
 */
package com.pelraren.gmzhushou.callback;

public interface ScroHuaLisener {
    public void setup();
    public void setDown();
    public void setMove(int move);
}
