/*
 * Stand-in for the Baidu music SDK's charts (not served): the charts and a chart's songs, from the
 * music stand-in (<music.server>/music/toplists, /music/toplists/{billId}).
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;
import com.baidu.music.model.TopListDescriptionList;
import com.baidu.music.model.TopLists;

import java.util.HashMap;

public class TopListManager {
	private static TopListManager instance;

	public static synchronized TopListManager getTopListInstance(Context context) {
		if (instance == null) {
			instance = new TopListManager();
		}
		return instance;
	}

	public void getTopListAsync(final Context context, final TopListListener listener) {
		DataRequestThreadPool.submit(new Job() {
			TopLists lists;

			@Override
			protected void run() {
				lists = new DataAcquirer<TopLists>().acquire(context, DataAcquirer.server() + "/music/toplists",
						null, new TopLists(), 1800000L);
			}

			@Override
			protected void onPostRun() {
				if (listener != null) {
					listener.onGetTopList(lists);
				}
			}
		});
	}

	public void getTopListMusicAsync(final Context context, final String billId, final int pageSize,
			final TopListListener listener) {
		DataRequestThreadPool.submit(new Job() {
			MusicList list;

			@Override
			protected void run() {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("page_size", String.valueOf(MusicHelper.getPageSize(pageSize)));
				list = new DataAcquirer<MusicList>().acquire(context,
						DataAcquirer.server() + "/music/toplists/" + billId, params, new MusicList(), 1800000L);
			}

			@Override
			protected void onPostRun() {
				if (listener != null) {
					listener.onGetTopListMusic(list);
				}
			}
		});
	}

	public interface TopListListener {
		void onGetTopList(TopLists topLists);

		void onGetTopListMusic(MusicList musicList);

		void onGetDescriptionList(TopListDescriptionList descriptionList);
	}
}
