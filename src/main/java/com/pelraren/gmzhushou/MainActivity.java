/*
 * Hosts the home fragment and a bottom music bar that controls playback on a connected device and
 * mirrors what is playing. Buttons, a fling on the bar and list taps build JSON commands
 * (`playJson`, `sendJson`, `sendJson1`, `sendJsonGuanggao`) and pass them to
 * `GMDeviceController.SendJC`. Playback events arriving through EventBus refresh the title, artist
 * and play/pause icon. Playlist state lives in the `ApplyTitleDanLi` singleton: an online list
 * (`musicsList`), a second list (`guangList`) and local tracks (`mp3s`). Whichever list is
 * non-empty decides which branch the delete, next and playlist-popup code takes. `onCreate` also
 * sets up the music SDK and opens any screen named in a pending push message.
 */
package com.pelraren.gmzhushou;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.music.SDKEngine;
import com.baidu.music.SDKInterface;
import com.baidu.music.interfaces.OAuthInterface;
import com.baidu.music.login.LoginManager;
import com.baidu.music.manager.OAuthManager;
import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.PlayinglistManager;
import com.baoyz.swipemenulistviewsample.SwipeMenu;
import com.baoyz.swipemenulistviewsample.SwipeMenuCreator;
import com.baoyz.swipemenulistviewsample.SwipeMenuItem;
import com.baoyz.swipemenulistviewsample.SwipeMenuListView;
import com.google.gson.Gson;
import com.pelraren.zhushou.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.entity.UMessage;
import com.umeng.update.UmengUpdateAgent;
import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.adapter.GuangGaoAdapter;
import com.pelraren.gmzhushou.adapter.Local_Music_adapter;
import com.pelraren.gmzhushou.adapter.MusicAdapter;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.bean.CodeMsg;
import com.pelraren.gmzhushou.bean.GuanGaoList;
import com.pelraren.gmzhushou.bean.Heartbeat;
import com.pelraren.gmzhushou.bean.Mp3Info;
import com.pelraren.gmzhushou.bean.MusicInfor;
import com.pelraren.gmzhushou.bean.MusicPostion;
import com.pelraren.gmzhushou.bean.MusicState;
import com.pelraren.gmzhushou.bean.PushBean;
import com.pelraren.gmzhushou.bean.SaveSong;
import com.pelraren.gmzhushou.db.RecordDao;
import com.pelraren.control.http.server.HttpServer;
import com.pelraren.gmzhushou.localmanager.ApplyDetaiActivity;
import com.pelraren.gmzhushou.localmanager.FilmListActivity;
import com.pelraren.gmzhushou.myapp.MyApp;
import com.pelraren.gmzhushou.service.MusicManager;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.utils.GlobalConsts;
import com.pelraren.gmzhushou.utils.NetWorkUtils;
import com.pelraren.gmzhushou.utils.Util;
import com.pelraren.gmzhushou.widget.SignOutDilog;
import com.pelraren.gmzhushou.widget.yuanxing;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener,
		SDKInterface, View.OnTouchListener, GestureDetector.OnGestureListener {
	private ImageView iv_more;

	private LinearLayout ll_music;
	private LinearLayout ll_music_detail;
	/**
	 * `isup` and `vistivis` are always set together by the expand/collapse code. The panel expands
	 * only when both are false and collapses only when both are true.
	 */
	private boolean isup;
	private boolean vistivis;
	private TextView musicName;
	private TextView musicSinger;
	public FrameLayout dibuMusic;
	public HomeFragment homeFragment;

	private boolean isFirst;

	private SDKEngine engine;

	/** 设置申请的client信息 */
	private static final String CLIENT_ID = "YOUR_CLIENT_ID";
	private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
	private static final String SCOPE = "music_media_basic,music_search_basic";

	private ImageView musicPause;
	private ImageView muscinNext;

	/** 授权管理类 */
	private OAuthManager manager;
	private ImageView suiji;
	private WindowManager wm;
	private RecordDao dao;

	/**
	 * The popup adapters are kept in fields so the delete button can refresh an open playlist.
	 * Each stays null until `showPop` creates it, and `guanggaoadapter` is created only when the
	 * `guangList` branch is shown.
	 */
	private MusicAdapter musicAdapter;
	private GuangGaoAdapter guanggaoadapter;
	private TextView tv_size;
	private Local_Music_adapter localAdapter;
	/**
	 * These hold the layout heights of the bar and the detail panel, read in `initView` and used
	 * as the collapsed offsets.
	 */
	private int height0;
	private int height1;
	private yuanxing touxiang;
	private View view;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflated root is kept in `view` because `showPop` anchors the popup to its on-screen
		// location.
		view = View.inflate(this, R.layout.activity_main, null);
		setContentView(view);
		// Push extras are handled before anything else, so a detail screen can be started on top
		// of this one. `homeFragment` must exist before `initView`, which shows it. `initView`
		// must run before `initData`, which attaches listeners to the views that `initView` looks
		// up.
		initExras();
		// 注册
		EventBus.getDefault().register(this);
		homeFragment = new HomeFragment();
		initView();
		initData();
		initBaiDu();
	}

	private void initExras() {
		// Returns quietly when there is no pending push message or it carries no extras.
		if (null == app.UM) {
			return;
		}
		if (null == app.UM.extra) {
			return;
		}
		Map<String, String> extra = app.UM.extra;
		Set<Map.Entry<String, String>> set = extra.entrySet();
		Iterator<Map.Entry<String, String>> iterator = set.iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, String> entry = iterator.next();
			// Only the extra keyed "m" is read. Its JSON becomes a `PushBean` whose `t` picks the
			// target screen and whose `i` is passed on as the "id" extra. A type matching none of
			// the three constants opens nothing.
			if (entry.getKey().equals("m")) {
				Gson gson = new Gson();
				PushBean push = gson.fromJson(entry.getValue(), PushBean.class);
				if (push.t.equals(Util.MESSAGE_TYPE_APP_ID)) {// 应用详情
					Intent intnIntent = new Intent(MainActivity.this,
							ApplyDetaiActivity.class);
					intnIntent.putExtra("id", push.i);
					startActivity(intnIntent);
				} else if (push.t.equals(Util.MESSAGE_TYPE_MOVIE_ID)) {// 电影
					Intent intnIntent = new Intent(MainActivity.this,
							MovieDetailActivity.class);
					intnIntent.putExtra("id", push.i);
					startActivity(intnIntent);
				} else if (push.t.equals(Util.MESSAGE_TYPE_MOVIE_TOPIC_ID)) {// 电影列表
					Intent intnIntent = new Intent(MainActivity.this,
							FilmListActivity.class);
					intnIntent.putExtra("id", push.i);
					startActivity(intnIntent);
				}

			}
		}

	}

	private void initBaiDu() {
		// Starts the SDK with the client credentials and registers this activity as its
		// `SDKInterface` callback. The callback methods `onAccountTokenInvalid` and
		// `onOrdinaryInvalid` are empty.
		engine = SDKEngine.getInstance();
		engine.init(getApplicationContext(), CLIENT_ID, CLIENT_SECRET, SCOPE,
				this);
		// 获得授权管理类实例
		manager = OAuthManager.getInstance(getApplicationContext());
		// 调用授权方法，参数传入AuthorizeFinishListener监听授权回调
		if (manager.validate() < 432000) {
			// Authorization is requested only when `validate()` returns less than the threshold.
			// The finish callback ignores the error code.
			manager.authorize(new OAuthInterface.onAuthorizeFinishListener() {
				@Override
				public void onAuthorizeFinish(int error) {
				}
			});
		}

		PlayinglistManager.getInstance(getApplicationContext()).initPlayer(
				getApplicationContext());
	}

	/**
	 * Converts dp to pixels, rounding to nearest. For example, 10 dp at density 2.0 gives 20 + 0.5
	 * = 20.5, which truncates to 20.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Converts pixels to dp, rounding to nearest. For example, 45 px at density 1.5 gives 30 +
	 * 0.5, which truncates to 30.
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	private void initView() {
		// Clears the first-run flag in the app's stored settings each time this screen is built.
		app.saveisFirst(false);
		dao = new RecordDao(this);
		ImageView liebiao = (ImageView) findViewById(com.pelraren.zhushou.R.id.iv_liebiao);
		liebiao.setOnClickListener(this);
		dibuMusic = (FrameLayout) findViewById(com.pelraren.zhushou.R.id.dibu_music);

		showFragmentWithBackStackAndAnim(homeFragment, null);

		iv_more = (ImageView) findViewById(com.pelraren.zhushou.R.id.iv_more);
		ll_music = (LinearLayout) findViewById(com.pelraren.zhushou.R.id.ll_music);
		ll_music_detail = (LinearLayout) findViewById(com.pelraren.zhushou.R.id.ll_music_detail);
		suiji = (ImageView) findViewById(com.pelraren.zhushou.R.id.suiji);
		suiji.setOnClickListener(this);
		ImageView deleter = (ImageView) findViewById(com.pelraren.zhushou.R.id.delete);
		deleter.setOnClickListener(this);
		// The stored play mode picks the mode icon. A status of 1 shows xunhuan, and any other
		// value shows danqu.
		if (app.readMusicStatus() == 1) {
			suiji.setImageResource(com.pelraren.zhushou.R.drawable.xunhuan);
		} else {
			suiji.setImageResource(com.pelraren.zhushou.R.drawable.danqu);
		}

		musicName = (TextView) findViewById(com.pelraren.zhushou.R.id.music_name);
		musicSinger = (TextView) findViewById(com.pelraren.zhushou.R.id.music_singer);
		musicPause = (ImageView) findViewById(com.pelraren.zhushou.R.id.music_pause);
		muscinNext = (ImageView) findViewById(com.pelraren.zhushou.R.id.music_next);

		touxiang = (yuanxing) findViewById(com.pelraren.zhushou.R.id.leftmenu_heah);

		// Both heights come from the layout params, not from measurement. The two animations that
		// follow start the bar collapsed: the detail panel slides down by its height and
		// `ll_music` moves to y equal to its own height.
		ViewGroup.LayoutParams layoutParams = ll_music.getLayoutParams();
		height0 = layoutParams.height;
		ViewGroup.LayoutParams layoutParams2 = ll_music_detail.getLayoutParams();
		height1 = layoutParams2.height;
		slideOut(ll_music_detail, height1);
		moveToY(ll_music, height0);
		// Touches on the bar go to `onTouch`, which feeds the gesture detector so that `onFling`
		// can expand or collapse the panel.
		ll_music.setOnTouchListener(this);
		if (GlobalConsts.mp3Infos != null && GlobalConsts.mp3Infos.size() > 0) {
		}
		ImageView iv_shoucang = (ImageView) findViewById(com.pelraren.zhushou.R.id.iv_shoucang);
		iv_shoucang.setOnClickListener(this);
	}

	private void initData() {
		muscinNext.setOnClickListener(this);
		musicPause.setOnClickListener(this);
		iv_more.setOnClickListener(this);
		// Returning false leaves touches on the detail panel unconsumed, so the views under it
		// still receive them.
		ll_music_detail.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		// The update check runs only when `NetWorkUtils` reports network type 1.
		int networkType = NetWorkUtils.getNetworkType(this);
		if (networkType == 1) {
			UmengUpdateAgent.update(this);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Animates translationY from `hight` to 0 over 150 ms, moving the view up into its laid-out
	 * place.
	 */
	public void slideIn(View v, int hight) {
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator
				.ofFloat(v, "TranslationY", new float[] { hight, 0 }));
		animSet.setDuration(150).start();
	}

	/**
	 * Unlike the two slide methods, this animates the absolute y coordinate to `hight` over 140
	 * ms, whatever the view's starting position.
	 */
	public void moveToY(View v, int hight) {
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(v, "y", new float[] { hight }));
		animSet.setDuration(140).start();
	}

	/**
	 * Animates translationY from 0 down to `hight` over 150 ms, the reverse of `slideIn`.
	 */
	public void slideOut(View v, int hight) {
		AnimatorSet animSet = new AnimatorSet();
		animSet.play(ObjectAnimator.ofFloat(v, "TranslationY", new float[] { 0,
				hight }));
		animSet.setDuration(150).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case com.pelraren.zhushou.R.id.delete:
			// Online songs take priority, then `guangList`, then local tracks, and only the first
			// non-empty list is changed. `musicPostion` is wrapped into range before removal. For
			// example, with a position of 5 and 4 songs, 5 % 4 = 1, so item 1 is removed. The
			// device then gets a type 4 command.
			if (ApplyTitleDanLi.getInstance().musicsList.size() > 0) {
				ApplyTitleDanLi.getInstance().musicPostion = ApplyTitleDanLi
						.getInstance().musicPostion
						% ApplyTitleDanLi.getInstance().musicsList.size();
				ApplyTitleDanLi.getInstance().musicsList
						.remove(ApplyTitleDanLi.getInstance().musicPostion);
				if (null != musicAdapter) {
					musicAdapter.dataChange(ApplyTitleDanLi.getInstance().musicsList);
				}
				GMDeviceController.getInstance()
						.SendJC(playJson(4));
			} else if (ApplyTitleDanLi.getInstance().guangList.size() > 0) {
				ApplyTitleDanLi.getInstance().musicPostion = ApplyTitleDanLi
						.getInstance().musicPostion
						% ApplyTitleDanLi.getInstance().guangList.size();
				ApplyTitleDanLi.getInstance().guangList
						.remove(ApplyTitleDanLi.getInstance().musicPostion);
				if (null != guanggaoadapter) {
					guanggaoadapter
							.dataChange(ApplyTitleDanLi.getInstance().guangList);
				}
				GMDeviceController.getInstance()
						.SendJC(playJson(4));
			} else if (ApplyTitleDanLi.getInstance().mp3s.size() > 0) {
				ApplyTitleDanLi.getInstance().mp3s
						.remove(ApplyTitleDanLi.getInstance().musicPostion);
				if (ApplyTitleDanLi.getInstance().mp3s.size() > 0) {
					ApplyTitleDanLi.getInstance().musicPostion = ApplyTitleDanLi
							.getInstance().musicPostion
							% ApplyTitleDanLi.getInstance().mp3s.size();
					// After a local removal, the track now at the wrapped position is posted so
					// the bar shows it. When the list has become empty, `MusicState(2)` is posted
					// instead, which clears the bar.
					EventBus.getDefault().post(
							ApplyTitleDanLi.getInstance().mp3s
									.get(ApplyTitleDanLi.getInstance().musicPostion));
				} else {
					EventBus.getDefault().post(
							new MusicState(2));
				}

				if (null != localAdapter) {
					localAdapter.dataChange(ApplyTitleDanLi.getInstance().mp3s);
				}
				GMDeviceController.getInstance()
						.SendJC(playJson(4));
			}
			break;
		case com.pelraren.zhushou.R.id.iv_more:
			// Expands by sliding both views up from their current heights and showing the detail
			// panel. It collapses by sliding the panel back down and moving the bar to y equal to
			// its height. The icon switches between music_xiala and music_zhankai.
			if (!isup) {
				if (!vistivis) {
					vistivis = true;
					slideIn(ll_music_detail, ll_music_detail.getHeight());
					slideIn(ll_music, ll_music.getHeight());
					ll_music_detail.setVisibility(View.VISIBLE);
					iv_more.setImageResource(com.pelraren.zhushou.R.drawable.music_xiala);
					isup = true;
				}
			} else {
				if (vistivis) {
					vistivis = false;
					slideOut(ll_music_detail, ll_music_detail.getHeight());
					moveToY(ll_music, ll_music.getHeight());
					isup = false;
					iv_more.setImageResource(com.pelraren.zhushou.R.drawable.music_zhankai);
				}

			}

			break;
		// 下一首:
		case com.pelraren.zhushou.R.id.music_next:
			// Every device command path checks `Constant.netStatus` first and shows a toast
			// instead of sending when the device is not connected.
			if (!Constant.netStatus) {
				Toast.makeText(this, "设备未连接", Toast.LENGTH_SHORT).show();
			} else {
				MobclickAgent.onEvent(this, "next");
				// For online songs, only `mpos` is advanced and nothing is wrapped here. The
				// device is sent the same type 4 command that the local branch uses.
				if (ApplyTitleDanLi.getInstance().musicsList.size() > 0) {
					ApplyTitleDanLi.getInstance().mpos += 1;
					GMDeviceController.getInstance().SendJC(
							playJson(4));
				} else if (ApplyTitleDanLi.getInstance().mp3s.size() > 0) {
					ApplyTitleDanLi.getInstance().musicPostion += 1;
					// The local index goes back to 0 when it reaches size. For
					// example, with 4 tracks, 0, 1, 2 and 3 advance, and reaching 4 resets to 0.
					if (ApplyTitleDanLi.getInstance().musicPostion >= ApplyTitleDanLi
							.getInstance().mp3s.size()) {
						ApplyTitleDanLi.getInstance().musicPostion = 0;
					}
					GMDeviceController.getInstance().SendJC(
							playJson(4));
				}
			}

			break;
		// 点击按钮切换暂停播放
		case com.pelraren.zhushou.R.id.music_pause:
			if (!Constant.netStatus) {
				Toast.makeText(this, "设备未连接", Toast.LENGTH_SHORT).show();
			} else {
				// The toggle works only once an artist is showing, that is, after some playback
				// event has filled the bar. With `bofangzanting` at 0 it sends type 3, shows
				// bofang and sets the flag to 1. Otherwise it sends type 2, shows zanting and sets
				// the flag to 0. The same toggle runs whichever list is active.
				if (!musicSinger.getText().toString().trim().equals("")) {
					if (ApplyTitleDanLi.getInstance().musicsList.size() > 0) {
						if (ApplyTitleDanLi.getInstance().bofangzanting == 0) {
							musicPause.setImageResource(com.pelraren.zhushou.R.drawable.bofang);
							MobclickAgent.onEvent(this, "play");
							GMDeviceController.getInstance().SendJC(
									playJson(3));
							ApplyTitleDanLi.getInstance().bofangzanting = 1;
						} else {
							MobclickAgent.onEvent(this, "pause");
							musicPause.setImageResource(com.pelraren.zhushou.R.drawable.zanting);
							GMDeviceController.getInstance().SendJC(
									playJson(2));
							ApplyTitleDanLi.getInstance().bofangzanting = 0;
						}
					} else {
						if (ApplyTitleDanLi.getInstance().bofangzanting == 0) {
							musicPause.setImageResource(com.pelraren.zhushou.R.drawable.bofang);
							MobclickAgent.onEvent(this, "play");
							GMDeviceController.getInstance().SendJC(
									playJson(3));
							ApplyTitleDanLi.getInstance().bofangzanting = 1;
						} else {
							MobclickAgent.onEvent(this, "pause");
							musicPause.setImageResource(com.pelraren.zhushou.R.drawable.zanting);
							GMDeviceController.getInstance().SendJC(
									playJson(2));
							ApplyTitleDanLi.getInstance().bofangzanting = 0;
						}
					}
				}
			}

			break;
		case com.pelraren.zhushou.R.id.iv_shoucang:
			if (Constant.netStatus) {
				// Switches the remote player onto the local tracks. `GlobalConsts.mp3Infos`
				// becomes `mp3s` and the online list is cleared, so later next, delete and popup
				// calls take their local branches.
				MusicManager.getInstance(MainActivity.this).isRemotePlay = true;
				MusicManager.getInstance(MainActivity.this)
						.onPlayBtnClick(true);
				ApplyTitleDanLi.getInstance().mp3s = GlobalConsts.mp3Infos;
				ApplyTitleDanLi.getInstance().musicsList.clear();
				// listPoston is incremented by each MusicInfor event, so it is wrapped into
				// the range of GlobalConsts.mp3Infos before use.
				if (GlobalConsts.mp3Infos.size() > 0) {
					MusicManager.getInstance(MainActivity.this).listPoston = MusicManager
							.getInstance(MainActivity.this).listPoston
							% GlobalConsts.mp3Infos.size();
					// The chosen track is posted for the bar, and the whole local list is sent to
					// the device with that index as the start position.
					EventBus.getDefault().post(
							GlobalConsts.mp3Infos.get(MusicManager
									.getInstance(MainActivity.this).listPoston));
					GMDeviceController.getInstance().SendJC(
							sendJson1(MusicManager
									.getInstance(MainActivity.this).listPoston));
				}
			} else {
				Toast.makeText(MainActivity.this, "设备未连接", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case com.pelraren.zhushou.R.id.suiji:
			if (!Constant.netStatus) {
				Toast.makeText(this, "设备未连接", Toast.LENGTH_SHORT).show();
			} else {
				MobclickAgent.onEvent(this, "random");
				// Flips the stored mode between 1 and 2, then sends the command for the new mode.
				// For example, a stored 1 becomes 2, which sends type 6 and shows danqu. A stored
				// value other than 1 or 2 is left unchanged, and nothing is sent.
				if (app.readMusicStatus() == 1) {
					app.saveMusicStats(2);
				} else if (app.readMusicStatus() == 2) {
					app.saveMusicStats(1);
				}

				if (app.readMusicStatus() == 1) {
					GMDeviceController.getInstance().SendJC(
							playJson(7));
					suiji.setImageResource(com.pelraren.zhushou.R.drawable.xunhuan);
				} else if (app.readMusicStatus() == 2) {
					GMDeviceController.getInstance().SendJC(
							playJson(6));
					suiji.setImageResource(com.pelraren.zhushou.R.drawable.danqu);
				}
			}

			break;

		case com.pelraren.zhushou.R.id.iv_liebiao:
			MobclickAgent.onEvent(this, "music_menu");
			// Opens the playlist popup. `showPop` decides from these lists and `guangList` which
			// adapter to show.
			showPop(ApplyTitleDanLi.getInstance().musicsList,
					ApplyTitleDanLi.getInstance().mp3s);
			break;
		default:
			break;
		}
	}

	/**
	 * The detector is created with this activity as its listener. It is fed only from the bar's
	 * touch listener.
	 */
	GestureDetector mGestureDetector = new GestureDetector(this);

	// 本地MP3事件接收
	public void onEventMainThread(Mp3Info mp3) {
		// A local track has started, so the bar shows its title and artist. The zanting icon and
		// `bofangzanting = 0` mark it as playing, which the play/pause toggle reads.
		musicName.setText(mp3.getTitle());
		musicSinger.setText(mp3.getArtist());
		musicPause.setImageResource(com.pelraren.zhushou.R.drawable.zanting);
		ApplyTitleDanLi.getInstance().bofangzanting = 0;// 播放
	}

	// 推送消息接收
	public void onEventMainThread(UMessage JPushservice) {

		// Any pushed message opens `AboutActivity` in a new task, whatever the message contains.
		Intent intent = new Intent(getApplicationContext(),
				AboutActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.startActivity(intent);
	}

	public void onEventMainThread(MusicState state) {

		// A state of 1 marks playback as playing. A state of 2 marks it stopped, clears the title
		// and artist (which also disables the play/pause button) and resets the avatar image.
		// Other values change nothing.
		if (state.getA() == 1) {
			musicPause.setImageResource(com.pelraren.zhushou.R.drawable.zanting);
			ApplyTitleDanLi.getInstance().bofangzanting = 0;// 播放
		} else if (state.getA() == 2) {
			musicPause.setImageResource(com.pelraren.zhushou.R.drawable.bofang);
			ApplyTitleDanLi.getInstance().bofangzanting = 1;
			musicName.setText("");
			musicSinger.setText("");
			touxiang.setImageResource(com.pelraren.zhushou.R.drawable.img);
		}
	}

	public void onEventMainThread(CodeMsg message) {
		// Any `CodeMsg` puts the bar into the non-playing state: bofang icon and flag 1.
		musicPause.setImageResource(com.pelraren.zhushou.R.drawable.bofang);
		ApplyTitleDanLi.getInstance().bofangzanting = 1;
	}

	// 百度播放
	public void onEventMainThread(Music mp3) {
		musicName.setText(mp3.mTitle);
		musicSinger.setText(mp3.mArtist);
		musicPause.setImageResource(com.pelraren.zhushou.R.drawable.zanting);
		ApplyTitleDanLi.getInstance().bofangzanting = 0;// 播放
	}

	public void onEventMainThread(MusicPostion musicPostion) {
	}

	public void onEventMainThread(MusicInfor informaiton) {
		// Each device report advances `listPoston`, which is why the favourite button wraps it
		// before use. The reported song also becomes the saved song and is recorded in the history
		// database.
		MusicManager.getInstance(MainActivity.this).listPoston += 1;
		musicName.setText(informaiton.data.CurrentPlayMusicInfo.title);
		musicSinger.setText(informaiton.data.CurrentPlayMusicInfo.singer);
		musicPause.setImageResource(com.pelraren.zhushou.R.drawable.zanting);
		ApplyTitleDanLi.getInstance().bofangzanting = 0;// 播放
		ApplyTitleDanLi.getInstance().saveSongs = new SaveSong(
				informaiton.data.CurrentPlayMusicInfo.title,
				informaiton.data.CurrentPlayMusicInfo.singer);
		addSql(informaiton.data.CurrentPlayMusicInfo);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 双击
			// When only one back-stack entry remains, back goes to the double-press exit.
			// Otherwise it pops a fragment. Returning false for the back key means the key is not
			// consumed by this override after handling.
			if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
				exit();
			} else {
				super.onBackPressed(); // 执行onBackPressed()方法
			}
			flag = false;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the heartbeat timer and then ends the whole process with `System.exit(0)`, so
		// nothing runs after this activity is destroyed.
		Heartbeat.getInstance(this).stopTimer();
		System.exit(0);
	}

	/** A first back press arms the exit; message 1005, two seconds later, disarms it. */
	private boolean isExit;
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1005) {
				isExit = false;
			}
		}
	};

	public void exit() {
		// A first press arms the exit and schedules message 1005 to disarm it after 2000 ms. A
		// second press within that window unregisters from EventBus, releases the music SDK and
		// online engine, logs out and finishes. `onDestroy` then ends the process.
		if (!isExit) { // 准备退出
			isExit = true;
			Toast.makeText(this, "再按一次退出无屏助手", Toast.LENGTH_SHORT).show();
			mHandler.sendEmptyMessageDelayed(1005, 2000);
		} else {// 退出
			EventBus.getDefault().unregister(this);

			SDKEngine.getInstance().destory();
			OnlineManagerEngine.getInstance(this).releaseEngine();
			LoginManager.getInstance(this).logout();
			finish();
		}
	}

	public void showPop(List<Music> musics, List<Mp3Info> mp3) {

		View popupView = View.inflate(this, com.pelraren.zhushou.R.layout.music_menu, null);
		// The popup fills the screen width and the height minus the status bar height.
		final PopupWindow pop = new PopupWindow(popupView, width, height
				- getStatusBarHeight());
		tv_size = (TextView) popupView.findViewById(com.pelraren.zhushou.R.id.tv_size);
		ImageView iv = (ImageView) popupView.findViewById(com.pelraren.zhushou.R.id.iv);
		iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pop.dismiss();
			}

		});
		SwipeMenuListView listViewMusic = (SwipeMenuListView) popupView
				.findViewById(com.pelraren.zhushou.R.id.listview_music);
		// Both adapters are rebuilt on every open and kept in fields, so the delete button can
		// refresh whichever list is showing.
		localAdapter = new Local_Music_adapter(this,
				ApplyTitleDanLi.getInstance().mp3s, true);
		musicAdapter = new MusicAdapter(this,
				ApplyTitleDanLi.getInstance().musicsList, true);
		// Online songs or a non-empty guangList select the online branches; otherwise the local
		// mp3 list is shown. Inside, the online song adapter is used when musicsList has
		// items, else guangList.
		if ((musics != null && musics.size() != 0)
				|| (ApplyTitleDanLi.getInstance().guangList != null
				&& ApplyTitleDanLi.getInstance().guangList.size() != 0)) {
			if (ApplyTitleDanLi.getInstance().musicsList != null
					&& ApplyTitleDanLi.getInstance().musicsList.size() != 0) {
				// The count comes from the `musics` argument, which `onClick` passes as
				// `musicsList` itself.
				tv_size.setText("播放列表 " + musics.size() + " 首");
				listViewMusic.setAdapter(musicAdapter);
				listViewMusic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View itemView,
							int position, long id) {
						MobclickAgent.onEvent(MainActivity.this,
								"music_tuisong");
						// Tapping an online song records it as both `mpos` and `musicPostion`. The
						// `Music` event updates the bar, and the device receives the whole list
						// with the tapped index as the start position.
						ApplyTitleDanLi.getInstance().mpos = position;
						EventBus.getDefault().post(
								ApplyTitleDanLi.getInstance().musicsList
										.get(position));
						ApplyTitleDanLi.getInstance().musicPostion = position;
						// 电视端歌曲信息
						GMDeviceController.getInstance().SendJC(sendJson(position));
					}
				});
			} else {
				tv_size.setText("播放列表 "
						+ ApplyTitleDanLi.getInstance().guangList.size()
						+ " 首");
				guanggaoadapter = new GuangGaoAdapter(this,
						ApplyTitleDanLi.getInstance().guangList, true);

				listViewMusic.setAdapter(guanggaoadapter);
				listViewMusic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent,
							View itemView, int position, long id) {
						MobclickAgent.onEvent(MainActivity.this,
								"music_tuisong");
						// For this list, a tap only sends the list and position to the device. No
						// bar event is posted and no index is stored.
						GMDeviceController.getInstance().SendJC(
								sendJsonGuanggao(position));
					}
				});
			}
		} else {
			// A null or empty local list shows the title without a count.
			if (null == ApplyTitleDanLi.getInstance().mp3s
					|| ApplyTitleDanLi.getInstance().mp3s.size() == 0) {
				tv_size.setText("播放列表");
			} else {
				tv_size.setText("播放列表" + ApplyTitleDanLi.getInstance().mp3s.size() + "首");
			}
			listViewMusic.setAdapter(localAdapter);
			listViewMusic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,
						View itemView, int position, long id) {

					// Local taps need a connected device. Without one, a dialog offers to open
					// `SearchYaoKongActivity` to search for the device.
					if (Constant.netStatus) {
						MobclickAgent.onEvent(MainActivity.this,
								"music_tuisong");
						EventBus.getDefault().post(
								ApplyTitleDanLi.getInstance().mp3s
										.get(position));
						GMDeviceController.getInstance().SendJC(
								sendJson1(position));
					} else {
						SignOutDilog singDilog = new SignOutDilog(
								MainActivity.this, "是否现在连接无屏电视");
						singDilog.show();
						singDilog
								.setOnLisener(new SignOutDilog.onListern() {
									@Override
									public void send() {
										Intent intent = new Intent(
												MainActivity.this,
												SearchYaoKongActivity.class);
										startActivity(intent);
									}
								});
					}

				}
			});
		}

		// With a background drawable set and focus enabled, the popup takes key events and is
		// dismissed by a touch outside it. It is then shown at the root view's screen coordinates
		// with gravity 0.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setFocusable(true);
		pop.setAnimationStyle(com.pelraren.zhushou.R.style.pull_popup_anim);
		int[] location = new int[2];
		view.getLocationOnScreen(location);
		pop.showAtLocation(view, 0, location[0], location[1]);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page and session tracking for this screen: `onPageStart` and `onResume` here pair with
		// `onPageEnd` and `onPause` below.
		MobclickAgent.onPageStart("zhu"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("zhu"); // 保证 onPageEnd 在onPause
										// 之前调用,因为 onPause 中会保存信息
		MobclickAgent.onPause(this);
	}

	public int getStatusBarHeight() {
		int result = 0;
		// Looks up the platform's status_bar_height dimension and returns 0 when the resource is
		// not found.
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		Log.i("info", result + "ccc");
		return result;
	}

	@Override
	public void onAccountTokenInvalid() {
	}

	@Override
	public void onOrdinaryInvalid() {
	}

	private void killProcess() {
		// On SDK level 7 or lower, the package is restarted through `ActivityManager`. On later
		// levels, the current process is killed by its own pid.
		String stringSDK = android.os.Build.VERSION.SDK;
		int currentSdk = Integer.valueOf(stringSDK).intValue();
		if (currentSdk <= 7) {
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			am.restartPackage(this.getPackageName());
		} else {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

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

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		float y1 = e1.getY();
		// 开始的坐标
		float y2 = e2.getY();
		// A negative difference means the finger moved up. For example, a fling starting at y=300
		// and ending at y=200 gives -100, which expands the panel. Any other value collapses it.
		// The same flag and animation rules as the more button apply.
		float cha = y2 - y1;
		// 移动终点-移动起点
		if (cha < 0 == true) {

			if (!vistivis) {
				vistivis = true;
				slideIn(ll_music_detail, ll_music_detail.getHeight());
				slideIn(ll_music, ll_music.getHeight());
				ll_music_detail.setVisibility(View.VISIBLE);
				iv_more.setImageResource(com.pelraren.zhushou.R.drawable.music_xiala);
				isup = true;
			}
		} else {
			if (vistivis) {
				vistivis = false;
				slideOut(ll_music_detail, ll_music_detail.getHeight());
				moveToY(ll_music, ll_music.getHeight());
				isup = false;
				iv_more.setImageResource(com.pelraren.zhushou.R.drawable.music_zhankai);
			}
		}
		return false;
	}

	// 触屏事件监听
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 屏幕触摸监听，手势监听时需要执行以下方法，否则手势中onScroll等方法不会响应。
		return mGestureDetector.onTouchEvent(event);
	}

	/**
	 * Builds a control command: an object whose "data" holds only the given "type", with "action"
	 * set to 10. For example, `playJson(4)` yields "data" {"type":4} and "action" 10. A
	 * `JSONException` is printed and whatever was built so far is returned.
	 */
	public String playJson(int type) {
		JSONObject js2 = new JSONObject();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("type", type);
			js2.put("data", jsonObject);
			js2.put("action", 10);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		System.out.println(js2.toString());
		return js2.toString();

	}

	// 将数据存入本地数据库
	public void addSql(MusicInfor.currentInfor infor) {
		// Any stored record with the same id as the new song is deleted first, so each id is kept
		// only once. The song is then added only when its id, singer and title are all non-null.
		List<MusicInfor.currentInfor> muscicRecords = dao.queryMusic();
		for (int i = 0; i < muscicRecords.size(); i++) {
			MusicInfor.currentInfor play = muscicRecords.get(i);
			if (play != null) {
				if (play.id.equals(infor.id)) {
					dao.deletMuscicHostory(play);
				}
			}
		}
		if (infor.id != null && infor.singer != null && infor.title != null) {
			dao.addMusciSong(infor);
		}

	}

	public String sendJson(int postion) {
		JSONObject js2 = new JSONObject();
		JSONObject jsobject3;
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		try {
			// Each online song becomes an entry with id, title and singer. Putting null for "url"
			// leaves that key out of the entry, because org.json removes a name whose value is
			// null. The result is wrapped as type 0 with the start position and action 10.
			for (int i = 0; i < ApplyTitleDanLi.getInstance().musicsList.size(); i++) {
				jsobject3 = new JSONObject();
				Music music = ApplyTitleDanLi.getInstance().musicsList.get(i);
				jsobject3.put("id", music.mId);
				jsobject3.put("title", music.mTitle);
				jsobject3.put("singer", music.mArtist);
				jsobject3.put("url", null);
				jsonArray.put(jsobject3);
			}
			jsonObject.put("type", 0);
			jsonObject.put("pos", postion);
			jsonObject.put("playlist", jsonArray);
			js2.put("data", jsonObject);
			js2.put("action", 10);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return js2.toString();

	}

	public String sendJsonGuanggao(int postion) {
		JSONObject js2 = new JSONObject();
		JSONObject jsobject3;
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		try {
			// Same message shape as `sendJson`, but built from the `guangList` entries.
			for (int i = 0; i < ApplyTitleDanLi.getInstance().guangList.size(); i++) {
				jsobject3 = new JSONObject();
				GuanGaoList.Infor music = ApplyTitleDanLi.getInstance().guangList
						.get(i);
				jsobject3.put("id", music.id);
				jsobject3.put("title", music.title);
				jsobject3.put("singer", music.singer);
				jsobject3.put("url", null);
				jsonArray.put(jsobject3);
			}
			jsonObject.put("type", 0);
			jsonObject.put("pos", postion);
			jsonObject.put("playlist", jsonArray);
			js2.put("data", jsonObject);
			js2.put("action", 10);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return js2.toString();

	}

	public String sendJson1(int postion) {
		JSONObject js2 = new JSONObject();
		JSONObject jsobject3;
		JSONObject jsonObject = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		try {
			// For local tracks the "id" key is left out (null removes it) and "url" carries the
			// phone's HTTP address for the file. The device therefore fetches each track from the
			// server running on this phone.
			for (int i = 0; i < ApplyTitleDanLi.getInstance().mp3s.size(); i++) {
				jsobject3 = new JSONObject();

				jsobject3.put("id", null);
				jsobject3.put("title", ApplyTitleDanLi.getInstance().mp3s.get(i)
						.getTitle());
				jsobject3.put("singer", ApplyTitleDanLi.getInstance().mp3s.get(i)
						.getArtist());
				jsobject3.put("url", sendMusicJson(i));
				jsonArray.put(jsobject3);
			}
			jsonObject.put("type", 0);
			jsonObject.put("pos", postion);
			jsonObject.put("playlist", jsonArray);
			js2.put("data", jsonObject);
			js2.put("action", 10);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return js2.toString();

	}

	public String sendMusicJson(int postion) {
		Mp3Info mp3Info = ApplyTitleDanLi.getInstance().mp3s.get(postion);
		String id = "audio-item-" + mp3Info.getId();
		String song = mp3Info.getTitle();
		String sendCommand = "http://" + MyApp.phone_ip + ":" + HttpServer.PORT
				+ "/" + id;
		return sendCommand;
	}

	// 滑动删除
	private void initListView(SwipeMenuListView listViewMusic) {

		// Each row gets a single red delete item 90 dp wide with a delete icon. Index 0 in the
		// click listener is that item.
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(
						getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
						0x3F, 0x25)));
				// set item width
				deleteItem.setWidth(dp2px(90));
				// set a icon
				deleteItem.setIcon(com.pelraren.zhushou.R.drawable.ic_delete);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		listViewMusic.setMenuCreator(creator);

		// step 2. listener item click event
		listViewMusic
				.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
					@Override
					public void onMenuItemClick(int position, SwipeMenu menu,
												int index) {
						switch (index) {
						case 0:
							// delete

							if ((ApplyTitleDanLi.getInstance().musicsList != null && ApplyTitleDanLi
									.getInstance().musicsList.size() != 0)
									|| (ApplyTitleDanLi.getInstance().guangList != null && ApplyTitleDanLi
									.getInstance().guangList.size() != 0)) {
								if ((ApplyTitleDanLi.getInstance().guangList != null && ApplyTitleDanLi
										.getInstance().guangList.size() != 0)
										|| (ApplyTitleDanLi.getInstance().mp3s != null && ApplyTitleDanLi
										.getInstance().mp3s.size() != 0)) {
									ApplyTitleDanLi.getInstance().guangList
											.remove(position);
									guanggaoadapter
											.dataChange(ApplyTitleDanLi
													.getInstance().guangList);
								} else {
									ApplyTitleDanLi.getInstance().musicsList
											.remove(position);
									musicAdapter
											.dataChange(ApplyTitleDanLi
													.getInstance().musicsList);
								}
							} else {
								ApplyTitleDanLi.getInstance().mp3s
										.remove(position);
								localAdapter
										.dataChange(ApplyTitleDanLi
												.getInstance().mp3s);
							}

							break;
						default:
							break;
						}
					}
				});
	}

	/**
	 * Converts dp to whole pixels by truncation. For example, 90 dp at density 3.0 gives 270 px.
	 */
	private int dp2px(int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
				getResources().getDisplayMetrics());
	}

}
