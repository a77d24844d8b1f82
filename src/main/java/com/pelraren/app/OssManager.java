/*
 * Uploads images to object storage and reports progress and results back to script callbacks. A
 * lazily created singleton builds one OSS client at construction; upload() takes a batch of paths,
 * passes through those already starting with http, and starts an asynchronous put for each local
 * file through uploadFile. Per-file progress fractions are kept in progressMap and summed by
 * updateProgress into one overall figure, while successCount counts finished files until it
 * reaches the batch size and the URL list is sent. The batch fields are shared instance state,
 * reset at the start of each upload() call.
 */
package com.pelraren.app;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.ImagePersistRequest;
import com.alibaba.sdk.android.oss.model.ImagePersistResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.qcloud.tim.uikit.base.BaseApplication;
import com.pelraren.matisse.cameralibrary.util.LogUtil;
import com.pelraren.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class OssManager {
    private static OssManager ossManager;
    private final String TAG = "OssManager";
    private OSS oss;
    private int successCount = 0;
    private Context context;
    private String[] uploadingImages;
    private boolean isUploading = false;

    /**
     * Built on first call with BaseApplication's instance as the Context that init() passes to the
     * client.
     */
    public static OssManager getInstance() {
        if (ossManager == null) {
            ossManager = new OssManager(BaseApplication.getInstance());
        }
        return ossManager;
    }

    private OssManager(Context context) {
        this.context = context;
        init();
    }

    /**
     * 初始化
     */
    private void init() {

        OSSAuthCredentialsProvider credentialProvider = new OSSAuthCredentialsProvider(Constants.OSS_STS_SERVER);
        // 自定义参数
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后重试次数
        // The client is built with conf, so the timeouts and retry settings above take effect.
        oss = new OSSClient(this.context, Constants.OSS_END_POINT, credentialProvider, conf);
    }

    /**
     * 上传文件
     *
     * @param filePath
     * @param completedCallback
     */
    public void uploadFile(String filePath, JSCallback progressCallback, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        // getImageUrl derives the public URL with the same getObjectKey call on the same path, so
        // the URL returned for a file matches the key it is stored under.
        String objectKey = StringUtils.getObjectKey(filePath);
        PutObjectRequest put = new PutObjectRequest(Constants.OSS_BUCKET_NAME, objectKey, filePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                // Scales this file's fraction by the batch size so each file adds at most 1/n;
                // with 4 images and half of one sent, 0.5 / 4 = 0.125. Reads uploadingImages, so
                // upload() must have set it first.
                float progress = (float) currentSize / (totalSize * uploadingImages.length);
                // Floors early readings at 0.01 so a started file never shows as zero.
                if (progress < 0.01) {
                    progress = 0.01F;
                }
                updateProgress(request.getUploadFilePath(), progress, progressCallback);
            }
        });
        oss.asyncPutObject(put, completedCallback);
    }

    public String getImageUrl(String path) {
        return "https://files.example/" + StringUtils.getObjectKey(path);
    }

    /**
     * 上传文件
     *
     * @param put
     * @param completedCallback
     */
    public void uploadFile(PutObjectRequest put, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        // Overload for a caller-built request: no progress tracking and no batch state is touched.
        oss.asyncPutObject(put, completedCallback);
    }

    public void processImage(String fromObjectKey, String objectKey, String process, OSSCompletedCallback<ImagePersistRequest, ImagePersistResult> completedCallback) {
        ImagePersistRequest imagePersistRequest = new ImagePersistRequest(Constants.OSS_BUCKET_NAME, fromObjectKey, Constants.OSS_BUCKET_NAME, objectKey, process);

        oss.asyncImagePersist(imagePersistRequest, completedCallback);
    }

    private JSONObject progressData;
    private HashMap<String, Float> progressMap;
    private float currentSize;
    private ArrayList<String> uploadedImages = new ArrayList<>();

    public void upload(String[] images, JSCallback jsCallback, JSCallback progressCallback) {
        LogUtil.d(TAG, "上传图片" + Arrays.toString(images));
        if (images.length > 0) {
            uploadingImages = images;
            uploadedImages.clear();
            JSONObject data = new JSONObject();
            progressData = new JSONObject();
            successCount = 0;
            isUploading = false;
            progressMap = new HashMap<>();

            for (String imagePath : images) {
                // Remote images are kept as they are and count as finished at once, with their
                // full 1/n share of progress.
                if (imagePath.startsWith("http")) {
                    uploadedImages.add(imagePath);
                    successCount++;
                    updateProgress(imagePath, 1f / images.length, progressCallback);
                    // Reports here only when every entry so far is remote and none is uploading;
                    // once a local file has started, the success handler sends the result instead.
                    if (successCount >= images.length && !isUploading) {
                        data.put("images", uploadedImages.toArray());
                        jsCallback.invoke(data);
                        LogUtil.d(TAG, "网络图片无需上传， 回调成功" + data.toJSONString());
                        return;
                    }
                    continue;
                }
                isUploading = true;
                String path = imagePath.replace("file://", "");
                // The final URL is added now, in input order, not when the upload finishes, so the
                // list order matches images.
                uploadedImages.add(OssManager.getInstance().getImageUrl(path));
                uploadFile(path, progressCallback, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Counter update and result callback run on the main looper's thread, so
                        // completions arriving from the client are applied one at a time.
                        new Handler(context.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                // Sets this file's share to its full 1/n, replacing any partial
                                // value onProgress stored under the same path.
                                updateProgress(request.getUploadFilePath(), 1f / images.length, progressCallback);
                                if (successCount >= images.length) {
                                    isUploading = true;
                                    data.put("images", uploadedImages.toArray());
                                    jsCallback.invoke(data);
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // The failure adds an error key to the same data object and invokes
                        // jsCallback directly, not posted to the main looper.
                        data.put("error", "上传图片失败，请检查网络重试");
                        jsCallback.invoke(data);
                    }
                });

            }
        }
    }

    /**
     * 更新进度
     *
     * @param path
     * @param progress
     */
    private synchronized void updateProgress(String path, float progress, JSCallback progressCallback) {
        // Keyed by path, so a later value for a file replaces its earlier one, and the total is
        // then rebuilt from all entries; with 4 files at 0.25, 0.25, 0.125 and 0.01 the sum is
        // 0.635.
        progressMap.put(path, progress);
        currentSize = 0f;
        for (float value : progressMap.values()) {
            currentSize += value;
        }

        progressData.put("progress", currentSize);

        if (progressCallback != null) {
            LogUtil.d(TAG, progressData.toJSONString());
            // invokeAndKeepAlive leaves the callback usable for the repeated progress calls,
            // whereas the final result uses a single invoke.
            progressCallback.invokeAndKeepAlive(progressData);
        }
    }
}
