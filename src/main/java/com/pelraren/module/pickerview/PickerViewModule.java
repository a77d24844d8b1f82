/*
 * Exposes script-callable methods that open a media picker or a photo editor from the host
 * Activity and return the chosen files to the script as JSON. A pick or preview call stores its
 * callback in forResultCallback and starts an activity with REQUEST_CODE. onActivityResult checks
 * that code, then builds the JSON entries into tempFilePaths on a pool thread through
 * generateVideoData or generateImageData. It then invokes the stored callback once on the UI
 * thread and clears it. Two further methods pass a callback and response data through to the
 * application object.
 */
package com.pelraren.module.pickerview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.matisse.R;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;
import com.pelraren.app.BombApplication;
import com.pelraren.bean.MediaData;
import com.pelraren.matisse.CaptureMode;
import com.pelraren.matisse.Matisse;
import com.pelraren.matisse.MimeType;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.matisse.filter.GifFilter;
import com.pelraren.matisse.filter.VideoSizeFilter;
import com.pelraren.matisse.ui.EditPhotoActivity;
import com.pelraren.uttils.ImageUtils;
import com.pelraren.uttils.ThreadPoolManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PickerViewModule extends WXModule {
    String TAG = "PickerViewModule";
    /**
     * Static and bumped at the start of each pickMediaFile, so onActivityResult accepts only the
     * result of the latest pick, or of a preview started after it.
     */
    public static int REQUEST_CODE = 1100;
    /**
     * Quality passed to ImageUtils.storeImage when a pick call omits compressValue.
     */
    private final int COMPRESS_DEFAULT_VALUE = 75;
    /**
     * Overwritten by every pickMediaFile call and read later in rotaImg, so images are stored at
     * the quality of the latest pick.
     */
    private int compressValue = COMPRESS_DEFAULT_VALUE;
    /**
     * Holds the callback of the pending request; each new call replaces it, and it is nulled after
     * one invoke so one request gets at most one answer.
     */
    private volatile JSCallback forResultCallback = null;
    private final Gson gson = new Gson();
    private final int IMAGE_SELECT_COUNT = 1;
    private final int VIDEO_SELECT_COUNT = 1;
    /**
     * Filled on the pool thread and read on the UI thread; it is cleared at the start of each
     * result, so entries never carry over from one result to the next.
     */
    private volatile ArrayList<JSONObject> tempFilePaths = new ArrayList<>();

    @JSMethod(uiThread = true)
    public void registerTagRequest(JSCallback callback) {
        LogUtil.d(TAG, "注册Tag模块请求回调");
        ((BombApplication) (BombApplication.getInstance())).setRequestTagCallback(callback);
    }

    @JSMethod(uiThread = true)
    public void receiveTagData(JSONObject data) {
        LogUtil.d(TAG, "收到Tag模块网络返回" + data.toJSONString());
        ((BombApplication) (BombApplication.getInstance())).onResponse(data);
    }

    @JSMethod(uiThread = true)
    public void pickMediaFile(JSONObject options, JSCallback callback) {
        LogUtil.d(TAG, "pickImage--" + options);
        // The code and the callback change before the context check, so even a call that returns
        // early makes any earlier outstanding result be ignored.
        REQUEST_CODE += 1;
        forResultCallback = callback;
        if (mWXSDKInstance == null || !(mWXSDKInstance.getContext() instanceof Activity)) {
            return;
        }
        // Each option falls back to a default when missing, e.g. {selectCount:3} gives quality 75,
        // 3 items, no crop, no GIFs, no tags, maxSize -1 and mimeType 2.
        compressValue = options.getInteger("compressValue") == null ? COMPRESS_DEFAULT_VALUE : options.getInteger("compressValue");
        //获取选择数量,默认为1
        int selectCount = options.getInteger("selectCount") == null ? 1 : options.getInteger("selectCount");

        boolean isCrop = options.getBoolean("isCrop") == null ? false : options.getBoolean("isCrop");
        boolean findGifPhotos = options.getBoolean("findGifPhoto") == null ? false : options.getBoolean("findGifPhoto");

        boolean tagEnable = options.getBoolean("tagEnable") == null ? false : options.getBoolean("tagEnable");
        //视频大小限制
        int videoSize = options.getInteger("maxSize") == null ? -1 : options.getInteger("maxSize");
        int mediaType = options.getInteger("mimeType") == null ? 2 : options.getInteger("mimeType");

        Matisse matisse = Matisse.from(((Activity) mWXSDKInstance.getContext()));
        // 图片, 视频, 图片和视频, 默认图片
        Set<MimeType> mediaTypes = MimeType.ofImage();
        CaptureMode cm = CaptureMode.Image;
        // GIF 只在包含图片的类型下才会显示
        boolean showGif = false;
        // mimeType 1 selects images and videos, 2 images and 3 videos; any other value keeps the
        // image defaults, and with 3 showGif stays false.
        switch (mediaType) {
            case 1:
                mediaTypes = MimeType.ofAll();
                cm = CaptureMode.All;
                showGif = findGifPhotos;
                break;
            case 2:
                mediaTypes = MimeType.ofImage();
                cm = CaptureMode.Image;
                showGif = findGifPhotos;
                break;
            case 3:
                cm = CaptureMode.Video;
                mediaTypes = MimeType.ofVideo();
                break;
        }

        // Both chains set the same limits, theme, capture mode, crop, tag and VideoSizeFilter; the
        // second also adds GifFilter when GIFs are not wanted.
        if (showGif) {
            matisse.choose(mediaTypes)
                    .maxSelectablePerMediaType(selectCount, 1)
                    .theme(R.style.Matisse_Dracula)
                    .capture(true, cm)
                    .spanCount(4)
                    .isCrop(isCrop)
                    .countable(true)
                    .addFilter(new VideoSizeFilter(videoSize))
                    .tagEnable(tagEnable)
                    .originalEnable(true)
                    .forResult(REQUEST_CODE);
        } else {
            matisse.choose(mediaTypes)
                    .maxSelectablePerMediaType(selectCount, 1)
                    .theme(R.style.Matisse_Dracula)
                    .capture(true, cm)
                    .spanCount(4)
                    .isCrop(isCrop)
                    .countable(true)
                    .addFilter(new VideoSizeFilter(videoSize))
                    .tagEnable(tagEnable)
                    .addFilter(new GifFilter())
                    .originalEnable(true)
                    .forResult(REQUEST_CODE);
        }
    }

    @JSMethod(uiThread = true)
    public void previewTagImage(JSONObject jsonObject, JSCallback callback) {
        LogUtil.d(TAG, "编辑图片" + jsonObject.toJSONString());
        forResultCallback = callback;
        // getInteger returns an Integer, so a missing current key unboxes null here and throws.
        int index = jsonObject.getInteger("current");
        String imageList = jsonObject.getString("list");
        // list must be a JSON array of MediaData; it is wrapped by getSelectedDataWithBundle under
        // the same keys that onActivityResult reads back after editing.
        ArrayList<MediaData> array = gson.fromJson(jsonObject.getString("list"), new TypeToken<List<MediaData>>() {
        }.getType());

        // The editor starts with the current REQUEST_CODE, not a bumped one, so its result passes
        // the check unless a pick starts in between.
        Intent intent = new Intent(mWXSDKInstance.getContext(), EditPhotoActivity.class);
        intent.putExtra("EXTRA_RESULT_EDIT_SELECTION", getSelectedDataWithBundle(array));
        intent.putExtra("index", index);

        ((Activity) mWXSDKInstance.getContext()).startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Stores a new ArrayList of the items under state_selection, the key that the editor branch of
     * onActivityResult reads.
     */
    public Bundle getSelectedDataWithBundle(List<MediaData> array) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("state_selection", new ArrayList<>(array));
        return bundle;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.d(TAG, requestCode + "  " + resultCode);
        LogUtil.d(TAG, "选择数据回调：" + System.currentTimeMillis());

        // Other request codes, cancellations and results that arrive after a newer request has
        // started are all dropped without invoking the callback.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (forResultCallback == null) {
            return;
        }

        // File reads, bitmap decoding and metadata extraction run on a pool thread; only the
        // callback invocation goes back to the UI thread.
        ThreadPoolManager.getThreadPoolProxy().execute(() -> {
            tempFilePaths.clear();
            // Result kinds are tried in a fixed order: captured video, captured image, crop, then
            // picked paths. Only the first non-null kind is used, and anything else is taken as an
            // editor result.
            String videoPath = Matisse.obtainCaptureVideoResult(data);
            if (videoPath != null) {
                generateVideoData(Matisse.obtainCaptureVideoResult(data));
            } else if (Matisse.obtainCaptureImageResult(data) != null) {
                generateImageData(Matisse.obtainCaptureImageResult(data));
            } else if (Matisse.obtainCropResult(data) != null) {
                generateImageData(Matisse.obtainCropResult(data));
            } else if (Matisse.obtainSelectPathResult(data) != null) {
                for (String path : Matisse.obtainSelectPathResult(data)) {
                    // Each picked path is sorted by its type string: one containing video becomes
                    // a video entry, and any other becomes an image entry.
                    String fileType = ImageUtils.getImageType(path);
                    if (fileType.contains("video")) {
                        generateVideoData(path);
                        continue;
                    }
                    generateImageData(path);
                }
            } else {
                // This branch expects the editor's bundle under EXTRA_RESULT_EDIT_SELECTION, with
                // the list under state_selection as previewTagImage packed it.
                Bundle tempBundle = data.getBundleExtra("EXTRA_RESULT_EDIT_SELECTION");
                ArrayList<MediaData> mediaDataArrayList = (ArrayList<MediaData>) tempBundle.getSerializable("state_selection");
                if (mediaDataArrayList != null) {
                    for (MediaData mediaData : mediaDataArrayList) {
                        String path = mediaData.getPath();
                        mediaData.setPath(path.startsWith("file:") || path.startsWith("http") ? path : "file://" + path);
                        // Round-trips MediaData through a JSON string to turn its serialized
                        // fields into a JSONObject.
                        tempFilePaths.add(JSONObject.parseObject(JSONObject.toJSONString(mediaData)));
                    }
                }
            }

            // If the module no longer has an Activity context at this point, the callback is not
            // invoked and stays set.
            if (mWXSDKInstance != null && mWXSDKInstance.getContext() instanceof Activity) {
                ((Activity) mWXSDKInstance.getContext()).runOnUiThread(() -> {
                    JSONObject result = new JSONObject();
                    result.put("errMsg", "chooseImage:ok");
                    result.put("tempFilePaths", tempFilePaths);
                    // Checked again on the UI thread and nulled after use, so a callback fires at
                    // most once.
                    if (forResultCallback != null) {
                        forResultCallback.invoke(result);
                        forResultCallback = null;
                        LogUtil.d(TAG, "回调给Uni-app的数据" + result.toJSONString());
                    }
                });
            }
        });
    }

    /**
     * 生成视频信息json数据
     *
     * @param path 视频文件的存储路径
     */
    private void generateVideoData(String path) {
        String videoPath = "file://" + path;
        //向Js回调结果

        JSONObject js = new JSONObject();
        js.put("filePath", videoPath);
        js.put("path", videoPath);
        // File.length() yields 0 when the file does not exist.
        js.put("fileSize", Long.valueOf(new File(path).length()));
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String previewWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String previewHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // Duration metadata is in milliseconds, and integer division truncates it to whole
            // seconds, e.g. 12800 becomes 12.
            js.put("duration", Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000);
            js.put("fileName", ImageUtils.getFileName(path));
            js.put("preview", "file://" + ImageUtils.generateImagePathByBitmap(retriever.getFrameAtTime()));
            // Width and height go in as the strings from extractMetadata, unlike the integer width
            // and height of image entries.
            js.put("previewWidth", previewWidth);
            js.put("previewHeight", previewHeight);
            js.put("subType", "video");
            // The entry is added only if every metadata step succeeds; an exception skips the add
            // and propagates after release.
            tempFilePaths.add(js);
        } finally {
            // Release failures are swallowed so they cannot hide an exception thrown in the try
            // block.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 图片信息
     *
     * @param path 传入图片的地址
     */
    private void generateImageData(String path) {

        // The cache copy keeps the source file name, so two sources with the same name map to the
        // same cache file.
        File file = new File(ImageUtils.getDiskCachePath(mWXSDKInstance.getContext()), ImageUtils.getFileName(path));

        // Non-GIF images are replaced by their re-encoded cache copy; GIFs keep their original
        // path and are not rewritten.
        if (rotaImg(path, file)) {
            path = file.getPath();
        }
        String uri = "file://" + path;

        //向Js回调结果
        JSONObject js = new JSONObject();
        js.put("path", uri);
        // Size, dimensions and type are read from the file that path now points to, which for
        // non-GIFs is the rotated, compressed copy.
        js.put("size", new File(path).length());
        int[] imageSize = ImageUtil.getImageSize(path);
        js.put("width", imageSize[0]);
        js.put("height", imageSize[1]);
        js.put("type", ImageUtils.getImageType(path));
        js.put("subType", "image");
        tempFilePaths.add(js);
    }

    /**
     * 压缩图片
     */
    private boolean rotaImg(String imgPath, final File file) {
        int degree;
        // For anything but gif, the image is decoded with its rotation angle applied and written
        // to file at compressValue quality, and the method returns true; gif returns false and
        // writes nothing.
        boolean isGif = ImageUtils.getImageType(imgPath).equals("gif");
        if (!isGif) {
            degree = ImageUtils.getBitmapRotateAngle(imgPath);
            Bitmap bitmap = ImageUtils.createBitmap(imgPath, degree);
            ImageUtils.storeImage(bitmap, file, compressValue);
            return true;
        }
        return false;
    }

}
