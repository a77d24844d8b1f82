/*
 * Shows the episode grid for one title: the episode count, id and title from the intent are handed
 * to the grid adapter under a fixed heading.
 */
package com.pelraren.zhushou;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelraren.gmzhushou.BaseActivity;
import com.pelraren.gmzhushou.adapter.MoreAdapter;

public class MoreMovieActivity extends BaseActivity {

	private GridView gridview;
	private MoreAdapter moreAdapter;
	private String mtitle;
	private String id;
	private int jishu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more_movie);
		// Extras are read before initView because the adapter is built from jishu, id and mtitle.
		initExras();
		initView();
		initData();

	}

	private void initExras() {
		Intent intent=getIntent();
		if (intent!=null) {
			// The "jishu" extra must be a decimal integer string, since Integer.valueOf throws a
			// NumberFormatException otherwise.
			jishu=Integer.valueOf(intent.getStringExtra("jishu"));
			id=intent.getStringExtra("id");
			mtitle=intent.getStringExtra("title");
		}
		
	}

	private void initData() {
		
		
	}
	
	@SuppressLint("UseValueOf")
	private void initView() {
		ImageView iv_remount=(ImageView) findViewById(R.id.title).findViewById(R.id.iv_remount);
		iv_remount.setVisibility(View.GONE);
		ImageView iv_user=(ImageView) findViewById(R.id.iv_user);
		back(iv_user);
		TextView tv_title = (TextView) findViewById(R.id.tv_titile);
		tv_title.setText("剧集");
		Integer integer = new Integer(jishu);
		gridview=(GridView)findViewById(R.id.gridview);
		moreAdapter=new MoreAdapter(this,integer,id,mtitle);
		gridview.setAdapter(moreAdapter);
	}

}
