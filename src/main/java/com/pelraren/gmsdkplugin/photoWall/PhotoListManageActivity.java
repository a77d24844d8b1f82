/*
 * Shows the photo records stored on the connected device and lets the user delete them or go add
 * new ones. Each onResume asks the device proxy for its photo wall record. The listener sorts the
 * returned paths and fills the RecyclerView, or shows the empty page when there is nothing to
 * show. Each row's swipe menu opens a confirm dialog that deletes the photo on the device and
 * removes the row locally. The bottom add button and the title bar's right action both open
 * TemplateSelectActivity behind a shared 1500 ms click throttle; the right action first checks the
 * record count against PhotoWallManager's template maximum.
 */
package com.pelraren.gmsdkplugin.photoWall;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.base.BaseDialog;
import com.pelraren.control.bean.reply.FileSendRecord;
import com.pelraren.control.callback.MsgCallBack;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.moduletool.activity.localsource.PhotoWallUtil;
import com.pelraren.gmsdkplugin.moduletool.picture.loadpicture.PictureManager;
import com.pelraren.gmsdkplugin.moduletool.utils.ToosUtil;

import java.util.Collections;
import java.util.List;

/**
 * Des:照片列表管理页面
 */
public class PhotoListManageActivity extends AppCompatActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private TextView tvAdd;
    private LinearLayout llEmpty;
    private RecyclerView rvRecord;
    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean justCalPicNum;
    /**
     * Set just before the record request so the callback can log how long the device took to
     * answer.
     */
    private long startTime = 0;
    /**
     * Shared by both add entry points through limitDoubleClick. It is reset to 0 in initData, so
     * the first click after resuming always passes.
     */
    private long lastClickTime = 0;
    private int MAX_CLICK_INTERVAL = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_list_manage);
        // Views are bound once here, while data is reloaded in onResume so the list refreshes each
        // time the user comes back, for example from the template page.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                if(!limitDoubleClick()){
                    return;
                }
                // The count is delivered to a callback. At or above the template maximum, a tip
                // dialog shows the limit; below it, the template page opens.
                PhotoWallUtil.getRecordCount(count ->{
                    if(count >= PhotoWallManager.getInstance().getTemplateMaxCount()){
                        String errorMsg = String.format(getString(R.string.add_beyond_max_pic_num),PhotoWallManager.getInstance().getTemplateMaxCount());
                        // A new tip is built only when none is showing, so repeated taps do not
                        // stack dialogs.
                        if(baseDialog == null || (baseDialog != null && !baseDialog.isShowing())){
                            baseDialog = new BaseDialog.Builder(v.getContext())
                                    .setTitle(errorMsg)
                                    .setDialogClickListener(new BaseDialog.DialogClickListener() {
                                        @Override
                                        public void onCenterClick(BaseDialog baseDialog) {
                                            if(baseDialog != null){
                                                baseDialog.dismiss();
                                            }
                                        }
                                    }).showOnlyTip();
                        }
                    }else{
                        // Blocks a second navigation until initData clears the flag on the next
                        // resume.
                        if(hasJumped)
                            return;
                        hasJumped = true;
                        startTemplateSelectActivity();
                    }
                });
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(this);
        llEmpty = findViewById(R.id.ll_empty);
        rvRecord = findViewById(R.id.rv_record);
        // The right view is the add action. It stays hidden until the list has records, since the
        // empty page has its own btn_add.
        tvAdd = titleBar.getRightView();
        tvAdd.setVisibility(View.GONE);
    }

    private void initData() {
        // 我的照片列表
        if(GMDeviceProxyFactory.createDeviceProxy().isConnectedToDevice()){
            // Exceptions thrown by the proxy are logged and swallowed, so the page keeps whatever
            // it showed before.
            try {
                startTime = System.currentTimeMillis();
                GMDeviceProxyFactory.createDeviceProxy().getDevicePhotoWallRecord(photoWallListener);
            }catch (Exception e){
                XGIMILOG.E("error:"+e.toString());
            }
        }else{
            ToosUtil.getInstance().deviceDisconnectedTip(PhotoListManageActivity.this);
        }
        // Both guards are reset on every resume, so navigation and the throttle start fresh after
        // returning from another page.
        hasJumped = false;
        lastClickTime = 0;
    }

    private MsgCallBack.IGMFileRecordListener photoWallListener = fileSendRecord -> {
        try {
            XGIMILOG.D("photo wall record callback use time:"+(System.currentTimeMillis() - startTime)+" msg");
            // A null record, a null path list, or an empty path list all lead to the empty page.
            if(fileSendRecord == null || fileSendRecord.getFilespath() == null || fileSendRecord.getFilespath().size() == 0){
                XGIMILOG.E("fileSendRecord is invalid");
                showDefaultPage();
            }else{
                XGIMILOG.D("photo wall list size:"+fileSendRecord.getFilespath().size());
                // The layout manager and adapter are created lazily on the first non-empty result
                // and reused afterward; later results only swap in a new list.
                if(layoutManager == null){
                    layoutManager = new LinearLayoutManager(this);
                    adapter = new Adapter();
                }
                llEmpty.setVisibility(View.GONE);
                rvRecord.setVisibility(View.VISIBLE);
                tvAdd.setVisibility(View.VISIBLE);
                // Sorts in place by the bean's natural order, so the adapter receives the same
                // list object, already ordered.
                Collections.sort(fileSendRecord.getFilespath());
                // The adapter keeps this list reference, and deletions later remove items from
                // this same list.
                adapter.setBeanList(fileSendRecord.getFilespath());
                rvRecord.setAdapter(adapter);
                rvRecord.setLayoutManager(layoutManager);
            }

        }catch (Exception e){
            XGIMILOG.E("error:"+e.toString());
        }
    };
    class Adapter extends RecyclerView.Adapter<Holder> {
        List<FileSendRecord.FilespathBean> beanList;

        /**
         * Corner radius passed as the last argument to the picture loader. marginBottom is applied
         * only to the last row.
         */
        private int radius = getResources().getDimensionPixelSize(R.dimen.dp_12);
        private int marginBottom = getResources().getDimensionPixelSize(R.dimen.dp_48);

        private Adapter() {
        }

        public void setBeanList(List<FileSendRecord.FilespathBean> beanList) {
            this.beanList = beanList;
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_photo_list_item, parent, false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            FileSendRecord.FilespathBean listBean = beanList.get(position);
            String imagepath = listBean.getImagepath() ;
            // The listener is set again on every bind, replacing the one from a recycled holder.
            // This way a confirmed delete always targets the bean bound at this time.
            holder.itemMenuView.setMenuClickListener(() -> new BaseDialog.Builder(holder.itemView.getContext())
                    .setTitle(getResources().getString(R.string.delete_dialog_title))
                    .setLeftText(getResources().getString(R.string.base_dialog_left))
                    .setRightText(getResources().getString(R.string.base_dialog_right))
                    .setDialogClickListener(new BaseDialog.DialogClickListener() {

                        @Override
                        public void onLeftClick(BaseDialog baseDialog) {
                            if(baseDialog != null){
                                baseDialog.dismiss();
                            }
                        }

                        @Override
                        public void onRightClick(BaseDialog baseDialog) {
                            if(baseDialog != null){
                                baseDialog.dismiss();
                            }

                            // The photo is deleted on the device by its file path before the bean
                            // is removed locally and the row is notified as removed.
                            PhotoWallUtil.deleteTVPhoto(listBean.getFilepath());
                            beanList.remove(listBean);
                            ((SwipeItemLayout)holder.itemView).closeMenu();
                            notifyItemRemoved(position);
                            notifyDataSetChanged();
                            // Deleting the last record switches to the empty page and hides the
                            // add action.
                            if(beanList.size() == 0){
                                showDefaultPage();
                            }
                        }
                    }).show());

            if(!TextUtils.isEmpty(imagepath)){
                try {
                   // imagepath is a format template filled with the connected device's IP to build
                   // the image URL. Any exception, such as having no connected device, is logged,
                   // and the row keeps its current image.
                   String url =  String.format(imagepath, GMDeviceProxyFactory.createDeviceProxy().getConnectedDevice().getIp());
                    PictureManager.getInstance().loadServerOriginalPic(PhotoListManageActivity.this,url,holder.ivPhoto, R.drawable.a_default_logo_squre, R.drawable.a_default_logo_squre,1,radius);
                }catch (Exception e){
                    XGIMILOG.E("error:"+e.toString());
                }

            }else
                XGIMILOG.E("imagePath is null");

            // The margin is set on every bind because holders are recycled. Without the else
            // branch, a view that used to be the last row would keep its extra bottom margin.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            if(position == beanList.size() - 1){
                marginLayoutParams.bottomMargin = marginBottom;
            }else{
                marginLayoutParams.bottomMargin = 0;
            }
            holder.itemView.setLayoutParams(marginLayoutParams);
        }

        @Override
        public int getItemCount() {
            // Returns zero before the first non-empty result has set a list.
            return beanList != null ? beanList.size() : 0;
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        public ItemMenuView itemMenuView;
        public ImageView ivPhoto;

        public Holder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            itemMenuView = itemView.findViewById(R.id.item_menu);
        }
    }
    /**
     * Holds the limit tip so a new one is created only when it is absent or no longer showing.
     */
    BaseDialog baseDialog;
    boolean hasJumped ;
    /**
     * Returns true and records the time only when at least MAX_CLICK_INTERVAL ms have passed since
     * the last accepted click. For example, if a click is accepted at 10000, a click at 11000 is
     * rejected (1000 < 1500) and a click at 11600 is accepted. Rejected clicks do not move
     * lastClickTime.
     */
    final boolean limitDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MAX_CLICK_INTERVAL) {
            return false;
        } else {
            lastClickTime = now;
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        // Only btn_add navigates, but every click routed here is tracked.
        if(v.getId() == R.id.btn_add){
            if (limitDoubleClick()) {
                startTemplateSelectActivity();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    final void startTemplateSelectActivity() {
        Intent intent = new Intent(PhotoListManageActivity.this, TemplateSelectActivity.class);
        startActivity(intent);
    }

    /**
     * Empty state: the list and the title bar add action are hidden, and the empty layout with its
     * own add button is shown.
     */
    final void showDefaultPage(){
        rvRecord.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
        tvAdd.setVisibility(View.GONE);
    }
}
