/*
 * Shows a toast with the given text, and a null context shows nothing.
 */
package com.pelraren.gmsdkplugin.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The plug-in's success toast.
 */
public class ToastUtils {
    /**
     * duration: 0 short, otherwise long.
     */
    public static void showSucToast(Context context, String msg, int duration) {
        if (context == null) {
            return;
        }
        // Any duration other than 0, negative values included, picks the long toast.
        Toast.makeText(context, msg, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
