/*
 * Builds a home screen of application listings inside a fragment: onCreateView inflates the
 * layout, initView binds widgets and adapters, initData attaches listeners, and initApplyLocal
 * fills the banner, two horizontal recommendation strips, two grids and two category title rows.
 * For each section the JSON cached under a key through app.readHomeJson is parsed with Gson and
 * rendered first, then, when a network connection exists, a request is issued whose success
 * callback calls the same render method, so cached content appears at once and is replaced when
 * the response arrives. Failed requests do nothing, leaving whatever was rendered. Through
 * EventBus the fragment receives ContrlSHow events that show or hide the content and posts Far
 * events while the scroll view moves.
 */
package com.pelraren.gmzhushou;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelraren.gmzhushou.adapter.HomeYingYongAdapter;
import com.pelraren.gmzhushou.adapter.ViewPagerAdapter;
import com.pelraren.gmzhushou.bean.Apply;
import com.pelraren.gmzhushou.bean.ApplyFeiLeiItem;
import com.pelraren.gmzhushou.bean.ApplyFeilei;
import com.pelraren.gmzhushou.bean.ApplySearc;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.bean.ApplyYouXi;
import com.pelraren.gmzhushou.bean.ContrlSHow;
import com.pelraren.gmzhushou.bean.Far;
import com.pelraren.gmzhushou.bean.YouXi;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.callback.ScroHuaLisener;
import com.pelraren.gmzhushou.http.HttpRequest;
import com.pelraren.gmzhushou.http.HttpUrl;
import com.pelraren.gmzhushou.localmanager.ApplyDetaiActivity;
import com.pelraren.gmzhushou.localmanager.ApplyShouActivity;
import com.pelraren.gmzhushou.localmanager.LocalApplyActivity;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.utils.StringUtils;
import com.pelraren.gmzhushou.widget.ApplyTitle;
import com.pelraren.gmzhushou.widget.CircleImageView;
import com.pelraren.gmzhushou.widget.ImagePagerAdapterApply;
import com.pelraren.gmzhushou.widget.MyGridView;
import com.pelraren.gmzhushou.widget.MyScrollview;
import com.pelraren.gmzhushou.widget.SignOutDilog;
import com.pelraren.gmzhushou.widget.ViewFlow;
import com.pelraren.zhushou.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页应用fragemnt
 */
public class ApplyFragment extends BaseFragemnt implements View.OnClickListener {

    /**
     * Retry view that replaces ll_have_net when there is no cached banner JSON and no connection;
     * clicking it reloads every section.
     */
    private View net_connect;
    private LinearLayout ll_have_net;
    private HorizontalScrollView applytuijianHorscrollview;
    private MyScrollview scrollview;
    private LinearLayout ll;
    private LinearLayout searchApply;
    private LinearLayout applyShoucang;
    private LinearLayout applyManager;
    /**
     * Three dot indicators, added in initView in the fixed order red, grey, grey_two; the banner
     * position listener picks which one is highlighted by index.
     */
    private ArrayList<ImageView> indexs = new ArrayList<>();
    private int[] mImageRes = new int[]{R.drawable.apphome, R.drawable.apphome,
            R.drawable.apphome};
    /**
     * Both grid adapters are built with this same empty instance, so the grids stay empty until
     * loadApply passes them real data through dataChange.
     */
    private ApplySearc applySearc = new ApplySearc();
    private LinearLayout bendiyingyong;
    private ViewFlow mViewFlow;
    private ViewPagerAdapter mViewPagerAdp;
    private ImageView[][] mImageViews;
    private MyGridView youxigridview;
    private ApplyTitle youxifeilei;
    private ApplyTitle yingyongtitle;
    private MyGridView applyMarket;
    private LinearLayout content;
    private HorizontalScrollView youxiScrollview;
    private HomeYingYongAdapter yingYongAdapter;
    private HomeYingYongAdapter youxiadater;
    /**
     * Shared between onClick and the applyManager listener; onClick resets it to null first so a
     * stale intent from an earlier click is never started.
     */
    Intent intent = null;
    /**
     * Refilled from scratch by loadTuijian on every load, holding only the entries whose is_game
     * is not "1".
     */
    List<ApplyYouXi> yingyongTuiJians = new ArrayList<>();
    /**
     * Refilled from scratch by loadTuijian on every load, holding only the entries whose is_game
     * is "1".
     */
    List<ApplyYouXi> youxiTuiJians = new ArrayList<>();

    public ApplyFragment() {
    }

    /**
     * 初始化数据
     */

    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.apply_fragment, null);
        // The order matters: initView assigns the fields that initData and initApplyLocal
        // dereference, so calling either of them first would hit null fields.
        initView(view);
        initData();
        initApplyLocal();
        return view;
    }

    /**
     * Handles five sections in turn, each as cache-then-network. Also rerun by the retry click,
     * which rereads every cache and reissues every request.
     */
    private void initApplyLocal() {
        //读取广告数据
        String movieGuanggao = app.readHomeJson("applyguanggao");
        // A cached banner is rendered even when offline, so the retry view is shown only when the
        // cache is empty and there is no connection.
        if (!StringUtils.isEmpty(movieGuanggao)) {
            Apply data = new Gson().fromJson(movieGuanggao, Apply.class);
            loadApplyGuangGao(data);
        } else if (!HttpUrl.isNetworkConnected(getActivity())) {
            net_connect.setVisibility(View.VISIBLE);
            ll_have_net.setVisibility(View.GONE);
        }
        //有网络进行网络请求
        if (HttpUrl.isNetworkConnected(getActivity())) {
            // On success the response goes through loadApplyGuangGao, replacing the cached banner.
            getApplyGuang();
        }

        //读取应用和游戏的推荐
        String applytuijian = app.readHomeJson("applytuijian");
        if (!StringUtils.isEmpty(applytuijian)) {
            // The recommendation response holds entries of both kinds in one list; loadTuijian
            // splits them by is_game.
            YouXi data = new Gson().fromJson(applytuijian, YouXi.class);
            loadTuijian(data);
        }
        //有网络进行网络求情
        if (HttpUrl.isNetworkConnected(getActivity())) {
            getYingYongTuijian();
        }
        //读取应用的本地数据
        String apply = app.readHomeJson("applyyingyong");
        if (!StringUtils.isEmpty(apply)) {
            ApplySearc data = new Gson().fromJson(apply, ApplySearc.class);
            // The second argument picks the grid in loadApply: "0" selects yingYongAdapter, and
            // any other value selects youxiadater.
            loadApply(data, "0");
        }
        //有网络的时候进行请求数据
        if (HttpUrl.isNetworkConnected(getActivity())) {
            // The flag is forwarded to the request and captured by its callback, so the response
            // reaches the same grid as the cached data.
            getHomeTuijian("0");
        }
        //读取游戏的本地数据
        String applyyouxi = app.readHomeJson("applyyouxi");
        if (!StringUtils.isEmpty(applyyouxi)) {
            ApplySearc data = new Gson().fromJson(applyyouxi, ApplySearc.class);
            loadApply(data, "1");
        }
        if (HttpUrl.isNetworkConnected(getActivity())) {
            getHomeTuijian("1");
        }
        //读取分类的
        String applyfenlei = app.readHomeJson("applyfenlei");
        if (!StringUtils.isEmpty(applyfenlei)) {
            // loadApplyFenLei also publishes this object through the ApplyTitleDanLi singleton.
            ApplyFeilei data = new Gson().fromJson(applyfenlei, ApplyFeilei.class);
            loadApplyFenLei(data);
        }
        if (HttpUrl.isNetworkConnected(getActivity())) {
            getYingYongFeiLei();
        }
    }

    /**
     * 初始话控件
     */
    private void initView(View view) {
        net_connect = view.findViewById(R.id.netconnect);
        net_connect.setOnClickListener(this);
        ll_have_net = (LinearLayout) view.findViewById(R.id.ll_have_net);
        // Registration happens in initView, which runs on every onCreateView, but unregistering
        // happens only in onDestroy; registering is skipped when an earlier view already did it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        content = (LinearLayout) view.findViewById(R.id.ll);
        //加载四个按钮
        TextView popup_title = null;
        // ll_item is reused for each of the four button cells; each cell carries its own icon id,
        // iv_one through iv_four.
        View ll_item = view.findViewById(R.id.local_video);
        ImageView iv_local = (ImageView) ll_item.findViewById(R.id.iv_one);
        ll_item = view.findViewById(R.id.play_record);
        ImageView iv_shoucang = (ImageView) ll_item.findViewById(R.id.iv_two);
        ll_item = view.findViewById(R.id.shoucang);
        ImageView iv_woge = (ImageView) ll_item.findViewById(R.id.iv_three);
        ll_item = view.findViewById(R.id.search_televison);
        ImageView iv_search = (ImageView) ll_item.findViewById(R.id.iv_four);
        iv_local.setImageResource(R.drawable.apply_bendi);
        iv_shoucang.setImageResource(R.drawable.gimi_shoucang);
        iv_woge.setImageResource(R.drawable.apply_guanli);
        iv_search.setImageResource(R.drawable.apply_search);
        // Same view as content, since both look up R.id.ll.
        ll = (LinearLayout) view.findViewById(R.id.ll);
        //应用推荐的标题
        ll_item = view.findViewById(R.id.apply_tuijian);
        popup_title = (TextView) ll_item.findViewById(R.id.tv_movie);
        popup_title.setText(getString(R.string.applytuijian));
        TextView popup_title_more = (TextView) ll_item.findViewById(R.id.tv_movie_more);
        ImageView imageView_more = (ImageView) ll_item.findViewById(R.id.iv_movie_more);
        // The "more" text and arrow of this title row are hidden, leaving only the title.
        popup_title_more.setVisibility(View.GONE);
        imageView_more.setVisibility(View.GONE);
        TextView tv_search_music = (TextView) view.findViewById(R.id.search_televison)
                .findViewById(R.id.four);
        TextView tv_user_guide = (TextView) view.findViewById(R.id.local_video).findViewById(R.id.one);
        TextView tv_recently_play = (TextView) view.findViewById(R.id.play_record).findViewById(R.id.two);
        TextView tv_music_gedan = (TextView) view.findViewById(R.id.shoucang).findViewById(R.id.three);
        tv_search_music.setText(getString(R.string.searchapply));
        tv_user_guide.setText(getString(R.string.local_apply));
        tv_recently_play.setText(getString(R.string.apply_shoucang));
        tv_music_gedan.setText(getString(R.string.apply_guangli));
        //游戏推荐标题
        TextView zhuanti_tuijian = (TextView) view.findViewById(R.id.zhuanti).findViewById(R.id.tv_movie);
        zhuanti_tuijian.setText(getString(R.string.youxituijian));
        TextView zhuanti_tuijian_more = (TextView) view.findViewById(R.id.zhuanti).findViewById(R.id.tv_movie_more);
        ImageView iv_more_zhuanti = (ImageView) view.findViewById(R.id.zhuanti).findViewById(R.id.iv_movie_more);
        zhuanti_tuijian_more.setVisibility(View.GONE);
        iv_more_zhuanti.setVisibility(View.GONE);
        // The play_record cell is stored as applyShoucang and the shoucang cell as applyManager;
        // onClick and initData rely on this mapping of ids.
        applyShoucang = (LinearLayout) view.findViewById(R.id.play_record);
        applyManager = (LinearLayout) view.findViewById(R.id.shoucang);
        TextView yingyong = (TextView) view.findViewById(R.id.title_two).findViewById(R.id.tv_movie);
        yingyong.setText(getString(R.string.yingyong));
        yingyongtitle = (ApplyTitle) view.findViewById(R.id.title_two);
        TextView youxi = (TextView) view.findViewById(R.id.title_three).findViewById(R.id.tv_movie);
        youxi.setText(getString(R.string.youxi));
        youxifeilei = (ApplyTitle) view.findViewById(R.id.title_three);
        scrollview = (MyScrollview) view.findViewById(R.id.movie_scrollview);
        // Cleared before adding so that a recreated view does not keep dots from an earlier view
        // alongside the new ones.
        indexs.clear();
        indexs.add((ImageView) view.findViewById(R.id.red));
        indexs.add((ImageView) view.findViewById(R.id.grey));
        indexs.add((ImageView) view.findViewById(R.id.grey_two));

        mViewFlow = (ViewFlow) view.findViewById(R.id.viewpager);
        applytuijianHorscrollview = (HorizontalScrollView) view.findViewById(R.id.bangdan_horiscrollview);
        bendiyingyong = (LinearLayout) view.findViewById(R.id.local_video);
        youxiScrollview = (HorizontalScrollView) view.findViewById(R.id.youxi_horiscrollview);
        applyMarket = (MyGridView) view.findViewById(R.id.gridview_two);
        youxigridview = (MyGridView) view.findViewById(R.id.gridview_three);
        // Two separate adapters over the same starting data, one per grid, so each grid can be
        // refreshed on its own.
        yingYongAdapter = new HomeYingYongAdapter(getActivity(), applySearc);
        youxiadater = new HomeYingYongAdapter(getActivity(), applySearc);
        searchApply = (LinearLayout) view.findViewById(R.id.search_televison);
        youxigridview.setAdapter(youxiadater);
        applyMarket.setAdapter(yingYongAdapter);
    }


    /**
     * Rebuilds the strip each time: a HorizontalScrollView accepts only one direct child, so the
     * old row is removed before a new horizontal LinearLayout with one inflated applyitem per
     * entry is added.
     */
    private void addApplyTuiJian(List<ApplyYouXi> yingyongs) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        applytuijianHorscrollview.removeAllViews();
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < yingyongs.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.applyitem, null);
            CircleImageView iv = (CircleImageView) view.findViewById(R.id.iv);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            ImageLoader.getInstance().displayImage(yingyongs.get(i).icon, iv);
            tv.setText(yingyongs.get(i).title);
            linearLayout.addView(view);
            // Copied into final locals so each anonymous listener keeps the id and title of its
            // own loop entry.
            final String id = yingyongs.get(i).id;
            final String title = yingyongs.get(i).title;
            // Only the round icon is clickable; the text under it has no listener.
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(id, title);
                }
            });
        }
        applytuijianHorscrollview.addView(linearLayout);
    }

    /**
     * Overload of the Fragment's startActivity(Intent) that opens ApplyDetaiActivity with the
     * entry's "id" and "title" as extras.
     */
    private void startActivity(String id, String title) {
        Intent intent = new Intent(getActivity(), ApplyDetaiActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * Called by EventBus on the main thread for each posted ContrlSHow; a status of 1 shows
     * content and any other value hides it.
     */
    public void onEventMainThread(ContrlSHow contrlSHow) {
        if (contrlSHow.getStatue() == 1) {
            show(content);
        } else hide(content);
    }

    /**
     * Same rebuild as addApplyTuiJian but for the other scroll view and list; an empty list leaves
     * an empty row.
     */
    private void addYouXiTuiJian(List<ApplyYouXi> youxis) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        youxiScrollview.removeAllViews();
        for (int i = 0; i < youxis.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.applyitem, null);
            CircleImageView iv = (CircleImageView) view.findViewById(R.id.iv);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            ImageLoader.getInstance().displayImage(youxis.get(i).icon, iv);
            tv.setText(youxis.get(i).title);
            linearLayout.addView(view);
            final String id = youxis.get(i).id;
            final String title = youxis.get(i).title;
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(id, title);
                }
            });
        }
        youxiScrollview.addView(linearLayout);
    }

    /**
     * 设置监听
     */
    private void initData() {
        // getmSideBuffer is set to the banner image count in initBanner. With 3 images and
        // position 3001, 3001 % 3 = 2, so the third dot gets baidian and the other two hongdian.
        // With more than three images, a remainder of 3 or more leaves all dots on hongdian.
        mViewFlow.setLiserner(new ViewFlow.postion() {
            @Override
            public void postion(int postin) {

                for (int i = 0; i < indexs.size(); i++) {
                    // The dot index is the position modulo the banner image count.
                    if (postin % mViewFlow.getmSideBuffer() == i) {
                        indexs.get(i).setImageResource(R.drawable.baidian);
                    } else
                        indexs.get(i).setImageResource(R.drawable.hongdian);
                }
            }
        });
        applyShoucang.setOnClickListener(this);
        bendiyingyong.setOnClickListener(this);
        searchApply.setOnClickListener(this);
        // The tapped position indexes the adapter's current data, so the opened detail screen
        // matches the entry displayed at that position.
        youxigridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(youxiadater.getItem(position).id, youxiadater.getItem(position).title);
            }
        });
        applyMarket.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(yingYongAdapter.getItem(position).id, yingYongAdapter.getItem(position).title);
            }
        });

        // setup posts Far(-100); setMove posts Far(-d) only while d is at most 120, for example d
        // = 50 posts Far(-50), and larger moves post nothing, so receivers keep the last value
        // sent.
        scrollview.setDown(new ScroHuaLisener() {
            @Override
            public void setup() {
                EventBus.getDefault().post(new Far(-100));
            }

            @Override
            public void setMove(int d) {
                if (d <= 120) {
                    EventBus.getDefault().post(new Far(-d));
                }
            }

            @Override
            public void setDown() {

            }
        });
        // With Constant.netStatus true this opens ApplyShouActivity with the extra "manager" set
        // to "manager"; otherwise it shows a SignOutDilog whose confirm callback opens
        // SearchYaoKongActivity.
        applyManager.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.netStatus) {
                    intent = new Intent(getActivity(), ApplyShouActivity.class);
                    intent.putExtra("manager", "manager");
                    startActivity(intent);
                } else {
                    SignOutDilog singDilog = new SignOutDilog(getActivity(), "是否现在连接无屏电视");
                    singDilog.show();
                    singDilog.setOnLisener(new SignOutDilog.onListern() {
                        @Override
                        public void send() {
                            intent = new Intent(getActivity(), SearchYaoKongActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
    }

    /**
     * 填充图片数据
     */
    private void initBanner(Apply movie) {
        // The adapter is set to loop, and the side buffer is the image count that the position
        // listener uses as its modulus.
        mViewFlow.setAdapter(new ImagePagerAdapterApply(getActivity(), movie, scrollview)
                .setInfiniteLoop(true));
        mViewFlow.setmSideBuffer(movie.data.size());
        mViewFlow.setTimeSpan(3000);
        // The start position is the image count times 1000, for example 3 images gives 3000; that
        // is a multiple of the count, so the first image and the first dot are selected, and it
        // lies far from position zero.
        mViewFlow.setSelection(movie.data.size() * 1000);
    }

    /**
     * 设置viewpager中的数据
     */
    private void initViewPager(Apply data) {
        initBanner(data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Auto-play runs only while the fragment is visible. The null checks are needed because
        // the visibility hint can arrive before onCreateView has assigned mViewFlow.
        super.setUserVisibleHint(isVisibleToUser); // 设置自动轮播
        if (isVisibleToUser) {
            if (mViewFlow != null) {
                mViewFlow.startAutoFlowTimer();
            }
        } else {
            if (mViewFlow != null) {
                mViewFlow.stopAutoFlowTimer();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens here rather than when the view is destroyed, so events keep
        // arriving between those two points.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        intent = null;
        switch (v.getId()) {
            case R.id.netconnect://这是没网的时候点击重新连接的事件
                // Nothing happens while still offline; once connected, the content is shown again
                // and every section is reloaded.
                if (HttpUrl.isNetworkConnected(getActivity())) {
                    ll_have_net.setVisibility(View.VISIBLE);
                    net_connect.setVisibility(View.GONE);
                    initApplyLocal();
                }
                break;
            case R.id.local_video:    //本地应用
                intent = new Intent(getActivity(), LocalApplyActivity.class);
                break;
            case R.id.play_record:    //应用收藏
                // With no login info the login screen opens instead of the collection screen.
                if (app.getLoginInfo() == null) {
                    intent = new Intent(getActivity(), LogoActivity.class);
                } else {
                    intent = new Intent(getActivity(), ApplyCollectionActivity.class);
                }
                break;
            case R.id.search_televison:    //应用搜索
                intent = new Intent(getActivity(), ApplySearchActivity.class);
                break;
            default:
                break;
        }
        // The intent field is cleared at the start of each click, so a click that sets nothing
        // opens no screen; the retry button also falls through here.
        if (intent != null) {
            startActivity(intent);
        }
    }


    /**
     * onStart and onFailed are empty; on success the response is rendered by loadTuijian,
     * splitting it into both strips.
     */
    public void getYingYongTuijian() {
        HttpRequest.getInstance(getActivity()).getApplyTuiJian(new CommonCallBack<YouXi>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(YouXi data) {
                loadTuijian(data);
            }

            @Override
            public void onFailed(String reason) {
            }
        });
    }

    /**
     * On success the categories are rendered by loadApplyFenLei; a failure keeps the cached
     * categories.
     */
    public void getYingYongFeiLei() {
        HttpRequest.getInstance(getActivity()).getApplyLeiXing(new CommonCallBack<ApplyFeilei>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ApplyFeilei data) {
                loadApplyFenLei(data);
            }

            @Override
            public void onFailed(String reason) {
            }
        });
    }

    public void getHomeTuijian(final String game) {
        // The game flag is passed as the first argument and captured by the callback, so the
        // response refreshes the grid that matches the request.
        HttpRequest.getInstance(getActivity()).getAppSearch(game, null, null, 12, 1, new CommonCallBack<ApplySearc>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ApplySearc data) {
                loadApply(data, game);
            }


            @Override
            public void onFailed(String reason) {
            }
        });

    }

    //广告
    public void getApplyGuang() {
        HttpRequest.getInstance(getActivity()).getApplyGuangGao(new CommonCallBack<Apply>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(Apply data) {
                loadApplyGuangGao(data);
            }

            @Override
            public void onFailed(String reason) {
            }

        });
    }

    private void loadApplyGuangGao(Apply data) {
        // The banner is set up only with more than one item; with zero or one item the ViewFlow
        // keeps whatever it showed before.
        if (data.data.size() > 1) {
            initViewPager(data);
        }
    }
    //推荐的应用和游戏

    private void loadTuijian(YouXi data) {
        youxiTuiJians.clear();
        yingyongTuiJians.clear();
        for (int i = 0; i < data.data.size(); i++) {
            if (data.data.get(i).is_game.equals("1")) {
                youxiTuiJians.add(data.data.get(i));
            } else {
                yingyongTuiJians.add(data.data.get(i));
            }
        }
        addApplyTuiJian(yingyongTuiJians);
        addYouXiTuiJian(youxiTuiJians);
    }

    //读取应用的
    private void loadApply(ApplySearc datas, String game) {
        if (game.equals("0")) {
            this.yingYongAdapter.dataChange(datas);
        } else {
            this.youxiadater.dataChange(datas);
        }
    }

    private void loadApplyFenLei(ApplyFeilei applyFeilei) {
        // Stored on the shared ApplyTitleDanLi instance before the split, replacing any earlier
        // value.
        ApplyTitleDanLi.getInstance().feilei = applyFeilei;

        List<String> youxi = new ArrayList<>();
        List<String> yikngyong = new ArrayList<>();
        for (int i = 0; i < applyFeilei.data.size(); i++) {
            ApplyFeiLeiItem bean = applyFeilei.data.get(i);
            // Items with type "1" feed youxifeilei and all others feed yingyongtitle. setTitle
            // runs once per matching item with the same value, and a title with no matching items
            // is never given one but still receives an empty list.
            if (bean.type.equals("1")) {
                youxi.add(bean.name);
                this.youxifeilei.setTitle("1");
            } else {
                yikngyong.add(bean.name);
                this.yingyongtitle.setTitle("0");
            }
        }
        this.yingyongtitle.setLeiBie(yikngyong);
        this.youxifeilei.setLeiBie(youxi);
    }

    /**
     * Off-screen pages, where position is below -1 or above 1, keep full alpha. Within that range
     * the selected image shifts by -position times half the page width, using integer division;
     * for width 1080 and position 0.5 that is -0.5 × 540 = -270, with index (int) 0.5 = 0.
     */
    public class ParallaxPageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            if (position < -1) {
                page.setAlpha(1);
            } else if (position <= 1) {
                mImageViews[(int) position][(int) position]
                        .setTranslationX(-position * (pageWidth / 2));
            } else {
                page.setAlpha(1);
            }
        }
    }

}
