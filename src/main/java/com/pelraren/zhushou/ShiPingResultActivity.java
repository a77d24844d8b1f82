/*
 * Runs one video search for the "key" intent extra and lists the results. run starts the request,
 * and the adapter is built on videoinfo, the list the success callback appends to. A failure shows
 * the reason as a toast.
 */
package com.pelraren.zhushou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelraren.gmzhushou.adapter.ShiPingSouSuoAdapter;
import com.pelraren.gmzhushou.bean.VideoSearch;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.TXhttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频搜索结果
 */
public class ShiPingResultActivity extends Activity {

	private ListView listview;
	private TextView textview;
	public  String key;
	private ShiPingSouSuoAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sou_suo_result);
		listview = (ListView) findViewById(R.id.listview);
		textview = (TextView) findViewById(R.id.textview);
		Intent intent= getIntent();	
		key=intent.getStringExtra("key");
        run();
        adapter = new ShiPingSouSuoAdapter(this, videoinfo);
		listview.setAdapter(adapter);
		
	}
	/**
	 * Owned by the activity and handed to ShiPingSouSuoAdapter, so items added here are what the
	 * list shows once dataChange is called.
	 */
	List<VideoSearch.VideoSearch1.VideoSearch11> videoinfo=new ArrayList<VideoSearch.VideoSearch1.VideoSearch11>();
	private void run() {		
		// Only key comes from the intent; every other argument is a fixed string.
		TXhttpRequest.getInstance(this).getVideoSearch("12", "0", "1",key, "0", "0",
				new CommonCallBack<VideoSearch>() {
					@Override
					public void onSuccess(VideoSearch data) {
						
						// Results are appended to the list shared with the adapter. A failure
						// leaves the list empty and shows its reason.
						for (int i = 0; i < data.data.list.size(); i++) {
							VideoSearch.VideoSearch1.VideoSearch11 item = data.data.list.get(i);
							videoinfo.add(item);
						}
						adapter.dataChange(videoinfo);
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFailed(String reason) {
						Toast.makeText(ShiPingResultActivity.this, reason, Toast.LENGTH_SHORT).show();

					}

				});
		

	}
	
	
}
