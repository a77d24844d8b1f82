/*
 * Stand-in for the Baidu music SDK's tags (not served): the tags (topics) and a tag's songs, from
 * the music stand-in (<music.server>/music/tags, /music/tags/{tag}).
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;
import com.baidu.music.model.TagList;

import java.util.HashMap;

public class TagManager {
	private static TagManager instance;

	public static synchronized TagManager getTagManagerInstance(Context context) {
		if (instance == null) {
			instance = new TagManager();
		}
		return instance;
	}

	public void getTagListAsync(final Context context, final TagListener listener) {
		DataRequestThreadPool.submit(new Job() {
			TagList tags;

			@Override
			protected void run() {
				tags = new DataAcquirer<TagList>().acquire(context, DataAcquirer.server() + "/music/tags", null,
						new TagList(), 1800000L);
			}

			@Override
			protected void onPostRun() {
				if (listener != null) {
					listener.onGetTagList(tags);
				}
			}
		});
	}

	public void getTagMusicListAsync(final Context context, final String tag, final int pageSize,
			final TagListener listener) {
		DataRequestThreadPool.submit(new Job() {
			MusicList list;

			@Override
			protected void run() {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("tag", tag);
				params.put("page_size", String.valueOf(MusicHelper.getPageSize(pageSize)));
				list = new DataAcquirer<MusicList>().acquire(context, DataAcquirer.server() + "/music/tag",
						params, new MusicList(), 1800000L);
			}

			@Override
			protected void onPostRun() {
				if (listener != null) {
					listener.onGetTagMusicList(list);
				}
			}
		});
	}

	public interface TagListener {
		void onGetTagList(TagList tagList);

		void onGetTagMusicList(MusicList musicList);
	}
}
