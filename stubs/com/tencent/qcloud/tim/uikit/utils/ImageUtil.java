// Stand-in for TUIKit's ImageUtil (com.tencent.qcloud.tim.uikit, not served here): a picture
// file's width and height read from its header.
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.BitmapFactory;

public class ImageUtil {
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }
}
