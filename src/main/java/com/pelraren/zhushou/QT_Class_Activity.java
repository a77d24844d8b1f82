/*
 * Pages through the radio channels of one 蜻蜓FM category: the id and title come from the intent,
 * and each page fetched from QingTingDataCenter is appended to datas, which backs the grid. mPage
 * holds the last page that loaded; pull-up asks for the page after it, and pull-down does nothing.
 * Tapping a channel opens QT_ListInForActivity with its id, title and medium thumbnail path.
 */
package com.pelraren.zhushou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelraren.gmzhushou.BaseActivity;
import com.pelraren.gmzhushou.adapter.QTListAdapter;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.qttx.QingTingChannelInfo;
import com.pelraren.qttx.QingTingDataCenter;

import java.util.ArrayList;
import java.util.List;

public class QT_Class_Activity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ScrollView>{
	private String id;
	private String mtitle;
	private PullToRefreshScrollView mScrollview;
	private GridView gridView;
	private QTListAdapter adapter;
	List<QingTingChannelInfo.Data> datas = new ArrayList<QingTingChannelInfo.Data>();
	/**
	 * Page numbers are carried as strings; the first load uses "1", so the first pull-up asks for
	 * "2".
	 */
	private String mPage = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qt__class_);
		// Both callbacks dismiss this dialog, so it also closes when the first load fails.
		showDilog("获取中...");
		initExras();
		initView();
		initData(mPage);
	}

	private void initExras() {
		Intent intent=getIntent();
		id = intent.getStringExtra("id");
		mtitle = intent.getStringExtra("title");

	}

	private void initView() {
		mScrollview = (PullToRefreshScrollView) findViewById(R.id.pull_scroll);
		ImageView iv_remount = (ImageView)findViewById(R.id.title).findViewById(R.id.iv_remount);
		mScrollview.setOnRefreshListener(this);
		// The remote icon picture follows Constant.netStatus before setYaokongBackground is
		// applied to it.
		if (Constant.netStatus) {
			iv_remount.setImageResource(R.drawable.yaokongqi);
		}else{
			iv_remount.setImageResource(R.drawable.gimi_yaokong);
		}
		setYaokongBackground(iv_remount, this ,"qita");
		ImageView back = (ImageView) findViewById(R.id.iv_user);
		back(back);
		TextView title = (TextView) findViewById(R.id.tv_titile);
		title.setText(mtitle);
		gridView = (GridView) findViewById(R.id.gridView);
		adapter = new QTListAdapter(this , datas);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				QingTingChannelInfo.Data item =adapter.getItem(arg2);
				Intent intent = new Intent(QT_Class_Activity.this, QT_ListInForActivity.class);
				intent.putExtra("id", ""+item.id);
				intent.putExtra("title", item.title);
				// thumbs is read directly, so the tapped item needs a non-null thumbs.
				intent.putExtra("cover_path", item.thumbs.medium_thumb);
				startActivity(intent);
				
			}
		});
		

		
	}
	private void initData(final String mPaget){
		QingTingDataCenter.getInstance(this).getSelectRadioChannel(id,mPaget, new QingTingDataCenter.SelectRadioChannelCallback() {
			
			@Override
			public void onfalse() {
				MissDilog();
				mScrollview.onRefreshComplete();
				// Failure keeps datas and mPage as they were, so the grid still shows the pages
				// loaded earlier.
				Toast.makeText(QT_Class_Activity.this, "数据获取失败", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void onSuccess(QingTingChannelInfo qingTingChannelInfo) {
				MissDilog();
				if (qingTingChannelInfo.data != null) {
					// Each page is appended; nothing in this activity clears datas, so the grid
					// only grows.
					datas.addAll(qingTingChannelInfo.data);
					adapter.dataChange(datas);
					// Advanced only when data is present, so a null data list also leaves mPage
					// unchanged and the same page is asked for on the next pull.
					mPage = mPaget;
				}
				mScrollview.onRefreshComplete();
			}
		});
		
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			// mPage is moved to the next page only once that page has loaded, so a failed page is
			// requested again on the next pull.
			Integer valueOf = Integer.valueOf(mPage);
			// For example, an mPage of "3" requests "4"; parsing holds because mPage is only ever
			// "1" or a String.valueOf of an int.
			initData(String.valueOf(valueOf+1));
		
		
	}
	
	
}
