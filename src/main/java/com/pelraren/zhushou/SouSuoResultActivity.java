/*
 * Runs one name search for the "key" intent extra, lists the matches and opens
 * MingRenXiangQingActivity for a tapped row. run starts the request, and the adapter wraps
 * nameinfo, the list the success callback fills. The activity handles item clicks itself, and a
 * failed request shows its reason as a toast.
 */
package com.pelraren.zhushou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelraren.gmzhushou.adapter.RenMingSouSuoAdapter;
import com.pelraren.gmzhushou.bean.NamesSearch;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.TXhttpRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 人名搜索结果
 */
public class SouSuoResultActivity extends Activity implements AdapterView.OnItemClickListener {

	private ListView lv;
	private TextView tv;
	public String key;
	private RenMingSouSuoAdapter adapter;
	List<NamesSearch.NamesSearch1.NamesSearch11> nameinfo = new ArrayList<NamesSearch.NamesSearch1.NamesSearch11>();
	/**
	 * Name of the last tapped row, set in onItemClick.
	 */
	public String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sou_suo_result);
		lv = (ListView) findViewById(R.id.listview);
		tv = (TextView) findViewById(R.id.textview);
		Intent intent = getIntent();
		key = intent.getStringExtra("key");
		run();
		adapter = new RenMingSouSuoAdapter(this, nameinfo);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(this);

	}

	private void run() {

		// key is passed as read from the intent, with no other query parameters.
		TXhttpRequest.getInstance(this).getNamesSearch(key, new CommonCallBack<NamesSearch>() {
			@Override
			public void onSuccess(NamesSearch data) {
				// Appends to the list the adapter was built with. A failed request shows its reason
				// and leaves the list empty.
				for (int i = 0; i < data.data.list.size(); i++) {
					NamesSearch.NamesSearch1.NamesSearch11 item = data.data.list.get(i);
					nameinfo.add(item);
				}
				adapter.dataChange(nameinfo);

			}

			@Override
			public void onStart() {
			}

			@Override
			public void onFailed(String reason) {
				Toast.makeText(SouSuoResultActivity.this, reason, Toast.LENGTH_SHORT).show();
			}

		});

	}

	/**
	 * Reads the tapped row's name from the adapter, keeps it in the name field and passes it to
	 * MingRenXiangQingActivity as the "name" extra.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {		
        Intent intent=new Intent();
        name=adapter.getItem(position).name;
        intent.setClass(this,MingRenXiangQingActivity.class);
        intent.putExtra("name", name);
        startActivity(intent);
		
	}

}
