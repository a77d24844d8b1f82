/*
 * Static wrappers for calls that need newer API levels: notification channels and groups,
 * display-cutout mode, runtime permission requests, seek-bar minimum and animated progress, and
 * scroll-change listeners. None of them checks `SDK_INT`, so every caller must guard by version
 * first.
 */
package com.pelraren.api.util;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 帮助类, 集中调用仅在较新 API 级别上存在的方法
 */
public final class AppUtilsCompatHelper {

    /**
     * `NotificationChannel` exists from API 26.
     */
    public static NotificationChannel createNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static NotificationChannelGroup createNotificationChannelGroup(String id, CharSequence name) {
        return new NotificationChannelGroup(id, name);
    }

    /**
     * Writes the field directly, and `layoutInDisplayCutoutMode` exists from API 28. The change
     * takes effect only once the params are applied to the window.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams attributes, int mode) {
        attributes.layoutInDisplayCutoutMode = mode;
    }

    /**
     * Calls the platform `Activity.requestPermissions` (API 23), not the compat version, so
     * results arrive in the activity's own callback.
     */
    public static void requestPermissions(AppCompatActivity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /**
     * `ProgressBar.setMin` needs API 26.
     */
    public static void setMin(AppCompatSeekBar seeBar, int min) {
        seeBar.setMin(min);
    }

    /**
     * The animated overload of `setProgress` needs API 24.
     */
    public static void setProgress(AppCompatSeekBar seeBar, int progress, boolean animate) {
        seeBar.setProgress(progress, animate);
    }

    /**
     * `View.setOnScrollChangeListener` is API 23. These two overloads take the platform listener,
     * not the `NestedScrollView` or `RecyclerView` listener types.
     */
    public static void setOnScrollChangeListener(NestedScrollView scrollView, View.OnScrollChangeListener listener) {
        scrollView.setOnScrollChangeListener(listener);
    }

    public static void setOnScrollChangeListener(RecyclerView recyclerView, View.OnScrollChangeListener listener) {
        recyclerView.setOnScrollChangeListener(listener);
    }
}
