/*
 * Lets ImagePagerAdapter serve any list. Subclasses supply list(), and size and getItem read that
 * list instead of the FilmTuijian, which is a fresh one passed only because the parent constructor
 * needs it.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;

import com.pelraren.gmzhushou.bean.FilmTuijian;

import java.util.List;

public abstract class ListBannerAdapter<T> extends ImagePagerAdapter {

    protected ListBannerAdapter(Context context, MyScrollview scrollview) {
        super(context, new FilmTuijian(), scrollview);
    }

    protected abstract List<T> list();

    @Override
    protected int size() {
        return list() == null ? 0 : list().size();
    }

    /**
     * Returns T instead of Object and wraps positions by the same modulo as the parent.
     */
    @Override
    public T getItem(int position) {
        return list().get(position % size());
    }
}
