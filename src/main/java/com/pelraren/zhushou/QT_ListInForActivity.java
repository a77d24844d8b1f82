/*
 * Shows a paged list of radio programmes for the album whose id, title and cover path arrive in
 * the intent, and drives playback on a connected device. Each page fetched from QingTingDataCenter
 * is appended to mData and pushed to the adapter. Tapping a programme sends the whole loaded list
 * plus the chosen index to GMDeviceController as an action-10 JSON command. A bottom music bar
 * expands and collapses on the iv_more button or on a vertical fling, tracked by vistivis and
 * isup. EventBus events between registration in initView and onDestroy keep the bar's title,
 * singer and play icon in step with the device.
 */
package com.pelraren.zhushou;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.music.model.Music;
import com.baoyz.swipemenulistviewsample.SwipeMenuListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.pelraren.device.GMDeviceConnector;
import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.BaseActivity;
import com.pelraren.gmzhushou.SearchYaoKongActivity;
import com.pelraren.gmzhushou.adapter.QTFMListAdapter;
import com.pelraren.gmzhushou.adapter.Qt_Play_list;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.bean.CodeMsg;
import com.pelraren.gmzhushou.bean.DeviceType;
import com.pelraren.gmzhushou.bean.Mp3Info;
import com.pelraren.gmzhushou.bean.MusicInfor;
import com.pelraren.gmzhushou.bean.MusicState;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpRequest;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.widget.SignOutDilog;
import com.pelraren.gmzhushou.widget.yuanxing;
import com.pelraren.qttx.QingTingDataCenter;
import com.pelraren.qttx.QingTingListInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QT_ListInForActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<ListView>,View.OnClickListener,View.OnTouchListener,GestureDetector.OnGestureListener {
	
	private PullToRefreshListView listView;
    public List<QingTingListInfo.Data> datas = new ArrayList<QingTingListInfo.Data>();
    private QTFMListAdapter adapter;
    private ImageView iv_more;
    private TextView musicName;
    private TextView musicSinger;
    private LinearLayout ll_music;
    private LinearLayout ll_music_detail;
    private boolean isup;
    /**
     * Layout heights of the collapsed bar and the detail panel, read once in initView and used as
     * the hidden offsets for the first slide-out.
     */
    private int height;
    private int height1;
    private yuanxing touxiang;
    private ImageView musicPause,muscinNext;
    private String id;
    private String mPage;
    private String mTitle;
    /**
     * True while the detail panel is shown; onClick and onFling both flip it together with isup.
     */
    private boolean vistivis;
    private int screenHeight; 
    private View view;
    public int window_height;
    /**
     * Parity of this tap counter picks the next play or pause command in onClick; it only grows.
     */
    int pause = 0;
    private PopupWindow pop;
    private ImageView suiji;
	private GestureDetector mGestureDetector;
	private String mCoverPath;
	/**
	 * Set by getDeviceRelea when the device release list contains "h1"; until that answer arrives,
	 * list taps on a "guava" device show the unsupported toast.
	 */
	private boolean isNew=false;
	/**
	 * All programmes loaded so far, in page order; sendJson positions index into this list.
	 */
	private ArrayList<QingTingListInfo.Data> mData ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mData = new ArrayList<>();
        mPage="1";
        view = View.inflate(this,R.layout.activity_qt__list_in_for, null);
		setContentView(view);
		// Both callbacks of initData dismiss this dialog, so it closes on success and on failure.
		showDilog("获取中...");
		initExras();
		initView();
		initData(mPage);
        
    }

	private void initExras() {
		id = getIntent().getStringExtra("id");
		mTitle = getIntent().getStringExtra("title");
		mCoverPath = getIntent().getStringExtra("cover_path");
		// Runs asynchronously, so isNew may still be false when the list first appears.
		getDeviceRelea();
		
	}

	private void initView() {
		screenHeight = getWindowManager().getDefaultDisplay().getHeight(); 
		window_height = this.getWindowManager().getDefaultDisplay().getHeight();
		// Registration must come before any device event can arrive; onDestroy unregisters it.
		EventBus.getDefault().register(this);
		mGestureDetector = new GestureDetector(this);
		View view = findViewById(R.id.title);
		ImageView iv_remount = (ImageView) view.findViewById(R.id.iv_remount);
		setYaokongBackground(iv_remount, this, "qita");
		ImageView back = (ImageView) findViewById(R.id.iv_user);
    	back(back);
    	TextView tv_title = (TextView) findViewById(R.id.tv_titile);
    	tv_title.setText(mTitle);
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        adapter = new QTFMListAdapter(this, datas);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        ll_music = (LinearLayout) findViewById(R.id.ll_music);
		ll_music_detail = (LinearLayout) findViewById(R.id.ll_music_detail);
		musicName = (TextView) findViewById(R.id.music_name);
		musicSinger = (TextView) findViewById(R.id.music_singer);
		iv_more = (ImageView) findViewById(R.id.iv_more);
		musicPause = (ImageView) findViewById(R.id.music_pause);
		muscinNext = (ImageView) findViewById(R.id.music_next);
		touxiang = (yuanxing) findViewById(R.id.leftmenu_heah);
		
		// Heights come from layout params rather than measured sizes because views are not yet
		// measured during onCreate.
		ViewGroup.LayoutParams layoutParams = ll_music.getLayoutParams();
		height = layoutParams.height;
		ViewGroup.LayoutParams layoutParams2 = ll_music_detail.getLayoutParams();
		height1 = layoutParams2.height;
		ImageView deleter = (ImageView) findViewById(R.id.delete);
		deleter.setOnClickListener(this);
		suiji = (ImageView) findViewById(R.id.suiji);
		suiji.setOnClickListener(this);
		ll_music.setOnTouchListener(this);
		ImageView liebiao = (ImageView) findViewById(R.id.iv_liebiao);
		liebiao.setOnClickListener(this);
		muscinNext.setOnClickListener(this);
		musicPause.setOnClickListener(this);
		
		if (Constant.netStatus) {
			iv_remount.setImageResource(R.drawable.yaokongqi);
		} else {
			iv_remount.setImageResource(R.drawable.gimi_yaokong);
		}
		iv_more.setOnClickListener(this);
		// Starts collapsed: the detail panel is shifted down by its own height and the bar is
		// moved to absolute y equal to its height.
		slideOut(ll_music_detail, height1);
		moveToY(ll_music, height);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressLint("NewApi") 
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// The pull-to-refresh list puts its header at position 0, so a tap on the first
				// programme arrives as 1 and becomes index 0.
				position = position-1;
				adapter.getItem(position);
				if (Constant.netStatus) {
					// Programmes are sent only to a "guava" device whose firmware reported "h1";
					// every other connected device gets the same toast.
					if (GMDeviceConnector.getInstance().type.equals("guava")) {
						if (isNew) {
							GMDeviceController.getInstance().SendJC(sendJson(position));
						}else {
							Toast.makeText(QT_ListInForActivity.this, "您的固件版本不支持极米电台", Toast.LENGTH_SHORT).show();
						}	
					}else {
						Toast.makeText(QT_ListInForActivity.this, "您的固件版本不支持极米电台", Toast.LENGTH_SHORT).show();
					}
				}else {
					// Without a connection the dialog offers to open SearchYaoKongActivity to find
					// a device.
					final SignOutDilog singDilog = new SignOutDilog(QT_ListInForActivity.this, "是否现在连接无屏电视");
					singDilog.show();
					singDilog.setOnLisener(new SignOutDilog.onListern() {

						@Override
						public void send() {
							Intent intent = new Intent(QT_ListInForActivity.this, SearchYaoKongActivity.class);
							startActivity(intent);
						}
					});
				}
			}

		});
		
	}

	private void initData(final String page) {
		QingTingDataCenter.getInstance(this).getSelectRadioPlayList(id, page, new QingTingDataCenter.SelectRadioPlayListCallback() {

			@Override
			public void onfalse() {
				MissDilog();
				Toast.makeText(QT_ListInForActivity.this, "数据获取失败", Toast.LENGTH_SHORT).show();
				listView.onRefreshComplete();
			}

			@Override
			public void onSuccess(QingTingListInfo qingTingListInfo) {
				MissDilog();
				if (qingTingListInfo.data!=null) {
					// Results are appended rather than replacing, so a repeated page request adds
					// duplicate rows. A null data field leaves the list unchanged.
					mData.addAll(qingTingListInfo.data);
					adapter.dataChange(mData);
					// mPage advances only after a page with data, so onPullUpToRefresh asks for
					// the following page next time.
					mPage = page;
				}
				// Called on both success and failure so the pull-up spinner always stops.
				listView.onRefreshComplete();
			}
		});
		
	}
	/**
	 * Builds action 10 with type -1, meaning load this whole playlist and start at pos. Each entry
	 * takes the first bitrate URL; a track with an empty bitrates_url list goes without a url. On a
	 * JSONException the partly filled object is still returned.
	 */
	public String sendJson(int postion) {
		JSONObject js1 = new JSONObject();
		JSONObject js2 = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		try {
			for (int i = 0; i < mData.size(); i++) {
				JSONObject jsobject3 = new JSONObject();
				QingTingListInfo.Data data = mData.get(i);
				jsobject3.put("id", data.id);
				jsobject3.put("title", data.title);
				// org.json's put with a null value removes the key, so entries carry no singer
				// field.
				jsobject3.put("singer", null);
				jsobject3.put("url",data.mediainfo.bitrates_url.isEmpty() ? null : data.mediainfo.bitrates_url.get(0).file_path );
				jsobject3.put("duration", data.duration);
				// Every entry gets the album cover from the intent, not a per-track image.
				jsobject3.put("cover_path", mCoverPath);
				jsonArray.put(jsobject3);
			}
			
			js1.put("type", -1);
			js1.put("pos", postion);
			js1.put("playlist", jsonArray);
			js2.put("data", js1);
			js2.put("action", 10);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return js2.toString();
	}
    /**
     * Pull-down does nothing; the list is only extended, never reloaded.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    	
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    	// Page numbers go up by one per loaded pull-up; for example "1" becomes "2". A failed page
    	// is requested again on the next pull, and pages are never reset while the screen is open.
    	initData(String.valueOf(Integer.valueOf(mPage)+1));
    }

	@SuppressLint("NewApi") @Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.delete:
			// Sends the same type-4 command as the next button, without the connection check.
			GMDeviceController.getInstance().SendJC(playJson(4));
			break;
		case R.id.iv_more:
			// Both flags must agree for anything to happen; onFling changes them the same way, so
			// button and gesture stay in step.
			if (!isup) {
				if (!vistivis) {
					vistivis = true;
					// slideIn animates translationY from the current height back to 0, bringing
					// the view into place.
					slideIn(ll_music_detail, ll_music_detail.getHeight());
					slideIn(ll_music, ll_music.getHeight());
					ll_music_detail.setVisibility(View.VISIBLE);
					iv_more.setImageResource(R.drawable.music_xiala);
					isup = true;
				}
			} else {
				if (vistivis) {
					vistivis = false;
					slideOut(ll_music_detail, ll_music_detail.getHeight());
					// moveToY sets the absolute y, not a translation, so the bar ends at y equal
					// to its own height.
					moveToY(ll_music, ll_music.getHeight());
					isup = false;
					iv_more.setImageResource(R.drawable.music_zhankai);
				}
			}
			break;
		case R.id.music_next:
			if (!Constant.netStatus) {
				Toast.makeText(QT_ListInForActivity.this, "设备未连接",
						Toast.LENGTH_SHORT).show();
				return;
			}
			GMDeviceController.getInstance().SendJC(playJson(4));
			break;
		case R.id.music_pause:
			if (!Constant.netStatus) {
				Toast.makeText(QT_ListInForActivity.this, "设备未连接",
						Toast.LENGTH_SHORT).show();
				return;
			} else {
				// With songs in musicsList an even count sends type 3 and shows bofang, otherwise
				// type 2; an empty list reverses that. For example, pause 0 with two songs sends
				// 3, then pause becomes 1 and the next tap sends 2.
				if (ApplyTitleDanLi.getInstance().musicsList.size() > 0) {
					if (pause % 2==0) {
						musicPause.setImageResource(R.drawable.bofang);
						GMDeviceController.getInstance().SendJC(playJson(3));
						
					} else {
						musicPause.setImageResource(R.drawable.zanting);
						GMDeviceController.getInstance().SendJC(playJson(2));
						
					}
					pause++;
				} else {
					
					if (pause % 2==0) {
						musicPause.setImageResource(R.drawable.zanting);
						GMDeviceController.getInstance().SendJC(playJson(2));
					
					} else {
						musicPause.setImageResource(R.drawable.bofang);
						GMDeviceController.getInstance().SendJC(playJson(3));
						
					}
					pause++;
				}
			}
			break;
case R.id.suiji:
	if (!Constant.netStatus) {
		Toast.makeText(QT_ListInForActivity.this, "设备未连接", Toast.LENGTH_SHORT).show();
		return;
	}
	
	// The stored mode flips between 1 and 2, then mode 1 sends type 7 and mode 2 sends type 6. For
	// example, stored 1 becomes 2 and sends 6 with the danqu icon. Any other stored value is left
	// unchanged and nothing is sent.
	if (app.readMusicStatus() == 1) {
		app.saveMusicStats(2);
	} else if (app.readMusicStatus() == 2) {
		app.saveMusicStats(1);
	}
	if (app.readMusicStatus() == 1) {
		GMDeviceController.getInstance().SendJC(playJson(7));
		suiji.setImageResource(R.drawable.xunhuan);
	} else if (app.readMusicStatus() == 2) {
		GMDeviceController.getInstance().SendJC(playJson(6));
		suiji.setImageResource(R.drawable.danqu);
	}
	
	
break;
case R.id.iv_liebiao:
	
	// The two lists passed in are not what the popup shows; it lists mData instead.
	showPop(ApplyTitleDanLi.getInstance().musicsList,ApplyTitleDanLi.getInstance().mp3s);
	break;
		default:
			break;
		}
		
	}
	/**
	 * Returning true from onDown keeps the detector tracking the gesture so onFling can fire.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}
	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	@SuppressLint("NewApi") @Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// A negative change in y means an upward fling, which expands the bar; any other fling
		// collapses it.
		float y1 = e1.getY();
		float y2 = e2.getY();
		if (y2-y1<0) {
			if (!vistivis) {
				vistivis = true;
				slideIn(ll_music_detail, ll_music_detail.getHeight());
				slideIn(ll_music, ll_music.getHeight());
				ll_music_detail.setVisibility(View.VISIBLE);
				iv_more.setImageResource(R.drawable.music_xiala);
				isup = true;
			}
		}else {
			if (vistivis) {
				vistivis = false;
				slideOut(ll_music_detail, ll_music_detail.getHeight());
				moveToY(ll_music, ll_music.getHeight());
				isup = false;
				iv_more.setImageResource(R.drawable.music_zhankai);
			}
		}
		return false;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// All touches on the music bar go through the gesture detector, which calls back into
		// onDown and onFling.
		return mGestureDetector.onTouchEvent(event);
	}
	/**
	 * greenrobot EventBus calls onEventMainThread handlers on the UI thread, so views can be set
	 * directly.
	 */
	public void onEventMainThread(MusicInfor informaiton) {
		musicName.setText(informaiton.data.CurrentPlayMusicInfo.title);
		musicSinger.setText(informaiton.data.CurrentPlayMusicInfo.singer);
		musicPause.setImageResource(R.drawable.zanting);
	}
	
	public void onEventMainThread(MusicState state){
		// State 1 shows the pause icon, state 2 clears the bar back to its idle look, and any
		// other value is ignored.
		if (state.getA()==1) {
			musicPause.setImageResource(R.drawable.zanting);
		} else if (state.getA()==2) {
			musicPause.setImageResource(R.drawable.bofang);
			musicName.setText("");
			musicSinger.setText("");
			touxiang.setImageResource(R.drawable.img);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	@SuppressLint("NewApi") public void slideIn(View v,int height) {
		AnimatorSet animSet=new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(v, "TranslationY", height,0));
		animSet.setDuration(300).start();

	}

	/**
	 * Unlike slideIn and slideOut, this animates absolute position, and over 290 ms instead of
	 * 300.
	 */
	@SuppressLint("NewApi") public void moveToY(View v,int height) {
		AnimatorSet animSet=new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(v, "y", height));
		animSet.setDuration(290).start();

	}
	@SuppressLint("NewApi") public void slideOut(View v,int height) {
		AnimatorSet animSet=new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(v, "TranslationY", 0,height));
		animSet.setDuration(300).start();

	}
	/**
	 * Any CodeMsg event resets the button to the play icon, whatever the message holds.
	 */
	public void onEventMainThread(CodeMsg message) {
		musicPause.setImageResource(R.drawable.bofang);
	}
	
	public void onEventMainThread(Music mp3) {
		musicName.setText(mp3.mTitle);
		musicSinger.setText(mp3.mArtist);
		musicPause.setImageResource(R.drawable.zanting);
	}
	public int getStatusBarHeight(){

		int result = 0;
	    // Looks up the platform's status bar dimension by name; result stays 0 when the resource
	    // is not found.
	    int resourceId =  getResources().getIdentifier("status_bar_height", "dimen", "android");
	    if (resourceId > 0) {
	        result = getResources().getDimensionPixelSize(resourceId);
	    }
	    Log.i("info", result+"ccc");
	    return result;
	}
	public void showPop(final List<Music> musics, List<Mp3Info> mp3) {
		View popupView = View.inflate(this, R.layout.music_menu, null);
		// Height fills the screen below the status bar so the popup covers the list.
		final PopupWindow pop = new PopupWindow(popupView, width, screenHeight-getStatusBarHeight());
		TextView tv_size = (TextView) popupView.findViewById(R.id.tv_size);
		ImageView iv = (ImageView) popupView.findViewById(R.id.iv);
		iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});
		SwipeMenuListView listViewMusic = (SwipeMenuListView) popupView.findViewById(R.id.listview_music);
	
		// The popup lists mData with no header row, so its positions go to sendJson unchanged.
		final Qt_Play_list qt_play_list = new Qt_Play_list(this, mData,false);
		listViewMusic.setAdapter(qt_play_list);
		tv_size.setText("播放列表 " + mData.size() + " 首");
		listViewMusic.setOnItemClickListener(new AdapterView.OnItemClickListener(){
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					
					qt_play_list.getItem(position);
					if (Constant.netStatus) {
						// Unlike the main list, this sends whenever connected, without the device
						// type or firmware check.
						GMDeviceController.getInstance().SendJC(sendJson(position));
					}else {
						final SignOutDilog singDilog = new SignOutDilog(QT_ListInForActivity.this, "是否现在连接无屏电视");
						singDilog.show();
						singDilog.setOnLisener(new SignOutDilog.onListern() {
	
							@Override
							public void send() {
								Intent intent = new Intent(QT_ListInForActivity.this, SearchYaoKongActivity.class);
								startActivity(intent);
							}
						});
					}
					
					
				}
			});

		// A background drawable together with focusable lets outside touches and the back key
		// dismiss the popup.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setAnimationStyle(R.style.pull_popup_anim);
		int[] location = new int[2];  
        // The popup is placed at the top-left screen position of the activity's root view.
        view.getLocationOnScreen(location);  
        pop.showAtLocation(view, Gravity.NO_GRAVITY,   
                location[0], location[1]);//设置PopupWindow显示的位置  
	}
	/**
	 * Wraps a control code as data.type under action 10; for example playJson(3) yields an object
	 * with action 10 and data {"type":3}.
	 */
	public String playJson(int modes) {
		JSONObject js1 = new JSONObject();
		JSONObject js2 = new JSONObject();
		try {
			js1.put("type", modes);
			js2.put("data", js1);
			js2.put("action", 10);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		System.out.println(js2.toString());
		return js2.toString();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	private void getDeviceRelea() {
		HttpRequest.getInstance(this).getDeviceReles(new CommonCallBack<DeviceType>() {
	
			@Override
			public void onSuccess(DeviceType data) {
				// A list without "h1" leaves isNew unchanged, an empty or null list sets it false,
				// and a failed request leaves the earlier value.
				if (data.data!=null&&data.data.size()>0) {
					
					if (data.data.contains("h1"))
					{
						isNew = true;
					}
				}else {
					isNew = false;
				}
				
			}
			
			@Override
			public void onStart() {
			}
			
			@Override
			public void onFailed(String reason) {
			}
		});
	}
}
