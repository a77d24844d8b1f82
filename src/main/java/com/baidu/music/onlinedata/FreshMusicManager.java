/*
 * Fetches a page of newly added music from a remote endpoint. The fetch can block on the caller's
 * thread, or run as a job submitted to DataRequestThreadPool that hands the result to a listener.
 * The async path only runs the sync method inside the job and passes its MusicList on in
 * onPostRun, so both paths share the same validation and error codes. getInstance lazily builds
 * and returns a single shared instance.
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.helper.MusicHelper;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.music.model.MusicList;

import java.util.HashMap;

public class FreshMusicManager {
	private static final long VALID_TIME = 1800000L;
	private static volatile FreshMusicManager instance;

	protected FreshMusicManager(Context context) {
	}

	public void getFreshMusicListAsync(final Context context,
			final int pageSize, final FreshMusicListener listener) {
		Job job = new Job() {
			// Carries the result from run to onPostRun; it is the only state shared between the
			// two steps.
			MusicList mMusicList;

			@Override
			protected void run() {
				mMusicList = getFreshMusicListSync(context, pageSize);
			}

			@Override
			protected void onPostRun() {
				if (listener != null) {
					listener.onGetFreshMusic(mMusicList);
				}
			}
		};
		DataRequestThreadPool.submit(job);
	}

	public MusicList getFreshMusicListSync(Context context, int pageSize) {
		MusicList tmpMusicList = new MusicList();
		// A negative size returns at once with error code -904 and makes no request; zero is
		// passed on to MusicHelper.getPageSize unchanged.
		if (pageSize < 0) {
			tmpMusicList.setErrorCode(-904);
			return tmpMusicList;
		}

		String url = "http://openapi.baidu.com/rest/2.0/music/plaza/newarrival?";

		int rn = MusicHelper.getPageSize(pageSize);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page_size", String.valueOf(rn));

		DataAcquirer<MusicList> acquirer = new DataAcquirer<MusicList>();

		// The last argument is 1800000 ms, which is 30 minutes.
		return acquirer.acquire(context, url, params, tmpMusicList,
				1800000L);
	}

	/**
	 * Double-checked locking: the second null check inside the lock stops two racing first callers
	 * from each building an instance. Only the first caller's context reaches the constructor,
	 * which does not keep it.
	 */
	protected static FreshMusicManager getInstance(Context context) {
		if (instance == null) {
			synchronized (FreshMusicManager.class) {
				if (instance == null) {
					instance = new FreshMusicManager(context);
				}
			}
		}
		return instance;
	}

	public static abstract interface FreshMusicListener {
		public abstract void onGetFreshMusic(MusicList resultList);
	}
}
