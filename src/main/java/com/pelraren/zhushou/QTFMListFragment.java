/*
 * Fragment showing the 蜻蜓FM categories held in the shared ApplyTitleDanLi instance as a grid;
 * tapping a category opens QT_Class_Activity with its id and name. initView builds the grid and
 * initData only attaches the click handler, so initView has to run first.
 */
package com.pelraren.zhushou;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelraren.gmzhushou.BaseFragemnt;
import com.pelraren.gmzhushou.adapter.QTAdapter;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.qttx.QingTingSortInfo;

public class QTFMListFragment extends BaseFragemnt {

	private GridView mGridView;
	private QTAdapter qt_adapter;

	public static QTFMListFragment newInstance() {
		QTFMListFragment qtListFragment = new QTFMListFragment();
		return qtListFragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent view, so no container's layout params are applied to the root.
		View view = View.inflate(getActivity(), R.layout.fragment_qtfmlist,
				null);
		initView(view);
		initData();
		return view;
	}

	private void initView(View view) {
		mGridView = (GridView) view.findViewById(R.id.app_liebiao);
		// The adapter reads the category list and URL index straight from the singleton; nothing
		// here fetches them, so an empty qtDatas gives an empty grid.
		qt_adapter = new QTAdapter(getActivity(),
				ApplyTitleDanLi.getInstance().qtDatas,
				ApplyTitleDanLi.getInstance().QTUrlIndex,true);
		mGridView.setAdapter(qt_adapter);
		ImageView iv_remount = (ImageView) view.findViewById(R.id.title)
				.findViewById(R.id.iv_remount);
		setYaokongBackground(iv_remount, getActivity());
		ImageView back = (ImageView) view.findViewById(R.id.iv_user);
		back(back);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_titile);
		tv_title.setText("蜻蜓FM");
		
	}

	private void initData() {
		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				QingTingSortInfo.Data item = qt_adapter.getItem(position);
				Intent intent = new Intent(getActivity(), QT_Class_Activity.class);
				// id is turned into a string because QT_Class_Activity reads it with
				// getStringExtra.
				intent.putExtra("id", item.id+"");
				intent.putExtra("title", item.name);
				getActivity().startActivity(intent);

				
			}
		});
		
	}

}
