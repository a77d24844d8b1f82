/*
 * Shows local images in a pull-to-refresh list, grouped by string keys that each map to a list of
 * ImageInfo. Creating the view inflates the layout, binds the recycler and the refresh layout,
 * then posts a task that turns the spinner on and calls App.findImage(). Results come back as an
 * ImageInfo EventBus event on the main thread, registered by the base class because of
 * @BindEventBus. The handler copies the shared GlobalConsts.mImgKeyList and mImgMap into the
 * adapter, or clears it and shows the no-content state. The spinner goes off two seconds later. A
 * click opens LocalImageActivity at the clicked position.
 */
package com.pelraren.gmsdkplugin.moduletool.fragment.localsource;

import android.content.Intent;
import android.os.Bundle;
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
import com.pelraren.gmsdkplugin.moduletool.activity.localsource.LocalImageActivity;
import com.pelraren.gmsdkplugin.moduletool.activity.localsource.LocalSourceActivity;
import com.pelraren.gmsdkplugin.moduletool.adapter.localsource.RecylcerItemPicFragmentAdapter;
import com.pelraren.gmsdkplugin.moduletool.annotation.BindEventBus;
import com.pelraren.gmsdkplugin.moduletool.bean.file.ImageInfo;
import com.pelraren.gmsdkplugin.moduletool.constant.GlobalConsts;
import com.pelraren.gmsdkplugin.moduletool.fragment.base.ABaseFragment;
import com.pelraren.gmsdkplugin.moduletool.view.WrapContentLinearLayoutManager;
import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片文件 fragment
 */
@BindEventBus
public class PicFragmentLocalSource extends ABaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag for this fragment's own log lines, separate from the base class tag.
     */
    private static final String TAG = "PicFragmentLocalSource";
    SwipeRefreshLayout mSrLayoutPicFragmentLocalSource;
    RecyclerView mRecyclerViewPicFragmentLocalSource;

    /**
     * 列表适配器
     */
    private RecylcerItemPicFragmentAdapter mAdapter;

    /**
     * 数据加载状态 工具类
     */
    private HttpLoadStateUtilMore mHttpLoadStateUtilMore;

    /**
     * 遍历文件所 获取到的数据
     */
    public List<String> mPicList = new ArrayList<>();
    /**
     * Goes with mPicList; the event handler replaces both together from GlobalConsts.
     */
    public HashMap<String, List<ImageInfo>> mPicInfoMap = new HashMap<>();

    /**
     * 是否正在刷新
     */
    private boolean isRefreshing;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.a_fragment_pic_local_source, null);
        findView(view);
        initView();
        return view;
    }

    private void findView(View myview) {
        mSrLayoutPicFragmentLocalSource = myview.findViewById(R.id.sr_layout_pic_fragment_local_source);
        mRecyclerViewPicFragmentLocalSource = myview.findViewById(R.id.recycler_view_pic_fragment_local_source);
    }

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
        // The adapter gets the key list and the map as a pair and needs both to build rows.
        mAdapter = new RecylcerItemPicFragmentAdapter(R.layout.a_recycler_item_pic_fragment_local_source, mPicList, mPicInfoMap, mFragmentContext);
        //去掉 自动 loadMore
        mAdapter.setEnableLoadMore(false);
        // Stable ids let the RecyclerView match rows across setRefreshData calls.
        mAdapter.setHasStableIds(true);
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(mFragmentContext,
                LinearLayoutManager.VERTICAL, false);
        mRecyclerViewPicFragmentLocalSource.setLayoutManager(mLayoutManager);
        // A zero change duration makes item change animations finish at once.
        mRecyclerViewPicFragmentLocalSource.getItemAnimator().setChangeDuration(0);
        mRecyclerViewPicFragmentLocalSource.setAdapter(mAdapter);
        //空适配器的状态加载类
        mHttpLoadStateUtilMore = new HttpLoadStateUtilMore();
        // Empty view that shows the loading or no-content state while the adapter has no rows.
        View loadStateView = mHttpLoadStateUtilMore.setContextAndInitView(mFragmentContext);
        //设置空布局
        mAdapter.setEmptyView(loadStateView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // If the host context is not a LocalSourceActivity, the cast below throws; the
                // catch only prints the stack trace, so no screen opens.
                try {
                    Intent intent = new Intent(getActivity(), LocalImageActivity.class);
                    Bundle bundle = new Bundle();
                    // The position goes in as an int under "position", unlike the file fragment,
                    // which passes it as a string.
                    bundle.putInt("position", position);
                    intent.putExtras(bundle);
                    // The "type" extra is added only when the host activity's
                    // fromTransmissionFileActivity flag is set.
                    if (getActivity() != null && ((LocalSourceActivity)mFragmentContext).fromTransmissionFileActivity) {
                        intent.putExtra("type","transmissionFileActivity");
                    }
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 初始化 swip 刷新控件
     */
    private void initSwip() {
        //设置刷新进度条颜色值
        mSrLayoutPicFragmentLocalSource.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2,
                R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        //设置下拉监听
        mSrLayoutPicFragmentLocalSource.setOnRefreshListener(this);
        // View.post runs after the layout is attached, so the first scan starts with the spinner
        // showing, without a pull.
        mSrLayoutPicFragmentLocalSource.post(new Runnable() {
            @Override
            public void run() {
                //立马刷新显示
                if (mSrLayoutPicFragmentLocalSource != null) {
                    mSrLayoutPicFragmentLocalSource.setRefreshing(true);
                    App.findImage();
                }
                LogUtil.w(TAG,"查询完毕000");

            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull starts a new scan; the spinner is turned off only by the event handler.
        LogUtil.w(TAG,"正在刷新");
        App.findImage();
    }

    /**
     * 接收查找到图片文件之后的 回调信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ImageInfo imageInfo1) {
        // Both shared collections must be non-empty. For example, three keys with an empty map
        // fall to the else branch, which clears the list and shows no content.
        if (GlobalConsts.mImgKeyList.size() != 0 && GlobalConsts.mImgMap.size() != 0) {
            if (mAdapter != null) {
                // The fields now refer to the shared GlobalConsts collections, while the adapter
                // gets shallow copies; the ImageInfo lists inside the map are still shared.
                this.mPicList = GlobalConsts.mImgKeyList;
                this.mPicInfoMap = GlobalConsts.mImgMap;
                List<String> newList = new ArrayList<>(mPicList);
                HashMap<String, List<ImageInfo>> newMap = new HashMap<>(mPicInfoMap);
                //改变数据源
                mAdapter.setRefreshData(newList, newMap);
            }
        } else {
            if (mAdapter != null) {
                // Empty collections clear rows left from an earlier scan.
                mAdapter.setRefreshData(new ArrayList<String>(), new HashMap<String, List<ImageInfo>>());
            }
            // Only the empty branch switches the empty view to the no-content, pull-to-refresh
            // state.
            if (mHttpLoadStateUtilMore != null) {
                //请求加载时候是没有图片数据 显示 无数据页面
                mHttpLoadStateUtilMore.loadStateChangeNoContentAndPullRefresh();
            }
        }
        LogUtil.w(TAG,"查询完毕");
        if (null != mSrLayoutPicFragmentLocalSource) {
            //停止刷新
            mSrLayoutPicFragmentLocalSource.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (null != mSrLayoutPicFragmentLocalSource) {
                        mSrLayoutPicFragmentLocalSource.setRefreshing(false);
                    }
                    LogUtil.w(TAG,"查询完毕111");
                }
            }, 2000);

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
