/*
 * Shows the files of one category taken from GlobalConsts.files and lets the user select some and
 * send them to a connected device. The intent's "position" extra picks the category index, which
 * chooses the title, the list of maps that write() turns into FileInfo rows, and whether app icons
 * are read. On send, each selected file becomes a PlayList entry whose URL points at the phone's
 * HttpServer, and the batch is sent as Gson-serialised JSON through the device proxy. Progress
 * callbacks are matched to that batch by file name and update a progress panel. The activity
 * closes once every file has reported success.
 */
package com.pelraren.gmsdkplugin.moduletool.activity.localsource;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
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
import com.pelraren.control.http.HttpManager;
import com.pelraren.gmsdkplugin.moduletool.activity.base.ABaseClickActivity;
import com.pelraren.gmsdkplugin.moduletool.adapter.localsource.RecylcerItemFileDetailAdapter;
import com.pelraren.gmsdkplugin.moduletool.bean.file.FileInfo;
import com.pelraren.gmsdkplugin.moduletool.constant.Constants;
import com.pelraren.gmsdkplugin.moduletool.constant.GlobalConsts;
import com.pelraren.gmsdkplugin.moduletool.listener.OnDeleteChooseAllChangeListener;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;
import com.pelraren.gmsdkplugin.moduletool.utils.FileUtils;
import com.pelraren.gmsdkplugin.moduletool.utils.StringUtils;
import com.pelraren.gmsdkplugin.moduletool.utils.ToosUtil;
import com.pelraren.gmsdkplugin.moduletool.view.WrapContentLinearLayoutManager;
import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

//文件管理
public class FileDetailActivity extends ABaseClickActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnDeleteChooseAllChangeListener {

    /**
     * Defaults to true, which makes initTopBar show the transfer button and wire the choose-all
     * label; nothing in this class sets it to false.
     */
    public boolean fromTransmissionFileActivity = true;
    private String type_Title;
    /**
     * 底部去选择文件
     */
    private String transferFile = "";
    /**
     * Toast text shown when the transfer button is pressed with nothing selected.
     */
    private String noContentChoose = "";
    /**
     * 文件管理
     */
    private String LOCAL_SOURCE_CONTROL = "";
    /**
     * These views are bound in findView, which must run before initView because its steps
     * dereference them.
     */
    TextView mTvTitleCenterNew;
    TextView mTvChooseAllTitleBar;
    ImageView mIvReturnTitleBar;
    Toolbar mToolbar;
    AppBarLayout mAppBarTitleBar;
    CollapsingToolbarLayout mCollapsingLayoutTitleBar;
    TextView mTvChooseAllTitleBarTop;
    TextView mTvDeleteTitleBar;
    TextView mTvChooseTitleBar;
    TextView mTvHasDownNumber;
    RecyclerView mRecyclerViewFileDetailActivity;
    ImageView mIvSearchTitleBar;
    RelativeLayout rlone;
    /**
     * Built in initRecycler; write() calls setNewData on it, so initRecycler must run before
     * write().
     */
    private RecylcerItemFileDetailAdapter adapter;
    private String mTitle;
    /**
     * Category index from the intent; -1 means none was parsed. Valid values 0 to 5 index fileName
     * and GlobalConsts.files, and 5 is the only one for which write() reads an icon.
     */
    private int item = -1;
    /**
     * Holds the rows whose isSelcted flags getChooseData reads and dataChooseDeleteAll sets;
     * write() appends to it without clearing.
     */
    List<FileInfo> mDataList = new ArrayList<FileInfo>();

    /**
     * Intent extra key; its value is the category index as a string, not an int.
     */
    private String POSITION
            = "position";
    /**
     * Title resources indexed by item; its six entries are why getItemConditaion rejects item 6
     * and above.
     */
    private int[] fileName = new int[]{
            R.string.file_ppt_name,
            R.string.file_pdf_name,
            R.string.file_doc_name,
            R.string.file_xls_name,
            R.string.file_txt_name,
            R.string.file_apk_name
    };
    public FileInfo myFileInfo;
    private String TAG = "HttpServer_TransferFile";
    /**
     * Reused by write() to hold the map of the row being converted.
     */
    public Map<String, Object> map = new ArrayMap<>();
    /**
     * Progress panel: hidden by initTip at start, shown while progress for a matched file arrives,
     * hidden on failure or when nothing is left to send.
     */
    RelativeLayout tishi;
    ProgressBar mProgressBar;
    TextView mDownloading, downName, downProgress;
    /**
     * 选中的数据（传输列表）
     */
    private ArrayList<FileInfo> mChooseTvFileList;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_file_detail);
        findView();
        initView();
    }

    private void findView() {
        mTvChooseAllTitleBar = findViewById(R.id.tv_choose_all_title_bar);
        mToolbar = findViewById(R.id.toolbar);
        mIvReturnTitleBar = findViewById(R.id.iv_return_title_bar);
        mTvChooseAllTitleBarTop = findViewById(R.id.tv_choose_all_title_bar_top);
        mTvDeleteTitleBar = findViewById(R.id.tv_delete_title_bar);
        mTvChooseTitleBar = findViewById(R.id.tv_choose_title_bar);
        mCollapsingLayoutTitleBar = findViewById(R.id.collapsingLayout_title_bar);
        mAppBarTitleBar = findViewById(R.id.app_bar_title_bar);
        mRecyclerViewFileDetailActivity = findViewById(R.id.recycler_view_file_detail_activity);
        rlone = findViewById(R.id.rl_one);
        mProgressBar = findViewById(R.id.pb_send_file_to_tv);
        mDownloading = findViewById(R.id.downloading);
        downName = findViewById(R.id.downName);
        downProgress = (TextView) findViewById(R.id.downProgress);
        mTvHasDownNumber = (TextView) findViewById(R.id.tv_has_down_number);
        tishi = findViewById(R.id.tishi);
        mTvTitleCenterNew = findViewById(R.id.tv_title_center_new);
        mIvSearchTitleBar = findViewById(R.id.iv_search_title_bar);
    }

    /**
     * The order matters: the strings from initHardCode1 are used by initTopBar, item and mTitle
     * from initIntent are read by initTopBar, initRecycler and write(), and the adapter must exist
     * before write() fills it.
     */
    private void initView() {
        initHardCode1();
        isShowFloatActionButton(false);
        initGMDevice();
        initIntent();
        initTopBar();
        initRecycler();
        write();
        initTip();
    }

    private void initHardCode1() {
        transferFile = getString(R.string.chuan_shu);
        noContentChoose = getString(R.string.mei_you_xuan_ze_chuan_shu_de_wen_jian);
        LOCAL_SOURCE_CONTROL = getString(R.string.wen_jian_guan_li);
    }

    private void initTip() {
        tishi.setVisibility(View.INVISIBLE);
    }

    /**
     * A missing or non-numeric extra makes Integer.valueOf throw; the catch leaves item at -1 and
     * mTitle null. For "3", item becomes 3 and mTitle is read from fileName[3].
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            String transitem = intent.getStringExtra(POSITION);
            try {
                item = Integer.valueOf(transitem);
                if (getItemConditaion()) {
                    mTitle = getString(fileName[item]);
                }
            } catch (Exception e) {
            }
        }
    }

    private void initRecycler() {
        adapter = new RecylcerItemFileDetailAdapter(R.layout.a_recycler_item_local_detailfile_item, mDataList, this,
                true, item);
        adapter.setEnableLoadMore(false);
        adapter.setHasStableIds(true);
        adapter.setOnDeleteChooseAllChangeListener(this);
        // Zero change duration makes rows redraw without the change animation after
        // notifyDataSetChanged.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerViewFileDetailActivity.setLayoutManager(layoutManager);
        mRecyclerViewFileDetailActivity.getItemAnimator().setChangeDuration(0);
        mRecyclerViewFileDetailActivity.setAdapter(adapter);
    }

    /**
     * Creates the proxy and registers the progress listener only once; senFileToTv dereferences
     * mDeviceProxy, so this must run first.
     */
    private void initGMDevice() {
        if (mDeviceProxy == null) {
            mDeviceProxy = GMDeviceProxyFactory.createDeviceProxy();
            mDeviceProxy.setFileTranserListener(mOnFileTransferListener);
        }
    }

    /**
     * The collapsing title defaults to Constants.LOCAL_SOURCE and is replaced by the category name
     * only when item is in range.
     */
    private void initTopBar() {
        mIvReturnTitleBar.setOnClickListener(this);
        AllUtils.getInstance().setCollapsingLayoutTextViewBold(mCollapsingLayoutTitleBar);
        mCollapsingLayoutTitleBar.setTitle("" + Constants.LOCAL_SOURCE);
        mTvTitleCenterNew.setText("" + Constants.LOCAL_SOURCE);
        if (fromTransmissionFileActivity && getItemConditaion()) {
            mCollapsingLayoutTitleBar.setTitle("" + getString(fileName[item]));
        }
        if (fromTransmissionFileActivity) {

            mTvChooseTitleBar.setText("" + transferFile);
            mTvTitleCenterNew.setText("" + mTitle);
            mTvChooseTitleBar.setVisibility(View.VISIBLE);

            mTvChooseTitleBar.setOnClickListener(this);
            mTvChooseAllTitleBar.setOnClickListener(this);
        }
    }

    /**
     * True only for item 0 to 5; -1 (unparsed) and 6 or more give false.
     */
    private boolean getItemConditaion() {
        return item != -1 && item < 6;
    }

    /**
     * The branch is skipped when files is null or empty, or when item is past its last index. With
     * item -1 the bound check passes, get(-1) throws, and the catch leaves the list empty.
     */
    public synchronized void write() {
        try {
            if (GlobalConsts.files == null || GlobalConsts.files.size() <= 0 || !(GlobalConsts.files.size() - 1 >= item)) {
            } else {
                for (int i = 0; i < GlobalConsts.files.get(item).size(); i++) {
                    map = GlobalConsts.files.get(item).get(i);
                    String filepath = (String) map.get("filepath");
                    String id = (String) map.get("id");
                    String filepath1 = (String) map.get("filepath");
                    String filename = (String) map.get("name");
                    // The cast needs a boxed Long; any other type throws, and the catch aborts the
                    // remaining rows.
                    long size = (long) map.get("size");
                    String pkg = (String) map.get("package");
                    File file = new File(filepath);
                    String fileName = "";
                    long length = 0;
                    long time = 0;
                    Drawable icon = null;
                    // For a path that no longer exists, name and date stay empty or zero and the
                    // size shows as zero. The id, path, map size and package are kept, so the row
                    // can still be selected and sent.
                    if (file.exists()) {
                        fileName = file.getName();
                        length = file.length();
                        time = file.lastModified();
                        if (item == 5) {
                            icon = (Drawable) map.get("icon");
                        }
                    }
                    String fileSize = FileUtils.formatFileSize(length);
                    String fileDate = StringUtils.getfullTime(time);
                    myFileInfo = new FileInfo(fileName, fileSize, fileDate, icon, id, filepath1, size, pkg);
                    mDataList.add(myFileInfo);
                }
                // The copy becomes the adapter's data list, but it holds the same FileInfo
                // objects, so flags set through mDataList are visible to the adapter.
                List<FileInfo> list = new ArrayList<>(mDataList);
                adapter.setNewData(list);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    protected void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.iv_return_title_bar) {
            finish();
        } else if (id == R.id.tv_choose_title_bar) {
            sendFileToTV();
        } else if (id == R.id.tv_choose_all_title_bar) {
            //切换全选与全不选
            boolean chooseAll = getString(R.string.quan_xuan).equals(mTvChooseAllTitleBar.getText());
            if (chooseAll) {
                mTvChooseAllTitleBar.setText(getString(R.string.quan_bu_xuan));
                chooseAll(true);
            } else {
                mTvChooseAllTitleBar.setText(getString(R.string.quan_xuan));
                chooseAll(false);
            }
        }
    }

    public void sendFileToTV() {
        // 获取已选实体
        getChooseData();

        if (mChooseTvFileList != null && mChooseTvFileList.size() > 0) {
            // 发送
            senFileToTv(mChooseTvFileList);
        } else {
            AllUtils.showToast(this, "" + noContentChoose);
        }

    }

    /**
     * 获取已选的实体集
     */
    public List<FileInfo> getChooseData() {
        // Returns the same list it stores, so callers and sendFileToTV see one snapshot; an empty
        // or null data list yields an empty list.
        mChooseTvFileList = new ArrayList<>();
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                FileInfo bean = mDataList.get(i);
                if (bean.isSelcted) {
                    mChooseTvFileList.add(bean);
                }
            }
        }
        return mChooseTvFileList;
    }

    /**
     * 全选
     */
    public void chooseAll(boolean chooseAll) {
        dataChooseDeleteAll(chooseAll);
    }

    /**
     * data全选
     */
    private void dataChooseDeleteAll(boolean chooseAll) {
        // Does nothing on an empty list. Otherwise it sets isSelcted on every row, clears
        // allChooseTrue or allChooseFalse depending on the direction, and redraws all rows.
        if (mDataList != null && mDataList.size() > 0) {
            adapter.setChooseAll(chooseAll);
            for (FileInfo bean : mDataList) {
                if (chooseAll) {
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

    @Override
    public void showChooseAllTrueTitle() {
        mTvChooseAllTitleBar.setText(getString(R.string.quan_xuan));
    }

    @Override
    public void showChooseAllFalseTitle() {
        mTvChooseAllTitleBar.setText(getString(R.string.quan_bu_xuan));
    }

    private IGMDeviceProxy mDeviceProxy;
    /**
     * Files of the current batch not yet finished. senFileToTv sets it to the batch size, and each
     * distinct file name lowers it once, on its first -1 or 100. It is parked at -1 after reaching
     * zero so the completion step runs once.
     */
    private int mLeftToSend;

    /**
     * 文件传输回调
     */
    private MsgCallBack.IFileTranserListener mOnFileTransferListener = new MsgCallBack.IFileTranserListener() {

        @Override
        public void onRecvTransferProgress(FileTransferProgress progress) {
            try {
                XGIMILOG.D(TAG + " file transfer callback");
                // Reports without download info are only logged.
                if (!(progress == null || progress.getDownloadInfo() == null)) {
                    tishi.setVisibility(View.GONE);
                    String fileName = progress.getDownloadInfo().getFilename();
                    boolean isMatch = false;
                    if (progress != null && progress.getDownloadInfo() != null) {
                        if (!TextUtils.isEmpty(fileName)) {
                            // A report counts only if its file name equals the title of an entry
                            // in the current batch; senFileToTv sets that title from the file name
                            // of each path.
                            if (playLists != null && playLists.size() > 0) {
                                for (PlayList playList : playLists) {
                                    if (fileName.equals(playList.getTitle())) {
                                        isMatch = true;
                                        break;
                                    } else {
                                        LogUtil.w("上传测试", "fileName： " + fileName + "   playList.title  " + playList.getTitle());
                                    }
                                }
                            }
                        }
                    }

                    if (isMatch) {
                        if (mProgressBar != null && playLists != null && playLists.size() != 0) {
                            String file_name = progress.getDownloadInfo().getFilename();
                            if (progress != null && progress.getDownloadInfo() != null) {
                                // Progress -1 marks failure. failSet keeps repeated failure
                                // reports for one name from lowering the counter or toasting
                                // again.
                                if (progress.getDownloadInfo().getProgress() == -1) {
                                    if (!failSet.contains(file_name)) {
                                        --mLeftToSend;
                                        AllUtils.showToast(FileDetailActivity.this, getString(R.string.chuan_shu_shi_bai_qing_shou_hou_chong_shi));
                                        failSet.add(file_name);
                                    }
                                    tishi.setVisibility(View.GONE);
                                    XGIMILOG.E(TAG + " file " + progress.getDownloadInfo().getFilename()
                                            + " progress is -1");
                                } else if (progress.getDownloadInfo().getProgress() == 100) {
                                    mProgressBar.setProgress(100);
                                    tishi.setVisibility(View.VISIBLE);
                                    // Progress 100 marks success; sucSet likewise counts each name
                                    // once.
                                    if (!sucSet.contains(file_name)) {
                                        --mLeftToSend;
                                        sucSet.add(file_name);
                                    }
                                    XGIMILOG.D(TAG + " file " + progress.getDownloadInfo().getFilename()
                                            + " transfer ok leftToSend:" + mLeftToSend);
                                    // Closing needs both conditions. For example, with 3 sent, 1
                                    // failed and 2 succeeded, the counter reaches 0 but sucSet
                                    // holds 2 of 3, so only the 3/3 count is shown and the
                                    // activity stays open.
                                    if (mLeftToSend == 0) {
                                        mLeftToSend = -1;
                                        mTvHasDownNumber.setText("" + mNumberFile + "/" + mNumberFile);
                                        if (sucSet.size() == playLists.size()) {
                                            XGIMILOG.D(TAG + " all transfer ok leftToSend:" + mLeftToSend);
                                            AllUtils.showToast(FileDetailActivity.this, getString(R.string.chuan_shu_wan_cheng));
                                            finish();
                                        }
                                    }
                                    if (mLeftToSend <= 0) {
                                        tishi.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Any other value is taken as a percentage. The count shows
                                    // finished over total: with 4 files and 3 left it reads "1/4".
                                    int pg = progress.getDownloadInfo().getProgress();
                                    XGIMILOG.D(TAG + " file transfer progress:" + pg);
                                    downProgress.setText(pg + "%");
                                    mProgressBar.setProgress(pg);
                                    downName.setText(progress.getDownloadInfo().getFilename());
                                    mTvHasDownNumber.setText("" + (mNumberFile - mLeftToSend) + "/" + mNumberFile);
                                    tishi.setVisibility(View.VISIBLE);
                                }

                            }
                        }
                    } else {
                        // An unmatched report hides the panel only when no batch is pending.
                        if (playLists.size() == 0) {
                            tishi.setVisibility(View.GONE);
                        }
                        XGIMILOG.E(TAG + " not match file");
                    }
                } else {
                    XGIMILOG.E(TAG + " progress or progress.getDownloadInfo() is null");
                }
            } catch (Exception e) {

            }

        }

        @Override
        public void onRecvTranserDone(InstallAppDone msg) {
        }
    };
    /**
     * The entries of the most recent send; senFileToTv clears and refills it, and the callback
     * matches incoming reports against it.
     */
    private ArrayList<PlayList> playLists = new ArrayList<PlayList>();
    /**
     * Total size of the current batch, used as the denominator of the count text.
     */
    private int mNumberFile;
    /**
     * Names already reported as succeeded or failed in the current batch; both sets are cleared at
     * the start of each send.
     */
    private Set<String> sucSet = new HashSet<>();
    private Set<String> failSet = new HashSet<>();

    public void senFileToTv(List<FileInfo> chooseLists) {
        // When no device is connected, nothing is reset and only the disconnection tip is shown.
        if (mDeviceProxy.isConnectedToDevice()) {
            if (playLists != null) {
                playLists.clear();
            }
            failSet.clear();
            sucSet.clear();
            for (FileInfo videoInfo : chooseLists) {
                String id = videoInfo.id;
                String path = videoInfo.filepath;
                String url = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + id + "#" + path;
                PlayList playList =
                        new PlayList("." + com.pelraren.gmsdkplugin.utils.FileUtils.getInstance().getHouZhui(path), null, null, url, com.pelraren.gmsdkplugin.utils.FileUtils.getInstance().getFileName(path), null, Boolean.FALSE);
                playLists.add(playList);
                XGIMILOG.D("send file to tv for cast video " + url);
            }

            // The counters are reset before the message goes out, so every callback for this batch
            // counts against the new totals.
            mLeftToSend = playLists.size();
            mNumberFile = mLeftToSend;

            try {
                // The list is wrapped in a CustomPlay, then in a VcontrolCmd using
                // FileTransferConstant.ACTION_CMD, and serialised with Gson. Any exception here
                // shows the failure toast, but the batch and counters set above remain.
                CustomPlay customPlay = new CustomPlay(23, 0,
                        null, playLists, 0);
                VcontrolCmd mResultBean = new VcontrolCmd(FileTransferConstant.ACTION_CMD, "2",
                        null, null, customPlay, null, null, null);

                String msg = HttpManager.getInstance().getGson().toJson(mResultBean);
                mDeviceProxy.sendNormalMsg(msg);
                AllUtils.showToast("" + AllUtils.WAIT_TV_PROGRESS);
                XGIMILOG.D("send file to tv for doc count:" + playLists.size());
            } catch (Exception e) {
                e.printStackTrace();
                AllUtils.showToast("" + AllUtils.SEND_FILE_FAIL);
            }

        } else {
            ToosUtil.getInstance().deviceDisconnectedTip(this);
        }
    }
}
