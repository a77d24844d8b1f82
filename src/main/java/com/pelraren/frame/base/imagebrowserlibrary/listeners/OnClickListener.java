package com.pelraren.frame.base.imagebrowserlibrary.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * Called when a picture in the browser is tapped.
 */
public interface OnClickListener {
    void onClick(FragmentActivity activity, View view, int position, String url);
}
