// Stand-in for TUIKit's GlideEngine (not served): loads a bitmap through Glide, which is served.
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.graphics.Bitmap;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.base.BaseApplication;

public class GlideEngine {
    /** Blocks until the image at imageUrl is loaded; call off the main thread. */
    public static Bitmap loadBitmap(Object imageUrl, int targetImageSize) throws InterruptedException, java.util.concurrent.ExecutionException {
        if (imageUrl == null) return null;
        return Glide.with(BaseApplication.getInstance()).asBitmap().load(imageUrl)
                .submit(targetImageSize, targetImageSize).get();
    }
}
