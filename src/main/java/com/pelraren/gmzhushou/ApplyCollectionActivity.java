/*
 * Screen that lists the user's collected apps, loading them from the server 21 at a time and
 * appending each page to itemts, which the adapter displays. The text of bianji is the mode state:
 * at "编辑" a tapped row opens its detail screen, and at "取消" a tap ticks or unticks that row in map
 * and mapId, which are keyed by list position. Delete joins the ticked ids, drops those rows from
 * itemts, and sends the ids to the server along with mHandler. mHandler then shows either the
 * refreshed list or the empty view.
 */
package com.pelraren.gmzhushou;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelraren.device.GMDeviceStorage;
import com.pelraren.gmzhushou.adapter.CollectionAdapter;
import com.pelraren.gmzhushou.bean.AppDetailitem;
import com.pelraren.gmzhushou.bean.CollectionApply;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpRequest;
import com.pelraren.gmzhushou.localmanager.ApplyDetaiActivity;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.widget.MyListview;
import com.pelraren.zhushou.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * 移动应用收藏
 */

public class ApplyCollectionActivity extends BaseActivity implements
		View.OnTouchListener, View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2<ScrollView> {
	private ImageView back;

	private TextView quanxuan, bianji;
	private RelativeLayout rl_dibu;
	/**
	 * Handed to the adapter only at construction; loaded pages are collected in itemts and passed
	 * to the adapter through dataChange.
	 */
	List<AppDetailitem> apps = new ArrayList<AppDetailitem>();
	/** 存放点选删除 item 的 状态 **/
	private HashMap<Integer, String> map = new HashMap<Integer, String>();
	/** 存放点选删除 item 的id **/
	private HashMap<Integer, String> mapId = new HashMap<Integer, String>();
	private MyListview listview1;
	private CollectionAdapter adapter;
	private PullToRefreshScrollView listview;
	private View no_content;
	/**
	 * page starts at 1 and moves up one per pull-up; onFailed moves it back so the same page is
	 * requested again on the next pull.
	 */
	private int page = 1;
	private int pageSize = 21;
	/**
	 * Counts ids already appended in the delete handler, so only the first id is written without a
	 * leading comma; it is reset to 0 before and after the loop.
	 */
	private int lastPostion;
	/**
	 * Message 0 swaps the scroll view for the empty view; message 1001 closes the dialog and
	 * redraws the list out of edit mode.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				no_content.setVisibility(View.VISIBLE);
				listview.setVisibility(View.GONE);
				break;
			case 1001:
				MissDilog();
				// The delete handler has already removed the selected rows from itemts, so an
				// empty list here means every collected app was deleted.
				if (itemts.size() == 0) {
					mHandler.sendEmptyMessage(0);
					rl_dibu.setVisibility(View.GONE);
				} else {
					adapter.dataChange(false, itemts, false);
				}
				break;
			}
		};
	};
	/**
	 * Holds every loaded page in order; indexes into this list are the keys used by map and mapId.
	 */
	private List<AppDetailitem> itemts = new ArrayList<AppDetailitem>();
	private ImageView iv_remount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_apply);
		initView();
		initData(page, pageSize);
	}

	private void initView() {
		// getIp() is called directly on the stored device, so a GMDevice must already be stored in
		// GMDeviceStorage whenever netStatus is true.
		if (Constant.netStatus) {
			getApp(GMDeviceStorage.getInstance().getGmdevice().getIp());
		}
		iv_remount = (ImageView) findViewById(R.id.local_yingyong_title)
				.findViewById(R.id.iv_remount);
		bianji = (TextView) findViewById(R.id.tv_qingkong);
		bianji.setText("编辑");
		iv_remount.setVisibility(View.GONE);
		bianji.setVisibility(View.VISIBLE);
		back = (ImageView) findViewById(R.id.iv_user);
		back(back);
		TextView delete = (TextView) findViewById(R.id.delete);
		// The dialog stays open until MissDilog runs in an initData callback.
		showDilog("加载中...");
		back.setOnTouchListener(this);
		quanxuan = (TextView) findViewById(R.id.selector);
		quanxuan.setOnClickListener(this);
		rl_dibu = (RelativeLayout) findViewById(R.id.rl_dibu);
		TextView title = (TextView) findViewById(R.id.local_yingyong_title)
				.findViewById(R.id.tv_titile);
		title.setText("应用收藏");
		listview1 = (MyListview) findViewById(R.id.listview);
		adapter = new CollectionAdapter(this, apps);
		listview1.setAdapter(adapter);
		ImageView iv = (ImageView) findViewById(R.id.iv);
		TextView tv = (TextView) findViewById(R.id.tv);
		no_content = findViewById(R.id.no_content);
		iv.setImageResource(R.drawable.no_shoucang);
		tv.setText("你还没有收藏apk哦");
		listview = (PullToRefreshScrollView) findViewById(R.id.scrollview);
		listview.setOnRefreshListener(this);
		listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				/**
				 * 选中的标有勾得item
				 * */
				String caozuo = bianji.getText().toString().trim();
				ImageView delete = (ImageView) view
						.findViewById(R.id.iv_dagou);
				// "取消" means edit mode is on. A row whose map value is "1" becomes "2" and loses
				// its id; any other value, including none, ticks the row. For example, the first
				// tap on position 3 ticks it and a second tap unticks it.
				if (caozuo.equals("取消")) {
					if (map.get(position) != null
							&& map.get(position).equals("1")) {
						map.put(position, "2");
						mapId.remove(position);
						delete.setBackgroundResource(R.drawable.collecton_wei);
					} else {
						map.put(position, "1");
						mapId.put(position, adapter.getItem(position).id);
						delete.setBackgroundResource(R.drawable.collection_xuan);
					}
				}
				else{
					Intent intent = new Intent(
							ApplyCollectionActivity.this,
							ApplyDetaiActivity.class);	
					intent.putExtra("id", adapter.getItem(position).id);
					intent.putExtra("title", adapter.getItem(position).title);
					startActivity(intent);
				}
			}
		});

		bianji.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Edit mode starts only when items exist; any other case, including "编辑" with an
				// empty list, runs the reset branch, which clears both selection maps and restores
				// both labels.
				if (bianji.getText().toString().trim().equals("编辑") && itemts!=null && itemts.size()>0) {
					adapter.dataChange(true, itemts, false);
					bianji.setText("取消");
					rl_dibu.setVisibility(View.VISIBLE);
				} else {
					bianji.setText("编辑");
					map.clear();
					mapId.clear();
					quanxuan.setText("全选");
					rl_dibu.setVisibility(View.GONE);
					adapter.dataChange(false, itemts, false);
				}
			}
		});
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lastPostion = 0;
				StringBuffer sb = new StringBuffer();
				// 遍历选中的 id，拼成逗号分隔的字符串
				List<Integer> keys = new ArrayList<Integer>(mapId.keySet());
				// Descending order makes later removals from itemts hit the intended rows. For
				// example, with 5 items and keys {4, 1}, index 4 is removed and then 1 % 4 = 1.
				Collections.sort(keys, Collections.reverseOrder());
				for (Iterator iter = keys.iterator(); iter.hasNext();) {
					Object key = iter.next();
					Object val = mapId.get(key);
					if (lastPostion == 0) {
						sb.append(val);
					} else {
						sb.append("," + val);
					}
					lastPostion++;
					Integer integer = new Integer((Integer) key);
					if(itemts!=null && itemts.size()>0){
						// The key is a list position taken before any removal; keys run from the
						// highest position down, so each removal leaves lower positions in place.
						itemts.remove(integer % itemts.size());
					}
				}
				lastPostion = 0;
				// The request is sent only when at least one id was ticked. Both maps are cleared
				// because their positions no longer match the shortened itemts.
				if (!sb.toString().equals("")) {
					rl_dibu.setVisibility(View.GONE);
					bianji.setText("编辑");
					map.clear();
					mapId.clear();
					showDilog("删除中...");
					// The ids are sent as one comma-joined string such as "a,b" with the user's
					// uid.
					HttpRequest.getInstance(ApplyCollectionActivity.this)
							.cancelApplyCollection(
									app.getLoginInfo().data.uid, sb.toString(),
									mHandler);
				}
			}
		});
	}

	private void initData(int mpage, int mpage_size) {
		// Loads nothing when no one is logged in. An empty page shows the empty view only if no
		// earlier page supplied items.
		if (app.getLoginInfo() != null) {
			HttpRequest.getInstance(this).getYingYongCollection(
					app.getLoginInfo().data.uid, mpage, mpage_size,
					new CommonCallBack<CollectionApply>() {
						@Override
						public void onSuccess(CollectionApply data) {
							listview.onRefreshComplete();
							MissDilog();
							if (data != null && data.data.size() > 0) {
								itemts.addAll(data.data);
								adapter.dataChange(itemts);
							} else {
								if(itemts.size() == 0 || itemts ==null)
								mHandler.sendEmptyMessage(0);
							}

						}

						@Override
						public void onStart() {

						}

						@Override
						public void onFailed(String reason) {
							MissDilog();
							// Undoes the increment from onPullUpToRefresh, but page never drops
							// below 1.
							if (page > 1) {
								page--;
							}
							if(itemts.size() == 0)
							mHandler.sendEmptyMessage(0);
						}
					});
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.iv_user:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				back.setAlpha((float) 0.6);
				break;

			case MotionEvent.ACTION_UP:
				back.setAlpha((float) 1);
				break;
			}
			break;
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.selector:
			// Every position is marked as ticked before the label is checked; the "取消全选" branch
			// then clears both maps again.
			for (int i = 0; i < itemts.size(); i++) {
				AppDetailitem appDetailitem = itemts.get(i);
				mapId.put(i, appDetailitem.id);
				map.put(i, "1");
			}
			// For example, with 3 items and the label "全选", positions 0 to 2 are ticked, the
			// adapter shows them as selected, and the label becomes "取消全选".
			if (quanxuan.getText().toString().trim().equals("全选")) {
				if(itemts!=null && itemts.size()>0){
					adapter.dataChange(true, itemts, true);
					quanxuan.setText("取消全选");
				}
			} else {
				map.clear();
				mapId.clear();
				if(itemts!=null && itemts.size()>0){
					adapter.dataChange(true, itemts, false);
					quanxuan.setText("全选");
				}
			}
			break;
		}
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		listview.onRefreshComplete();

	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		page++;
		initData(page, pageSize);
		listview.onRefreshComplete();
	}

}
