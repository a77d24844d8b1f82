/*
 * Binds VideoInfo rows with title, formatted size and a thumbnail, plus the same optional
 * selection marker logic as the image adapter when fromTransmissionFileActivity is set. Thumbnails
 * come from an in-memory LruCache keyed by file path. On a miss, a placeholder is shown and a
 * background task from ThreadPoolManager builds the thumbnail, caches it and posts it back to the
 * main thread. The view's tag and VideoInfo's recycled flag tie this async work to the row:
 * onViewRecycled marks an item recycled so queued tasks skip it, and a tag check keeps a late
 * bitmap off a view reused for another file.
 */
package com.pelraren.gmsdkplugin.moduletool.adapter.localsource;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.pelraren.control.utils.XGIMILOG;
import com.pelraren.gmsdkplugin.R;
import com.pelraren.gmsdkplugin.moduletool.adapter.base.AutoLayoutRecyclerBaseHolder;
import com.pelraren.gmsdkplugin.moduletool.adapter.base.BaseRecyclerViewAdapterBaseQuickAdapter;
import com.pelraren.gmsdkplugin.moduletool.bean.file.VideoInfo;
import com.pelraren.gmsdkplugin.moduletool.listener.OnDeleteChooseAllChangeListener;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;
import com.pelraren.gmsdkplugin.utils.CommonUtils;
import com.pelraren.frame.base.utils.ThreadPoolManager;

import java.util.List;

public class RecylcerItemVideoFragmentAdapter extends BaseRecyclerViewAdapterBaseQuickAdapter<VideoInfo, AutoLayoutRecyclerBaseHolder> {

    Context context;
    public OnDeleteChooseAllChangeListener onDeleteChooseAllChangeListener;
    public boolean isChooseClick = true;
    public int chooseAllType = -1;//1-true,2-false
    public int chooseAllTrue = 1;
    public int chooseAllFalse = 2;
    public boolean chooseAll;
    public LinearLayoutManager layoutManager;
    /**
     * When false, rows show name, size and thumbnail only, with no selection marker or click
     * handler.
     */
    private final boolean fromTransmissionFileActivity;
    /**
     * With LruCache's default sizeOf of 1, the limit is 50 bitmaps, not 50 bytes. LruCache
     * synchronizes get and put, so the pool threads and the main thread can share it.
     */
    private volatile LruCache<String, Bitmap> lruCache = new LruCache<>(50);

    public RecylcerItemVideoFragmentAdapter(int layoutResId,
                                     List<VideoInfo> data, Context context, boolean fromTransmissionFileActivity) {
        super(layoutResId, data);
        this.context = context;
        this.fromTransmissionFileActivity = fromTransmissionFileActivity;
    }

    @Override
    protected void convert(AutoLayoutRecyclerBaseHolder baseHolder, VideoInfo info) {
        try {
            String fileName = info.title;
            // Null or empty results skip the setText calls below, leaving the TextView with its
            // previous text, which may belong to a recycled row.
            String fileSize = AllUtils.getInstance().formatSize(info.size);

            ImageView ivChooseSendPic = (ImageView) baseHolder.getView(R.id.iv_choose_send_video_local_source);

            LinearLayout rlRootViewPicShow = (LinearLayout) baseHolder.getView(R.id.ll_root_item_video_fragment_local_source);
            ImageView ivPicShow = (ImageView) baseHolder.getView(R.id.iv_pic_item_video_fragment_local_source);
            // Runs before the text and selection binding and returns at once, because thumbnail
            // work happens on another thread.
            loadVideoThumb(info, ivPicShow);

            if (!TextUtils.isEmpty(fileName)) {
                baseHolder.setText(R.id.tv_video_name_item_video_fragment_local_source, "" + fileName);
            }
            if (!TextUtils.isEmpty(fileSize)) {
                baseHolder.setText(R.id.tv_video_size_item_video_fragment_local_source, "" + fileSize);
            }
            if (fromTransmissionFileActivity) {
                ivChooseSendPic.setVisibility(View.VISIBLE);
                chooseTransfer(info, rlRootViewPicShow,ivChooseSendPic);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rows with a null info, a null view or no filePath return before the placeholder is set, so
     * the view keeps its previous image.
     */
    private void loadVideoThumb(VideoInfo info, ImageView ivPicShow) {
        if (info == null || ivPicShow == null) {
            return;
        }
        String filePath = info.filePath;
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        // The tag records which file the view now shows. Async results compare against it, so a
        // bitmap decoded for an earlier item is dropped after the view is rebound.
        ivPicShow.setTag(filePath);

        XGIMILOG.D("load video wait task count:" + ThreadPoolManager.getThreadPoolProxy().getWaitTaskCount());

        long start = System.currentTimeMillis();


        Bitmap bitmap = lruCache.get(filePath);
        // Cleared on every bind so a task queued for this item runs even if the item was recycled
        // earlier and has come back into view.
        info.setRecycled(false);

        if (bitmap != null) {
            XGIMILOG.D("load video2 use lru:" + filePath);
            long s = System.currentTimeMillis();

            ivPicShow.setImageBitmap(bitmap);
            long time = System.currentTimeMillis() - s;
            XGIMILOG.D("load video2 use time:" + time);
        } else {
            // The placeholder replaces any bitmap left from the view's previous item while the
            // real thumbnail is built.
            ivPicShow.setImageResource(R.drawable.a_default_logo_squre);

            // submit video thumb
            ThreadPoolManager.getThreadPoolProxy().execute(() -> {
                Bitmap bmp = null;

                long s = System.currentTimeMillis();
                // Skips the costly decode when onViewRecycled has marked this item since the task
                // was queued. A task already past this check still finishes and caches its result.
                if (info.isRecycled()) {
                    // The view has been recycled.
                    XGIMILOG.D("load video isRecycled path:" + filePath);
                    return;
                }
                bmp = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
                long time = System.currentTimeMillis() - s;
                XGIMILOG.D("load video path:" + info.filePath + " use time:" + time + " ms");
                // A file that yields no thumbnail gets the app icon instead, and it is cached
                // under the path, so later binds do not retry the decode.
                if (bmp == null) {
                    bmp = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.app_icon);
                }
                // Cached before the tag check, so the work is not wasted if the row has moved on;
                // the next bind of this file hits the cache.
                lruCache.put(filePath, bmp);
                // First check on the pool thread avoids posting when the view already belongs to
                // another file; a missing main handler also drops the update, though the cache
                // holds the bitmap.
                if (filePath.equals(ivPicShow.getTag()) && CommonUtils.getMainHandler() != null) {
                    Bitmap finalBmp = bmp;
                    CommonUtils.getMainHandler().post(() -> {
                        // Checked again on the main thread because the view can be rebound between
                        // the post and its execution.
                        if (filePath.equals(ivPicShow.getTag())) {
                            ivPicShow.setImageBitmap(finalBmp);
                        }
                    });
                }

            });
        }

        long time = System.currentTimeMillis() - start;
        XGIMILOG.D("load video use time:" + time);
    }

    /**
     * Same selection rules as the image adapter. The second isChooseClick block decides the final
     * marker state, and each bulk mode applies to an item once through its allChooseTrue or
     * allChooseFalse flag.
     */
    private void chooseTransfer(VideoInfo data, View delete, ImageView recyclerItemDelete) {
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

            if (data.isSelcted) {
                recyclerItemDelete.setSelected(true);
                recyclerItemDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.gao_si));
            } else {
                recyclerItemDelete.setSelected(false);
                recyclerItemDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
        } else {
            // Leaving selection mode clears all three flags on the item, so a later select-all or
            // select-none can apply to it again.
            recyclerItemDelete.setVisibility(View.GONE);
            data.isSelcted = false;
            data.allChooseFalse = false;
            data.allChooseTrue = false;
        }

        // Clicks on the whole row toggle the marker. The listener is replaced on each bind, so it
        // refers to the item currently shown.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<VideoInfo> datas = getData();
                if (isChooseClick) {
                    if (recyclerItemDelete.isSelected()) {
                        recyclerItemDelete.setSelected(false);
                        recyclerItemDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                        data.isSelcted = false;
                        int dat = 0;
                        // Counts unselected items across all of getData(); a deselect requests the
                        // "choose all true" title while any are unselected, a select requests the
                        // other title only when none remain.
                        for (int i = 0; i < datas.size(); i++) {
                            VideoInfo pictureInfo = datas.get(i);
                            if (!pictureInfo.isSelcted) {
                                dat++;
                            }
                        }

                        if (dat > 0 && onDeleteChooseAllChangeListener != null) {
                            onDeleteChooseAllChangeListener.showChooseAllTrueTitle();
                        }
                    } else {
                        recyclerItemDelete.setSelected(true);
                        recyclerItemDelete.setBackgroundColor(ContextCompat.getColor(context, R.color.gao_si));
                        data.isSelcted = true;
                        int dat = 0;
                        for (int i = 0; i < datas.size(); i++) {
                            VideoInfo pictureInfo = datas.get(i);
                            if (!pictureInfo.isSelcted) {
                                dat++;
                            }
                        }

                        if (dat == 0 && onDeleteChooseAllChangeListener != null) {
                            onDeleteChooseAllChangeListener.showChooseAllFalseTitle();
                        }
                    }
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public void setOnDeleteChooseAllChangeListener(OnDeleteChooseAllChangeListener onDeleteChooseAllChangeListener) {
        this.onDeleteChooseAllChangeListener = onDeleteChooseAllChangeListener;
    }

    /**
     * Also resets any pending bulk mode and rebinds all rows, so the marker visibility and flag
     * clearing run for every item.
     */
    public void setShowDelete(boolean isChooseClick) {
        this.isChooseClick = isChooseClick;
        chooseAllType = -1;
        notifyDataSetChanged();
    }

    /**
     * Does not rebind by itself; the mode is applied as rows are next bound.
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

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onViewRecycled(AutoLayoutRecyclerBaseHolder holder) {
        super.onViewRecycled(holder);
        // Can be -1 (no position) when the item was removed, so the bounds check below skips
        // marking in that case.
        int adapterPosition = holder.getAdapterPosition();
        if (mData.size() > adapterPosition && adapterPosition >= 0) {
            VideoInfo videoInfo = mData.get(adapterPosition);
            // Marks the item, not the view, so queued thumbnail tasks for it return early instead
            // of decoding a thumbnail for an off-screen row.
            videoInfo.setRecycled(true);
        }
    }
}
