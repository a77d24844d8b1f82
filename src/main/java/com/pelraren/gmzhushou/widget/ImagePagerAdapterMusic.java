/*
 * A banner adapter over MusicGuangGao.data. Each picture is an Info's image, and a tap opens
 * MusicDetailActivity through ImagePagerAdapter.start with the item's id and title.
 */
package com.pelraren.gmzhushou.widget;

import android.content.Context;

import com.pelraren.gmzhushou.bean.MusicGuangGao;

import java.util.List;

public class ImagePagerAdapterMusic extends ListBannerAdapter<MusicGuangGao.Info> {
    private final MusicGuangGao music;

    public ImagePagerAdapterMusic(Context context, MusicGuangGao music, MyScrollview scrollview) {
        super(context, scrollview);
        this.music = music;
    }

    @Override
    protected List<MusicGuangGao.Info> list() {
        // Read on every call, so a list that is replaced later is picked up.
        return music.data;
    }

    @Override
    protected String image(int position) {
        return getItem(position).image;
    }

    @Override
    protected void open(int position) {
        start(context, "com.pelraren.gmzhushou.MusicDetailActivity", getItem(position).id, getItem(position).title);
    }
}
