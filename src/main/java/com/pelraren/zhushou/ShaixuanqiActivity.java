/*
 * Shows a filterable grid of videos for one site. onCreate reads the site id, fieldset and title
 * from the intent, builds the views, then requests the channel filter. That request's success
 * callback builds a row of tappable tabs for each filter list present, selects each list's first
 * pattern and makes the first video request. Tapping a tab, pulling down or pulling up all go
 * through initData, which numbers each request so that only the latest response touches the grid.
 * The pattern fields, page and isShangla are shared state that these paths read and write, and
 * every request is built from them.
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
import com.pelraren.gmzhushou.adapter.ListVideioAdapter;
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

public class ShaixuanqiActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
	private String siteid;
	private String selectType;
	private PullToRefreshScrollView scrollview;
	private ListVideioAdapter adapter;
	private List<VideoList.Content.Infos> infos = new ArrayList<>();
	private HorizontalScrollView one, two, three, four, five, six;
	private View v_one, v_two, v_three, v_four, v_five;
	/**
	 * pattern holds the selected diqu entry, pattern1 the niandai or teletion entry and pattern2
	 * the leixing entry; urlEncode joins them in the order pattern1, pattern, pattern2, pattern3.
	 */
	private String pattern, pattern1, pattern2;
	/**
	 * Filter response kept so that initCanShu can look up the pattern of a tapped tab by row and
	 * column; null until the filter request succeeds.
	 */
	ChannelFilter mDatas;
	/**
	 * Sort code sent as sortby by taps and pulls: "2", "1" or "3" for the first, second or any
	 * later tab of row 0.
	 */
	private String pattern0 = "2";
	private String mTitle;
	/**
	 * True while a pull-up load is pending. It is read when the response arrives, to choose
	 * between appending to infos and replacing it, and on failure to decide whether to roll back
	 * page.
	 */
	private boolean isShangla;
	/**
	 * Incremented by each initData call. A callback whose captured number no longer matches
	 * belongs to a superseded request and returns without touching the views.
	 */
	private int requestSeq;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shaixuanqi);
		initExras();
		initView();
		initData2();
	}

	private void initExras() {
		Intent intent = getIntent();
		siteid = intent.getStringExtra("siteid");
		selectType = intent.getStringExtra("fieldset");
		mTitle = intent.getStringExtra("title");
	}

	private void initView() {
		ImageView iv_remount = (ImageView) findViewById(R.id.title)
				.findViewById(R.id.iv_remount);
		v_one = findViewById(R.id.v_one);
		v_two = findViewById(R.id.v_two);
		v_three = findViewById(R.id.v_three);
		v_four = findViewById(R.id.v_four);
		v_five = findViewById(R.id.v_five);
		if (Constant.netStatus){
			iv_remount.setImageResource(R.drawable.yaokongqi);
		}else{
			iv_remount.setImageResource(R.drawable.gimi_yaokong);
		}
		setYaokongBackground(iv_remount, this, "qita");
		ImageView back = (ImageView) findViewById(R.id.iv_user);
		back(back);

		TextView title = (TextView) findViewById(R.id.tv_titile);
		title.setText(mTitle);
		// The dialog stays up until a video request succeeds or fails, or the filter request
		// fails.
		showDilog("获取中...");

		// Hidden until the first video request succeeds.
		scrollview = (PullToRefreshScrollView) findViewById(R.id.pull_scroll);
		scrollview.setVisibility(View.GONE);
		 one = (HorizontalScrollView) findViewById(R.id.one);
		 two = (HorizontalScrollView) findViewById(R.id.two);
		 three = (HorizontalScrollView) findViewById(R.id.three);
		 four = (HorizontalScrollView) findViewById(R.id.four);
		 five = (HorizontalScrollView) findViewById(R.id.five);
		 six = (HorizontalScrollView) findViewById(R.id.six);
		MyGridView gridview = (MyGridView) findViewById(R.id.gridview);
		adapter = new ListVideioAdapter(this, infos);
		gridview.setAdapter(adapter);

		// One horizontal LinearLayout per filter row; addView fills linears[i] with tab TextViews
		// and places it inside hors[i].
		LinearLayout linearLayout1 = new LinearLayout(this);
		linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout linearLayout2 = new LinearLayout(this);
		linearLayout2.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout linearLayout3 = new LinearLayout(this);
		linearLayout3.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout linearLayout4 = new LinearLayout(this);
		linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout linearLayout5 = new LinearLayout(this);
		linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout linearLayout6 = new LinearLayout(this);
		linearLayout5.setOrientation(LinearLayout.HORIZONTAL);

		linears.add(linearLayout1);
		linears.add(linearLayout2);
		linears.add(linearLayout3);
		linears.add(linearLayout4);
		linears.add(linearLayout5);
		linears.add(linearLayout6);

		// Row indexes map to scroll views out of layout order: row 0 (sort) goes into three, row 1
		// into one, row 2 into two, and rows 3 to 5 into four, five and six. The v_ views made
		// visible in initData2 follow the same mapping.
		hors.add(three);
		hors.add(one);
		hors.add(two);
		hors.add(four);
		hors.add(five);
		hors.add(six);

		scrollview.setOnRefreshListener(this);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
				// For site "2001" the JSON built by sendTxJson, with the download URL, version
				// code and package name from JsonData's mTxApkInfor, goes to
				// GMDeviceController.SendJC. Otherwise id_type 1 opens GetZhuantiXiangQingActivity
				// and any other id_type opens TestAlbumsActivity, both given the item's id and
				// title.
				VideoList.Content.Infos item = adapter.getItem(position);
				String id = item.id;
				if (siteid.equals("2001")) {
					GMDeviceController.getInstance()
							.SendJC(JsonData.getInstance().sendTxJson(id, null, item.title, null,
							JsonData.getInstance().mTxApkInfor.data.download_url,
							JsonData.getInstance().mTxApkInfor.data.version_code,
							JsonData.getInstance().mTxApkInfor.data.package_name));
				} else {
					if (item.id_type == 1) {
						Intent intent = new Intent(ShaixuanqiActivity.this,
								GetZhuantiXiangQingActivity.class);
						intent.putExtra("id", id);
						intent.putExtra("title", item.title);
						startActivity(intent);
					} else {
						Intent intent = new Intent(ShaixuanqiActivity.this,
								TestAlbumsActivity.class);
						intent.putExtra("id", id);
						intent.putExtra("title", item.title);
						startActivity(intent);
					}
				}
			}

		});
	}

	private void initData(String tv, String sortby, String lexing, String shaixuantiaojian,
			int page) {
		// Captured by both callbacks. For example, if a tab tap makes seq 3 while request 2 is
		// still pending, request 2's answer is dropped when it arrives.
		final int seq = ++requestSeq;
		TXhttpRequest.getInstance(this)
				.getVideoList(siteid, sortby, selectType, shaixuantiaojian, page, "15", null,
						new CommonCallBack<VideoList>() {
					@Override
					public void onStart() {

					}

					@Override
					public void onSuccess(VideoList data) {
						if (seq != requestSeq) {
							return;
						}
						// A null infos list keeps the current list but still ends the refresh. On
						// a pull-up the page is appended. Otherwise infos is replaced by the
						// response list itself, so later clears and appends act on that list.
						if (null != data.data.infos) {
							if (isShangla){
								infos.addAll(data.data.infos);
							}else {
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
						// Undoes the page++ from onPullUpToRefresh so the next pull-up asks for
						// the same page again.
						if (isShangla) {
							ShaixuanqiActivity.this.page--;
						}
						MissDilog();
						scrollview.onRefreshComplete();
						Toast.makeText(ShaixuanqiActivity.this, "数据获取失败", Toast.LENGTH_SHORT)
								.show();
					}

				});
	}

	/**
	 * Fetches the channel filter with "all" and builds tab rows from the first entry of
	 * channel_filters. Each present list gets a row, and its first pattern becomes the current
	 * selection, matching the first tab that addView highlights; each missing list among the first
	 * four hides its row.
	 */
	private void initData2() {
		TXhttpRequest.getInstance(this).getChannelFilter(siteid, "all",
				new CommonCallBack<ChannelFilter>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(ChannelFilter data) {
				mDatas = data;
				if (null!=data && null!=data.data){
					if (null != data.data.channel_filters.get(0).multi_filter.filter_map.paixu){
						addView(0, data.data.channel_filters.get(0).multi_filter.filter_map.paixu);
						pattern0 = "2";
						v_three.setVisibility(View.VISIBLE);
					} else {
						hors.get(0).setVisibility(View.GONE);
					}
					if (null != data.data.channel_filters.get(0).multi_filter.filter_map.diqu) {
						addView(1, data.data.channel_filters.get(0).multi_filter.filter_map.diqu);
						ShaixuanqiActivity.this.pattern = data.data.channel_filters.get(0).multi_filter.filter_map.diqu.get(0).pattern;
						v_one.setVisibility(View.VISIBLE);
					} else {
						hors.get(1).setVisibility(View.GONE);
					}

					if (null != data.data.channel_filters.get(0).multi_filter.filter_map.niandai) {
						addView(2, data.data.channel_filters.get(0).multi_filter.filter_map.niandai);
						ShaixuanqiActivity.this.pattern1 = data.data.channel_filters.get(0).multi_filter.filter_map.niandai.get(0).pattern;
						v_two.setVisibility(View.VISIBLE);
					} else if (null != data.data.channel_filters.get(0).multi_filter.filter_map.teletion) {
						pattern1 = data.data.channel_filters.get(0).multi_filter.filter_map.teletion.get(0).pattern;
						addView(2, data.data.channel_filters.get(0).multi_filter.filter_map.teletion);
						v_two.setVisibility(View.VISIBLE);
					} else {
						hors.get(2).setVisibility(View.GONE);
					}

					if (null != data.data.channel_filters.get(0).multi_filter.filter_map.leixing) {
						addView(3, data.data.channel_filters.get(0).multi_filter.filter_map.leixing);
						ShaixuanqiActivity.this.pattern2 = data.data.channel_filters.get(0).multi_filter.filter_map.leixing.get(0).pattern;

						v_four.setVisibility(View.VISIBLE);
					} else {
						hors.get(3).setVisibility(View.GONE);
					}
				}

				// Without a pay list pattern3 keeps its initial "-1".
				if (null != data && null != data.data
						&& null != data.data.channel_filters.get(0).multi_filter.filter_map.pay) {
					addView(4, data.data.channel_filters.get(0).multi_filter.filter_map.pay);
					ShaixuanqiActivity.this.pattern3 = data.data.channel_filters.get(0).multi_filter.filter_map.pay.get(0).pattern;
				}

				// The first request uses sort code "2", the same value pattern0 holds here.
				initData(siteid, "2", "2003", urlEncode(pattern1, pattern, pattern2, pattern3), page);
			}

			@Override
			public void onFailed(String reason) {
				// A failed filter request leaves the grid hidden and makes no video request.
				MissDilog();
				Toast.makeText(ShaixuanqiActivity.this, "数据获取失败", Toast.LENGTH_SHORT)
						.show();
			}

		});
	}
	/**
	 * Joins the four patterns with "&" in argument order and URL-encodes the whole string, so the
	 * separators are sent as %26. For example "a", "b", "c", "-1" become "a&b&c&-1" and then
	 * "a%26b%26c%26-1". A null pattern is joined as the text "null", and the single-argument
	 * URLEncoder.encode uses the platform default charset.
	 */
	private String urlEncode(String pattern1, String pattern, String pattern2, String pattern3) {
		String prex = pattern1 + "&" + pattern + "&" + pattern2 + "&" + pattern3;
		String encode = URLEncoder.encode(prex);
		return encode;
	}

	private String pattern3 = "-1";
	/**
	 * heng is the row and lie the column of the tapped tab. Rows 1 to 4 take the pattern at
	 * position lie from the list addView used for that row, while row 0 maps column 0 to sort code
	 * "2", column 1 to "1" and any other to "3". Each call resets page to 0 and sends a new
	 * request, which by the sequence check supersedes any pending one.
	 */
	private void initCanShu(int heng, int lie) {
		if (heng == 1) {
			pattern = mDatas.data.channel_filters.get(0).multi_filter.filter_map.diqu.get(lie).pattern;
		}
		if (heng == 2) {
			if (null != mDatas.data.channel_filters.get(0).multi_filter.filter_map.niandai) {
				pattern1 = mDatas.data.channel_filters.get(0).multi_filter.filter_map.niandai.get(lie).pattern;
			} else {
				pattern1 = mDatas.data.channel_filters.get(0).multi_filter.filter_map.teletion.get(lie).pattern;
			}
		}
		if (heng == 3) {
			pattern2 = mDatas.data.channel_filters.get(0).multi_filter.filter_map.leixing.get(lie).pattern;
		}
		if (heng == 4) {
			pattern3 = mDatas.data.channel_filters.get(0).multi_filter.filter_map.pay.get(lie).pattern;
		}
		if (heng == 0) {
			if (lie == 0) {
				pattern0 = "2";
			} else if (lie == 1) {
				pattern0 = "1";
			} else {
				pattern0 = "3";
			}
		}
		page = 0;
		initData(siteid, pattern0, "2003", urlEncode(pattern1, pattern, pattern2, pattern3), page);
	}

	/**
	 * Parallel to hors: index i holds the tabs of filter row i.
	 */
	List<LinearLayout> linears = new ArrayList<>();
	private List<HorizontalScrollView> hors = new ArrayList<>();
	private void addView(int index,
			List<com.pelraren.gmzhushou.bean.ChannelFilter.ChanneFilterContent.ChanneFilter1.MuiltFilter.FilterMap.area> biaoqian2) {
		hors.get(index).removeAllViews();
		for (int j = 0; j < biaoqian2.size(); j++) {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

			TextView tv = new TextView(ShaixuanqiActivity.this);
			tv.setText(biaoqian2.get(j).chi_name);
			tv.setTextSize(15);
			linears.get(index).addView(tv);
			// The first tab starts highlighted because initData2 selects each list's first
			// pattern; later tabs get a left margin of 30.
			if (j == 0) {
				tv.setTextColor(Color.parseColor("#388AEF"));
			}else {
				tv.setTextColor(Color.parseColor("#ADADAD"));
			}
			tv.setLayoutParams(layoutParams);
			if (j != 0) {
				layoutParams.leftMargin = 30;
			}
			tv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// getIndex finds the tapped view's row and column. changeColor then highlights
					// it and clears isShangla so the response replaces the grid, and initCanShu
					// stores the pattern and sends the request.
					getIndex(tv);
					changeColor(shangbiao, xiabiao, false);
					initCanShu(shangbiao, xiabiao);
					page = 0;
					showDilog("获取中...");
				}
			});
		}
		hors.get(index).addView(linears.get(index));

	}

	/**
	 * Row and column of the last tapped tab, set by getIndex and read right after by the click
	 * handler.
	 */
	int shangbiao = 0;
	int xiabiao = 0;

	/**
	 * Compares the given view against every child of every row. If nothing matches, shangbiao and
	 * xiabiao keep their previous values.
	 */
	private void getIndex(TextView tv) {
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
	 * Besides recolouring, clears isShangla so the next response replaces infos instead of
	 * appending.
	 */
	private void changeColor(int row, int column, boolean isfirst) {
		isShangla = false;
		LinearLayout linearLayout3 = linears.get(row);
		for (int i = 0; i < linearLayout3.getChildCount(); i++) {
			TextView childAt = (TextView) linearLayout3.getChildAt(i);
			if (column == i) {
				childAt.setTextColor(Color.parseColor("#388AEF"));
			} else {
				childAt.setTextColor(Color.parseColor("#ADADAD"));
			}
		}
	}

	/**
	 * Page index sent to getVideoList, starting at 0. Tab taps and pull-down reset it to 0, and
	 * pull-up increments it.
	 */
	private int page = 0;

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Without a network connection only the refresh indicator is closed, and the list stays as
		// is.
		if (!HttpUrl.isNetworkConnected(this)){
			scrollview.onRefreshComplete();
		}else {
			page = 0;
			isShangla = false;
			// Clears the grid before the request, so a failed reload leaves it empty.
			infos.clear();
			adapter.dataChange(infos);
			initData(siteid, pattern0, "2003", urlEncode(pattern1, pattern, pattern2, pattern3),
					page);
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
		// Offline, the pull-up just ends and page is unchanged.
		if (!HttpUrl.isNetworkConnected(this)){
			scrollview.onRefreshComplete();
		}else {
			// The page counter goes up before the request and is rolled back if that request
			// fails.
			page++;
			// Set before the request so the success callback appends this page to infos.
			isShangla = true;
			initData(siteid, pattern0, "2003", urlEncode(pattern1, pattern, pattern2, pattern3),
					page);
		}
	}
}
