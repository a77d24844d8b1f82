package com.pelraren.gmzhushou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.music.model.Music;
import com.baidu.music.model.MusicList;
import com.baidu.music.model.TagList;
import com.baidu.music.model.TopListDescriptionList;
import com.baidu.music.model.TopLists;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.TagManager;
import com.baidu.music.onlinedata.TopListManager;
import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.adapter.MusicAdapter;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.widget.SignOutDilog;
import com.pelraren.zhushou.R;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MusicDetailActivity extends BaseActivity implements TopListManager.TopListListener,
		TagManager.TagListener {
	static final int PAGE_SIZE = 50;
	private final List<Music> songs = new ArrayList<Music>();
	private MusicAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music_detail);
		back((ImageView) findViewById(R.id.iv_back));
		((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("geName"));
		ListView list = (ListView) findViewById(R.id.listview);
		adapter = new MusicAdapter(this, songs, false);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				playOnDevice(MusicDetailActivity.this, songs, position);
			}
		});
		String leixing = getIntent().getStringExtra("leixing");
		if (getIntent().getIntExtra("class", 0) == 0) {
			OnlineManagerEngine.getInstance(this).getTopListManager(this).getTopListMusicAsync(this, leixing, PAGE_SIZE,
					this);
		} else {
			OnlineManagerEngine.getInstance(this).getTagManager(this).getTagMusicListAsync(this, leixing, PAGE_SIZE,
					this);
		}
	}

	private void show(MusicList list) {
		if (list != null && list.getItems() != null) {
			songs.clear();
			songs.addAll(list.getItems());
			adapter.dataChange(songs);
		}
	}

	static void playOnDevice(final Activity activity, List<Music> songs, int position) {
		if (!Constant.netStatus) {
			SignOutDilog dialog = new SignOutDilog(activity, "是否现在连接无屏电视");
			dialog.show();
			dialog.setOnLisener(new SignOutDilog.onListern() {
				@Override
				public void send() {
					activity.startActivity(new Intent(activity, SearchYaoKongActivity.class));
				}
			});
			return;
		}
		ApplyTitleDanLi.getInstance().musicsList.clear();
		ApplyTitleDanLi.getInstance().musicsList.addAll(songs);
		ApplyTitleDanLi.getInstance().mpos = position;
		ApplyTitleDanLi.getInstance().musicPostion = position;
		EventBus.getDefault().post(songs.get(position));
		GMDeviceController.getInstance().SendJC(playListJson(songs, position));
	}

	/** {"action":10,"data":{"type":0,"pos":N,"playlist":[{"id","title","singer"}...]}}: the device finds each song by id. */
	static String playListJson(List<Music> songs, int position) {
		JSONObject js2 = new JSONObject();
		JSONObject data = new JSONObject();
		JSONArray playlist = new JSONArray();
		try {
			for (Music music : songs) {
				JSONObject song = new JSONObject();
				song.put("id", music.mId);
				song.put("title", music.mTitle);
				song.put("singer", music.mArtist);
				playlist.put(song);
			}
			data.put("type", 0);
			data.put("pos", position);
			data.put("playlist", playlist);
			js2.put("data", data);
			js2.put("action", 10);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return js2.toString();
	}

	@Override
	public void onGetTopListMusic(MusicList musicList) {
		show(musicList);
	}

	@Override
	public void onGetTagMusicList(MusicList musicList) {
		show(musicList);
	}

	@Override
	public void onGetTopList(TopLists topLists) {
	}

	@Override
	public void onGetDescriptionList(TopListDescriptionList descriptionList) {
	}

	@Override
	public void onGetTagList(TagList tagList) {
	}
}
