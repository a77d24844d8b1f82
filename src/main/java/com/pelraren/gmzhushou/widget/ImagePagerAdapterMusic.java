package com.pelraren.gmzhushou.widget;

import android.content.Context;

import com.pelraren.gmzhushou.bean.FilmTuijian;
import com.pelraren.gmzhushou.bean.MusicGuangGao;

/**
 * The music page's banner: the same endless picture flow, a tap opens the music detail screen.
 */
public class ImagePagerAdapterMusic extends ImagePagerAdapter {
    private final MusicGuangGao music;

    public ImagePagerAdapterMusic(Context context, MusicGuangGao music, MyScrollview scrollview) {
        super(context, new FilmTuijian(), scrollview);
        this.music = music;
    }

    @Override
    public ImagePagerAdapterMusic setInfiniteLoop(boolean infiniteLoop) {
        super.setInfiniteLoop(infiniteLoop);
        return this;
    }

    @Override
    protected int size() {
        return music.data == null ? 0 : music.data.size();
    }

    @Override
    public MusicGuangGao.Info getItem(int position) {
        return music.data.get(position % size());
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
