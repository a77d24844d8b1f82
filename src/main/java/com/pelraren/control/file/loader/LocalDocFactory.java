/*
 * Queries the MediaStore Files table for the id, title, path, size, modified time and MIME type of
 * rows matching a caller-given selection, newest modified first. Only the two-argument buildCursor
 * does any work; the one-argument form returns null.
 */
package com.pelraren.control.file.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

public class LocalDocFactory implements ICursorFactory {


    @Override
    public Cursor buildCursor(Context context) {
        return null;
    }

    /**
     * The selection is passed with no selection arguments, so it must be a complete clause, such
     * as one from FileTypeInfo.buildSelection; a null selection returns every row. The result may
     * be null, and the caller must close the cursor.
     */
    @Override
    public Cursor buildCursor(Context context, String selection) {
        final Cursor cursor;
        // Up to API 29 the volume is named "external", and later releases use
        // VOLUME_EXTERNAL_PRIMARY. Both branches use the same projection and sort order.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            Uri uri = MediaStore.Files.getContentUri("external");
            cursor = context.getContentResolver().query(uri, new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.TITLE,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.MIME_TYPE,
            }, selection, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");
        } else {
            Uri uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
            cursor = context.getContentResolver().query(uri, new String[]{
                    MediaStore.Files.FileColumns._ID,
                    MediaStore.Files.FileColumns.TITLE,
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.MIME_TYPE,
            }, selection, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");
        }

        return cursor;
    }


}
