/*
 * Turns the result Intent from the Matisse picker or camera into a file path or MediaData entries.
 * Results are checked in a fixed order: captured video, captured image, crop, then selected paths.
 * If none of these is present, the code falls back to a MediaData list in the
 * "EXTRA_RESULT_EDIT_SELECTION" bundle. Except for gifs, images are re-encoded upright into the
 * disk cache before they are measured. Videos are probed with MediaMetadataRetriever for their
 * size, duration and a preview frame.
 */
package com.pelraren.zhushou.devices.wallelf

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import com.pelraren.api.compat.util.LogUtils
import com.pelraren.control.utils.ImageUtils
import com.pelraren.matisse.Matisse
import com.pelraren.matisse.bean.MediaData
import java.io.File
import java.io.IOException

object FileUtils {
    /**
     * 选择拍照文件，获取拍照地址
     */
    fun getPhotoFilePath(data: Intent?): String {
        // A camera capture wins over a selection. For a selection, only the first path is
        // returned, and an empty selection falls through to "".
        if (Matisse.obtainCaptureImageResult(data) != null) {
            return Matisse.obtainCaptureImageResult(data)
        } else if (Matisse.obtainSelectPathResult(data) != null) {
            run {
                val it: Iterator<String> = Matisse.obtainSelectPathResult(data).iterator()

                while (it.hasNext()) {
                    val next: String = it.next()
                    return next
                }
            }
        } else {
            LogUtils.d("getPhotoFilePath else")
            // In the fallback, only the first element's path is used, and only when that element
            // is a MediaData.
            data?.getBundleExtra("EXTRA_RESULT_EDIT_SELECTION")?.let { bundle ->
                bundle.getSerializable("state_selection")?.let { serializable ->
                    LogUtils.d("getPhotoFilePath serializable $serializable")
                    if (serializable is ArrayList<*>) {
                        if (serializable.isNotEmpty()) {
                            if (serializable[0] is MediaData) {
                                LogUtils.d("getPhotoFilePath")
                                return (serializable[0] as MediaData).path
                            }
                        }
                    }
                }
            }
        }
        // "" means that no path was found.
        return ""
    }

    /**
     * 选择文件后，处理回调数据
     */
    fun handleData(context: Context, data: Intent?, fileList: MutableList<MediaData>) {
        // The caller's list is emptied first, so afterwards it holds only this result. When
        // nothing matches, it stays empty.
        fileList.clear()
        if (Matisse.obtainCaptureVideoResult(data) != null) {
            generateVideoData(Matisse.obtainCaptureVideoResult(data), fileList)
        } else if (Matisse.obtainCaptureImageResult(data) != null) {
            generateImageData(Matisse.obtainCaptureImageResult(data), fileList, context)
        } else if (Matisse.obtainCropResult(data) != null) {
            generateImageData(Matisse.obtainCropResult(data), fileList, context)
        } else if (Matisse.obtainSelectPathResult(data) != null) {
            Matisse.obtainSelectPathResult(data).forEach {
                // A selected path counts as video when its type string contains "video". Anything
                // else goes through the image path.
                if (ImageUtils.getImageType(it).contains("video")) {
                    generateVideoData(it, fileList)
                } else {
                    generateImageData(it, fileList, context)
                }
            }
        } else {
            LogUtils.d("handleData else")
            data?.getBundleExtra("EXTRA_RESULT_EDIT_SELECTION")?.let { bundle ->
                bundle.getSerializable("state_selection")?.let { serializable ->
                    LogUtils.d("handleData serializable $serializable")
                    if (serializable is ArrayList<*>) {
                        if (serializable.isNotEmpty()) {
                            if (serializable[0] is MediaData) {
                                LogUtils.d("handleData")
                                // Only the first element's type is checked before the whole list
                                // is added.
                                fileList.addAll(serializable as MutableList<MediaData>)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 生成视频数据
     */
    private fun generateVideoData(videoPath: String, fileList: MutableList<MediaData>) {
        val videoData = MediaData().apply {
            filePath = videoPath
            path = videoPath
            fileSize = File(videoPath).length()
        }
        // The retriever is released in the finally block even when probing throws. In that case,
        // nothing is added to the list.
        val mmr = MediaMetadataRetriever()
        try {
        mmr.setDataSource(videoPath)
        // 获取视频宽
        val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        // 获取视频高
        val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        // 获取视频时长
        val duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

        // The duration metadata is in milliseconds, and integer division truncates it, so "61500"
        // becomes "61".
        videoData.duration = (duration!!.toInt() / 1000).toString()
        videoData.fileName = ImageUtils.getFileName(videoPath)

        val bitmap = mmr.frameAtTime
        videoData.preview = "file://" + ImageUtils.generateImagePathByBitmap(bitmap)
        videoData.previewWidth = width
        videoData.previewHeight = height
        } finally {
            mmr.release()
        }

        videoData.subType = "video"
        fileList.add(videoData)
    }

    /**
     * 生成图片数据
     */
    private fun generateImageData(imagePath: String, fileList: MutableList<MediaData>, context: Context?) {
        var path = imagePath
        // With a null context, savePath is null. File then treats fileName as a path relative to
        // the working directory.
        val savePath = context?.let { cxt ->
            ImageUtils.getDiskCachePath(cxt)
        }
        val fileName = ImageUtils.getFileName(path)
        val file = File(savePath, fileName)
        // On success the upright copy replaces the original path. For a gif, the original path is
        // kept.
        val isSuccess = rotaImg(path, file)
        if (isSuccess) {
            path = file.path
        }
        val data = MediaData().apply {
            filePath = path
            this.path = path
            fileSize = File(path).length()
        }
        // The size is read from whichever path was chosen, so it matches the stored file.
        val imageSize = getImageSize(path)
        data.width = imageSize[0]
        data.height = imageSize[1]
        data.type = ImageUtils.getImageType(path)
        data.subType = "image"
        fileList.add(data)
    }

    /**
     * 校正旋转图片
     */
    private fun rotaImg(path: String, file: File): Boolean {
        // Gifs are skipped and return false. Every other type is decoded with its EXIF rotation
        // applied and written to file at quality 75.
        val imgType: String = ImageUtils.getImageType(path)
        if (imgType == "gif") {
            return false
        }
        val rotate = ImageUtils.getBitmapRotateAngle(path)
        val bitmap = ImageUtils.createBitmap(path, rotate)
        //校正旋转图片
        ImageUtils.storeImage(bitmap, file, compressValue)
        return true
    }

    /**
     * 获取图片尺寸
     */
    private fun getImageSize(path: String): IntArray {
        val imgSize = IntArray(2) //0代表width,1代表height
        try {
            val options = BitmapFactory.Options()
            /**
             * 最关键在此，把options.inJustDecodeBounds = true;
             * 这里再decodeFile()，返回的bitmap为空，但此时调用options.outHeight时，已经包含了图片的高了
             */
            options.inJustDecodeBounds = true

            val bitmap = BitmapFactory.decodeFile(path, options) // 此时返回的bitmap为null
            /**
             * options.outHeight为原始图片的高
             */
            val imgWidth: Int = options.outWidth
            val imgHeight: Int = options.outHeight
            val degree: Int = getBitmapDegree(path)
            // With no rotation, the bounds just read are returned without a full decode.
            if (degree == 0) {
                imgSize[0] = imgWidth
                imgSize[1] = imgHeight
                return imgSize
            }
            // The 480x800 target box is swapped for quarter turns. Landscape images are scaled
            // against the width and portrait images against the height; square images keep scale
            // 1. Example: 4000x3000 at 90 degrees gives dw 800, so scale is 5.
            var dw = 480f
            var dh = 800f
            if (degree == 90 || degree == 270) {
                dw = 800f
                dh = 480f
            }
            var scale = 1
            if (imgWidth > imgHeight) {
                if (imgWidth > dw) {
                    scale = (imgWidth.toFloat() / dw).toInt()
                }
            } else if (imgWidth < imgHeight) {
                if (imgHeight > dh) {
                    scale = (imgHeight.toFloat() / dh).toInt()
                }
            }
            // This keeps inSampleSize at 1 or more.
            if (scale <= 0) {
                scale = 1
            }
            val decodeOptions = BitmapFactory.Options()
            decodeOptions.inSampleSize = scale
            decodeOptions.inDither = true
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
            // A picture that does not decode keeps the 0x0 size.
            BitmapFactory.decodeFile(path, decodeOptions)!!
            // The original pixel size, as the rotation turns it (not the subsampled bitmap's).
            val quarterTurn = degree == 90 || degree == 270
            // Quarter turns swap the reported sides, so a 4000x3000 file tagged 90 degrees reports
            // 3000x4000. A 180-degree image keeps its order.
            imgSize[0] = if (quarterTurn) imgHeight else imgWidth
            imgSize[1] = if (quarterTurn) imgWidth else imgHeight
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return imgSize
    }

    /**
     * 读取照片exif信息中的旋转角度
     *
     * @param fileName
     * @return
     */
    private fun getBitmapDegree(fileName: String): Int {
        // Stays 0 for a normal orientation, a missing tag, any mirrored or transposed orientation,
        // or an IOException while reading EXIF.
        var degree = 0
        // 从指定路径下读取图片，并获取其EXIF信息
        try {
            val exifInterface = ExifInterface(fileName)
            // 获取图片的旋转信息
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return degree
    }

    // 设置压缩大小
    private const val compressValue = 75
}
