package com.pelraren.gmsdkplugin.moduletool.activity.localsource;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.moduletool.activity.base.ABaseClickActivity;

public class TransmissionFileHelperActivity extends ABaseClickActivity {

    ImageView mIvReturnTitleBar;
    TextView mTvChooseAllTitleBarTop;
    TextView mTvDeleteTitleBar;
    TextView mTvChooseTitleBar;
    TextView mTvChooseAllTitleBar;
    Toolbar mToolbar;
    CollapsingToolbarLayout mCollapsingLayoutTitleBar;
    AppBarLayout mAppBarTitleBar;
    ImageView mImage;
    View mViewIHaveReadFileTransfer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_transmission_file_helper_activity);
        // Must follow setContentView, since the lookups search the inflated layout.
        findView();

        mIvReturnTitleBar.setOnClickListener(this);
        mViewIHaveReadFileTransfer.setOnClickListener(this);
    }

    private void findView() {
        mTvChooseAllTitleBar = (TextView) findViewById(R.id.tv_choose_all_title_bar);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mIvReturnTitleBar = (ImageView) findViewById(R.id.iv_return_title_bar);
        mTvChooseAllTitleBarTop = (TextView) findViewById(R.id.tv_choose_all_title_bar_top);
        mTvDeleteTitleBar = (TextView) findViewById(R.id.tv_delete_title_bar);
        mTvChooseTitleBar = (TextView) findViewById(R.id.tv_choose_title_bar);
        mCollapsingLayoutTitleBar = (CollapsingToolbarLayout) findViewById(R.id.collapsingLayout_title_bar);
        mAppBarTitleBar = (AppBarLayout) findViewById(R.id.app_bar_title_bar);
        mImage = (ImageView) findViewById(R.id.image);
        mViewIHaveReadFileTransfer = findViewById(R.id.view_i_have_read_file_transfer);
    }

    @Override
    protected void onClickView(View view) {
        int id = view.getId();
        // Both ids just finish the activity; clicks on any other view are ignored.
        if (id == R.id.iv_return_title_bar || id == R.id.view_i_have_read_file_transfer) {
            finish();
        }
    }
}
