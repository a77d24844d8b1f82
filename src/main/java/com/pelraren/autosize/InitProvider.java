/*
 * A content provider used only for its start-up hook. Android creates providers before
 * `Application.onCreate`, so `AutoSizeConfig` is set up before any activity appears. Every data
 * method returns null or 0.
 */
package com.pelraren.autosize;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelraren.autosize.utils.AutoSizeUtils;

public class InitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // `getContext()` is non-null once the provider is attached. Only the application context
        // is kept, so no component is leaked.
        Context context = getContext().getApplicationContext();
        if (context == null) {
            // Falls back to reflection when no application context is available.
            context = AutoSizeUtils.getApplicationByReflect();
        }
        // The order matters: logging is turned on before `init` so that init is logged. The cast
        // requires the context to be an `Application`.
        AutoSizeConfig.getInstance()
                .setLog(true)
                .init((Application) context)
                .setUseDeviceSize(false);
        // Returning true tells the platform the provider loaded successfully.
        return true;
    }

    @Override
    public @Nullable
    Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // No data is served, so queries yield null and `delete` and `update` report zero rows.
        return null;
    }

    @Override
    public @Nullable
    String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public @Nullable
    Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
