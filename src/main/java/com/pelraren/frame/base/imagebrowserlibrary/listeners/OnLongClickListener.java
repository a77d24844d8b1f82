package com.pelraren.frame.base.imagebrowserlibrary.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Called when a picture in the browser is long-pressed; isVideo is true for an animated (gif) entry.
 */
public interface OnLongClickListener {
    void onLongClick(FragmentActivity activity, View view, int position, String url, boolean isVideo);
}
