/*
 * Shows a screen of seven titled channel sections, each a grid of content items loaded from a
 * remote service. onCreate sets up the header, starts getAllPinDap and shows a loading dialog. A
 * successful channel-list response is filtered into mDatas, initView builds the seven grids, and
 * initData is called once per section to fetch and fill that section's items. The lists adapters,
 * items, gridViews and mAdapters are all indexed by section position 0 to 6, so initView must fill
 * them before any initData callback writes into them. Tapping a header or grid item opens a
 * filter, ranking or album screen, and a retry view reruns the whole load after a failed channel
 * request.
 */
package com.pelraren.zhushou;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelraren.gmzhushou.BaseActivity;
import com.pelraren.gmzhushou.adapter.ChannelListAdapter;
import com.pelraren.gmzhushou.bean.ChinnelList;
import com.pelraren.gmzhushou.bean.OperationalContent;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.TXhttpRequest;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class TXActivity extends BaseActivity implements View.OnClickListener {

	private MyGridView one_gridView, two_gridView, three_gridView, four_gridView, five_gridView, six_gridView, seven_gridView,
	eight_gridView, nine_gridView, ten_gridView;
	private TextView one_title, two_title, three_title, four_title, five_title, six_title, seven_title, eight_title, nine_title, ten_title;
	private ScrollView mScrollview;
	/**
	 * Holds the full, unfiltered channel list from the last successful response; only initExras
	 * assigns it.
	 */
	List<ChinnelList.chinneData.chinneListData> channelList = new ArrayList<>();
	private Intent intent;
	private PopupWindow popupWindow;
	private Button float_Search;

	/**
	 * Retry view that is shown when the channel-list request fails; clicking it reruns
	 * getAllPinDap through onClick.
	 */
	private View wifiNet;
	private List<GridView> gridViews = new ArrayList<GridView>();
	/**
	 * Channels kept by initExras, in response order; entry n supplies the title and id for section
	 * n. Like the other lists here, it is appended to but never cleared in this class.
	 */
	private List<ChinnelList.chinneData.chinneListData> mDatas = new ArrayList<ChinnelList.chinneData.chinneListData>();
	/**
	 * Header views of the seven sections, each registered with this activity as click listener.
	 */
	private List<View> views = new ArrayList<View>();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_pin_dap);
		wifiNet = findViewById(R.id.netconnect);
		mScrollview = (ScrollView) findViewById(R.id.myScrollView);
		ImageView iv_remount = (ImageView) findViewById(R.id.title).findViewById(R.id.iv_remount);
		setYaokongBackground(iv_remount, this, "qita");
		ImageView back = (ImageView) findViewById(R.id.iv_user);
		back(back);
		TextView tv_titile = (TextView) findViewById(R.id.tv_titile);
		tv_titile.setText("腾讯视频");
		// The loading dialog is dismissed by MissDilog in either failure callback, or when section
		// 0's items arrive in initData.
		getAllPinDap();
		showDilog("加载中...");
		// The remote-control icon is picked from the global netStatus flag at creation time only.
		if (Constant.netStatus) {
			iv_remount.setImageResource(R.drawable.yaokongqi);
		} else {
			iv_remount.setImageResource(R.drawable.gimi_yaokong);
		}
		wifiNet.setOnClickListener(this);
	}

	/**
	 * Keeps 7 of the first 14 channels: indexes 2, 3, 4, 5, 7, 9 and 13, skipping the rest. For
	 * example, response index 2 becomes mDatas[0] and index 13 becomes mDatas[6]. The response
	 * must hold at least 14 channels, or get(i) throws IndexOutOfBoundsException.
	 */
	private void initExras(ChinnelList info) {
		this.channelList = info.data.channels;
		for (int i = 0; i < 14; i++) {
			if (!(i == 0 || i == 1 || i == 6 || i == 8 || i == 10 || i == 11 || i == 12)) {
				ChinnelList.chinneData.chinneListData data = info.data.channels.get(i);
				mDatas.add(data);
			}
		}
	}

	/**
	 * Starts the channel-list request; the success callback drives all further loading of the
	 * screen.
	 */
	public void getAllPinDap() {
		TXhttpRequest.getInstance(this).getChannelList(new CommonCallBack<ChinnelList>() {

			@Override
			public void onSuccess(ChinnelList data) {
				if (data != null) {
					// Logs each channel's name and id before filtering, which helps when the kept
					// index set in initExras needs changing.
					for (int i = 0; i < data.data.channels.size(); i++) {
						Log.e("zhushou",
								data.data.channels.get(i).chi_name + "-----" + data.data.channels.get(i).channel_id);
					}
					// Order matters: initExras fills mDatas, initView reads names from it and
					// fills adapters and items, and only then can the initData callbacks index
					// those lists by position.
					initExras(data);
					initView();
					// Each call passes its section position so that its callback appends to the
					// matching item list and refreshes the matching adapter.
					initData(mDatas.get(0).channel_id, 0);
					initData(mDatas.get(1).channel_id, 1);
					initData(mDatas.get(2).channel_id, 2);
					initData(mDatas.get(3).channel_id, 3);
					initData(mDatas.get(4).channel_id, 4);
					initData(mDatas.get(5).channel_id, 5);
					initData(mDatas.get(6).channel_id, 6);
				}
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onFailed(String reason) {
				MissDilog();
				// On failure the content is hidden and the retry view is shown in its place.
				wifiNet.setVisibility(View.VISIBLE);
				mScrollview.setVisibility(View.GONE);
				Toast.makeText(TXActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Binds each section's header text and grid to an adapter built over that section's itemDatas
	 * list. It then registers the grids, headers and item-click handlers in the same position
	 * order that initData relies on.
	 */
	private void initView() {
		one_title = (TextView) findViewById(R.id.one_title).findViewById(R.id.tv_movie);
		one_gridView = (MyGridView) findViewById(R.id.one_gridview);
		ChannelListAdapter oneAdapter = new ChannelListAdapter(this, itemDatas1);
		one_title.setText(mDatas.get(0).chi_name);
		one_gridView.setAdapter(oneAdapter);

		two_title = (TextView) findViewById(R.id.two_title).findViewById(R.id.tv_movie);
		two_gridView = (MyGridView) findViewById(R.id.two_gridview);
		two_title.setText(mDatas.get(1).chi_name);
		twoAdapter = new ChannelListAdapter(this, itemDatas2);
		two_gridView.setAdapter(twoAdapter);

		three_title = (TextView) findViewById(R.id.three_title).findViewById(R.id.tv_movie);
		three_gridView = (MyGridView) findViewById(R.id.three_gridview);
		three_title.setText(mDatas.get(2).chi_name);
		ChannelListAdapter threeAdapter = new ChannelListAdapter(this, itemDatas3);
		three_gridView.setAdapter(threeAdapter);

		four_title = (TextView) findViewById(R.id.four_title).findViewById(R.id.tv_movie);
		four_gridView = (MyGridView) findViewById(R.id.four_gridview);
		four_title.setText(mDatas.get(3).chi_name);
		ChannelListAdapter fourAdapter = new ChannelListAdapter(this, itemDatas4);
		four_gridView.setAdapter(fourAdapter);

		five_title = (TextView) findViewById(R.id.five_title).findViewById(R.id.tv_movie);
		five_gridView = (MyGridView) findViewById(R.id.five_gridview);
		five_title.setText(mDatas.get(4).chi_name);
		ChannelListAdapter fiveAdapter = new ChannelListAdapter(this, itemDatas5);
		five_gridView.setAdapter(fiveAdapter);
		// Sections five and seven (positions 4 and 6) hide their "more" text and arrow; onClick
		// also has no case for their headers.
		TextView tv_More_five = (TextView) findViewById(R.id.five_title).findViewById(R.id.tv_more);
		ImageView iv_More_five = (ImageView) findViewById(R.id.five_title).findViewById(R.id.iv_more);
		tv_More_five.setVisibility(View.GONE);
		iv_More_five.setVisibility(View.GONE);

		six_title = (TextView) findViewById(R.id.six_title).findViewById(R.id.tv_movie);
		six_gridView = (MyGridView) findViewById(R.id.six_gridview);
		six_title.setText(mDatas.get(5).chi_name);
		ChannelListAdapter sixAdapter = new ChannelListAdapter(this, itemDatas6);
		six_gridView.setAdapter(sixAdapter);

		seven_title = (TextView) findViewById(R.id.seven_title).findViewById(R.id.tv_movie);
		seven_gridView = (MyGridView) findViewById(R.id.seven_gridview);
		seven_title.setText(mDatas.get(6).chi_name);
		ChannelListAdapter sevenAdapter = new ChannelListAdapter(this, itemDatas7);
		seven_gridView.setAdapter(sevenAdapter);
		TextView tv_More_seven = (TextView) findViewById(R.id.seven_title).findViewById(R.id.tv_more);
		ImageView iv_More_seven = (ImageView) findViewById(R.id.seven_title).findViewById(R.id.iv_more);

		tv_More_seven.setVisibility(View.GONE);
		iv_More_seven.setVisibility(View.GONE);
		// adapters and mAdapters hold the same seven adapters in the same order; initData uses
		// adapters and the item-click handler uses mAdapters.
		adapters.add(oneAdapter);
		adapters.add(twoAdapter);
		adapters.add(threeAdapter);
		adapters.add(fourAdapter);
		adapters.add(fiveAdapter);
		adapters.add(sixAdapter);
		adapters.add(sevenAdapter);
		// items.get(n) is the very list object given to adapter n at construction, so appending to
		// it in initData adds to that adapter's list.
		items.add(itemDatas1);
		items.add(itemDatas2);
		items.add(itemDatas3);
		items.add(itemDatas4);
		items.add(itemDatas5);
		items.add(itemDatas6);
		items.add(itemDatas7);

		gridViews.add(one_gridView);
		gridViews.add(two_gridView);
		gridViews.add(three_gridView);
		gridViews.add(four_gridView);
		gridViews.add(five_gridView);
		gridViews.add(six_gridView);
		gridViews.add(seven_gridView);
		for (int i = 0; i < gridViews.size(); i++) {
			gridViews.get(i).setFocusable(false);
		}

		View mTitle_one = findViewById(R.id.one_title);
		View mTitle_two = findViewById(R.id.two_title);
		View mTitle_three = findViewById(R.id.three_title);
		View mTitle_four = findViewById(R.id.four_title);
		View mTitle_five = findViewById(R.id.five_title);
		View mTitle_six = findViewById(R.id.six_title);
		View mTitle_seven = findViewById(R.id.seven_title);

		views.add(mTitle_one);
		views.add(mTitle_two);
		views.add(mTitle_three);
		views.add(mTitle_four);
		views.add(mTitle_five);
		views.add(mTitle_six);
		views.add(mTitle_seven);

		for (int i = 0; i < views.size(); i++) {
			views.get(i).setOnClickListener(this);
		}
		mAdapters = new ArrayList<>();
		mAdapters.add(oneAdapter);
		mAdapters.add(twoAdapter);
		mAdapters.add(threeAdapter);
		mAdapters.add(fourAdapter);
		mAdapters.add(fiveAdapter);
		mAdapters.add(sixAdapter);
		mAdapters.add(sevenAdapter);

		for (int i = 0; i < gridViews.size(); i++) {
			// Captures the loop index so that each listener knows which section's adapter to read
			// the clicked item from.
			final int mPostion = i;
			gridViews.get(i).setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					OperationalContent.cannelContent.Moduel.ContentItem item = mAdapters.get(mPostion).getItem(position);
					// In the last section, items are opened by tiny_channel_id. Item 6 opens
					// ShaixuanqiActivity with fieldset "2001", item 3 opens TopActivity with
					// "2003", and any other item opens ShaixuanqiActivity with "2003".
					if (mPostion == 6) {
						if (position == 6) {
							intent = new Intent(TXActivity.this, ShaixuanqiActivity.class);
							intent.putExtra("siteid", item.tiny_channel_id);
							intent.putExtra("fieldset", "2001");
							intent.putExtra("title", item.title);
							startActivity(intent);
						} else if (position == 3) {
							intent = new Intent(TXActivity.this, TopActivity.class);
							intent.putExtra("siteid", item.tiny_channel_id);
							intent.putExtra("fieldset", "2003");
							intent.putExtra("title", item.title);
							startActivity(intent);
						} else {
							intent = new Intent(TXActivity.this, ShaixuanqiActivity.class);
							intent.putExtra("siteid", item.tiny_channel_id);
							intent.putExtra("fieldset", "2003");
							intent.putExtra("title", item.title);
							startActivity(intent);
						}

					} else {
						String item_id = item.item_id;
						Intent intent = new Intent();
						// In the other sections, an item with a non-empty pay_channel_id opens the
						// filter screen keyed by that id. Otherwise the album screen opens with
						// the item's item_id.
						if (item.pay_channel_id != null && !item.pay_channel_id.equals("")) {
							intent = new Intent(TXActivity.this, ShaixuanqiActivity.class);
							intent.putExtra("siteid", item.pay_channel_id);
							intent.putExtra("fieldset", "2003");
							intent.putExtra("title", item.title);
							startActivity(intent);
						} else {
							intent.setClass(TXActivity.this, TestAlbumsActivity.class);
							intent.putExtra("id", item_id);
							intent.putExtra("title", item.title);
							startActivity(intent);
						}
					}
				}
			});
		}
	}

	/**
	 * itemDatas1 to itemDatas7 back the seven section adapters in order; they start empty and are
	 * filled by initData.
	 */
	public List<OperationalContent.cannelContent.Moduel.ContentItem> itemDatas1 = new ArrayList<OperationalContent.cannelContent.Moduel.ContentItem>();
	public List<OperationalContent.cannelContent.Moduel.ContentItem> itemDatas2 = new ArrayList<OperationalContent.cannelContent.Moduel.ContentItem>();
	public List<OperationalContent.cannelContent.Moduel.ContentItem> itemDatas3 = new ArrayList<OperationalContent.cannelContent.Moduel.ContentItem>();
	public List<OperationalContent.cannelContent.Moduel.ContentItem> itemDatas4 = new ArrayList<OperationalContent.cannelContent.Moduel.ContentItem>();
	public List<OperationalContent.cannelContent.Moduel.ContentItem> itemDatas5 = new ArrayList<OperationalContent.cannelContent.Moduel.ContentItem>();
	public List<OperationalContent.cannelContent.Moduel.ContentItem> itemDatas6 = new ArrayList<OperationalContent.cannelContent.Moduel.ContentItem>();
	public List<OperationalContent.cannelContent.Moduel.ContentItem> itemDatas7 = new ArrayList<OperationalContent.cannelContent.Moduel.ContentItem>();
	public List<OperationalContent.cannelContent.Moduel.ContentItem> itemDatas8 = new ArrayList<OperationalContent.cannelContent.Moduel.ContentItem>();
	public List<OperationalContent.cannelContent.Moduel.ContentItem> itemDatas9 = new ArrayList<OperationalContent.cannelContent.Moduel.ContentItem>();
	public List<OperationalContent.cannelContent.Moduel.ContentItem> itemDatas10 = new ArrayList<OperationalContent.cannelContent.Moduel.ContentItem>();

	/**
	 * Indexed by section position; both lists are populated in initView before any initData
	 * callback reads them.
	 */
	public List<ChannelListAdapter> adapters = new ArrayList<ChannelListAdapter>();
	public List<List<OperationalContent.cannelContent.Moduel.ContentItem>> items = new ArrayList<List<OperationalContent.cannelContent.Moduel.ContentItem>>();
	private ChannelListAdapter twoAdapter;
	private List<ChannelListAdapter> mAdapters;

	/**
	 * Fetches the content of one channel and appends its items to the section list at position,
	 * then refreshes that section's adapter.
	 */
	private void initData(String channel_selector, final int position) {
		String leixing = null;
		// Sections at positions 4 and 6 request content type "all"; every other section requests
		// "album".
		if (position == 4 || position == 6) {
			leixing = "all";
		} else {
			leixing = "album";
		}
		TXhttpRequest.getInstance(this).getOperationalContent(channel_selector, leixing, "pic_1920x1080", "10", "0",
				new CommonCallBack<OperationalContent>() {
			@Override
			public void onSuccess(OperationalContent data) {
				// Only the first channel_contents entry is read, and items from all its modules
				// are flattened in order into one list. For example, modules holding 3 and 4 items
				// give the section 7 entries.
				if (data.data != null && data.data.channel_contents != null
						&& data.data.channel_contents.size() > 0) {
					for (int i = 0; i < data.data.channel_contents.get(0).modules.size(); i++) {
						OperationalContent.cannelContent.Moduel moduel = data.data.channel_contents.get(0).modules
								.get(i);
						for (int j = 0; j < moduel.items.size(); j++) {
							OperationalContent.cannelContent.Moduel.ContentItem content = moduel.items.get(j).comm_item;
							items.get(position).add(content);
						}
					}
					// The last section is refreshed through the two-argument dataChange with true;
					// the other sections use the one-argument form.
					if (position == 6) {
						adapters.get(position).dataChange(items.get(position), true);
					} else {
						adapters.get(position).dataChange(items.get(position));
						// Only section 0's arrival reveals the scroll view and dismisses the
						// dialog, so other sections may still fill in after the screen appears.
						if (position == 0) {
							mScrollview.setVisibility(View.VISIBLE);
							MissDilog();
						}
					}

				}
			}

			@Override
			public void onStart() {

			}

			@Override
			public void onFailed(String reason) {
				// A section failure dismisses the dialog but leaves the retry view hidden; if
				// section 0 fails, the scroll view also stays hidden.
				MissDilog();
				Toast.makeText(TXActivity.this, "数据加载是败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Each handled header opens the filter screen with its section's channel name, id and
		// select_type, taken from mDatas by the same index as the section.
		switch (v.getId()) {

		case R.id.one_title:
			intent = new Intent(TXActivity.this, ShaixuanqiActivity.class);
			intent.putExtra("title", mDatas.get(0).chi_name);
			intent.putExtra("siteid", mDatas.get(0).channel_id);
			intent.putExtra("fieldset", mDatas.get(0).select_type);
			startActivity(intent);
			break;
		case R.id.two_title:
			intent = new Intent(TXActivity.this, ShaixuanqiActivity.class);
			intent.putExtra("title", mDatas.get(1).chi_name);
			intent.putExtra("siteid", mDatas.get(1).channel_id);
			intent.putExtra("fieldset", mDatas.get(1).select_type);
			startActivity(intent);
			break;
		case R.id.three_title:
			intent = new Intent(TXActivity.this, ShaixuanqiActivity.class);
			intent.putExtra("title", mDatas.get(2).chi_name);
			intent.putExtra("siteid", mDatas.get(2).channel_id);
			intent.putExtra("fieldset", mDatas.get(2).select_type);
			startActivity(intent);
			break;
		case R.id.four_title:
			intent = new Intent(TXActivity.this, ShaixuanqiActivity.class);
			intent.putExtra("title", mDatas.get(3).chi_name);
			intent.putExtra("siteid", mDatas.get(3).channel_id);
			intent.putExtra("fieldset", mDatas.get(3).select_type);
			startActivity(intent);
			break;
		case R.id.six_title:
			intent = new Intent(TXActivity.this, ShaixuanqiActivity.class);
			intent.putExtra("title", mDatas.get(5).chi_name);
			intent.putExtra("siteid", mDatas.get(5).channel_id);
			intent.putExtra("fieldset", mDatas.get(5).select_type);
			startActivity(intent);
			break;
		// Retry hides the retry view, shows the dialog and reruns the full load. This runs only
		// after a channel-list failure, so mDatas and the view lists are still empty at that
		// point.
		case R.id.netconnect:
			showDilog("获取中...");
			wifiNet.setVisibility(View.GONE);
			getAllPinDap();
			
			break;

		}
	}

	/**
	 * Inflates pop_search into a focusable, full-width popup shown below v. Its height is the
	 * inherited height divided by 2.5 and cast to int, so a height of 1080 gives 432.
	 */
	@SuppressLint("ResourceAsColor")
	public void showPop(View v) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.pop_search, null);
		popupWindow = new PopupWindow(contentView, LayoutParams.MATCH_PARENT, (int) (height / 2.5));
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		popupWindow.showAsDropDown(v);
	}
}
