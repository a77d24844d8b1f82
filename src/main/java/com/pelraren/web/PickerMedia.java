/*
 * Bridges a web page's JSON requests to the Matisse media picker, the photo editor and an image
 * browser, and returns the picked media to a JSCallback as JSON. pickMediaFile or previewTagImage
 * stores the callback and starts an activity with REQUEST_CODE. The host must then pass its
 * activity result to onActivityResult, which matches that code, builds one JSON entry per image or
 * video on a thread-pool thread and invokes the callback once on the UI thread. The callback,
 * compressValue and the tempFilePaths list are instance state shared by these steps, so only the
 * latest request's callback is answered.
 */
package com.pelraren.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;
import com.pelraren.frame.base.imagebrowserlibrary.ImageBrowserManager;
import com.pelraren.frame.base.utils.ImageUtils;
import com.pelraren.frame.base.utils.ThreadPoolManager;
import com.pelraren.matisse.CaptureMode;
import com.pelraren.matisse.Matisse;
import com.pelraren.matisse.MimeType;
import com.pelraren.matisse.bean.MediaData;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.matisse.filter.GifFilter;
import com.pelraren.matisse.filter.VideoSizeFilter;
import com.pelraren.matisse.ui.EditPhotoActivity;
import com.pelraren.qmline.JSCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PickerMedia {
    String TAG = "PickerMedia";
    /**
     * Static, so it is shared by all instances. Each pickMediaFile call raises it by one before
     * launching, and onActivityResult accepts only the current value. For example, a result for
     * 1101 is ignored once a later pick has moved the code to 1102.
     */
    public static int REQUEST_CODE = 1100;

    private final int COMPRESS_DEFAULT_VALUE = 75;
    private final int IMAGE_SELECT_COUNT = 1;
    private final int VIDEO_SELECT_COUNT = 1;

    /**
     * Set on every pickMediaFile call and read later by rotaImg on the worker thread, so the
     * quality used is the one from the most recent pick.
     */
    private int compressValue = COMPRESS_DEFAULT_VALUE;
    /**
     * Each new request overwrites this, so an earlier request still waiting loses its callback. It
     * is set back to null after the single invoke in onActivityResult.
     */
    private volatile JSCallback forResultCallback = null;

    private final Gson gson = new Gson();

    /**
     * The worker thread refills this list, and the same list object is placed into the result JSON
     * on the UI thread.
     */
    private volatile ArrayList<JSONObject> tempFilePaths = new ArrayList<>(); //压缩临时文件路径,回传页面



    public void pickMediaFile(Fragment fragment, JSONObject jsonObject, JSCallback jsCallback) {
        REQUEST_CODE ++;
        forResultCallback = jsCallback;
        // An absent key falls back to the default. The getter is called twice, once to test for
        // null and once to read the value.
        compressValue = (jsonObject.getInteger("compressValue") == null ? COMPRESS_DEFAULT_VALUE : jsonObject.getInteger("compressValue"));
        final int selectCount = (jsonObject.getInteger("selectCount") == null ? IMAGE_SELECT_COUNT : jsonObject.getInteger("selectCount"));
        // True only when the key is present and true. A missing key or false both give false.
        final boolean isCrop = (jsonObject.getBoolean("isCrop") != null && jsonObject.getBoolean("isCrop"));
        final JSONArray aspectsArray = jsonObject.getJSONArray("aspects") == null ? null : jsonObject.getJSONArray("aspects");
        // An aspects array that is present but empty counts the same as a missing one.
        final boolean isAspects = aspectsArray != null && aspectsArray.size() > 0;
        final boolean gifPhotoAccess = (jsonObject.getBoolean("findGifPhoto") != null && jsonObject.getBoolean("findGifPhoto"));
        final boolean isTag =  (jsonObject.getBoolean("tagEnable") != null && jsonObject.getBoolean("tagEnable") == true);
        // The value -1 is passed unchanged to VideoSizeFilter when the key is absent.
        final int maxSize = (jsonObject.getInteger("maxSize") == null ? -1 : jsonObject.getInteger("maxSize"));
        // Defaults to 2, the image-only case below.
        final int mimeType = (jsonObject.getInteger("mimeType") == null ? 2 : jsonObject.getInteger("mimeType"));

        Matisse matisse = Matisse.from(fragment);
        Set<MimeType> mimeTypes = MimeType.ofImage();
        CaptureMode captureMode = CaptureMode.Image;
        // GIFs are only allowed when images can be picked
        boolean allowGif = false;

        // Any value other than 1, 2 or 3 takes the default branch. It keeps the image-only set and
        // capture mode chosen above, with allowGif false, so the GIF filter is added.
        switch (mimeType) {
            case 1:
                mimeTypes = MimeType.ofAll();
                captureMode = CaptureMode.All;
                allowGif = gifPhotoAccess;
                break;
            case 2:
                mimeTypes = MimeType.ofImage();
                captureMode = CaptureMode.Image;
                allowGif = gifPhotoAccess;
                break;
            case 3:
                mimeTypes = MimeType.ofVideo();
                captureMode = CaptureMode.Video;
                // allowGif stays false for video, so the else branch below adds GifFilter even if
                // findGifPhoto was true.
                break;
            default:
                break;
        }

        // Both chains are identical except that the else branch adds GifFilter, so any option
        // changed in one must be changed in the other.
        if (allowGif){
            matisse.choose(mimeTypes)
                    .maxSelectablePerMediaType(selectCount , 1)
                    .capture(true, captureMode)
                    .spanCount(4)
                    .isCrop(isCrop)
                    .isAspectsCrop(isAspects)
                    .countable(true)
                    .addFilter(new VideoSizeFilter(maxSize))
                    .tagEnable(isTag)
                    .originalEnable(true)
                    .forResult(REQUEST_CODE);
        }else{
            matisse.choose(mimeTypes)
                    .maxSelectablePerMediaType(selectCount , 1)
                    .capture(true, captureMode)
                    .spanCount(4)
                    .isCrop(isCrop)
                    .isAspectsCrop(isAspects)
                    .countable(true)
                    .addFilter(new VideoSizeFilter(maxSize))
                    .tagEnable(isTag)
                    .addFilter(new GifFilter())
                    .originalEnable(true)
                    .forResult(REQUEST_CODE);
        }
    }

    /**
     * The JSON must contain "current", because unboxing a null Integer throws. It must also
     * contain "list", a JSON array of MediaData. REQUEST_CODE is reused without being raised, so
     * the editor's result passes the check in onActivityResult.
     */
    public void previewTagImage(Activity activity, JSONObject jsonObject, JSCallback jsCallback){
        LogUtil.i(TAG, "编辑图片"+jsonObject.toJSONString());
        forResultCallback = jsCallback;
        int current = jsonObject.getInteger("current");
        String list = jsonObject.getString("list");
        ArrayList<MediaData> mMediaDatas = gson.fromJson(list, new TypeToken<List<MediaData>>(){}.getType());

        Intent i = new Intent(activity, EditPhotoActivity.class);
        // The bundle stores the list under "state_selection", the same key that the last branch of
        // onActivityResult reads back.
        i.putExtra("EXTRA_RESULT_EDIT_SELECTION" , getSelectedDataWithBundle(mMediaDatas));
        i.putExtra("index",current);
        activity.startActivityForResult(i , REQUEST_CODE);
    }

    /**
     * Shows the browser only when "current" is one of "urls". Otherwise nothing happens.
     */
    public void previewImage(View view,JSONObject jsonObject){
        LogUtil.d(TAG, "预览图片"+jsonObject.toJSONString());
        //json解析成对象
        ImagePreviewData previewData = gson.fromJson(jsonObject.toJSONString(), ImagePreviewData.class);

        int index = previewData.getIndex();
        // -1 when the list is missing or does not contain current
        if (index != -1) {
            ImageBrowserManager.getInstance().showImageBrowser(view, index, previewData.getUrls());
        }
    }

    /**
     * Gson fills this from the request JSON. For example, {"current":"b","urls":["a","b","c"]}
     * gives index 1.
     */
    public class ImagePreviewData {
        private String current;
        private List<String> urls;

        public String getCurrent() {
            return current;
        }

        public void setCurrent(String current) {
            this.current = current;
        }

        public List<String> getUrls() {
            return urls;
        }

        public void setUrls(List<String> urls) {
            this.urls = urls;
        }

        /**
         * Uses List.indexOf, so it returns the first match. For current "d" with urls
         * ["a","b","c"], or when either field is missing, it returns -1.
         */
        public int getIndex(){
            if (urls != null && current != null) {
                return urls.indexOf(current);
            }
            return -1;
        }
    }

     /**
      * The parameter hides the tempFilePaths field, so only the argument is used. It is copied
      * into a new ArrayList, which keeps the value Serializable whatever List type is passed in.
      */
     public Bundle getSelectedDataWithBundle(List<MediaData> tempFilePaths) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("state_selection", new ArrayList<>(tempFilePaths));
        return bundle;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent){
        // A cancelled result, or one for another request code, does nothing and leaves the
        // callback set.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (forResultCallback != null) {
                // Decoding and re-encoding images and reading video metadata run off the main
                // thread. Only the callback is posted back to the UI thread.
                ThreadPoolManager.getThreadPoolProxy().execute(() -> {
                    // The type stays 1 when no media branch sets it, that is, for the
                    // edit-selection branch or an empty selection list. The result is then sent
                    // under "tempFilePaths".
                    int tempFileType = 1;
                    // Cleared first, so entries from an earlier pick are not sent again.
                    tempFilePaths.clear();
                    String videoPath = Matisse.obtainCaptureVideoResult(intent);
                    // Checked in a fixed order: captured video, captured image, crop result,
                    // selected paths, then the editor bundle. The first result that is present
                    // wins.
                    if(videoPath != null) {
                        tempFileType = 3;
                        generateVideoData(Matisse.obtainCaptureVideoResult(intent));
                    }  else if(Matisse.obtainCaptureImageResult(intent) != null) {
                        generateImageData(activity, Matisse.obtainCaptureImageResult(intent));
                        tempFileType = 2;
                    } else if (Matisse.obtainCropResult(intent) != null) {
                        generateImageData(activity, Matisse.obtainCropResult(intent));
                        tempFileType = 2;
                    } else {
                        List<String> imageFilePaths = Matisse.obtainSelectPathResult(intent);
                        if (imageFilePaths != null) {
                            for (String imageFilePath : Matisse.obtainSelectPathResult(intent)) {
                                // Each path is routed by its detected type. The reported type is
                                // set by the last item: [image, video] gives 3, so both entries
                                // are sent under "tempVideos".
                                if(ImageUtils.getImageType(imageFilePath).contains("video")){
                                    generateVideoData(imageFilePath);
                                    tempFileType = 3;
                                } else {
                                    generateImageData(activity, imageFilePath);
                                    tempFileType = 2;
                                }
                            }
                        } else {
                            // Reached only when every Matisse result is null, so the intent must
                            // carry this bundle. A null bundle would throw here.
                            Bundle mBundle = intent.getBundleExtra("EXTRA_RESULT_EDIT_SELECTION");
                            ArrayList<MediaData> mediaDataList = (ArrayList<MediaData>) mBundle.getSerializable("state_selection");
                            if (mediaDataList != null) {
                                for (MediaData mediaData : mediaDataList) {
                                    mediaData.setPath(mediaData.getPath().startsWith("file:") || mediaData.getPath().startsWith("http")?mediaData.getPath():"file://"+mediaData.getPath());
                                    tempFilePaths.add(JSONObject.parseObject(JSONObject.toJSONString(mediaData)));
                                }
                            }
                        }
                    }
                    // Copied into a final local so the UI lambda can capture it.
                    int finalTempFileType = tempFileType;
                    activity.runOnUiThread(() -> {
                        JSONObject info = new JSONObject();
                        if(finalTempFileType == 2) info.put("tempImages", tempFilePaths);
                        else if(finalTempFileType == 3) info.put("tempVideos", tempFilePaths);
                        else info.put("tempFilePaths", tempFilePaths);
                        // Checked again because the callback may have been cleared since the
                        // worker started. It is nulled after one invoke, so a repeated result
                        // calls nothing.
                        if (forResultCallback != null) {
                            forResultCallback.invoke(info);
                            forResultCallback = null;
                        }
                    });
                });
            }
        }
    }

    /**
     * For images other than GIFs, it writes a rotated and re-encoded copy into the disk cache
     * under the same file name. Size, width and height are then read from that copy. GIF files
     * keep their original path.
     */
    private void generateImageData(Context context, String imageFilePath) {
        File cacheFile = new File(ImageUtils.getDiskCachePath(context.getApplicationContext()), ImageUtils.getFileName(imageFilePath));
        if (rotaImg(imageFilePath, cacheFile)) {
            imageFilePath = cacheFile.getPath();
        }
        String fileUri = "file://" + imageFilePath;

        File file = new File(imageFilePath);
        JSONObject map = new JSONObject();
        map.put("path",fileUri);
        map.put("size",file.length());
        // Index 0 is the width and index 1 is the height.
        int[] imageSize = ImageUtil.getImageSize(imageFilePath);
        map.put("width",imageSize[0]);
        map.put("height",imageSize[1]);
        map.put("type",ImageUtils.getImageType(imageFilePath));
        map.put("subType","image");
        tempFilePaths.add(map);
    }

    private void generateVideoData(String videoFilePath) {
        LogUtil.i(TAG, "XXXXX3");
        String fileUri = "file://" + videoFilePath;
        File file = new File(videoFilePath);
        JSONObject map = new JSONObject();
        map.put("filePath",fileUri);
        map.put("path",fileUri);
        map.put("fileSize",file.length());
        String videoWidth;
        String videoHeight;
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        Bitmap frameAtTime;
        try {
            mmr.setDataSource(videoFilePath);
            videoWidth = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            videoHeight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // The duration metadata is in milliseconds, and integer division floors it to seconds,
            // so 2999 ms gives 2. Missing duration metadata makes parseInt throw.
            int videoDuration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000;//获取视频时长
            map.put("duration",videoDuration);
            map.put("fileName",ImageUtils.getFileName(videoFilePath));

            frameAtTime = mmr.getFrameAtTime();
        } finally {
            try {
                mmr.release();
            } catch (Exception ignored) {
            }
        }
        // The frame from getFrameAtTime is saved as an image file, and its path becomes the
        // "preview" URI.
        String previewFile = ImageUtils.generateImagePathByBitmap(frameAtTime);

        map.put("preview","file://" + previewFile);
        // These are the metadata strings as returned, not ints like the image entry's width and
        // height.
        map.put("previewWidth",videoWidth);
        map.put("previewHeight",videoHeight);
        map.put("subType","video");
        tempFilePaths.add(map);
    }

    /**
     * Returns false without writing anything for GIFs, which tells the caller to keep the original
     * path. Otherwise it decodes the image rotated by the angle reported for the file, stores it
     * to desFile at compressValue quality, and returns true.
     */
    private boolean rotaImg(String path, File desFile) {
        String type = ImageUtils.getImageType(path);
        if (type.equals("gif")) {
            return false;
        } else {
            Bitmap bitmap = ImageUtils.createBitmap(path, ImageUtils.getBitmapRotateAngle(path));
            ImageUtils.storeImage(bitmap, desFile, compressValue);
            return true;
        }
    }
}
