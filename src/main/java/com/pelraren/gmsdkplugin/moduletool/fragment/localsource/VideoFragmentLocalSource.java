/*
 * Lists the phone's local videos in a two-column grid and sends the selected ones to a connected
 * device, tracking transfer progress in an on-screen tip. On start and on each pull-to-refresh it
 * calls App.findVideo; a main-thread VideoInfo event then rebuilds mDataList from the GlobalConsts
 * key list and map, removes name duplicates, and hands a copy to the adapter. Selection flags live
 * on the shared VideoInfo objects, so getChooseData reads what the adapter changed. sendFileToTV
 * builds one PlayList per chosen video, pointing at the phone's HttpServer, and pushes them in one
 * command. Progress callbacks are matched against that same playLists field, counted down through
 * mLeftToSend, and finish the host activity when done.
 */
package com.pelraren.gmsdkplugin.moduletool.fragment.localsource;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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
import com.pelraren.gmsdkplugin.moduletool.activity.localsource.VideoLocalActivity;
import com.pelraren.gmsdkplugin.moduletool.adapter.localsource.RecylcerItemVideoFragmentAdapter;
import com.pelraren.gmsdkplugin.moduletool.annotation.BindEventBus;
import com.pelraren.gmsdkplugin.moduletool.bean.file.VideoInfo;
import com.pelraren.gmsdkplugin.moduletool.constant.GlobalConsts;
import com.pelraren.gmsdkplugin.moduletool.constant.SaveData;
import com.pelraren.gmsdkplugin.moduletool.fragment.base.ABaseFragment;
import com.pelraren.gmsdkplugin.moduletool.listener.OnDeleteChooseAllChangeListener;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;
import com.pelraren.gmsdkplugin.moduletool.utils.ToosUtil;
import com.pelraren.zhushou.devices.widget.DividerItemDecorationNew;
import com.pelraren.gmsdkplugin.utils.FileUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment hosted only by LocalSourceActivity, since initView casts the context to it; the
 * annotation registers it for the EventBus subscription below.
 */
@BindEventBus
public class VideoFragmentLocalSource extends ABaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnDeleteChooseAllChangeListener {

    public RecyclerView mRecyclerViewVideoFragmentLocalSource;
    private static final String TAG = "VideoFragmentLocalSourc";
    /**
     * Number of keys walked when rebuilding mDataList: the videoList size, or the mVideoKeyList
     * size when the two differ.
     */
    int mVideoSize;
    List<VideoInfo> mDataList = new ArrayList<>();
    /**
     * Holds the last key read from mVideoKeyList during a rebuild; it is only used inside that
     * loop.
     */
    private String path;
    private RecylcerItemVideoFragmentAdapter adapter;
    SwipeRefreshLayout mSrLayoutVideoFragmentLocalSource;
    private HttpLoadStateUtilMore mHttpLoadStateUtilMore;
    private LocalSourceActivity mActivity;
    private int columnNum = 2;
    private final String TAG_HTTP = "HttpServer_TransferVideo";
    private int mNumberFile;
    TextView mTvHasDownNumber;
    RelativeLayout tishi;
    TextView downProgress;
    TextView downName;
    TextView mDownloading;
    ProgressBar mProgressBar;
    RelativeLayout rlone;
    /**
     * Mirrors the select-all state last applied or reported by the adapter through the listener
     * methods.
     */
    public boolean mChooseAllVideo = true;
    /**
     * Rebuilt on each getChooseData call; it holds the same VideoInfo objects as mDataList, not
     * copies.
     */
    private ArrayList<VideoInfo> mChooseTvFileList;
    private final String POSITION = "position";
    private String noContentChoose = "";
    private IGMDeviceProxy mDeviceProxy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.a_fragment_video_local_source, null);
        findView(view);
        initView();
        return view;
    }

    private void findView(View view) {
        tishi = (RelativeLayout) view.findViewById(R.id.tishi);
        mTvHasDownNumber = (TextView) view.findViewById(R.id.tv_has_down_number);
        downProgress = (TextView) view.findViewById(R.id.downProgress);
        downName = (TextView) view.findViewById(R.id.downName);
        mDownloading = (TextView) view.findViewById(R.id.downloading);
        mProgressBar = (ProgressBar) view.findViewById(R.id.pb_send_file_to_tv);
        rlone = (RelativeLayout) view.findViewById(R.id.rl_one);
        mSrLayoutVideoFragmentLocalSource = (SwipeRefreshLayout) view.findViewById(R.id.sr_layout_video_fragment_local_source);
        mRecyclerViewVideoFragmentLocalSource = (RecyclerView) view.findViewById(R.id.recycler_view_video_fragment_local_source);
    }

    private void initView() {
        initHardCode();
        // Must run before initRecycler, which reads mActivity.fromTransmissionFileActivity.
        mActivity = (LocalSourceActivity) mFragmentContext;
        initRecycler();
        initTransferTip();
        initSwip();
    }

    private void initHardCode() {
        noContentChoose = getString(R.string.mei_you_xuan_ze_chuan_shu_de_wen_jian);
    }

    private void initTransferTip() {
        tishi.setVisibility(View.GONE);

    }

    private void initGMDevice() {
        if (mDeviceProxy == null) {
            mDeviceProxy = GMDeviceProxyFactory.createDeviceProxy();
            // The listener is registered only when the proxy is first created here, so progress is
            // received only after a send has been started through sendFileToTV.
            mDeviceProxy.setFileTranserListener(mOnFileTransferListener);
        }
    }

    private void initRecycler() {
        // The adapter starts with mDataList itself, but later refreshes give it a copy, so later
        // changes to mDataList do not show until setNewData is called again.
        adapter = new RecylcerItemVideoFragmentAdapter(R.layout.a_recycler_item_video_fragment_local_source, mDataList, mFragmentContext, mActivity.fromTransmissionFileActivity);
        adapter.setEnableLoadMore(false);
        adapter.setHasStableIds(true);
        mHttpLoadStateUtilMore = new HttpLoadStateUtilMore();
        /** 初始化Loadfialed和Nodata等布局*/
        View view = mHttpLoadStateUtilMore.setContextAndInitView(mFragmentContext);
        // Shown whenever the adapter has no items; the no-content branch of onEventMainThread
        // switches it to its no-content state.
        adapter.setEmptyView(view);
        adapter.setOnDeleteChooseAllChangeListener(this);

        GridLayoutManager layoutManager = new GridLayoutManager(mFragmentContext, columnNum, GridLayoutManager.VERTICAL, false);
        mRecyclerViewVideoFragmentLocalSource.setLayoutManager(layoutManager);
        //取消闪烁
        mRecyclerViewVideoFragmentLocalSource.getItemAnimator().setChangeDuration(0);
        mRecyclerViewVideoFragmentLocalSource.addItemDecoration(new DividerItemDecorationNew(mFragmentContext, AllUtils.getInstance().pxToDp(mFragmentContext, 5), Color.WHITE));
        mRecyclerViewVideoFragmentLocalSource.setAdapter(adapter);

        // When the activity was opened for transmission, tapping a video does nothing, so the grid
        // is used only for selection.
        if (!mActivity.fromTransmissionFileActivity) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                        // Passes the tapped adapter position as a string extra under the key
                        // position.
                        AllUtils.getInstance().startActivityWithParams(mFragmentContext, VideoLocalActivity.class, new String[]{POSITION}, new String[]{position + ""});
                    } else {
                        // No activity is started when the device is disconnected; only the
                        // disconnect tip is shown.
                        ToosUtil.getInstance().deviceDisconnectedTip(getActivity());
                    }
                }
            });
        }
    }

    private void initSwip() {
        mSrLayoutVideoFragmentLocalSource.setColorSchemeResources(R.color.swiperefresh_color1,
                R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mSrLayoutVideoFragmentLocalSource.setOnRefreshListener(this);
        // Posting waits until the layout is attached so the spinner can be shown, and the null
        // check covers a view released before the runnable runs.
        mSrLayoutVideoFragmentLocalSource.post(new Runnable() {
            @Override
            public void run() {
                if (mSrLayoutVideoFragmentLocalSource != null) {
                    mSrLayoutVideoFragmentLocalSource.setRefreshing(true);
                    /** 执行查询本地视频*/
                    App.findVideo();
                }
            }
        });
    }

    /**
     * The payload is ignored; the list is always rebuilt from the GlobalConsts fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(VideoInfo videoInfo) {
        //接收到查询到本地视频，加载下来刷新，mDataList为接收数据的集合
        if (GlobalConsts.videoList != null && GlobalConsts.videoList.size() > 0) {
            mVideoSize = GlobalConsts.videoList.size();
            // When the key list and the video list differ in size the loop walks the keys, because
            // each key, not each video, selects a map entry.
            if (GlobalConsts.videoList != null && GlobalConsts.mVideoKeyList != null && GlobalConsts.videoList.size() != GlobalConsts.mVideoKeyList.size()) {
                mVideoSize = GlobalConsts.mVideoKeyList.size();
            }
            if (mDataList != null) {
                mDataList.clear();
            }
            // Each key adds every VideoInfo stored under it in mVideoMap, so one key can
            // contribute several items; for example, keys with 3 and 2 videos give 5 items before
            // duplicates are removed.
            for (int i = 0; i < mVideoSize; i++) {
                if (GlobalConsts.mVideoKeyList != null && GlobalConsts.mVideoKeyList.size() > 0) {
                    path = GlobalConsts.mVideoKeyList.get(i);
                    mDataList.addAll(GlobalConsts.mVideoMap.get(path));
                }
            }
            /** 去重并刷新列表*/
            sortVideoData();
            LogUtil.w(TAG, "执行到这1");
        } else {
            /**
             * 加载异常，无视频
             */
            mDataList.clear();
            // Passing a fresh empty list clears the grid, so the empty view from initRecycler
            // takes its place.
            if (adapter != null) {
                adapter.setNewData(new ArrayList<VideoInfo>());
            }
            if (mHttpLoadStateUtilMore != null) {
                mHttpLoadStateUtilMore.loadStateChangeNoContentAndPullRefresh();
            }
        }
        if (mSrLayoutVideoFragmentLocalSource != null) {
            // The spinner is hidden 2000 ms after any result, whether videos were found or not.
            mSrLayoutVideoFragmentLocalSource.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mSrLayoutVideoFragmentLocalSource != null) {
                        mSrLayoutVideoFragmentLocalSource.setRefreshing(false);
                    }
                    LogUtil.w(TAG, "查询完毕111");
                }
            }, 2000);
        }
    }

    /**
     * 视频去重并刷新列表
     */
    private void sortVideoData() {
        LogUtil.w(TAG, "执行到这1.5");
        // Sets a JVM-wide system property that affects every later Arrays or Collections sort in
        // the process, not just this list.
        System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        if (mDataList != null && mDataList.size() > 0) {
            LogUtil.w(TAG, "执行到这2");
            removeDuplicateVideo(mDataList);
        }
    }

    /**
     * Keeps the first item for each value that FileUtils.getFileNameNoEx derives from a title and
     * removes later ones in place. For example, if items 0 and 2 give the same value, item 2 is
     * removed and 2 items remain. The inner loop runs from the end down to i + 1, so a removal
     * only shifts indices that have already been checked.
     */
    private List<VideoInfo> removeDuplicateVideo(List<VideoInfo> myVideoInfo) {
        for (int i = 0; i < myVideoInfo.size(); i++) {
            for (int j = myVideoInfo.size() - 1; j > i; j--) {
                if (FileUtils.getInstance().getFileNameNoEx(myVideoInfo.get(i).title.toString()).equals(FileUtils.getInstance().getFileNameNoEx(myVideoInfo.get(j).title.toString()))) {
                    myVideoInfo.remove(j);
                }
            }
        }
        if (adapter != null) {
            // The adapter gets its own list, but the VideoInfo objects are shared, so selection
            // flags set through the adapter appear in mDataList.
            ArrayList<VideoInfo> newVideoList = new ArrayList<>(myVideoInfo);
            adapter.setNewData(newVideoList);
            LogUtil.w(TAG, "执行到这3");
        }

        // Publishes the deduplicated list to the SaveData singleton; it is the same list object as
        // mDataList.
        SaveData.getInstance().myVideoInfo = myVideoInfo;
        LogUtil.w(TAG, "执行到这4");
        return myVideoInfo;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 下拉加载
     */
    @Override
    public void onRefresh() {
        // Results arrive through onEventMainThread, which also turns off the spinner.
        App.findVideo();
    }

    /**
     * 发送选中的文件到电视
     */
    public void sendFileToTV() {
        // Must come before senFileToTv, which sends through mDeviceProxy; without it the send
        // throws and only the failure toast is shown.
        initGMDevice();
        getChooseData();
        if (mChooseTvFileList != null && mChooseTvFileList.size() > 0) {
            senFileToTv(mChooseTvFileList);
        } else {
            // An empty selection sends nothing and shows the no-file-chosen message.
            AllUtils.showToast(mFragmentContext, "" + noContentChoose);
        }
    }

    /**
     * Collects, in list order, every item whose isSelcted flag is set, and also stores the result
     * in mChooseTvFileList.
     */
    public List<VideoInfo> getChooseData() {
        mChooseTvFileList = new ArrayList<>();
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                VideoInfo videoInfo = mDataList.get(i);
                if (videoInfo.isSelcted) {
                    mChooseTvFileList.add(videoInfo);
                }
            }
        }

        return mChooseTvFileList;
    }

    /**
     * 选择和不选择
     *
     * @param chooseAll 全选状态
     */
    public void chooseAll(boolean chooseAll) {
        // The flag is updated even when the list is empty and the data step does nothing.
        dataChooseDeleteAll(chooseAll);
        mChooseAllVideo = chooseAll;
    }

    /**
     * 选择和不选择数据操作
     *
     * @param chooseAll 全选状态
     */
    private void dataChooseDeleteAll(boolean chooseAll) {
        if (mDataList != null && mDataList.size() > 0) {
            // The adapter is told the new state before the items change, and notifyDataSetChanged
            // then redraws every cell with it.
            adapter.setChooseAll(chooseAll);
            for (VideoInfo videoInfo : mDataList) {
                if (chooseAll) {
                    videoInfo.allChooseTrue = false;
                    videoInfo.isSelcted = true;
                } else {
                    videoInfo.allChooseFalse = false;
                    videoInfo.isSelcted = false;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Filled by senFileToTv and read by the progress listener, so a new send replaces the set of
     * file titles that callbacks are matched against.
     */
    private ArrayList<PlayList> playLists = new ArrayList<>();
    /**
     * Starts at the number of files sent, drops by one per distinct finished file, and is set to
     * -1 once all are done, so the completion block runs only once per send.
     */
    private int mLeftToSend;
    private MsgCallBack.IFileTranserListener mOnFileTransferListener = new MsgCallBack.IFileTranserListener() {
        @Override
        public void onRecvTransferProgress(FileTransferProgress progress) {
            // Progress for a file whose name matches no title in playLists is ignored, so updates
            // for files sent by another screen do not move this tip.
            boolean isMatch = false;
            try {
                XGIMILOG.D(TAG_HTTP + " file transfer callback");
                if (progress != null && progress.getDownloadInfo() != null) {
                    // The tip is hidden first and shown again only by the 100 or in-progress
                    // branches below.
                    tishi.setVisibility(View.GONE);
                    if (progress != null && progress.getDownloadInfo() != null) {
                        String filename = progress.getDownloadInfo().getFilename();
                        /**
                         * 取出相同的文件名
                         */
                        if (!TextUtils.isEmpty(filename) && playLists != null && playLists.size() > 0) {
                            for (PlayList playList : playLists) {
                                if (filename.equals(playList.getTitle())) {
                                    isMatch = true;
                                    break;
                                } else {
                                    LogUtil.w("上传测试", "fileName： " + filename + "   playList.title  " + playList.getTitle());
                                }
                            }
                        }
                    }
                    if (!isMatch) {
                        XGIMILOG.E(TAG_HTTP + " not match file");
                        if (playLists.size() == 0) {
                            tishi.setVisibility(View.GONE);
                        }
                        return;
                    }

                    if (mProgressBar == null || playLists == null || playLists.size() == 0) {
                        return;
                    }

                } else {
                    XGIMILOG.E(TAG_HTTP + " progress or progress.getDownloadInfo() is null");
                    return;
                }

                // The checks above guarantee that progress and its download info are present at
                // this point.
                String filename = progress.getDownloadInfo().getFilename();
                if (progress != null && progress.getDownloadInfo() != null && mProgressBar != null) {
                    // A progress of -1 means the transfer failed; failSet keeps the toast to one
                    // per file name even if the device repeats the report.
                    if (progress.getDownloadInfo().getProgress() == -1) {
                        if (!failSet.contains(filename)) {
                            AllUtils.showToast(mFragmentContext, getString(R.string.chuan_shu_shi_bai_qing_shou_hou_chong_shi));
                            failSet.add(filename);
                        }
                        tishi.setVisibility(View.GONE);
                        XGIMILOG.E(TAG + " file " + progress.getDownloadInfo().getFilename() + " progress is -1");
                        return;
                    }

                    if (progress.getDownloadInfo().getProgress() == 100) {
                        mProgressBar.setProgress(100);
                        tishi.setVisibility(View.VISIBLE);
                        // sucSet stops a repeated 100 report for the same file from decrementing
                        // the counter twice.
                        if (!sucSet.contains(filename)) {
                            --mLeftToSend;
                            sucSet.add(filename);
                        }
                        XGIMILOG.D(TAG_HTTP + " file " + progress.getDownloadInfo().getFilename() + " transfer ok leftToSend:" + mLeftToSend);
                        // Example with 3 files: after the third distinct file reaches 100 the
                        // counter reads 0, the label shows 3/3 and the counter becomes -1.
                        if (mLeftToSend == 0) {
                            mLeftToSend = -1;
                            mTvHasDownNumber.setText(mNumberFile + "/" + mNumberFile);
                            // The completion toast appears only when the distinct finished names
                            // equal the number of entries sent.
                            if (sucSet.size() == playLists.size()) {
                                XGIMILOG.D(TAG_HTTP + " all transfer ok leftToSend:" + mLeftToSend);
                                AllUtils.showToast(mFragmentContext, getString(R.string.shi_pin_chuan_shu_wan_cheng));
                            }
                            // The shared counter lets the activity close after both the music and
                            // video sends finish, or after this one alone when no music send was
                            // started.
                            mActivity.tranferFileCountFinish++;
                            // 音乐和视频都传完时关闭
                            if (mActivity.tranferFileCountFinish == 2) {
                                mActivity.finish();
                            } else {
                                if (!mActivity.musicSendFile) {
                                    mActivity.finish();
                                }
                            }
                        }
                        // True right after completion because the counter is now -1, so the tip is
                        // hidden.
                        if (mLeftToSend <= 0) {
                            tishi.setVisibility(View.GONE);
                        }
                    } else {
                        int progressA = progress.getDownloadInfo().getProgress();
                        XGIMILOG.D(TAG + " file transfer progress:" + progressA);
                        downProgress.setText(progressA + "%");
                        mProgressBar.setProgress(progressA);
                        downName.setText(progress.getDownloadInfo().getFilename());
                        // The done count is files sent minus files left; with 3 sent and one
                        // finished, a progress update shows 1/3.
                        mTvHasDownNumber.setText(mNumberFile - mLeftToSend + "/" + mNumberFile);
                        tishi.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void onRecvTranserDone(InstallAppDone done) {
            LogUtil.w(new Gson().toJson(done));
        }
    };
    /**
     * Names of files that reached 100 in the current send; cleared by senFileToTv.
     */
    private Set<String> sucSet = new HashSet<>();
    /**
     * Names of files already reported as failed in the current send; cleared by senFileToTv.
     */
    private Set<String> failSet = new HashSet<>();

    /**
     * 分发文件到电视
     */
    public void senFileToTv(List<VideoInfo> videoChooseList) {
        // A fresh proxy from the factory is used only for the connection check; the message itself
        // goes through mDeviceProxy.
        if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {

            if (playLists != null) {
                playLists.clear();
            }
            failSet.clear();
            sucSet.clear();
            // Marks the activity as having a video send running; the music side reads a matching
            // flag when deciding whether to close.
            mActivity.videoSendFile = true;

            ToosUtil.getInstance().addEventUmeng(mFragmentContext, "event_file_send_video");
            ToosUtil.getInstance().addEventUmeng(mFragmentContext, "event_file_send");
            for (int i = 0; i < videoChooseList.size(); i++) {
                String videoName = "video-" + "item-" + videoChooseList.get(i).getId();
                String filePath = videoChooseList.get(i).getFilePath();
                String songUrl = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + videoName + "#" + filePath;
                PlayList playList = new PlayList("." + FileUtils.getInstance().getHouZhui(filePath), null, null, songUrl, FileUtils.getInstance().getFileName(filePath), null, Boolean.FALSE);
                playLists.add(playList);
                XGIMILOG.D("send file to tv for video" + " list iterator:" + songUrl);
            }
            // Both counters start at the number of entries, so the progress label begins at 0/n.
            mNumberFile = mLeftToSend = playLists.size();
            try {
                // All videos go out in one command whose CustomPlay carries the whole playLists
                // list.
                String push = HttpManager.getInstance().getGson().toJson(new VcontrolCmd(30200, "2", null, null, new CustomPlay(20, 0, null, playLists, 0), null, null, null));
                mDeviceProxy.sendNormalMsg(push);
                AllUtils.showToast(AllUtils.WAIT_TV_PROGRESS + "");
                XGIMILOG.D("send file to tv for video" + " count:" + playLists.size());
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
        mActivity.mTvChooseAllTitleBar.setText(getString(R.string.quan_xuan));
        mChooseAllVideo = true;
    }

    @Override
    public void showChooseAllFalseTitle() {
        mActivity.mTvChooseAllTitleBar.setText(getString(R.string.quan_bu_xuan));
        mChooseAllVideo = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHttpLoadStateUtilMore != null) {
            mHttpLoadStateUtilMore.destroyListener();
        }
        if (mDeviceProxy != null) {
            // Clearing the listener stops later transfer callbacks from reaching this fragment's
            // released views.
            mDeviceProxy.setFileTranserListener(null);
        }
    }

}
