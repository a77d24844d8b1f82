package com.pelraren.gmzhushou.widget;

import android.content.Context;

import com.pelraren.gmzhushou.bean.Apply;
import com.pelraren.gmzhushou.bean.ApplyGuangGao;
import com.pelraren.gmzhushou.bean.FilmTuijian;

/**
 * The apps page's banner: the same endless picture flow, a tap opens the app's detail screen.
 */
public class ImagePagerAdapterApply extends ImagePagerAdapter {
    private final Apply apply;

    public ImagePagerAdapterApply(Context context, Apply apply, MyScrollview scrollview) {
        super(context, new FilmTuijian(), scrollview);
        this.apply = apply;
    }

    @Override
    public ImagePagerAdapterApply setInfiniteLoop(boolean infiniteLoop) {
        super.setInfiniteLoop(infiniteLoop);
        return this;
    }

    @Override
    protected int size() {
        return apply.data == null ? 0 : apply.data.size();
    }

    @Override
    public ApplyGuangGao getItem(int position) {
        return apply.data.get(position % size());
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
