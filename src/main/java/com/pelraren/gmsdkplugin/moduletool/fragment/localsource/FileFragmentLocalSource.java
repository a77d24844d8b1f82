/*
 * Shows groups of local files in a pull-to-refresh list. Creating the view inflates the layout,
 * binds the recycler and the refresh layout, then posts a task that turns the spinner on and calls
 * App.findFile(). Results come back as a FileInfo EventBus event on the main thread. The base
 * class registers for these in onViewCreated because of @BindEventBus. The handler reads the
 * shared GlobalConsts.files, hands the adapter a copy or an empty list, shows the no-content state
 * when empty, and posts the spinner off. A click on one of the first six non-empty groups opens
 * FileDetailActivity with that position.
 */
package com.pelraren.gmsdkplugin.moduletool.fragment.localsource;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.http.App;
import com.pelraren.gmsdkplugin.http.HttpLoadStateUtilMore;
import com.pelraren.gmsdkplugin.moduletool.activity.localsource.FileDetailActivity;
import com.pelraren.gmsdkplugin.moduletool.adapter.localsource.RecylcerItemFileFragmentAdapter;
import com.pelraren.gmsdkplugin.moduletool.annotation.BindEventBus;
import com.pelraren.gmsdkplugin.moduletool.bean.file.FileInfo;
import com.pelraren.gmsdkplugin.moduletool.constant.GlobalConsts;
import com.pelraren.gmsdkplugin.moduletool.fragment.base.ABaseFragment;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;
import com.pelraren.gmsdkplugin.moduletool.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频文件 fragment
 */
@BindEventBus
public class FileFragmentLocalSource extends ABaseFragment implements SwipeRefreshLayout.OnRefreshListener {


    /**
     * Both are bound in findView from the inflated layout and must be set before initView runs.
     */
    SwipeRefreshLayout mSrLayoutFileFragmentLocalSource;
    RecyclerView mRecyclerViewFileFragmentLocalSource;


    /**
     * 列表适配器
     */
    private RecylcerItemFileFragmentAdapter mFileAdapter;

    /**
     * 数据加载状态 工具类
     */
    private HttpLoadStateUtilMore mHttpLoadStateUtilMore;

    /**
     * 遍历文件所 获取到的数据
     */
    List<List<Map<String, Object>>> mFileData = new ArrayList<>();

    /**
     * Extra key passed to FileDetailActivity; the clicked position is sent with it as a string.
     */
    private String POSITION = "position";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the root element's layout_ parameters; the view is
        // returned to the framework, which attaches it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.a_fragment_file_local_source, null);
        findView(view);
        initView();
        return view;
    }

    /**
     * 获取到 id
     *
     * @param myview
     */
    private void findView(View myview) {
        mSrLayoutFileFragmentLocalSource = myview.findViewById(R.id.sr_layout_file_fragment_local_source);
        mRecyclerViewFileFragmentLocalSource = myview.findViewById(R.id.recycler_view_file_fragment_local_source);
    }

    /**
     * 初始化数据
     */
    private void initView() {
        //初始化 recycler
        initRecycler();
        //初始化 swip 刷新控件
        initSwip();
    }

    /**
     * 初始化 recycler
     */
    private void initRecycler() {
        // The adapter starts on the empty mFileData list; later data reaches it only through
        // setNewData in the event handler.
        mFileAdapter = new RecylcerItemFileFragmentAdapter(
                R.layout.a_recycler_item_file_fragment_local_source, mFileData, mFragmentContext);
        //去掉 自动 loadMore
        mFileAdapter.setEnableLoadMore(false);
        // Stable ids let the RecyclerView match old and new rows when the list is replaced.
        mFileAdapter.setHasStableIds(true);
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(mFragmentContext,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerViewFileFragmentLocalSource.setLayoutManager(mLayoutManager);
        // A zero change duration makes item change animations finish at once.
        mRecyclerViewFileFragmentLocalSource.getItemAnimator().setChangeDuration(0);
        mRecyclerViewFileFragmentLocalSource.setAdapter(mFileAdapter);
        //空适配器的状态加载类
        mHttpLoadStateUtilMore = new HttpLoadStateUtilMore();
        // Empty view that shows the loading or no-content state while the adapter holds no groups.
        View loadStateView = mHttpLoadStateUtilMore.setContextAndInitView(mFragmentContext);
        //设置空布局
        mFileAdapter.setEmptyView(loadStateView);
        //设置item 回调 监听
        mFileAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A group must exist and hold at least one entry. For example, position 2 with
                // entries opens the detail screen with "position" = "2", while position 6, or any
                // empty group, shows the R.string.mei_you_gai_lei_xing_wen_jian toast instead.
                if (mFileData != null && mFileData.size() > 0 && mFileData.get(position) != null && mFileData.get(position).size() > 0) {
                    if (position < 6) {
                        AllUtils.getInstance().startActivityWithParams(mFragmentContext,
                                FileDetailActivity.class, new String[]{POSITION + ""},
                                new String[]{position + ""});
                    } else {
                        AllUtils.showToast(mFragmentContext, getString(R.string.mei_you_gai_lei_xing_wen_jian));
                    }
                } else {
                    AllUtils.showToast(mFragmentContext, getString(R.string.mei_you_gai_lei_xing_wen_jian));
                }
            }
        });
    }

    /**
     * 初始化 swip 刷新控件
     */
    private void initSwip() {
        //设置刷新进度条颜色值
        mSrLayoutFileFragmentLocalSource.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        //设置下拉监听
        mSrLayoutFileFragmentLocalSource.setOnRefreshListener(this);
        // View.post runs after the layout is attached, so the spinner can be shown; the first scan
        // starts here rather than waiting for a pull.
        mSrLayoutFileFragmentLocalSource.post(new Runnable() {
            @Override
            public void run() {
                //立马刷新显示
                if (mSrLayoutFileFragmentLocalSource != null) {
                    mSrLayoutFileFragmentLocalSource.setRefreshing(true);
                    // Starts the scan whose result comes back through onEventMainThread.
                    App.findFile();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull to refresh starts a new scan; the spinner is turned off only by the event
        // handler.
        App.findFile();
    }

    /**
     * 接收查找到视频文件之后的 回调信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileInfo fileInfo1) {

        Log.e("本地资源", "onEventMainThread:  thread: " + Thread.currentThread().getName());
        // GlobalConsts.files is static state shared with the scan; a null or empty list is handled
        // as no content.
        if (GlobalConsts.files != null && GlobalConsts.files.size() > 0) {
            // mFileData now refers to the shared list, while the adapter gets a shallow copy, so
            // the inner lists are still shared.
            mFileData = GlobalConsts.files;
            List<List<Map<String, Object>>> newList = new ArrayList<>(mFileData);
            //改变数据源
            mFileAdapter.setNewData(newList);
        } else {
            // Clears both the local reference and the adapter so a click cannot index stale
            // groups.
            mFileData = new ArrayList<>();
            mFileAdapter.setNewData(new ArrayList<List<Map<String, Object>>>());
            // Only the empty branch switches the empty view to the no-content, pull-to-refresh
            // state.
            if (mHttpLoadStateUtilMore != null) {
                //刷新时候没有数据 显示 无数据页面(本地数据不需要 loadmore)
                mHttpLoadStateUtilMore.loadStateChangeNoContentAndPullRefresh();
            }
        }
        if (mSrLayoutFileFragmentLocalSource != null) {
            //下拉刷新 菊花取消
            mSrLayoutFileFragmentLocalSource.post(new Runnable() {
                @Override
                public void run() {
                    if (mSrLayoutFileFragmentLocalSource != null) {
                        mSrLayoutFileFragmentLocalSource.setRefreshing(false);
                    }
                }
            });
        }
    }

    /**
     * Only calls super, so the base class still frees picture memory and unregisters from EventBus
     * here.
     */
    @Override
    public void onDestroyView() {
        //fragment 在 ViewPage 中滑动到其他 fragment 的时候调用此方法
        super.onDestroyView();
    }


}
