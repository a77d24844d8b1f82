/*
 * Builds a cursor over external images whose MIME type is one of FILTER_FORMAT, sorted with the
 * newest modified first, returning id, title, path, MIME type, size and display name.
 */
package com.pelraren.control.file.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

public class LocalImageFactory implements ICursorFactory {

    /**
     * FileTypeInfo also excludes these types from its OTHERS selection.
     */
    public static final String[] FILTER_FORMAT = new String[]{"image/jpeg","image/png","image/jpg","image/webp","image/heif","image/heic"};
    @Override
    public Cursor buildCursor(Context context) {
        // The six =? placeholders are bound in order to the six FILTER_FORMAT entries, so adding a
        // format needs a matching placeholder here.
        String sql = MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " +
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or " +
                MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?";

        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,new String[]{
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.DISPLAY_NAME
        },sql,FILTER_FORMAT, MediaStore.Images.Media.DATE_MODIFIED + " desc");
    }
}
