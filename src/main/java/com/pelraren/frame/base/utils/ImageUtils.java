package com.pelraren.frame.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.pelraren.frame.base.application.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /**
     * 获取图片的旋转角度
     *
     * @param path 图片地址
     * @return 旋转角度
     */
    public static int getBitmapRotateAngle(String path) {
        // Stays 0 when the file has no EXIF data, cannot be read, or has an orientation other than
        // a plain rotation.
        int angle = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException e) {
            //ignore
            e.printStackTrace();
            // An unreadable file is treated as unrotated rather than failing the caller.
            return angle;
        }
        if (exifInterface != null) {
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            // Mirrored and transposed orientations fall through here and report 0, so only pure
            // rotations are corrected.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: {
                    angle = 90;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_180: {
                    angle = 180;
                    break;
                }
                case ExifInterface.ORIENTATION_ROTATE_270: {
                    angle = 270;
                    break;
                }
            }
        }
        return angle;
    }


    /**
     * 用来删除图片的GPS信息
     * @param path 图片文件路径
     * @return 是否已保存；文件读写失败时为false
     */
    public static boolean removeImageLocation(String path){
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // Only longitude and latitude are removed; other GPS tags such as altitude and
            // timestamp are left as they are.
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, null);
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE, null);
            /*上面的这句是移除有关参数; 下面的这句,一定要调用,要不然上面的不会生效*/
            exifInterface.saveAttributes();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取旋转后的bitmap
     * @param path 图片path
     * @param angle 旋转角度
     * @return 一个旋转之后的bitmap 如果解码失败返回null
     */
    public static Bitmap createBitmap(String path, int angle) {
        // Decodes the full image at native size, so a large photo needs its whole pixel buffer in
        // memory.
        Bitmap bm = BitmapFactory.decodeFile(path);
        if (bm == null) {
            return null;
        }
        Matrix m = new Matrix();
        m.postRotate(angle);
        // With filtering on, rotations other than multiples of 90 degrees are smoothed; the result
        // size grows to hold the rotated bounds.
        Bitmap b = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), m, true);
        // createBitmap may hand back the same instance when the matrix is identity (angle 0);
        // recycling it then would free the returned bitmap.
        if (bm != b) {
            bm.recycle();
        }
        return b;
    }

    /**
     * 存储bitmap到指定文件
     * @param map bitmap数据
     * @param file 要存储的文件
     * @param quality  存储质量0-100
     */
    public static void storeImage(Bitmap map, File file, int quality) {
        writeImage(map, file, quality);
    }

    private static boolean writeImage(Bitmap map, File file, int quality) {
        if (map == null) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        boolean written;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Always encoded as JPEG whatever the file name says; alpha is lost.
            written = map.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
            fileOutputStream.flush();
        } catch (IOException e) {
            //ignore
            e.printStackTrace();
            written = false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    written = false;
                }
            }
        }
        return written;
    }

    /**
     * 从文件地址中获取文件名称
     *
     * @param path 文件path
     * @return 获取到的文件名
     */
    public static String getFileName(String path) {
        File file = new File(path);
        return file.getName();
    }

    /**
     * 获取图片类型
     * @param imagePath 图片path
     * @return 图片类型（非图片返回完整MIME类型），无法识别时返回空字符串
     */
    public static String getImageType(String imagePath) {
        String contentTypeFor = MimeTypeMap.getFileExtensionFromUrl(imagePath);
        String suffix = contentTypeFor;
        if (TextUtils.isEmpty(contentTypeFor)) {
            // Falls back to everything after the last dot, so "a.b.png" yields "png".
            suffix = imagePath.substring(imagePath.lastIndexOf(".") + 1);
        }

        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix.toLowerCase());
        if (type != null) {
            if (type.contains("image")) {
                // Strips the "image/" prefix, e.g. "image/jpeg" becomes "jpeg".
                return type.substring("image".length()+1);
            }
            return type;
        }
        return "";
    }

    /**
     * 获取缓存路径
     * @param context 获取context
     * @return 获取的路径
     */
    public static String getDiskCachePath(Context context) {
        String cachePath;
        // External cache is used when storage is mounted or is built in; the internal cache is
        // used when getExternalCacheDir returns null.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File externalCacheDir = context.getExternalCacheDir();
            cachePath = externalCacheDir != null ? externalCacheDir.getPath() : context.getCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return cachePath;
    }

    /**
     * 存储图片并返回存储图片的路径
     * @param bitmap 图片数据
     * @return 存储图片的路径
     */
    public static String generateImagePathByBitmap(Bitmap bitmap) {
        File cacheDir = App.Companion.getInstance().getExternalCacheDir();
        if (cacheDir == null) {
            return null;
        }
        File file = new File(cacheDir.getAbsolutePath(),"image");
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            if (!mkdirs) {
                return null;
            }
        }
        // Names use the current millisecond, so two calls in the same millisecond write to the
        // same file.
        file = new File(file.getPath() + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg");
        // null is returned when the bitmap is null or the write failed.
        if (!writeImage(bitmap,file,100)) {
            return null;
        }
        return file.getPath();
    }
}
