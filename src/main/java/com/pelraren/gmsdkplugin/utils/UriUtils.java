/*
 * Returns {path, type}, and either may be null. The resolver's type wins over one guessed from the
 * extension.
 */
package com.pelraren.gmsdkplugin.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

/**
 * A page's file address (file:// or content://) as the phone's path and its MIME type.
 */
public class UriUtils {
    public static String[] getFileFromUri(Uri uri, Context context) {
        String path = null;
        String type = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            type = context.getContentResolver().getType(uri);
            // Reads the DATA column of the first row. A provider without that column or with no
            // row leaves path null, and errors are only logged.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            } catch (Exception e) {
                LogUtil.e("UriUtils", "no path for " + uri + ": " + e);
            }
        } else {
            path = uri.getScheme() == null ? uri.toString() : uri.getPath();
        }
        if (type == null && path != null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(path);
            // Lower-casing lets an upper-case extension still map to a type.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        }
        return new String[]{path, type};
    }
}
