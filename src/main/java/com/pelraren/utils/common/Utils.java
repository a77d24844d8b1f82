/*
 * Gives utility code an Application without passing a Context around. A value passed to init
 * always wins. Otherwise a weakly cached result from an earlier reflective lookup on
 * ActivityThread is used.
 */
package com.pelraren.utils.common;

import android.annotation.SuppressLint;
import android.app.Application;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

/**
 * 工具类初始化，利用Application的Context
 */
public final class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Application sApp;
    private static WeakReference<Application> ctx;

    /**
     * Reflected methods are resolved once and reused on later lookups.
     */
    private static Method cATMtd, gAMtd;

    /**
     * 初始化工具类
     *
     * @param app 应用  (表示当前的 Application 对象)
     */
    public static void init(Application app) {
        sApp = app;
    }

    /**
     * 获取 Application
     * @return Application
     */
    public static Application getApp() {
        if (sApp != null) return sApp;
        if (ctx != null) {
            Application app = ctx.get();
            if (app != null) return app;
        }
        try {
            if (cATMtd == null || gAMtd == null) {
                Class<?> atClz = Class.forName("android.app.ActivityThread");
                cATMtd = atClz.getMethod("currentActivityThread");
                gAMtd = atClz.getMethod("getApplication");
            }
            // currentActivityThread is static, so it is invoked with a null receiver, and its
            // result becomes the receiver for getApplication.
            Application app = (Application) gAMtd.invoke(cATMtd.invoke(null));
            ctx = new WeakReference<>(app);
            return app;
        } catch (Exception ignore) {
        }
        // Any reflection failure, or a weakly cached value that has been cleared with a failed
        // retry, ends here with null.
        return null;
    }

}
