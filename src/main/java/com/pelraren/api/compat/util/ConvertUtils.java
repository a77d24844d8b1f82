package com.pelraren.api.compat.util;

import com.pelraren.utils.screen.ScreenUtils;

/**
 * 封装 {@link ScreenUtils} 的像素dp转换功能
 */
public final class ConvertUtils {

    // no instance
    private ConvertUtils() {

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dp2px(float dpValue) {
        // Delegates to ScreenUtils; the result is an int, so the conversion is not lossless.
        return ScreenUtils.INSTANCE.dp2px(dpValue);
    }

    /**
     * 根据手机的分辨率从 px 的单位 转成为 dp
     */
    public static int px2dp(float pxValue) {
        return ScreenUtils.INSTANCE.px2dp(pxValue);
    }

    /**
     * 将 sp值 转换为 px值，保证文字大小不变
     */
    public static int sp2px(float spValue) {
        return ScreenUtils.INSTANCE.sp2px(spValue);
    }

    /**
     * 将 px值 转换为 sp值，保证文字大小不变
     */
    public static int px2sp(float pxValue) {
        return ScreenUtils.INSTANCE.px2sp(pxValue);
    }
}
