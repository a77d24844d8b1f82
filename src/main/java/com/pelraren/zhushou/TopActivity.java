/*
 * Shows a paged grid of videos for one site, with rows of tappable filters above it. On start it
 * reads the site id, field set and title from the intent and fetches the site's filter lists. It
 * builds one horizontal row of text items per list, then requests the first page of videos using
 * each row's first entry as the default. Tapping a filter item records its row and column,
 * recolors that row, stores the chosen pattern and reloads from page 0. Pulling down reloads page
 * 0 and pulling up appends the next page; every list request goes through initData, whose sequence
 * counter drops any response that is no longer the latest.
 */
package com.pelraren.zhushou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.BaseActivity;
import com.pelraren.gmzhushou.adapter.TX_TopAdapter;
import com.pelraren.gmzhushou.bean.ChannelFilter;
import com.pelraren.gmzhushou.bean.VideoList;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpUrl;
import com.pelraren.gmzhushou.http.TXhttpRequest;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.utils.JsonData;
import com.pelraren.gmzhushou.widget.MyGridView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class TopActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ScrollView>{
	
	/**
	 * Read from the intent extras "siteid", "fieldset" and "title"; siteid and selectType go into
	 * every list request, and siteid also decides what a grid tap does.
	 */
	private String  siteid,selectType,mTitle;
	
	private PullToRefreshScrollView scrollview;
	
	/**
	 * Backing list shared with the adapter; a replacing response swaps in the response's own list,
	 * which later pull-ups then append to.
	 */
	private List<VideoList.Content.Infos> infos = new ArrayList<VideoList.Content.Infos>();
	
	private TX_TopAdapter adapter;
	
	/**
	 * linears and hors are index-aligned: row i's items go into linears[i], which is then placed
	 * in hors[i]. Index 0 is paixu (view three), 1 is diqu (one), 2 is niandai or teletion (two),
	 * 3 is leixing (four), 4 is pay (five) and 5 is six.
	 */
	List<LinearLayout> linears = new ArrayList<LinearLayout>();
	
	private List<HorizontalScrollView> hors = new ArrayList<HorizontalScrollView>();
	
	private HorizontalScrollView one,two,three,four,five,six;
	
	/**
	 * Only pattern0 ("2", the first load's sort) and pattern3 ("-1") start with a value. The others
	 * stay null until the filter response fills them, and a null is joined into the query as the
	 * text "null".
	 */
	private String pattern,pattern1,pattern2,pattern0 = "2",pattern3 = "-1";
	
	/**
	 * When true, a successful response is appended to infos instead of replacing it, and a failed
	 * one rolls page back by one.
	 */
	private boolean isShangla;//区分上拉还是下拉刷新
	
	ChannelFilter mDatas; //筛选条件
	
	int shangbiao=0,xiabiao=0;//点击的筛选项的行、列下标
	
	private int  page = 0;//列表的页码获取值
	/**
	 * Incremented by every initData call; a callback whose captured number differs from it belongs
	 * to a superseded request and is ignored.
	 */
	private int requestSeq;
	
	/**
	 * Each is shown when its filter row is filled: v_three for row 0, v_one for row 1, v_two for
	 * row 2 and v_four for row 3.
	 */
	private View v_one,v_two,v_three,v_four,v_five;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_top);
		// Extras must be read first, because initView uses mTitle and initData2 uses siteid.
		initExras();
		initView();
		initData2(); 
	}
	
	private void initExras(){
		siteid = getIntent().getStringExtra("siteid");
		selectType = getIntent().getStringExtra("fieldset");
		mTitle = getIntent().getStringExtra("title");
	}

	/**初始化视图*/
	private void initView(){
		ImageView iv_remount = (ImageView) findViewById(R.id.title).findViewById(R.id.iv_remount);
		
		v_one = findViewById(R.id.v_one);
		v_two = findViewById(R.id.v_two);
		v_three = findViewById(R.id.v_three);
		v_four = findViewById(R.id.v_four);
		v_five = findViewById(R.id.v_five);
		
		// Constant.netStatus chooses which remote-control icon is shown.
		if(Constant.netStatus){
			iv_remount.setImageResource(R.drawable.yaokongqi);
		}else{
			iv_remount.setImageResource(R.drawable.gimi_yaokong);
		}
		setYaokongBackground(iv_remount,this,"qita");
		ImageView back = (ImageView) findViewById(R.id.iv_user);
		back(back);
		TextView title = (TextView) findViewById(R.id.tv_titile);
		title.setText(mTitle);
		// The loading dialog opens here, and the scroll view stays hidden until a video list
		// request succeeds; a failure only closes the dialog.
		showDilog("获取中...");
		scrollview = (PullToRefreshScrollView) findViewById(R.id.pull_scroll);
		scrollview.setVisibility(View.GONE);
		one = (HorizontalScrollView) findViewById(R.id.one);
		two = (HorizontalScrollView) findViewById(R.id.two);
        three = (HorizontalScrollView) findViewById(R.id.three);
        four = (HorizontalScrollView) findViewById(R.id.four);
        five = (HorizontalScrollView) findViewById(R.id.five);
        six=(HorizontalScrollView) findViewById(R.id.six);
		MyGridView gridview = (MyGridView) findViewById(R.id.gridview);
		
	
		adapter = new TX_TopAdapter(this,infos);
		gridview.setAdapter(adapter);
		
		LinearLayout linearLayout1 = new LinearLayout(TopActivity.this);
		linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout linearLayout2 = new LinearLayout(TopActivity.this);
		linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout linearLayout3 = new LinearLayout(TopActivity.this);
		linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout linearLayout4 = new LinearLayout(TopActivity.this);
		linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout linearLayout5 = new LinearLayout(TopActivity.this);
		linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout linearLayout6 = new LinearLayout(TopActivity.this);
		linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
		
		linears.add(linearLayout1);
		linears.add(linearLayout2);
		linears.add(linearLayout3);
		linears.add(linearLayout4);
		linears.add(linearLayout5);
		linears.add(linearLayout6);
		
		// Added in this order so that index 0 is the sort row; addView and the filter parsing both
		// rely on this mapping.
		hors.add(three);
		hors.add(one);
		hors.add(two);
		hors.add(four);
		hors.add(five);
		hors.add(six);
		
		scrollview.setOnRefreshListener(this);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long rowId) {
				
			VideoList.Content.Infos item = adapter.getItem(position);
			String id = item.id;
			// For site "2001", the tapped item is sent to the device as JSON built with the stored
			// apk download URL, version code and package name; for other sites a detail screen
			// opens.
			if (siteid.equals("2001")) {
				GMDeviceController.getInstance().SendJC(JsonData.getInstance().sendTxJson(
						id, null, item.title, null,JsonData.getInstance()
								.mTxApkInfor.data.download_url,
						JsonData.getInstance().mTxApkInfor.data.version_code,
						JsonData.getInstance().mTxApkInfor.data.package_name));
			} else {
				Intent intent;
				// id_type 1 opens GetZhuantiXiangQingActivity and any other value opens
				// TestAlbumsActivity, both with the same id and title extras.
				if (item.id_type==1) {
					intent = new Intent(TopActivity.this,GetZhuantiXiangQingActivity.class);
					intent.putExtra("id", id);
					intent.putExtra("title", item.title);
				}else{
					intent = new Intent(TopActivity.this,TestAlbumsActivity.class);
					intent.putExtra("id", id);
					intent.putExtra("title", item.title);
				}
			
				startActivity(intent);
			}

			}
		});
	}
	
	/**
	 * Requests one page of 16 items. siteid and selectType are read from the fields, while
	 * pattern, paramMap and page come from the arguments.
	 */
	private void initData(String siteid2,String pattern,String type,String paramMap,int page) {
		// Example: a pull-down sends request 4, then a filter tap sends request 5. If request 4
		// answers last, its seq 4 no longer equals requestSeq 5 and its data is dropped.
		final int seq = ++requestSeq;
		TXhttpRequest.getInstance(TopActivity.this).getVideoList(siteid, pattern, selectType, paramMap, page,"16", null,
				new CommonCallBack<VideoList>() {

					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(VideoList data) {
						if (seq != requestSeq) {
							return;
						}
						// A null infos keeps the current list, but the dialog and refresh spinner
						// are still closed below.
						if (data.data.infos != null) {
							if (isShangla) {
								infos.addAll(data.data.infos);
							} else {
								infos = data.data.infos;
							}
						}
						adapter.dataChange(infos);
						MissDilog();
						scrollview.setVisibility(View.VISIBLE);
						scrollview.onRefreshComplete();
					}

					@Override
					public void onFailed(String reason) {
						if (seq != requestSeq) {
							return;
						}
						if (isShangla) {
							// Undoes the increment made in onPullUpToRefresh, so the next pull-up
							// asks for the same page again.
							TopActivity.this.page = TopActivity.this.page - 1;
						}
						MissDilog();
						scrollview.onRefreshComplete();
						Toast.makeText(TopActivity.this, "数据获取失败", Toast.LENGTH_SHORT).show();
					}
				});

	}
	
	private void initData2(){
		// Fetches the filter lists with "all"; only channel_filters[0] is read.
		TXhttpRequest.getInstance(this).getChannelFilter(siteid,"all", new CommonCallBack<ChannelFilter>() {

			@Override
			public void onStart() {
				
			}

			@Override
			public void onSuccess(ChannelFilter data) {
				// Kept so that initCanShu can look up the pattern for a tapped column later.
				mDatas = data;
				if (data!=null) {
					if (data.data!=null) {
						if (data.data.channel_filters.get(0).multi_filter.filter_map.paixu!=null) {
							// The sort row's items are drawn from paixu, but the chosen sort is
							// stored as "1", "2" or "3" in pattern0 rather than taken from the
							// items.
							addView(0, data.data.channel_filters.get(0).multi_filter.filter_map.paixu);
							pattern0 = "2";
							v_three.setVisibility(View.VISIBLE);
						}else{
							hors.get(0).setVisibility(View.GONE);
						}
						if (data.data.channel_filters.get(0).multi_filter.filter_map.diqu!=null) {
							addView(1, data.data.channel_filters.get(0).multi_filter.filter_map.diqu);
							// Each row's default is its first entry's pattern, which matches
							// addView highlighting index 0.
							pattern = data.data.channel_filters.get(0).multi_filter.filter_map.diqu.get(0).pattern;
							v_one.setVisibility(View.VISIBLE);
						}else{
							hors.get(1).setVisibility(View.GONE);
						}
						if (data.data.channel_filters.get(0).multi_filter.filter_map.niandai!=null) {
							addView(2, data.data.channel_filters.get(0).multi_filter.filter_map.niandai);
							pattern1 = data.data.channel_filters.get(0).multi_filter.filter_map.niandai.get(0).pattern;
							v_two.setVisibility(View.VISIBLE);
						}else{
							// Row 2 falls back to teletion when niandai is absent; initCanShu
							// makes the same choice, so column indices refer to the same list.
							if (data.data.channel_filters.get(0).multi_filter.filter_map.teletion!=null) {
								pattern1 = data.data.channel_filters.get(0).multi_filter.filter_map.teletion.get(0).pattern;
								addView(2, data.data.channel_filters.get(0).multi_filter.filter_map.teletion);
								v_two.setVisibility(View.VISIBLE);
							}else{
								hors.get(2).setVisibility(View.GONE);
							}
						}
						if (data.data.channel_filters.get(0).multi_filter.filter_map.leixing!=null) {
							addView(3, data.data.channel_filters.get(0).multi_filter.filter_map.leixing);
							pattern2 = data.data.channel_filters.get(0).multi_filter.filter_map.leixing.get(0).pattern;
							v_four.setVisibility(View.VISIBLE);
						}else{
							hors.get(3).setVisibility(View.GONE);
						}
					}
				}
				// The pay row has no else branch, so pattern3 keeps "-1" when pay is absent.
				if (data!=null && data.data!=null && data.data.channel_filters.get(0).multi_filter.filter_map.pay!=null) {
					addView(4, data.data.channel_filters.get(0).multi_filter.filter_map.pay);
					// 付费过滤 pay
					pattern3 = data.data.channel_filters.get(0).multi_filter.filter_map.pay.get(0).pattern;
				}
				/** 通过接口的返回值去拼接接口中的urlencode的值 **/
				initData(siteid, "2", "2003", urlEncode(pattern1, pattern, pattern2,pattern3),page);
			}

			@Override
			public void onFailed(String reason) {
				// Without filters no list request is made, so the dialog is closed here and the
				// scroll view stays hidden.
				MissDilog();
				Toast.makeText(TopActivity.this, "数据获取失败", Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Stores the pattern for the tapped row and column, then reloads page 0 with the current sort
	 * and all four patterns.
	 */
	private void initCanShu(int shangbiao,int xiabiao){

		if (shangbiao==1) {
			pattern = mDatas.data.channel_filters.get(0).multi_filter.filter_map.diqu.get(xiabiao).pattern;
		}
		if (shangbiao==2) {
			if (mDatas.data.channel_filters.get(0).multi_filter.filter_map.niandai !=null) {
				pattern1 = mDatas.data.channel_filters.get(0).multi_filter.filter_map.niandai.get(xiabiao).pattern;
			}else{
				pattern1 = mDatas.data.channel_filters.get(0).multi_filter.filter_map.teletion.get(xiabiao).pattern;
			}
		}
		if (shangbiao==3) {
			// 类型
			pattern2 = mDatas.data.channel_filters.get(0).multi_filter.filter_map.leixing.get(xiabiao).pattern;

		}
		// 付费
		if (shangbiao == 4) {
		   pattern3 = mDatas.data.channel_filters.get(0).multi_filter.filter_map.pay.get(xiabiao).pattern;
		}
		//排序
		if (shangbiao==0) {
			// Sort column 0 maps to "2", column 1 to "1" and any later column to "3"; for example,
			// tapping the third sort item (xiabiao 2) sends "3".
			if(xiabiao==0){
				pattern0 = "2";
			}else if(xiabiao==1){
			    pattern0 = "1";	
			}else{
				pattern0 = "3";
			}
		}
		// A filter change always restarts from the first page.
		page = 0;
		initData(siteid, pattern0, "2003", urlEncode(pattern1, pattern, pattern2,pattern3),page);
	}

	/**
	 * Fills row shangbiao with one TextView per entry, showing chi_name. The first entry starts
	 * highlighted blue, and later entries are grey with a 30 px left margin.
	 */
	private void addView (final int shangbiao, List<ChannelFilter.ChanneFilterContent.ChanneFilter1.MuiltFilter.FilterMap.area> a) {
		// A HorizontalScrollView holds one child, so it is cleared before the row's LinearLayout
		// is added back at the end.
		hors.get(shangbiao).removeAllViews();
		for (int j = 0; j < a.size(); j++) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			final TextView tv = new TextView(this);
			tv.setText(a.get(j).chi_name);
			tv.setTextSize(15);
			linears.get(shangbiao).addView(tv);
			if (j == 0) {
				tv.setTextColor(Color.parseColor("#388AEF"));
			} else {
				tv.setTextColor(Color.parseColor("#ADADAD"));
			}
			tv.setLayoutParams(layoutParams);
			if (j != 0) {
				layoutParams.leftMargin = 30;
			}
			tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The parameter shangbiao shadows the field, so the values set by getIndex are
					// read through TopActivity.this.
					getIndex(tv);//获取点击的view的坐标上标，下标
					changeColor(TopActivity.this.shangbiao, xiabiao,false);
					// initCanShu already starts the request; page and the dialog are reset after
					// it.
					initCanShu(TopActivity.this.shangbiao, xiabiao);
					page = 0;
					showDilog("获取中...");
				}
			});
		}
		hors.get(shangbiao).addView(linears.get(shangbiao));
	}
	
	/**获取点击的view的坐标上标，下标*/
	private void getIndex(TextView tv) {
		// Scans every row for the tapped view by equality; if none matches, shangbiao and xiabiao
		// keep their previous values.
		for (int i = 0; i < linears.size(); i++) {
			for (int j = 0; j < linears.get(i).getChildCount(); j++) {
				TextView tv1 = (TextView) linears.get(i).getChildAt(j);
				if (tv.equals(tv1)) {
					shangbiao = i;
					xiabiao = j;
				}
			}
		}

	}
	/**
	 * 改变view的颜色
	 * 
	 * @param x 上标
	 * @param y 下标
	 */
	private void changeColor(int x, int y, boolean isRevese) {
		// Clearing isShangla makes the coming filter response replace the list instead of
		// appending to it.
		isShangla=false;
		LinearLayout linearLayout3 = linears.get(x);
		for (int i = 0; i < linearLayout3.getChildCount(); i++) {
			TextView tv = (TextView) linearLayout3.getChildAt(i);
			if (y == i) {
				tv.setTextColor(Color.parseColor("#388AEF"));
			} else {
				tv.setTextColor(Color.parseColor("#ADADAD"));
			}
		}
	}

	/** 筛选条件的urlencode的接口*/
	private String urlEncode(String pattern1, String pattern, String pattern2,String pattern3) {
		// The order is pattern1, pattern, pattern2, pattern3. Example: "a&b&c&-1" encodes to
		// "a%26b%26c%26-1", so all four travel as one request value.
		String filter = pattern1 + "&" + pattern + "&" + pattern2 + "&" + pattern3;
		// The one-argument URLEncoder.encode uses the platform default charset.
		String encode = URLEncoder.encode(filter);
		return encode;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// When offline, only the refresh indicator is stopped; the list, page and isShangla are
		// left unchanged.
		if (!HttpUrl.isNetworkConnected(TopActivity.this)) {
			scrollview.onRefreshComplete();
		} else {
			page = 0;
			// Makes the coming response replace infos rather than append to it.
			isShangla = false;
			// The old items are dropped before the request and the grid is told at once, so a
			// failed refresh leaves the list empty.
			infos.clear();
			adapter.dataChange(infos);
			initData(siteid, pattern0, "2003", urlEncode(pattern1, pattern, pattern2,pattern3),page);
		}
	}
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		if (!HttpUrl.isNetworkConnected(TopActivity.this)) {
			scrollview.onRefreshComplete();
		} else {
			// The page is advanced before the request and is rolled back if the request fails.
			page = page + 1;
			// Makes onSuccess append the new page and onFailed roll page back.
			isShangla = true;
			initData(siteid, pattern0, "2003", urlEncode(pattern1, pattern, pattern2,pattern3),page);
		}
	}
	

}
