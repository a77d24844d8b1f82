/*
 * Builds a video home screen with a looping banner with position dots, a list of topics and eleven
 * category grids that all draw on one home list split by category. onCreateView runs initView,
 * then initData, then initLocal. initView finds the views and creates the adapters. initData
 * attaches a click listener to each grid, using the parallel lists myGridViews and adapters.
 * initLocal first shows JSON cached under four keys, then requests fresh copies when the device is
 * connected. Cached and network results go through the same load methods. The fragment registers
 * with EventBus in initView and unregisters in onDestroy, and in between it receives ContrlSHow
 * events and posts Far events from scrolling.
 */
package com.pelraren.gmzhushou;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.pelraren.gmzhushou.adapter.MoveHomeAdapter;
import com.pelraren.gmzhushou.adapter.SpecialAdapter;
import com.pelraren.gmzhushou.adapter.ViewPagerAdapter;
import com.pelraren.gmzhushou.bean.ContrlSHow;
import com.pelraren.gmzhushou.bean.Far;
import com.pelraren.gmzhushou.bean.FilmTuijian;
import com.pelraren.gmzhushou.bean.FilmZhuanti;
import com.pelraren.gmzhushou.bean.Movie;
import com.pelraren.gmzhushou.bean.MovieHome;
import com.pelraren.gmzhushou.bean.MovieHomeItem;
import com.pelraren.gmzhushou.bean.YingShiZHonglei;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.callback.ScroHuaLisener;
import com.pelraren.gmzhushou.http.HttpRequest;
import com.pelraren.gmzhushou.http.HttpUrl;
import com.pelraren.gmzhushou.localmanager.FilmListActivity;
import com.pelraren.gmzhushou.localmanager.MoreZhuantiActivity;
import com.pelraren.gmzhushou.localmanager.YingShiTitleManager;
import com.pelraren.gmzhushou.utils.ACache;
import com.pelraren.gmzhushou.utils.StringUtils;
import com.pelraren.gmzhushou.widget.ImagePagerAdapter;
import com.pelraren.gmzhushou.widget.MyGridView;
import com.pelraren.gmzhushou.widget.MyListview;
import com.pelraren.gmzhushou.widget.MyProgressDialog;
import com.pelraren.gmzhushou.widget.MyScrollview;
import com.pelraren.gmzhushou.widget.ViewFlow;
import com.pelraren.gmzhushou.widget.YingShiFenLei;
import com.pelraren.zhushou.R;
import com.pelraren.zhushou.TXActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MovieFragment extends BaseFragemnt implements View.OnClickListener {

	private LinearLayout ll_dian, yicang;
	private LinearLayout searchTelevison, local_Video, playRecord;
	private MyGridView grildview, grildview_two, grildviewWeuMovie;
	private MyScrollview scrollview;

	private MoveHomeAdapter move, move_dianshiju, move_weidianying;
	private SpecialAdapter filmzuantiAdapter;
	private Intent intent;
	private MyListview specialMovie;
	private ViewFlow mViewFlow;
	private ViewPagerAdapter mViewPagerAdp;
	private LinearLayout content;

	private MyProgressDialog dialog;
	private ImageView iv_kongbai;

	private View net_connect;
	private LinearLayout ll_have_net;
	private YingShiFenLei zongyi, dongman, jishi, caijing, jiaoyu, yiyue,
			shenghuo, tiyu, tv_weidianying;
	private YingShiFenLei tv_movie, tv_telesion;
	// 体育 娱乐（综艺），动漫，纪实，财经，教育，音乐，生活
	private MoveHomeAdapter zongyiAdatpter, dongmanAdapter, jishiAdaper,
			caijingAdaper, jiaoyuAdaper, yinyueAdaper, shenghuoAdaper,
			tiyuAdaper;
	/**
	 * Grids in the same order as adapters; the click listener for grid i reads its item from
	 * adapters.get(i), so both lists must be kept index-aligned when a category is added or moved.
	 */
	private List<MyGridView> myGridViews;
	private ArrayList<MoveHomeAdapter> adapters;
	private ACache aCache;
	private ImageView[][] mImageViews;
	private int[] mImageRes = {R.drawable.apphome, R.drawable.apphome, R.drawable.apphome};
	private FilmZhuanti filmZuanti = new FilmZhuanti();
	List<Movie> mMovies = new ArrayList<>();
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so no root layout params are applied from
		// container.
		View view = View.inflate(getActivity(), R.layout.movie_fragment, null);
		// Order matters: initView creates myGridViews, adapters and the dialog, which initData and
		// initLocal both use.
		initView(view);
		initData();
		initLocal();
		return view;
	}

	private ArrayList<View> imageviews = new ArrayList<View>();

	private void initView(View view) {
		net_connect = view.findViewById(R.id.netconnect);
		net_connect.setOnClickListener(this);
		ll_have_net = (LinearLayout) view.findViewById(R.id.ll_have_net);
		// The check stops a second registration if the view is created again, because greenrobot
		// EventBus throws when an already registered subscriber registers again.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		iv_kongbai = (ImageView) view.findViewById(R.id.iv_kongbai);
		content = (LinearLayout) view.findViewById(R.id.content);
		LinearLayout shoucang = (LinearLayout) view.findViewById(R.id.shoucang);
		shoucang.setOnClickListener(this);
		ImageView iv = (ImageView) view.findViewById(R.id.zuantitle)
				.findViewById(R.id.iv_more);
		TextView tv = (TextView) view.findViewById(R.id.zuantitle)
				.findViewById(R.id.tv_more);
		tv.setText("更多专题");
		tv.setOnClickListener(this);
		iv.setOnClickListener(this);
		ll_dian = (LinearLayout) view.findViewById(R.id.ll_dian);

		scrollview = (MyScrollview) view.findViewById(R.id.movie_scrollview);
		grildview = (MyGridView) view.findViewById(R.id.gridview);
		grildview_two = (MyGridView) view.findViewById(R.id.gridview_two);
		grildviewWeuMovie = (MyGridView) view.findViewById(R.id.gridview_three);
		mViewFlow = (ViewFlow) view.findViewById(R.id.viewpager);
		LinearLayout tx=(LinearLayout) view.findViewById(R.id.tx);
		tx.setOnClickListener(this);
		mViewFlow.setLiserner(new ViewFlow.postion() {
			@Override
			public void postion(int postin) {
				Log.e("info", postin + "---");
				// Dots are only recoloured when there is more than one. The selected dot is the
				// flow position modulo the dot count; with 4 dots, position 4002 selects dot 2.
				if (ll_dian.getChildCount() > 1) {
					for (int i = 0; i < ll_dian.getChildCount(); i++) {
						if (postin % ll_dian.getChildCount() == i) {
							((ImageView) ll_dian.getChildAt(i)).setImageResource(R.drawable.baidian);
						} else {
							((ImageView) ll_dian.getChildAt(i)).setImageResource(R.drawable.hongdian);
						}
					}
				}
			}
		});
		yicang = (LinearLayout) view.findViewById(R.id.yincang);
		// The dialog is shown here and dismissed by the handler's message 0 after loadHome, by a
		// successful or timed-out home request, or by the offline path in initLocal.
		dialog = new MyProgressDialog(getActivity(), "加载中...");
		dialog.show();
		// Every MoveHomeAdapter starts from the same moviehome list and gets its own category list
		// later in loadHome; moviehome is set by its field initializer at construction, before
		// onCreateView runs.
		move = new MoveHomeAdapter(getActivity(), moviehome);
		specialMovie = (MyListview) view.findViewById(R.id.listview);
		grildview.setAdapter(move);
		move_dianshiju = new MoveHomeAdapter(getActivity(), moviehome);

		move_weidianying = new MoveHomeAdapter(getActivity(), moviehome);

		grildviewWeuMovie.setAdapter(move_weidianying);
		grildview_two.setAdapter(move_dianshiju);

		playRecord = (LinearLayout) view.findViewById(R.id.play_record);
		local_Video = (LinearLayout) view.findViewById(R.id.local_video);
		searchTelevison = (LinearLayout) view.findViewById(R.id.search_televison);
		tv_movie = (YingShiFenLei) view.findViewById(R.id.title_one);
		tv_telesion = (YingShiFenLei) view.findViewById(R.id.title_two);
		tv_weidianying = (YingShiFenLei) view.findViewById(R.id.title_three);

		zongyi=(YingShiFenLei) view.findViewById(R.id.title_zongyi);
		dongman=(YingShiFenLei) view.findViewById(R.id.title_dongman);
		jishi=(YingShiFenLei) view.findViewById(R.id.title_jishi);
		caijing=(YingShiFenLei) view.findViewById(R.id.title_caijing);
		jiaoyu=(YingShiFenLei) view.findViewById(R.id.title_jiaoyu);
		yiyue=(YingShiFenLei) view.findViewById(R.id.title_yinyue);
		tiyu=(YingShiFenLei) view.findViewById(R.id.title_tiyu);
		shenghuo=(YingShiFenLei) view.findViewById(R.id.title_shenghuo);

		MyGridView jishiGrieview = (MyGridView) view.findViewById(R.id.titlejishi);
		MyGridView caijingGrieview = (MyGridView) view.findViewById(R.id.titlecaijing);
		MyGridView jiaoyuGrieview = (MyGridView) view.findViewById(R.id.titlejiaoyu);
		MyGridView yinyueGrieview = (MyGridView) view.findViewById(R.id.titleyinyue);
		MyGridView tiyuGrieview = (MyGridView) view.findViewById(R.id.titletiyu);
		MyGridView shenghuoGrieview = (MyGridView) view.findViewById(R.id.titleshenghuo);

		myGridViews = new ArrayList<MyGridView>();
		jishiAdaper = new MoveHomeAdapter(getActivity(), moviehome);
		caijingAdaper = new MoveHomeAdapter(getActivity(), moviehome);
		jiaoyuAdaper = new MoveHomeAdapter(getActivity(), moviehome);
		yinyueAdaper = new MoveHomeAdapter(getActivity(), moviehome);
		tiyuAdaper = new MoveHomeAdapter(getActivity(), moviehome);
		shenghuoAdaper = new MoveHomeAdapter(getActivity(), moviehome);
		jishiGrieview.setAdapter(jishiAdaper);
		caijingGrieview.setAdapter(caijingAdaper);
		jiaoyuGrieview.setAdapter(jiaoyuAdaper);
		yinyueGrieview.setAdapter(yinyueAdaper);
		tiyuGrieview.setAdapter(tiyuAdaper);
		shenghuoGrieview.setAdapter(shenghuoAdaper);

		zongyiAdatpter = new MoveHomeAdapter(getActivity(), moviehome);
        MyGridView zongyiGridView=(MyGridView)view.findViewById(R.id.titlezongye);
		zongyiGridView.setAdapter(zongyiAdatpter);
		zongyiGridView.setOnItemClickListener(onItemClickListener);
		dongmanAdapter = new MoveHomeAdapter(getActivity(), moviehome);
		MyGridView dongmanGridView=(MyGridView)view.findViewById(R.id.titledongman);
		dongmanGridView.setAdapter(dongmanAdapter);


		// Index order here: movie, TV, variety, documentary, anime, finance, education, music,
		// life, sports, micro film; it matches the adapters list added below.
		myGridViews.add(grildview);
		myGridViews.add(grildview_two);
		myGridViews.add(zongyiGridView);
		myGridViews.add(jishiGrieview);
		myGridViews.add(dongmanGridView);
		myGridViews.add(caijingGrieview);
		myGridViews.add(jiaoyuGrieview);
		myGridViews.add(yinyueGrieview);
		myGridViews.add(shenghuoGrieview);
		myGridViews.add(tiyuGrieview);
		myGridViews.add(grildviewWeuMovie);

        adapters=new ArrayList<MoveHomeAdapter>();
		adapters.add(move);
		adapters.add(move_dianshiju);
		adapters.add(zongyiAdatpter);
		adapters.add(jishiAdaper);
		adapters.add(dongmanAdapter);
		adapters.add(caijingAdaper);
		adapters.add(jiaoyuAdaper);
		adapters.add(yinyueAdaper);
		adapters.add(shenghuoAdaper);
		adapters.add(tiyuAdaper);
		adapters.add(move_weidianying);

		filmzuantiAdapter = new SpecialAdapter(getActivity(), filmZuanti, true);
		specialMovie.setAdapter(filmzuantiAdapter);
		specialMovie.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(), FilmListActivity.class);
				// The topic's id is passed under the key "sid" and its title under "zhuantiname",
				// both read from the adapter item at the clicked position.
				intent.putExtra("sid",filmzuantiAdapter.getItem(position).id);
				intent.putExtra("zhuantiname",filmzuantiAdapter.getItem(position).title);
				startActivity(intent);
			}
		});
		// Scroll callbacks post negative offsets as Far events. setup posts -132. setMove posts
		// only while distance is 120 or less, so distance 80 posts Far(-80), and distance 150
		// posts nothing, leaving the last posted value in effect.
		scrollview.setDown(new ScroHuaLisener() {
			@Override
			public void setup() {
				EventBus.getDefault().post(new Far(-132));
			}

			@Override
			public void setMove(int distance) {
				if (distance<=120){
					EventBus.getDefault().post(new Far(-distance));
				}

			}

			@Override
			public void setDown() {

			}
		});

	}

	//控制界面显示和隐藏
	public void onEventMainThread(ContrlSHow show) {
		if (content!=null){
			if (show.getStatue()==1){
				show(content);
			}else {
				hide(content);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in initView; without it the bus would keep delivering
		// ContrlSHow events to this fragment.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			if (mViewFlow!=null){
				mViewFlow.startAutoFlowTimer();
			}
		} else {
			if (mViewFlow!=null){
				mViewFlow.stopAutoFlowTimer();
			}
		}
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	/**
	 * True until the first banner load. The dots are built once, so their count stays at the size
	 * of the first banner data even when a later load (cache, then network) returns more or fewer
	 * items.
	 */
	private boolean isFists=true;
/**
 *  初始化广告
*/
	private  void initBanner(FilmTuijian film){

		if (isFists){
			isFists=false;
			ll_dian.removeAllViews();
			for(int i=0;i<film.data.size();i++){
				createImageView(i);
			}
		}
		// The adapter loops without end and the side buffer equals the item count.
		mViewFlow.setAdapter(new ImagePagerAdapter(getActivity(),film,scrollview).setInfiniteLoop(true));
		mViewFlow.setmSideBuffer(film.data.size());
		mViewFlow.setTimeSpan(3000);
		// Starting at size*1000 places the flow on a multiple of the item count, so dot 0 is
		// selected first and there is room to scroll backwards. For example, 5 items start at
		// 5000, and 5000 % 5 = 0.
		mViewFlow.setSelection(film.data.size() * 1000); // 设置初始位置
		mViewFlow.startAutoFlowTimer(); // 启动自动播放
	}
	/**
	 * 广告
	 */
	private void initViewPager(FilmTuijian film) {
		initBanner(film);
	}
	/**
	 * 读取本地缓存的数据，有网络时再请求最新数据
	 */
	private void initLocal() {
		// Each of the four data kinds follows the same pattern: show the cached JSON if the key
		// holds one, then request fresh data if connected. Keys are "homejson", "movieguanggao",
		// "moviezhuangti" and "moviezhonglei".
		String homejson = app.readHomeJson("homejson");
		if (!StringUtils.isEmpty(homejson)){
			MovieHome movieHome=new Gson().fromJson(homejson, MovieHome.class);
            loadHome(movieHome);
		}else if (!HttpUrl.isNetworkConnected(getActivity())){
			net_connect.setVisibility(View.VISIBLE);
			ll_have_net.setVisibility(View.GONE);
			if (dialog!=null){
				dialog.dismiss();
			}
		}
		if (HttpUrl.isNetworkConnected(getActivity())){
			getMove();
		}
		String movieGuanggao = app.readHomeJson("movieguanggao");
		if (!StringUtils.isEmpty(movieGuanggao)){
				loadMovieGuangGao(new Gson().fromJson(movieGuanggao,FilmTuijian.class));
		}if (HttpUrl.isNetworkConnected(getActivity())){
			getFilmTuijian();
		}
		String moviezhuanti = app.readHomeJson("moviezhuangti");
		if (!StringUtils.isEmpty(moviezhuanti)){
			loadMovieZhuanti(new Gson().fromJson(moviezhuanti,FilmZhuanti.class));
		}
		if (HttpUrl.isNetworkConnected(getActivity())){
			getFilmZhuanti();
		}
		String movieZhonglei = app.readHomeJson("moviezhonglei");
		if (!StringUtils.isEmpty(movieZhonglei)){
			loadMovieZhongLei(new Gson().fromJson(movieZhonglei,YingShiZHonglei.class));
		}
		if (HttpUrl.isNetworkConnected(getActivity())){
			getYingShiZhoneLei();
		}
	}
	private void initData() {
		searchTelevison.setOnClickListener(this);
		local_Video.setOnClickListener(this);
		playRecord.setOnClickListener(this);
		for (int i = 0; i < myGridViews.size(); i++) {
			// The index is copied into a final local so each listener keeps its own grid position
			// rather than the loop's last value.
			final int adapterIndex=i;
			myGridViews.get(i).setOnItemClickListener(new AdapterView.OnItemClickListener() {
										   @Override
										   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
											   // The clicked position indexes the adapter at the
											   // same list index as this grid; id, category and
											   // title of that item go to the detail screen.
											   MovieHomeItem movieHomeItem = adapters.get(adapterIndex).getItem(position);
											   Intent intent=new Intent(getActivity(), MovieDetailActivity.class);
											   intent.putExtra("id",movieHomeItem.id);
											   intent.putExtra("category",movieHomeItem.category);
											   intent.putExtra("title",movieHomeItem.title);
											   getActivity().startActivity(intent);
										   }
									   });
		}
	}

	@Override
	public void onClick(View view) {
		// Cleared on each click so that an unhandled view id does not start the intent left from
		// an earlier click.
		intent=null;
		switch (view.getId()){
			case R.id.netconnect:
				// Retry only acts when a connection is present: it reloads everything through
				// initLocal, shows the dialog again and swaps the offline panel for the content.
				// While still offline the tap does nothing.
				if (HttpUrl.isNetworkConnected(getActivity())){
					initLocal();
					dialog.show();
					ll_have_net.setVisibility(View.VISIBLE);
					net_connect.setVisibility(View.GONE);
				}
				break;
			case R.id.shoucang:
				// With no login info the click opens LogoActivity; with login info it opens
				// CollectionActivity.
				if (app.getLoginInfo()==null){
					intent=new Intent(getActivity(),LogoActivity.class);
				}else {
					intent=new Intent(getActivity(),CollectionActivity.class);
				}
				break;
			case R.id.iv_more:
			case R.id.tv_more:
				intent=new Intent(getActivity(), MoreZhuantiActivity.class);
				break;
			case R.id.local_video:
				intent = new Intent(getActivity(),
						LocalVieoActivity.class);
				break;
			case R.id.play_record:
				intent = new Intent(getActivity(), PlayRecordActivity.class);
				break;
			case R.id.search_televison:
				intent = new Intent(getActivity(), SearchMTVActivity.class);
				break;
			case R.id.tx:
				intent=new Intent();
				intent.setClass(getActivity(), TXActivity.class);
				break;
			default:
				break;
		}
		if (intent!=null){
			startActivity(intent);
		}
	}
    /**
	 * 更多专题
	 */
	private void getFilmZhuanti(){
		// A null result or a failure leaves the adapter as it is, so cached topics stay on screen.
		HttpRequest.getInstance(getActivity()).getFilmZhuanti(8,new CommonCallBack<FilmZhuanti>() {
			@Override
			public void onStart() {}
			@Override
			public void onSuccess(FilmZhuanti  filmzhuanti) {
				if (filmzhuanti!=null){
					filmzuantiAdapter.dataChange(filmzhuanti);
				}
			}
			@Override
			public void onFailed(String reason) {

			}
		});
	}
	/**
	 * 影视推荐
	 */
	private void getFilmTuijian(){
		HttpRequest.getInstance(getActivity()).getFilmTuijian(new CommonCallBack<FilmTuijian>() {

			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(FilmTuijian  film) {
				// A null result is ignored; otherwise the banner is rebuilt through
				// loadMovieGuangGao, and initBanner keeps the dots made on the first load.
				if (film!=null) {
					loadMovieGuangGao(film);
				}
			}

			@Override
			public void onFailed(String reason) {

			}
		});
	}
	/**
	 * 影视种类
	 */
	private void getYingShiZhoneLei(){
		HttpRequest.getInstance(getActivity()).getYingShiZhongLei(new CommonCallBack<YingShiZHonglei>() {
			@Override
			public void onStart() {

			}

			@Override
			public void onSuccess(YingShiZHonglei data) {
				// No null check is needed here because loadMovieZhongLei checks data and data.data
				// itself.
				loadMovieZhongLei(data);
			}

			@Override
			public void onFailed(String reason) {

			}
		});
	}
	private void getMove(){
		HttpRequest.getInstance(getActivity()).getMovieHome(getActivity(),new CommonCallBack<MovieHome>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(MovieHome data) {
				// The dialog is dismissed before loading; loadHome then sends handler message 0,
				// which dismisses it again and reveals yicang.
				dialog.dismiss();
				loadHome(data);
			}

			@Override
			public void onFailed(String reason) {
				// Only the reason "time out" closes the dialog and shows a toast; any other
				// failure reason leaves the dialog open.
				if (reason.equals("time out")) {
					dialog.dismiss();
					Toast.makeText(getActivity(), "连接超时", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	/**
	 * Splits data.data into eleven lists, one pass per category, keeping server order. For
	 * example, items [电影 A, 综艺 B, 电影 C] give move [A, C] and zongyiAdatpter [B], and each other
	 * adapter gets an empty list. Items whose category matches none of the eleven strings are
	 * dropped.
	 */
	private void loadHome(MovieHome data) {
		if (data != null) {
			if (data.data != null && data.data.size() > 0) {
				List<MovieHomeItem> linshidianying = new ArrayList<>();
				for (int j = 0; j < data.data.size(); j++) {
					MovieHomeItem movieHomeItem = data.data.get(j);
					if (movieHomeItem.category.equals("电影")) {
						linshidianying.add(movieHomeItem);
					}
				}
				move.dataChange(linshidianying);
				List<MovieHomeItem> linshidianshiju = new ArrayList<>();
				for (int j = 0; j < data.data.size(); j++) {
					MovieHomeItem movieHomeItem = data.data.get(j);
					if (movieHomeItem.category.equals("电视剧")) {
						linshidianshiju.add(movieHomeItem);
					}
				}
				move_dianshiju.dataChange(linshidianshiju);

				List<MovieHomeItem> zongyi = new ArrayList<>();
				for (int i = 0; i < data.data.size(); i++) {
					MovieHomeItem movieHomeItem = data.data.get(i);
					if (movieHomeItem.category.equals("综艺")) {
						zongyi.add(movieHomeItem);
					}
				}
				zongyiAdatpter.dataChange(zongyi);

				List<MovieHomeItem> weidianying = new ArrayList<>();
				for (int i = 0; i < data.data.size(); i++) {
					MovieHomeItem movieHomeItem = data.data.get(i);
					if (movieHomeItem.category.equals("微电影")) {
						weidianying.add(movieHomeItem);
					}
				}
				move_weidianying.dataChange(weidianying);
				List<MovieHomeItem> dongman = new ArrayList<>();
				for (int i = 0; i < data.data.size(); i++) {
					MovieHomeItem movieHomeItem = data.data.get(i);
					if (movieHomeItem.category.equals("动漫")) {
						dongman.add(movieHomeItem);
					}
				}
				dongmanAdapter.dataChange(dongman);

				List<MovieHomeItem> jishi = new ArrayList<>();
				for (int i = 0; i < data.data.size(); i++) {
					MovieHomeItem movieHomeItem = data.data.get(i);
					if (movieHomeItem.category.equals("纪实")) {
						jishi.add(movieHomeItem);
					}
				}
				jishiAdaper.dataChange(jishi);


				List<MovieHomeItem> caijing = new ArrayList<>();
				for (int i = 0; i < data.data.size(); i++) {
					MovieHomeItem movieHomeItem = data.data.get(i);
					if (movieHomeItem.category.equals("财经")) {
						caijing.add(movieHomeItem);
					}
				}
				caijingAdaper.dataChange(caijing);

				List<MovieHomeItem> jiaoyu = new ArrayList<>();
				for (int i = 0; i < data.data.size(); i++) {
					MovieHomeItem movieHomeItem = data.data.get(i);
					if (movieHomeItem.category.equals("教育")) {
						jiaoyu.add(movieHomeItem);
					}
				}
				jiaoyuAdaper.dataChange(jiaoyu);

				List<MovieHomeItem> yinyue = new ArrayList<>();
				for (int i = 0; i < data.data.size(); i++) {
					MovieHomeItem movieHomeItem = data.data.get(i);
					if (movieHomeItem.category.equals("音乐")) {
						yinyue.add(movieHomeItem);
					}
				}
				yinyueAdaper.dataChange(yinyue);

				List<MovieHomeItem> tiyu = new ArrayList<>();
				for (int i = 0; i < data.data.size(); i++) {
					MovieHomeItem movieHomeItem = data.data.get(i);
					if (movieHomeItem.category.equals("体育")) {
						tiyu.add(movieHomeItem);
					}
				}
				tiyuAdaper.dataChange(tiyu);

				List<MovieHomeItem> shenghuo = new ArrayList<>();
				for (int i = 0; i < data.data.size(); i++) {
					MovieHomeItem movieHomeItem = data.data.get(i);
					if (movieHomeItem.category.equals("生活")) {
						shenghuo.add(movieHomeItem);
					}



				}
				shenghuoAdaper.dataChange(shenghuo);
			}
		}
		// Sent even when data or its list is null or empty, so the loading dialog still closes and
		// yicang is shown while the grids keep their previous contents.
		mHandler.sendEmptyMessage(0);

	}
	/**
	 * 影视广告
	 */
	private void loadMovieGuangGao(FilmTuijian filen) {
		// Banner data flows loadMovieGuangGao, then initViewPager, then initBanner, both for
		// cached and for network results.
		initViewPager(filen);
	}

	/**
	 * 影视专题
	 */
	private  void loadMovieZhuanti(FilmZhuanti filen){
		filmzuantiAdapter.dataChange(filen);
	}
	/**
	 * 影视种类
	 * @param data
	 */
	private  void loadMovieZhongLei(YingShiZHonglei data){
		// Stores the categories in YingShiTitleManager for use outside this fragment, then labels
		// the section headers by fixed position. Index 0 is movie, 1 TV, 2 variety, 3 documentary,
		// 4 anime, 5 finance, 6 education, 7 music, 8 life, 9 sports and 10 micro film. Indices 0
		// to 10 are read, so the list needs at least eleven entries.
		if (data!=null){
			if (data.data!=null&&data.data.size()>0){
				YingShiTitleManager.getInstance().zhonglei=data;
				tv_movie.setTitle(data.data.get(0).name);
				tv_movie.setLeiBie(data.data.get(0).category);
				tv_telesion.setTitle(data.data.get(1).name);
				tv_telesion.setLeiBie(data.data.get(1).category);
				zongyi.setTitle(data.data.get(2).name);
				zongyi.setLeiBie(data.data.get(2).category);
				jishi.setTitle(data.data.get(3).name);
				jishi.setLeiBie(data.data.get(3).category);
				dongman.setTitle(data.data.get(4).name);
				dongman.setLeiBie(data.data.get(4).category);
				caijing.setTitle(data.data.get(5).name);
				caijing.setLeiBie(data.data.get(5).category);
				jiaoyu.setTitle(data.data.get(6).name);
				jiaoyu.setLeiBie(data.data.get(6).category);
				yiyue.setTitle(data.data.get(7).name);
				yiyue.setLeiBie(data.data.get(7).category);
				shenghuo.setTitle(data.data.get(8).name);
				shenghuo.setLeiBie(data.data.get(8).category);
				tiyu.setTitle(data.data.get(9).name);
				tiyu.setLeiBie(data.data.get(9).category);
				tv_weidianying.setTitle(data.data.get(10).name);
				tv_weidianying.setLeiBie(data.data.get(10).category);
			}
		}
	}

	/**
	 * Shared starting list for every MoveHomeAdapter; it is declared below its first use, but
	 * field initializers run at construction, before initView reads it.
	 */
	private List<MovieHomeItem> moviehome=new ArrayList<>();
	AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Reads the item from move, the movie adapter, at the clicked position; it passes id
			// and category but not title.
			MovieHomeItem item = move.getItem(position);
			Intent intent=new Intent(getActivity(), MovieDetailActivity.class);
			intent.putExtra("id",item.id);
			intent.putExtra("category",item.category);
			getActivity().startActivity(intent);

		}
	};


	/**
	 * Created on the thread that builds the fragment and handles only message 0. Message 0 closes
	 * the loading dialog and makes the yicang section visible.
	 */
	Handler mHandler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:
					if (dialog!=null){
						dialog.dismiss();
						yicang.setVisibility(View.VISIBLE);
					}
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Adds one banner dot to ll_dian. Dot 0 gets baidian, the image the position listener uses for
	 * the selected dot, and the rest get hongdian.
	 */
	public void createImageView(int i){
		ImageView iv=new ImageView(getActivity());
		LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		iv.setLayoutParams(layoutParams);
		// The margin is set after setLayoutParams but on the same params object, so it still
		// applies: 10 pixels of space before each dot.
		layoutParams.leftMargin=10;
		if (i==0) {
			iv.setImageResource(R.drawable.baidian);
		}else{
			iv.setImageResource(R.drawable.hongdian);
		}
		ll_dian.addView(iv);
	}
}
