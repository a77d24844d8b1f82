/*
 * Song rows over online Music entries, with mTitle as the title and mArtist below it. The
 * current-song mark comes from SongRowAdapter.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;

import com.baidu.music.model.Music;

import java.util.List;

public class MusicAdapter extends SongRowAdapter<Music> {

	public MusicAdapter(Context context, List<Music> items, boolean inPlayList) {
		super(context, items, inPlayList);
	}

	@Override
	protected String title(Music item) {
		return item.mTitle;
	}

	@Override
	protected String singer(Music item) {
		return item.mArtist;
	}
}
