/*
 * Shows the details of one album, whose id comes from the "id" intent extra. On creation it
 * requests the details, and the callback stores them in item and posts message 0, so the handler
 * adds one clickable name per lead actor. Two buttons swap between two list views and request
 * either recommended albums or past columns for the album. A third button sends the first video's
 * cast JSON through GMDeviceController. item is the shared state here: none of the button actions
 * sends anything until the details request has set it.
 */
package com.pelraren.zhushou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.BaseActivity;
import com.pelraren.gmzhushou.adapter.LanMuWangQiAdapter;
import com.pelraren.gmzhushou.adapter.ZuanJiTuiJianAdapter;
import com.pelraren.gmzhushou.bean.GetAlbumDetails;
import com.pelraren.gmzhushou.bean.GetAlbumRecommended;
import com.pelraren.gmzhushou.bean.GetPastColumns;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.TXhttpRequest;
import com.pelraren.gmzhushou.utils.JsonData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlbumDetailsActivity extends BaseActivity implements View.OnClickListener {
	
	private LinearLayout linear;
	private ListView listview1;
	public ListView listview;
	public Button bt;
	/**
	 * Album id taken from the intent in onCreate and passed to the details request.
	 */
	public String cid;
	/**
	 * Backing list for the recommend adapter; handler case 1 refills it in place.
	 */
	List<GetAlbumRecommended.GetAlbumRecommended1.GetAlbumRecommended11> tuijianinfo = new ArrayList<GetAlbumRecommended.GetAlbumRecommended1.GetAlbumRecommended11>();
	private ZuanJiTuiJianAdapter adapter;
	/**
	 * Album details from the first request; null until that request succeeds, and read by the
	 * handler and every button.
	 */
	private GetAlbumDetails.GetAlbumDetails1 item;
	/**
	 * Recommend response handed from the network callback to handler case 1 through this field,
	 * not through the message.
	 */
	public GetAlbumRecommended mData;
	public String cover_id;
	private LanMuWangQiAdapter adapter1;
	/**
	 * Backing list for the past-columns adapter in listview1.
	 */
	List<GetPastColumns.GetPastColumns1.GetPastColumns11> wangqiinfo = new ArrayList<GetPastColumns.GetPastColumns1.GetPastColumns11>();
	List<GetAlbumDetails.GetAlbumDetails1> info = new ArrayList<GetAlbumDetails.GetAlbumDetails1>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cid = getIntent().getStringExtra("id");
		setContentView(R.layout.activity_zhuan_ji_xiang_qing);
		linear = (LinearLayout) findViewById(R.id.ll);
		listview = (ListView) findViewById(R.id.listview);
		listview1 = (ListView) findViewById(R.id.listview1);
		bt = (Button) findViewById(R.id.button);
		Button bt1 = (Button) findViewById(R.id.button1);
		Button bt2 = (Button) findViewById(R.id.button2);
		bt1.setOnClickListener(this);
		bt2.setOnClickListener(this);
		// The details request starts before the adapters exist, but its result only reaches
		// handler case 0, which touches linear and not the adapters.
		initData();
		bt.setOnClickListener(this);
		adapter = new ZuanJiTuiJianAdapter(this, tuijianinfo);
		adapter1 = new LanMuWangQiAdapter(this, wangqiinfo);
		listview.setAdapter(adapter);
		listview1.setAdapter(adapter1);
	}

	/**
	 * 影人
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// One new TextView is appended per actor, so the names follow the order of
				// leading_actors.
				for (int i = 0; i < item.leading_actors.length; i++) {
					// A final copy of the index, so each listener opens its own actor rather than
					// the last one.
					final int postion = i;
					TextView tv = new TextView(AlbumDetailsActivity.this);
					tv.setText(item.leading_actors[i]);
					tv.setTextColor(Color.parseColor("#000000"));
					tv.setTextSize(20);
					linear.addView(tv);
					tv.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String name = item.leading_actors[postion];
							Intent intent = new Intent();
							intent.setClass(AlbumDetailsActivity.this, MingRenXiangQingActivity.class);
							intent.putExtra("name", name);
							startActivity(intent);
						}
					});
				}
				
				break;

			case 1:
				// The list is cleared before the results are added, so pressing the recommend
				// button again replaces the earlier results.
				tuijianinfo.clear();
				for (int i = 0; i < mData.data.recommend_items.size(); i++) {
					GetAlbumRecommended.GetAlbumRecommended1.GetAlbumRecommended11 items = mData.data.recommend_items.get(i);
					tuijianinfo.add(items);
				}
				adapter.datachange(tuijianinfo);
				break;
			}
		}
	};

	private void initData() {
		// Requests details for cid; a failure is ignored, which leaves item null and the actor row
		// empty.
		TXhttpRequest.getInstance(this).getAlbumDetails(cid, "head", "10", "all", new CommonCallBack<GetAlbumDetails>() {

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(GetAlbumDetails data) {
				item = data.data;
				handler.sendEmptyMessage(0);
			}

			@Override
			public void onFailed(String reason) {

			}
		});
	}

	
	
	/**
	 * 构建投屏 JSON
	 */
	public String sendJson(String video_id, String jishiu, String title,
			String iconurl) {
		
		// Builds {"data":{"videoInfo":{...}},"acton":0,"params":[{apk info}]}; the apk fields come
		// from the shared JsonData.mTxApkInfor, and jishiu is stored as video_number.
		JSONObject jsonObject = new JSONObject();
		JSONObject jsondata = new JSONObject();
		JSONArray jsonParams = new JSONArray();
		JSONObject js2 = new JSONObject();
		JSONObject js3 = new JSONObject();
		
		try {
			jsondata.put("platform_id", "tenxun");
			jsondata.put("video_id", video_id);
			jsondata.put("video_name", title);
			jsondata.put("video_number", jishiu);
			jsonObject.put("videoInfo", jsondata);
			
			js3.put("apk_url", JsonData.getInstance().mTxApkInfor.data.download_url);
			js3.put("apk_version", JsonData.getInstance().mTxApkInfor.data.version_code);
			js3.put("icon_url", iconurl);
			js3.put("package_name", JsonData.getInstance().mTxApkInfor.data.package_name);

			try {
				// A failure here is only printed, and the outer steps still run, so params can end
				// up empty.
				jsonParams.put(0, js3);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			js2.put("data", jsonObject);
			js2.put("acton", 0);
			js2.put("params", jsonParams);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Any JSONException is only printed, so the string returned can be partly filled.
		System.out.println(js2.toString());
		return js2.toString();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.button1:
			listview.setVisibility(View.GONE);
			listview1.setVisibility(View.VISIBLE);
			// Uses item, which stays null until the details request succeeds, so a click before
			// then sends no request.
			if (item == null) {
				break;
			}
			// column_id is turned into a string by appending ""; this callback updates adapter1
			// directly instead of going through the handler.
			TXhttpRequest.getInstance(this).getPastColumns(item.column_id + "", "5", "1", new CommonCallBack<GetPastColumns>() {
				
				@Override
				public void onStart() {
					
				}
				
				@Override
				public void onSuccess(GetPastColumns data) {
					// A null list shows a toast, but a null data or data.data is ignored without
					// one; earlier results are cleared first, as in case 1.
					if (data != null && data.data != null) {
						if (data.data.list != null) {
							wangqiinfo.clear();
							for (int i = 0; i < data.data.list.size(); i++) {
								GetPastColumns.GetPastColumns1.GetPastColumns11 item = data.data.list.get(i);
								wangqiinfo.add(item);
							}
							adapter1.datachange(wangqiinfo);
						}else{
							Toast.makeText(AlbumDetailsActivity.this, "没有往期内容", Toast.LENGTH_SHORT).show();
						}
					}
				}
				
				@Override
				public void onFailed(String reason) {
					
				}
			});
			break;
		case R.id.button:
			listview.setVisibility(View.VISIBLE);
			listview1.setVisibility(View.GONE);
			// As with button1, the lists swap even when item is null, but no request is sent.
			if (item == null) {
				break;
			}
			TXhttpRequest.getInstance(this).getAlbumRecommended("TCL_WX", item.c_id, "1", "12", new  CommonCallBack<GetAlbumRecommended>() {
				
				@Override
				public void onStart() {
					
				}
				
				@Override
				public void onSuccess(GetAlbumRecommended data) {
					mData = data;
					handler.sendEmptyMessage(1);
				}
				
				@Override
				public void onFailed(String reason) {
					
				}
			});
			break;
		case R.id.button2:
			// 投屏
			if (item == null || item.videos.size() == 0) {
				break;
			}
			// Only the first video is cast; the episode and icon arguments are passed as null, and
			// the apk fields come from JsonData.
			GMDeviceController.getInstance().SendJC(JsonData.getInstance().sendTxJson(item.videos.get(0).v_id, null, item.title, null, 
					JsonData.getInstance().mTxApkInfor.data.download_url, 
					JsonData.getInstance().mTxApkInfor.data.version_code, JsonData.getInstance().mTxApkInfor.data.package_name));
			
			break;

		default:
			break;
		}
	}
}
