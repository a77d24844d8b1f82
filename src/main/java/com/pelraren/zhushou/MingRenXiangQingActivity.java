/*
 * Shows one celebrity's works: the name from the intent becomes the title and is sent in a details
 * request whose response fills a grid of videos and a horizontal row of menu tabs. Once the
 * details arrive, the first tab's target URL is loaded, and tapping another tab recolors the row
 * and loads that tab's URL instead. InitData1 fetches from a URL and either replaces or extends
 * the shared info list depending on isshangla. The fields url and page hold the position that
 * pull-down (restart at page 0) and pull-up (next page) continue from. Tapping a grid cell opens
 * TestAlbumsActivity with that video's id and title.
 */
package com.pelraren.zhushou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelraren.gmzhushou.BaseActivity;
import com.pelraren.gmzhushou.adapter.MingRenXiangQing1Adapter;
import com.pelraren.gmzhushou.bean.getCelebrityDetails;
import com.pelraren.gmzhushou.bean.getCelebrityDetails_yingshi;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpUrl;
import com.pelraren.gmzhushou.http.TXhttpRequest;

import java.util.ArrayList;
import java.util.List;

public class MingRenXiangQingActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ScrollView>{
	
	private HorizontalScrollView scroll_one;
	private GridView gv;
	/**
	 * Backing list for the grid adapter; InitData1 may swap it for the response's own list, so
	 * later appends go into that list.
	 */
	private List<getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121> info=new ArrayList<getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121>();
	private MingRenXiangQing1Adapter adapter;
	public String name;
	getCelebrityDetails mdata;
	/**
	 * hors and linear are parallel: the tab row at index i of linear goes inside the scroll view
	 * at index i of hors; onCreate adds one of each, so addView is given row 0 here.
	 */
	private List<HorizontalScrollView> hors=new ArrayList<HorizontalScrollView>();
	private List<LinearLayout> linear=new ArrayList<LinearLayout>();
	public String str3;
	public String str2;
	public String str1,lastMenuName;
	/**
	 * Row and column of the last tapped tab, written by getIndex and read right after by the tab
	 * click handler.
	 */
	int shangbiao=0;
	int xiabiao=0;
	public PullToRefreshScrollView scrollview;
	/**
	 * Current page of url: reset to 0 by a tab tap or pull-down, raised by pull-up.
	 */
	private int page=0;
	private String url;
	/**
	 * True only while the latest request came from pull-up, telling InitData1 to append instead of
	 * replace; pull-down and changeColor set it back to false.
	 */
	private boolean isshangla;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mingren_xiangqing1);
		//横向滑动的linear
		LinearLayout linearLayout1=new LinearLayout(this);
		linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
		
		//标题栏
		ImageView iv_remount=(ImageView)findViewById(R.id.title).findViewById(R.id.iv_remount);
		setYaokongBackground(iv_remount, this ,"qita");
		ImageView back=(ImageView)findViewById(R.id.iv_user);
		back(back);
		TextView tv_title=(TextView) findViewById(R.id.tv_titile);
		scroll_one=(HorizontalScrollView)findViewById(R.id.scroll_one);
		gv=(GridView)findViewById(R.id.gridview);
		scrollview=(PullToRefreshScrollView)findViewById(R.id.pull_scrollview);
		gv.setFocusable(false);
		adapter=new MingRenXiangQing1Adapter(this,info);
		name=getIntent().getStringExtra("name");
		tv_title.setText(name);
		linear.add(linearLayout1);
		hors.add(scroll_one);
		gv.setAdapter(adapter);
		// Both callbacks of the details request dismiss this dialog.
		showDilog("获取中...");
		initData(name,page);
		run();
		scrollview.setOnRefreshListener(this);
	}
	
	private void run() {
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121 item = adapter.getItem(position);
				String itemId = item.strId;
				String title = item.strTitle;
				Intent intent=new Intent(MingRenXiangQingActivity.this,TestAlbumsActivity.class);
				intent.putExtra("id", itemId);
				intent.putExtra("title", title);
				startActivity(intent);
				
			}
		});
		
	}
	private void initData(String name, int page) {
		// The literals "15" and "cibntv" match the page size and licence InitData1 sends in its
		// query fragments.
		TXhttpRequest.getInstance(this).getCelebrityDetails(name,page,"15", "1", "cibntv", new CommonCallBack<getCelebrityDetails>() {

			@Override
			public void onStart() {
				
			}

			@Override
			public void onSuccess(getCelebrityDetails data) {
				mdata=data;
				MissDilog();
				// This first video list is shown at once, but when the menu is not empty
				// initCanShu below replaces it with the first tab's list, since isshangla is still
				// false at that point.
				if (data.data.stVideoList.vecVideo!=null) {
					for (int i = 0; i < data.data.stVideoList.vecVideo.size(); i++) {
						getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails12.getCelebrityDetails121 item = data.data.stVideoList.vecVideo.get(i);
						info.add(item);
					}
				}
				addView(0, data.data.vecMenu);//循环加入导航条
				// Only the name of the last menu entry stays in lastMenuName.
				for (int i = 0; i < data.data.vecMenu.size(); i++) {
					lastMenuName = data.data.vecMenu.get(i).strName;
				}
				adapter.dataChange(info);
				// 加载第一个菜单项的影视列表
				if (!data.data.vecMenu.isEmpty()) {
					initCanShu(0,data.data.vecMenu);
				}
				scrollview.onRefreshComplete();

			}

			@Override
			public void onFailed(String reason) {
				MissDilog();
				scrollview.onRefreshComplete();
			}
		});
		
	}
	private void InitData1(String url, int page) {
		// The two fixed fragments carry the JSON format, page size 15 and licence cibntv around
		// the page number for the tab's strTargetUrl.
		TXhttpRequest.getInstance(this).getCelebrityDetails_yingshi(url, "&format=json&pagesize=15&page=", page, "&licence=cibntv", new CommonCallBack<getCelebrityDetails_yingshi>() {

			@Override
			public void onStart() {
				
			}

			@Override
			public void onSuccess(getCelebrityDetails_yingshi data) {
				MissDilog();
				if (data.data.vecVideo!=null) {
					// Pull-up pages are added after what is shown and any other request replaces
					// the list, e.g. tapping a tab after three pull-ups shows only that tab's page
					// 0.
					if (isshangla) {
						info.addAll(data.data.vecVideo);
						Log.e("main", ""+isshangla);
					}else {
						// info now refers to the response's list, so the next pull-up appends into
						// it.
						info=data.data.vecVideo;
						Log.e("main", ""+isshangla);
					}
					adapter.dataChange(info);
				}
				// Called on success even when vecVideo is null, so the pull indicator is released
				// either way.
				scrollview.onRefreshComplete();
				
			}

			@Override
			public void onFailed(String reason) {
				Log.e("main", "shibai");
				MissDilog();
				scrollview.onRefreshComplete();
				// Undoing the increment from onPullUpToRefresh makes the next pull-up ask for the
				// same page again; the check keeps page from dropping below 0.
				if (isshangla && MingRenXiangQingActivity.this.page>0) {
					MingRenXiangQingActivity.this.page--;
				}
			}
		});
		
	}

	private void addView(int index, List<getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails13> list) {
		int position=index;
		hors.get(position).removeAllViews();
		// One TextView per menu entry in menu order, so column j of the row is entry j, which is
		// how getIndex's column maps back into list.
		for (int j=0;j<list.size();j++) {
			LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
			final TextView tv=new TextView(this);
			tv.setText(list.get(j).strName);
			tv.setTextSize(15);
			tv.setGravity(Gravity.CENTER_VERTICAL);
			linear.get(position).addView(tv);
			
			// The first tab starts highlighted, matching the first entry that initData loads.
			if (j==0) {
				tv.setTextColor(Color.parseColor("#388AEF"));
			}else {
				tv.setTextColor(Color.parseColor("#ADADAD"));
			}
			tv.setLayoutParams(layoutParams);
			// The margin is set on the same params object already given to tv, so every tab after
			// the first sits 30 pixels right of the one before.
			if (j!=0) {
				layoutParams.leftMargin=30;
			}
			tv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// changeColor must run before initCanShu because it clears isshangla, so the
					// new tab's list replaces the old one instead of being appended; page is reset
					// after the request starts since InitData1 is handed 0 directly.
					getIndex(tv);
					changeColor(shangbiao, xiabiao,false);
					initCanShu(xiabiao,list);
					page=0;
					showDilog("获取中...");
					
				}
			});
		}
		// index equals position, so the filled row goes into its matching scroll view.
		hors.get(index).addView(linear.get(position));
	
	}

	/**
	 * Stores the entry's target URL so later pulls page through it, then loads page 0; index must
	 * lie within list.
	 */
	private void initCanShu(int index,List<getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails13> list) {
		getCelebrityDetails.getCelebrityDetails1.getCelebrityDetails13 item = list.get(index);
		
		url = item.strTargetUrl;
		InitData1(url, 0);
		
	}

	/**
	 * Scans every row for the tapped view with equals and records its row and column; if nothing
	 * matches, the previous values stay.
	 */
	private void getIndex(TextView tv) {
		for (int i = 0; i < linear.size(); i++) {
			for (int j = 0; j < linear.get(i).getChildCount(); j++) {
				TextView tv1=(TextView) linear.get(i).getChildAt(j);
				if (tv.equals(tv1)) {
					shangbiao=i;
					xiabiao=j;
				}
			}
		}
		
	}

	private void changeColor(int index,int index1,boolean isfirst) {
		// Clearing isshangla here makes the next InitData1 result replace the list.
		isshangla=false;
		int row=index;
		int column=index1;
		LinearLayout linearLayout3=linear.get(row);
		for (int i = 0; i < linearLayout3.getChildCount(); i++) {
			TextView tv=(TextView) linearLayout3.getChildAt(i);
			// Only the tapped column gets the blue highlight, e.g. tapping column 2 of 4 leaves
			// columns 0, 1 and 3 grey.
			if (column==i) {
				tv.setTextColor(Color.parseColor("#388AEF"));
				
			}else {
				tv.setTextColor(Color.parseColor("#ADADAD"));
			}
		}
		
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Offline, the pull is just ended and the list kept as is.
		if(!HttpUrl.isNetworkConnected(this)){
			scrollview.onRefreshComplete();
		}else{
			page=0;
			isshangla=false;

			// The list is emptied before page 0 arrives; the success handler then replaces info
			// with the response list.
			info.clear();
			InitData1(url, page);
		}
		
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		if(!HttpUrl.isNetworkConnected(this)){
			scrollview.onRefreshComplete();
		}else{
			// Raised before the request; a failed request lowers it again.
			page++;
			isshangla=true;
			InitData1(url, page);
		}
	}

}
