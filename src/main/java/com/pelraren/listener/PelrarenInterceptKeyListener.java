/*
 * Abstract listener base; its single key-press hook stays empty until a subclass overrides it.
 */
package com.pelraren.listener;

public abstract class PelrarenInterceptKeyListener {


    public void notifyInterceptKeyPressed(long doublePressTime){

    }




}
