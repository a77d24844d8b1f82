/*
 * Lets the user pick or shoot a photo, compress it, and turn it into an elf on the connected
 * device, or reopen an elf that already has image URLs. New elves take three steps in order:
 * startUpload compresses and uploads the photo (UPLOAD_PICTURE), which returns origin, joint and
 * mask URLs; dealUploadResponse then asks for a render (GENERATE_RENDER), which returns run and
 * jump URLs; addElf then sends ADD_ELF and waits. The add ends when the device's elf-data report
 * contains elfId, or when the 15 second timer shows the failure dialog. A KProgressHUD driven by
 * uploadTimer shows progress during each network step. uploadStatus decides whether the main
 * button uploads or starts the elf.
 */
package com.pelraren.zhushou.devices.wallelf

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.MaterialDialog
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.pelraren.api.ApiExt
import com.pelraren.api.ApiService
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.api.compat.util.ToastUtils
import com.pelraren.control.constant.ConnectStatus
import com.pelraren.control.device.DeviceManager
import com.pelraren.frame.base.utils.ThreadPoolManager
import com.pelraren.control.utils.ToastUtil
import com.pelraren.frame.base.activity.BaseVmVbActivity
import com.pelraren.frame.base.application.App
import com.pelraren.frame.base.ext.fragment.showDialog
import com.gyf.immersionbar.ImmersionBar
import com.pelraren.frame.base.livedata.NewLiveData
import com.pelraren.frame.base.track.TrackManager
import com.pelraren.frame.base.utils.MediaPermissionUtils
import com.pelraren.matisse.CaptureMode
import com.pelraren.matisse.Matisse
import com.pelraren.matisse.MimeType
import com.pelraren.matisse.filter.GifFilter
import com.pelraren.permissionx.PermissionX
import com.pelraren.zhushou.devices.databinding.ActivityWallElfUploadBinding
import com.pelraren.zhushou.devices.gmwall.WallUtil
import com.pelraren.zhushou.devices.wallelf.bean.ElfMaterial
import com.pelraren.zhushou.devices.wallelf.view.KProgressHUD
import com.pelraren.zhushou.res.R
import java.io.File
import java.net.URL
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class WallElfUploadActivity :
    BaseVmVbActivity<WallElfUploadViewModel, ActivityWallElfUploadBinding>() {
    /**
     * Set by showImage, even when the file is missing; startUpload reads its length, so a local
     * image must have been shown first.
     */
    private lateinit var imageFile: File
    /**
     * Set in the compressor's onSuccess; it may be the same file as imageFile, in which case
     * isCompress turns false and removeCompressImageFile keeps it.
     */
    private lateinit var compressImageFile: File
    /**
     * imageWidth and imageHeight are set in initView and passed to Glide as the load size for both
     * image paths.
     */
    var imageHeight = 0
    var imageWidth = 0
    /**
     * Holds either a URL for an elf that already exists or a local file path; isUrlOrLocalPath
     * tells them apart in initView.
     */
    private var imagePath: String = ""
    /**
     * chooseElf and startElf pass originalImagePath, imagePath and jumpImagePath in the origin,
     * run and jump slots of ElfMaterial, in that order.
     */
    private var originalImagePath: String = ""
    private var jumpImagePath: String = ""
    /**
     * Raw status from the intent; initView maps it onto uploadStatus.
     */
    private var status = 0
    /**
     * Starts as the intent's id (0 when absent); addElf overwrites it with the next free id, and
     * the observer matches reports against it.
     */
    private var elfId = 0
    /**
     * Taken from the mask URL on upload success and read only by success tracking. That tracking
     * runs only after addElf, which is reached only after this value is set.
     */
    private lateinit var imageID: String


    /**
     * Rebuilt by addElf, chooseElf and startElf before each device action.
     */
    private lateinit var addElfItem: ElfMaterial;
    /**
     * True from addElf until a report containing elfId arrives; the timeout does not clear it, so
     * a later matching report can still finish the add.
     */
    private var isCallAddElf = false
    /**
     * Kept so that stopAddElfTimer can remove the pending timeout from timerHandler.
     */
    var addElfTimer: Runnable? = null

    companion object {
        const val TAG = "WallElfUploadActivity"
        const val IMAGE_PATH_KEY = "imagePath"
        const val ORIGINAL_IMAGE_PATH_KEY = "originalImagePath"
        const val JUMP_IMAGE_PATH_KEY = "jumpImagePath"
        const val STATUS_KEY = "status"
        const val ELF_ID_KEY = "elfID"
        /**
         * UPLOAD_PICTURE and GENERATE_RENDER are sent as generateType in the req JSON, and each
         * request method sends its own body only for its own type.
         */
        const val UPLOAD_PICTURE = 1
        const val GENERATE_RENDER = 2

    }

    //上传状态
    enum class UploadStatus {
        WAITUPLOAD,//等待上传
        DONE //完成
    }

    /**
     * Decides what the main button does and what resetState shows; it moves to DONE only after a
     * successful add.
     */
    private var uploadStatus = UploadStatus.WAITUPLOAD

    /**
     * The string templates turn a missing extra into the text "null", not an empty string, so
     * showUrlImg's empty check does not catch a missing extra.
     */
    private fun initIntent() {
        intent?.let {
            imagePath = "${it.getStringExtra(IMAGE_PATH_KEY)}"
            originalImagePath = "${it.getStringExtra(ORIGINAL_IMAGE_PATH_KEY)}"
            jumpImagePath = "${it.getStringExtra(JUMP_IMAGE_PATH_KEY)}"
            status = it.getIntExtra(STATUS_KEY, 0)
            elfId = it.getIntExtra(ELF_ID_KEY, 0)
        }
    }

    override fun initView() {
        // Example: a screen width of 1080 gives imageWidth 994 and imageHeight 994 * 4 / 3 = 1325,
        // using integer division for a 3:4 frame.
        val width = WallElfUtil.getScreenWidth(this)
        // A new NewLiveData is put in the shared retryLiveData field each time a page is built, so
        // the observer in initObserver listens to this page's instance.
        WallElfUploadViewModel.retryLiveData = NewLiveData()
        imageWidth = width - 86
        imageHeight = imageWidth * 4 / 3

        mViewBind.ivSelectedElfImg.layoutParams.width = imageWidth
        mViewBind.ivSelectedElfImg.layoutParams.height = imageHeight

        ImmersionBar.with(this).statusBarColor(R.color.black)
            .navigationBarColor(
                R.color.black
            )
            .init()
        // Must run before the status switch and the image branch below, because both read fields
        // that initIntent fills.
        initIntent()
        // Auto-dismiss is off, so the HUD stays up until dismissUploadDialog, onDestroy or a
        // success path dismisses it.
        uploadHud =
            KProgressHUD
                .create(this)
                .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                .setMaxProgress(100)
                .setSize(118, 104)
                .setCornerRadius(16f)
                .setAutoDismiss(false)

        // Any status other than the two WallElfMainActivity constants leaves uploadStatus at its
        // WAITUPLOAD default.
        when (status) {
            WallElfMainActivity.WAITUPLOAD -> {
                uploadStatus = UploadStatus.WAITUPLOAD
            }

            WallElfMainActivity.DONE -> {
                uploadStatus = UploadStatus.DONE
            }
        }
        initClickEvent()
        resetState(uploadStatus)
        // A URL means the elf already exists: its image is shown, and when
        // DeviceManager.supportNewElf() is true the device is told to choose it right away. Any
        // other value is treated as a local file and becomes imageFile.
        if (isUrlOrLocalPath(imagePath)) {
            showUrlImg(imagePath, mViewBind.ivSelectedElfImg)
            if(DeviceManager.supportNewElf()){
                chooseElf()
            }
        } else {
            showImage(imagePath, mViewBind.ivSelectedElfImg)
        }
    }

    /**
     * Reports that arrive while no add is pending are ignored.
     */
    override fun initObserver() {
        WallElfManager.instance.observeWallElfDataOperationInfo(this) {
            if (isCallAddElf) {
                // An empty list asks the TV to send its data again; the add stays pending, so the
                // list that answers is checked for the new elf.
                if (it.dataList.size <= 0) {
                    WallUtil.requestTVData()
                } else if (it.dataList.size > 0) {
                    // The match relies on elfId having been set by addElf to maxId + 1 just before
                    // the add action. A report without the elf leaves the add pending, and the 15
                    // second timer still ends it with the failure dialog.
                    val matchElf = it.dataList.find { item -> item.id == elfId }
                    if (matchElf != null) {
                        stopAddElfTimer()
                        isCallAddElf = false
                        loadingStop()
                        // The HUD is set to 98 by hand, shown for 150 ms, and then dismissed; the
                        // same pattern is used in dealUploadResponse.
                        uploadHud.setProgress(98);
                        Handler(Looper.getMainLooper()).postDelayed({
                            uploadHud.dismiss();
                            uploadStatus = UploadStatus.DONE
                            mViewBind.tvStartButton.isEnabled = true
                            resetState(uploadStatus)
                            WallElfUtil.toastInfo(
                                this,
                                getString(com.pelraren.zhushou.devices.R.string.elf_effect_generation_done)
                            )
                            if (DeviceManager.supportNewElf()) {
                                chooseElf()
                            }
                            // Shows the run animation URL from the device's report, not the one
                            // from the render response.
                            showUrlImg(matchElf.runAnimeUrl, mViewBind.ivSelectedElfImg)
                            trackWallElfCharacterCreationSuccess()
                        }, 150)
                    }
                }
            }
        }
        // Any value posted to retryLiveData reopens the photo picker once read permission has been
        // checked.
        WallElfUploadViewModel.retryLiveData.observe(this) {
            checkPermission {
                addElfPic()
            }
        }
    }

    /**
     * Canceled results are ignored. The photo path is read on a pool thread, and only the view
     * update goes back to the UI thread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // 在后台线程解析选中的照片路径
            ThreadPoolManager.getThreadPoolProxy().execute {
                // The request code is the one passed to forResult in addElfPic.
                if (requestCode == WallElfFailDialog.REQUEST_CODE_ELF_TAKE_PHOTO) {
                    val filePath = FileUtils.getPhotoFilePath(data)
                    Log.d(TAG, "getPhotoFilePath: filePath= $filePath")
                    runOnUiThread {
                        // An empty path means no usable photo came back, so imageFile is left
                        // unchanged.
                        if (filePath.isNotEmpty()) {
                            showImage(filePath, mViewBind.ivSelectedElfImg)
                        } else {
                            WallElfUtil.toastInfo(this, "照片获取失败")
                        }
                    }
                }
            }
        }
    }


    // 从图片地址中提取标识
    fun getIdentifierFromUrl(url: String): String {
        // 首先，按"/"分割URL，获取文件名部分
        val filePart = url.split("/").last()

        // 然后，按"_"分割文件名，取最后一部分
        val namePart = filePart.split("_").last()

        // 最后，按"."分割，取第一部分作为标识符
        return namePart.split(".").first()
    }

    //上传图片并生成动画
    private fun uploadImage(
        compressImageFile: File,
        sn: String,
        generateType: Int
    ) {
        // The upload request carries no originFile; only the render step sends one.
        val jsonStr = generateReqString(sn, generateType, null)
        // With no user record, nothing is sent and neither callback runs.
        val userDb = App.globalInstance.userDb
            ?: return
        if (generateType == UPLOAD_PICTURE) {
            // The form has two parts: the compressed image under "file" and the JSON request under
            // "req".
            val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "file",
                    compressImageFile.name,
                    compressImageFile.asRequestBody(
                        "image/*".toMediaType()
                    )
                )
                .addFormDataPart(
                    "req", jsonStr
                )
                .build()
            ApiExt.request(
                service = ApiService.INSTANCE.uploadOrGenerateImage(
                    openId = userDb.openId,
                    token = userDb.token,
                    accessToken = userDb.accessToken,
                    file = multipartBody
                ),
                onSuccess = {
                    LogUtils.eTag(
                        TAG,
                        "uploadImage content -----------------$it"
                    )
                    val originFileData = it?.originFile
                    val jointFileData = it?.jointFile
                    val maskFileData = it?.maskFile
                    if (originFileData.isNullOrEmpty() || jointFileData.isNullOrEmpty() || maskFileData.isNullOrEmpty()) {
                        showFailedDialog()
                        trackWallElfCharacterCreationFailed()
                    } else {
                        imageID = getIdentifierFromUrl(maskFileData)
                        dealUploadResponse(originFileData, jointFileData, maskFileData)
                    }
                },
                onError = {
                    LogUtils.eTag(TAG, "---------------------http error : $it")
                    if (it.code == "130070001") {
                        dismissUploadDialog()
                        ToastUtil.showToastGravity(
                            Gravity.CENTER, it.message.toString(), 0, 0, 1
                        )
                    } else {
                        showFailedDialog()
                    }
                    trackWallElfCharacterCreationFailed()
                })
        }
    }

    /**
     * Example: sn "A1" with GENERATE_RENDER and originFile "o.png" gives fields sn "A1",
     * generateType 2 and originFile "o.png". For UPLOAD_PICTURE, or a null originFile, only the
     * first two fields are written.
     */
    private fun generateReqString(sn: String, generateType: Int, originFile: String? = null): String {
        val jsonObj = JSONObject()
        jsonObj.put("sn", sn)
        jsonObj.put("generateType", generateType)
        if(generateType == GENERATE_RENDER && originFile != null) {
            jsonObj.put("originFile", originFile)
        }
        return jsonObj.toString()
    }

    // 生成效果图
    private fun generateEffectPic(
        compressImageFile: File,
        sn: String,
        generateType: Int,
        originFile: String? = null
    ) {
        // The compressImageFile parameter is not read here; the render body has only the req part.
        val jsonStr = generateReqString(sn, generateType, originFile)
        val userDb = App.globalInstance.userDb
            ?: return
        if (generateType == GENERATE_RENDER) {
            val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "req", jsonStr
                )
                .build()
            ApiExt.request(
                service = ApiService.INSTANCE.uploadOrGenerateImage(
                    openId = userDb.openId,
                    token = userDb.token,
                    accessToken = userDb.accessToken,
                    file = multipartBody
                ),
                onSuccess = {
                    LogUtils.eTag(
                        TAG,
                        "generateEffectPic content -----------------$it"
                    )
                    val jumpFileRes = it?.jumpFile
                    val runFileRes = it?.runFile
                    if (jumpFileRes.isNullOrEmpty() || runFileRes.isNullOrEmpty()) {
                        showFailedDialog()
                        trackWallElfCharacterCreationFailed()
                    } else {
                        mViewModel.uploadImgData.jumpAnimeUrl = jumpFileRes
                        mViewModel.uploadImgData.runAnimeUrl = runFileRes
                        dealGenerateRenderResponse()
                    }
                },
                onError = {
                    LogUtils.eTag(TAG, "---------------------http error : $it")
                    if (it.code == "130070001") {
                        dismissUploadDialog()
                        ToastUtil.showToastGravity(
                            Gravity.CENTER, it.message.toString(), 0, 0, 1
                        )
                    } else {
                        showFailedDialog()
                    }
                    trackWallElfCharacterCreationFailed()
                })
        }
    }


    /**
     * Deletes only a separate compressed copy. It is called after the upload and again after the
     * render, and the second call does nothing once the file is gone.
     */
    private fun removeCompressImageFile() {
        if (compressImageFile.exists() && isCompress) {
            compressImageFile.delete()
        }
    }

    //处理首次的生成结果，开启生成转化图动画
    private fun dealUploadResponse(
        originFile: String,
        jointFile: String,
        maskFile: String,
    ) {
        // Replaces any earlier data with the three upload URLs; run and jump are filled in later
        // by the render response.
        mViewModel.uploadImgData = WallElfUploadViewModel.ElfImageData(originFile, jointFile, maskFile)
        loadingStop()
        uploadHud.setProgress(98);
        // The device connection is checked again here because it may have dropped during the
        // upload.
        Handler(Looper.getMainLooper()).postDelayed({
            uploadHud.dismiss()
            removeCompressImageFile()

            if (DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                mViewBind.tvStartButton.isEnabled = false
                generateEffectPic(
                    compressImageFile,
                    DeviceManager.getCurrentDeviceSn(),
                    generateType = GENERATE_RENDER,
                    mViewModel.uploadImgData.originFile,
                )
                // Starts a fresh progress run from 0 for the render phase, after the request has
                // been sent.
                loadingStart(getString(com.pelraren.zhushou.devices.R.string.elf_effect_generation))
            } else {
                showFailedDialog()
            }
        }, 150)
    }

    //处理转化结果，添加精灵到TV
    private fun dealGenerateRenderResponse() {
        val rsp = mViewModel.uploadImgData
        removeCompressImageFile()
        addElf(rsp.originFile, rsp.runAnimeUrl, rsp.jumpAnimeUrl)
    }

    /**
     * Does nothing unless the page is resumed; in that case the HUD is not dismissed either.
     */
    private fun showFailedDialog() {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            dismissUploadDialog()
            showDialog("/DEVICES/WallElfFailDialog")
        }
    }

    /**
     * Removing the timeout keeps its Runnable from firing showFailedDialog after the page is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopAddElfTimer()
        loadingStop()
        if (uploadHud.isShowing) {
            uploadHud.dismiss()
        }
    }

    /**
     * Only removes the pending callback; the field keeps the old Runnable.
     */
    private fun stopAddElfTimer() {
        addElfTimer?.let {
            timerHandler.removeCallbacks(it)
        }
    }

    /**
     * This is the timeout for the add-elf round trip. If no elf-data report carries the new elf
     * within 15 seconds, the failure dialog is shown. The Runnable is kept so that stopAddElfTimer can
     * cancel it.
     */
    private fun startAddElfTimer() {
        // 创建一个新的定时器
        addElfTimer = Runnable {
            stopAddElfTimer()
            showFailedDialog()
        }
        // 延迟15秒后执行定时器
        timerHandler.postDelayed(addElfTimer!!, 15 * 1000)
    }

    /**
     * Example: with maxId 7 the new elf gets id 8. The flag and the timer are set after the action
     * is sent, and the observer checks later reports for that id.
     */
    private fun addElf(originImageUrl: String?, runAnimeUrl: String?, jumpAnimeUrl: String?) {
        if (DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
            val maxId = WallElfManager.instance.maxId
            elfId = maxId + 1
            addElfItem = ElfMaterial(
                elfId, false,
                originImageUrl, runAnimeUrl, jumpAnimeUrl
            )
            val dataList: ArrayList<ElfMaterial> = ArrayList()
            dataList.add(addElfItem)
            // 1: 添加精灵
            WallElfUtil.doAction(WallElfManager.ADD_ELF, dataList)
            isCallAddElf = true
            startAddElfTimer()
        } else {
            showFailedDialog()
        }
    }

    /**
     * Sends the intent's paths and the current elfId, not the URLs in uploadImgData. Afterward the
     * button is enabled only when DeviceManager.supportNewElf() is true.
     */
    private fun chooseElf() {
        if (DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
            val dataList: ArrayList<ElfMaterial> = ArrayList()
            addElfItem = ElfMaterial(
                elfId, false,
                originalImagePath, imagePath, jumpImagePath
            )
            dataList.add(addElfItem)

            // 3: 选择精灵
            WallElfUtil.doAction(WallElfManager.CHOOSE_ELF, dataList);
            mViewBind.tvStartButton.isEnabled = DeviceManager.supportNewElf()
        } else {
            showFailedDialog()
        }
    }

    /**
     * Sends the same item as chooseElf but with START_ELF, and disables the button so it cannot be
     * pressed twice.
     */
    private fun startElf() {
        if (DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
            val dataList: ArrayList<ElfMaterial> = ArrayList()
            addElfItem = ElfMaterial(
                elfId, false,
                originalImagePath, imagePath, jumpImagePath
            )
            dataList.add(addElfItem)
            // 5: 开启精灵
            WallElfUtil.doAction(WallElfManager.START_ELF, dataList);
            mViewBind.tvStartButton.isEnabled = false
        } else {
            showFailedDialog()
        }
    }

    /**
     * Returns true only for a string that java.net.URL and toURI both accept. For example,
     * "/sdcard/a.jpg" has no protocol and returns false.
     */
    private fun isUrlOrLocalPath(path: String): Boolean {
        try {
            URL(path).toURI()
            return true
        } catch (e: Exception) {
            // Not a URL; could be a local file path
            return false
        }
    }

    /**
     * Besides closing the HUD, this stops the progress timer and re-enables the button so the user
     * can try again.
     */
    private fun dismissUploadDialog() {
        if (uploadHud.isShowing) {
            uploadHud.dismiss()
        }
        loadingStop()
        mViewBind.tvStartButton.isEnabled = true
    }

    // 上传图片
    // 开始生成动画
    private fun startUpload() {
        // Example: a 300 KB image gets a 294 KB target (98%), while a 2000 KB image gets a 500 KB
        // target.
        if (DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
            mViewBind.tvStartButton.isEnabled = false
            loadingStart(getString(com.pelraren.zhushou.devices.R.string.elf_upload))
            var size = imageFile.length() / 1024
            var defaultSize = 500
            if (size <= defaultSize) {
                defaultSize = (size * 0.98).toInt()
            }
            ImageCompressor.compress(this, defaultSize, imageFile, object : ImageCompressor.CompressResult {
                override fun onSuccess(file: File) {
                    // 处理压缩后的文件
                    compressImageFile = file
                    // The compressor can return the input file itself; clearing isCompress keeps
                    // the user's original from being deleted.
                    if (imageFile.absolutePath == compressImageFile.absolutePath) {
                        isCompress = false
                    }
                    Log.d(TAG, "onSuccess: file path is ${file.absolutePath}, imageFile path is ${imageFile} ")
                    // The connection is checked again because compression runs between the two
                    // checks.
                    if (DeviceManager.connectState == ConnectStatus.DEVICE_CONNECT_SUCCESS) {
                        uploadImage(
                            compressImageFile,
                            DeviceManager.getCurrentDeviceSn(),
                            generateType = UPLOAD_PICTURE
                        )
                    } else {
                        showFailedDialog()
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e(TAG, "onError: file path is ${imageFile.absolutePath}")
                    showFailedDialog()
                }
            }
            )
        } else {
            showFailedDialog()
        }
    }

    /**
     * Only ever changes from true to false, in the compressor callback.
     */
    private var isCompress = true

    private lateinit var uploadHud: KProgressHUD
    /**
     * Each tick it produces is written to the HUD as an integer progress in loadingStart.
     */
    private val uploadTimer = LoadingTimer(40, 90.0f)
    /**
     * The add-elf timeout runs on the main looper through this handler.
     */
    var timerHandler = Handler(Looper.getMainLooper())
    /**
     * Stopping the old timer first keeps two timers from driving the same HUD; progress then
     * restarts at 0 with the new label.
     */
    private fun loadingStart(string: String) {
        uploadTimer.stopTimer()
        uploadHud.setLabel(string)
        uploadHud.setProgress(0)
        uploadHud.show()
        uploadTimer.startTimer {
            uploadHud.setProgress(it.toInt())
        }
    }

    private fun loadingStop() {
        uploadTimer.stopTimer()
    }

    /**
     * In DONE, after the device action, the page sets finishTag to "finish" and clears the
     * in-elf-page flag, but closes itself only when DeviceManager.isEnableDevice is true.
     */
    private fun initClickEvent() {
        mViewBind.ivReturnTitleBar.setOnClickListener {
            finish()
        }
        mViewBind.tvStartButton.setOnClickListener {
            when (uploadStatus) {
                UploadStatus.WAITUPLOAD -> {
                    startUpload()
                }

                UploadStatus.DONE -> {
                    if(DeviceManager.supportNewElf()){
                        startElf()
                    } else {
                        chooseElf()
                    }

                    val viewData = App.globalInstance.mViewData
                    viewData.finishTag.value = "finish"
                    App.globalInstance.setIsInElfPage(false)
                    if (DeviceManager.isEnableDevice) {
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Skips empty URLs and uses fitCenter, so finished elf images are shown whole rather than
     * cropped.
     */
    private fun showUrlImg(imageUrl: String, imageView: ImageView) {
        if (imageUrl.isNotEmpty()) {
            Glide.with(this)
                .load(imageUrl)
                .override(imageWidth, imageHeight)
                .fitCenter()
                .into(imageView)
        }
    }

    /**
     * Always replaces imageFile, even if the file is missing, but loads the preview only when the
     * file exists, using centerCrop.
     */
    private fun showImage(imageUrl: String, imageView: ImageView) {
        imageFile = File(imageUrl)
        if (imageFile.exists()) {
            Glide.with(this)
                .load(imageUrl)
                .override(imageWidth, imageHeight)
                .centerCrop()
                .into(imageView)
        }

    }

    /**
     * WAITUPLOAD uses INVISIBLE so the tips keep their space in the layout; DONE shows an empty
     * tip when DeviceManager.supportNewElf() is true.
     */
    private fun resetState(status: UploadStatus) {
        when (status) {
            UploadStatus.WAITUPLOAD -> {
                mViewBind.tvStartButton.text = getString(com.pelraren.zhushou.devices.R.string.elf_start_upload)
                mViewBind.tvTips.visibility = View.INVISIBLE
            }

            UploadStatus.DONE -> {
                mViewBind.tvStartButton.text = getString(com.pelraren.zhushou.devices.R.string.elf_start_game)
                mViewBind.tvTips.text = if(DeviceManager.supportNewElf()) "" else getString(com.pelraren.zhushou.devices.R.string.elf_start_game_tips_2)
                mViewBind.tvTips.visibility = View.VISIBLE
            }
        }
    }

    //////////////////////////////////////////////////////////////////////
    /**
     * 添加精灵图片
     */
    private fun addElfPic() {
        // Allows a single still image from the gallery or the camera, filters out GIFs, and
        // returns through onActivityResult with the matching request code.
        Matisse
            .from(this)
            .choose(MimeType.ofImage())
            .maxSelectable(1)
            .capture(true, CaptureMode.Image)
            .spanCount(4)
            .countable(true)
            .tagEnable(false)//不支持标签
            .addFilter(GifFilter())
            .originalEnable(false)
            .forResult(WallElfFailDialog.REQUEST_CODE_ELF_TAKE_PHOTO)
    }

    /**
     * Runs the callback at once when read permission is already granted; otherwise it asks first
     * through a dialog.
     */
    private fun checkPermission(callback: () -> Unit) {
        if (MediaPermissionUtils.isReadGranted(this, false)) {
            callback.invoke()
        } else {
            showPermissionDialog(callback)
        }
    }

    /**
     * The negative button does nothing. The callback runs only if the request grants access, or if
     * read access turns out to be granted anyway.
     */
    private fun showPermissionDialog(callback: () -> Unit) {
        MaterialDialog.Builder(this)
            .title("“示例”想要使用读写存储权限")
            .content("选取照片需要您授权读写存储权限，是否开启？")
            .negativeText("不允许")
            .negativeColorRes(com.pelraren.zhushou.layout.R.color.black)
            .positiveText("允许").onPositive { _, _ ->
                PermissionX.init(this).permissions(MediaPermissionUtils.readPermissionList(false))
                    .onExplainRequestReason { _, _ ->
                        ToastUtils.showShort("没有权限，无法使用该功能")
                    }.onForwardToSettings { _, _ -> showSettingDialog() }
                    .request { allGranted, _, _ ->
                        if (allGranted || MediaPermissionUtils.isReadGranted(this, false)) {
                            callback.invoke()
                        }
                    }
            }.positiveColorRes(com.pelraren.zhushou.layout.R.color.blue_2E91FD).show()
    }

    private fun showSettingDialog() {
        MaterialDialog.Builder(this)
            .title("申请权限")
            .content("您未开启相关权限，请到设置页面开启")
            .negativeText("我知道了")
            .negativeColorRes(com.pelraren.zhushou.layout.R.color.black)
            .positiveText("去设置").onPositive { _, _ -> routeToSetting() }
            .positiveColorRes(com.pelraren.zhushou.layout.R.color.blue_2E91FD).show()
    }

    /**
     * Opens the system app details page for this package, where the user can turn the permission
     * on.
     */
    private fun routeToSetting() {
        val packageUri = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
        startActivity(intent)
    }

    //////////////////////////////////////////////////////////////////
    /**
     * 埋点
     * WallElfCharacterCreation 精灵入图
     * result 执行结果（success/failed）
     * resource_id 精灵 ID
     */
    private fun trackWallElfCharacterCreationSuccess() {
        // resource_id is the identifier taken from the mask URL in uploadImage.
        TrackManager.track(
            "WallElfCharacterCreation",
            mutableMapOf(
                "result" to "success",
                "resource_id" to imageID
            )
        )
    }

    /**
     * result 执行结果（success/failed）
     */
    private fun trackWallElfCharacterCreationFailed() {
        // Failure events carry no resource_id, since imageID may not have been set yet.
        TrackManager.track(
            "WallElfCharacterCreation", mutableMapOf(
                "result" to "failed"
            )
        )
    }
}
