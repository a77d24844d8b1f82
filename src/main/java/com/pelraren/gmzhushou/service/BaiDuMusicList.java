/*
 * A singleton front for the Baidu music SDK's OnlineManagerEngine. Each method takes the engine
 * for the given context, picks one manager from it (top lists, tags, fresh music or radio) and
 * starts that manager's asynchronous list request. The caller's listener is passed through
 * unchanged. Results come back only through those listeners, and the class keeps no state besides
 * its instance.
 */
package com.pelraren.gmzhushou.service;

import android.content.Context;

import com.baidu.music.onlinedata.FreshMusicManager;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.RadioManager;
import com.baidu.music.onlinedata.TagManager;
import com.baidu.music.onlinedata.TopListManager;

public class BaiDuMusicList {
	private static BaiDuMusicList instance;

	public static synchronized BaiDuMusicList getInstance() {
		if (instance == null) {
			instance = new BaiDuMusicList();
		}
		return instance;
	}

	public void getBangDanList(Context context, TopListManager.TopListListener listener) {
		OnlineManagerEngine.getInstance(context).getTopListManager(context).getTopListAsync(context, listener);
	}

	public void getZhuanTiList(Context context, TagManager.TagListener listener) {
		OnlineManagerEngine.getInstance(context).getTagManager(context).getTagListAsync(context, listener);
	}

	/**
	 * size is forwarded unchanged to getFreshMusicListAsync.
	 */
	public void getNewGeList(Context context, int size, FreshMusicManager.FreshMusicListener listener) {
		OnlineManagerEngine.getInstance(context).getFreshMusicManager(context).getFreshMusicListAsync(context, size,
				listener);
	}

	public void getDianTaiList(Context context, RadioManager.RadioListener listener) {
		OnlineManagerEngine.getInstance(context).getRadioManager(context).getRadioListAsync(context, listener);
	}
}
