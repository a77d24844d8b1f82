/*
 * Shows local images in a four-column grid and either hands one back to the caller or sends a
 * selection to a connected TV. A non-negative "position" extra picks one folder from
 * GlobalConsts.mImgKeyList and its list in GlobalConsts.mImgMap; otherwise every folder's images
 * are merged. With type "transmissionFileActivity", the user selects images, and senFileToTv sends
 * them in one control message as HTTP URLs served by the phone. Progress reports then come back
 * through mOnFileTransferListener, which counts files down in mLeftToSend and finishes once all
 * succeed. onCreate must bind views and read the intent before the top bar and grid are set up,
 * because both depend on those results.
 */
package com.pelraren.gmsdkplugin.moduletool.activity.localsource;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.pelraren.control.bean.reply.FileTransferProgress;
import com.pelraren.control.bean.reply.InstallAppDone;
import com.pelraren.control.bean.key.GMKeyCommand;
import com.pelraren.control.bean.vcontrol.VcontrolCmd;
import com.pelraren.control.bean.vcontrol.PlayList;
import com.pelraren.control.bean.vcontrol.CustomPlay;
import com.pelraren.control.callback.MsgCallBack;
import com.pelraren.control.connect.DeviceProxy;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.base.IGMDeviceProxy;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.control.http.server.HttpServer;
import com.pelraren.gmsdkplugin.http.App;
import com.pelraren.control.http.HttpManager;
import com.pelraren.gmsdkplugin.moduletool.activity.base.ABaseClickActivity;
import com.pelraren.gmsdkplugin.moduletool.adapter.localsource.RecylcerItemImagelAdapter;
import com.pelraren.gmsdkplugin.moduletool.bean.file.ImageInfo;
import com.pelraren.gmsdkplugin.moduletool.constant.GlobalConsts;
import com.pelraren.gmsdkplugin.moduletool.listener.OnDeleteChooseAllChangeListener;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;
import com.pelraren.gmsdkplugin.moduletool.utils.StringUtils;
import com.pelraren.gmsdkplugin.moduletool.utils.ToosUtil;
import com.pelraren.zhushou.devices.widget.GridSpacingItemDecoration;
import com.pelraren.gmsdkplugin.moduletool.view.PageViewImage;
import com.pelraren.gmsdkplugin.utils.FileUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.io.File;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LocalImageActivity extends ABaseClickActivity implements View.OnClickListener, OnDeleteChooseAllChangeListener {
    RecyclerView mRecyclerViewFileLocalImageActivity;
    private RecylcerItemImagelAdapter adapter;
    /**
     * Starts as an empty list for the all-images mode. In folder mode it is replaced by the shared
     * map list, so sorting and selection flags change that shared list.
     */
    private List<ImageInfo> mDataList = new ArrayList<>();
    /**
     * Set when a preview is opened on the device; onKeyDown uses it to forward one back key and
     * then clears it.
     */
    private boolean isShow;
    private GMKeyCommand gmKeyCommand;
    /**
     * Index into GlobalConsts.mImgKeyList, or -1 when no extra was passed. In the click handler,
     * -1 means the tapped image's URL is returned to the caller instead of being previewed.
     */
    private int mPosition;
    private String path;
    public Activity mActivity;
    TextView mTvChooseAllTitleBar;
    Toolbar mToolbar;
    ImageView mIvReturnTitleBar;
    TextView mTvChooseAllTitleBarTop;
    TextView mTvDeleteTitleBar;
    TextView mTvChooseTitleBar;
    CollapsingToolbarLayout mCollapsingLayoutTitleBar;
    AppBarLayout mAppBarTitleBar;
    TextView mTvTitleCenterNew;
    ImageView mIvSearchTitleBar;
    LinearLayout mATitleBarVideoDetailActivity;
    private boolean fromTransmissionFileActivity;
    /**
     * Rebuilt from scratch on each getChooseData call, in mDataList order.
     */
    private ArrayList<ImageInfo> mChooseTvFileList;
    private String noContentChoose = "";
    private String transferFile = "";

    RelativeLayout rlone;
    ProgressBar mProgressBar;
    TextView mDownloading;
    TextView downName;
    TextView downProgress;
    TextView mTvHasDownNumber;
    RelativeLayout tishi;

    /**
     * Total files in the current send batch, shown as the denominator of the done/total counter.
     */
    private int mNumberFile;
    /**
     * Counts down once per file that finishes or fails. It is set to -1 after reaching zero so
     * that the completion step runs only once per batch.
     */
    private int mLeftToSend;

    private String TAG = "HttpServer_TransferPic";

    /**
     * The handler is created on the thread that builds the activity, so it runs on the main
     * looper. A what value of 1 carries the URL string, which goes back as the "imgHttpUrl" extra
     * with result code 1.
     */
    private Handler mFinishHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String httpUrl = (String) msg.obj;
                Intent intent = new Intent();
                intent.putExtra("imgHttpUrl", httpUrl);
                mActivity.setResult(1, intent);
                mActivity.finish();//finish当前activity
            }
        }
    };
    private IGMDeviceProxy mDeviceProxy;
    /**
     * Transfer callbacks from the device proxy. Any exception inside the progress handler is
     * caught and dropped, so a bad report leaves the UI as it was.
     */
    private MsgCallBack.IFileTranserListener mOnFileTransferListener = new MsgCallBack.IFileTranserListener() {
        @Override
        public void onRecvTransferProgress(FileTransferProgress progress) {
            try {
                XGIMILOG.D(TAG + " file transfer callback");
                if (progress!= null && progress.getDownloadInfo() != null) {
                    boolean match = false;
                    if (progress != null && progress.getDownloadInfo() != null) {
                        // The tishi layout is hidden on every valid report. The success and
                        // in-progress branches show it again.
                        tishi.setVisibility(View.GONE);
                        String fileName = progress.getDownloadInfo().getFilename();
                        // Only reports whose file name equals the title of a PlayList in the
                        // current batch count. Reports for anything else return early without
                        // touching the counters.
                        if (!TextUtils.isEmpty(fileName) && playLists != null && playLists.size() > 0) {
                            for (PlayList playList : playLists) {
                                if (fileName.equals(playList.getTitle())) {
                                    match = true;
                                    break;
                                }
                                LogUtil.w("上传测试","fileName： "+ fileName + "   playList.title  " +playList.getTitle());
                            }
                        }
                    }
                    if (!match) {
                        // With no batch pending, the tishi layout is hidden.
                        if (playLists.size() == 0){
                            tishi.setVisibility(View.GONE);
                        }
                        XGIMILOG.E(TAG + " not match file");
                        return;
                    }
                    if (mProgressBar != null && playLists != null && playLists.size() != 0) {
                        LogUtil.w(new Gson().toJson(progress));
                        String fileName = progress.getDownloadInfo().getFilename();
                        if (progress!= null && progress.getDownloadInfo() != null) {
                            mProgressBar.setProgress(0);
                            // A progress of -1 means this file failed. failSet makes sure a
                            // repeated failure report for the same name decrements the counter and
                            // shows the toast only once.
                            if (progress.getDownloadInfo().getProgress() == -1) {
                                if (!failSet.contains(fileName)) {
                                    mLeftToSend--;
                                    AllUtils.showToast(LocalImageActivity.this, getString(R.string.chuan_shu_shi_bai_qing_shou_hou_chong_shi));
                                    failSet.add(fileName);
                                }
                                tishi.setVisibility(View.GONE);
                                XGIMILOG.E(TAG + " file " + progress.getDownloadInfo().getFilename() + " progress is -1");
                            } else if (progress.getDownloadInfo().getProgress() == 100) {
                                mProgressBar.setProgress(100);
                                tishi.setVisibility(View.VISIBLE);
                                if (!sucSet.contains(fileName)) {
                                    mLeftToSend--;
                                    sucSet.add(fileName);
                                }
                                XGIMILOG.D(TAG + " file " + progress.getDownloadInfo().getFilename() + " transfer ok leftToSend:" + mLeftToSend);
                                if (mLeftToSend == 0) {
                                    // After this, a late 100 for a file already in sucSet does not
                                    // decrement, so this block cannot run again for the same
                                    // batch.
                                    mLeftToSend = -1;
                                    mTvHasDownNumber.setText(mNumberFile + "/" + mNumberFile);
                                    if (sucSet.size() == playLists.size()) {
                                        XGIMILOG.D(TAG + " all transfer ok leftToSend:" + mLeftToSend);
                                        AllUtils.showToast(mActivity, getString(R.string.chuan_shu_wan_cheng));
                                        // Selection flags are cleared before finishing, so the
                                        // shared image lists do not keep this batch's selection.
                                        recoverPictureNotSelected();
                                        finish();
                                    }
                                }
                                if (mLeftToSend <= 0) {
                                    tishi.setVisibility(View.GONE);
                                }
                            } else {
                                int pro = progress.getDownloadInfo().getProgress();
                                downProgress.setText(pro + "%");
                                XGIMILOG.D(TAG + " file transfer progress:" + pro);
                                mProgressBar.setProgress(pro);
                                downName.setText(progress.getDownloadInfo().getFilename());
                                // Shows finished files over total. With 3 files and 1 left, the
                                // text is "2/3".
                                mTvHasDownNumber.setText(mNumberFile - mLeftToSend + "/" + mNumberFile);
                                tishi.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    XGIMILOG.E(TAG + " progress or progress.getDownloadInfo() is null");
                }
            } catch (Exception exception) {

            }
        }

        @Override
        public void onRecvTranserDone(InstallAppDone message) {
            LogUtil.w("传送图片","监听回调完成。。。。。。。。。。。。。。。。。。。。");

        }
    };
    /**
     * Holds the PlayList entries of the last send. Their titles are the names that progress
     * reports are matched against.
     */
    private ArrayList<PlayList> playLists = new ArrayList<>();
    private Set<String> sucSet = new HashSet<>();
    private Set<String> failSet = new HashSet<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_activity_locol_image);

        // Views must be bound first, because every later init step dereferences them.
        findView();
        mActivity = this;
        hardCodeReplace();  //  硬编码替换

        // Registers the transfer listener before any send can happen.
        initGMDevice();

        // Must run before initTopBar and initView, which both read fromTransmissionFileActivity.
        initIntent();//获取传递过来数据

        initTopBar();//标题

        initView();

        // Keeps the transfer progress area hidden until the first progress report arrives.
        initTransferTiShi();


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
        mRecyclerViewFileLocalImageActivity = (RecyclerView) findViewById(R.id.recycler_view_file_local_image_activity);

        rlone = (RelativeLayout) findViewById(R.id.rl_one);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_send_file_to_tv);
        mDownloading = (TextView) findViewById(R.id.downloading);
        downName = (TextView) findViewById(R.id.downName);
        downProgress = (TextView) findViewById(R.id.downProgress);
        mTvHasDownNumber = (TextView) findViewById(R.id.tv_has_down_number);
        tishi = (RelativeLayout) findViewById(R.id.tishi);
        mTvTitleCenterNew = (TextView) findViewById(R.id.tv_title_center_new);
        mIvSearchTitleBar = (ImageView) findViewById(R.id.iv_search_title_bar);
        mATitleBarVideoDetailActivity = (LinearLayout) findViewById(R.id.a_title_bar_video_detail_activity);
    }

    /**
     * 硬编码替换
     */
    private void hardCodeReplace() {
        noContentChoose = getString(R.string.mei_you_xuan_ze_chuan_shu_de_wen_jian);
        transferFile = getString(R.string.chuan_shu);
    }

    private void initTransferTiShi() {
        tishi.setVisibility(View.GONE);
    }

    private void initGMDevice() {
        // The proxy is created and the listener attached only once. onDestroy detaches the
        // listener again.
        if (mDeviceProxy == null) {
            mDeviceProxy = GMDeviceProxyFactory.createDeviceProxy();
            mDeviceProxy.setFileTranserListener(mOnFileTransferListener);
        }
    }

    //获取传递过来的数据
    private void initIntent() {
        // Any other type value, or none, leaves browse mode active: tapping previews or returns an
        // image instead of selecting it.
        if ("transmissionFileActivity".equals(getIntent().getStringExtra("type"))) {
            fromTransmissionFileActivity = true;
        }
    }

    private void initTopBar() {
        AllUtils.getInstance().setCollapsingLayoutTextViewBold(mCollapsingLayoutTitleBar);   // 放大   加粗
        // The send and choose-all controls get click handling only in transfer mode. The return
        // icon always gets it.
        if (fromTransmissionFileActivity) {//传送到TV  角标左侧
            mTvChooseTitleBar.setText(transferFile + "");
            mTvChooseTitleBar.setVisibility(View.VISIBLE);
            mTvChooseTitleBar.setOnClickListener(this);   //传送点击
            mTvChooseAllTitleBar.setOnClickListener(this);   //全选或全部不选点击
        }
        mIvReturnTitleBar.setOnClickListener(this);   //返回
    }

    private void initView() {
        try {
            gmKeyCommand = new GMKeyCommand();
            mPosition = getIntent().getIntExtra("position", -1);//获取传递过来的数据
            // Folder mode needs a non-empty key list and a non-negative position. The title is the
            // folder's last path segment, so "/sdcard/DCIM/Camera" shows as "Camera".
            if (null != GlobalConsts.mImgKeyList && GlobalConsts.mImgKeyList.size() > 0 && mPosition >= 0) {  //GlobalConsts  全局变量 mImgKeyList
                path = GlobalConsts.mImgKeyList.get(mPosition);
                mDataList = GlobalConsts.mImgMap.get(path);
                mCollapsingLayoutTitleBar.setTitle("" + new File(path).getName());
                mTvTitleCenterNew.setText("" + new File(path).getName());
                LogUtil.e("path = " + path + ", size = " + mDataList.size());
            } else {
                mCollapsingLayoutTitleBar.setTitle(getString(R.string.xuan_ze_zhao_pian));
                mTvTitleCenterNew.setText(getString(R.string.xuan_ze_zhao_pian));
                if (null != GlobalConsts.mImgKeyList) {
                    for (int i = 0; i < GlobalConsts.mImgKeyList.size(); i++) {
                        String key = GlobalConsts.mImgKeyList.get(i);
                        // In all-images mode, each folder's list is appended into the initially
                        // empty mDataList, so the shared lists are not modified by later sorting.
                        mDataList.addAll(GlobalConsts.mImgMap.get(key));  //mImgMap  全局变量
                    }
                }
            }
            // Any exception anywhere in this setup is caught and dropped, which can leave the grid
            // without an adapter.
            adapter = new RecylcerItemImagelAdapter(R.layout.a_recycler_view_item_image_activity, mDataList, mActivity, fromTransmissionFileActivity);
            adapter.setOnDeleteChooseAllChangeListener(this);
            adapter.setHasStableIds(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
            mRecyclerViewFileLocalImageActivity.setLayoutManager(gridLayoutManager);
            // A change duration of zero stops the item flicker when notifyDataSetChanged redraws
            // selection changes.
            mRecyclerViewFileLocalImageActivity.getItemAnimator().setChangeDuration(0);       //0 防抖
            // Four spans with 20 px spacing, matching the four columns of the layout manager.
            mRecyclerViewFileLocalImageActivity.addItemDecoration(new GridSpacingItemDecoration(4, 20, true, false, 20));//20   item 间隙
            mRecyclerViewFileLocalImageActivity.setAdapter(adapter);

            // Stamps each image's time, sorts newest first and hands the adapter its data.
            // Positions in the grid then match positions in mDataList.
            write();
            // When a folder is shown, mDataList refers to the map entry for path, which is the list
            // that selection and sending read. The adapter was given its own sorted copy in filePaixu.
            if (path != null) {
                mDataList = GlobalConsts.mImgMap.get(path);
            }
            if (!fromTransmissionFileActivity) {
                //适配器照片点击事件
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {

                        // Every tap checks the connection first. When disconnected, it shows the
                        // tip and ignores the tap.
                        if (!GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()) {
                            {
                                ToosUtil.getInstance().deviceDisconnectedTip(mActivity);
                                return;
                            }
                        }
                        // In folder mode, the preview is posted to the return icon's view so it
                        // opens on the UI thread after the click finishes. It is skipped if the
                        // activity is already finishing.
                        if (mPosition != -1) {
                            if (mIvReturnTitleBar != null) {
                                mIvReturnTitleBar.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mActivity == null || mActivity.isFinishing()) {
                                            return;
                                        }

                                            PageViewImage image = new PageViewImage(mActivity, path, position);
                                            image.show();
                                            isShow = true;

                                    }
                                });
                            }
                        } else {
                            String name = "image-item-" + mDataList.get(position).getId();
                            String url = mDataList.get(position).getUrl();
                            String value = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + name + "#" + url;
                            Message message = new Message();
                            message.what = 1;
                            message.obj = value;
                            mFinishHandler.sendMessage(message);
                        }
                    }

                });

            }
        }catch (Exception e){

        }
    }

    /**
     * 退出播放。
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a preview is open on the device, Back also sends the device a back key to close
        // it. The event still reaches super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShow) {
            gmKeyCommand.setKey(GMKeyCommand.GMKeyEventBack);
            try {
                GMDeviceProxyFactory.createDeviceProxy().sendKeyCommand(gmKeyCommand);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isShow = false;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void filePaixu() {
        try {
            // Sorts mDataList in place by parsed time, newest first, and then gives the adapter a
            // copy in the same order. If parsing yields null, the exception is swallowed and the
            // adapter is not updated.
            Collections.sort(mDataList, new Comparator<ImageInfo>() {
                @Override
                public int compare(ImageInfo s1, ImageInfo s2) {
                    final Date d1 = DateUtil.stringToDate(s1.getTime());
                    final Date d2 = DateUtil.stringToDate(s2.getTime());
                    if (d1.before(d2)) {  // 时间晚的靠前
                        return 1;
                    } else if (d1.after(d2)) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            List<ImageInfo> arrayList = new ArrayList<>(mDataList);
            adapter.setNewData(arrayList);
        }catch (Exception e){

        }
    }

    public  void write(){
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                // Missing files get time 0, so they format as the earliest time and sort last.
                String url = mDataList.get(i).url;
                File file = new File(url);
                long time = 0L;
                if (file.exists()) {
                    time = file.lastModified();
                }
                // stringToDate parses with "yyyy-MM-dd HH:mm:ss", so the text stored here must be
                // in that form for sorting to work.
                mDataList.get(i).setTime(StringUtils.getfullTime(time));

            }
            // Runs even for an empty list, so the adapter always receives its data through
            // filePaixu.
            filePaixu();


        }


    }

    public static class DateUtil {

        /**
         * The ParsePosition form of SimpleDateFormat.parse returns null instead of throwing when
         * the text does not match the pattern. A new formatter is built on each call.
         */
        public static Date stringToDate(String dateStr) {
            ParsePosition position = new ParsePosition(0);
            Date dateValue = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr, position);
            return dateValue;
        }

    }

    @Override
    public void showChooseAllTrueTitle() {
        // Called back by the adapter so the label stays in step when items are toggled one by one.
        mTvChooseAllTitleBar.setText(getString(R.string.quan_xuan));
    }

    @Override
    public void showChooseAllFalseTitle() {
        mTvChooseAllTitleBar.setText(getString(R.string.quan_bu_xuan));
    }

    @Override
    protected void onClickView(View v) {
        int id = v.getId();
        if (id == R.id.iv_return_title_bar) {      //返回程序
            finish();
        } else if (id == R.id.tv_choose_title_bar) {      //传送至TV
            sendFileToTV();
        } else if (id == R.id.tv_choose_all_title_bar) {      //全选或全部不选点击
            // The label shows the action the next tap performs: when it reads "select all", the
            // tap selects every item and switches the label to the deselect text, and the reverse.
            if (getString(R.string.quan_xuan).equals(mTvChooseAllTitleBar.getText())) {
                mTvChooseAllTitleBar.setText(getString(R.string.quan_bu_xuan));
                chooseAll(true);
            } else {
                mTvChooseAllTitleBar.setText(getString(R.string.quan_xuan));
                chooseAll(false);
            }
        }
    }


    private void sendFileToTV() {
        // Refreshes mChooseTvFileList from the current selection flags before the check below.
        getChooseData();//获取选中数据
        if (null != mChooseTvFileList && mChooseTvFileList.size() > 0) {//有选中文件
            senFileToTv(mChooseTvFileList);
        } else {
            //未选择文件
            AllUtils.showToast(mActivity, "" + noContentChoose);
        }
    }

    public List<ImageInfo> getChooseData() {   //选中文件数据   mChooseTvFileList
        // Returns an empty list when nothing is loaded or nothing is selected.
        mChooseTvFileList = new ArrayList<>();
        if (null != mDataList && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                ImageInfo allDataBean = mDataList.get(i);
                if (allDataBean.isSelcted) {
                    mChooseTvFileList.add(allDataBean);
                }
            }
        }
        return mChooseTvFileList;
    }

    private void chooseAll(boolean isChooseAll) {
        dataChooseDeleteAll(isChooseAll);
    }

    private void dataChooseDeleteAll(boolean isChooseAll) {
        // Does nothing on an empty list. Otherwise it tells the adapter the choose-all state, sets
        // every item's selection flag, clears that item's matching choose-all flag and redraws the
        // grid.
        if (null != mDataList && mDataList.size() > 0) {
            adapter.setChooseAll(isChooseAll);   //全选
            for (ImageInfo allDataBean : mDataList) {
                if (isChooseAll) {
                    allDataBean.allChooseTrue = false;
                    allDataBean.isSelcted = true;
                } else {
                    allDataBean.allChooseFalse = false;
                    allDataBean.isSelcted = false;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 上传后进行反选
     */
    private void recoverPictureNotSelected() {
        // No redraw follows, because the caller finishes the activity right after.
        if (null != mDataList) {
            for (ImageInfo allDataBean : mDataList) {
                allDataBean.isSelcted = false;
            }
        }
    }


    /**
     * 向TV发送文件
     *
     * @param mChooseTvFileList
     */
    public void senFileToTv(List<ImageInfo> mChooseTvFileList) {
        if (DeviceProxy.getInstance().isConnectedToDevice()) {  //  是否连接TV
            // Resets the batch state so counts and name matches from an earlier send cannot leak
            // into this one.
            if (null != playLists)
                playLists.clear();//清空上次存放
            failSet.clear();
            sucSet.clear();

            for (int i = 0; i < mChooseTvFileList.size(); i++) {
                String name = "image-item-" + mChooseTvFileList.get(i).getId();
                String url = mChooseTvFileList.get(i).getUrl();
                String value = "http://" + App.mPhoneIP + ":" + HttpServer.PORT + "/" + name + "#" + url;
                // Each entry carries the extension with a leading dot, the phone-served URL and
                // the file name as its title. The TV's progress reports are matched on that title.
                PlayList playList = new PlayList("." + FileUtils.getInstance().getHouZhui(url),       //后缀
                        null, null, value, FileUtils.getInstance().getFileName(url), null, Boolean.FALSE);
                playLists.add(playList);//播放list队列
                XGIMILOG.D("send file to tv for pic list iterator:" + value);
            }
            // Both counters start at the batch size. For example, choosing 5 images gives 5 and 5,
            // and the listener then counts mLeftToSend down to 0.
            mNumberFile = playLists.size();    //  总文件数

            mLeftToSend = playLists.size();  //剩余

            try {
                // The whole batch goes out as one VcontrolCmd message wrapping a CustomPlay with
                // all entries. Progress then arrives through the registered listener.
                if (GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()){   //判断是否连接成功
                    mDeviceProxy.sendNormalMsg(HttpManager.getInstance().getGson().toJson(new VcontrolCmd(30200,
                            "2", null, null, new CustomPlay(22, 0, null,
                            playLists, 0), null, null, null)));
                    XGIMILOG.D("send file to tv for pic count:" + playLists.size());
                    AllUtils.showToast("" + AllUtils.WAIT_TV_PROGRESS);   //提示 请等待电视接收文件
                }else {
                    ToosUtil.getInstance().deviceDisconnectedTip(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
                XGIMILOG.E("error:send file to tv for pic");
                AllUtils.showToast("" + AllUtils.SEND_FILE_FAIL);
            }
        }else {
        ToosUtil.getInstance().deviceDisconnectedTip(this);
    }

}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any queued result message so finish is not called on a destroyed activity.
        if (mFinishHandler != null) {
            mFinishHandler.removeCallbacksAndMessages(null);
        }
        if (mDeviceProxy != null) {
            // Detaches the listener so transfer callbacks no longer reach this activity's views
            // after it is destroyed.
            mDeviceProxy.setFileTranserListener(null);
        }
    }


}
