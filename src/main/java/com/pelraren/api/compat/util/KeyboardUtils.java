/*
 * Shows and hides the soft keyboard. When the class is first loaded, a static initializer
 * registers lifecycle callbacks on the application from Utils.getApp(), and these keep the resumed
 * activity in a volatile field. showSoftInput reads that field to find the focused view, while the
 * hideSoftInput overloads work from a given view or activity and need no tracking. An activity
 * already resumed before class load is not seen until it resumes again.
 */
package com.pelraren.api.compat.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelraren.utils.common.Utils;

public final class KeyboardUtils {

    private static volatile Activity currentActivity;

    static {
        // Registered once per class load and never unregistered, so the callbacks live as long as
        // the application.
        Utils.getApp().registerActivityLifecycleCallbacks(
                new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

                    }

                    @Override
                    public void onActivityStarted(Activity activity) {

                    }

                    @Override
                    public void onActivityResumed(Activity activity) {
                        currentActivity = activity;
                    }

                    @Override
                    public void onActivityPaused(Activity activity) {
                        // Clearing only when the pausing activity is the stored one keeps a newer
                        // one: if B resumes before A pauses, the field stays B.
                        if (currentActivity == activity) {
                            currentActivity = null;
                        }
                    }

                    @Override
                    public void onActivityStopped(Activity activity) {

                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {

                    }
                });
    }

    private KeyboardUtils() {
    }

    public static void showSoftInput() {
        // Copying to a local means a pause clearing the field between the null check and the use
        // cannot cause a null dereference.
        Activity activity = currentActivity;
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }


    public static void hideSoftInput(View view) {
        if (null != view) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                // Any view attached to the window supplies the token; a view with no focused
                // activity window simply passes a null token.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 隐藏虚拟键盘
     *
     * @param activity Activity of the application
     */
    public static void hideSoftInput(Activity activity) {
        if (activity != null) {
            // An activity with nothing focused yields a null view, which the overload above
            // ignores.
            View view = activity.getCurrentFocus();
            hideSoftInput(view);
        }
    }
}
