/*
 * Binds music rows with title and artist and, when opened from the file-transfer screen, a
 * selectable check image per row. Per-row selection is kept on each Mp3Info in isSelcted,
 * allChooseTrue and allChooseFalse, while the adapter flags isChooseClick, chooseAll and
 * chooseAllType decide how rows are drawn on the next bind. setChooseAll only changes flags, so
 * the caller must refresh the list for rows to pick it up; setShowDelete does refresh. A row click
 * toggles its item and tells the listener when the list stops being fully selected or becomes
 * fully selected.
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
import com.pelraren.gmsdkplugin.moduletool.bean.file.Mp3Info;
import com.pelraren.gmsdkplugin.moduletool.listener.OnDeleteChooseAllChangeListener;

import java.util.List;

public class RecyclerItemMusicFragmentAdapter extends BaseRecyclerViewAdapterBaseQuickAdapter<Mp3Info, AutoLayoutRecyclerBaseHolder> {
    private final boolean fromTransmissionFileActivity;
    public OnDeleteChooseAllChangeListener onDeleteChooseAllChangeListener;
    /**
     * True while selection mode is on; when false, binding hides the check image and clears each
     * item's selection flags.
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

    Context context;

    public RecyclerItemMusicFragmentAdapter(int layoutResId, List<Mp3Info> data, Context mContext, boolean fromTransmissionFileActivity) {
        super(layoutResId, data);
        this.context = mContext;
        this.fromTransmissionFileActivity = fromTransmissionFileActivity;
    }

    @Override
    protected void convert(final AutoLayoutRecyclerBaseHolder holder, final Mp3Info item) {
        try {
            final String songName = item.getTitle();
            String artist = item.getArtist();
            ImageView iv_enter_item_music_fragment_local_source = holder.getView(R.id.iv_enter_item_music_fragment_local_source);
            final ImageView iv_choose_item_music_fragment_local_source = holder.getView(R.id.iv_choose_item_music_fragment_local_source);
            LinearLayout ll_root_item_music_fragment_local_source = holder.getView(R.id.ll_root_item_music_fragment_local_source);
            // Empty names clear whatever text the recycled view already had.
            if (!TextUtils.isEmpty(songName)) {
                holder.setText(R.id.tv_music_name_item_music_fragment_local_source, "" + songName);
            } else {
                holder.setText(R.id.tv_music_name_item_music_fragment_local_source, "");
            }
            if (!TextUtils.isEmpty(artist)) {
                holder.setText(R.id.tv_music_singer_item_music_fragment_local_source, "" + artist);
            } else {
                holder.setText(R.id.tv_music_singer_item_music_fragment_local_source, "");
            }
            // Outside the transfer screen the rows keep the enter icon and get no selection
            // handling or click listener.
            if (fromTransmissionFileActivity) {//从传输文件进入的显示，删除；从播放页进入，无勾选删除
                iv_enter_item_music_fragment_local_source.setVisibility(View.INVISIBLE);
                iv_choose_item_music_fragment_local_source.setVisibility(View.VISIBLE);
                chooseTransfer(item, ll_root_item_music_fragment_local_source, iv_choose_item_music_fragment_local_source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the check image for one row and installs its click handler; the selected state set by
     * the first block is replaced by the second block whenever selection mode is on.
     */
    private void chooseTransfer(final Mp3Info item, View view, final ImageView delete) {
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
            // allChooseTrue marks that select-all was already applied to this item, so later binds
            // keep the user's own toggles. For example, after select-all the user unticks row 3
            // and scrolls; rebinding row 3 finds allChooseTrue set and leaves it unticked.
            if (chooseAllType == chooseAllTrue) {//全选
                if (!item.allChooseTrue) {
                    delete.setSelected(true);
                    item.isSelcted = true;
                    item.allChooseTrue = true;
                }
            } else if (chooseAllType == chooseAllFalse) {//全不选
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
            // Leaving selection mode clears all three item flags, so a later bulk action applies
            // again to every row.
            delete.setVisibility(View.GONE);
            item.isSelcted = false;
            item.allChooseFalse = false;
            item.allChooseTrue = false;
        }

        // Set on every bind, so a recycled root view always acts on the item it currently shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Mp3Info> videoInfoList = getData();
                int countNum = 0;
                if (isChooseClick) {
                    // The count covers the whole list and is at least 1, since this item was just
                    // cleared. For example, with three rows all selected, unticking one gives 1
                    // and the listener is told.
                    if (delete.isSelected()) {//取消选择
                        delete.setSelected(false);
                        item.isSelcted = false;
                        for (int i = 0; i < videoInfoList.size(); i++) {
                            if (!videoInfoList.get(i).isSelcted) {
                                countNum = countNum + 1;
                            }
                        }

                        if (countNum > 0 && onDeleteChooseAllChangeListener != null) { //有一条未选择。
                            onDeleteChooseAllChangeListener.showChooseAllTrueTitle();
                        }
                    } else {//选择
                        // A count of 0 after selecting means every row is now selected.
                        delete.setSelected(true);
                        item.isSelcted = true;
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
                // The analytics call runs on every click, even outside selection mode.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setOnDeleteChooseAllChangeListener(OnDeleteChooseAllChangeListener onDeleteChooseAllChangeListener) {
        this.onDeleteChooseAllChangeListener = onDeleteChooseAllChangeListener;
    }

    public void setShowDelete(boolean isChooseClick) {
        this.isChooseClick = isChooseClick;
        // Clearing the pending bulk action stops an earlier select-all or deselect-all from being
        // applied again on this redraw.
        chooseAllType = -1;
        notifyDataSetChanged();
    }

    /**
     * Only sets flags and does not notify the list; rows change when they are next bound.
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
        // Ids are just positions, so they change when rows are inserted or removed.
        return (long) position;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
