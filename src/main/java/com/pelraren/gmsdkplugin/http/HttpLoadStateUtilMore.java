/*
 * Manages one inflated load-state view that switches between a loading text, an error layout and a
 * no-content layout. The constructor reads five message strings from resources once.
 * setContextAndInitView then inflates the layout, looks up its parts and starts in the loading
 * state. Later state methods only toggle the visibility and text of those parts, and a tap on the
 * whole view asks the registered NetRetryListener to retry.
 */
package com.pelraren.gmsdkplugin.http;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;

/**
 * 加载状态的view控制工具类
 */

public class HttpLoadStateUtilMore {
    private NetRetryListener netRetryListener;
    private Context context;

    public String TYPE_NO_NET = "";
    public String TYPE_NO_Data = "";
    public String TYPE_NO_Content = "";
    public String TYPE_NO_DATA = "";
    public String TYPE_NO_CONTENT = "";
    public View mView;
    public ImageView mIvLoadState;
    public TextView mTvLoadState;
    private LinearLayout mLlErrorLoadState;
    private TextView mTvNoContentLoadState;
    private LinearLayout mLlNoContentLoadState;
    private TextView mTvLoadingLoadState;

    /**
     * Needs App.getGlobalContext() to return a usable context at construction time, since the
     * strings are read through it.
     */
    public HttpLoadStateUtilMore() {
        initHardCode();
    }

    private void initHardCode() {
        context = App.getGlobalContext();
        TYPE_NO_NET = context.getString(R.string.wang_luo_yi_chang);
        TYPE_NO_Data = context.getString(R.string.shu_ju_jia_zai_cuo_wu_qing_chong_shi);
        TYPE_NO_Content = context.getString(R.string.zan_wu_shu_ju_dian_ji_chong_shi);
        TYPE_NO_DATA = context.getString(R.string.zan_wu_ben_di_zi_yuan_chang_shi_xia_la_shua_xin);
        TYPE_NO_CONTENT = context.getString(R.string.mei_you_nei_rong);
    }

    /**
     * With a null context nothing is inflated, and the previous mView is returned, which is null
     * on a first call.
     */
    public View setContextAndInitView(Context contextt) {
        initView(contextt);
        setLoadingLayoutVisible();
        return mView;
    }


    private View initView(Context context) {
        if (context == null) return null;
        mView = View.inflate(context, R.layout.a_http_load_state, null);

        mView.setOnClickListener(new View.OnClickListener() {//重试
            @Override
            public void onClick(View v) {
                // Retry fires only when a listener is set and the device reports a connection;
                // otherwise the tap does nothing beyond the tracking call below.
                if (netRetryListener != null) {
                    if (AllUtils.getInstance().isNetworkConnected()) {
                        netRetryListener.netRetry();
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mIvLoadState = mView.findViewById(R.id.iv_load_state);
        mTvLoadState = mView.findViewById(R.id.tv_des_load_state);
        mTvNoContentLoadState = mView.findViewById(R.id.tv_no_content_load_state);
        mTvLoadingLoadState = mView.findViewById(R.id.tv_loading_load_state);
        mLlErrorLoadState = mView.findViewById(R.id.ll_error_load_state);
        mLlNoContentLoadState = mView.findViewById(R.id.ll_no_content_load_sate);
        return mView;
    }

    /**
     * 加载失败 或 没网 不同提示
     *
     * @param isNoNet 是否没网
     */
    public void loadSateChange(boolean isNoNet) {
        setLoadingLayoutGone();
        // The null check makes this do nothing before the view is inflated. The no-network branch
        // shows the error layout, while the other branch hides it in favour of the no-content
        // layout.
        if (null != mTvLoadState) {
            if (isNoNet) {
                mLlNoContentLoadState.setVisibility(View.GONE);
                mLlErrorLoadState.setVisibility(View.VISIBLE);
                mTvLoadState.setText(TYPE_NO_NET);
            } else {
                mLlErrorLoadState.setVisibility(View.GONE);
                mLlNoContentLoadState.setVisibility(View.VISIBLE);
                mTvLoadState.setText(TYPE_NO_Data);
            }
        }
    }

    /**
     * 数据空 显示 ”没有xxx“提示
     *
     * @param noContent 提示文字
     */
    public void loadSateChangeNoContentWeiQu(String noContent) {
        hideLoadingLayout(true);
        if (null != mLlNoContentLoadState && null != mTvNoContentLoadState) {
            mLlNoContentLoadState.setVisibility(View.VISIBLE);
        }
        // Unlike the guarded line above, these two lines run unconditionally, so the view must
        // already be inflated.
        mLlErrorLoadState.setVisibility(View.GONE);
        // Appending "" turns a null argument into the text "null".
        mTvNoContentLoadState.setText(noContent + "");
    }

    /**
     * 数据空
     */
    public void loadSateChangeNoContent() {
        // Leaves the error layout visible, because setLoadingLayoutGone shows it, and only swaps
        // the text of mTvLoadState.
        setLoadingLayoutGone();
        if (null != mTvLoadState) {
            mTvLoadState.setText(TYPE_NO_Content);
        }
    }

    /**
     * 加载文字改为暂无数据、下拉刷新提示
     */
    public void loadStateChangeNoContentAndPullRefresh() {
        // Not null-guarded; call only after setContextAndInitView.
        mTvLoadingLoadState.setText(TYPE_NO_DATA);
    }

    /**
     * 隐藏加载中文字
     */
    public void hideLoadingLayout(boolean isHide) {
        // Passing false does nothing; only setLoadingLayoutVisible shows the loading text again.
        if (isHide) {
            mTvLoadingLoadState.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏加载中，显示错误布局
     */
    public void setLoadingLayoutGone() {
        if (null != mTvLoadingLoadState) {
            mTvLoadingLoadState.setVisibility(View.GONE);
            // Hiding the loading text always reveals the error layout; callers that want the
            // no-content layout switch it off afterwards, as loadSateChange does.
            mLlErrorLoadState.setVisibility(View.VISIBLE);
        }
    }

    public void setNetRetryListener(NetRetryListener netRetryListener) {
        this.netRetryListener = netRetryListener;
    }

    /**
     * 显示加载中
     */
    public void setLoadingLayoutVisible() {
        if (null != mTvLoadingLoadState) {
            // Resets every area: hides both result layouts, restores the default no-content text
            // and shows the loading text.
            mLlNoContentLoadState.setVisibility(View.GONE);
            mTvNoContentLoadState.setText(TYPE_NO_CONTENT);
            mTvLoadingLoadState.setVisibility(View.VISIBLE);
            mLlErrorLoadState.setVisibility(View.GONE);
        }
    }

    public void destroyListener() {
        // Dropping the reference means later taps on the view no longer trigger a retry.
        if (netRetryListener != null)
            netRetryListener = null;
    }

    public interface NetRetryListener {
        void netRetry();
    }
}
