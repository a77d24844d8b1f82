/*
 * Implements ICursorFactory with one query over the external audio table. Selection and its
 * arguments are null, so every row is returned.
 */
package com.pelraren.control.file.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

/**
 * Queries the audio table for the columns LocalAudioLoader reads, newest first.
 */
public class LocalAudioFactory implements ICursorFactory {

    @Override
    public Cursor buildCursor(Context context) {
        // The caller receives the cursor exactly as the resolver returns it, including null, and
        // is responsible for closing it.
        return context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{
                MediaStore.Audio.AudioColumns._ID,
                MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.SIZE,
                MediaStore.Audio.AudioColumns.DURATION,
                MediaStore.Audio.AudioColumns.DATE_MODIFIED
        }, null, null, MediaStore.Audio.AudioColumns.DATE_MODIFIED + " desc");
    }
}
