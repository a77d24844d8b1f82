package com.pelraren.gmzhushou.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.baidu.music.model.Music;
import com.pelraren.zhushou.R;

import java.util.List;

/**
 * The music page's new songs (新歌): a cover and a name each, at most size of them.
 */
public class NewGeAdapter extends CoverCellAdapter<Music> {

	public NewGeAdapter(Context context, List<Music> items, int size) {
		super(context, items, size, null);
	}

	@Override
	protected void showCover(ImageView iv, int position) {
		iv.setImageResource(R.drawable.music_cover);
	}

	@Override
	protected String name(Music item) {
		return item.mTitle + " - " + item.mArtist;
	}
}
