package com.pelraren.Mirrorscreen.mediacodec;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** Codec capability checks of the mirroring encoder. */
public class MediaCodecVideoEncoder {
    public static final String H265_MIME = "video/hevc";

    /** True when the platform has a hardware-capable H.265 encoder. */
    public static boolean isPlatformSupportedH265(Context context) {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (!info.isEncoder()) continue;
                for (String type : info.getSupportedTypes()) {
                    if (H265_MIME.equalsIgnoreCase(type)) return true;
                }
            }
        } catch (RuntimeException ignored) {
        }
        return false;
    }
}
