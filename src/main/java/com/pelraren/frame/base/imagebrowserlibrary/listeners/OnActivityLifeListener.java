package com.pelraren.frame.base.imagebrowserlibrary.listeners;

/**
 * Follows the browser page's life: shown, resumed, paused, closed.
 */
public interface OnActivityLifeListener {
    void onCreate();

    void onResume();

    void onPause();

    void onDestory();
}
