/*
 * Pager over a fixed list of views. Each page adds its view to the container when shown and
 * removes it when dropped, and the view itself serves as the page's key.
 */
package com.pelraren.gmzhushou.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The guide's pages: a pager over ready views.
 */
public class SplashAdapter<T extends View> extends PagerAdapter {
    private final List<T> views;

    public SplashAdapter(List<T> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only by identity with the object that instantiateItem returned.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
