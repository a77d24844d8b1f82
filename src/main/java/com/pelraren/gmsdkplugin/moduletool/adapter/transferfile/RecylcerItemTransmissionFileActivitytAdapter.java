/*
 * Binds file-transfer records to list rows and runs the row selection mode. Each row shows a name,
 * a time and a thumbnail, which is either a device-hosted image or a placeholder picked by file
 * type. setShowDelete switches selection mode on or off and rebinds every row. setChooseAll sets a
 * pending select-all or deselect-all that rows apply when they are next bound. In selection mode a
 * tap toggles item.isSelected and tells OnDeleteChooseAllChangeListener when the list stops or
 * starts being fully selected. Otherwise a tap or long press stores the row position in
 * SaveData.fileTransferPos and then calls the item listener or posts a YiJianBeen event.
 */
package com.pelraren.gmsdkplugin.moduletool.adapter.transferfile;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.control.bean.reply.FileSendRecord;
import com.pelraren.control.GMDeviceProxyFactory;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.moduletool.adapter.base.AutoLayoutRecyclerBaseHolder;
import com.pelraren.gmsdkplugin.moduletool.adapter.base.BaseRecyclerViewAdapterBaseQuickAdapter;
import com.pelraren.gmsdkplugin.moduletool.bean.file.YiJianBeen;
import com.pelraren.gmsdkplugin.moduletool.constant.SaveData;
import com.pelraren.gmsdkplugin.moduletool.listener.OnDeleteChooseAllChangeListener;
import com.pelraren.gmsdkplugin.moduletool.listener.OnRecyclerViewItemListener;
import com.pelraren.gmsdkplugin.moduletool.picture.loadpicture.PictureManager;
import com.pelraren.gmsdkplugin.moduletool.utils.EventBusUtils;
import com.pelraren.gmsdkplugin.utils.FileUtils;

import java.util.List;

/**
 * 文件作用：文件传输界面的文件列表显示
 */

public class RecylcerItemTransmissionFileActivitytAdapter extends BaseRecyclerViewAdapterBaseQuickAdapter<FileSendRecord.FilespathBean, AutoLayoutRecyclerBaseHolder> {

    /**
     * Called only outside selection mode, with the tapped position and an empty string.
     */
    private OnRecyclerViewItemListener onRecyclerViewItemListener;
    /**
     * True while rows show the delete icon and taps toggle selection instead of opening the item.
     */
    public boolean isChooseClick;
    /**
     * Last value given to setChooseAll; it sets the icon first, but the per-item state applied
     * afterwards in chooseDelete decides what is shown.
     */
    public boolean chooseAll;
    //全选按钮的样式：-1：正常的，1：选择，2：不选
    public int chooseAllType =-1;
    /**
     * chooseAllTrue and chooseAllFalse are the two values setChooseAll writes into chooseAllType.
     */
    public int chooseAllTrue =1;
    public int chooseAllFalse =2;
    public OnDeleteChooseAllChangeListener onDeleteChooseAllChangeListener;
    /**
     * Passed to PictureManager when loading thumbnails.
     */
    Context context;
    public LinearLayoutManager layoutManager;

    public RecylcerItemTransmissionFileActivitytAdapter(int layoutResId, List<FileSendRecord.FilespathBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    /**
     * Any exception while binding is printed and the row is left partly bound, with no rethrow.
     */
    @Override
    protected void convert(AutoLayoutRecyclerBaseHolder helper, FileSendRecord.FilespathBean item) {
        try {
            RelativeLayout rl_item_one = (RelativeLayout) helper.getView(R.id.rl_item_one1);
            // The label is the two FileUtils results for the path joined with a dot.
            String name = FileUtils.getInstance().getFileName(item.getFilepath()) + "." + FileUtils.getInstance().getHouZhui(item.getFilepath());
            String time = item.getTime();
            ImageView iv_delete = (ImageView) helper.getView(R.id.iv_delete_recycler_item_transmission_file_activity);
            ImageView head = (ImageView) helper.getView(R.id.iv_header_recycler_item_transmission_file_activity);
            initData(helper,item, name, time, head);
            // The position is captured at bind time, and the click handlers use this captured
            // value rather than looking it up again on tap.
            chooseDelete(item, rl_item_one, iv_delete, helper.getLayoutPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新数据
     * @param item
     * @param rl_item_one
     * @param iv_delete
     * @param layoutPosition
     */
    private void chooseDelete(FileSendRecord.FilespathBean item, RelativeLayout rl_item_one, ImageView iv_delete, int layoutPosition) {
        if(isChooseClick){
            iv_delete.setVisibility(View.VISIBLE);
            if(chooseAll){
                iv_delete.setSelected(true);
            }else {
                iv_delete.setSelected(false);
            }
        }else {
            iv_delete.setVisibility(View.GONE);
        }
        // In selection mode the per-item state wins: whatever the first block set from chooseAll,
        // the icon ends up matching item.isSelected().
        if(isChooseClick){
            iv_delete.setVisibility(View.VISIBLE);
            // A select-all is forced onto an item only once; the allChooseTrue flag stops later
            // rebinds, such as after scrolling, from undoing a deselect the user made afterwards.
            if(chooseAllType ==chooseAllTrue){
                if(!item.getAllChooseTrue()){
                    iv_delete.setSelected(true);
                    item.setSelected(true);
                    item.setAllChooseTrue(true);
                }
            }else if(chooseAllType ==chooseAllFalse){
                // Same one-time guard for deselect-all, using the allChooseFalse flag.
                if(!item.getAllChooseFalse()){
                    iv_delete.setSelected(false);
                    item.setSelected(false);
                    item.setAllChooseFalse(true);
                }
            }
            if(item.isSelected()){
                iv_delete.setSelected(true);
            }else {
                iv_delete.setSelected(false);
            }
        }else {
            // Leaving selection mode clears the selection and both one-time flags, so the next
            // select-all or deselect-all applies again.
            iv_delete.setVisibility(View.GONE);
            item.setSelected(false);
            item.setAllChooseFalse(false);
            item.setAllChooseTrue(false);
        }
        rl_item_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<FileSendRecord.FilespathBean> list = getData();
                if (isChooseClick){
                    // Deselecting counts the unselected items, and this item is now one of them,
                    // so any count above zero switches the header back to its select-all form.
                    if(iv_delete.isSelected()){
                        iv_delete.setSelected(false);
                        item.setSelected(false);
                        int count=0;
                        for (int i = 0; i < list.size(); i++) {
                            if(!list.get(i).isSelected()){
                                count++;
                            }
                        }
                        if(count>0){
                            if(onDeleteChooseAllChangeListener !=null){
                                onDeleteChooseAllChangeListener.showChooseAllTrueTitle();
                            }
                        }
                    }else {
                        // The header switches only when nothing is left unselected: for example,
                        // with 3 items and 2 already selected, tapping the third makes count 0.
                        iv_delete.setSelected(true);
                        item.setSelected(true);
                        int count=0;
                        for (int i = 0; i < list.size(); i++) {
                            if(!list.get(i).isSelected()){
                                count++;
                            }
                        }
                        if(count==0){
                            if(onDeleteChooseAllChangeListener !=null){
                                onDeleteChooseAllChangeListener.showChooseAllFalseTitle();
                            }
                        }
                    }

                }else {
                    // The position is written to the shared SaveData before the callback, so the
                    // receiver can read it there.
                    SaveData.getInstance().fileTransferPos = layoutPosition;
                    if (onRecyclerViewItemListener != null){
                        onRecyclerViewItemListener.OnRecyclerViewItemListener(layoutPosition,"");
                    }
                }
                // Reports the click to the Sensors Data analytics SDK after either branch has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rl_item_one.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // In selection mode the long press does nothing but still returns true, so it is
                // consumed.
                if (!isChooseClick){
                    SaveData.getInstance().fileTransferPos = layoutPosition;
                    EventBusUtils.sendEventObject(new YiJianBeen());
                }
                return true;
            }
        });
    }

    /**
     * 加载数据
     * @param item
     * @param name
     * @param time
     * @param im
     */
    private void initData(AutoLayoutRecyclerBaseHolder helper, FileSendRecord.FilespathBean item, String name, String time, ImageView im) {
        // An empty name or time leaves the text view as it was, so a recycled row keeps its
        // earlier text.
        if (!TextUtils.isEmpty(name))
            helper.setText(R.id.tv_name_recycler_item_transmission_file_activity, "" + name);
        if (!TextUtils.isEmpty(time))
            helper.setText(R.id.tv_time_recycler_item_transmission_file_activity, "" + time);
        if (item.getImagepath()!=null) {
            try {
                // The image path is a format string and the connected device's IP is filled into
                // it; if there is no connected device the exception is swallowed and the
                // placeholder is set.
                String s = String.format(item.getImagepath(), GMDeviceProxyFactory.createDeviceProxy().getConnectedDevice().getIp());
                // The same placeholder drawable is passed twice and is also used by the catch
                // branch.
                PictureManager.getInstance().loadServerPic(context, s,im,
                        R.drawable.a_default_logo_squre,
                        R.drawable.a_default_logo_squre,
                        1,
                        4 );
            }catch (Exception e){
                im.setImageResource(R.drawable.a_default_logo_squre);
            }
        } else {
            // Types must match exactly, so for example "MP4" in capitals falls through to the
            // default logo.
            if (item.getType().equals("mp4") || item.getType().equals("rmvb") || item.getType().equals("mkv") || item.getType().equals("mov") || item.getType().equals("flv")) {
                im.setImageResource(R.drawable.morenshiping);
            } else if ((item.getType().equals("mp3") || item.getType().equals("wav") || item.getType().equals("m4a"))) {
                im.setImageResource(R.drawable.morenyinyue);
            } else if (item.getType().equals("apk") || item.getType().equals("txt") || item.getType().equals("pptx") || item.getType().equals("ppt") || item.getType().equals("pdf") || item.getType().equals("xls") || item.getType().equals("xlsx") || item.getType().equals("doc") || item.getType().equals("docx")) {
                im.setImageResource(R.drawable.morenwendang);
            } else {
                im.setImageResource(R.drawable.a_default_logo_squre);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when rows are inserted or removed above it.
        return position;
    }
    public void setOnDeleteChooseAllChangeListener(OnDeleteChooseAllChangeListener onDeleteChooseAllChangeListener){
        this.onDeleteChooseAllChangeListener=onDeleteChooseAllChangeListener;
    }
    public void setShowDelete(boolean isShow){
        isChooseClick=isShow;
        // Resets the pending select-all or deselect-all so that it is not applied again in the new
        // mode.
        chooseAllType=-1;

        notifyDataSetChanged();
    }
    /**
     * Does not rebind rows, so the change shows only after the caller notifies the adapter.
     */
    public void setChooseAll(boolean chooseAll){
        this.chooseAll=chooseAll;
        if(chooseAll){
            chooseAllType=chooseAllTrue;
        }else {
            chooseAllType=chooseAllFalse;
        }
    }
    public void setLayoutManager(LinearLayoutManager layoutManager){
        this.layoutManager=layoutManager;

    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemListener onRecyclerViewItemListener){
        this.onRecyclerViewItemListener = onRecyclerViewItemListener;
    }



}
