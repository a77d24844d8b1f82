/*
 * Shows the list of files exchanged with a connected TV device and lets the user open, select and
 * delete them. The list arrives asynchronously: getTransferFileFromTv registers
 * mFileRecordListener, and its callback replaces mDataList, rebuilds the adapter and restores
 * selection mode if it was active. The toolbar texts also act as state. The choose title reads
 * CHOOSE or CANCEL, and the select-all title reads select-all or deselect-all, and these texts
 * decide what later clicks do. Opens and deletions go to the device as Gson-serialized command
 * objects through the proxy, and a deletion is followed by a fresh fetch. A refresh spinner is
 * always hidden after six seconds, even when no reply arrives.
 */
package com.pelraren.gmsdkplugin.moduletool.activity.localsource;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.evmenex.mirror.LeBoMirrorProxy;
import com.pelraren.control.bean.reply.FileSendRecord;
import com.pelraren.control.bean.vcontrol.VcontrolCmd;
import com.pelraren.control.bean.vcontrol.ControlCmd;
import com.pelraren.control.bean.vcontrol.PlayList;
import com.pelraren.control.bean.vcontrol.CustomPlay;
import com.pelraren.control.callback.MsgCallBack;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.base.IGMDeviceProxy;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.http.HttpLoadStateUtilMore;
import com.pelraren.control.http.HttpManager;
import com.pelraren.gmsdkplugin.moduletool.activity.base.ABaseActivity;
import com.pelraren.gmsdkplugin.moduletool.adapter.transferfile.RecylcerItemTransmissionFileActivitytAdapter;
import com.pelraren.gmsdkplugin.moduletool.annotation.BindEventBus;
import com.pelraren.gmsdkplugin.moduletool.bean.file.YiJianBeen;
import com.pelraren.gmsdkplugin.moduletool.constant.SaveData;
import com.pelraren.gmzhushou.widget.SignOutDilog;
import com.pelraren.gmsdkplugin.moduletool.listener.OnDeleteChooseAllChangeListener;
import com.pelraren.gmsdkplugin.moduletool.listener.OnRecyclerViewItemListener;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;
import com.pelraren.gmsdkplugin.moduletool.utils.ToosUtil;
import com.pelraren.gmsdkplugin.moduletool.view.WrapContentLinearLayoutManager;
import com.pelraren.gmsdkplugin.utils.FileUtils;
import com.pelraren.gmsdkplugin.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 跟盒子互传记录界面
 */
@BindEventBus
public class TransmissionFileActivity extends ABaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnDeleteChooseAllChangeListener
        , OnRecyclerViewItemListener, View.OnClickListener {

    AppBarLayout mAppBarTitleBar;
    SwipeRefreshLayout mSrLayoutTransmissionActivity;
    RelativeLayout mRlTransferTransmissionActivity;
    TextView mTvTransferDesTransmissionActivity;
    TextView mTvSendDesTransmissionActivity;
    LinearLayout mLlDesLayoutTransmissionActivity;
    RecyclerView mRecyclerViewTransmissionActivity;
    CollapsingToolbarLayout mCollapsingLayoutTitleBar;


    ImageView mIvReturnTitleBar;
    TextView mTvChooseAllTitleBar;
    Toolbar mToolbar;
    TextView mTvChooseAllTitleBarTop;//顶部全选和全不选

    TextView mTvDeleteTitleBar;
    TextView mTvChooseTitleBar;

    // 数据：
    private RecylcerItemTransmissionFileActivitytAdapter adapter;
    /**
     * Current rows shown by the adapter. The record callback replaces this reference with the list
     * from the device message, so other code must not hold an old reference to it.
     */
    private List<FileSendRecord.FilespathBean> mDataList = new ArrayList<>();
    /**
     * Ascending indices into mDataList of the rows selected for deletion, filled by getRemoveData
     * in the same order as mRemoveTvFileList.
     */
    private ArrayList<Integer> mRemoveDataIntegerList;
    /**
     * Selected rows matching mRemoveDataIntegerList one to one; removeVideoToTV sends a delete
     * command for each of them.
     */
    public List<FileSendRecord.FilespathBean> mRemoveTvFileList;
    private String mContent = "";
    private String selected = "";
    private SignOutDilog dilog;
    /**
     * Static labels loaded from resources in initHardCodeReplace. The title text is compared
     * against them to tell selection mode from normal mode, so they must be set before any click
     * is handled.
     */
    public  static String CHOOSE = "";
    public static String CANCEL = "";
    private boolean isRefresh;
    /**
     * Set only after a record reply has been handled; onResume reads it to decide whether to fetch
     * again.
     */
    private boolean loadingFinish;
    private int mediatype;
    private String mTitle = "";
    public HttpLoadStateUtilMore mHttpLoadStateUtilMore;
    public View mFooterView;
    public boolean mTopBarHasOpen = true;

    // 控制
    private IGMDeviceProxy mDeviceProxy;

    /**
     * setContentView and findView must run before initView, because every init step works on the
     * views that findView looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_transmission_file);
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
        mTvTransferDesTransmissionActivity = findViewById(R.id.tv_transfer_des_transmission_activity);
        mTvSendDesTransmissionActivity = findViewById(R.id.tv_send_des_transmission_activity);
        mLlDesLayoutTransmissionActivity = findViewById(R.id.ll_des_layout_transmission_activity);
        mAppBarTitleBar = findViewById(R.id.app_bar_title_bar);
        mRecyclerViewTransmissionActivity = findViewById(R.id.recycler_view_transmission_activity);
        mSrLayoutTransmissionActivity = findViewById(R.id.sr_layout_transmission_activity);
        mRlTransferTransmissionActivity = findViewById(R.id.rl_transfer_transmission_activity);
        // A long press on the centre title turns on debug mode in the mirror proxy and logs it.
        // Returning false leaves the long press unconsumed.
        findViewById(R.id.tv_title_center_new).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                LeBoMirrorProxy.getInstance().setDebugMode(true);
                Log.e("LEBO","乐播调试模式打开》》》》》 ");
                return false;
            }
        });

        mIvReturnTitleBar.setOnClickListener(this);
        mTvDeleteTitleBar.setOnClickListener(this);
        mTvChooseTitleBar.setOnClickListener(this);
        mTvChooseAllTitleBarTop.setOnClickListener(this);
        mTvChooseAllTitleBar.setOnClickListener(this);
        mRlTransferTransmissionActivity.setOnClickListener(this);
        mTvSendDesTransmissionActivity.setOnClickListener(this);

    }


    /**
     * Order matters here: initGMDevice creates the proxy that initData uses, and initRecyclerView
     * creates the adapter before any reply or click can reach it.
     */
    private void initView() {

        initHardCodeReplace();
        isShowFloatActionButton(false);
        initGMDevice();
        initTopBar();
        initSwiRefreshLayout();
        initRecyclerView();
        initData();
    }

    private void initHardCodeReplace() {
        mContent = getString(R.string.mei_you_xuan_ze_yao_shan_chu_de_nei_rong);
        selected = getString(R.string.xuan_ze);
        mTitle = getString(R.string.wen_jian_guan_li);
        CHOOSE = getString(R.string.xuan_ze);
        CANCEL = getString(R.string.qu_xiao);
    }

    private void initData() {
        getTransferFileFromTv();
    }

    /**
     * initRecyclerView:跟 电视互传文件记录
     *
     */
    private void initRecyclerView() {
        // Called again on every record reply, so each call inflates a new footer and builds a new
        // adapter over the current mDataList instead of updating the old one.
        initFooterView();
        adapter = new RecylcerItemTransmissionFileActivitytAdapter(R.layout.a_recycler_item_already_transfer_file_item, mDataList, this);
        adapter.setEnableLoadMore(false);
        adapter.setHasStableIds(true);
        mHttpLoadStateUtilMore = AllUtils.getInstance().getHttpStateView(this, null);
        // The load-state view is the adapter's empty view, so it appears when mDataList has no
        // rows.
        adapter.setEmptyView(mHttpLoadStateUtilMore.mView);
        adapter.addFooterView(mFooterView);
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter.setOnDeleteChooseAllChangeListener(this);
        mRecyclerViewTransmissionActivity.setLayoutManager(linearLayoutManager);
        // A change duration of zero makes notifyDataSetChanged after select-all redraw rows at
        // once, without the item animator's change animation.
        mRecyclerViewTransmissionActivity.getItemAnimator().setChangeDuration(0);
        mRecyclerViewTransmissionActivity.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(this);
        if (mDataList.size() == 0) {
            // An empty list hides the footer but keeps its space, because INVISIBLE is used and
            // not GONE.
            mFooterView.setVisibility(View.INVISIBLE);
        }

    }

    private void initFooterView() {
        mFooterView = View.inflate(this, R.layout.a_recycler_view_footer_transmission_activity, null);
        TextView mTransferTeacherRecyclerFooterItemTransmissionActivity =
                mFooterView.findViewById(R.id.tv_transfer_teacher_recycler_footer_item_transmission_activity);
        mTransferTeacherRecyclerFooterItemTransmissionActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllUtils.getInstance().startActivity(TransmissionFileActivity.this, TransmissionFileHelperActivity.class);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }


    private void initGMDevice() {
        // Creates the proxy only once; later calls keep the existing instance.
        if (mDeviceProxy == null) {
            mDeviceProxy = GMDeviceProxyFactory.createDeviceProxy();
        }
    }



    /**
     * collapsingLayoutTitleBar:顶部标题
     */
    private void initTopBar() {
        // The choose toggle starts visible; hideTitleTextView hides it again when every row is
        // removed.
        mTvChooseTitleBar.setVisibility(View.VISIBLE);
        AllUtils.getInstance().setCollapsingLayoutTextViewBold(mCollapsingLayoutTitleBar);
        mAppBarTitleBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            }
        });
    }

    private void initSwiRefreshLayout() {
        mSrLayoutTransmissionActivity.setColorSchemeResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
        mSrLayoutTransmissionActivity.setOnRefreshListener(this);
        mSrLayoutTransmissionActivity.setProgressViewOffset(false, 200, 500);
        // The spinner is shown at start only when a device is connected. The Runnable is posted so
        // it runs after the layout is attached, and it also schedules the six-second hide.
        if (GMDeviceProxyFactory
                .createDeviceProxy()
                .isConnectedToDevice()) {
            mSrLayoutTransmissionActivity.post(new Runnable() {
                @Override
                public void run() {
                    if (mSrLayoutTransmissionActivity != null) {
                        mSrLayoutTransmissionActivity.setRefreshing(true);
                    }
                    hideRefreshLayout();
                }
            });
        }
    }
    
    private void hideRefreshLayout() {
        // This is a fallback timeout. After 6000 ms the spinner and the loading layout are hidden
        // whether or not the record callback has arrived. Each call schedules its own Runnable, so
        // repeated refreshes stack several delayed hides.
        mSrLayoutTransmissionActivity.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSrLayoutTransmissionActivity != null) {
                    if (mHttpLoadStateUtilMore != null) {
                        mHttpLoadStateUtilMore.hideLoadingLayout(true);
                    }
                    mSrLayoutTransmissionActivity.setRefreshing(false);
                }
            }
        }, 6000);
    }

    @Override
    public void onRefresh() {
        // 设置了6秒，如果6秒后还不能刷新成功，就隐藏刷新记载框，让用户进行下次操作
        hideRefreshLayout();
        LogUtil.d("mSrLayoutTransmissionActivity", " onRefresh...........");
        // 获取数据：
        getTransferFileFromTv();
        // The flag is set after the request is sent; the request itself finishes asynchronously.
        isRefresh = true;
    }

    /**
     * clickChooseTitle:选择标题
     *
     */
    private void clickChooseTitle() {
        // The mode is read from the title text. CHOOSE means normal mode, so a click enters
        // selection mode. Any other text, normally CANCEL, means selection mode, so a click leaves
        // it.
        if (CHOOSE.equals(mTvChooseTitleBar.getText())) {
            changeToCancelMode();
        } else {
            changeToChooseMode();
        }
    }

    /**
     * changeToCancelMode:改成取消模式
     *
     */
    private void changeToCancelMode() {
        // Enters selection mode: the title becomes cancel, the delete and top select-all buttons
        // appear, the back arrow hides and swipe refresh is disabled so a reload cannot replace
        // rows while the user is selecting. The select-all text is reset to select-all, because
        // chooseClick clears every selection.
        mTvChooseTitleBar.setText(R.string.qu_xiao);
        mTvDeleteTitleBar.setVisibility(View.VISIBLE);
        mTvChooseAllTitleBar.setVisibility(View.GONE);
        mTvChooseAllTitleBar.setText(getString(R.string.quan_xuan));
        mTvChooseAllTitleBarTop.setText(getString(R.string.quan_xuan));
        mSrLayoutTransmissionActivity.setEnabled(false);
        mTvChooseAllTitleBarTop.setVisibility(View.VISIBLE);
        mIvReturnTitleBar.setVisibility(View.GONE);
        adapter.setEnableLoadMore(false);
        chooseClick(true);
    }

    /**
     * changeToChooseMode:改成选择模式
     *
     */
    private void changeToChooseMode() {
        // Leaves selection mode by undoing changeToCancelMode and clearing every row's selection
        // flags.
        mTvChooseTitleBar.setText(R.string.xuan_ze);
        mSrLayoutTransmissionActivity.setEnabled(true);
        mTvDeleteTitleBar.setVisibility(View.INVISIBLE);
        mTvChooseAllTitleBar.setVisibility(View.INVISIBLE);
        mTvChooseAllTitleBarTop.setVisibility(View.GONE);
        mIvReturnTitleBar.setVisibility(View.VISIBLE);
        chooseClick(false);
    }

    /**
     * chooseAll:
     *
     * @param chooseAll
     */
    private void chooseAll(boolean chooseAll) {
        dataChooseDeleteAll(chooseAll);
    }

    /**
     * chooseClick: 清除所有选中状态并切换删除显示
     *
     */
    public void chooseClick(boolean showDelete) {
        // Resets all three selection flags on every row, then tells the adapter whether to show
        // the delete checkboxes. The adapter is updated even when the list is empty.
        if (mDataList != null && mDataList.size() > 0) {
            for (FileSendRecord.FilespathBean demoList : mDataList) {
                demoList.setSelected(false);
                demoList.setAllChooseFalse(false);
                demoList.setAllChooseTrue(false);
            }
        }
        adapter.setShowDelete(showDelete);
    }

    /**
     * dataChooseDeleteAll:全选
     *
     * @param chooseAll
     */
    private void dataChooseDeleteAll(boolean chooseAll) {
        // With an empty list nothing happens, not even adapter.setChooseAll. Otherwise each row is
        // set selected or unselected together with the adapter's select-all flag, and the whole
        // list is redrawn.
        if (mDataList != null && mDataList.size() > 0) {
            adapter.setChooseAll(chooseAll);
            for (FileSendRecord.FilespathBean demoList : mDataList) {
                if (chooseAll) {//全选
                    demoList.setAllChooseTrue(false);
                    demoList.setSelected(true);
                } else {//全不选
                    demoList.setAllChooseFalse(false);
                    demoList.setSelected(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showChooseAllTrueTitle() {
        mTvChooseAllTitleBar.setText(getString(R.string.quan_xuan));
        mTvChooseAllTitleBarTop.setText(getString(R.string.quan_xuan));
    }

    @Override
    public void showChooseAllFalseTitle() {
        mTvChooseAllTitleBar.setText(getString(R.string.quan_bu_xuan));
        mTvChooseAllTitleBarTop.setText(getString(R.string.quan_bu_xuan));
    }

    /**
     * hideTitleTextView: 全删，全选，完成都消失
     */
    private void hideTitleTextView() {
        // Used when every row has been removed. It hides the toolbar actions and switches the
        // load-state view to its no-content state.
        mTvChooseAllTitleBar.setVisibility(View.INVISIBLE);
        mTvChooseTitleBar.setVisibility(View.INVISIBLE);
        mTvDeleteTitleBar.setVisibility(View.INVISIBLE);
        if (mHttpLoadStateUtilMore != null) {
            mHttpLoadStateUtilMore.loadSateChangeNoContent();
        }
    }

    public void removeVideoList() {
        // Runs only when indices are pending and the list holds at least as many rows as there are
        // indices.
        if (mRemoveDataIntegerList != null && mRemoveDataIntegerList.size() > 0) {
            if (mDataList != null && mDataList.size() > 0 && mDataList.size() >= mRemoveDataIntegerList.size()) {
                // The select-all label reading deselect-all means everything is selected, so the
                // list is replaced in one step instead of removing rows one by one.
                if (getString(R.string.quan_bu_xuan).equals(mTvChooseAllTitleBar.getText())) {//已全选
                    mDataList = new ArrayList<>();
                    hideTitleTextView();
                } else {//非全选 部分删除
                    // The indices are ascending, and each earlier removal shifts later rows down
                    // by one, so index i is reduced by i. Example: selected indices 1, 3 and 4
                    // remove positions 1, 2 and 2.
                    for (int i = 0; i < mRemoveDataIntegerList.size(); i++) {
                        int position = mRemoveDataIntegerList.get(i);
                        mDataList.remove(position - i);
                    }
                }
                if (mDataList.size() > 0) {//还有数据
                    for (FileSendRecord.FilespathBean data : mDataList) {
                        data.setAllChooseFalse(false);
                        data.setAllChooseTrue(false);
                        data.setSelected(false);
                    }
                }
                // The adapter receives a copy, so later changes to mDataList do not change the
                // adapter's list directly.
                ArrayList<FileSendRecord.FilespathBean> list = new ArrayList<FileSendRecord.FilespathBean>(mDataList);
                adapter.setNewData(list);
            }
        }
    }

    /**
     * getRemoveData:获取要删除的数据
     *
     * @return
     */
    public List<FileSendRecord.FilespathBean> getRemoveData() {

        // Both lists are rebuilt on every call by scanning rows in order, so the indices are
        // always ascending, which removeVideoList relies on.
        mRemoveDataIntegerList = new ArrayList<>();
        mRemoveTvFileList = new ArrayList<>();
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                FileSendRecord.FilespathBean demoList = mDataList.get(i);
                if (demoList.isSelected()) {
                    mRemoveDataIntegerList.add(i);
                    mRemoveTvFileList.add(demoList);
                }
            }
        }

        return mRemoveTvFileList;
    }

    private void showRemoveDialog() {
        getRemoveData();
        // If nothing is selected, a toast tells the user there is nothing to delete and no dialog
        // opens.
        if (mRemoveDataIntegerList == null || mRemoveDataIntegerList.size() == 0) {
            // 没有选择要删除的内容
            AllUtils.showToast(this, mContent);
        } else {
            removeDialog("");
        }
    }

    /**
     * removeDialog:删除提示框
     *
     * @param path
     */
    private void removeDialog(final String path) {
        AlertDialog.Builder multiDia = new AlertDialog.Builder(this);
        multiDia.setTitle(R.string.ti_shi);
        multiDia.setMessage(R.string.que_ding_shan_chu_suo_xuan_wen_jian_ma);
        multiDia.setPositiveButton(R.string.que_ding, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // An empty path means deleting the current selection on the TV; a non-empty path
                // is handed to PhotoWallUtil for deletion. The negative button has no listener, so
                // it only closes the dialog.
                if (TextUtils.isEmpty(path)) {
                    removeVideoToTV();
                } else {
                    PhotoWallUtil.deleteTVPhoto(path);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog,id);}
        });
        multiDia.setNegativeButton("取消", null);
        AlertDialog alertDialog1_m = multiDia.create();
        alertDialog1_m.show();// 显示对话框
    }

    // 是否正在删除电视文件
    private boolean onRemoveToTv;

    /**
     * removeVideoToTV:向电视发送删除所选文件的指令，然后重新获取电视文件记录
     */
    private void removeVideoToTV() {
        onRemoveToTv = true;
        // Uses the selection gathered by the last getRemoveData call, which showRemoveDialog makes
        // before the dialog opens.
        if (mRemoveTvFileList == null || mRemoveTvFileList.size() == 0) {
            // 没有选择要删除的内容
            AllUtils.showToast(this, mContent);
        } else {
            // Sends one delete command per selected file. Each send catches its own exception, so
            // a failure on one file does not stop the rest.
            for (FileSendRecord.FilespathBean fileDara : mRemoveTvFileList) {
                deleteOneFileToTv(fileDara.getFilepath());
            }
            onRemoveToTv = true;
            // The title reads CANCEL at this point, so this toggle returns the screen to normal
            // mode and clears the selections.
            clickChooseTitle();
            // The spinner and the fetch are posted, so they run after the current click handling
            // ends, and the reply then replaces the list.
            mSrLayoutTransmissionActivity.post(new Runnable() {
                @Override
                public void run() {
                    if (mSrLayoutTransmissionActivity != null) {
                        mSrLayoutTransmissionActivity.setRefreshing(true);
                    }
                    getTransferFileFromTv();
                }
            });
        }
    }

    /**
     * deleteOneFileToTv:向电视删除一条记录
     *
     * @param filePath
     */
    private void deleteOneFileToTv(String filePath) {
        try {
            // Builds the delete command from the file path with ControlCmd code 8 and the value
            // 20000, serializes it to JSON, and sends it. Exceptions are printed and swallowed.
            mDeviceProxy.sendNormalMsg(HttpManager.getInstance()
                    .getGson()
                    .toJson(new VcontrolCmd(null,
                            "2", new ControlCmd(8, filePath), 20000)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 电视返回新的文件记录时，如果界面处于选择模式，则恢复选择模式的布局
     */
    private void whenTvSendNewDataAndUserSelectedChoose() {
        // 判断 CANCEL 是不是，如果是，则恢复原来布局
        if (CANCEL.equals(mTvChooseTitleBar.getText())) {
            // The record callback has just built a new adapter with checkboxes hidden, so
            // selection mode is applied again. This also clears every row's selection.
            changeToCancelMode();
        }
    }

    /**
     * Play list sent with the open command. onOpenOne clears it first, so it holds only the file
     * being opened.
     */
    private ArrayList<PlayList> playLists = new ArrayList<>();

    /**
     * onOpenOne: 在电视上打开所选文件
     *
     * @param datas
     * @param pos
     */
    private void onOpenOne(List<FileSendRecord.FilespathBean> datas, int pos) {
        // A new proxy is created just to check the connection. When no device is connected, only
        // the disconnected tip is shown.
        if (GMDeviceProxyFactory
                .createDeviceProxy()
                .isConnectedToDevice()){
            try {
                // The user sees a toast and the controller screen, and an analytics event is
                // recorded, before the command is sent.
                AllUtils.showToast(this, getString(R.string.zheng_zai_wu_ping_dian_shi_da_kai));
                AllUtils.getInstance().startDeviceCtrollerActivity(this);
                ToosUtil.getInstance().addEventUmeng(this, "event_file_open");
                if (playLists != null) {
                    playLists.clear();
                }
                // A non-null image path marks a picture. Otherwise the media type comes from the
                // exact, case-sensitive Type string. A Type outside these lists is sent as 0,
                // because the field is reset first.
                mediatype = 0;
                if (datas.get(pos).getImagepath() != null) {//图片
                    mediatype = 12;

                } else {//视频和文档
                    // A null Type throws here. The outer catch handles it, so nothing is sent for
                    // that file.
                    if (datas.get(pos).getType().equals("mp4") //视频
                            || datas.get(pos).getType().equals("rmvb")
                            || datas.get(pos).getType().equals("mkv")
                            || datas.get(pos).getType().equals("mov")
                            || datas.get(pos).getType().equals("flv")) {
                        mediatype = 10;
                    }
                    if (datas.get(pos).getType().equals("mp3")  //音频
                            || datas.get(pos).getType().equals("wav")
                            || datas.get(pos).getType().equals("m4a")) {
                        mediatype = 11;
                    }
                    if (datas.get(pos).getType().equals("apk")  //文档
                            || datas.get(pos).getType().equals("txt")
                            || datas.get(pos).getType().equals("ppt")
                            || datas.get(pos).getType().equals("pptx")
                            || datas.get(pos).getType().equals("pdf")
                            || datas.get(pos).getType().equals("xls")
                            || datas.get(pos).getType().equals("xlsx")
                            || datas.get(pos).getType().equals("doc")
                            || datas.get(pos).getType().equals("docx")
                    ) {
                        mediatype = 13;
                    }
                }
                // The display name is the file name from the path joined with its suffix, both
                // taken from FileUtils.
                String name = FileUtils.getInstance().getFileName(datas.get(pos).getFilepath()) + FileUtils.getInstance().getHouZhui(datas.get(pos).getFilepath());
                PlayList playlist = new PlayList(name, datas.get(pos).getFilepath());

                if (playLists != null) {
                    playLists.add(playlist);
                }
                try {
                    // Sends command 30200 with a custom-play payload that carries the media type
                    // and the one-item play list.
                    mDeviceProxy.sendNormalMsg(HttpManager.getInstance()
                            .getGson()
                            .toJson(new VcontrolCmd(30200, "0",
                                    null,
                                    null,new CustomPlay(
                                            mediatype, 0,
                                            null,
                                            playLists,0),
                                    null,
                                    null,
                                    null)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else {
            ToosUtil.getInstance().deviceDisconnectedTip(this);
        }
    }

    /**
     * EventBus接受通知:yijianBean
     *
     * @param yiJianBeen
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(YiJianBeen yiJianBeen) {
        try {
            if (mTvChooseTitleBar != null) {
                // Runs only in normal mode. The dialog is created once and reused, and its confirm
                // listener is replaced on each event. When confirmed, it deletes the row at the
                // position stored in SaveData.
                if (mTvChooseTitleBar.getText().toString().equals(getString(R.string.xuan_ze))) {
                    if (dilog == null) {
                        dilog = new SignOutDilog(TransmissionFileActivity.this, getString(R.string.que_ren_shan_chu));
                    }
                    dilog.show();
                    dilog.setOnLisener(new SignOutDilog.onListern() {
                        @Override
                        public void send() {
                            int defaultPos = SaveData.getInstance().fileTransferPos;
                            deleteOne(mDataList, defaultPos);
                        }
                    });
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * deleteOne:
     *
     * @param datas
     * @param pos
     */
    private void deleteOne(List<FileSendRecord.FilespathBean> datas, int pos) {
        // Building the command reads datas.get(pos) inside the try block, so a position outside
        // the list is caught and only printed. The fetch still runs.
        try {
            mDeviceProxy.sendNormalMsg(HttpManager.getInstance()
                    .getGson()
                    .toJson(new VcontrolCmd(null,
                            "2", new ControlCmd(8, datas.get(pos).getFilepath()), 20000)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 重新获取记录
        getTransferFileFromTv();

        try {
            mDeviceProxy.sendNormalMsg(HttpManager.getInstance()
                    .getGson()
                    .toJson(new VcontrolCmd(null,
                            "2", new ControlCmd(30, 0, 0, null, null, null),
                            20000)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes before any reply, so the flag is false and initData's fetch is
        // not repeated. Later resumes, after a reply has been handled, fetch the list again.
        if (loadingFinish) {
            loadingFinish = false;
            getTransferFileFromTv();
            LogUtil.w("ToolFragment", "onResume：");
        }
        LogUtil.w("ToolFragment", "onResume：        " + loadingFinish);
    }

    private MsgCallBack.IGMFileRecordListener mFileRecordListener = new MsgCallBack.IGMFileRecordListener() {
        @Override
        public void onRecvFileRecord(FileSendRecord msg) {
            try {
                LogUtil.w("传输文件到TV", ",,,,,,,,,,：");
                // Returns early if the view is not there. Otherwise it stops the spinner and
                // handles the reply whether it is empty or not.
                if (mLlDesLayoutTransmissionActivity == null) {
                    return;
                }
                if (mSrLayoutTransmissionActivity != null) {
                    mSrLayoutTransmissionActivity.setRefreshing(false);
                }
                if (msg.getFilespath() == null || msg.getFilespath().size() == 0) {//没有数据
                    // The empty case clears the list and rebuilds the adapter so the empty view
                    // shows. It also shows the description layout and hides the footer.
                    mDataList.clear();
                    initRecyclerView();
                    if (mHttpLoadStateUtilMore != null) {
                        mHttpLoadStateUtilMore.hideLoadingLayout(true);
                    }
                    mLlDesLayoutTransmissionActivity.setVisibility(View.VISIBLE);
                    if (mDataList.size() == 0) {
                        mFooterView.setVisibility(View.INVISIBLE);
                    }
                    LogUtil.w("ToolFragment", "空数据个数：");
                    loadingFinish = true;
                    whenTvSendNewDataAndUserSelectedChoose();
                    return;
                }
                // 如果有数据：
                mLlDesLayoutTransmissionActivity.setVisibility(View.GONE);
                try {
                    // The device's list becomes mDataList itself and is sorted in place in its
                    // elements' natural order. A new adapter is then built over it.
                    mDataList = msg.getFilespath();
                    Collections.sort(mDataList);
                    mFooterView.setVisibility(View.VISIBLE);
                    initRecyclerView();
                    adapter.getItemCount();
                    whenTvSendNewDataAndUserSelectedChoose();
                } catch (Exception e) {
                }
                // The flag is set even if building the list failed, since that exception is
                // swallowed.
                loadingFinish = true;
            } catch (Exception e) {
            }
        }
    };

    private MsgCallBack.IGMFileRecordListener photoWallListener = new MsgCallBack.IGMFileRecordListener() {
        @Override
        public void onRecvFileRecord(FileSendRecord msg) {
            try {
                XGIMILOG.D("photo wall record callback");
                if (mLlDesLayoutTransmissionActivity == null) {
                    return;
                }
                if (mSrLayoutTransmissionActivity != null) {
                    mSrLayoutTransmissionActivity.setRefreshing(false);
                }
                if (msg.getFilespath() == null || msg.getFilespath().size() == 0) {//没有数据
                    mDataList.clear();
                    initRecyclerView();
                    if (mHttpLoadStateUtilMore != null) {
                        mHttpLoadStateUtilMore.hideLoadingLayout(true);
                    }
                    mLlDesLayoutTransmissionActivity.setVisibility(View.VISIBLE);
                    if (mDataList.size() == 0) {
                        mFooterView.setVisibility(View.INVISIBLE);
                    }
                    loadingFinish = true;
                    whenTvSendNewDataAndUserSelectedChoose();
                    return;
                }
                // 如果有数据：
                mLlDesLayoutTransmissionActivity.setVisibility(View.GONE);
                try {
                    mDataList = msg.getFilespath();
                    mFooterView.setVisibility(View.VISIBLE);
                    initRecyclerView();
                    adapter.getItemCount();
                    whenTvSendNewDataAndUserSelectedChoose();
                } catch (Exception e) {
                }
                loadingFinish = true;
            } catch (Exception e) {
            }
        }
    };

    /**
     * Sends the request only. The result arrives later through mFileRecordListener, and nothing is
     * sent when the proxy is null.
     */
    private void getTransferFileFromTv() {
        // 发送获取电视文件记录接口
        if (mDeviceProxy != null) {
            try {
                mDeviceProxy.getDeviceFileTransferRecord(mFileRecordListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * OnRecyclerViewItemListener:条目点击监听
     *
     */
    @Override
    public void OnRecyclerViewItemListener(int view, String position) {
        // Both parameters are ignored. The row to open is read from the position stored in
        // SaveData.
        if (mDataList != null) {
            int pos;
            pos = SaveData.getInstance().fileTransferPos;
            onOpenOne(mDataList, pos);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the listener field and passes null to the proxy for both the transfer and the
        // record listeners, so late replies are not delivered to this screen.
        if (mFileRecordListener != null) {
            mFileRecordListener = null;
        }
        IGMDeviceProxy proxy = mDeviceProxy;
        if (proxy != null) {
            try {
                proxy.setFileTranserListener(null);
                proxy.getDeviceFileTransferRecord(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_return_title_bar) {
            finish();
        } else if (id == R.id.tv_delete_title_bar) {
            showRemoveDialog();
        } else if (id == R.id.tv_choose_title_bar) {
            clickChooseTitle();
        } else if (id == R.id.tv_choose_all_title_bar_top || id == R.id.tv_choose_all_title_bar) {
            // The label shows the next action. Select-all selects every row and switches both
            // labels to deselect-all, while the other label clears every selection.
            if (getString(R.string.quan_xuan).equals(mTvChooseAllTitleBar.getText())) {
                mTvChooseAllTitleBar.setText(getString(R.string.quan_bu_xuan));
                mTvChooseAllTitleBarTop.setText(getString(R.string.quan_bu_xuan));
                chooseAll(true);
            } else {
                mTvChooseAllTitleBar.setText(getString(R.string.quan_xuan));
                mTvChooseAllTitleBarTop.setText(getString(R.string.quan_xuan));
                chooseAll(false);
            }
        } else if (id == R.id.rl_transfer_transmission_activity) {
            // Leaves selection mode before opening the local source picker, and passes a type
            // value that names this screen.
            changeToChooseMode();
            // 跳转到本地资源选择
            AllUtils.getInstance().startActivityWithParams(this, LocalSourceActivity.class, new String[]{"type"}, new String[]{ "transmissionFileActivity"});
        } else if (id == R.id.tv_send_des_transmission_activity) {
            AllUtils.getInstance().startActivity(this, TransmissionFileHelperActivity.class);
        }
        // Every click handled here is also reported to the analytics tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
