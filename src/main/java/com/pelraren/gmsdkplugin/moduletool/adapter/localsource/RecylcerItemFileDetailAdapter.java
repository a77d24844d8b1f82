/*
 * Binds file rows showing name, time and size, an icon only when the style type is 5, and a
 * selectable check image when opened from the file-transfer screen. Selection is stored on each
 * FileInfo in isSelcted, allChooseTrue and allChooseFalse; the adapter flags isChooseClick,
 * chooseAll and chooseAllType decide how rows look on the next bind. setChooseAll changes flags
 * without a refresh, while setShowDelete and dataChange redraw every row. A row click toggles its
 * item and reports to the listener when the list stops being fully selected or becomes fully
 * selected.
 */
package com.pelraren.gmsdkplugin.moduletool.adapter.localsource;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.moduletool.adapter.base.AutoLayoutRecyclerBaseHolder;
import com.pelraren.gmsdkplugin.moduletool.adapter.base.BaseRecyclerViewAdapterBaseQuickAdapter;
import com.pelraren.gmsdkplugin.moduletool.bean.file.FileInfo;
import com.pelraren.gmsdkplugin.moduletool.listener.OnDeleteChooseAllChangeListener;

import java.util.List;

public class RecylcerItemFileDetailAdapter extends BaseRecyclerViewAdapterBaseQuickAdapter<FileInfo, AutoLayoutRecyclerBaseHolder> {
    Context context;
    /**
     * Style code given by the creator; only the value 5 changes how a row is drawn.
     */
    private int type = -1;
    private final boolean fromTransmissionFileActivity;
    public OnDeleteChooseAllChangeListener onDeleteChooseAllChangeListener;
    /**
     * While true, rows show the check image; when false, binding hides it and resets each item's
     * flags.
     */
    public boolean isChooseClick = true;
    public boolean chooseAll;
    /**
     * -1 means no pending bulk action, chooseAllTrue means select all, chooseAllFalse means
     * deselect all.
     */
    public int chooseAllType = -1;
    public int chooseAllTrue = 1;
    public int chooseAllFalse = 2;
    public LinearLayoutManager layoutManager;

    public RecylcerItemFileDetailAdapter(int layoutResId, List<FileInfo> data, Context mContext, boolean fromTransmissionFileActivity, int type) {
        super(layoutResId, data);
        this.context = mContext;
        this.fromTransmissionFileActivity = fromTransmissionFileActivity;
        this.type = type;
    }

    /**
     * 动态修改样式
     */
    public void dataChange(int type) {
        // Redrawing every row lets the icon show or hide under the new type.
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Exceptions while binding are only printed; empty text fields are shown blank.
     */
    @Override
    protected void convert(AutoLayoutRecyclerBaseHolder helper, FileInfo item) {
        try {
            String fileName = item.fileName;
            String fileTime = item.time;
            String fileSize = item.fileSize;
            ImageView iv_choose_item_file_activity = helper.getView(R.id.iv_choose_item_file_activity_local_source);
            ImageView detailfile_icon_file_detail = helper.getView(R.id.detailfile_icon_file_detail_local_source);
            LinearLayout ll_root_file_detail_local_source = helper.getView(R.id.ll_root_file_detail_local_source);

            if (!TextUtils.isEmpty(fileName)) {
                helper.setText(R.id.fileName_file_detail_local_source, "" + fileName);
            } else {
                helper.setText(R.id.fileName_file_detail_local_source, "");
            }
            if (!TextUtils.isEmpty(fileTime)) {
                helper.setText(R.id.fileTime_file_detail_local_source, "" + fileTime);
            } else {
                helper.setText(R.id.fileTime_file_detail_local_source, "");
            }
            if (!TextUtils.isEmpty(fileSize)) {
                helper.setText(R.id.fileSize_file_detail_local_source, "" + fileSize);
            } else {
                helper.setText(R.id.fileSize_file_detail_local_source, "");
            }
            // Only type 5 shows the icon, with the app icon as fallback when the item has none;
            // any other type removes it from the layout.
            if (type == 5) {
                detailfile_icon_file_detail.setVisibility(View.VISIBLE);
                if (item.icon == null) {
                    detailfile_icon_file_detail.setImageResource(R.drawable.app_icon);
                } else {
                    detailfile_icon_file_detail.setImageDrawable(item.icon);
                }
            } else {
                detailfile_icon_file_detail.setVisibility(View.GONE);
            }
            // Outside the transfer screen no selection handling or click listener is attached to
            // the row.
            if (fromTransmissionFileActivity) {//从传输文件进入的显示，删除；从播放页进入，无勾选删除
                iv_choose_item_file_activity.setVisibility(View.VISIBLE);
                chooseTransfer(item, ll_root_file_detail_local_source, iv_choose_item_file_activity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Draws the check image for one file row and sets its click handler; in selection mode the
     * state chosen from chooseAll is replaced below by the item's own isSelcted flag.
     */
    private void chooseTransfer(final FileInfo item, View view, final ImageView delete) {
        if (isChooseClick) {
            delete.setVisibility(View.VISIBLE);
            if (chooseAll) {
                delete.setSelected(true);
            } else {
                delete.setSelected(false);
            }
        } else {
            delete.setVisibility(View.GONE);
        }

        if (isChooseClick) {
            delete.setVisibility(View.VISIBLE);
            // A pending select-all marks each item once through allChooseTrue, so binding the same
            // row again does not undo a manual untick made after it.
            if (chooseAllType == chooseAllTrue) {//全选
                if (!item.allChooseTrue) {
                    delete.setSelected(true);
                    item.isSelcted = true;
                    item.allChooseTrue = true;
                }
            } else if (chooseAllType == chooseAllFalse) {//全不选
                // Deselect-all is likewise applied once per item, tracked by allChooseFalse.
                if (!item.allChooseFalse) {
                    delete.setSelected(false);
                    item.isSelcted = false;
                    item.allChooseFalse = true;
                }
            }

            if (item.isSelcted) {
                delete.setSelected(true);
            } else {
                delete.setSelected(false);
            }
        } else {
            // Clearing the flags here lets the next bulk action reach every item again after
            // selection mode is reopened.
            delete.setVisibility(View.GONE);
            item.isSelcted = false;
            item.allChooseFalse = false;
            item.allChooseTrue = false;
        }

        // The listener is replaced on each bind, so a reused root view refers to the file it now
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FileInfo> videoInfoList = getData();
                int countNum = 0;
                if (isChooseClick) {
                    if (delete.isSelected()) {//取消选择
                        delete.setSelected(false);
                        item.isSelcted = false;
                        // Counts unselected files across the whole list; this one was just
                        // cleared, so the count is at least 1 and the listener is always called
                        // when set.
                        for (int i = 0; i < videoInfoList.size(); i++) {
                            if (!videoInfoList.get(i).isSelcted) {
                                countNum = countNum + 1;
                            }
                        }

                        if (countNum > 0 && onDeleteChooseAllChangeListener != null) { //有一条未选择。
                            onDeleteChooseAllChangeListener.showChooseAllTrueTitle();
                        }
                    } else {//选择
                        delete.setSelected(true);
                        item.isSelcted = true;
                        // For example, with four files where three are already selected, selecting
                        // the fourth gives a count of 0 and the all-selected title is requested.
                        for (int i = 0; i < videoInfoList.size(); i++) {
                            if (!videoInfoList.get(i).isSelcted) {
                                countNum = countNum + 1;
                            }
                        }
                        if (countNum == 0 && onDeleteChooseAllChangeListener != null) {//全部选择
                            onDeleteChooseAllChangeListener.showChooseAllFalseTitle();
                        }
                    }
                }
                // The click is tracked for analytics whether or not selection mode is on.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnDeleteChooseAllChangeListener(OnDeleteChooseAllChangeListener onDeleteChooseAllChangeListener) {
        this.onDeleteChooseAllChangeListener = onDeleteChooseAllChangeListener;
    }

    public void setShowDelete(boolean isChooseClick) {
        this.isChooseClick = isChooseClick;
        // Resetting the bulk action keeps an old select-all or deselect-all from being applied on
        // this full redraw.
        chooseAllType = -1;
        notifyDataSetChanged();
    }

    /**
     * Nothing is redrawn here; rows reflect the new flags only when bound again.
     */
    public void setChooseAll(boolean select) {
        this.chooseAll = select;
        if (select) {
            chooseAllType = chooseAllTrue;
        } else {
            chooseAllType = chooseAllFalse;
        }
    }

    @Override
    public long getItemId(int position) {
        // A row's id is its position, not a stable property of the file.
        return (long) position;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
