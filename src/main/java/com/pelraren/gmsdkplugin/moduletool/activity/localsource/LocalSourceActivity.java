/*
 * Hosts a tabbed pager of local media pages under a collapsing title bar. The pages are picture,
 * video and music, plus a fourth file page only when the "type" extra equals
 * "transmissionFileActivity". In that transfer mode the bar gains a send button and a choose-all
 * button. Both act on the video or music page, at indexes 1 and 2, by calling into the fragment
 * held in mVideoFragment or mMusicFragment. The current page index, set only by onPageSelected,
 * decides which fragment each bar action and touch check targets. Touch dispatch also consumes
 * horizontal moves while the current video or music page has items chosen.
 */
package com.pelraren.gmsdkplugin.moduletool.activity.localsource;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.moduletool.activity.base.ABaseClickActivity;
import com.pelraren.gmsdkplugin.moduletool.adapter.localsource.LocalSourceVpAdapter;
import com.pelraren.gmsdkplugin.moduletool.constant.Constants;
import com.pelraren.gmsdkplugin.moduletool.fragment.localsource.FileFragmentLocalSource;
import com.pelraren.gmsdkplugin.moduletool.fragment.localsource.MusicFragmentLocalSource;
import com.pelraren.gmsdkplugin.moduletool.fragment.localsource.PicFragmentLocalSource;
import com.pelraren.gmsdkplugin.moduletool.fragment.localsource.VideoFragmentLocalSource;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;
import com.pelraren.zhushou.devices.widget.AutoTabLayout;
import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:本地源
 */
public class LocalSourceActivity extends ABaseClickActivity implements ViewPager.OnPageChangeListener {

    Toolbar mToolbar;
    ImageView mIvReturnTitleBar;
    TextView mTvChooseAllTitleBarTop;
    TextView mTvDeleteTitleBar;
    TextView mTvChooseTitleBar;
    public TextView mTvChooseAllTitleBar;
    CollapsingToolbarLayout mCollapsingLayoutTitleBar;
    AutoTabLayout mTablayoutActivityLocalSource;
    AppBarLayout mAppBarTitleBar;
    ViewPager mVpActivityLocalSource;

    /**
     * True only when the intent extra matches; initTopBar, initFragment and onPageSelected all
     * read it, so it must be set before they run.
     */
    public boolean fromTransmissionFileActivity;
    private String transferFile = "";
    private String noContentChoose = "";
    private String LOCAL_SOURCE_CONTROL = "";

    public VideoFragmentLocalSource mVideoFragment;
    public MusicFragmentLocalSource mMusicFragment;
    /**
     * Pager index of the shown page. Only onPageSelected assigns it, so until the first page
     * change it stays -1 and no bar action or touch check matches video_type or music_type.
     */
    private int currtSeletedPositon = -1;
    /**
     * These equal the pager indexes of the video and music pages because initFragment adds
     * picture, video and music in that order.
     */
    private final int video_type = 1;
    private final int music_type = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_local_source);
        // Order matters: views are found first, strings are loaded before the title bar uses them,
        // and initIntent runs before initTopBar and initVp because both read
        // fromTransmissionFileActivity.
        findView();
        initHardCode1();
        initIntent();
        initTopBar();
        initVp();
        isShowFloatActionButton(false);
    }

    private void findView() {
        mToolbar = findViewById(R.id.toolbar);
        mIvReturnTitleBar = findViewById(R.id.iv_return_title_bar);
        mTvChooseAllTitleBarTop = findViewById(R.id.tv_choose_all_title_bar_top);
        mTvDeleteTitleBar = findViewById(R.id.tv_delete_title_bar);
        mTvChooseTitleBar = findViewById(R.id.tv_choose_title_bar);
        mTvChooseAllTitleBar = findViewById(R.id.tv_choose_all_title_bar);
        mCollapsingLayoutTitleBar = findViewById(R.id.collapsingLayout_title_bar);
        mTablayoutActivityLocalSource = findViewById(R.id.tablayout_activity_local_source);
        mAppBarTitleBar = findViewById(R.id.app_bar_title_bar);
        mVpActivityLocalSource = findViewById(R.id.vp_activity_local_source);
    }

    private void initIntent() {
        Intent intent = getIntent();
        // A missing extra gives null, which equals on the constant treats as no match, so the flag
        // stays false.
        String type = intent.getStringExtra("type");
        if ("transmissionFileActivity".equals(type)) {
            fromTransmissionFileActivity = true;
        }
    }

    private void initHardCode1() {
        transferFile = getString(R.string.chuan_shu);
        noContentChoose = getString(R.string.mei_you_xuan_ze_chuan_shu_de_wen_jian);
        LOCAL_SOURCE_CONTROL = getString(R.string.wen_jian_guan_li);
        CHOOSE_ALL = getString(R.string.quan_xuan);
        CHOOSE_NOT_ALL = getString(R.string.quan_bu_xuan);
    }

    private void initTopBar() {
        AllUtils.getInstance().setCollapsingLayoutTextViewBold(mCollapsingLayoutTitleBar);
        mIvReturnTitleBar.setOnClickListener(this);
        // The title starts as Constants.LOCAL_SOURCE and is replaced by the LOCAL_SOURCE_CONTROL
        // string in transfer mode.
        mCollapsingLayoutTitleBar.setTitle(Constants.LOCAL_SOURCE + "");
        if (fromTransmissionFileActivity) {
            mCollapsingLayoutTitleBar.setTitle(LOCAL_SOURCE_CONTROL + "");
        }
        // Only transfer mode wires the send and choose-all buttons; the send button starts
        // invisible and onPageSelected shows it on the video or music page.
        if (fromTransmissionFileActivity) {
            mTvChooseTitleBar.setText(transferFile + "");
            showTranferTitle(false);
            mTvChooseTitleBar.setOnClickListener(this);
            mTvChooseAllTitleBar.setOnClickListener(this);
        }
    }

    /**
     * 展示跨屏顶部的title
     */
    private void showTranferTitle(boolean show) {
        if (show) {
            mTvChooseTitleBar.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the bar, so nothing else in
            // the bar moves when it toggles.
            mTvChooseTitleBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化vp
     */
    private void initVp() {
        LocalSourceVpAdapter localSourceVpAdapter = new LocalSourceVpAdapter(getSupportFragmentManager(), initFragment()) {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a restore the pager shows the restored fragments, not the ones just made.
                Object fragment = super.instantiateItem(container, position);
                // Reassigning here keeps the fields on the instances the pager actually displays,
                // so bar actions and touch checks reach those.
                if (fragment instanceof VideoFragmentLocalSource) mVideoFragment = (VideoFragmentLocalSource) fragment;
                if (fragment instanceof MusicFragmentLocalSource) mMusicFragment = (MusicFragmentLocalSource) fragment;
                return fragment;
            }
        };
        mVpActivityLocalSource.setAdapter(localSourceVpAdapter);
        // With at most four pages, a limit of 3 keeps every page alive, so the fragment fields
        // keep pointing at live fragments while the user switches tabs.
        mVpActivityLocalSource.setOffscreenPageLimit(3);
        mVpActivityLocalSource.addOnPageChangeListener(this);
        mTablayoutActivityLocalSource.setViewPager(mVpActivityLocalSource);
        AllUtils.getInstance().setViewRippleEffect(mTablayoutActivityLocalSource, this, 0, 0);
    }

    /**
     * 初始化碎片
     */
    private List<Fragment> initFragment() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The order of the adds fixes the indexes: 0 picture, 1 video, 2 music, 3 file. video_type
        // and music_type rely on this.
        mVideoFragment = new VideoFragmentLocalSource();
        mMusicFragment = new MusicFragmentLocalSource();
        fragmentList.add(new PicFragmentLocalSource());
        fragmentList.add(mVideoFragment);
        fragmentList.add(mMusicFragment);
        if (fromTransmissionFileActivity) {
            fragmentList.add(new FileFragmentLocalSource());
        }
        return fragmentList;
    }

    @Override
    protected void onClickView(View view) {
        int id = view.getId();
        // Outside transfer mode only the return icon has this listener, so the other two branches
        // fire only in transfer mode.
        if (id == R.id.iv_return_title_bar) {
            finish();
        } else if (id == R.id.tv_choose_title_bar) {
            sendFileToTV();
        } else if (id == R.id.tv_choose_all_title_bar) {
            chooAllClick();
        }
    }

    /**
     * 全选的点击事件
     */
    private void chooAllClick() {
        //默认没有选择
        boolean siChoose = false;
        //拿出当前的选择状态
        if (currtSeletedPositon == video_type) {
            if (mVideoFragment != null) {
                siChoose = mVideoFragment.mChooseAllVideo;
            }
        } else if (currtSeletedPositon == music_type) {
            if (mMusicFragment != null) {
                siChoose = mMusicFragment.mChooseAllMusic;
            }
        }
        //改变标题的名字
        changeChooseAllTitle(siChoose);
        //改变选择状态
        if (currtSeletedPositon == video_type) {
            mVideoFragment.mChooseAllVideo = !siChoose;
        } else if (currtSeletedPositon == music_type) {
            mMusicFragment.mChooseAllMusic = !siChoose;
        }
    }

    /**
     * @param siChoose 当前为选中
     */
    private void changeChooseAllTitle(boolean siChoose) {
        if (siChoose) {
            mTvChooseAllTitleBar.setText(getString(R.string.quan_bu_xuan));
            chooseAll(true);
        } else {
            mTvChooseAllTitleBar.setText(getString(R.string.quan_xuan));
            chooseAll(false);
        }
    }

    private void chooseAll(boolean chooseAll) {
        // Only the video and music pages take this; any other page, or a null fragment, makes the
        // call a no-op.
        if (currtSeletedPositon == video_type) {
            chooseAllVideo(chooseAll);
        } else if (currtSeletedPositon == music_type) {
            chooseAllMusic(chooseAll);
        }
    }

    private void chooseAllVideo(boolean chooseAll) {
        if (mVideoFragment != null) {
            mVideoFragment.chooseAll(chooseAll);
        }
    }

    private void chooseAllMusic(boolean chooseAll) {
        if (mMusicFragment != null) {
            mMusicFragment.chooseAll(chooseAll);
        }
    }

    private void sendFileToTV() {
        // The fragment of the current page does the sending; on pages other than video and music
        // nothing happens.
        if (currtSeletedPositon == video_type) {
            sendFileToTvVideo();
        } else if (currtSeletedPositon == music_type) {
            sendFileToTvMusic();
        }
    }

    private void sendFileToTvMusic() {
        if (mMusicFragment != null) {
            mMusicFragment.sendFileToTV();
        }
    }

    private void sendFileToTvVideo() {
        if (mVideoFragment != null) {
            mVideoFragment.sendFileToTV();
        }
    }

    private String CHOOSE_ALL = "";
    private String CHOOSE_NOT_ALL = "";

    /**
     * true shows CHOOSE_ALL, false shows CHOOSE_NOT_ALL. onPageSelected passes the entered page's
     * own flag, so the label follows the page.
     */
    public void setAllChooseTitle(boolean b) {
        if (b) {
            mTvChooseAllTitleBar.setText("" + CHOOSE_ALL);
        } else {
            mTvChooseAllTitleBar.setText("" + CHOOSE_NOT_ALL);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currtSeletedPositon = position;
        if (fromTransmissionFileActivity) {
            // The send button is visible only on the video and music pages; on those the
            // choose-all label is then synced to that page's flag.
            if (currtSeletedPositon == video_type || currtSeletedPositon == music_type) {
                showTranferTitle(true);
            } else {
                showTranferTitle(false);
            }
            if (currtSeletedPositon == video_type) {
                setAllChooseTitle(mVideoFragment.mChooseAllVideo);
            }
            if (currtSeletedPositon == music_type) {
                setAllChooseTitle(mMusicFragment.mChooseAllMusic);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public int tranferFileCountFinish = 0;
    public int mStartX, mStartY;
    public boolean videoSendFile, musicSendFile;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            switch (ev.getAction()) {
                // ACTION_DOWN records the start point, and each MOVE compares the total
                // displacement since then.
                case MotionEvent.ACTION_DOWN:
                    mStartX = (int) ev.getX();
                    mStartY = (int) ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int endX = (int) ev.getX();
                    int endY = (int) ev.getY();
                    // Example: down at (100,200), move to (160,210) gives 60 > 10, so the move
                    // counts as horizontal. If the video page is shown with a non-empty chosen
                    // list, true is returned and super never sees the event, so the pager cannot
                    // swipe.
                    if (Math.abs(endX - mStartX) > Math.abs(endY - mStartY)) {//左右滑动时，禁止标签滑动
                        if (currtSeletedPositon == video_type && mVideoFragment != null && mVideoFragment.getChooseData() != null && mVideoFragment.getChooseData().size() > 0) {
                            LogUtil.w("ToolFragment", "111  " + currtSeletedPositon + "  ");
                            return true;
                        }
                        if (currtSeletedPositon == music_type && mMusicFragment != null && mMusicFragment.getChooseData() != null && mMusicFragment.getChooseData().size() > 0) {
                            LogUtil.w("ToolFragment", "2222  " + currtSeletedPositon + "  ");
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Reset so the next gesture measures from its own ACTION_DOWN.
                    mStartX = 0;
                    mStartY = 0;
                    break;
            }
            // For events not consumed above, the tab layout's setSlide gets true while the current
            // video or music page has chosen items and false otherwise. A consumed move returns
            // before this update.
            if (currtSeletedPositon == video_type && mVideoFragment != null && mVideoFragment.getChooseData() != null && mVideoFragment.getChooseData().size() > 0) {
                LogUtil.w("ToolFragment", "333  " + currtSeletedPositon + "  ");
                mTablayoutActivityLocalSource.setSlide(true);
            } else if (currtSeletedPositon == music_type && mMusicFragment != null && mMusicFragment.getChooseData() != null && mMusicFragment.getChooseData().size() > 0) {
                mTablayoutActivityLocalSource.setSlide(true);
                LogUtil.w("ToolFragment", "4444  " + currtSeletedPositon + "  ");
            } else {
                mTablayoutActivityLocalSource.setSlide(false);
            }
        } catch (Exception e) {
        }
        // Any exception from the checks is swallowed, so the event still reaches normal dispatch.
        return super.dispatchTouchEvent(ev);
    }
}
