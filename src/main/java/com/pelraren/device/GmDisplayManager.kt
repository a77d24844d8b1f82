/*
 * Wraps the projector's display, picture, 3D, keystone, focus, lumens and Dolby Vision controls in
 * a single object of `@JvmStatic` functions that Java callers can use directly. Nearly every
 * function forwards one call to `DisplayManager`, `MstPictureManager`, `GmTvManager`,
 * `ProjectorFocusManager`, `MotionDetectionManager`, `GmFactoryManager`, `SystemManager` or a
 * package-level helper inside `simpleCatch`, and returns a fixed fallback through `?:` when that
 * block yields null. A few functions add their own logic: range checks before forwarding, choosing
 * a backend by platform string or API version, building bean lists from `GmConfigUtils` maps, and
 * Base64-encoding OEM data. The only mutable state is `mLastDlpLumensMode`, which only
 * `setEyeProtectionMode` reads and writes. The listener interfaces declared here are handed to the
 * managers so that device events reach the application.
 */
package com.pelraren.device

import android.content.Context
import android.util.Base64

import com.pelraren.device.bean.CustomerLumensLevel
import com.pelraren.device.bean.DispImageUpgradeState
import com.pelraren.device.bean.DispOemInfo
import com.pelraren.device.bean.DispOemInfo2
import com.pelraren.device.bean.DlpLumens
import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset
import com.pelraren.device.bean.OutputTimingInfo
import com.pelraren.device.bean.PicModeBean
import com.pelraren.device.bean.ScreenResolution
import com.pelraren.device.bean.ThreeDimenBean
import com.pelraren.device.bean.UserLumensLevel
import com.pelraren.device.bean.VideoRatioBean
import com.pelraren.device.bean.ZoomStep
import com.pelraren.device.bean.ZoomStepRange
import com.pelraren.gmpf.rp.ColorPoint
import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.manager.DisplayManager
import com.pelraren.gmuiapi.manager.GmFactoryManager
import com.pelraren.gmuiapi.manager.GmTvManager
import com.pelraren.gmuiapi.manager.MotionDetectionManager
import com.pelraren.gmuiapi.manager.MstPictureManager
import com.pelraren.gmuiapi.manager.MstPlayManager
import com.pelraren.gmuiapi.manager.ProjectorFocusManager
import com.pelraren.gmuiapi.manager.SystemManager
import com.pelraren.gmuiapi.manager.PelrarenManager
import com.pelraren.gmuiapi.simpleCatch
import com.pelraren.utils.GmConfigUtils
import com.pelraren.utils.GmTrapzoidUtils

/**
 * Singleton holder; apart from `mLastDlpLumensMode` it keeps no state between calls, so each call
 * reaches the underlying manager afresh.
 */
object GmDisplayManager {

    private const val TAG = "GmDisplayManager"

    /**
     * Callback passed unchanged to `DisplayManager.setDisplayListener` by `setLedListener`; the
     * Boolean result is returned to that manager.
     */
    fun interface GmDisplayListener {
        fun onDisplayEvent(event: Int?, data: String?): Boolean
    }

    /******************************视屏播放相关****************************************************/

    // 3d format
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_NONE = 0
    /**
     * Display-format codes for 3D. `FRAME_ALTERNATIVE` and `2DTO3D_SP` share the value 9, so a
     * value of 9 cannot be told apart by comparing it with these constants.
     */
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_SIDE_BY_SIDE = 1
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_TOP_BOTTOM = 2
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_FRAME_PACKING = 3
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_LINE_ALTERNATIVE = 4
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_2DTO3D = 5
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_AUTO = 6
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_CHECK_BOARD = 7
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_PIXEL_ALTERNATIVE = 8
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_FRAME_ALTERNATIVE = 9
    const val THREE_DIMENSIONS_DISPLAY_FORMAT_2DTO3D_SP = 9

    //3D convert to 2D
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_NONE = 0
    /**
     * Codes for the 3D-to-2D conversion; `get3dTo2dFormat` falls back to the NONE value 0 of this
     * set.
     */
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_SIDE_BY_SIDE = 1
    const val THREE_DIMENSIONS_VIDEO_3DTO2D_TOP_BOTTOM = 2

    /**
     * A separate Byte-typed 3D encoding that starts NONE at 1, while the Int set above starts NONE
     * at 0; values from the two sets must not be mixed.
     */
    const val EN_PELRAREN_3D_NONE: Byte = 1
    const val EN_PELRAREN_3D_FORMAT_SBS: Byte = 2
    const val EN_PELRAREN_3D_FORMAT_TAB: Byte = 3
    const val EN_PELRAREN_3D_FORMAT_FP: Byte = 4
    const val EN_XGIMI_3D_FORMAT_2Dto3D: Byte = 5


     /**
      * Byte codes for the DLP lumens modes used with `setDlpLumensMode` and `getDlpLumensMode`.
      * MOVIE is 0, which is also the value `setEyeProtectionMode` restores when nothing has been
      * remembered.
      */
     const val  EN_LUMENS_MOVIE: Byte  = 0
     const  val EN_LUMENS_OFFICE : Byte  = 1
     const  val EN_LUMENS_DYNAMIC  : Byte = 2
     const  val EN_LUMENS_POWER_SAVING  : Byte = 3
     const  val EN_LUMENS_BATTERY  : Byte = 4
     const  val EN_LUMENS_COLOR  : Byte = 5
     const  val EN_LUMENS_USER  : Byte = 6

    // -128 means no lumens mode has been saved yet
    private var mLastDlpLumensMode: Byte = -128

    /**
     * Returns false when the helper produces null; the same `?: false` fallback is used by most
     * Boolean queries below.
     */
    @JvmStatic
    fun isTrapezoid3DSupported() = simpleCatch { IsTrapezoid3DSupported() } ?: false

    @JvmStatic
    fun isSupportCCB() = simpleCatch { IsSupportCCB() } ?: false

    /**
     * The caller chooses the fallback, so it cannot be confused with a real mode the helper
     * reports.
     */
    @JvmStatic
    fun getTrapezoid3DSupportedMode(defaultValue: Int) =
        simpleCatch { Trapezoid3DSupportedModeGetter() } ?: defaultValue


    @JvmStatic
    fun isScreenOn() = simpleCatch { IsScreenOn() } ?: false

    /**
     * Fire-and-forget: the wrapper returns Unit, so the caller cannot tell whether the screen
     * actually changed.
     */
    @JvmStatic
    fun setScreenOnOff(on: Boolean) {
        simpleCatch { DisplayManager.setScreenOnOff(on) }
    }

    @JvmStatic
    fun isVideoPlaying() = simpleCatch { IsVideoPlaying() } ?: false

    @JvmStatic
    fun isDoubleScreenMode() = simpleCatch { IsDoubleScreenMode() } ?: false

    /**
     * A null listener is passed through as it is; what the manager does with null is decided
     * there.
     */
    @JvmStatic
    fun setLedListener(listener: GmDisplayListener?) {
        simpleCatch { DisplayManager.setDisplayListener(listener) }
    }


    @JvmStatic
    fun isContrastEnhanceOn() = simpleCatch { ContrastEnhanceOnGetter() } ?: false

    @JvmStatic
    fun setContrastEnhance(value: Int) {
        // Contrast enhancement is sent as the "ApertureControl" command through the generic
        // pelrarenCommon channel, with the value as a decimal string.
        simpleCatch { PelrarenManager.pelrarenCommon("ApertureControl", value.toString(), null, null) }
    }

    /**
     * 设置广告结束
     */
    @JvmStatic
    fun setVideoAdverEnd() {
        // Delegates to the package-level `SetVideoAdverEnd` and returns nothing.
        simpleCatch { SetVideoAdverEnd() }
    }

    // 画质相关
    /**
     * see [PICTURE_MODE_DYNAMIC]
     */
    @JvmStatic
    fun getPictureMode(): Int = simpleCatch { PictureModeGetter() } ?: PICTURE_MODE_ERRCODE

    /**
     * Picture-mode codes. They are not in numeric order, and `PICTURE_MODE_ERRCODE` (-1) is what
     * `getPictureMode` returns when the lookup yields null.
     */
    const val PICTURE_MODE_DYNAMIC = 0
    const val PICTURE_MODE_SOFT = 2
    const val PICTURE_MODE_ERRCODE = -1
    const val PICTURE_MODE_USER = 3
    const val PICTURE_MODE_NORMAL = 1
    const val PICTURE_MODE_GAME = 4
    const val PICTURE_MODE_SPORTS = 9
    const val PICTURE_MODE_VIVID = 7
    const val PICTURE_MODE_AUTO = 5
    const val PICTURE_MODE_PC = 6
    const val PICTURE_MODE_NATURAL = 8
    const val PICTURE_MODE_AI = 10

    /**
     * Item indexes for `setPictureItem` and `getPictureItem`, from 0 to 5.
     */
    const val PICTURE_BRIGHTNESS = 0
    const val PICTURE_CONTRAST = 1
    const val PICTURE_SATURATION = 2
    const val PICTURE_SHARPNESS = 3
    const val PICTURE_HUE = 4
    const val PICTURE_BACKLIGHT = 5

    @JvmStatic
    fun setPictureMode(mode: Int) {
        simpleCatch { MstPictureManager.setPictureMode(mode) }
    }

    /**
     * Same as the one-argument overload, but passes `callback` through so that `MstPictureManager`
     * can report errors.
     */
    @JvmStatic
    fun setPictureMode(mode: Int, callback: IErrorCallBack?) {
        simpleCatch { MstPictureManager.setPictureMode(mode, callback) }
    }

    @JvmStatic
    fun setPictureItem(item: Int, value: Int) {
        simpleCatch { MstPictureManager.setPictureItem(item, value) }
    }

    /**
     * Falls back to 50 for any item, so a failed read looks like a mid-range value and not like an
     * error code.
     */
    @JvmStatic
    fun getPictureItem(item: Int) = simpleCatch { MstPictureManager.getPictureItem(item) } ?: 50

    /**
     * Builds a new list on each call. With the config map `{k1: v1, k2: v2}` it yields
     * `[PicModeBean(v1, k1, 0), PicModeBean(v2, k2, 0)]` in the map's iteration order.
     */
    @JvmStatic
    fun getPictureModeList(): List<PicModeBean> {
        val list = mutableListOf<PicModeBean>()
        simpleCatch {
            // A null map only leaves the `simpleCatch` block, so the caller gets an empty list and
            // not null.
            val stringMap = GmConfigUtils.getPictureModes() ?: return@simpleCatch
            stringMap.forEach {
                list.add(PicModeBean(it.value, it.key, 0))
            }
        }
        return list
    }

    /**
     * Switches the DLP lumens mode into or out of eye protection, remembering the previous mode in
     * `mLastDlpLumensMode` so it can be restored. Example: the current mode is 2, and `open =
     * true` sets 16 and remembers 2; then `open = false` sees 16 and restores 2.
     */
    @JvmStatic
    fun setEyeProtectionMode(open: Boolean) {
        simpleCatch {
            // A null read becomes -128, the same marker used for "nothing remembered", so it never
            // equals 16 and is treated as "not in eye protection".
            val const: Byte = DisplayManager.getDlpLumensMode() ?: -128

            if (open) {//打开eyeprotection,当前值不为目的值，先配置
                // If the mode is already 16, nothing is written and the remembered mode is kept,
                // so opening twice does not overwrite it with 16.
                if (const != 16.toByte()) {
                    DisplayManager.setDlpLumensMode(16)//eyeprotection
                    // The previous mode is remembered only after the set call returns, so an
                    // exception from `setDlpLumensMode` leaves the old remembered value in place.
                    mLastDlpLumensMode = const
                }
            } else {//关闭eyeprotection,恢复成上次设置的mode,没设置过则恢复到默认值
                // Closing does nothing unless the device is currently at 16, so a mode the user
                // picked in the meantime is not overwritten.
                if (const == 16.toByte()) {
                    // `mLastDlpLumensMode` is not reset after a restore, so a later close with no
                    // open before it restores the same value again.
                    if (mLastDlpLumensMode != (-128).toByte()) {
                        DisplayManager.setDlpLumensMode(mLastDlpLumensMode)
                    } else {
                        // Falls back to 0, which equals `EN_LUMENS_MOVIE` in this object, when no
                        // earlier mode was remembered.
                        DisplayManager.setDlpLumensMode(0)//movie
                    }
                }

            }
        }

    }

    @JvmStatic
    fun isEyeProtectionMode() = simpleCatch { IsEyeProtectionMode() } ?: false

    @JvmStatic
    fun isEyeProtectionModeSupported() = simpleCatch { IsEyeProtectionModeSupported() } ?: false

    @JvmStatic
    fun setDlpLumensLevel(value: Byte) {
        simpleCatch { DisplayManager.setDlpLumensLevel(value) }
    }

    /**
     * Has no fallback, so the caller receives null whenever `simpleCatch` yields null.
     */
    @JvmStatic
    fun getDlpLumensLevel() = simpleCatch { com.pelraren.device.getDlpLumensLevel() }

    @JvmStatic
    fun setDlpLumensMode(value: Byte) {
        simpleCatch { DisplayManager.setDlpLumensMode(value) }
    }

    /**
     * The fallback 0 equals `EN_LUMENS_MOVIE`, so a failed read cannot be told apart from the
     * movie mode.
     */
    @JvmStatic
    fun getDlpLumensMode(): Byte = simpleCatch { com.pelraren.device.getDlpLumensMode() } ?: 0

    /**
     * Unlike its neighbours, this is not wrapped in `simpleCatch`. It calls the `gmpf.api`
     * `DisplayManager` singleton directly, so anything thrown by `getInstance` or `uiAkDisplay`
     * reaches the caller.
     */
    @JvmStatic
    fun uiAkDisplay(akMode: Int) {
        com.pelraren.gmpf.api.DisplayManager.getInstance().uiAkDisplay(akMode)
    }

    /**
     * Falls back to an all-zero `DlpLumens`, so callers always get a non-null object.
     */
    @JvmStatic
    fun getDlpLumensComponentRGBLevel() =
        simpleCatch { com.pelraren.device.getDlpLumensComponentRGBLevel() } ?: DlpLumens(0, 0, 0, 0)

    @JvmStatic
    fun setDlpLumensComponentRGBLevel(dlpLumens: DlpLumens) {
        simpleCatch { DisplayManager.setDlpLumensComponent_RGB_Level(dlpLumens) }
    }

    @JvmStatic
    fun isHdrOn() = simpleCatch { IsHdrOn() } ?: false

    // 录影比例相关

    @JvmStatic
    fun getVideoRatio(): Int = simpleCatch { VideoRatioGetter() } ?: VIDEO_ARC_ERRCODE

    /**
     * The video ratio is applied through `MstPictureManager.setZoomMode`; the values are the
     * `VIDEO_ARC_*` codes below.
     */
    @JvmStatic
    fun setVideoRatio(ratioMode: Int) {
        simpleCatch { MstPictureManager.setZoomMode(ratioMode) }
    }

    @JvmStatic
    fun isMcuVideoRatioEnabled() = simpleCatch { IsMcuVideoRatioEnabled() } ?: false

    @JvmStatic
    fun isVideoRatioNeeded() = simpleCatch { IsVideoRatioNeeded() } ?: false

    /**
     * Built like `getPictureModeList`: one `VideoRatioBean(value, key, 0)` per config entry, and
     * an empty list when the config map is null.
     */
    @JvmStatic
    fun getVideoRatioList(): List<VideoRatioBean> {
        val list = mutableListOf<VideoRatioBean>()
        simpleCatch {
            val videRatios = GmConfigUtils.getVideRatios() ?: return@simpleCatch
            videRatios.forEach {
                list.add(VideoRatioBean(it.value, it.key, 0))
            }
        }
        return list
    }

///////////////////////////////////////////////////////////////////////////////////////////////////

    const val VIDEO_ARC_16x9 = 1


    /**
     * Aspect-ratio codes for `getVideoRatio` and `setVideoRatio`. They are not contiguous (13 to
     * 18 and 32 follow 12, 64 is the MAX marker), and -1 is the error result.
     */
    const val VIDEO_ARC_4x3 = 2

    const val VIDEO_ARC_AUTO = 3

    const val VIDEO_ARC_PANORAMA = 4

    const val VIDEO_ARC_16x9_PANSCAN = 16

    const val VIDEO_ARC_16x9_PILLARBOX = 15

    const val VIDEO_ARC_4x3_LETTERBOX = 14

    const val VIDEO_ARC_4x3_PANSCAN = 13

    const val VIDEO_ARC_ZOOM1 = 6

    const val VIDEO_ARC_ZOOM2 = 7

    const val VIDEO_ARC_DEFAULT = 0

    const val VIDEO_ARC_JUSTSCAN = 5

    const val VIDEO_ARC_4x3_COMBIND = 17

    const val VIDEO_ARC_16x9_COMBIND = 18
    /**
     * These two frame-rate codes reuse the values 4 and 7, which `VIDEO_ARC_PANORAMA` and
     * `VIDEO_ARC_ZOOM2` also use, so they form a separate family despite the shared prefix.
     */
    const val VIDEO_1080_120HZ = 4
    const val VIDEO_1080_240HZ = 7
    const val VIDEO_ARC_ERRCODE = -1

    const val VIDEO_ARC_14x9 = 8
    const val VIDEO_ARC_DOTBYDOT = 9
    const val VIDEO_ARC_SUBTITLE = 10
    const val VIDEO_ARC_MOVIE = 11
    const val VIDEO_ARC_PERSONAL = 12
    const val VIDEO_ARC_CUSTOMIZE = 32
    const val VIDEO_ARC_MAX = 64

    const val VIDEO_ARC_Zoom_2x = 19

    const val VIDEO_ARC_Zoom_3x = 20

    const val VIDEO_ARC_Zoom_4x = 21


    //zoom
    const val ZOOM_REDUCE = 0

    /**
     * Direction values for zooming, paired with the over-step results: 0 means within range, -1
     * means past the limit.
     */
    const val ZOOM_INCREASE = 1

    const val ZOOM_NOT_OVER_STEP = 0

    const val ZOOM_OVER_STEP = -1

    @JvmStatic
    fun isNew3dNeeded() =
        simpleCatch { IsNew3dNeeded() } ?: false

    @JvmStatic
    fun is3dTo2dFormat() = simpleCatch { Is3dTo2dFormatGetter() } ?: false

    @JvmStatic
    fun get2dTo3dFormat() = simpleCatch { com.pelraren.device.get2dTo3dFormat() } ?: THREE_DIMENSIONS_DISPLAY_FORMAT_NONE

    @JvmStatic
    fun get3dTo2dFormat() = simpleCatch { com.pelraren.device.get3dTo2dFormat() } ?: THREE_DIMENSIONS_VIDEO_3DTO2D_NONE


    /**
     * Returns the manager's result, or false when `simpleCatch` yields null.
     */
    @JvmStatic
    fun set2dTo3dFormat(format: Int) = simpleCatch { DisplayManager.enable3D(format) } ?: false

    @JvmStatic
    fun set2dTo3dFormat(format: Int, callback: IErrorCallBack) =
        simpleCatch { DisplayManager.enable3D(format, callback) } ?: false

    /**
     * `format` is cut down to a Byte with `toByte()`, which keeps only the low 8 bits; for example
     * 1 stays 1, but 257 becomes 1. Only the `THREE_DIMENSIONS_VIDEO_3DTO2D_*` values (0 to 2)
     * pass through unchanged.
     */
    @JvmStatic
    fun set3dTo2dFormat(format: Int) =
        simpleCatch { DisplayManager.enable3DTo2D(format.toByte()) } ?: false

    @JvmStatic
    fun set3dTo2dFormat(format: Int, callback: IErrorCallBack) =
        simpleCatch { DisplayManager.enable3DTo2D(format.toByte(), callback) } ?: false

    /**
     * 获取全部支持的3D格式
     */
    @JvmStatic
    fun getThreeDimenList(): List<ThreeDimenBean> = mutableListOf<ThreeDimenBean>().also {
        // Turns a config key into the value put in the bean. When `GmConfigUtils.isNew3dNeeded()`
        // is true, the key is translated through `mOldToNew3DMap`; otherwise it is used as it is.
        fun getRealValue(value: Int): Int {
            var r = value
            if (GmConfigUtils.isNew3dNeeded()) {
                // A key with no entry in the map makes `getRealValue` return 0 at once (the NONE
                // format value), and the entry is not skipped.
                r = GmConfigUtils.mOldToNew3DMap[r]?.toInt() ?: return 0
            }
            return r
        }
        // The list is filled through `it` from the enclosing `also`, so entries added before an
        // early exit from this block stay in the returned list.
        simpleCatch {
            val threeDto2dParam = GmConfigUtils.get2dTo3dList()
            if (threeDto2dParam != null) {
                for (key in threeDto2dParam) {
                    // Keys are parsed with `toInt()`, so each config key must be a decimal string.
                    it.add(ThreeDimenBean(key.value, getRealValue(key.key.toInt()), 0))
                }
            }

            // A missing second list only ends the block early, which keeps the entries from the
            // first list.
            val twoDto3dParam = GmConfigUtils.get3dTo2dList() ?: return@simpleCatch
            for (key in twoDto3dParam) {
                // These entries are flagged with the fourth argument `true`; the entries from the
                // first list use the bean's default for that argument.
                it.add(ThreeDimenBean(key.value, getRealValue(key.key.toInt()), 0, true))
            }
        }
    }

    @JvmStatic
    fun is3dMode() = simpleCatch { Is3dModeGetter() } ?: false


    // 是否正在切换3D的格式
    @JvmStatic
    fun isChanging3D() = simpleCatch { Changing3dGetter() } ?: false


    // 降噪的模式
    const val NR_MODE_OFF = 0
    /**
     * Noise-reduction levels for `setNoiseReductionMode`; a failed read reports `NR_MODE_HIGH`
     * (3), not OFF.
     */
    const val NR_MODE_LOW = 1
    const val NR_MODE_MIDDLE = 2
    const val NR_MODE_HIGH = 3
    const val NR_MODE_AUTO = 4


    @JvmStatic
    fun setNoiseReductionMode(value: Int) {
        simpleCatch { MstPictureManager.setNoiseReduction(value) }
    }


    @JvmStatic
    fun getNoiseReductionMode() = simpleCatch { NoiseReductionModeGetter() } ?: NR_MODE_HIGH

    // mpeg Nr mode
    // MpegNR模式
    const val MPEG_NR_MODE_OFF = 0   // off
    /**
     * MPEG noise-reduction levels on the same 0 to 3 scale as the NR modes.
     */
    const val MPEG_NR_MODE_LOW = 1   // low mode
    const val MPEG_NR_MODE_MIDDLE = 2   // middle mode
    const val MPEG_NR_MODE_HIGH = 3   // high mode


    // 颜色色温
    const val COLOR_TEMP_COOL = 0
    /**
     * Colour-temperature codes; `getColorTemp` falls back to `COLOR_TEMP_NATURE` (1).
     */
    const val COLOR_TEMP_NATURE = 1
    const val COLOR_TEMP_WARM = 2
    const val COLOR_TEMP_USER1 = 3
    const val COLOR_TEMP_USER2 = 4

    /**
     * Parallel code sets for the image-mode colour temperature (0 to 3) and noise-reduction
     * strength (1 to 3).
     */
    const val IMAGE_MODE_COLOR_TEMP_COLD_TYPE = 0
    const val IMAGE_MODE_COLOR_TEMP_STANDARD_TYPE = 1
    const val IMAGE_MODE_COLOR_TEMP_WARM_TYPE = 2
    const val IMAGE_MODE_COLOR_TEMP_USER_TYPE = 3

    const val IMAGE_MODE_NOISE_REDUCT_WEAK_TYPE = 1
    const val IMAGE_MODE_NOISE_REDUCT_MIDDLE_TYPE = 2
    const val IMAGE_MODE_NOISE_REDUCT_STRONG_TYPE = 3


    @JvmStatic
    fun setColorTemp(colorTemp: Int) {
        simpleCatch { MstPictureManager.setColorTemp(colorTemp) }
    }


    /**
     * Falls back to `COLOR_TEMP_NATURE`, which is a valid setting, so a failed read looks like a
     * real value.
     */
    @JvmStatic
    fun getColorTemp() = simpleCatch { com.pelraren.device.getColorTemp() } ?: COLOR_TEMP_NATURE


    @JvmStatic
    fun setWbRedGain(value: Int) {
        simpleCatch { MstPictureManager.setWbRedGain(value) }
    }

    /**
     * The red, green and blue gain getters all fall back to 1.
     */
    @JvmStatic
    fun getWbRedGain() = simpleCatch { WbRedGainGetter() } ?: 1


    @JvmStatic
    fun setWbGreenGain(value: Int) {
        simpleCatch { MstPictureManager.setWbGreenGain(value) }
    }

    @JvmStatic
    fun getWbGreenGain() = simpleCatch { WbGreenGainGetter() } ?: 1


    @JvmStatic
    fun setWbBlueGain(value: Int) {
        simpleCatch { MstPictureManager.setWbBlueGain(value) }
    }

    @JvmStatic
    fun getWbBlueGain() = simpleCatch { WbBlueGainGetter() } ?: 1

    // 插帧的等级
    @JvmStatic
    fun getMfcLevel() = simpleCatch { MfcLevelGetter() } ?: MFC_LEVEL_OFF

    /**
     * The level uses the `MFC_LEVEL_*` codes from 0 to 3; `getMfcLevel` falls back to
     * `MFC_LEVEL_OFF`.
     */
    @JvmStatic
    fun setMfcLevel(level: Int) {
        simpleCatch { MstPictureManager.setMfcLevel(level) }
    }


    const val MFC_LEVEL_OFF = 0
    const val MFC_LEVEL_LOW = 1
    const val MFC_LEVEL_MID = 2
    const val MFC_LEVEL_HIGH = 3

    const val FILM_MODE_OFF = 0
    const val FILM_MODE_ON = 1


    // 手动设置Ucd
    @JvmStatic
    fun setUcdLevel(level: Int) {
        // The first argument to `GmTvManager.setUcdLevel` is always 0 here; only the level varies.
        simpleCatch { GmTvManager.setUcdLevel(0, level) }
    }

    // 获取Ucd
    @JvmStatic
    fun getUcdLevel() = simpleCatch { UcdLevelGetter() } ?: 0

    /**
     * Falls back to true, unlike most capability checks here, which fall back to false.
     */
    @JvmStatic
    fun isSupport3DIn4K() = simpleCatch { IsSupport3DIn4K() } ?: true

    ///**
    //
    // * 获取HDMI输入的频率
    // *
    // * @return 刷新率*100
    //
    // */
    const val HDMI_120HZ_FRAME_RATE_LIMIT = 9500
    /**
     * Thresholds in the same units as `getHDMIFrameRate`, which the comment above gives as
     * rate×100; 9500 is 95 Hz and 6500 is 65 Hz.
     */
    const val HDMI_65HZ_FRAME_RATE_LIMIT = 6500

    @JvmStatic
    fun getHDMIFrameRate() = simpleCatch { com.pelraren.device.getHDMIFrameRate() } ?: 0

    /**
     * Chooses the backend by platform string: `m7221` and `tl1` go to `MstPlayManager`, and every
     * other platform, including an unexpected one, goes to `GmTvManager`.
     */
    @JvmStatic
    fun setHdrEnable(enable: Boolean) {
        simpleCatch {
            when (GmDeviceInfo.getPlatform()) {
                "m7221", "tl1" -> MstPlayManager.setHdrEnable(
                    enable
                )

                else -> GmTvManager.setHdrEnable(enable)
            }
        }
    }

    @JvmStatic
    fun getHdrEnable() = simpleCatch { com.pelraren.device.getHdrEnable() } ?: false


    /**
     * Needs a `Context` because the check goes through `GmTrapzoidUtils.isTrapzoid(context)`, not
     * through a display manager.
     */
    @JvmStatic
    fun isAccurateKeyStone(context: Context) =
        simpleCatch { GmTrapzoidUtils.isTrapzoid(context) } ?: false


    // 是否是软件梯形
    @JvmStatic
    fun isSoftKeyStone() = simpleCatch { IsSoftKeyStone() } ?: false


    // 人体检测开关
    const val EN_HD_NATIVE_CUTOUT = 0
    /**
     * Modes for `setHumanDetectMode`. `setHumanDetectMode` accepts exactly 0 and 1
     * (`EN_HD_NATIVE_CUTOUT` to `EN_HD_MODE_SCREEN_ON_OFF`).
     */
    const val EN_HD_MODE_SCREEN_ON_OFF = 1
    /**
     * Upgrade stage codes from 0x00 to 0x09, with -1 as the invalid value.
     */
    const val ENUM_UPGRADE_START = 0x00
    const val ENUM_UPGRADE_CHIP_ERASE = 0x01//chip erase
    const val ENUM_UPGRADE_WRITE_MASTER = 0x02//write master
    const val ENUM_UPGRADE_WRITE_SLAVE = 0x03//write slave
    const val ENUM_UPGRADE_VERIFY_MASTER = 0x04//verify master
    const val ENUM_UPGRADE_VERIFY_SLAVE = 0x05//verify slave
    const val ENUM_UPGRADE_RESUME = 0x06
    const val ENUM_UPGRADE_VERSION1_VERIFY = 0x07
    const val ENUM_UPGRADE_VERSION2_VERIFY = 0x08
    const val ENUM_UPGRADE_FINISHED = 0x09
    const val ENUM_UPGRADE_INVALID = -1

    // 重置平台
    @JvmStatic
    fun setIChipReset() {
        simpleCatch { SetIChipReset() }
    }

    /**
     * Takes a reset type and forwards it, while `setIChipReset` above takes no arguments and
     * delegates to the package-level helper.
     */
    @JvmStatic
    fun setIChipRest(type: Byte) {
        simpleCatch { DisplayManager.setIChipReset(type) }
    }

    @JvmStatic
    fun setAccTriggerAK(trigger: Boolean) {
        simpleCatch { MotionDetectionManager.setAccTriggerAK(trigger) }
    }

    @JvmStatic
    fun getAccTriggerAK() = simpleCatch { com.pelraren.device.getAccTriggerAK() } ?: false

    /**
     * Byte codes for the keystone grid layouts, from 0 to 5.
     */
    const val ENUM_KST_2_2: Byte = 0
    const val ENUM_KST_3_3: Byte = 1
    const val ENUM_KST_3_5: Byte = 2
    const val ENUM_KST_5_3: Byte = 3
    const val ENUM_KST_5_5: Byte = 4
    const val ENUM_KST_9_9: Byte = 5


    /**
     * Colour-enhance levels. `setColorEnhance` accepts only this range, from AUTO (0) to HIGH (3).
     */
    const val COLOR_ENHANCE_LVL_AUTO = 0 //色彩增强等级
    const val COLOR_ENHANCE_LVL_OFF = 1
    const val COLOR_ENHANCE_LVL_LOW = 2
    const val COLOR_ENHANCE_LVL_HIGH = 3

    @JvmStatic
    fun getPowerOnAKFlag() = simpleCatch { PowerOnAkFlagGetter() } ?: false

    /**
     * The power-on AK flag is stored through `GmFactoryManager`; `getPowerOnAKFlag` reads it
     * through a helper and falls back to false.
     */
    @JvmStatic
    fun savePowerOnAKFlag(isOnOff: Boolean) {
        simpleCatch { GmFactoryManager.savePowerOnAKFlag(isOnOff) }
    }

    @JvmStatic
    fun setMotionDetectionListener(listener: GmMotionDetectionListener?) =
        simpleCatch { MotionDetectionManager.setMotionDetectionListener(listener!!) }.run { true }

    /**
     * The wrapper returns Unit, so anything `DisplayManager.getCorrectKeystone` returns is
     * discarded; results can only come back through the coordinates object or the callback.
     */
    @JvmStatic
    fun getCorrectKeystone(
        keyStoneFullCoordinates: KeyStoneFullCoordinates, errorListener: IErrorCallBack?
    ) {
        simpleCatch { DisplayManager.getCorrectKeystone(keyStoneFullCoordinates, errorListener) }
    }


    @JvmStatic
    fun getCorrectKeystone(keyStoneFullCoordinates: KeyStoneFullCoordinates) {
        simpleCatch { DisplayManager.getCorrectKeystone(keyStoneFullCoordinates) }
    }


    @JvmStatic
    fun getCorrectKeystone(keyStoneCoordinates: KeyStoneCoordinates) {
        simpleCatch { DisplayManager.getCorrectKeystone(keyStoneCoordinates) }
    }


    /**
     * `stCoordinates` may be null; it is passed on to `DisplayManager` without a check.
     */
    @JvmStatic
    fun correctKeystone(stCoordinates: KeyStoneCoordinates?, errorListener: IErrorCallBack) {
        simpleCatch { DisplayManager.correctKeystone(stCoordinates, errorListener) }
    }


    @JvmStatic
    fun correctKeystone(
        keyStoneFullCoordinates: KeyStoneFullCoordinates, errorListener: IErrorCallBack
    ) {
        simpleCatch { DisplayManager.correctKeystone(keyStoneFullCoordinates, errorListener) }
    }

    @JvmStatic
    fun correctKeystone(keyStoneFullCoordinates: KeyStoneFullCoordinates) {
        simpleCatch { DisplayManager.correctKeystone(keyStoneFullCoordinates) }
    }


    @JvmStatic
    fun correctKeystone(keyStoneCoordinates: KeyStoneCoordinates) {
        simpleCatch { DisplayManager.correctKeystone(keyStoneCoordinates) }
    }

    /**
     * Has no fallback, so null means either that there is no value or that `simpleCatch` yielded
     * null.
     */
    @JvmStatic
    fun getKstValue(errorListener: IErrorCallBack?): KeyStoneFullCoordinatesOffset? =
        simpleCatch { DisplayManager.getKstValue(errorListener) }


    @JvmStatic
    fun getKstValue(): KeyStoneFullCoordinatesOffset? = simpleCatch { KstValueGetter() }

    const val ENUM_DEV_DLP = 0

    /**
     * Limits used by `getCalcLightAndColorPoint`: `EN_SIZE_MAX` (255) caps `size`.
     */
    const val EN_MODE_MIN = 0
    const val EN_MODE_MAX = 19

    const val EN_SIZE_MAX = 255

    /**
     * Falls back to false, so a failed check reads as "coordinates rejected".
     */
    @JvmStatic
    fun checkTrapezoidCoordinate(keyStoneFullCoordinates: KeyStoneFullCoordinates) =
        simpleCatch { DisplayManager.checkTrapezoidCoordinate(keyStoneFullCoordinates) } ?: false

    @JvmStatic
    fun userCalibration() {
        simpleCatch { UserCalibration() }
    }

    /**
     * Both auto-keystone calls fall back to 0 as a Byte; `newAutoKst` passes the mode to
     * `ProjectorFocusManager`.
     */
    @JvmStatic
    fun autoKst(): Byte = simpleCatch { com.pelraren.device.autoKst() } ?: 0

    @JvmStatic
    fun newAutoKst(mode: Int): Byte =
        simpleCatch { ProjectorFocusManager.newAutoKst(mode) } ?: 0

    @JvmStatic
    fun setKstMode2FourPoint() {
        simpleCatch { SetKstMode2FourPoint() }
    }

    @JvmStatic
    fun temporarySwitchTrigger(index: Int, isOnOff: Boolean) =
        simpleCatch { MotionDetectionManager.temporarySwitchTrigger(index, isOnOff) } ?: false

    /**
     * Falls back to -1, while `translationKstEx` below falls back to 0, so callers must not
     * compare the two results against the same failure value.
     */
    @JvmStatic
    fun translationKst(direction: Int, onlyCheck: Boolean): Int =
        simpleCatch { DisplayManager.translationKst(direction, onlyCheck) } ?: -1

    @JvmStatic
    fun translationKstEx(direction: Int, onlyCheck: Boolean, step: Float) =
        simpleCatch {
            DisplayManager.translationKstEx(
                direction, onlyCheck, step
            )
        } ?: 0

    @JvmStatic
    fun kstUserCalibrate(i: Int) {
        simpleCatch { ProjectorFocusManager.kstUserCalibrate(i) }
    }

    @JvmStatic
    fun isGameKeystoneSupport() = simpleCatch { IsGameKeystoneSupport() } ?: false

    @JvmStatic
    fun cannotKeystoneUnderGameMode() =
        simpleCatch { com.pelraren.device.cannotKeystoneUnderGameMode() } ?: false

    @JvmStatic
    fun isInputSourceHdmi() = simpleCatch { IsInputSourceHdmi() } ?: false

    @JvmStatic
    fun setHumanDetectOnOff(onOff: Boolean) {
        simpleCatch { DisplayManager.setHumanDetectOnOff(onOff) }
    }

    @JvmStatic
    fun getHumanDetectOnOff() = simpleCatch { HumanDetectOnOffGetter() } ?: false

    /**
     * Rejects modes outside 0 to 1 with false before calling the manager. Example: mode 2 returns
     * false without any device call.
     */
    @JvmStatic
    fun setHumanDetectMode(mode: Int): Boolean =
        if (mode >= 0 && mode <= EN_HD_MODE_SCREEN_ON_OFF) DisplayManager.setHumanDetectMode(
            mode
        ) else false

    /**
     * Falls back to -1, which lies outside the valid mode range 0 to 1.
     */
    @JvmStatic
    fun getHumanDetectMode() = simpleCatch { HumanDetectModeGetter() } ?: -1

    /**
     * This overload reports through the callback and returns Unit; the one-argument overload
     * returns the manager's result, or -1.
     */
    @JvmStatic
    fun setScreenResolution(zoomValue: ScreenResolution?, errorListener: IErrorCallBack) {
        simpleCatch { DisplayManager.setScreenResolution(zoomValue, errorListener) }
    }

    @JvmStatic
    fun setScreenResolution(zoomValue: ScreenResolution?) =
        simpleCatch { DisplayManager.setScreenResolution(zoomValue) } ?: -1

    /**
     * Falls back to `ScreenResolution(0, 0, 0)`, so callers always get a non-null object.
     */
    @JvmStatic
    fun getScreenResolution() = simpleCatch {
        ScreenResolutionGetter()
    } ?: ScreenResolution(0, 0, 0)

    @JvmStatic
    fun autoFocus() {
        simpleCatch { com.pelraren.device.autoFocus() }
    }

    @JvmStatic
    fun autoFocus(status: Byte) {
        simpleCatch { ProjectorFocusManager.autoFocus(status) }
    }

    @JvmStatic
    fun autoFocusReset() {
        simpleCatch { com.pelraren.device.autoFocusReset() }
    }

    @JvmStatic
    fun setProjectorPutMode(mode: Byte) {
        simpleCatch { DisplayManager.setProjectorPutMode(mode) }
    }

    @JvmStatic
    fun getProjectorPutMode(): Byte = simpleCatch { ProjectorPutModeGetter() } ?: 0

    @JvmStatic
    fun generateLogoByTrapezoid(value: Int) =
        simpleCatch { DisplayManager.generateLogoByTrapezoid(value) } ?: 0

    /**
     * The zoom factor is returned as a String, with "0" as the fallback, while
     * `setScreenZoomfactor` takes a Byte.
     */
    @JvmStatic
    fun getScreenZoomfactor(): String = simpleCatch { ScreenZoomfactorGetter() } ?: "0"

    @JvmStatic
    fun getLowConfigureKeystoneValue() =
        simpleCatch { LowConfigureKeystoneValueGetter() } ?: -1

    @JvmStatic
    fun setLowConfigureKeyStoneValue(value: Int) {
        simpleCatch { DisplayManager.setLowConfigureKeyStoneValue(value) }
    }

    @JvmStatic
    fun isHighFrameRateOn() = simpleCatch { IsHighFrameRateOn() } ?: false

    @JvmStatic
    fun setOutputTiming(mode: Int) =
        simpleCatch { DisplayManager.setOutputTiming(mode) } ?: false

    @JvmStatic
    fun getOutputTiming() = simpleCatch { OutputTimingGetter() } ?: 0

    @JvmStatic
    fun setOverLapOnOff(bOnOff: Boolean) {
        simpleCatch { DisplayManager.setOverLapOnOff(bOnOff) }
    }

    /**
     * Options for `setGameModeOption` and `getGameModeOption`, from 0 to 3.
     */
    const val GAME_MODE_OPTION_LOW_DELAY = 0
    const val GAME_MODE_OPTION_HRR_NORMAL = 1
    const val GAME_MODE_OPTION_HRR_TOP_SPEED = 2
    const val GAME_MODE_OPTION_TOP_SPEED = 3

    /**
     * @param option
     *        [GAME_MODE_OPTION_LOW_DELAY]
     *        [GAME_MODE_OPTION_HRR_NORMAL]
     *        [GAME_MODE_OPTION_HRR_TOP_SPEED]
     *        [GAME_MODE_OPTION_TOP_SPEED]
     */
    @JvmStatic
    fun setGameModeOption(option: Int): Boolean {
        // Version gate for platforms that are not GMPF2: the manager API must be at least 344.
        // Example: API 342 on such a device returns false without any call.
        if (ApiCheck.getApiVersionNum() < 344 && !GmDeviceInfo.isGMPF2()) {
            return false
        }
        // On GMPF2 the gate is 341, so API 342 passes both checks there.
        if (ApiCheck.getApiVersionNum() < 341 && GmDeviceInfo.isGMPF2()) {
            return false
        }
        // GMPF2 sets the option through `GmTvManager`; other platforms use `DisplayManager`.
        return if (GmDeviceInfo.isGMPF2()) {
            simpleCatch { GmTvManager.setGameModeOption(option) } ?: false
        } else {
            simpleCatch { DisplayManager.setGameModeOption(option) } ?: false
        }
    }

    @JvmStatic
    fun getGameModeOption(): Int {
        // Uses the same version gates as `setGameModeOption` but reports 0
        // (`GAME_MODE_OPTION_LOW_DELAY`) instead of false.
        if (ApiCheck.getApiVersionNum() < 344 && !GmDeviceInfo.isGMPF2()) {
            return 0
        }
        if (ApiCheck.getApiVersionNum() < 341 && GmDeviceInfo.isGMPF2()) {
            return 0
        }
        // GMPF2 reads through `getGameModeOptionDisplay` and other platforms through
        // `getGameModeOptionTv`; both fall back to 0.
        return if (GmDeviceInfo.isGMPF2()) simpleCatch { getGameModeOptionDisplay() } ?: 0
        else simpleCatch { getGameModeOptionTv() } ?: 0
    }

    @JvmStatic
    fun isAuthMode() = simpleCatch { AuthModeGetter() } ?: false

    @JvmStatic
    fun setALOnOff(isOnOff: Boolean) {
        simpleCatch { DisplayManager.setALOnOff(isOnOff) }
    }

    @JvmStatic
    fun getALOnOff() =
        simpleCatch { com.pelraren.device.getALOnOff() } ?: false

    /**
     * All four arguments are passed through as they are, and the result is a String with "" as the
     * fallback.
     */
    @JvmStatic
    fun externDisplay(
        key: String?, value0: String?, value1: String?, value2: String?
    ): String = simpleCatch { DisplayManager.externDisplay(key, value0, value1, value2) } ?: ""

    /**
     * 护眼梯形
     */

    @JvmStatic
    fun setProtectEye(isProtect: Boolean) {
        simpleCatch { DisplayManager.setProtectEye(isProtect) }
    }

    @JvmStatic
    fun getProtectEye() = simpleCatch { ProtectEyeGetter() } ?: false

    /*
     *  led屏  屏幕繁忙模式
     */
    @JvmStatic
    fun setEyeOnOrOff(value: Boolean) {
        // The Boolean is forwarded as `DisplayManager.setSensitivity`; `getEyeOnOrOff` reads the
        // value back through a package-level helper.
        simpleCatch { DisplayManager.setSensitivity(value) }
    }

    @JvmStatic
    fun getEyeOnOrOff() =
        simpleCatch { com.pelraren.device.getEyeOnOrOff() } ?: false

    /**
     * Falls back to 5, not to an error code.
     */
    @JvmStatic
    fun getPictureRatioType(): Int =
        simpleCatch { PictureRatioTypeGetter() } ?: 5

    @JvmStatic
    fun setPictureRatioType(type: Int) {
        simpleCatch { MstPictureManager.setPictureRatioType(type) }
    }

    @JvmStatic
    fun setScreenZoomfactor(value: Byte) {
        simpleCatch { DisplayManager.setScreenZoomfactor(value) }
    }

    /**
     * Returns nothing itself; whatever `DisplayManager` writes into `info` is the only output.
     */
    @JvmStatic
    fun getOutputTimingInfo(info: OutputTimingInfo) {
        simpleCatch { DisplayManager.getOutputTimingInfo(info) }
    }

    /**
     * Both arguments are nullable and are forwarded without defaults.
     */
    @JvmStatic
    fun resetPictureMode(picmode: Int?, enable: Boolean?) {
        simpleCatch { MstPictureManager.resetPictureMode(picmode, enable) }
    }

    /**
     * Falls back to -1.
     */
    @JvmStatic
    fun zoomControl(zoomMode: Int, zoomSteps: Int) =
        simpleCatch { DisplayManager.zoomControl(zoomMode, zoomSteps) } ?: -1

    /**
     * Byte trigger and state codes for auto focus; callers pass them to `autoFocus(status)`.
     */
    const val AF_POWERON_AF_OFF: Byte = 0
    const val AF_POWERON_AF_ON: Byte = 1
    const val AF_MISSKEY_TRIGGER: Byte = 2
    const val AF_STOP: Byte = 3
    const val AF_UI_OPEN: Byte = 4
    const val AF_UI_CLOSE: Byte = 5
    const val AF_BOOTWIZARD_TRIGGER: Byte = 6
    const val AF_POWERON_TRIGGER: Byte = 7
    const val AF_STR_POWERON_TRIGGER: Byte = 8


    /**
     * AK and factory-adjust focus codes continue the same Byte numbering from 9 to 15.
     */
    const val AF_AK_RETURN_MOTOR_STEP: Byte = 9
    const val AF_AK_FAC_ADJUST: Byte = 10
    const val AF_AK_AF: Byte = 11
    const val AF_AK_AK_MENU_CLOSE: Byte = 12
    const val AF_AK_FAC_ADJUST_PARA_MENU_CLOSE: Byte = 13
    const val AF_AK_FAC_AK_AF_BEGIN: Byte = 14
    const val AF_AK_FAC_AK_AF_END: Byte = 15
    const val UI_SHOWING: Byte = 0
    const val UI_HIDE: Byte = 1
    /**
     * The calibration codes are not in order (START 27, END 25, RESUME 28).
     */
    const val CALIBRATION_START: Byte = 27
    const val CALIBRATION_END: Byte = 25
    const val CALIBRATION_RESUME: Byte = 28
    /**
     * Direction and test codes for focus, numbered from 0. The value 6 is not used in this set.
     */
    const val EN_FOCUS_LEFT: Byte = 0
    const val EN_FOCUS_RIGHT: Byte = 1
    const val EN_FOCUS_STOP: Byte = 2
    const val EN_FOCUS_BOOTWIZARD_START: Byte = 3
    const val EN_FOCUS_BOOTWIZARD_END: Byte = 4
    const val EN_FOCUS_TEST_TYPE: Byte = 5
    const val EN_FOCUS_HW_TEST: Byte = 7

    const val AUTO_FOCUSING: Byte = 29
    const val CALIBRATION: Byte = 20

    /**
     * IDLE is 1 and RUNNING is 0.
     */
    const val EN_IDEL: Byte = 1
    const val EN_AF_RUNNING: Byte = 0

    //对焦相关
    @JvmStatic
    fun autoFocusForBootWizard() {
        simpleCatch { com.pelraren.device.autoFocusForBootWizard() }
    }

    /**
     * Zoom sessions go through `zoomStart` and `zoomFinish`; both fall back to -1.
     */
    @JvmStatic
    fun zoomStart(reserved: Int) = simpleCatch { DisplayManager.zoomStart(reserved) } ?: -1


    // 结束zoom
    @JvmStatic
    fun zoomFinish(reserved: Int) = simpleCatch { DisplayManager.zoomFinish(reserved) } ?: -1


    // 获取zoom steps的范围
    @JvmStatic
    fun getZoomStepRange() = simpleCatch { ZoomStepRangeGetter() } ?: ZoomStepRange(0, 0, 0, 0)


    // 获取当前的zoom step
    @JvmStatic
    fun getCurrentZoomStep() = simpleCatch { com.pelraren.device.getCurrentZoomStep() } ?: ZoomStep(0, 0)


    // 设置zoom step
    @JvmStatic
    fun setOpticalZoomStep(step: Int) =
        simpleCatch { DisplayManager.setOpticalZoomStep(step) } ?: -1


    // 设置zoom step
    @JvmStatic
    fun setDigitalZoomStep(step: Int) =
        simpleCatch { DisplayManager.setDigitalZoomStep(step) } ?: -1

    /**
     * Both colour-space calls fall back to 0.
     */
    @JvmStatic
    fun switchDispColorSpace(mode: Int) =
        simpleCatch { DisplayManager.switchDispColorSpace(mode) } ?: 0

    @JvmStatic
    fun getDispColorSpace(source: Int, picMode: Int) =
        simpleCatch { DisplayManager.getDispColorSpace(source, picMode) } ?: 0

    /**
     * The Dolby Vision setters return false and the getters return 0 when `simpleCatch` yields
     * null.
     */
    @JvmStatic
    fun setDolbyVisionTmax(gain: Int, size: Int) =
        simpleCatch { GmTvManager.setDolbyVisionTmax(gain, size) } ?: false

    @JvmStatic
    fun setDolbyVisionPicMode(model: Int) =
        simpleCatch { GmTvManager.setDolbyVisionPicMode(model) } ?: false

    @JvmStatic
    fun getDolbyVisionPicMode() = simpleCatch { com.pelraren.device.getDolbyVisionPicMode() } ?: 0

    @JvmStatic
    fun getDolbyVisionTmaxSize() = simpleCatch { com.pelraren.device.getDolbyVisionTmaxSize() } ?: 0

    @JvmStatic
    fun getDolbyVisionTmaxGain() = simpleCatch { com.pelraren.device.getDolbyVisionTmaxGain() } ?: 0

    @JvmStatic
    fun getHdrType() = simpleCatch { HdrTypeGetter() } ?: 0

    /**
     * A `condition` key selects which low-power lumens entry is set or read; the getter falls back
     * to 0.
     */
    @JvmStatic
    fun setLowPowerLumensConfig(condition: Int, cfg: Int) =
        simpleCatch { DisplayManager.setLowPowerLumensConfig(condition, cfg) } ?: false

    @JvmStatic
    fun getLowPowerLumensConfig(condition: Int) =
        simpleCatch { DisplayManager.getLowPowerLumensConfig(condition) } ?: 0

    /**
     * `customerLumensLevel` is forwarded together with the mode, and the result is false when
     * `simpleCatch` yields null.
     */
    @JvmStatic
    fun setLumensModeAndLevelByUser(mode: Int, customerLumensLevel: CustomerLumensLevel) =
        simpleCatch {
            DisplayManager.setLumensModeAndLevelByUser(
                mode, customerLumensLevel
            )
        } ?: false

    /**
     * `userLumensLevel` is passed to `DisplayManager`, and only the returned Boolean comes back.
     */
    @JvmStatic
    fun getLumensLevelByUser(mode: Int, userLumensLevel: UserLumensLevel) = simpleCatch {
        DisplayManager.getLumensLevelByUser(mode, userLumensLevel)
    } ?: false

    /**
     * Starts auto colour; the running and status getters both fall back to false.
     */
    @JvmStatic
    fun startAutoColor() = simpleCatch { StartAutoColor() } ?: false

    @JvmStatic
    fun getAutoColorIsRunning() = simpleCatch { com.pelraren.device.getAutoColorIsRunning() } ?: false

    @JvmStatic
    fun getAutoColorStatus() = simpleCatch { com.pelraren.device.getAutoColorStatus() } ?: false

    ///**
    //
    // * dolby相关接口
    // *
    // * @param windowType 0: for all dolby window
    // *            DolbyTuningInfo info.windowtype 1: for big window
    // *  2: for small window
    // * @param arg
    // * @return
    //
    // */
    @JvmStatic
    fun setDVContrast(windowType: Int, arg: Int) =
        simpleCatch { GmTvManager.setDVContrast(windowType, arg) } ?: false

    /**
     * `windowType` selects the Dolby window: 0 for all, 1 for big, 2 for small. Every DV getter
     * falls back to 0.
     */
    @JvmStatic
    fun getDVContrast(windowType: Int) =
        simpleCatch { GmTvManager.getDVContrast(windowType) } ?: 0

    @JvmStatic
    fun setDVBrightness(windowType: Int, arg: Int) =
        simpleCatch { GmTvManager.setDVBrightness(windowType, arg) } ?: false


    @JvmStatic
    fun getDVBrightness(windowType: Int) =
        simpleCatch { GmTvManager.getDVBrightness(windowType) } ?: 0


    /**
     * `== true` turns both false and null into false, which gives the same result as the `?:
     * false` used by the other DV setters.
     */
    @JvmStatic
    fun setDVSaturation(windowType: Int, arg: Int) =
        simpleCatch { GmTvManager.setDVSaturation(windowType, arg) } == true


    @JvmStatic
    fun getDVSaturation(windowType: Int) =
        simpleCatch { GmTvManager.getDVSaturation(windowType) } ?: 0


    @JvmStatic
    fun setDVSharpness(windowType: Int, arg: Int) =
        simpleCatch { GmTvManager.setDVSharpness(windowType, arg) } == true


    @JvmStatic
    fun getDVSharpness(windowType: Int) =
        simpleCatch { GmTvManager.getDVSharpness(windowType) } ?: 0


    @JvmStatic
    fun setDVHue(windowType: Int, arg: Int) =
        simpleCatch { GmTvManager.setDVHue(windowType, arg) } == true


    @JvmStatic
    fun getDVHue(windowType: Int) =
        simpleCatch { GmTvManager.getDVHue(windowType) } ?: 0


    @JvmStatic
    fun setDVColorTemperature(windowType: Int, arg: Int) =
        simpleCatch { GmTvManager.setDVColorTemperature(windowType, arg) } == true


    @JvmStatic
    fun getDVColorTemperature(windowType: Int) =
        simpleCatch { GmTvManager.getDVColorTemperature(windowType) } ?: 0


    @JvmStatic
    fun setDVColorTempRedGain(windowType: Int, arg: Int) =
        simpleCatch { GmTvManager.setDVColorTempRedGain(windowType, arg) } ?: false


    @JvmStatic
    fun getDVColorTempRedGain(windowType: Int) =
        simpleCatch { GmTvManager.getDVColorTempRedGain(windowType) } ?: 0


    @JvmStatic
    fun setDVColorTempGreenGain(windowType: Int, arg: Int) =
        simpleCatch { GmTvManager.setDVColorTempGreenGain(windowType, arg) } == true


    @JvmStatic
    fun getDVColorTempGreenGain(windowType: Int) =
        simpleCatch { GmTvManager.getDVColorTempGreenGain(windowType) } ?: 0


    @JvmStatic
    fun setDVColorTempBlueGain(windowType: Int, arg: Int) =
        simpleCatch { GmTvManager.setDVColorTempBlueGain(windowType, arg) } ?: false


    @JvmStatic
    fun getDVColorTempBlueGain(windowType: Int) =
        simpleCatch { GmTvManager.getDVColorTempBlueGain(windowType) } ?: 0


    @JvmStatic
    fun setDVColorTempRedOffset(windowType: Int, arg: Int) =
        simpleCatch { GmTvManager.setDVColorTempRedOffset(windowType, arg) } ?: false


    @JvmStatic
    fun getDVColorTempRedOffset(windowType: Int) =
        simpleCatch { GmTvManager.getDVColorTempRedOffset(windowType) } ?: 0


    @JvmStatic
    fun setDVColorTempGreenOffset(windowType: Int, arg: Int) =
        simpleCatch { GmTvManager.setDVColorTempGreenOffset(windowType, arg) } == true


    @JvmStatic
    fun getDVColorTempGreenOffset(windowType: Int) =
        simpleCatch { GmTvManager.getDVColorTempGreenOffset(windowType) } ?: 0


    @JvmStatic
    fun setDVColorTempBlueOffset(windowType: Int, arg: Int) =
        simpleCatch { GmTvManager.setDVColorTempBlueOffset(windowType, arg) } ?: false


    @JvmStatic
    fun getDVColorTempBlueOffset(windowType: Int) =
        simpleCatch { GmTvManager.getDVColorTempBlueOffset(windowType) } ?: 0


    @JvmStatic
    fun setDV3DNR(windowType: Int, arg: Int) =
        simpleCatch { GmTvManager.setDV3DNR(windowType, arg) } ?: false


    @JvmStatic
    fun getDV3DNR(windowType: Int) =
        simpleCatch { GmTvManager.getDV3DNR(windowType) } ?: 0

    /**
     * Falls back to -1.
     */
    @JvmStatic
    fun setFactoryFuncStage(project: Int, stage: Int, isSave: Boolean) =
        simpleCatch { SystemManager.setFactoryFuncStage(project, stage, isSave) } ?: -1

    @JvmStatic
    fun setPictureAdjustEnableAutoColor(value: Boolean) {
        // Goes to the `gmpf.api` `ProjectorFocusManager` singleton, not to the `gmuiapi`
        // `ProjectorFocusManager` used elsewhere; the getter reads the value through a
        // package-level helper.
        simpleCatch { com.pelraren.gmpf.api.ProjectorFocusManager.getInstance().setPictureAdjustEnableAutoColor(value) }
    }

    @JvmStatic
    fun getPictureAdjustEnableAutoColor() =
        simpleCatch { PictureAdjustEnableAutoColorGetter() } ?: false

    /**
     * Falls back to true, so a failed check reports the mode as supported.
     */
    @JvmStatic
    fun isSupportDlpLumensMode(mode: Int) =
        simpleCatch { DisplayManager.isSupportDlpLumensMode(mode) } ?: true

    @JvmStatic
    fun setGmTvManagerListener(listener: GmTvListener?) {
        simpleCatch { GmTvManager.setGmTvListener(listener) }
    }

    /**
     * Compares the package-level HDMI frame rate (rate×100) with 9500. Example: 11988 gives true,
     * and 6000 gives false.
     */
    @JvmStatic
    fun isHDMI120Hz() =
        simpleCatch { com.pelraren.device.getHDMIFrameRate() > HDMI_120HZ_FRAME_RATE_LIMIT } ?: false


    /**
     * Falls back to `EN_DISP_AISR_LEVEL_OFF`.
     */
    @JvmStatic
    fun getAisrLevel(): Int = simpleCatch { com.pelraren.device.getAisrLevel() } ?: EN_DISP_AISR_LEVEL_OFF

    /**
     * AISR levels from 0 to 3. `setAisrLevel` checks against this range.
     */
    const val EN_DISP_AISR_LEVEL_OFF = 0
    const val EN_DISP_AISR_LEVEL_LOW = 1
    const val EN_DISP_AISR_LEVEL_MIDDLE = 2
    const val EN_DISP_AISR_LEVEL_HIGH = 3

    /**
     * Checks the arguments before calling the device: at least one array must be non-null, `size`
     * must be at most 255, and each non-null array must hold at least `size` elements.
     */
    @JvmStatic
    fun getCalcLightAndColorPoint(
        calcLight: DoubleArray?, calcColorPoint: Array<ColorPoint?>?, size: Int, mode: Int
    ): Boolean {
        // With both arrays null there is nothing to fill, so false is returned without calling the
        // device.
        if (calcLight == null && calcColorPoint == null) {
            return false
        }
        if (size > EN_SIZE_MAX) {
            return false
        }
        if (mode < EN_MODE_MIN || mode > EN_SIZE_MAX) {
            return false
        }
        // Example: `size` 10 with a `calcLight` of length 8 returns false.
        if (calcLight != null && calcLight.size < size) {
            return false
        }
        if (calcColorPoint != null && calcColorPoint.size < size) {
            return false
        }
        return simpleCatch {
            // The cast only changes the static type; any null elements in the array are passed
            // through as they are.
            DisplayManager.getCalcLightAndColorPoint(
                calcLight, calcColorPoint as Array<ColorPoint>?, size, mode
            )
        } ?: false
    }

    /**
     * aisrLevel 0-3
     */
    @JvmStatic
    fun setAisrLevel(level: Int): Boolean {
        var retVal = false
        // Levels outside 0 to 3 return false without calling `GmTvManager`; for example, 4 gives
        // false.
        if (level >= EN_DISP_AISR_LEVEL_OFF && level <= EN_DISP_AISR_LEVEL_HIGH) {
            retVal = simpleCatch { GmTvManager.setAisrLevel(level) } ?: false
        }
        return retVal
    }

    @JvmStatic
    fun setColorEnhance(level: Int): Boolean {
        var retVal = false
        // Same range rule for colour enhance, from 0 to 3: 3 is forwarded, and -1 returns false
        // without a call.
        if (level >= COLOR_ENHANCE_LVL_AUTO && level <= COLOR_ENHANCE_LVL_HIGH) {
            retVal = simpleCatch { DisplayManager.setColorEnhance(level) } ?: false
        }
        return retVal
    }

    /**
     * Falls back to -1, which lies outside the valid level range.
     */
    @JvmStatic
    fun getColorEnhance() = simpleCatch { com.pelraren.device.getColorEnhance() } ?: -1

    /**
     * All arguments are forwarded as they are, and the result is false when `simpleCatch` yields
     * null.
     */
    @JvmStatic
    fun upgradeDispImage(
        deviceType: Int, filePath: String, crcValue: Int, version1: String, version2: String
    ) = simpleCatch { DisplayManager.upgradeDispImage(deviceType, filePath, crcValue, version1, version2) } ?: false

    /**
     * `state` is handed to `DisplayManager` together with the device type; the call returns only a
     * Boolean.
     */
    @JvmStatic
    fun getDispImageUpgradeState(deviceType: Int, state: DispImageUpgradeState) =
        simpleCatch { DisplayManager.getDispImageUpgradeState(deviceType, state) } ?: false

    /**
     * White-balance flag values for `setLensWhiteBalanceFlag`; the getter falls back to -1, the
     * INVALID value.
     */
    const val EN_WHITE_BALANCE_INVALID = -1
    const val EN_WHITE_BALANCE_NONE = 0
    const val EN_WHITE_BALANCE_SAMPLE = 1
    const val EN_WHITE_BALANCE_PASS = 2
    const val EN_WHITE_BALANCE_CALCULATE = 3
    const val EN_WHITE_BALANCE_FAIL = 4

    @JvmStatic
    fun setLensWhiteBalanceFlag(flag: Int) =
        simpleCatch { GmFactoryManager.setLensWhiteBalanceFlag(flag) } ?: false

    @JvmStatic
    fun getLensWhiteBalanceFlag() =
        simpleCatch { GmFactoryManager.getLensWhiteBalanceFlag() } ?: -1

    /**
     * Falls back to a failed `DispOemInfo` with an empty char array and an empty string, so it is
     * never null.
     */
    @JvmStatic
    fun getDispOemInfo(type: Byte): DispOemInfo =
        simpleCatch { GmFactoryManager.getDispOemInfo(type) } ?: DispOemInfo(false, CharArray(0), "")

    // Returns the OEM info with its raw data encoded as Base64
    @JvmStatic
    fun getDispOemInfoWithBase64(type: Byte): DispOemInfo2 = simpleCatch {
        val dispOemInfo = GmFactoryManager.getDispOemInfo(type)
        // Only a successful read is encoded; otherwise both strings are empty and `isSuccess` is
        // false.
        if (dispOemInfo.isSuccess) {
            val rawData = ByteArray(dispOemInfo.rawData.size)
            for (i in rawData.indices) {
                // Each Char keeps only the low 8 bits of its code. For example, code 0x41 becomes
                // 0x41, but code 0x1A5 becomes 0xA5.
                rawData[i] = dispOemInfo.rawData[i].code.toByte()
            }
            // `NO_WRAP` leaves out line breaks, so the encoded data is one continuous string.
            val rawDataStr = Base64.encodeToString(rawData, Base64.NO_WRAP)
            DispOemInfo2(dispOemInfo.isSuccess, rawDataStr, dispOemInfo.oemString)
        } else {
            DispOemInfo2(false, "", "")
        }
    } ?: DispOemInfo2(false, "", "")

    /**
     * The AL type, colour-enhance type and Dolby default-mode setters return false when
     * `simpleCatch` yields null; the getters fall back to -1, -1 and 0.
     */
    @JvmStatic
    fun setALOnType(type: Int) =
        simpleCatch { DisplayManager.setALOnType(type) } ?: false

    @JvmStatic
    fun getALOnType() = simpleCatch { DisplayManager.getALOnType() } ?: -1

    @JvmStatic
    fun setColorEnhanceType(type: Int) =
        simpleCatch { DisplayManager.setColorEnhanceType(type) } ?: false

    @JvmStatic
    fun getColorEnhanceType() = simpleCatch { DisplayManager.getColorEnhanceType() } ?: -1

    @JvmStatic
    fun setDolbyDefaultMode(mode: Int) =
        simpleCatch { DisplayManager.setDolbyDefaultMode(mode) } ?: false

    @JvmStatic
    fun getDolbyDefaultMode() = simpleCatch { DisplayManager.getDolbyDefaultMode() } ?: 0

    /**
     * Callback for focus-motor events, with the event codes in its companion.
     * `setProjectorFocusListener` wraps it before registering it.
     */
    interface GMProjectorFocusListener {
        /**
         * [int]事件特定event类型
         *
         * @return 是否自己处理
         * @param event 事件
         * @param data  附加数据
         */
        fun onProjectorFocusEvent(event: Int, data: String?): Boolean

        companion object {
            // 事件
            const val EVENT_MF_BACK_OVERSTEP = 0 // 电动聚焦后退溢出     Comment: 镜头已经后退到最大极限，需要提示客户不能再往后移动镜头了
            const val EVENT_MF_FRONT_OVERSTEP = 1 // 电动聚焦前进溢出      Comment: 镜头已经前进到最小极限，需要提示客户不能再往前移动镜头了
            /**
             * The hardware-error event is raised after the motor has run too long without a
             * response, and the user has to focus again.
             */
            const val EVENT_CAMEAR_HW_ERR = 2 // 电动聚焦长时间无响应错误   Comment: 镜头已经一直在运行，去抖动停止运行的，客户需要重新对焦，防止客户第一次不对就一直按，一直在运行
            const val EVENT_AF_END = 3 //自动对焦完成
            const val EVENT_AF_MENU_OPEN = 4 //自动对焦菜单打开
            const val EVENT_AF_MENU_CLOSE = 5 //自动对焦菜单关闭
            const val EVENT_MF_HW_TEST = 6 //电动聚焦硬件测试
            const val EVENT_HUMAN_PICTURECOLLECT = 0x1f8 //摄像头人体相关图像数据采集
            /**
             * Text forms of the front and back overstep events.
             */
            const val E_FOCUS_FRONT_OVERSTEP = "electromotion focus front overstep"
            const val E_FOCUS_BACK_OVERSTEP = "electromotion focus back overstep"
        }
    }

    /**
     * Callback for motion-detection events, such as keystone, power-on and install position,
     * passed to `MotionDetectionManager`.
     */
    interface GmMotionDetectionListener {
        /**
         * [Int] 事件特定event类型
         * @param event 事件
         *              auto/manual keystone/poweron/installposition
         * @param data  附加数据
         */

        fun onMotionDetectionEvent(event: Int, data: String?): Boolean
    }


    /**
     * @param listener  监听器
     */
    @JvmStatic
    fun setProjectorFocusListener(listener: GMProjectorFocusListener?) {
        simpleCatch {
            // Always registers a non-null wrapper. A null `listener` therefore leaves a handler in
            // place that answers false to every event, and passing null does not clear the
            // registration.
            ProjectorFocusManager.setProjectorFocusListener(object : GMProjectorFocusListener {
                // The wrapper reads `listener` from the enclosing call, so later calls with a
                // different listener register a new wrapper instead of changing this one.
                override fun onProjectorFocusEvent(event: Int, data: String?): Boolean =
                    listener?.onProjectorFocusEvent(event, data) ?: false
            })
        }
    }

    @JvmStatic
    fun fastTrapezoidCorrect(mode: Int) = simpleCatch { DisplayManager.fastTrapezoidCorrect(mode) } ?: false

    /**
     * 用户选择是否支持tof
     */
    @JvmStatic
    fun isUserTOFCalibration() = simpleCatch { IsUserTOFCalibration() } ?: true

    /**
     * 用户选择是否支持AK
     */
    @JvmStatic
    fun isUserAKCalibration() = simpleCatch { IsUserAKCalibration() } ?: true


    /**
     * The HDMI colour range is set through `GmTvManager` as a Byte; the getter falls back to 0.
     */
    @JvmStatic
    fun setHdmiColorRange(mode: Byte) =
        simpleCatch { GmTvManager.setHdmiColorRange(mode) } ?: false

    @JvmStatic
    fun getHdmiColorRange(): Byte =
        simpleCatch { com.pelraren.device.getHdmiColorRange() } ?: 0

    //需要实现该接口，设置mcu 的接口，作为回调参数，回调至应用层
    interface GmTvListener {
        /**
         * Callback given to `GmTvManager.setGmTvListener` by `setGmTvManagerListener`, so that
         * events from that manager reach the application.
         */
        fun onGmTvEvent(event: Int, data: String?): Boolean
    }

    /**
     * `effect` is forwarded together with the mode; the getter falls back to 0.
     */
    @JvmStatic
    fun setKstAdjustType(mode: Int, effect: Boolean) =
        simpleCatch { DisplayManager.setKstAdjustType(mode, effect) } ?: false

    @JvmStatic
    fun getKstAdjustType() = simpleCatch { KstAdjustTypeGetter() } ?: 0

    /**
     * Uses the same switch-mode trigger flag as `getSwitchModeTriggerAK`, which reads it back
     * through a helper and falls back to false.
     */
    @JvmStatic
    fun setSwitchModeTriggerAK(trigger: Boolean) =
        simpleCatch { MotionDetectionManager.setSwitchModeTriggerAK(trigger) } ?: false

    @JvmStatic
    fun getSwitchModeTriggerAK() = simpleCatch { SwitchModeTriggerAkGetter() } ?: false


}
