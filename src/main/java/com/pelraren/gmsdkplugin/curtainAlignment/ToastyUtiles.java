/*
 * Shows a plain toast unless context or message is null; a duration of 1 means long and any other
 * value short.
 */
package com.pelraren.gmsdkplugin.curtainAlignment;

import android.content.Context;
import android.widget.Toast;

public class ToastyUtiles {
    public static void showToastWithType(int type, Context context, String msg, int duration, boolean withIcon) {
        if (context == null || msg == null) return;
        Toast.makeText(context, msg, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
