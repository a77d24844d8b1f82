package com.pelraren.gmsdkplugin.moduletool.adapter.localsource;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.moduletool.adapter.base.AutoLayoutRecyclerBaseHolder;
import com.pelraren.gmsdkplugin.moduletool.adapter.base.BaseRecyclerViewAdapterBaseQuickAdapter;
import com.pelraren.gmsdkplugin.moduletool.bean.file.ImageInfo;
import com.pelraren.gmsdkplugin.moduletool.listener.OnDeleteChooseAllChangeListener;
import com.pelraren.gmsdkplugin.moduletool.picture.loadpicture.PictureManager;

import java.util.List;

public class RecylcerItemImagelAdapter extends BaseRecyclerViewAdapterBaseQuickAdapter<ImageInfo, AutoLayoutRecyclerBaseHolder> {

    Context context;
    /**
     * Fixed at construction; when false, convert only loads the image and never binds a selection
     * marker or a click handler.
     */
    private final boolean fromTransmissionFileActivity;
    /**
     * True means rows show a toggleable marker. False hides it, and the next bind of each item
     * clears that item's selection flags.
     */
    public boolean isChooseClick = true;
    public OnDeleteChooseAllChangeListener onDeleteChooseAllChangeListener;
    /**
     * -1 means no pending bulk mode, so binding keeps each item's own isSelcted.
     */
    public int chooseAllType = -1;//1-true,2-false
    public int chooseAllTrue = 1;
    public int chooseAllFalse = 2;
    /**
     * Read at the start of chooseDelete, but the chooseAllType pass and the isSelcted pass that
     * follow decide the marker's final look.
     */
    public boolean chooseAll;
    public LinearLayoutManager layoutManager;

    public RecylcerItemImagelAdapter(int layoutResId,
                                     List<ImageInfo> data, Context context, boolean fromTransmissionFileActivity) {
        super(layoutResId, data);
        this.context = context;
        this.fromTransmissionFileActivity = fromTransmissionFileActivity;
    }

    @Override
    protected void convert(AutoLayoutRecyclerBaseHolder baseHolder, ImageInfo info) {
        // Any exception while binding is printed and swallowed, so a bad item leaves its row
        // partly bound instead of crashing the list.
        try {
            ImageView icon = (ImageView) baseHolder.getView(R.id.yunimage);

            ImageView ivChooseSendPic = (ImageView) baseHolder.getView(R.id.iv_choose_send_pic_local_source);
            RelativeLayout rlRootViewPicShow = (RelativeLayout) baseHolder.getView(R.id.rl_root_view_pic_show);

            String filePath = info.getUrl();
            StringBuffer sbPic = new StringBuffer();
            sbPic.append("file://").append(filePath);
            String picUrl = sbPic.toString();

            PictureManager.getInstance().loadServerPic(context, picUrl,
                    icon, R.drawable.a_default_logo_squre, R.drawable.a_default_logo_squre, 1, 4);

            if (fromTransmissionFileActivity) {
                ivChooseSendPic.setVisibility(View.VISIBLE);
                inintChoose(info, rlRootViewPicShow,ivChooseSendPic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void inintChoose(ImageInfo info, RelativeLayout rlRootViewPicShow, ImageView ivChooseSendPic) {
        chooseDelete(info, rlRootViewPicShow, ivChooseSendPic);
    }

    public void setOnDeleteChooseAllChangeListener(OnDeleteChooseAllChangeListener onDeleteChooseAllChangeListener) {
        this.onDeleteChooseAllChangeListener = onDeleteChooseAllChangeListener;
    }

    /**
     * Resetting chooseAllType to -1 keeps a stale select-all or select-none mode from being
     * applied again after selection mode is re-entered.
     */
    public void setShowDelete(boolean isChooseClick) {
        this.isChooseClick = isChooseClick;
        chooseAllType = -1;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind rows itself, so the new mode takes effect as each row is next bound.
     */
    public void setChooseAll(boolean chooseAll) {
        this.chooseAll = chooseAll;
        if (chooseAll) {
            chooseAllType = chooseAllTrue;
        } else {
            chooseAllType = chooseAllFalse;
        }
    }


    public void setLayoutManager(LinearLayoutManager layoutManager) {

        this.layoutManager = layoutManager;
    }

    /**
     * The second isChooseClick block decides the final marker state, because it rewrites selection
     * and background after the first block.
     */
    private void chooseDelete(ImageInfo data, RelativeLayout delete, ImageView recyclerItemDelete) {
        if (isChooseClick) {
            recyclerItemDelete.setVisibility(View.VISIBLE);
            if (chooseAll) {
                recyclerItemDelete.setSelected(true);
                recyclerItemDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.gao_si));
            } else {
                recyclerItemDelete.setSelected(false);
                recyclerItemDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
        } else {
            recyclerItemDelete.setVisibility(View.GONE);
        }
        if (isChooseClick) {
            recyclerItemDelete.setVisibility(View.VISIBLE);
            // Each bulk mode applies to an item at most once, guarded by its flag. Example: after
            // select-all, the user deselects item 3. Item 3 is now isSelcted=false with
            // allChooseTrue=true, so scrolling back does not reselect it.
            if (chooseAllType == chooseAllTrue) {
                if (!data.allChooseTrue) {
                    recyclerItemDelete.setSelected(true);
                    recyclerItemDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.gao_si));
                    data.isSelcted = true;
                    data.allChooseTrue = true;
                }
            } else if (chooseAllType == chooseAllFalse) {
                if (!data.allChooseFalse) {
                    recyclerItemDelete.setSelected(false);
                    recyclerItemDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    data.isSelcted = false;
                    data.allChooseFalse = true;
                }
            }

            // The marker always ends up matching the item's stored isSelcted, whichever bulk
            // branch ran.
            if (data.isSelcted) {
                recyclerItemDelete.setSelected(true);
                recyclerItemDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.gao_si));
            } else {
                recyclerItemDelete.setSelected(false);
                recyclerItemDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
        } else {
            // Leaving selection mode clears all three flags, so the next session starts with
            // nothing selected and both bulk modes can apply again.
            recyclerItemDelete.setVisibility(View.GONE);
            data.isSelcted = false;
            data.allChooseFalse = false;
            data.allChooseTrue = false;
        }

        // The row root, not the small marker, receives the click. The listener is replaced on each
        // bind, so it always refers to the item currently shown in this row.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ImageInfo> datas = getData();
                if (isChooseClick) {
                    if (recyclerItemDelete.isSelected()) {
                        recyclerItemDelete.setSelected(false);
                        recyclerItemDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                        data.isSelcted = false;
                        // Counts unselected items across the whole data list, not only visible
                        // rows, to decide which title to request.
                        int dat = 0;
                        for (int i = 0; i < datas.size(); i++) {
                            ImageInfo pictureInfo = datas.get(i);
                            if (!pictureInfo.isSelcted) {
                                dat++;
                            }
                        }

                        // While at least one item is unselected, the listener is asked for the
                        // "choose all true" title.
                        if (dat > 0 && onDeleteChooseAllChangeListener != null) {
                            onDeleteChooseAllChangeListener.showChooseAllTrueTitle();
                        }
                    } else {
                        recyclerItemDelete.setSelected(true);
                        recyclerItemDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.gao_si));
                        data.isSelcted = true;
                        int dat = 0;
                        for (int i = 0; i < datas.size(); i++) {
                            ImageInfo pictureInfo = datas.get(i);
                            if (!pictureInfo.isSelcted) {
                                dat++;
                            }
                        }

                        // Only when no item is left unselected is the other title requested.
                        // Example: with 3 items, 2 selected, clicking the third gives dat=0 and
                        // calls showChooseAllFalseTitle.
                        if (dat == 0 && onDeleteChooseAllChangeListener != null) {
                            onDeleteChooseAllChangeListener.showChooseAllFalseTitle();
                        }
                    }
                }
                
                // Every click is reported to the analytics helper, even when selection mode is off
                // and nothing changed.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
