/*
 * Song rows over local Mp3Info entries, with getTitle as the title and getArtist as the second
 * line. The current-song mark comes from SongRowAdapter.
 */
package com.pelraren.gmzhushou.adapter;

import android.content.Context;

import com.pelraren.gmzhushou.bean.Mp3Info;

import java.util.List;

public class Local_Music_adapter extends SongRowAdapter<Mp3Info> {

	public Local_Music_adapter(Context context, List<Mp3Info> items, boolean inPlayList) {
		super(context, items, inPlayList);
	}

	@Override
	protected String title(Mp3Info item) {
		return item.getTitle();
	}

	@Override
	protected String singer(Mp3Info item) {
		return item.getArtist();
	}
}
