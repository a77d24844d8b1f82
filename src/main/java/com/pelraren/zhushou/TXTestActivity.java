/*
 * A developer test screen for an HTTP client: each button sends one TXhttpRequest call with fixed
 * arguments or opens another activity. onCreate inflates the layout, then initView registers this
 * activity as the click listener of thirteen buttons, so one onClick picks the action by view id.
 * Each request takes an anonymous CommonCallBack typed to its response bean. Only the
 * featured-content handler reads its response, logging two fields from it.
 */
package com.pelraren.zhushou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.pelraren.gmzhushou.bean.ChinnelList;
import com.pelraren.gmzhushou.bean.GetAlbumDetails;
import com.pelraren.gmzhushou.bean.GetAlbumRecommended;
import com.pelraren.gmzhushou.bean.GetPastColumns;
import com.pelraren.gmzhushou.bean.GetSpecialDetails;
import com.pelraren.gmzhushou.bean.NamesSearch;
import com.pelraren.gmzhushou.bean.OperationalContent;
import com.pelraren.gmzhushou.bean.SearchRanking;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.TXhttpRequest;

/**
 * The class implements View.OnClickListener itself, so initView can pass `this` to every button
 * instead of creating one listener per button.
 */
public class TXTestActivity extends Activity implements View.OnClickListener {

	/**
	 * bt5 to bt13 are kept as fields. The other four buttons are locals in initView, because they
	 * are only needed while listeners are attached.
	 */
	public Button bt5;
	public Button bt6;
	public Button bt7;
	public Button bt8;
	public Button bt9;
	public Button bt10;
	public Button bt11;
	public Button bt12;
	public Button bt13;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must run before initView. findViewById searches the inflated layout, so
		// an earlier lookup returns null and the setOnClickListener calls would throw.
		setContentView(R.layout.activity_txtest);
		initView();
		initData();
	}

	private void initView() {
		// Each id must exist in activity_txtest, or the cast yields null and attaching the
		// listener throws a NullPointerException.
		Button pindaoliebiao = (Button) findViewById(R.id.channlist);
		Button jingxuan = (Button) findViewById(R.id.jingxuanneirong);
		Button shaixuan = (Button) findViewById(R.id.shaixuan);
		Button pindaoList = (Button) findViewById(R.id.list);
		bt5 = (Button) findViewById(R.id.btn5);
		bt6 = (Button) findViewById(R.id.btn6);
		bt7 = (Button) findViewById(R.id.btn7);
		bt8 = (Button) findViewById(R.id.btn8);
		bt9 = (Button) findViewById(R.id.btn9);
		bt10 = (Button) findViewById(R.id.btn10);
		bt11 = (Button) findViewById(R.id.btn11);
		bt12 = (Button) findViewById(R.id.btn12);
		bt13 = (Button) findViewById(R.id.btn13);
		bt5.setOnClickListener(this);
		bt6.setOnClickListener(this);
		bt7.setOnClickListener(this);
		bt8.setOnClickListener(this);
		bt9.setOnClickListener(this);
		bt10.setOnClickListener(this);
		bt11.setOnClickListener(this);
		bt12.setOnClickListener(this);
		bt13.setOnClickListener(this);
		pindaoliebiao.setOnClickListener(this);
		jingxuan.setOnClickListener(this);
		shaixuan.setOnClickListener(this);
		pindaoList.setOnClickListener(this);
	}

	private void initData() {
	}

	@Override
	public void onClick(View v) {
		// Dispatch is by resource id. A button wired in initView that has no case here does
		// nothing when clicked.
		switch (v.getId()) {
		case R.id.jingxuanneirong://精选内容
			// 获取电视精选内容
			TXhttpRequest.getInstance(TXTestActivity.this).getOperationalContent("tv",
					"album%2bvideo%2btopic%2bchannel_entrance", "pic_1920x1080", "10", "0",
					new CommonCallBack<OperationalContent>() {

						@Override
						public void onSuccess(OperationalContent data) {
							// Indexes into the first channel, module and item with no size or null
							// checks; an empty list or missing field in the response is caught
							// below and logged.
							try {
								Log.e("info",data.data.channel_contents.get(0).modules.get(0).items.get(0).comm_item.s_title);
								Log.e("info",data.data.channel_contents.get(0).version);
							} catch (RuntimeException e) {
								// Catching RuntimeException covers both IndexOutOfBoundsException
								// from an empty list and NullPointerException from a missing
								// field. Passing e to Log.e keeps the stack trace, which shows
								// which step failed.
								Log.e("info", "operational content incomplete", e);
							}
						}

						@Override
						public void onStart() {

						}

						@Override
						public void onFailed(String reason) {

						}
					});
			break;

		case R.id.shaixuan://筛选器

			// This uses an explicit intent with no extras, so ShaixuanqiActivity starts without
			// any input from this screen.
			Intent intent = new Intent(TXTestActivity.this,ShaixuanqiActivity.class);
			startActivity(intent);

			break;
		case R.id.btn5://获取专辑详情

			// The album id and the other three strings are fixed literals, so every click sends an
			// identical request.
			TXhttpRequest.getInstance(TXTestActivity.this).getAlbumDetails("xfxd9mej2luhfoz", "head", "10", "all", new CommonCallBack<GetAlbumDetails>() {
				@Override
				public void onStart() {
					
				}
				
				@Override
				public void onSuccess(GetAlbumDetails data) {
					
				}
				
				@Override
				public void onFailed(String reason) {
					
				}
			});
			break;
		case R.id.btn6://获取频道列表

			// Unlike the other requests, getChannelList takes only the callback and no query
			// arguments.
			TXhttpRequest.getInstance(TXTestActivity.this).getChannelList( new CommonCallBack<ChinnelList>() {
				@Override
				public void onStart() {
					
				}
				
				@Override
				public void onSuccess(ChinnelList data) {
					
				}
				
				@Override
				public void onFailed(String reason) {
					
				}
			});

			break;
		case R.id.btn7://获取专题详情

			// Like the other cases, this calls getInstance again with the activity as argument
			// rather than keeping a client in a field.
			TXhttpRequest.getInstance(TXTestActivity.this).getSpecialDetails("6177", "snm", new CommonCallBack<GetSpecialDetails>() {
				@Override
				public void onStart() {
					
				}
				
				@Override
				public void onSuccess(GetSpecialDetails data) {
					
				}
				
				@Override
				public void onFailed(String reason) {
					
				}
			});
			break;

		case R.id.btn8://获取专辑相关推荐

			// All four parameters are passed as strings, including the two numeric ones, "1" and
			// "12".
			TXhttpRequest.getInstance(TXTestActivity.this).getAlbumRecommended("TCL_WX", "1vhtklm1izph8k3", "1", "12", new CommonCallBack<GetAlbumRecommended>() {
				@Override
				public void onStart() {
					
				}
				
				@Override
				public void onSuccess(GetAlbumRecommended data) {
					
				}
				
				@Override
				public void onFailed(String reason) {
					
				}
			});
			break;
		case R.id.btn9://获取过往期数

			// The numeric arguments are strings here as well, so getPastColumns receives text and
			// not ints.
			TXhttpRequest.getInstance(TXTestActivity.this).getPastColumns("345", "5", "1", new CommonCallBack<GetPastColumns>() {
				@Override
				public void onStart() {
					
				}
				
				@Override
				public void onSuccess(GetPastColumns data) {
					
				}
				
				@Override
				public void onFailed(String reason) {
					
				}
			});
			break;
		case R.id.btn10://人名搜索

			// btn10 sends the name search directly with a fixed query. btn11 below opens a
			// separate screen for it instead.
			TXhttpRequest.getInstance(TXTestActivity.this).getNamesSearch("LDH",new CommonCallBack<NamesSearch>() {
				@Override
				public void onStart() {
					
				}
				
				@Override
				public void onSuccess(NamesSearch data) {
					
				}
				
				@Override
				public void onFailed(String reason) {
					
				}
			});
			break;
			case R.id.btn11://跳转到人名搜索页面
				
				
				// The activity is started without extras, so RenMingSouSuoActivity gets no query
				// from this screen.
				startActivity(new Intent(TXTestActivity.this,RenMingSouSuoActivity.class));
				break;
				
			case R.id.btn12://获取搜索排行
	
				// The single argument "8" is passed as a string, the same way as the other
				// requests.
				TXhttpRequest.getInstance(TXTestActivity.this).getSearchRanking("8", new CommonCallBack<SearchRanking>() {
					@Override
					public void onStart() {
						
					}
					
					@Override
					public void onSuccess(SearchRanking data) {
						
					}
					
					@Override
					public void onFailed(String reason) {
						
					}
				});
			break;
		}
	}
}
