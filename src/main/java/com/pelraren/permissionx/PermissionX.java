/*
 * Entry point for permission work: init wraps an activity or fragment in a PermissionMediator,
 * through which requests are made. The static checks ask the system and never prompt the user.
 */
package com.pelraren.permissionx;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class PermissionX {

    public static PermissionMediator init(FragmentActivity activity) {
        return new PermissionMediator(activity);
    }

    public static PermissionMediator init(Fragment fragment) {
        return new PermissionMediator(fragment);
    }

    public static boolean isGranted(Context context, String permission) {
        // Anything other than PERMISSION_GRANTED, including a permission that was never requested,
        // counts as not granted.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean areNotificationsEnabled(Context context) {
        // Checks whether the user lets the app post notifications at all, rather than checking any
        // one runtime permission.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** True when the system advises explaining the permission before asking again. */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
