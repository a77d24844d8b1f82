/*
 * Long-press callback; MNImageBrowser sets isVideo when the address ends in ".gif".
 */
package com.pelraren.frame.base.imagebrowserlibrary.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public interface OnLongClickListener {
    void onLongClick(FragmentActivity activity, View view, int position, String url, boolean isVideo);
}
