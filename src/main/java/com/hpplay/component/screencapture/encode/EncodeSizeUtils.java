/*
 * Holds static size state and computes the encoder's output width and height from it.
 * updateSizeFromDevice records the device's long and short sides and derives widthRatio and
 * heightRatio. setSinkSize records the receiver size and whether that size is used directly. Both
 * setters also reset the standard size to a 1920x1080 or 1280x720 tier. getEncodeSize and
 * getRecalculatedSize only read this state, so the setters need to run first; several of their
 * results are rounded down to multiples of 16.
 */
package com.hpplay.component.screencapture.encode;

import android.text.TextUtils;

import com.hpplay.component.common.utils.CLog;
import com.hpplay.component.modulelinker.api.ModuleLinker;

/**
 * 计算编码的分辨率
 */

public class EncodeSizeUtils {
    private final static String TAG = "EncodeSizeUtils";
    // 接收端宽度
    private static int sinkWidth;
    // 接收端高度
    private static int sinkHeight;
    // 标准的宽度, 用于计算推流的宽高比例
    private static int standardWidth = 1920;
    // 标准的高度, 用于计算推流的宽高比例
    private static int standardHeight = 1080;
    // 端上长边
    private static int longSide;
    // 端上短边
    private static int shortSide;
    // 是否直接计算
    private static boolean directly;
    // 端上宽度与标准宽度的比值
    private static float widthRatio = 16;
    // 端上高度与标准高度的比值
    private static float heightRatio = 9;
    private static boolean sizeLocked;
    private static int rotation;

    public static void updateSizeFromDevice() {
        try {
            // The larger of the two returned values becomes longSide. Example: 2400x1080 gives a
            // 1920x1080 standard, widthRatio 2400/1920*16 = 20 and heightRatio 1080/1080*9 = 9.
            int[] size = (int[]) ModuleLinker.getInstance().callMethod("EF9BCB2ED01D523E8A05045BE0B51103"
                    , ModuleLinker.getInstance().getContext());
            boolean isPortrait = size[0] > size[1];
            longSide = isPortrait ? size[0] : size[1];
            shortSide = isPortrait ? size[1] : size[0];
            setStandardSize(longSide, shortSide);
            widthRatio = longSide / (float) standardWidth * 16;
            heightRatio = shortSide / (float) standardHeight * 9;
            CLog.w(TAG, "w=========" + size[0] + "h==========" + size[1] + "  wPercent " + widthRatio + " hPercent " + heightRatio);
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
    }

    public static void setSinkSize(int width, int height, boolean directly) {
        sinkWidth = width;
        sinkHeight = height;
        EncodeSizeUtils.directly = directly;
        setStandardSize(sinkWidth, sinkHeight);
        CLog.w(TAG, "sink size =========w " + sinkWidth + "h==========" + sinkHeight + "  directly " + directly);
    }

    public static void setRotation(int rotation) {
        EncodeSizeUtils.rotation = rotation;
    }

    public static int getRotation() {
        return rotation;
    }

    /**
     * A width of at least 1920 or a height of at least 1080 maps to 1920x1080. A width of at least
     * 1280 or a height of at least 720 maps to 1280x720. Smaller sizes are kept as given. Either
     * condition alone is enough, so 1000x1200 becomes 1920x1080.
     */
    public static void setStandardSize(int standardWidth, int standardHeight) {
        if (standardWidth >= 1920 || standardHeight >= 1080) {
            EncodeSizeUtils.standardWidth = 1920;
            EncodeSizeUtils.standardHeight = 1080;
        } else if (standardWidth >= 1280 || standardHeight >= 720) {
            EncodeSizeUtils.standardWidth = 1280;
            EncodeSizeUtils.standardHeight = 720;
        } else {
            EncodeSizeUtils.standardWidth = standardWidth;
            EncodeSizeUtils.standardHeight = standardHeight;
        }
        CLog.i(TAG, "standard size ==> " + EncodeSizeUtils.standardWidth + "  " + EncodeSizeUtils.standardHeight);
    }

    public static int[] getSinkSize() {
        return new int[]{sinkWidth, sinkHeight};
    }

    public static int[] getEncodeSize(boolean javaLayer, String name) {
        // This default of 1080x1920 is returned unchanged in direct Java-layer mode when the sink
        // is not wider than it is tall.
        int[] targetSize = new int[]{1080, 1920};
        if (directly) {
            if (javaLayer) {
                if (sinkHeight < sinkWidth) {
                    // Width follows the device aspect through the ratios. With ratios 20 and 9 and
                    // a 1920x1080 sink, 1080/20*9 = 486, rounded down to 480; height is the sink
                    // height.
                    targetSize[0] = (int) (sinkHeight / widthRatio * heightRatio) / 16 * 16;
                    targetSize[1] = sinkHeight;
                }
            } else {
                int maxValue, minValue;
                if (sinkHeight <= sinkWidth) {
                    maxValue = sinkWidth;
                    minValue = sinkHeight;
                } else {
                    maxValue = sinkHeight;
                    minValue = sinkWidth;
                }
                targetSize[0] = maxValue;
                targetSize[1] = minValue;
            }
            CLog.i("EncodeSizeUtils isDirectly  rls", " in run  w " + targetSize[0] + " h  " + targetSize[1]);
            return targetSize;
        }
        if (javaLayer) {
            // Height is 1080 only when the name is RGB or rotation is 2, and the short side is at
            // least 1080; otherwise height is standardHeight.
            if ((!TextUtils.equals(name, "RGB") && rotation != 2) || shortSide < 1080) {
                targetSize[1] = standardHeight;
            } else {
                targetSize[1] = 1080;
            }
            // With ratios 16 and 9 and height 1080, 1080/16*9 = 607.5, truncated to 607 and
            // rounded down to 592.
            targetSize[0] = (int) (targetSize[1] / widthRatio * heightRatio) / 16 * 16;
        } else {
            if (sinkWidth <= standardWidth && sinkHeight <= standardHeight) {
                targetSize[0] = sinkWidth;
                targetSize[1] = sinkHeight;
                // 判断是否是1280*720 1920*1080的
                if ((sinkHeight != 1080 || sinkWidth != 1920) && (sinkHeight != 720 || sinkWidth != 1280)) {
                    targetSize[1] = (int) (sinkHeight / 16f) * 16;
                    targetSize[0] = (int) (sinkWidth / 16f) * 16;
                }
            } else {
                targetSize[1] = standardHeight;
                targetSize[0] = standardWidth;
            }
        }
        CLog.i("EncodeSizeUtils rls", " in run  w " + targetSize[0] + " h  " + targetSize[1]);
        return targetSize;
    }

    /**
     * When rotation or horizontal mirroring is requested, the size is computed here; otherwise it
     * defers to getEncodeSize, with javaLayer taken from isLandscape.
     */
    public static int[] getRecalculatedSize(boolean rotation, boolean mirrorH, String name) {
        int[] targetSize = new int[]{1080, 1920};
        try {
            if (rotation || mirrorH) {
                if (directly) {
                    targetSize[0] = sinkWidth;
                    targetSize[1] = sinkHeight;
                } else if (longSide <= standardWidth && shortSide <= standardHeight) {
                    targetSize[0] = standardWidth;
                    targetSize[1] = standardHeight;
                } else {
                    // For a device larger than the standard, width is the standard width and
                    // height keeps the device aspect, rounded down to 16. Example: 2400x1080 with
                    // a 1920x1080 standard gives 1080/2400*1920 = 864. If the height exceeds 1080,
                    // height becomes standardHeight and width is recomputed from the aspect
                    // instead.
                    targetSize[0] = standardWidth;
                    targetSize[1] = (int) (shortSide / (float) longSide * standardWidth) / 16 * 16;
                    if (targetSize[1] > 1080) {
                        targetSize[1] = standardHeight;
                        targetSize[0] = (int) (longSide / (float) shortSide * targetSize[1]) / 16 * 16;
                    }
                }
                CLog.i("EncodeSizeUtils recalculationSize", " in run  w " + targetSize[0] + " h  " + targetSize[1]);
            } else {
                return getEncodeSize(isLandscape(), name);
            }
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        return targetSize;
    }

    public static void setSizeLocked(boolean locked) {
        sizeLocked = locked;
    }

    public static boolean isSizeLocked() {
        return sizeLocked;
    }

    /**
     * True when the first reported value is smaller than the second; false on any failure.
     */
    public static boolean isLandscape() {
        try {
            int[] size = (int[]) ModuleLinker.getInstance().callMethod("EF9BCB2ED01D523E8A05045BE0B51103"
                    , ModuleLinker.getInstance().getContext());
            return size[0] < size[1];
        } catch (Exception e) {
            CLog.w(TAG, e);
        }
        return false;
    }
}
