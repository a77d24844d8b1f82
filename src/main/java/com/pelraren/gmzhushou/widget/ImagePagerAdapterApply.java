/*
 * A banner adapter over Apply.data. Each picture is an ApplyGuangGao's image, and a tap opens
 * ApplyDetaiActivity through ImagePagerAdapter.start with the item's id and title.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;

import com.pelraren.gmzhushou.bean.Apply;
import com.pelraren.gmzhushou.bean.ApplyGuangGao;

import java.util.List;

public class ImagePagerAdapterApply extends ListBannerAdapter<ApplyGuangGao> {
    private final Apply apply;

    public ImagePagerAdapterApply(Context context, Apply apply, MyScrollview scrollview) {
        super(context, scrollview);
        this.apply = apply;
    }

    @Override
    protected List<ApplyGuangGao> list() {
        // Read on every call, so the adapter follows whatever list apply.data holds at that
        // moment.
        return apply.data;
    }

    @Override
    protected String image(int position) {
        return getItem(position).image;
    }

    @Override
    protected void open(int position) {
        start(context, "com.pelraren.gmzhushou.localmanager.ApplyDetaiActivity", getItem(position).id, getItem(position).title);
    }
}
