package com.pelraren.gmzhushou;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelraren.gmzhushou.bean.MusicInfor;
import com.pelraren.gmzhushou.db.RecordDao;
import com.pelraren.zhushou.R;

import java.util.Collections;
import java.util.List;

/**
 * The songs played lately (最近播放): the play record, the latest first.
 */
public class MusciHostoryActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.music_detail);
		back((ImageView) findViewById(R.id.iv_back));
		((TextView) findViewById(R.id.tv_name)).setText("最近播放");
		List<MusicInfor.currentInfor> records = new RecordDao(this).queryMusic();
		Collections.reverse(records);
		ListView list = (ListView) findViewById(R.id.listview);
		list.setAdapter(new ArrayAdapter<MusicInfor.currentInfor>(this, android.R.layout.simple_list_item_2,
				android.R.id.text1, records) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).title);
				((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).singer);
				return row;
			}
		});
	}
}
