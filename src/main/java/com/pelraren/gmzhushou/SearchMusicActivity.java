/*
 * Searches songs online and lists them; tapping a row plays the whole result list on the device,
 * starting at that position. The keyboard's action starts an asynchronous search with this
 * activity as the listener. onGetMusicList then refills the shared songs list, tells the adapter
 * and toggles the no-content view.
 */
package com.pelraren.gmzhushou;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.music.model.Music;
import com.baidu.music.model.MusicList;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.SearchManager;
import com.pelraren.gmzhushou.adapter.MusicAdapter;
import com.pelraren.zhushou.R;

import java.util.ArrayList;
import java.util.List;

public class SearchMusicActivity extends BaseActivity implements SearchManager.SearchListener {
	/**
	 * The same list instance goes to the adapter and to playOnDevice, so it is cleared and
	 * refilled in place, never replaced.
	 */
	private final List<Music> songs = new ArrayList<Music>();
	private MusicAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music_search);
		back((ImageView) findViewById(R.id.iv_back));
		final EditText keyword = (EditText) findViewById(R.id.edittext);
		ListView list = (ListView) findViewById(R.id.listview);
		adapter = new MusicAdapter(this, songs, false);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MusicDetailActivity.playOnDevice(SearchMusicActivity.this, songs, position);
			}
		});
		keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				String k = keyword.getText().toString().trim();
				if (k.length() > 0) {
					OnlineManagerEngine.getInstance(SearchMusicActivity.this)
							.getSearchManager(SearchMusicActivity.this)
							.searchMusicAsync(SearchMusicActivity.this, k, SearchMusicActivity.this);
				}
				// Returns true for every action, so the action is consumed even when the trimmed
				// keyword is empty and nothing is searched.
				return true;
			}
		});
	}

	@Override
	public void onGetMusicList(MusicList musicList) {
		songs.clear();
		// A null answer leaves songs empty, so the no-content view is shown.
		if (musicList != null) {
			songs.addAll(musicList.getItems());
		}
		adapter.dataChange(songs);
		findViewById(R.id.no_content).setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
