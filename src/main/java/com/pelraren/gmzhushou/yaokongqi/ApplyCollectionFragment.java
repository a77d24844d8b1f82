/*
 * Shows the logged-in user's collected apps in a list and opens an app's detail screen when a row
 * is tapped. onCreateView inflates the layout, binds the list to an adapter over apps, then
 * requests the collection. A non-empty result goes to the adapter, while an empty result or a
 * failure goes through mHandler, which swaps the list for the no_content view.
 */
package com.pelraren.gmzhushou.yaokongqi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelraren.gmzhushou.BaseFragemnt;
import com.pelraren.gmzhushou.adapter.CollectionAdapter;
import com.pelraren.gmzhushou.bean.AppDetailitem;
import com.pelraren.gmzhushou.bean.CollectionApply;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpRequest;
import com.pelraren.gmzhushou.localmanager.ApplyDetaiActivity;
import com.pelraren.gmzhushou.widget.MyListview;
import com.pelraren.zhushou.R;

import java.util.ArrayList;
import java.util.List;

/**应用收藏*/
public class ApplyCollectionFragment extends BaseFragemnt {
	private MyListview listview;
	private CollectionAdapter adapter;
	private View no_content;
	/**
	 * Backing list given to CollectionAdapter in initView; it starts empty, and fetched data
	 * reaches the adapter through dataChange.
	 */
	List<AppDetailitem> apps = new ArrayList<AppDetailitem>();

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		View view = View.inflate(getActivity(), R.layout.activity_local_apply,
				null);
		// initView must run first, because the callbacks started by initData use adapter, listview
		// and no_content, which initView assigns.
		initView(view);
		initData();
		return view;
	}

	private void initView(View view) {
		view.findViewById(R.id.local_yingyong_title).setVisibility(View.GONE);
		listview = (MyListview) view.findViewById(R.id.listview);
		adapter = new CollectionAdapter(getActivity(), apps);
		listview.setAdapter(adapter);
		ImageView iv = (ImageView) view.findViewById(R.id.iv);
		TextView tv = (TextView) view.findViewById(R.id.tv);
		no_content = view.findViewById(R.id.no_content);
		iv.setImageResource(R.drawable.no_shoucang);
		tv.setText("你还没有收藏应用哦");
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),
						ApplyDetaiActivity.class);
				// The id and title come from the tapped row's adapter item and are passed as the
				// "id" and "title" extras.
				intent.putExtra("id", adapter.getItem(position).id);
				intent.putExtra("title", adapter.getItem(position).title);
				startActivity(intent);
			}
		});
	}

	private void initData() {
		// Without login info no request is sent, so the list stays empty and no_content is not
		// changed here.
		if (app.getLoginInfo() != null) {
			HttpRequest.getInstance(getActivity()).getYingYongCollection(
					app.getLoginInfo().data.uid, 0, 100,
					new CommonCallBack<CollectionApply>() {

						@Override
						public void onSuccess(CollectionApply data) {
							// A null response or an empty list is handled like a failure and shows
							// the empty state.
							if (data != null && data.data.size() > 0) {
								adapter.dataChange(data.data);
							} else {
								mHandler.sendEmptyMessage(0);
							}
						}

						@Override
						public void onStart() {

						}

						@Override
						public void onFailed(String reason) {
							mHandler.sendEmptyMessage(0);

						}
					});
		}
	}

	/**
	 * Every message, whatever its what value, hides the list and shows no_content; the Handler
	 * uses the looper of the thread that creates the fragment.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			listview.setVisibility(View.GONE);
			no_content.setVisibility(View.VISIBLE);
		};
	};
}
