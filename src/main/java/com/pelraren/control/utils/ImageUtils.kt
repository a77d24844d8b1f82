/*
 * Reads and strips EXIF data, decodes, rotates and saves bitmaps as JPEG, and works out MIME
 * subtypes and cache paths for image files. The angle from getBitmapRotateAngle suits the degree
 * argument of createBitmap. storeImage does the writing for both path generators, which build
 * their target under the application's cache directories through AppContext.mApplication. The
 * last-screenshot file has a fixed name, so each call replaces the one before. Failures come back
 * as 0, false, null or an empty string, or are only printed, rather than thrown.
 */
package com.pelraren.control.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.webkit.MimeTypeMap

import com.pelraren.control.AppContext

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object ImageUtils {
    private const val SCREENSHOT_CACHE_DIR = "screenshots"
    private const val LAST_SCREENSHOT_FILE_NAME = "last_screenshot.jpg"

    /**
     * Maps the EXIF orientation tag to clockwise degrees: 90, 180 or 270 for the three plain
     * rotation values, and 0 for anything else, including mirrored orientations, a missing tag or
     * an unreadable file. The path must not be null, because the NullPointerException from !! is
     * not caught.
     */
    fun getBitmapRotateAngle(imgPath: String?): Int {
        var result = 0
        val exif: ExifInterface? = try {
            ExifInterface(imgPath!!)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        if (exif != null) {
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> result = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> result = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> result = 270
            }
        }
        return result
    }

    /**
     * Removes the GPS longitude and latitude tags and rewrites the file; write failures are logged,
     * not thrown, and give false.
     */
    fun removeImageLocation(imagePath: String?): Boolean {
        try {
            val exif = ExifInterface(imagePath!!)
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, null)
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, null)
            exif.saveAttributes()
            return true
        } catch (e: IOException) {
            Log.e("Mine", "cannot save exif$e")
            return false
        }
    }

    /**
     * Decodes the whole file and rotates it by digree with filtering. For example, an 800x600
     * source turned by 90 gives a 600x800 bitmap. Returns null when the file cannot be decoded.
     */
    fun createBitmap(path: String?, digree: Int): Bitmap? {
        val bitmap: Bitmap = BitmapFactory.decodeFile(path) ?: return null
        val m = Matrix()
        m.postRotate(digree.toFloat())
        val bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
        // With no real transform, such as digree 0, the platform may return the source itself, so
        // recycling without this check would hand back a dead bitmap.
        if (bitmap != bm) {
            // 如果返回的是一个新的 Bitmap
            bitmap.recycle()
        }
        return bm
    }

    /**
     * compress is the JPEG quality from 0 to 100. A null bitmap writes nothing, and IO errors are
     * only printed, so callers learn of a failure only by checking the file.
     */
    fun storeImage(bitmap: Bitmap?, file: File?, compress: Int) {
        if (bitmap == null) {
            return
        }
        try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, compress, out)
                out.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun getFileName(path: String?): String {
        return File(path).name
    }

    /**
     * Returns the subtype of an image MIME type and any other MIME type whole. For example,
     * "photo.png" gives "image/png" and then "png", while an unknown extension gives "".
     */
    fun getImageType(path: String): String {
        var type = MimeTypeMap.getFileExtensionFromUrl(path)
        if (TextUtils.isEmpty(type)) {
            // Falls back to everything after the last dot when the URL helper finds no extension,
            // so "a.b.jpg" yields "jpg".
            val dotIndex = path.lastIndexOf(".")
            // With no dot in the path, lastIndexOf gives -1, so the whole path is taken as the
            // extension.
            type = path.substring(dotIndex + 1)
        }
        val map = MimeTypeMap.getSingleton()
        // Lowercasing lets "JPG" and "jpg" resolve to the same type.
        type = map.getMimeTypeFromExtension(type.lowercase(Locale.getDefault()))
        if (type != null) {
            if (type.contains("image")) {
                // Six characters is the length of "image/".
                type = type!!.substring(6)
            }
            return type
        }
        return ""
    }

    fun getDiskCachePath(context: Context): String {
        // Prefers the external cache when storage is mounted or not removable and it exists,
        // otherwise the internal cache.
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() || !Environment.isExternalStorageRemovable()) {
            (context.externalCacheDir ?: context.cacheDir).path
        } else {
            context.cacheDir.path
        }
    }

    /**
     * Saves at quality 100 into an "image" folder under the external cache. Returns null only when
     * that folder cannot be created. The write itself is not checked, so a path can come back for
     * a file that was never written.
     */
    fun generateImagePathByBitmap(bitmap: Bitmap?): String? {
        val filePath = AppContext.mApplication.externalCacheDir?.absolutePath
        val file = File(filePath, "image")
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return null
            }
        }
        // Names come from the current time in milliseconds, so two calls in the same millisecond
        // get the same name and the later write replaces the earlier one.
        val targetFile = File(file.path + File.separator
                + "IMG_" + System.currentTimeMillis() + ".jpg")
        storeImage(bitmap, targetFile, 100)
        return targetFile.path
    }

    /**
     * Makes cacheDir/screenshots a directory, deleting a plain file that stands in its way, and
     * removes any earlier last_screenshot.jpg, then returns that File ready to be written. Returns
     * null for a null cacheDir or when any delete or mkdirs fails.
     */
    fun prepareLastScreenshotFile(cacheDir: File?): File? {
        if (cacheDir == null) return null
        val screenshotDir = File(cacheDir, SCREENSHOT_CACHE_DIR)
        if (screenshotDir.exists() && !screenshotDir.isDirectory) {
            if (!screenshotDir.delete()) return null
        }
        if (!screenshotDir.exists()) {
            if (!screenshotDir.mkdirs()) return null
        }
        val screenshotFile = File(screenshotDir, LAST_SCREENSHOT_FILE_NAME)
        if (screenshotFile.exists() && !screenshotFile.delete()) {
            return null
        }
        return screenshotFile
    }

    fun generateLastScreenshotPathByBitmap(bitmap: Bitmap?): String? {
        // Uses the internal cache rather than the external one that generateImagePathByBitmap
        // uses.
        if (bitmap == null) return null
        val screenshotFile = prepareLastScreenshotFile(AppContext.mApplication.cacheDir)
                ?: return null
        storeImage(bitmap, screenshotFile, 100)
        // Since storeImage reports nothing, success is judged by a non-empty file. This works
        // because the old file was deleted first and cannot pass the check.
        return if (screenshotFile.exists() && screenshotFile.length() > 0) {
            screenshotFile.path
        } else {
            null
        }
    }
}
