/* Stand-in for the uni-app SDK's io.dcloud.common.adapter.util.ContentUriUtil. */
package io.dcloud.common.adapter.util;

import android.net.Uri;

public class ContentUriUtil {
    public static boolean isGooglePhotosUri(Uri uri) {
        return uri != null && "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }
}
