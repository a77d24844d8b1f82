// Stand-in for XPermission (com.lxj.xpermission, not served here): checks the permissions of the
// given groups and reports to the callback which are granted and which denied (no system dialog).
package com.lxj.xpermission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XPermission {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private FullCallback callback;

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private XPermission(Context context, String... groups) {
        this.context = context;
        for (String group : groups) {
            for (String permission : PermissionConstants.getPermissions(group)) {
                permissions.add(permission);
            }
        }
    }

    public static XPermission create(Context context, String... permissions) {
        return new XPermission(context, permissions);
    }

    public XPermission callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public XPermission callback(SimpleCallback simple) {
        return callback(new FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                simple.onGranted();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                simple.onDenied();
            }
        });
    }

    /** Reports the permissions as they stand: all granted goes to onGranted, else onDenied. */
    public void request() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (callback == null) return;
        // Every denied permission goes in the first list, the one for denied forever, and the
        // second list is always empty; XPermission itself sorts them by whether the user can still
        // be asked again.
        if (denied.isEmpty()) callback.onGranted(granted);
        else callback.onDenied(denied, new ArrayList<>());
    }
}
