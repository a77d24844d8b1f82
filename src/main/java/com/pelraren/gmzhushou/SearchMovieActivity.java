/*
 * Shows a filterable, paged grid of movies for one category named in the launching Intent. Three
 * rows of text labels (kind, area, year) are built in horizontal scroll views; tapping a label
 * goes through getIndex to record its row and column, then changeColor recolors the row, stores
 * the label text as a filter and requests page 1 from HttpRequest. The area and year rows are
 * filled first from JSON cached through app.readHomeJson and then again from the network. The kind
 * row is filled from the shared YingShiTitleManager list. Pull-down reloads page 1 and pull-up
 * fetches the next page; the isShangla flag makes loadMovie append to items instead of replacing
 * them.
 */
package com.pelraren.gmzhushou;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.pelraren.gmzhushou.adapter.MoveHomeAdapter;
import com.pelraren.gmzhushou.bean.MovieHome;
import com.pelraren.gmzhushou.bean.MovieHomeItem;
import com.pelraren.gmzhushou.bean.MovieLeiBie;
import com.pelraren.gmzhushou.bean.MovieTime;
import com.pelraren.gmzhushou.callback.CommonCallBack;
import com.pelraren.gmzhushou.http.HttpRequest;
import com.pelraren.gmzhushou.http.HttpUrl;
import com.pelraren.gmzhushou.localmanager.YingShiTitleManager;
import com.pelraren.gmzhushou.utils.Constant;
import com.pelraren.gmzhushou.utils.StringUtils;
import com.pelraren.zhushou.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchMovieActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ScrollView>, View.OnTouchListener {
    private HorizontalScrollView nianfen;
    private HorizontalScrollView leibei;
    private HorizontalScrollView fenlei;
    private PullToRefreshScrollView scrollview;
    private GridView grildview;
    private MoveHomeAdapter move;
    private LinearLayout linearLayout;
    private LinearLayout linearLayout1;
    private LinearLayout linearLayout2;
    private ImageView back;
    private View net_connect;
    private String[] kindOptions = {"全部:", "热门", "最新", "大陆", "港澳", "欧美", "印度", "韩国","日本"};
    private String[] areaOptions = {"分类:", "全部", "爱情片", "爱情片", "喜剧片", "欧美", "印度", "韩国","日本"};
    private String[] yearOptions = {"年份:", "2015", "2014", "2013", "2012", "2011", "2010", "韩国","日本"};
    /**
     * Row containers indexed like the count passed to addView: 0 holds kind labels, 1 area labels,
     * 2 year labels. addView attaches each row to the scroll view at the same index in hors.
     */
    List<LinearLayout> linears = new ArrayList<LinearLayout>();
    private List<HorizontalScrollView> hors = new ArrayList<HorizontalScrollView>();
    HashMap<Integer, String[]> hashpap = new HashMap<Integer, String[]>();
    private List<MovieHomeItem> moviehome = new ArrayList<MovieHomeItem>();
    private String leixing;

    private TextView name;
    /**
     * Default kind from the Intent. addView compares it with each kind label to choose the
     * preselected column.
     */
    private String kind;
    /**
     * Page numbers start at 1. Pull-down resets the page to 1, pull-up increments it, and a failed
     * pull-up steps it back.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Row (shangbiao) and column (xiabiao) of the last tapped label, set by getIndex and read by
     * changeColor when it decides which filter to clear.
     */
    int shangbiao = 0;
    int xiabiao = 0;
    /**
     * Column of the kind label that matched the Intent's kind, or 0 if no label matched.
     */
    private int chushihua = 0;
    /**
     * Filter values sent with each movie request. Null means that condition is not restricted.
     * kindContent starts as the Intent's kind.
     */
    String kindContent = null;
    String areaContent = null;
    String yearContent = null;
    private LinearLayout ll_have_net;
    private ImageView yaokongqi;
    private List<MovieHomeItem> items = new ArrayList<MovieHomeItem>();
    /**
     * Set to true only by pull-up. It makes loadMovie append the new page and makes onFailed undo
     * the page increment. changeColor and pull-down clear it.
     */
    private boolean isShangla;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_movie);
        // Extras are read before initView because initView sets the title from leixing. The kind
        // row must exist before changeColor(0, ...) runs, because changeColor walks linears.get(0)
        // and relies on chushihua, which addView sets.
        initExras();
        initView();
        showDilog("请稍后...");
        // 动态加载的数据
        getFilmLeiBie();
        // The true flag makes this call only recolor the row and record the filter, with no
        // request; initLocal sends the first request afterwards.
        changeColor(0, chushihua, true);
        initLocal();
    }

    private void initExras() {
        Intent intent = getIntent();
        kind = intent.getStringExtra("kind");
        // Two copies of the kind: kind stays the default used for matching, and kindContent
        // becomes the live filter.
        kindContent = intent.getStringExtra("kind");
        //类型
        leixing = intent.getStringExtra("category");

    }

    boolean isfirst;

    private void initView() {
        net_connect = findViewById(R.id.netconnect);
        net_connect.setOnClickListener(this);
        ll_have_net = (LinearLayout) findViewById(R.id.ll_have_net);
        scrollview = (PullToRefreshScrollView) findViewById(R.id.scrollview);
        scrollview.setOnRefreshListener(this);
        yaokongqi = (ImageView) findViewById(R.id.yaokongqi);
        setYaokongBackground(yaokongqi, this,"qita");
        if(Constant.netStatus){
            yaokongqi.setImageResource(R.drawable.yaokongqi);
        }else{
            yaokongqi.setImageResource(R.drawable.gimi_yaokong);
        }
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        back.setOnTouchListener(this);
        name = (TextView) findViewById(R.id.tv_name);
        name.setText(leixing);
        grildview = (GridView) findViewById(R.id.gridview);
        // The adapter starts with the empty moviehome list; loadMovie later passes it new lists
        // through dataChange.
        move = new MoveHomeAdapter(SearchMovieActivity.this, moviehome);

        grildview.setAdapter(move);
        //查找水平滚动控件
        fenlei = (HorizontalScrollView) findViewById(R.id.hor_fenle);
        nianfen = (HorizontalScrollView) findViewById(R.id.hor_nianfen);
        leibei = (HorizontalScrollView) findViewById(R.id.hor_leibie);
        linearLayout = new LinearLayout(SearchMovieActivity.this);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout linearLayout3 = new LinearLayout(SearchMovieActivity.this);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        hashpap.put(0, kindOptions);
        hashpap.put(1, areaOptions);
        hashpap.put(2, yearOptions);
        linearLayout1 = new LinearLayout(SearchMovieActivity.this);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2 = new LinearLayout(SearchMovieActivity.this);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        hors.add(fenlei);
        hors.add(nianfen);
        hors.add(leibei);
        linears.add(linearLayout3);
        linears.add(linearLayout);
        linears.add(linearLayout1);
        linears.add(linearLayout2);
        grildview.setFocusable(false);
        grildview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int i, long l) {
                // The tapped item's id, title and category are passed to the detail screen.
                MovieHomeItem item = move.getItem(i);
                Intent intent = new Intent(SearchMovieActivity.this,
                        MovieDetailActivity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("title", item.title);
                intent.putExtra("category", item.category);
                startActivity(intent);

            }
        });

    }

    // 把一行筛选项填入第count个水平滚动控件
    private void addView(final int count, List<String> str) {
        // Both containers are cleared before rebuilding, so a second call (cached data, then
        // network data) replaces the labels instead of duplicating them. The row must also be
        // detached from its scroll view before it is added again at the end, because Android
        // throws if a view that already has a parent is added to another.
        hors.get(count).removeAllViews();
        linears.get(count).removeAllViews();
        for (int i = 0; i < str.size(); i++) {
            // 从上一个页面传过来的默认值
            if (count == 0 && kind.equals(str.get(i))) {
                chushihua = i;
                shangbiao = chushihua;
            }

            // 设置间隔
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
            final TextView tv = new TextView(SearchMovieActivity.this);
            tv.setText(str.get(i));
            tv.setTextSize(15f);
            linears.get(count).addView(tv);

            // 初始化文字的颜色
            if (i == 0 && count != 0) {
                tv.setTextColor(Color.parseColor("#388AEF"));
            } else {
                tv.setTextColor(Color.parseColor("#ADADAD"));
            }

            // 初始化控件的间距
            tv.setLayoutParams(layoutParams);
            if (i != 0) {
                layoutParams.leftMargin = 30;
            }
            tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // getIndex must run before changeColor, because changeColor receives and reads
                    // the shangbiao and xiabiao values it sets.
                    getIndex(tv);
                    // The page counter is reset to 1 before changeColor sends the request.
                    page = 1;
                    if (HttpUrl.isNetworkConnected(SearchMovieActivity.this)) {
                        showDilog("请稍后...");
                    }
                    changeColor(shangbiao, xiabiao, false);
                }
            });
        }
        hors.get(count).addView(linears.get(count));
    }

    // 找出被点击的TextView所在的行和列
    private void getIndex(TextView tv2) {
        // Scans every row and column and compares views by identity, so the cost is rows times
        // labels per tap.
        for (int i = 0; i < linears.size(); i++) {
            for (int m = 0; m < linears.get(i).getChildCount(); m++) {
                TextView name = (TextView) linears.get(i).getChildAt(m);
                if (tv2.equals(name)) {
                    shangbiao = i;
                    xiabiao = m;
                }
            }
        }

    }

    /**
     * index is the row and link is the column to highlight. For example, tapping the third year
     * label gives index 2 and link 2: that label turns #388AEF, its siblings turn #ADADAD, and its
     * trimmed text becomes yearContent.
     */
    private void changeColor(int index, int link, boolean isfirst) {
        isShangla=false;
        LinearLayout linearLayout3 = linears.get(index);
        for (int x = 0; x < linearLayout3.getChildCount(); x++) {
            TextView title = (TextView) linearLayout3.getChildAt(x);
            // 选中的TextView变色
            if (link == x) {
                title.setTextColor(Color.parseColor("#388AEF"));
                if (index == 0) {
                    // 类型内容
                    kindContent = title.getText().toString().trim();
                } else if (index == 1) {
                    //地区内容
                    areaContent = title.getText().toString().trim();
                } else {
                    //年份内容
                    yearContent = title.getText().toString().trim();
                }
            } else {
                title.setTextColor(Color.parseColor("#ADADAD"));
            }
        }
        //选中第一项时不限制该条件
        if (xiabiao == 0) {
            if (shangbiao == 0) {
                kindContent = null;
            } else if (shangbiao == 1) {
                areaContent = null;
            } else if (shangbiao == 2) {
                yearContent = null;
            }
        }
        // This isfirst is the parameter and shadows the field of the same name. A request is sent
        // only when online and not during setup.
        if (HttpUrl.isNetworkConnected(SearchMovieActivity.this) && !isfirst) {
            getFilmContent(page, pageSize, leixing, kindContent, areaContent, yearContent, null);
        }
    }

    /**
     * Every shown caller passes null for key.
     */
    private void getFilmContent(int page, int pagesize, String category, String kind, String area, String year, String key) {
        HttpRequest.getInstance(SearchMovieActivity.this).getMoreYingShi(page, pagesize, category, kind, area, year, key, new CommonCallBack<MovieHome>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MovieHome data) {
                loadMovie(data);
            }

            @Override
            public void onFailed(String reason) {
                // Dismisses the dialog, undoes a pull-up's page increment, and stops the refresh
                // spinner so the user can pull again.
                MissDilog();
                if (isShangla) {
                    SearchMovieActivity.this.page--;
                }
                // 刷新完成
                scrollview.onRefreshComplete();
            }
        });
    }

    private void getFilmArea() {
        HttpRequest.getInstance(SearchMovieActivity.this).getMovieArea(new CommonCallBack<MovieLeiBie>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MovieLeiBie data) {
                loadDataArea(data);
            }

            // A failure leaves whatever area row the cache produced.
            @Override
            public void onFailed(String reason) {

            }
        });
    }

    private void getFilmTime() {
        HttpRequest.getInstance(SearchMovieActivity.this).getMovieTime(new CommonCallBack<MovieTime>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MovieTime data) {
                // On the first successful year response, items is cleared once unless a movie list
                // is already shown. The isfirst field guards this and is separate from
                // changeColor's parameter of the same name.
                if (!isfirst && move.getCount() == 0) {
                    items.clear();
                    isfirst = true;
                }
                loadYear(data);
            }

            @Override
            public void onFailed(String reason) {

            }
        });
    }

    /**
     * Looks up the entry whose name equals the Intent's category. A leading label is inserted into
     * that shared category list, which is then used to build row 0. mpostion remembers the entry
     * so onDestroy can remove the insertion. If no entry matches, row 0 stays empty and mpostion
     * stays 0.
     */
    private void getFilmLeiBie() {
        for (int i = 0; i < YingShiTitleManager.getInstance().zhonglei.data.size(); i++) {
            if (YingShiTitleManager.getInstance().zhonglei.data.get(i).name.equals(leixing)) {
                mpostion = i;
                YingShiTitleManager.getInstance().zhonglei.data.get(i).category.add(0, "全部分类");
                addView(0, YingShiTitleManager.getInstance().zhonglei.data.get(i).category);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the label inserted by getFilmLeiBie, so the list held by the singleton does not
        // gain one extra entry per launch of this screen.
        YingShiTitleManager.getInstance().zhonglei.data.get(mpostion).category.remove(0);
    }

    private int mpostion;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.netconnect:
                // The retry view is shown by initLocal when the device is offline and no cached
                // list exists. A tap reloads only once a connection is available.
                if (HttpUrl.isNetworkConnected(SearchMovieActivity.this)) {
                    initLocal();
                    ll_have_net.setVisibility(View.VISIBLE);
                    net_connect.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        if (!HttpUrl.isNetworkConnected(SearchMovieActivity.this)) {
            scrollview.onRefreshComplete();
        } else {
            isShangla = false;
            page = 1;
            items.clear();
            getFilmContent(page, pageSize, leixing, kindContent, areaContent, yearContent, null);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
        if (!HttpUrl.isNetworkConnected(SearchMovieActivity.this)) {
            scrollview.onRefreshComplete();
        } else {
            // The page number advances before the request. A failed request steps it back,
            // so the next pull-up asks for the same page again.
            page++;
            isShangla=true;
            getFilmContent(page, pageSize, leixing, kindContent, areaContent, yearContent, null);
        }
    }
    /**
     * Cached JSON is shown first for an immediate display, then fresh data is requested when
     * online. The cache key for the movie list comes from HttpUrl.getPingYin(kindContent). The
     * first movie request sends only the category and kind; area and year are passed as null.
     */
    private void initLocal() {
        String readHomeJson = app.readHomeJson("movie_time");
        if (!StringUtils.isEmpty(readHomeJson)) {
            MovieTime data = new Gson().fromJson(readHomeJson, MovieTime.class);
            loadYear(data);
        }

        if (HttpUrl.isNetworkConnected(SearchMovieActivity.this)) {
            getFilmTime();
        }

        String readarea = app.readHomeJson("movie_area");
        if (!StringUtils.isEmpty(readarea)) {
            MovieLeiBie data = new Gson().fromJson(readarea, MovieLeiBie.class);
            loadDataArea(data);
        }

        if (HttpUrl.isNetworkConnected(SearchMovieActivity.this)) {
            getFilmArea();
        }
        String movie_more = app.readHomeJson(HttpUrl.getPingYin(kindContent));
        if (!StringUtils.isEmpty(movie_more)) {
            MovieHome data = new Gson().fromJson(movie_more, MovieHome.class);
            loadMovie(data);
        } else {
            if (!HttpUrl.isNetworkConnected(SearchMovieActivity.this)) {
                // Offline with no cached movies: the content is hidden and the retry view shown in
                // its place.
                net_connect.setVisibility(View.VISIBLE);
                ll_have_net.setVisibility(View.GONE);
                MissDilog();
            }
        }
        if (HttpUrl.isNetworkConnected(SearchMovieActivity.this)) {
            getFilmContent(page, pageSize, leixing, kindContent, null, null, null);
        }
    }

    private void loadDataArea(MovieLeiBie data) {
        if (data != null) {
            // The "all areas" label is inserted into the received list itself at index 0, so
            // column 0 of row 1 always means no area filter.
            data.data.add(0,"所有地区");
            addView(1, data.data);
        }
    }

    private void loadYear(MovieTime data) {
        if (data != null) {
            // The "no year limit" label goes in at index 0, which makes the initial column-0
            // highlight in addView and the column-0 clearing in changeColor apply to years.
            data.data.add(0,"不限年份");
            addView(2, data.data);
        }
    }

    /**
     * Null data is ignored, which also leaves the dialog and refresh spinner running.
     */
    private void loadMovie(MovieHome data) {
        if (data != null) {
            MissDilog();

            // A pull-up adds the page to items. Any other load replaces items with the response's
            // own list object.
            if (isShangla){
                items.addAll(data.data);
            } else {
                items = data.data;
            }
            move.dataChange(items);
            scrollview.onRefreshComplete();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.yaokongqi:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        yaokongqi.setAlpha(0.6f);
                        break;
                    case MotionEvent.ACTION_UP:
                        yaokongqi.setAlpha(1f);
                        break;
                }
                break;
            case R.id.iv_back:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        back.setAlpha(0.6f);
                        break;
                    case MotionEvent.ACTION_UP:
                        back.setAlpha(1f);
                        break;
                }
                break;

        }
        return false;
    }
}
