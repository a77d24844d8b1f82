package com.pelraren.listener;

/**
 * Told when a mounted ISO file changes state. The base method does nothing.
 */
public abstract class PelrarenMountListener {

    public void onISOStateChange(String isoFile, int state) {

    }
}
