/*
 * Stand-in for the Baidu music SDK's search (not served): songs whose title or singer holds the
 * keyword, from the music stand-in (<music.server>/music/search?k=).
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;

import java.util.HashMap;

public class SearchManager {
	private static SearchManager instance;

	public static synchronized SearchManager getSearchManagerInstance(Context context) {
		if (instance == null) {
			instance = new SearchManager();
		}
		return instance;
	}

	public void searchMusicAsync(final Context context, final String keyword, final SearchListener listener) {
		DataRequestThreadPool.submit(new Job() {
			MusicList list;

			@Override
			protected void run() {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("k", keyword);
				list = new DataAcquirer<MusicList>().acquire(context, DataAcquirer.server() + "/music/search", params,
						new MusicList(), 0L);
			}

			@Override
			protected void onPostRun() {
				if (listener != null) {
					listener.onGetMusicList(list);
				}
			}
		});
	}

	public interface SearchListener {
		void onGetMusicList(MusicList musicList);
	}
}
