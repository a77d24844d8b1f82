/*
 * Scales each item view once through AutoUtils.autoSize when the holder is created, so every bound
 * row uses the adapted sizes.
 */
package com.pelraren.gmsdkplugin.moduletool.adapter.base;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.autolayout.utils.AutoUtils;

public class AutoLayoutRecyclerBaseHolder extends BaseViewHolder {
    public AutoLayoutRecyclerBaseHolder(View convertView) {
        super(convertView);
        AutoUtils.autoSize(convertView);
    }
}
