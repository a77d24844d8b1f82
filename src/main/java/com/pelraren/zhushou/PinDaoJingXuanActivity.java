/*
 * Lists featured content for the channel id passed in the intent: the first channel of the
 * operational-content response is flattened, module by module, into one list of items for the list
 * view. Tapping a row opens AlbumDetailsActivity with that item's item_id.
 */
package com.pelraren.zhushou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelraren.gmzhushou.BaseActivity;
import com.pelraren.gmzhushou.adapter.PinDapJingXuanAdapter;
import com.pelraren.gmzhushou.bean.OperationalContent;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.TXhttpRequest;

import java.util.ArrayList;
import java.util.List;

public class PinDaoJingXuanActivity extends BaseActivity {
	
	private ListView listview;
	private PinDapJingXuanAdapter adapter;
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pin_dao_jing_xuan);
		initExras();
		initView();
		initData();
	}
	
	private void initExras() {
		id=getIntent().getStringExtra("id");
		
	}

	private void initView() {
		listview=(ListView) findViewById(R.id.listview);
		// items is set by a field initializer, so it already exists when onCreate runs; the
		// adapter starts empty until the request fills it.
		adapter=new PinDapJingXuanAdapter(this, items);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				OperationalContent.cannelContent.Moduel.ContentItem item = adapter.getItem(arg2);
				String item_id = item.item_id;
				Intent intent=new Intent();
				intent.setClass(PinDaoJingXuanActivity.this, AlbumDetailsActivity.class);
				intent.putExtra("id", item_id);
				startActivity(intent);
				
				
			}
		});
		
	}
	 List<OperationalContent.cannelContent.Moduel.ContentItem> items=new ArrayList<OperationalContent.cannelContent.Moduel.ContentItem>();
	private void initData() {
		// Asks for album entries with 1920x1080 pictures for the channel id from the intent.
		TXhttpRequest.getInstance(this).getOperationalContent(id, "album", "pic_1920x1080", "10", "3", new CommonCallBack<OperationalContent>() {

			@Override
			public void onStart() {
				
				
			}

			@Override
			public void onSuccess(OperationalContent data) {
				// Only the first channel is read; nothing is added when channel_contents is empty.
				if (data.data.channel_contents.isEmpty()) {
					return;
				}
				// Items keep module order, then item order within each module, e.g. modules of 2
				// and 3 items give a list of 5 with the first module's items at positions 0 and 1.
				for (int i = 0; i < data.data.channel_contents.get(0).modules.size(); i++) {
					OperationalContent.cannelContent.Moduel moduel = data.data.channel_contents.get(0).modules.get(i);
					
					for (int j = 0; j < moduel.items.size(); j++) {
						OperationalContent.cannelContent.Moduel.ContentItem content = moduel.items.get(j).comm_item;
						
						// Each entry's comm_item is what the list shows and what a tap reads
						// item_id from.
						items.add(content);
					}
				}
				adapter.dataChange(items);
				
			}

			@Override
			public void onFailed(String reason) {
				
				
			}
		});
		
	}

	

}
