/*
 * Looks up a string resource by id through the application from Utils.getApp().
 */
package com.pelraren.api.compat.util;

import com.pelraren.utils.common.Utils;

/**
 * 字符串操作工具类
 */
public final class StringUtils {

    private StringUtils() {

    }

    public static String getString(final int id){
        return Utils.getApp().getString(id);
    }
}
