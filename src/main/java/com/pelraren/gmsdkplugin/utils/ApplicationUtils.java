/*
 * Keeps process-wide static state: the Application passed to init, a keyed Bundle map, a list of
 * Activities and a weak reference to the top Activity. init must run before getApp, which throws
 * otherwise, and init also runs the hard-coded constants setup and creates the AllUtils singleton.
 * release empties these holders and drops the Application, after which getApp throws again until
 * init is called.
 */
package com.pelraren.gmsdkplugin.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pelraren.gmsdkplugin.moduletool.constant.Constants;
import com.pelraren.gmsdkplugin.moduletool.utils.AllUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ApplicationUtils {
    private static Application sApplication;
    private static int sRefCount;
    /**
     * Held weakly so that a finished Activity can still be garbage collected.
     */
    static WeakReference<Activity> sTopActivityWeakRef;
    private static Map<String, Bundle> sStringBundleMap = new HashMap<>();

    public static Bundle getMainActivityBundle(String key) {
        // Returns null when nothing is stored under the key.
        return sStringBundleMap.get(key);
    }

    private ApplicationUtils() {
        // Throwing here blocks instances even through reflection, since every member is static.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void init(final Application app) {
        LogUtil.d("MyApplication", "ApplicationUtils init");
        sApplication = app;
        initApp();
    }

    private static void initApp() {
        // The constants setup is skipped when init was given null, but AllUtils is still created.
        if (sApplication != null) {
            Constants.initHardCode(sApplication);
        }
        AllUtils.getInstance();
    }

    /**
     * 获取Application上下文
     */
    public static Application getApp() {
        Objects.requireNonNull(sApplication, "Application 没有初始化  should init first");

        return sApplication;
    }

    private static void setTopActivityWeakRef(Activity activity) {
        if (sTopActivityWeakRef == null) {
            sTopActivityWeakRef = new WeakReference<>(activity);
        } else {
            // Wraps a new reference only when the Activity differs from the one held, which
            // includes the case where the old one has been collected.
            if (!activity.equals(sTopActivityWeakRef.get())) {
                sTopActivityWeakRef = new WeakReference<>(activity);
            }
        }
    }

    static List<Activity> sActivityList = new LinkedList<>();

    /**
     * Finishes every tracked Activity.
     */
    public static void exitApp() {
        if (sActivityList != null && sActivityList.size() > 0) {
            for (Activity activity : sActivityList) {
                activity.finish();
            }
        }
    }

    public static void release() {
        sStringBundleMap.clear();
        if (sTopActivityWeakRef != null) {
            sTopActivityWeakRef.clear();
        }
        sActivityList.clear();
        sApplication = null;
    }

}
