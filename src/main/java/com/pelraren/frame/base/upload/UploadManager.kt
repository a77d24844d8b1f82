/*
 * Uploads local image files to an OSS bucket through one shared client, which gets temporary
 * credentials from a token endpoint, and reports per-file success and combined progress.
 * uploadImages records the batch in uploadedMedias and sends each local path through uploadFile.
 * uploadFile's progress and completion callbacks all end in updateProgress, as does the immediate
 * report for http paths. updateProgress keeps each path's fraction in progressMap, calls onSuccess
 * once per path and averages the fractions over the batch size. The shared isUpload, progressMap
 * and uploadedMedias stay set until a failure or clearState resets them.
 */
package com.pelraren.frame.base.upload

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.livedata.SameLiveData
import com.pelraren.utils.StringUtils

object UploadManager {
    private const val OSS_END_POINT="https://oss-cn-hangzhou.aliyuncs.com" //Endpoint
    private const val OSS_STS_SERVER="https://superapp.example/api/v1/getSTSToken" //自己的token接口地址
    private const val OSS_BUCKET_NAME="img02-media"

    // The setting pelraren.server points the upload at the stand-in, as ApiConfig does the vendor hosts.
    private val server: String? = System.getProperty(com.pelraren.api.ApiConfig.SERVER_PROPERTY)

    /**
     * Built once, when UploadManager is first used, so App.instance must exist by then. When the
     * server property is set, both the endpoint and the token URL use that server instead of the
     * constants, the token URL being the server plus /baseURL/api/v1/getSTSToken.
     */
    private val oss: OSS = run {
        val credentialProvider: OSSCredentialProvider =
            OSSAuthCredentialsProvider(server?.let { "$it/baseURL/api/v1/getSTSToken" } ?: OSS_STS_SERVER)
        val config =  ClientConfiguration()
        config.connectionTimeout = 15 * 1000 // 连接超时，15秒
        config.socketTimeout = 15 * 1000 // socket超时，15秒
        config.maxConcurrentRequest = 5 // 最大并发请求数，5个
        config.maxErrorRetry = 2 // 失败后最大重试次数，2次
        return@run OSSClient(App.instance, server ?: OSS_END_POINT, credentialProvider, config)
    }

    /**
     * onSuccess gets the original path and the URL to keep. onProgress gets the summed fractions
     * of all paths and the batch size, not a value from 0 to 1.
     */
    interface UploadCallback{
        fun onSuccess(path:String,url:String)
        fun onFailure(messages:String)
        fun onProgress(path:String,currentProgress:Float,totalProgress:Float)
    }
    /***
     * 单图上传
     */

    fun uploadImage(filePath:String,callback: UploadCallback) {
        uploadFile(filePath,callback)
    }
    private var isUpload=false
    private var progressMap=HashMap<String,Float>()

    private val uploadedMedias= mutableListOf<String>()

    /**
     * Returns at once while isUpload is true. An empty list returns after isUpload is set and
     * before uploadedMedias is touched.
     */
    fun uploadImages(medias: List<String>, callback: UploadCallback){
        if (isUpload){
            return
        }
        isUpload=true
        if (medias.isNullOrEmpty()){
            return
        }

        uploadedMedias.clear()
        uploadedMedias.addAll(medias)

        // map is used only to visit each path in order. Empty paths are skipped and report
        // nothing.
        uploadedMedias.map { path->
            LogUtils.d("DDYYPP", "path $path")
            if (path.isNullOrEmpty()){
                return@map
            }
            if (path.startsWith("http")){//如果是网络图片，不需要上传
                updateProgress(path, 1f,callback)
                return@map
            }
            uploadFile(path,callback)
        }
    }
    val progressLiveData : SameLiveData<Pair<String,Float>> by lazy { SameLiveData() }

    private fun uploadFile(filePath: String, callback: UploadCallback){
        val fileName = StringUtils.getObjectKey(filePath) //上传到 oss 上的 object key

        val request = PutObjectRequest(OSS_BUCKET_NAME, fileName, filePath.replaceFirst("file://",""))

        // 进度回调
        request.progressCallback = OSSProgressCallback { _, currentSize, totalSize ->
            if (currentSize <= totalSize) {
                // For 512 of 2048 bytes this reports 0.25. Readings where currentSize exceeds
                // totalSize are ignored.
                val progress = currentSize.toFloat() / totalSize.toFloat()
                updateProgress(filePath, progress,callback)
            }
        }
        oss.asyncPutObject(request, object :
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult?) {
                updateProgress(filePath, 1f,callback)
            }
            // A failure clears isUpload and sends a fixed message. The path keeps its last
            // fraction in progressMap, and onSuccess is not called for it.
            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                isUpload=false
                callback.onFailure("发布失败，请检查网络")
            }
        })
    }

    private fun getMediaUrl(path:String):String{
       return (server?.let { "$it/$OSS_BUCKET_NAME/" } ?: "https://file02.example/") + StringUtils.getObjectKey(path)
    }
    /**
     * Synchronized on UploadManager because OSS callbacks for several files can arrive on
     * different threads. A path already at 1 is ignored, so onSuccess fires once even when the
     * progress callback reaches 1 and the completion callback reports 1 again. With three paths at
     * 1, 0.5 and 0, the sum 1.5 posts 0.5 to progressLiveData and calls onProgress(path, 1.5, 3).
     * With uploadedMedias empty, as after uploadImage alone, only onSuccess fires.
     */
    @Synchronized
    private fun updateProgress(path: String, progress: Float, callback: UploadCallback) {
       if (progressMap[path]==1f){
           return
       }
        progressMap[path] = progress 
        if (progress==1f){
            LogUtils.d("DDYYPP", "path $path")
            callback.onSuccess(path, path.takeIf { path.startsWith("http") } ?: getMediaUrl(path))
        }
        val totalProgress = progressMap.values.sum()
        if (uploadedMedias.isEmpty()) return
        progressLiveData.postValue(Pair(path,totalProgress/uploadedMedias.size))
        callback.onProgress(path,totalProgress,uploadedMedias.size.toFloat())
    }

    /**
     * isUpload is reset only here and in the failure callback, so a new batch after a successful
     * one needs this call first. It also drops the batch list and every stored fraction.
     */
    fun clearState(){
        uploadedMedias.clear()
        progressMap.clear()
        isUpload=false
    }
}
