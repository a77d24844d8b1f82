/*
 * Scans device images on a worker thread, groups them by parent folder name and posts the result
 * to an activity-scoped ImageViewModel. startLoadResource queues a query through
 * LocalImageFactory. handleCursor then filters each row, records its id-to-path pair in the
 * inherited download map and adds an ImageInfo to a per-folder list. stopLoadResource raises a
 * flag that the scan loop checks before each row.
 */
package com.pelraren.control.file.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.pelraren.control.bean.file.ImageInfo;
import com.pelraren.control.file.viewmodel.ImageViewModel;
import com.pelraren.frame.base.utils.ThreadPoolManager;
import com.pelraren.control.utils.XGIMILOG;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocalImageLoader extends LocalMediaLoader<ImageViewModel> {



    private List<String> categoryList = new ArrayList<>();
    private Map<String, CopyOnWriteArrayList<ImageInfo>> dataMap = new HashMap<>();
    /**
     * 10 * 1024 = 10240 bytes.
     */
    private final int  FILTER_SIZE = 10 * 1024;
    private ImageViewModel imageViewModel;
    /**
     * Written by start and stop on the caller's thread and read by the pool thread, hence
     * volatile.
     */
    private volatile boolean isCancelLoad;

    public LocalImageLoader(Context context, AppCompatActivity compatActivity) {
        super(context);
        // The provider is scoped to the activity, so other code using the same activity's provider
        // gets this same ImageViewModel instance.
        imageViewModel = new ViewModelProvider(compatActivity).get(ImageViewModel.class);
    }

    @Override
    public void startLoadResource() {
        // Each scan builds and posts its own maps, so a previous scan still running does not mix
        // its results into this one.
        isCancelLoad = false;
        categoryList.clear();
        dataMap.clear();
        // The query and the scan both run on the pool thread, which is why the result is delivered
        // with postValue rather than setValue.
        ThreadPoolManager.getThreadPoolProxy().execute(()->{
            XGIMILOG.D("start load local image in thread");
            Cursor cursor = new LocalImageFactory().buildCursor(context);
            handleCursor(cursor);
        });
    }

    @Override
    public void stopLoadResource() {
        // Only stops the row loop at its next check; the rows already read are still posted as a
        // partial map.
        isCancelLoad = true;
    }


    @Override
    public String concatId(long id) {
        // For id 42 this gives "image-item-42", the key used in the download map.
        return "image-item-" + id;
    }


    @Override
    public ImageViewModel getViewModel() {
        return imageViewModel;
    }



    /**
     * The cursor is closed here once it has been read.
     */
    private void handleCursor(Cursor cursor) {
        if (cursor == null){
            return;
        }

        List<String> categoryList = new ArrayList<>();
        Map<String, CopyOnWriteArrayList<ImageInfo>> dataMap = new HashMap<>();
        try {
            // These columns come from LocalImageFactory's projection; the indexes are looked up
            // once, outside the loop.
            final int idColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            final int pathColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            final int sizeColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
            final int titleColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.TITLE);
            while (cursor.moveToNext()){

                if (isCancelLoad) {
                    XGIMILOG.D("cancel load");
                    break;
                }


                String path = cursor.getString(pathColumnIndex);
                if (path == null){
                    continue;
                }

                long size = cursor.getLong(sizeColumnIndex);

                // skip images of 10 KB or less
                if (size <= FILTER_SIZE){
                    continue;
                }

                File file = new File(path);
                // MediaStore can list files that are no longer on disk; those rows are skipped.
                if (!file.exists()){
                    continue;
                }

                long id = cursor.getLong(idColumnIndex);
                // Recorded before grouping, so the download map gets an entry for every image that
                // passed the filters.
                fillMap(concatId(id), path);
                // images are grouped by the name of their parent folder
                String category = file.getParentFile().getName();
                String fileName = cursor.getString(titleColumnIndex);
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setId(id);
                imageInfo.setTitle(fileName);
                imageInfo.setUrl(path);
                imageInfo.setFileSize(size);
                imageInfo.setFileName(FileTypeInfo.getFileNameWithSuffix(path));
                // The first image of a folder creates its list and appends the folder to
                // categoryList. That list therefore keeps folders in first-seen order, which is
                // newest-first given the query's sort.
                if (dataMap.containsKey(category)){
                    dataMap.get(category).add(imageInfo);
                }else {
                    CopyOnWriteArrayList<ImageInfo> list = new CopyOnWriteArrayList<>();
                    list.add(imageInfo);
                    dataMap.put(category,list);
                    categoryList.add(category);
                }
            }
            // postValue hands a HashMap instance built for this scan only.
            imageViewModel.getImageLiveData().postValue(dataMap);
        } catch (Exception e) {
            // On any exception nothing is posted, and the finally block still closes the cursor.
            XGIMILOG.E("error:" + e.getLocalizedMessage());
        } finally {
            cursor.close();
        }
    }
}
