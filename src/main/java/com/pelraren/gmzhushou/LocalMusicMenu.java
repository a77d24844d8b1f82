package com.pelraren.gmzhushou;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelraren.gmzhushou.adapter.Local_Music_adapter;
import com.pelraren.gmzhushou.bean.Mp3Info;
import com.pelraren.gmzhushou.service.MusicManager;
import com.pelraren.gmzhushou.utils.GlobalConsts;
import com.pelraren.zhushou.R;

import de.greenrobot.event.EventBus;

public class LocalMusicMenu extends BaseFragemnt {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.music_detail, null);
		back((ImageView) view.findViewById(R.id.iv_back));
		((TextView) view.findViewById(R.id.tv_name)).setText(getString(R.string.local_music));
		scan();
		ListView list = (ListView) view.findViewById(R.id.listview);
		list.setAdapter(new Local_Music_adapter(getActivity(), GlobalConsts.mp3Infos, false));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				MusicManager manager = MusicManager.getInstance(getActivity());
				manager.isRemotePlay = false;
				manager.listPoston = position;
				manager.onPlayBtnClick(true);
				EventBus.getDefault().post(GlobalConsts.mp3Infos.get(position));
			}
		});
		return view;
	}

	private void scan() {
		GlobalConsts.mp3Infos.clear();
		Cursor c = getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
				new String[] {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
						MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION},
				null, null, MediaStore.Audio.Media.TITLE);
		if (c == null) {
			return;
		}
		try {
			while (c.moveToNext()) {
				Mp3Info song = new Mp3Info();
				song.id = c.getLong(0);
				song.title = c.getString(1);
				song.artist = c.getString(2);
				song.url = c.getString(3);
				song.duration = c.getLong(4);
				GlobalConsts.mp3Infos.add(song);
			}
		} finally {
			c.close();
		}
	}
}
