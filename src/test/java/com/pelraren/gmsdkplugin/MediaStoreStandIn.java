package com.pelraren.gmsdkplugin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's media store (authority "media"), which Robolectric does not provide: it
 * lists the files a test adds, as images, videos, audio or files by the URI asked, with the
 * columns asked for.
 */
public class MediaStoreStandIn extends ContentProvider {
    static final List<Object[]> FILES = new ArrayList<>();   // {kind, File, artist}

    static void add(String kind, File file, String artist) {
        FILES.add(new Object[]{kind, file, artist});
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        String path = uri.getPath();
        MatrixCursor c = new MatrixCursor(projection);
        long id = 0;
        for (Object[] f : FILES) {
            id++;
            String kind = (String) f[0];
            if (!path.contains("/" + kind + "/") && !path.endsWith("/file")) continue;
            File file = (File) f[1];
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case MediaStore.MediaColumns._ID: row[i] = id; break;
                    case MediaStore.MediaColumns.DATA: row[i] = file.getPath(); break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[i] = file.getName(); break;
                    case MediaStore.MediaColumns.SIZE: row[i] = file.length(); break;
                    case MediaStore.MediaColumns.DATE_MODIFIED: row[i] = file.lastModified() / 1000; break;
                    case MediaStore.MediaColumns.DURATION: row[i] = 1000L; break;
                    case MediaStore.Audio.Media.ARTIST: row[i] = f[2]; break;
                    default: row[i] = null;
                }
            }
            c.addRow(row);
        }
        return c;
    }

    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
