/*
 * Shows toasts through ToastUtil.INSTANCE with the application context, passing 0 for short and 1
 * for long display. The resource-id overloads resolve the text first and then delegate to the
 * string versions.
 */
package com.pelraren.api.compat.util;

import com.pelraren.utils.common.ToastUtil;
import com.pelraren.utils.common.Utils;

/**
 * Toast 显示工具类
 */
public final class ToastUtils {

    // no instance
    private ToastUtils() {
    }

    /**
     * 短时间显示
     */
    public static void showShort(final String msg) {
        ToastUtil.INSTANCE.showToast(Utils.getApp(), msg, 0);
    }

    /**
     * 长时间显示
     */
    public static void showLong(final String msg) {
        ToastUtil.INSTANCE.showToast(Utils.getApp(), msg, 1);
    }

    /**
     * 短时间显示
     */
    public static void showShort(final int resId) {
        // An unknown id throws from getString before any toast is shown.
        showShort(Utils.getApp().getString(resId));
    }

    /**
     * 长时间显示
     */
    public static void showLong(final int resId) {
        showLong(Utils.getApp().getString(resId));
    }
}
