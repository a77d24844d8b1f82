/*
 * Registers broadcast receivers. From API 33 they are marked not exported, unless on API 34 or
 * later every action in the filter starts with "android.".
 */
package com.pelraren.qmline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public final class ReceiverRegisterUtils {

    private ReceiverRegisterUtils() {}

    public static void registerNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            // Example: a filter holding only "android.intent.action.SCREEN_OFF" on API 34 is
            // registered without flags. Adding any other action, or having no actions, selects
            // RECEIVER_NOT_EXPORTED.
            if ((Build.VERSION.SDK_INT >= 34 && onlyHasSystemActions(filter))) {
                context.registerReceiver(receiver, filter);
            } else {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            }
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    private static boolean onlyHasSystemActions(IntentFilter filter) {
        if (filter.countActions() == 0) {
            return false;
        }
        for (int i = 0; i < filter.countActions(); i++) {
            String action = filter.getAction(i);
            if (action == null || !action.startsWith("android.")) {
                return false;
            }
        }
        return true;
    }
}
