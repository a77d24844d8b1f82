/*
 * Lists the phone's local music tracks and sends them to a connected device in one of two ways:
 * tapping a track casts a playback window of up to 21 tracks, and selected tracks can be pushed as
 * a file transfer. App.findMusic fills GlobalConsts.mp3Infos, and an Mp3Info event on the main
 * thread then sorts that list and shows a copy of it in the adapter. A tap copies a window of
 * tracks into the ApplyTitleDanLi singleton. sendJson then turns that window into mPlayLists
 * entries whose URLs point at the phone's HttpServer, and sendLocalMusicToTv sends them as Gson
 * JSON through the device proxy. A transfer builds playLists in senFileToTv, and the registered
 * transfer listener updates the progress views and may finish the host LocalSourceActivity once
 * every file reports 100.
 */
package com.pelraren.gmsdkplugin.moduletool.fragment.localsource;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelraren.control.bean.reply.FileTransferProgress;
import com.pelraren.control.bean.reply.InstallAppDone;
import com.pelraren.control.bean.vcontrol.VcontrolCmd;
import com.pelraren.control.bean.vcontrol.PlayList;
import com.pelraren.control.bean.vcontrol.CustomPlay;
import com.pelraren.control.callback.MsgCallBack;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.base.IGMDeviceProxy;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.control.http.server.HttpServer;
import com.pelraren.gmsdkplugin.http.App;
import com.pelraren.gmsdkplugin.http.HttpLoadStateUtilMore;
import com.pelraren.control.http.HttpManager;
import com.pelraren.gmsdkplugin.moduletool.activity.localsource.LocalSourceActivity;
import com.pelraren.gmsdkplugin.moduletool.adapter.localsource.RecyclerItemMusicFragmentAdapter;
import com.pelraren.gmsdkplugin.moduletool.annotation.BindEventBus;
import com.pelraren.gmsdkplugin.moduletool.bean.file.ApplyTitleDanLi;
import com.pelraren.gmsdkplugin.moduletool.bean.file.Mp3Info;
import com.pelraren.gmsdkplugin.moduletool.bean.file.PinyinComparator;
import com.pelraren.gmsdkplugin.moduletool.constant.GlobalConsts;
import com.pelraren.gmsdkplugin.moduletool.fragment.base.ABaseFragment;
import com.pelraren.gmsdkplugin.moduletool.listener.OnDeleteChooseAllChangeListener;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;
import com.pelraren.gmsdkplugin.moduletool.utils.EventBusUtils;
import com.pelraren.gmsdkplugin.moduletool.utils.ToosUtil;
import com.pelraren.gmsdkplugin.moduletool.view.WrapContentLinearLayoutManager;
import com.pelraren.gmsdkplugin.utils.FileUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the swipe-refresh listener and as the adapter's select-all listener, and reads and
 * writes fields of its LocalSourceActivity host directly.
 */
@BindEventBus
public class MusicFragmentLocalSource extends ABaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnDeleteChooseAllChangeListener {
    RecyclerView mRecyclerViewMusicFragmentLocalSource;
    SwipeRefreshLayout mSrLayoutMusicFragmentLocalSource;
    private RecyclerItemMusicFragmentAdapter adapter;
    /**
     * Starts as the adapter's backing list, but after a scan it is pointed at
     * GlobalConsts.mp3Infos itself, while the adapter gets a new ArrayList holding the same
     * Mp3Info objects; selection reads and select-all writes therefore go through these shared
     * objects.
     */
    List<Mp3Info> mDataList = new ArrayList<>();
    private HttpLoadStateUtilMore mHttpLoadStateUtilMore;
    public LocalSourceActivity mActivity;

    /**
     * Replaced with a fresh list on every getChooseData call.
     */
    private ArrayList<Mp3Info> mChooseTvFileList;

    /**
     * Sent as the app type in both the cast command and the transfer command.
     */
    public static String MUSIC_TAI_HE = "com.pelraren.taihe";
    private IGMDeviceProxy mDeviceProxy;
    RelativeLayout tishi;
    TextView mTvHasDownNumber;
    TextView downProgress, downName, mDownloading;
    RelativeLayout rlone;
    ProgressBar mProgressBar;
    /**
     * Play list for casting, rebuilt by sendJson from ApplyTitleDanLi.mp3s; kept apart from
     * playLists, which tracks file transfers.
     */
    private List<PlayList> mPlayLists = new ArrayList<>();
    /**
     * Filled from resources in initHardCode and shown as a toast when a transfer is started with
     * nothing selected.
     */
    private String noContentChoose = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.a_fragment_music_local_source, null);
        findView(view);
        initView();
        return view;
    }

    private void findView(View view) {
        tishi = view.findViewById(R.id.tishi);
        mTvHasDownNumber = view.findViewById(R.id.tv_has_down_number);
        downProgress = view.findViewById(R.id.downProgress);
        downName = view.findViewById(R.id.downName);
        mDownloading = view.findViewById(R.id.downloading);
        mProgressBar = view.findViewById(R.id.pb_send_file_to_tv);
        rlone = view.findViewById(R.id.rl_one);
        mSrLayoutMusicFragmentLocalSource = view.findViewById(R.id.sr_layout_music_fragment_local_source);
        mRecyclerViewMusicFragmentLocalSource = view.findViewById(R.id.recycler_view_music_fragment_local_source);
    }

    private void initView() {
        initHardCode();
        // Must be set before initRecycler, which reads mActivity.fromTransmissionFileActivity; the
        // cast throws ClassCastException if the host is any other activity type.
        mActivity = (LocalSourceActivity) mFragmentContext;
        initGMDevice();
        initRecycler();
        initTransferTip();
        initSwip();
    }

    private void initHardCode() {
        noContentChoose = getString(R.string.mei_you_xuan_ze_chuan_shu_de_wen_jian);
    }

    private void initTransferTip() {
        // 传输tip
        tishi.setVisibility(View.GONE);
    }

    private void initGMDevice() {
        if (mDeviceProxy == null) {
            // Created lazily so that initGMDeviceListener and this method can each run first
            // without replacing an existing proxy.
            mDeviceProxy = GMDeviceProxyFactory.createDeviceProxy();
        }
    }

    private void initRecycler() {
        LocalSourceActivity mFragmentContext = (LocalSourceActivity) this.mFragmentContext;
        // The last argument tells the adapter whether the screen was opened for choosing files to
        // transmit rather than for playing.
        adapter = new RecyclerItemMusicFragmentAdapter(R.layout.a_recycler_item_music_fragment_local_source, mDataList, this.mFragmentContext, mFragmentContext.fromTransmissionFileActivity);
        adapter.setEnableLoadMore(false);
        // Stable ids let RecyclerView keep item views matched across the notifyDataSetChanged
        // calls from select-all.
        adapter.setHasStableIds(true);
        adapter.setOnDeleteChooseAllChangeListener(this);
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this.mFragmentContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewMusicFragmentLocalSource.setLayoutManager(mLayoutManager);
        // A change duration of zero stops item-change animations, so toggling a selection redraws
        // the row without a crossfade.
        mRecyclerViewMusicFragmentLocalSource.getItemAnimator().setChangeDuration(0);
        mRecyclerViewMusicFragmentLocalSource.setAdapter(adapter);
        mHttpLoadStateUtilMore = new HttpLoadStateUtilMore();
        View setNoneContentAndNet = mHttpLoadStateUtilMore.setContextAndInitView(this.mFragmentContext);
        // The empty view built by HttpLoadStateUtilMore shows while the list has no tracks;
        // onEventMainThread switches it to its no-content state.
        adapter.setEmptyView(setNoneContentAndNet);
        // In transmission mode rows are only selected for transfer, so tapping to play is wired up
        // only outside it.
        if (!mActivity.fromTransmissionFileActivity) {
            initClickEnter();
        }
    }

    private void initClickEnter() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int musicPostion) {
                try {
                    // Playback needs a connected device and a scanned list; without them the
                    // handler shows the disconnected tip and stops.
                    if (mDeviceProxy == null || !mDeviceProxy.isConnectedToDevice() || GlobalConsts.mp3Infos == null) {
                        ToosUtil.getInstance().deviceDisconnectedTip(getActivity());
                        return;
                    }

                    ToosUtil.getInstance().addEventUmeng(getActivity(), "event_local_music");
                    // The singleton is shared with the controller screen, so the previous window
                    // is cleared before a new one is built.
                    ApplyTitleDanLi.getInstance().mp3s.clear();
                    ApplyTitleDanLi.getInstance().guangList.clear();
                    // With 20 tracks or fewer the whole list is sent and playback starts at the
                    // tapped index; for example, 10 tracks and a tap on 4 send all 10 with start
                    // index 4.
                    if (GlobalConsts.mp3Infos.size() < 21) {
                        ApplyTitleDanLi.getInstance().mp3s.addAll(GlobalConsts.mp3Infos);
                        ApplyTitleDanLi.getInstance().musicPostion = musicPostion;
                        sendJson(musicPostion);
                        sendLocalMusicToTv(musicPostion);
                        // The controller activity opens only after both the list and the play
                        // command have been sent.
                        AllUtils.getInstance().startDeviceCtrollerActivity(mFragmentContext);

                    } else {
                        // Windowing rule: the TV playlist holds at most 21 tracks. When at most 21
                        // remain from the tapped position, the window wraps to the start of the
                        // list. Example: 30 tracks, tap index 25 gives 25..29 and then 0..15, for
                        // 21 in all, with the tapped track first.
                        if (musicPostion + 21 >= GlobalConsts.mp3Infos.size()) {
                            for (int i = musicPostion; i < GlobalConsts.mp3Infos.size(); i++) {
                                ApplyTitleDanLi.getInstance().mp3s.add(GlobalConsts.mp3Infos.get(i));
                            }
                            for (int i = 0; i < (musicPostion + 21) - GlobalConsts.mp3Infos.size(); i++) {
                                ApplyTitleDanLi.getInstance().mp3s.add(GlobalConsts.mp3Infos.get(i));
                            }
                            // The tapped track is first in the wrapped window, so playback starts
                            // at 0.
                            sendJson(0);
                            ApplyTitleDanLi.getInstance().musicPostion = 0;
                            sendLocalMusicToTv(0);
                            AllUtils.getInstance().startDeviceCtrollerActivity(mFragmentContext);
                        } else {
                            // Here at least 22 tracks remain from the tap, so the window is the
                            // tapped track and the next 20, and it is sent as soon as a 22nd would
                            // be added; for example, 50 tracks and a tap on 10 send indexes 10 to
                            // 30.
                            for (int i = musicPostion; i < GlobalConsts.mp3Infos.size(); i++) {
                                if (ApplyTitleDanLi.getInstance().mp3s.size() > 20) {
                                    ApplyTitleDanLi.getInstance().musicPostion = 0;
                                    EventBusUtils.sendEventObject(GlobalConsts.mp3Infos.get(0));
                                    sendJson(0);
                                    sendLocalMusicToTv(0);
                                    AllUtils.getInstance().startDeviceCtrollerActivity(mFragmentContext);
                                    return;
                                }
                                ApplyTitleDanLi.getInstance().mp3s.add(GlobalConsts.mp3Infos.get(i));
                            }
                        }
                    }
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Must follow sendJson, because it sends whatever mPlayLists currently holds, with
     * musicPostion as the start index inside that list.
     */
    private void sendLocalMusicToTv(int musicPostion) {
        try {
            String appType = MUSIC_TAI_HE;
            XGIMILOG.D("send file to tv for cast music " + mPlayLists.size());
            // Wraps the cast list and start index in a VcontrolCmd; the numeric arguments are
            // passed through as given.
            VcontrolCmd cmdFacePlay = new VcontrolCmd(30200, "2", null, null, new CustomPlay(1, 0, null, mPlayLists, musicPostion, appType), null, null, null);
            String s = HttpManager.getInstance().getGson().toJson(cmdFacePlay);
            mDeviceProxy.sendNormalMsg(s);
        } catch (Exception e) {
            // A failure here is only printed, and the caller still opens the controller activity.
            e.printStackTrace();
        }

    }

    /**
     * 投屏的列表
     */
    public void sendJson(int musicPostion) {
        // The argument is not read; each entry takes its title and artist from
        // ApplyTitleDanLi.mp3s and its URL from sendMusicJson at the same index.
        mPlayLists.clear();
        for (int i = 0; i < ApplyTitleDanLi.getInstance().mp3s.size(); i++) {
            PlayList playList
                    = new PlayList(null, null, null, ApplyTitleDanLi.getInstance().mp3s.get(i).getTitle(), ApplyTitleDanLi.getInstance().mp3s.get(i).getArtist(), sendMusicJson(i), null);
            mPlayLists.add(playList);
            XGIMILOG.D("send file to tv for cast music iterator:" + playList.toString());

        }
    }

    /**
     * 音乐路径
     */
    public String sendMusicJson(int i) {
        // Builds the HTTP address the device uses to fetch the track from the phone's HttpServer,
        // keyed by track id.
        try {
            Mp3Info picInfo = ApplyTitleDanLi.getInstance().mp3s.get(i);

            String mime = "audio-item-" + picInfo.getId();
            picInfo.getTitle();
            return "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + mime;

        } catch (Exception e) {
            // Any exception, such as an index past the end of mp3s, yields an empty URL instead of
            // throwing.
            return "";
        }

    }

    /**
     * Configures pull-to-refresh and starts the first scan when the view is created.
     */
    private void initSwip() {
        mSrLayoutMusicFragmentLocalSource.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3,
                R.color.swiperefresh_color4);
        mSrLayoutMusicFragmentLocalSource.setOnRefreshListener(this);
        // Posted so that the refresh indicator is set after the layout has been attached; the
        // indicator is cleared by onEventMainThread once results arrive.
        mSrLayoutMusicFragmentLocalSource.post(new Runnable() {
            @Override
            public void run() {
                if (mSrLayoutMusicFragmentLocalSource != null) {
                    mSrLayoutMusicFragmentLocalSource.setRefreshing(true);
                    App.findMusic();
                }

            }
        });
    }

    /**
     * The event's Mp3Info payload is not used; the handler rereads GlobalConsts.mp3Infos, which
     * the scan is expected to have filled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Mp3Info mp3Infos) {

        if (GlobalConsts.mp3Infos != null && GlobalConsts.mp3Infos.size() > 0) {
            // Sets the JDK property that selects the legacy merge sort, before the shared list is
            // sorted with PinyinComparator.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
            Collections.sort(GlobalConsts.mp3Infos, new PinyinComparator());
            // The sort reorders the global list in place, so its indexes match the adapter
            // positions that the click handler later uses on GlobalConsts.mp3Infos.
            mDataList = GlobalConsts.mp3Infos;
            // The adapter gets its own ArrayList, so its own list changes do not alter the global
            // list.
            List<Mp3Info> no = new ArrayList<>(mDataList);
            if (adapter != null) {
                adapter.setNewData(no);
            }
        } else {
            // An empty or null scan result clears both lists and puts the empty view into its
            // no-content, pull-to-refresh state.
            mDataList = new ArrayList<>();
            if (adapter != null) {
                adapter.setNewData(new ArrayList<Mp3Info>());
            }
            if (mHttpLoadStateUtilMore != null) {
                mHttpLoadStateUtilMore.loadStateChangeNoContentAndPullRefresh();
            }

        }
        if (mSrLayoutMusicFragmentLocalSource != null) {
            // The indicator stays visible for 2000 ms after each result; the null checks cover the
            // view being gone when the delayed task runs.
            mSrLayoutMusicFragmentLocalSource.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mSrLayoutMusicFragmentLocalSource != null) {
                        mSrLayoutMusicFragmentLocalSource.setRefreshing(false);
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void onRefresh() {
        // The new results come back through onEventMainThread.
        App.findMusic();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 发送到电视
     */
    public void sendFileToTV() {
        // The transfer listener is registered before sending, so the first progress reports from
        // the device are not missed.
        initGMDeviceListener();
        // The cast holds because getChooseData always returns an ArrayList it creates.
        mChooseTvFileList = (ArrayList<Mp3Info>) getChooseData();
        if (mChooseTvFileList != null && mChooseTvFileList.size() > 0) {
            senFileToTv(mChooseTvFileList);
        } else {
            AllUtils.showToast(mFragmentContext, "" + noContentChoose);
        }
    }

    private void initGMDeviceListener() {
        if (mDeviceProxy == null) {
            mDeviceProxy = GMDeviceProxyFactory.createDeviceProxy();
        }
        // Only one transfer listener is kept on the proxy; onDestroy sets it back to null.
        mDeviceProxy.setFileTranserListener(mOnFileTransferListener);
    }

    /**
     * Handles the device's progress reports for files sent by senFileToTv, matching each report to
     * a transfer entry by filename and updating the tip panel, progress bar and counters.
     */
    private MsgCallBack.IFileTranserListener mOnFileTransferListener = new MsgCallBack.IFileTranserListener() {
        @Override
        public void onRecvTransferProgress(FileTransferProgress progress) {

            try {
                // progress change
                // if progress.progress == -1 tell the user about failure
                // and reset views
                XGIMILOG.D(TAG + " file transfer callback");
                if (progress != null && progress.getDownloadInfo() != null) {
                    if (progress != null && progress.getDownloadInfo() != null) {
                        tishi.setVisibility(View.GONE);
                    }

                    boolean match = false;
                    String fileName = progress.getDownloadInfo().getFilename();
                    // Reports for files not in the current playLists are ignored, so stale reports
                    // from an earlier transfer do not move the counters.
                    if (!TextUtils.isEmpty(fileName) && playLists != null && playLists.size() > 0) {
                        for (PlayList playList : playLists) {
                            if (fileName.equals(playList.getTitle())) {
                                match = true;
                                break;
                            } else {
                                LogUtil.w("上传测试", "fileName： " + fileName + "   playList.title  " + playList.getTitle());
                            }
                        }
                    }
                    if (match) {
                        if (mProgressBar != null && playLists != null && playLists.size() != 0) {
                            String title = progress.getDownloadInfo().getFilename();

                            if (progress != null && progress.getDownloadInfo() != null && mProgressBar != null) {
                                // A progress of -1 means failure, 100 means done, and any other
                                // value is shown as a percentage.
                                if (progress.getDownloadInfo().getProgress() == -1) {
                                    // show fail toast once per file
                                    if (!failSet.contains(title)) {
                                        AllUtils.showToast(mFragmentContext, getString(R.string.chuan_shu_shi_bai_qing_shou_hou_chong_shi));
                                        failSet.add(title);
                                    }
                                    tishi.setVisibility(View.GONE);
                                    XGIMILOG.E(TAG + " file " + progress.getDownloadInfo().getFilename() + " progress is -1");
                                } else if (progress.getDownloadInfo().getProgress() == 100) {
                                    // 设置进度为100%
                                    mProgressBar.setProgress(100);
                                    // 显示完成
                                    tishi.setVisibility(View.VISIBLE);
                                    // Repeated 100 reports for the same title count once; for
                                    // example, with 3 files mLeftToSend goes 3, 2, 1, 0 whatever
                                    // the number of reports per file.
                                    if (!sucSet.contains(title)) {
                                        // 减小剩余发送数量
                                        --mLeftToSend;
                                        sucSet.add(title);
                                    }
                                    // 显示传输完成
                                    XGIMILOG.D(TAG + " file " + progress.getDownloadInfo().getFilename() + " transfer ok leftToSend:" + mLeftToSend);

                                    if (mLeftToSend == 0) {
                                        // Setting -1 ensures that the completion block below runs
                                        // once per transfer, even if more reports arrive.
                                        mLeftToSend = -1;
                                        // 文件传输完成，更新界面
                                        mTvHasDownNumber.setText(mNumberFile + "/" + mNumberFile);
                                        // The completion toast appears only if every entry's title
                                        // reached 100.
                                        if (sucSet.size() == playLists.size()) {
                                            XGIMILOG.D(TAG + " all transfer ok leftToSend:" + mLeftToSend);
                                            AllUtils.showToast(mFragmentContext, getString(R.string.chuan_shu_wan_cheng));
                                        }
                                        // The host counts finished transfers; it closes at 2, or
                                        // at once when no video transfer is running.
                                        mActivity.tranferFileCountFinish++;
                                        if (mActivity.tranferFileCountFinish == 2) {
                                            mActivity.finish();
                                        } else {
                                            if (!mActivity.videoSendFile) {
                                                mActivity.finish();
                                            }
                                        }
                                        if (mLeftToSend <= 0) {
                                            tishi.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // 设置其他进度
                                    int percent = progress.getDownloadInfo().getProgress();
                                    XGIMILOG.D(TAG + " file transfer progress:" + percent);
                                    downProgress.setText(percent + "%");
                                    mProgressBar.setProgress(percent);
                                    downName.setText((progress.getDownloadInfo().getFilename()));
                                    LogUtil.w("ToolFragment", "进度： " + percent);
                                    // Shows files done out of the total; with 3 files and 1
                                    // finished the text is "1/3".
                                    mTvHasDownNumber.setText((mNumberFile - mLeftToSend) + "/" + mNumberFile);
                                    tishi.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        // not match
                        XGIMILOG.E(TAG + " not match file");
                        // With no transfer entries the tip panel is hidden, since there is nothing
                        // to show.
                        if (playLists.size() == 0) {
                            tishi.setVisibility(View.GONE);
                        }
                    }
                } else {
                    XGIMILOG.E(TAG + " progress or progress.getDownloadInfo() is null");
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onRecvTranserDone(InstallAppDone done) {
        }
    };

    /**
     * Titles already counted as done and titles already reported as failed; both are cleared at
     * the start of each transfer.
     */
    private Set<String> sucSet = new HashSet<>();
    private Set<String> failSet = new HashSet<>();

    /**
     * 获取选中数据
     */
    public List<Mp3Info> getChooseData() {
        // Builds a new list of the items whose isSelcted flag is set, in display order; it is
        // empty when nothing is loaded.
        mChooseTvFileList = new ArrayList<>();
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                Mp3Info mChooseTvFile = mDataList.get(i);
                if (mChooseTvFile.isSelcted) {
                    mChooseTvFileList.add(mChooseTvFile);
                }
            }
        }
        return mChooseTvFileList;
    }

    /**
     * Tracks which select-all state the activity title bar offers; the adapter updates it through
     * the two show callbacks below.
     */
    public boolean mChooseAllMusic = true;

    public void chooseAll(boolean chooseAllMusic) {
        // The flag is stored even when the list is empty and no items change.
        dataChooseDeleteAll(chooseAllMusic);
        mChooseAllMusic = chooseAllMusic;
    }

    /**
     * 设置选中还是不选中
     */
    private void dataChooseDeleteAll(boolean chooseAllMusic) {
        // Sets isSelcted on every shared item and clears the matching allChoose flag, then redraws
        // all rows.
        if (mDataList != null && mDataList.size() > 0) {
            adapter.setChooseAll(chooseAllMusic);
            for (Mp3Info bean : mDataList) {
                if (chooseAllMusic) {
                    bean.allChooseTrue = false;
                    bean.isSelcted = true;

                } else {
                    bean.allChooseFalse = false;
                    bean.isSelcted = false;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Files still waiting for a 100 report; set to -1 once all are done, so completion is not
     * handled twice.
     */
    private int mLeftToSend;
    /**
     * Transfer entries from the latest senFileToTv call; the progress listener matches filenames
     * against their titles.
     */
    private ArrayList<PlayList> playLists = new ArrayList<>();
    private int mNumberFile;
    private String TAG = "HttpServer_TransferMusic";

    /**
     * 传输文件
     */
    public void senFileToTv(List<Mp3Info> chooseLists) {
        // Connection is checked on a proxy from the factory, while the command itself goes through
        // mDeviceProxy.
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
            if (playLists != null) {
                playLists.clear();
            }
            // Success and failure tracking restarts, so titles from an earlier transfer do not
            // affect this one.
            failSet.clear();
            sucSet.clear();
            // Marks on the host that music files were sent in this session.
            mActivity.musicSendFile = true;
            ToosUtil.getInstance().addEventUmeng(mFragmentContext, "event_file_send_music");
            ToosUtil.getInstance().addEventUmeng(mFragmentContext, "event_file_send");
            for (int i = 0; i < chooseLists.size(); i++) {

                String mime = "audio-item-" + chooseLists.get(i).getId();

                String displayName = chooseLists.get(i).getUrl();
                // The item's path is appended after "#", so for id 7 the URL ends with
                // "/audio-item-7#" followed by that path.
                String url = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + mime + "#" + displayName;
                PlayList playList
                        = new PlayList("." + FileUtils.getInstance().getHouZhui(displayName), null, null, url, FileUtils.getInstance().getFileName(displayName), null, Boolean.FALSE);
                playLists.add(playList);
                XGIMILOG.D("send file to tv for music list iterator:" + url);

            }
            // Both counters start at the number of entries; the listener counts mLeftToSend down
            // to zero.
            mLeftToSend = mNumberFile = playLists.size();
            try {
                // Same command wrapper as casting, but with a different CustomPlay type and the
                // transfer list starting at index 0.
                VcontrolCmd cmd = new VcontrolCmd(30200, "2", null, null, new CustomPlay(22, 0, null, playLists, 0, MUSIC_TAI_HE), null, null, null);
                String json = HttpManager.getInstance().getGson().toJson(cmd);

                mDeviceProxy.sendNormalMsg(json);

                // The toast only says to wait for progress on the device; completion comes through
                // the transfer listener.
                AllUtils.showToast(AllUtils.WAIT_TV_PROGRESS + "");
                XGIMILOG.D("send file to tv for music count:" + playLists.size());
            } catch (Exception e) {
                e.printStackTrace();
                AllUtils.showToast(AllUtils.SEND_FILE_FAIL + "");
            }

        } else {
            ToosUtil.getInstance().deviceDisconnectedTip(getActivity());
        }
    }


    @Override
    public void showChooseAllTrueTitle() {
        // Called by the adapter through OnDeleteChooseAllChangeListener; the title bar text and
        // mChooseAllMusic change together.
        mActivity.mTvChooseAllTitleBar.setText(R.string.quan_xuan);
        mChooseAllMusic = true;
    }

    @Override
    public void showChooseAllFalseTitle() {
        mActivity.mTvChooseAllTitleBar.setText(R.string.quan_bu_xuan);
        mChooseAllMusic = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are released when the fragment is destroyed.
        if (mHttpLoadStateUtilMore!=null){
            mHttpLoadStateUtilMore.destroyListener();
        }
        if (mDeviceProxy != null) {
            // Removing the transfer listener stops later progress reports from reaching this
            // fragment's views after destruction.
            mDeviceProxy.setFileTranserListener(null);
        }
    }

}
