/*
 * Builds the music home screen from several sources and keeps it updated as their results arrive.
 * onCreateView wires the layout, then asks BaiDuMusicList for chart, topic-tag, new-song and radio
 * data, passing this fragment as the listener. The results arrive in onGetTopList, onGetTagList
 * and onGetRadioList, which store them in the ApplyTitleDanLi singleton and refresh the matching
 * adapter or row. Banner data is read first from a cached JSON string and then from the network,
 * and both paths go through loadMusicGuangGao. QingTing categories load after a Handler message,
 * are reordered by changeOrder and fill the QT grid; EventBus ContrlSHow events show or hide the
 * content area.
 */
package com.pelraren.gmzhushou;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.music.model.Channel;
import com.baidu.music.model.Music;
import com.baidu.music.model.MusicList;
import com.baidu.music.model.Radio;
import com.baidu.music.model.RadioList;
import com.baidu.music.model.TagList;
import com.baidu.music.model.TopList;
import com.baidu.music.model.TopListDescriptionList;
import com.baidu.music.model.TopLists;
import com.baidu.music.onlinedata.FreshMusicManager;
import com.baidu.music.onlinedata.RadioManager;
import com.baidu.music.onlinedata.TagManager;
import com.baidu.music.onlinedata.TopListManager;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.pelraren.device.GMDeviceConnector;
import com.pelraren.device.GMDeviceController;
import com.pelraren.gmzhushou.adapter.DianTaiAdapter;
import com.pelraren.gmzhushou.adapter.QTAdapter;
import com.pelraren.gmzhushou.adapter.ViewPagerAdapter;
import com.pelraren.gmzhushou.adapter.ZhuanTiAdapter;
import com.pelraren.gmzhushou.bean.ApplyTitleDanLi;
import com.pelraren.gmzhushou.bean.ContrlSHow;
import com.pelraren.gmzhushou.bean.Far;
import com.pelraren.gmzhushou.bean.Heartbeat;
import com.pelraren.gmzhushou.bean.MovieSpecial;
import com.pelraren.gmzhushou.bean.MusicGuangGao;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.callback.ScroHuaLisener;
import com.pelraren.gmzhushou.http.HttpRequest;
import com.pelraren.gmzhushou.http.HttpUrl;
import com.pelraren.gmzhushou.service.BaiDuMusicList;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.utils.StringUtils;
import com.pelraren.gmzhushou.widget.ImagePagerAdapterMusic;
import com.pelraren.gmzhushou.widget.MyGridView;
import com.pelraren.gmzhushou.widget.MyScrollview;
import com.pelraren.gmzhushou.widget.SignOutDilog;
import com.pelraren.gmzhushou.widget.ViewFlow;
import com.pelraren.gmzhushou.yaokongqi.BangDanFragement;
import com.pelraren.qttx.QingTingDataCenter;
import com.pelraren.qttx.QingTingSortInfo;
import com.pelraren.zhushou.QTFMListFragment;
import com.pelraren.zhushou.QT_Class_Activity;
import com.pelraren.zhushou.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 音乐模块
 *
 */
public class MusicFragment extends BaseFragemnt implements View.OnClickListener, TopListManager.TopListListener,
        TagManager.TagListener, FreshMusicManager.FreshMusicListener, RadioManager.RadioListener {
    /**
     * Shared by the onClick branches that start an activity; each branch overwrites it before use.
     */
    private Intent intent;
    private ViewFlow mViewFlow;

    /**
     * Holds exactly three indicator dots, refilled by initView, and repainted by the ViewFlow
     * position callback.
     */
    private ArrayList<ImageView> indexs = new ArrayList<ImageView>();// 指示图标
    private int[] mImageRes = {R.drawable.apphome, R.drawable.apphome, R.drawable.apphome};

    private MyScrollview scrollview;

    private ZhuanTiAdapter ztAdapter;
    private DianTaiAdapter dtAdapter;
    private View viewHeight;
    private ViewGroup.LayoutParams layoutParams;

    public int xianHeight;
    private Context mContext;
    private HorizontalScrollView bangdanScro;
    private LinearLayout localMusic;
    private List<Channel> radioes;
    private ImageView[][] mImageViews;
    private ViewPagerAdapter mViewPagerAdp;
    /**
     * Starts empty and is handed to ZhuanTiAdapter at construction; the real tags come later
     * through dataChange in onGetTagList.
     */
    List<String> zuantiString = new ArrayList<String>();
    List<Music> musics = new ArrayList<Music>();
    /**
     * Initial backing list for DianTaiAdapter; onGetRadioList supplies the real channels through
     * dataChange.
     */
    List<Channel> channels = new ArrayList<Channel>();
    private LinearLayout content;
    private MyGridView qt_gridView, diantaiGridView;
    /**
     * Starts as the empty list given to QTAdapter; initQTFm later reassigns this field, which does
     * not change the list the adapter already holds, so the grid is refreshed through dataChange
     * instead.
     */
    public List<QingTingSortInfo.Data> datas = new ArrayList<QingTingSortInfo.Data>();
    private QTAdapter qt_adapter;
    private View qt;
    /**
     * Last banner data passed to loadMusicGuangGao, from either the cache or the network.
     */
    MusicGuangGao guanggao;
    /**
     * Placeholder shown instead of ll_have_net when there is neither cached banner data nor a
     * network connection; clicking it retries.
     */
    private View net_connect;
    private LinearLayout ll_have_net;
    private String REDIRECT_URL = "http://forum.example/portal.php";

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent view and returned as the fragment's root.
        View view = View.inflate(getActivity(), R.layout.music_fragment, null);

        // initView must run first: initData and the data callbacks use localMusic, scrollview, the
        // grids, the adapters and bangdanScro that it assigns.
        initView(view);
        initData();
        // Each request passes this fragment as its listener, so results come back in the
        // TopListManager, TagManager, FreshMusicManager and RadioManager callbacks below.
        BaiDuMusicList.getInstance().getBangDanList(getActivity(), this);
        BaiDuMusicList.getInstance().getZhuanTiList(getActivity(), this);
        BaiDuMusicList.getInstance().getNewGeList(getActivity(), 100, this);
        BaiDuMusicList.getInstance().getDianTaiList(getActivity(), this);
        // Runs last because it may toggle net_connect and ll_have_net, which initView looks up.
        initMusicLocal();
        return view;
    }

    private void initMusicLocal() {
        // Reads the banner JSON cached under the key musicguanggao so the banner can show before
        // any network reply.
        String movieGuanggao = app.readHomeJson("musicguanggao");
        if (!StringUtils.isEmpty(movieGuanggao)) {
            MusicGuangGao data = new Gson().fromJson(movieGuanggao, MusicGuangGao.class);
            loadMusicGuangGao(data);
        } else {
            // Only with no cache and no network is the placeholder swapped in; with a cache the
            // banner shows even when offline.
            if (!HttpUrl.isNetworkConnected(getActivity())) {
                net_connect.setVisibility(View.VISIBLE);
                ll_have_net.setVisibility(View.GONE);
            }
        }
        // When online the banner is always requested again, even if the cache was just shown; the
        // reply rebuilds the banner through loadMusicGuangGao.
        if (HttpUrl.isNetworkConnected(getActivity())) {
            getGuangGao();
        }
    }

    /**
     * The lint warning is suppressed because the same child ids (tv_movie, one to four) are looked
     * up under several different parents.
     */
    @SuppressLint("CutPasteId")
    private void initView(View view) {
        net_connect = view.findViewById(R.id.netconnect);
        net_connect.setOnClickListener(this);
        ll_have_net = (LinearLayout) view.findViewById(R.id.ll_have_net);
        // Registered once on the first view creation and unregistered only in onDestroy;
        // onEventMainThread receives ContrlSHow posts while registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        content = (LinearLayout) view.findViewById(R.id.content);
        qt_gridView = (MyGridView) view.findViewById(R.id.qt_gridView);
        // Created with the still-empty datas list; initQTFm fills it later.
        qt_adapter = new QTAdapter(getActivity(), datas, ApplyTitleDanLi.getInstance().QTUrlIndex, false);
        qt_gridView.setAdapter(qt_adapter);
        LinearLayout search_music = (LinearLayout) view.findViewById(R.id.search_televison);
        search_music.setOnClickListener(this);

        // Each quick entry is an included layout with shared child ids, so the parent lookup picks
        // the text inside the right entry.
        TextView searchmusci = (TextView) view.findViewById(R.id.search_televison).findViewById(R.id.four);
        TextView tv_local = (TextView) view.findViewById(R.id.local_video).findViewById(R.id.one);
        TextView tv_shoucang = (TextView) view.findViewById(R.id.play_record).findViewById(R.id.two);
        TextView tv_gedan = (TextView) view.findViewById(R.id.shoucang).findViewById(R.id.three);
        searchmusci.setText(getString(R.string.searchmusic));
        tv_local.setText(getString(R.string.local_music));
        tv_shoucang.setText(getString(R.string.shoucang));
        // This entry (id shoucang) gets the recent-play label, and onClick opens
        // MusciHostoryActivity for it.
        tv_gedan.setText("最近播放");

        ImageView iv_local = (ImageView) view.findViewById(R.id.local_video).findViewById(R.id.iv_one);
        ImageView iv_play_record = (ImageView) view.findViewById(R.id.play_record).findViewById(R.id.iv_two);
        ImageView iv_woge = (ImageView) view.findViewById(R.id.shoucang).findViewById(R.id.iv_three);
        ImageView iv_search_televison = (ImageView) view.findViewById(R.id.search_televison).findViewById(R.id.iv_four);
        iv_local.setImageResource(R.drawable.bendiyinyue);
        // The play-record and search icons are left as the layout defines them.
        iv_woge.setImageResource(R.drawable.gimi_lishi);

        // onClick casts this to MainActivity, so the fragment must be hosted by MainActivity or
        // those clicks throw ClassCastException.
        mContext = getActivity();
        scrollview = (MyScrollview) view.findViewById(R.id.movie_scrollview);

        localMusic = (LinearLayout) view.findViewById(R.id.local_video);

        // Cleared first so a recreated view does not keep dots from the previous view alongside
        // the new ones.
        indexs.clear();
        indexs.add((ImageView) view.findViewById(R.id.red));
        indexs.add((ImageView) view.findViewById(R.id.grey));
        indexs.add((ImageView) view.findViewById(R.id.grey_two));
        mViewFlow = (ViewFlow) view.findViewById(R.id.viewpager);
        bangdanScro = (HorizontalScrollView) view.findViewById(R.id.bangdan_horiscrollview);
        TextView zuanti = (TextView) view.findViewById(R.id.zhuanti).findViewById(R.id.tv_movie);
        zuanti.setText(getActivity().getString(R.string.zuanti));
        TextView bandantitle = (TextView) view.findViewById(R.id.bangdan).findViewById(R.id.tv_movie);
        bandantitle.setText("榜单");
        // Same view as the one found two lines above, so this text replaces the string-resource
        // text set there.
        TextView zhuantititle = (TextView) view.findViewById(R.id.zhuanti).findViewById(R.id.tv_movie);
        zhuantititle.setText("专题");
        TextView diantaititile = (TextView) view.findViewById(R.id.diantai).findViewById(R.id.tv_movie);
        diantaititile.setText("电台");

        TextView qttitile = (TextView) view.findViewById(R.id.qt_fm).findViewById(R.id.tv_movie);
        qttitile.setText("极米电台");
        MyGridView zhuntiGridView = (MyGridView) view.findViewById(R.id.musci_listview);
        diantaiGridView = (MyGridView) view.findViewById(R.id.gridview_threee);
        ztAdapter = new ZhuanTiAdapter(getActivity(), zuantiString, 9, ApplyTitleDanLi.getInstance().zttubiao);
        zhuntiGridView.setAdapter(ztAdapter);
        dtAdapter = new DianTaiAdapter(getActivity(), channels, 9);
        diantaiGridView.setAdapter(dtAdapter);
        View bang = view.findViewById(R.id.bangdan);
        View zhuan = view.findViewById(R.id.zhuanti);
        View dian = view.findViewById(R.id.diantai);
        qt = view.findViewById(R.id.qt_fm);
        qt.setOnClickListener(this);
        bang.setOnClickListener(this);
        zhuan.setOnClickListener(this);
        dian.setOnClickListener(this);
        LinearLayout cloud_collection = (LinearLayout) view.findViewById(R.id.play_record);
        cloud_collection.setOnClickListener(this);
        // The click listener stays attached, but the entry cannot be tapped while it is GONE.
        cloud_collection.setVisibility(View.GONE);
        View lishi = view.findViewById(R.id.shoucang);
        lishi.setOnClickListener(this);
        zhuntiGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Topic items pass the tag string both as leixing and as geName, with class 1;
                // chart items in addMovieShoot pass a bill id with class 0.
                Intent intent = new Intent(getActivity(), MusicDetailActivity.class);
                intent.putExtra("leixing", ztAdapter.getItem(position));
                intent.putExtra("class", 1);
                intent.putExtra("index", position);
                intent.putExtra("geName", ztAdapter.getItem(position));
                startActivity(intent);
            }
        });
        mViewFlow.setLiserner(new ViewFlow.postion() {

            @Override
            public void postion(int postin) {
                // Marks the indicator matching postin modulo the banner image count.
                for (int i = 0; i < indexs.size(); i++) {
                    // The side buffer is the real image count set in initBanner; with 3 images the
                    // start position 3000 gives 3000 % 3 = 0, so the first dot gets baidian and
                    // the others hongdian.
                    if (postin % mViewFlow.getmSideBuffer() == i) {
                        indexs.get(i).setImageResource(R.drawable.baidian);
                    } else {
                        indexs.get(i).setImageResource(R.drawable.hongdian);
                    }
                }
            }
        });
    }

    private void initData() {
        localMusic.setOnClickListener(this);
        moviespecias.add(new MovieSpecial());
        moviespecias.add(new MovieSpecial());
        moviespecias.add(new MovieSpecial());
        // Scroll gestures are forwarded as Far events carrying negative offsets.
        scrollview.setDown(new ScroHuaLisener() {

            @Override
            public void setup() {

                // A fixed offset of -100 is posted when the scroll view reports setup.
                EventBus.getDefault().post(new Far(-100));

            }

            @Override
            public void setDown() {
            }

            @Override
            public void setMove(int a) {
                // Only moves up to 120 are posted, for example a = 50 posts Far(-50); larger moves
                // post nothing.
                if (a <= 120) {
                    EventBus.getDefault().post(new Far(-a));
                }
            }
        });
        qt_gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                QingTingSortInfo.Data item = qt_adapter.getItem(arg2);
                Intent intent = new Intent(getActivity(), QT_Class_Activity.class);
                // The numeric id is turned into a string by concatenation because it is sent as a
                // string extra.
                intent.putExtra("id", item.id + "");
                intent.putExtra("title", item.name);
                getActivity().startActivity(intent);
            }
        });
        diantaiGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MobclickAgent.onEvent(getActivity(),"music_tuisong");
                // With Constant.netStatus true the channel is pushed to the device; otherwise a
                // dialog offers to open SearchYaoKongActivity.
                if(Constant.netStatus) {

                    // When the heartbeat does not report support, isZhiChi picks the message:
                    // false gives the not-supported toast, true gives the version-too-low toast;
                    // either way nothing is sent.
                    if (!Heartbeat.getInstance(getActivity()).isSuppot) {
                        if(!GMDeviceConnector.getInstance().isZhiChi) {
                            Toast.makeText(getActivity(), "您的极米无屏电视暂不支持该功能", Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getActivity(), "极米无屏电视版本过低，请升级", Toast.LENGTH_SHORT).show();
                        }

                        return;
                    }
                    Channel item = dtAdapter.getItem(position);
                    // The channel is sent as the JSON built by sendDtJson.
                    GMDeviceController.getInstance().SendJC(sendDtJson(item));
                }else {
                    final SignOutDilog singDilog = new SignOutDilog(getActivity(), "是否现在连接无屏电视");
                    singDilog.show();
                    singDilog.setOnLisener(new SignOutDilog.onListern() {

                        @Override
                        public void send() {
                            Intent intent = new Intent(getActivity(), SearchYaoKongActivity.class);
                            startActivity(intent);
                        }
                    });
                }
            }
        });
        // The worker thread only posts message 300, so initQTFm runs on the looper thread of
        // mHandler, not on the worker thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                mHandler.sendEmptyMessage(300);
            }
        }).start();
    }

    public void changeOrder(List<QingTingSortInfo.Data> mdatas) {

        // Fixed reordering of the category list into the shared qtDatas list. It reads indices 0
        // through 31, so mdatas must hold at least 32 entries or get throws
        // IndexOutOfBoundsException. qtDatas is cleared first, so a second call does not double
        // the list shown by qt_adapter.
        ApplyTitleDanLi.getInstance().qtDatas.clear();
        // The 32 reads form a fixed order of indices 0 to 31, each used once: the first category
        // shown is input index 2, the second is index 0, and index 1 moves to the thirtieth place;
        // any entries past index 31 are dropped.
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(2));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(0));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(12));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(4));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(13));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(9));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(19));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(10));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(25));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(3));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(20));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(21));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(22));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(7));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(8));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(15));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(16));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(14));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(11));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(30));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(5));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(6));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(27));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(17));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(18));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(26));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(23));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(24));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(28));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(1));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(29));
        ApplyTitleDanLi.getInstance().qtDatas.add(mdatas.get(31));
    }

    /**
     * EventBus calls this on the main thread for each ContrlSHow post; a status of 1 shows the
     * content area and any other value hides it.
     */
    public void onEventMainThread(ContrlSHow show) {
        if (show.getStatue() == 1) {
            show(content);
        } else {
            hide(content);
        }
    }

    /**
     * 生成推送电台到设备的JSON
     */
    public String sendDtJson(Channel ch) {
        // Builds the nesting outer {action: 10, data: {type: 1, radio: {name, channelId, ...}}},
        // where js2 is the outer object and js3 is the radio object.
        JSONObject jsonObject = new JSONObject();
        JSONObject js2 = new JSONObject();
        JSONObject js3 = new JSONObject();
        try {
            jsonObject.put("type", 1);
            js3.put("name", ch.mName);
            js3.put("channelId", ch.mChannelId);
            js3.put("artistId", null);
            jsonObject.put("radio", js3);
            js2.put("data", jsonObject);
            js2.put("action", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return js2.toString();
    }

    /**
     * Builds one horizontal row of exactly eight items, each with an icon from BangDanTubiao[i]
     * and a name from toplist.get(i), and adds it to the chart scroll view.
     */
    private void addMovieShoot(List<TopList> toplist) {
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 8; i++) {
            // Copied into a final local so each click listener keeps its own index.
            final int postion = i;
            View view = View.inflate(getActivity(), R.layout.music_bangdan_item, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv);
            TextView tv = (TextView) view.findViewById(R.id.tv);
            ImageLoader.getInstance().displayImage(ApplyTitleDanLi.getInstance().BangDanTubiao[i], iv);
            tv.setText(toplist.get(i).mName);
            linearLayout.addView(view);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // The clicked chart is read from the shared bdList at click time; onGetTopList
                    // stores the same list it passes here.
                    TopList topList = ApplyTitleDanLi.getInstance().bdList.get(postion);
                    Intent intent = new Intent(getActivity(), MusicDetailActivity.class);// 传递给activity一个id
                    intent.putExtra("leixing", topList.mBillId);
                    intent.putExtra("class", 0);
                    intent.putExtra("index", postion);
                    intent.putExtra("geName", ApplyTitleDanLi.getInstance().bdList.get(postion).mName);
                    startActivity(intent);
                }
            });
        }

        bangdanScro.addView(linearLayout);
    }

    private void initBanner(MusicGuangGao music) {
        // The infinite-loop adapter lets the banner scroll without reaching an end in either
        // direction.
        mViewFlow.setAdapter(new ImagePagerAdapterMusic(getActivity(),
                music, scrollview).setInfiniteLoop(true));
        mViewFlow.setmSideBuffer(music.data.size()); // 实际图片张数，
        mViewFlow.setTimeSpan(3000);
        // Starts far from position 0 and on a multiple of the image count, for example 4 images
        // start at 4000, and 4000 % 4 = 0 shows the first image while leaving room to swipe
        // backwards.
        mViewFlow.setSelection(music.data.size() * 1000); // 设置初始位置
        mViewFlow.startAutoFlowTimer(); // 启动自动播放

    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what 300 is handled; it is the message posted by the worker thread in initData.
            switch (msg.what) {
                case 300:
                    initQTFm();
                    break;

                default:
                    break;
            }
        }

    };

    /**
     * 初始化蜻蜓电台数据
     */

    private void initQTFm() {
        QingTingDataCenter.getInstance(getActivity()).getSelectRadio(
                new QingTingDataCenter.SelectRadioCallback() {
                    @Override
                    public void onSuccess(QingTingSortInfo qingTingSortInfo) {

                        // Replaces the field with the fetched list; the adapter is refreshed from
                        // qtDatas below, not from this list.
                        datas = qingTingSortInfo.data;

                        for (int i = 0; i < datas.size(); i++) {
                            // Logs each category name with its index, the numbering that
                            // changeOrder's fixed indices refer to.
                            Log.e("zhushou", datas.get(i).name + "-----" + i);
                        }
                        changeOrder(datas);
                        // The grid shows the reordered qtDatas list, not the fetched order.
                        qt_adapter.dataChange(ApplyTitleDanLi.getInstance().qtDatas);

                    }

                    @Override
                    public void onfalse() {

                    }
                });
    }
    private void initViewPager(MusicGuangGao music) {
        initBanner(music);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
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
        // Balances the one-time register in initView so the bus no longer delivers ContrlSHow
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.netconnect:
                // Only acts when a connection is now present: it shows the content again and
                // repeats the banner load; offline taps do nothing.
                if (HttpUrl.isNetworkConnected(getActivity())) {
                    ll_have_net.setVisibility(View.VISIBLE);
                    net_connect.setVisibility(View.GONE);
                    initMusicLocal();
                }
                break;
            case R.id.shoucang:
                intent = new Intent(getActivity(), MusciHostoryActivity.class);
                startActivity(intent);
                break;
            case R.id.zhuanti:
                ((MainActivity) mContext).showFragmentWithBackStackAndAnim(
                        BangDanFragement.newInstance(1), ((MainActivity) mContext).homeFragment);
                break;
            case R.id.local_video:
                ((MainActivity) mContext).showFragmentWithBackStackAndAnim(new LocalMusicMenu(),
                        ((MainActivity) mContext).homeFragment);
                break;
            case R.id.search_televison:
                intent = new Intent(getActivity(), SearchMusicActivity.class);
                startActivity(intent);
                break;
            case R.id.bangdan:

                ((MainActivity) mContext).showFragmentWithBackStackAndAnim(
                        BangDanFragement.newInstance(0), ((MainActivity) mContext).homeFragment);
                break;
            case R.id.diantai:
                ((MainActivity) mContext).showFragmentWithBackStackAndAnim(
                        BangDanFragement.newInstance(3), ((MainActivity) mContext).homeFragment);
                break;
            case R.id.qt_fm:
                ((MainActivity) mContext).showFragmentWithBackStackAndAnim(
                        QTFMListFragment.newInstance(), ((MainActivity) mContext).homeFragment);
                break;

            default:
                break;
        }
    }

    @Override
    public void onGetTopList(TopLists arg0) {
        if (arg0 != null) {
            // At least eight items are required because addMovieShoot always builds exactly
            // eight entries and reads toplist.get(0..7); with fewer the row is left empty.
            if (arg0.mItems != null && arg0.mItems.size() >= 8) {
                ApplyTitleDanLi.getInstance().bdList = arg0.mItems;
                addMovieShoot(arg0.mItems);
            }
        }
    }

    @Override
    public void onGetTopListMusic(MusicList arg0) {

    }

    @Override
    public void onGetDescriptionList(TopListDescriptionList arg0) {

    }

    @Override
    public void onGetTagList(TagList arg0) {
        // A null result or a null item list is ignored, so the topic grid keeps its previous data.
        if (arg0 != null && arg0.getItems() != null) {
            // Stored in the singleton alongside the adapter update.
            ApplyTitleDanLi.getInstance().ztList = arg0.getItems();
            ztAdapter.dataChange(arg0.getItems());
        }
    }

    @Override
    public void onGetTagMusicList(MusicList arg0) {
    }

    @Override
    public void onGetFreshMusic(MusicList arg0) {
    }

    @Override
    public void onGetArtistChannel(Channel arg0) {
        // Channel results from this listener are only logged.
        Log.i("info", arg0 + "---");
    }

    @Override
    public void onGetPublicChannel(Channel arg0) {
        Log.i("info", arg0 + "---");
    }

    @Override
    public void onGetRadioList(RadioList arg0) {
        // Gathers the channels of every Radio group into one flat list, skipping null or empty
        // groups; for example groups with 3, 0 and 2 channels give a list of 5.
        ArrayList<Channel> RadioList = new ArrayList<Channel>();
        if (RadioList != null && arg0 != null) {

            List<Radio> radioListItems = arg0.getItems();
            if (radioListItems != null) {
                for (Radio item : radioListItems) {
                    List<Channel> radioes = item.getItems();
                    if (radioes != null && radioes.size() > 0) {
                        RadioList.addAll(radioes);
                    }
                }
            }
            // Only a non-empty result replaces dtList and the grid, so an empty reply keeps the
            // earlier channels.
            if (RadioList != null && RadioList.size() > 0) {
                ApplyTitleDanLi.getInstance().dtList = RadioList;
                dtAdapter.dataChange(RadioList);
            }
        }
    }

    private ArrayList<MovieSpecial> moviespecias = new ArrayList<MovieSpecial>();

    /**
     * 获取轮播图信息
     */
    public void getGuangGao() {
        // Network counterpart of the cached banner read in initMusicLocal; a failed request is
        // ignored and leaves any cached banner in place.
        HttpRequest.getInstance(getActivity()).getMusicGuangGao(new CommonCallBack<MusicGuangGao>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(MusicGuangGao data) {
                loadMusicGuangGao(data);
            }

            @Override
            public void onFailed(String reason) {
            }
        });
    }

    private void loadMusicGuangGao(MusicGuangGao data) {
        guanggao = data;
        // The banner is built only with two or more images; with one or none, guanggao is stored
        // but the banner is left unset.
        if (data.data.size() > 1) {
            initViewPager(data);

        }
    }
}
