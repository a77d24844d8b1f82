// Stand-in for XPermission's PermissionConstants (com.lxj.xpermission, not served here): the
// permission groups by name and the Android permissions each one holds.
package com.lxj.xpermission;

import android.Manifest;

/**
 * Holds only four groups; the library also names CALENDAR, CONTACTS, PHONE, SENSORS and SMS.
 */
public final class PermissionConstants {
    public static final String CAMERA = Manifest.permission_group.CAMERA;
    public static final String LOCATION = Manifest.permission_group.LOCATION;
    public static final String MICROPHONE = Manifest.permission_group.MICROPHONE;
    public static final String STORAGE = Manifest.permission_group.STORAGE;

    private PermissionConstants() {
    }

    public static String[] getPermissions(String permission) {
        switch (permission) {
            case CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case LOCATION:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case MICROPHONE:
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case STORAGE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                return new String[]{permission};
        }
    }
}
