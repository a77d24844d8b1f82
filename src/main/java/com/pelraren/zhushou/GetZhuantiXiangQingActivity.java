/*
 * Shows the items of one topic in a grid. It reads the id and title extras, sets up the title bar,
 * shows a loading dialog and then requests the topic list. On success the callback hides the
 * dialog and hands media_list to the adapter; on failure it hides the dialog and shows a toast.
 * Tapping a cell opens TestAlbumsActivity with that item's id and title.
 */
package com.pelraren.zhushou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelraren.gmzhushou.BaseActivity;
import com.pelraren.gmzhushou.adapter.ZhuanTiXiangQingAdapter;
import com.pelraren.gmzhushou.bean.GetZhuanTiXiangQing;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.TXhttpRequest;

import java.util.ArrayList;

/**
 * 专题详情
 */
public class GetZhuantiXiangQingActivity extends BaseActivity {

	public ZhuanTiXiangQingAdapter adapter;
	public String tid;
	ArrayList<GetZhuanTiXiangQing.GetZhuanTiXiangQing1.GetZhuanTiXiangQing11> info = new ArrayList<GetZhuanTiXiangQing.GetZhuanTiXiangQing1.GetZhuanTiXiangQing11>();
	public GridView gv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhuanti_liebiao);

		gv = (GridView) findViewById(R.id.zhuanji_grid);
		// The adapter starts over the empty info list, so the grid is blank until the request
		// returns.
		adapter = new ZhuanTiXiangQingAdapter(this, info);
		gv.setAdapter(adapter);
		
		tid = getIntent().getStringExtra("id");
		String title = getIntent().getStringExtra("title");

		View rtitle = findViewById(R.id.title);
		ImageView iv_remount = (ImageView) rtitle.findViewById(R.id.iv_remount);

		setYaokongBackground(iv_remount, this, "qita");

		ImageView back = (ImageView) findViewById(R.id.iv_user);
		back(back);

		TextView tv_title = (TextView) findViewById(R.id.tv_titile);
		tv_title.setText(title);

		// The dialog is shown before the request, and both onSuccess and onFailed dismiss it.
		showDilog("获取中...");
		initData();

	}

	private void initData() {
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Reads from the adapter rather than info, since dataChange receives media_list
				// directly and info is never filled in this class.
				GetZhuanTiXiangQing.GetZhuanTiXiangQing1.GetZhuanTiXiangQing11 item = adapter.getItem(position);
				Intent intent = new Intent(GetZhuantiXiangQingActivity.this, TestAlbumsActivity.class);
				intent.putExtra("id", item.id);
				intent.putExtra("title", item.title);
				startActivity(intent);
			}
		});

		TXhttpRequest.getInstance(this).GetZhuanTiLieBiao(tid, "snm", new CommonCallBack<GetZhuanTiXiangQing>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(GetZhuanTiXiangQing data) {
				MissDilog();
				// A null at any level leaves the grid as it was, with no toast; only onFailed
				// tells the user.
				if (data!=null) {
					if (data.data != null) {
						if (data.data.media_list != null) {
							adapter.dataChange(data.data.media_list);
						}
					}
				}
			}

			@Override
			public void onFailed(String reason) {
				MissDilog();
				Toast.makeText(GetZhuantiXiangQingActivity.this, "数据获取失败", Toast.LENGTH_SHORT).show();
			}
		});
		
	}

}
