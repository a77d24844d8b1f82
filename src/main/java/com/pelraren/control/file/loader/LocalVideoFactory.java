/*
 * Implements ICursorFactory with a single unfiltered query over the external video table, so every
 * video row is included.
 */
package com.pelraren.control.file.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Queries the video table for the columns LocalVideoLoader reads, newest first.
 */
public class LocalVideoFactory implements ICursorFactory {

    @Override
    public Cursor buildCursor(Context context) {
        // The returned cursor, which may be null, goes to the caller as it is, and the caller must
        // close it.
        return context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.DATE_MODIFIED
        }, null, null, MediaStore.Video.Media.DATE_MODIFIED + " desc");
    }
}
