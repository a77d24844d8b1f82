/*
 * Stand-in for the Baidu music SDK's radio (not served): the radios and their channels, from the
 * music stand-in (<music.server>/music/radios).
 */
package com.baidu.music.onlinedata;

import android.content.Context;

import com.baidu.music.helper.DataAcquirer;
import com.baidu.music.manager.DataRequestThreadPool;
import com.baidu.music.manager.Job;
import com.baidu.music.model.Channel;
import com.baidu.music.model.RadioList;

public class RadioManager {
	private static RadioManager instance;

	public static synchronized RadioManager getRadioInstance(Context context) {
		if (instance == null) {
			instance = new RadioManager();
		}
		return instance;
	}

	public void getRadioListAsync(final Context context, final RadioListener listener) {
		DataRequestThreadPool.submit(new Job() {
			RadioList radios;

			@Override
			protected void run() {
				radios = new DataAcquirer<RadioList>().acquire(context, DataAcquirer.server() + "/music/radios",
						null, new RadioList(), 1800000L);
			}

			@Override
			protected void onPostRun() {
				if (listener != null) {
					listener.onGetRadioList(radios);
				}
			}
		});
	}

	public interface RadioListener {
		void onGetArtistChannel(Channel channel);

		void onGetPublicChannel(Channel channel);

		void onGetRadioList(RadioList radioList);
	}
}
