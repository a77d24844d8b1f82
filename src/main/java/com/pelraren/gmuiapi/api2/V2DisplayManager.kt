/*
 * Turns display requests into string commands and stored-value reads: most setters send a key plus
 * stringified arguments through pelrarenManager's pelrarenDlp, pelrarenKeystone or pelrarenIchip
 * calls, and most getters parse strings from commonManager.getEnvironment. Keystone work branches
 * on one cached feature flag. When "isSupportTrapezoid" is supported, corner points go to
 * pelrarenKeystone with right and bottom coordinates measured inward from the last pixel.
 * Otherwise they go to pelrarenIchip as offsets from the display width and height. 3D requests
 * pass through GmConfigUtils maps between new and old format codes before reaching dimenManager,
 * and many overrides return fixed values.
 */
package com.pelraren.gmuiapi.api2

import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import com.pelraren.api.PelrarenCommonManager
import com.pelraren.device.GmDisplayManager
import com.pelraren.device.bean.DispImageUpgradeState
import com.pelraren.device.bean.DlpLumens
import com.pelraren.device.bean.KeyStoneCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinates
import com.pelraren.device.bean.KeyStoneFullCoordinatesOffset
import com.pelraren.device.bean.ScreenResolution
import com.pelraren.device.bean.ZoomMaxStep
import com.pelraren.gmpf.rp.ColorPoint
import com.pelraren.gmuiapi.AIDLConnectHelper
import com.pelraren.gmuiapi.base.BaseDisplayManager
import com.pelraren.listener.PelrarenListener
import com.pelraren.utils.GmConfigUtils
import com.pelraren.utils.GmFeatureSupportUtils
import kotlin.math.abs

/**
 * The only state owned here is isSupportTrapezoidFlag, filled on first use and read by every
 * keystone method; the other managers it calls are not declared in this class.
 */
class V2DisplayManager : BaseDisplayManager() {
    /**
     * Each call registers another PelrarenListener on the PELRAREN_DLP channel and nothing here
     * unregisters earlier ones; notifications are forwarded with type and content unchanged, and a
     * null listener still registers a wrapper that ignores them.
     */
    override fun setDisplayListener(listener: GmDisplayManager.GmDisplayListener?) {
        pelrarenManager.registerListener(object : PelrarenListener(PelrarenListener.PELRAREN_DLP) {
            override fun onCommonNotify(type: Int, content: String?) {
                listener?.onDisplayEvent(type, content)
            }
        })
    }

    /**
     * type is an index into dlpLumensMode2, so 2 sends "DYNAMIC_MODE"; values outside 0..6,
     * including negative bytes, throw IndexOutOfBoundsException from the list lookup.
     */
    override fun setDlpLumensMode(type: Byte) {
        pelrarenManager.pelrarenDlp("PelrarenLedMode", dlpLumensMode2[type.toInt()], "", "")
    }

    /**
     * String.toByte throws NumberFormatException if the stored value is empty, non-numeric or
     * outside -128..127.
     */
    override fun getDlpLumensLevel(): Byte {
        val ret = commonManager.getEnvironment("led_mod_diy")
        return ret.toByte()
    }

    /**
     * enMode indexes projectorPutMode2, so 0..3 are sent as "0".."3" and any other value throws
     * before a command is sent.
     */
    override fun setProjectorPutMode(enMode: Byte) {
        pelrarenManager.pelrarenDlp(
            "PelrarenProjectMode",
            projectorPutMode2[enMode.toInt()],
            "",
            ""
        )
    }

    /**
     * The stored text is parsed, used as an index and parsed back, so "2" gives index 2, then "2",
     * then 2; a stored value outside 0..3 or a non-numeric one throws.
     */
    override fun getProjectorPutMode(): Byte {
        val ret = PelrarenCommonManager.getInstance().getEnvironment("shape_type")
        return projectorPutMode2[ret.toInt()].toByte()
    }

    /**
     * The factor is sent first and then stored under "zoom_factor", which getScreenZoomfactor
     * reads back.
     */
    override fun setScreenZoomfactor(mode: Byte) {
        pelrarenManager.pelrarenDlp(
            "PelrarenZoomRatio",
            "" + mode,
            "",
            ""
        )
        commonManager.setEnvironment("zoom_factor", "" + mode)
    }

    /**
     * With stepless zooming, zoomValue must be non-null or the !! throws, and center, vertical and
     * horizontal go out as three commands. Otherwise only an on/off zoom flag is sent: center 0
     * gives "0", and any other center, or a null zoomValue, gives "1". The result is 1 on both
     * paths.
     */
    override fun setScreenResolution(zoomValue: ScreenResolution?): Int {
        if (GmFeatureSupportUtils.isFeatureSupport("stepless_zooming", false)) {
            pelrarenManager.pelrarenDlp("PelrarenZoomCenter", zoomValue!!.center.toString(), "", "")
            pelrarenManager.pelrarenDlp("PelrarenZoomVer", zoomValue.verticality.toString(), "", "")
            pelrarenManager.pelrarenDlp("PelrarenZoomHor", zoomValue.horizontal.toString(), "", "")
        } else {
            pelrarenManager.pelrarenKeystone(
                "zoom",
                if (zoomValue?.center?.toInt() == 0) "0" else "1",
                "",
                ""
            )
        }
        return 1
    }

    /**
     * p_st must be non-null; the three channels are sent as separate commands in R, G, B order.
     */
    override fun setDlpLumensComponent_RGB_Level(p_st: DlpLumens?) {
        pelrarenManager.pelrarenDlp("PelrarenCustomR", p_st!!.r.toString(), "", "")
        pelrarenManager.pelrarenDlp("PelrarenCustomG", p_st.g.toString(), "", "")
        pelrarenManager.pelrarenDlp("PelrarenCustomB", p_st.b.toString(), "", "")
    }

    override fun setDlpXPRMode(mode: String) {
        pelrarenManager.pelrarenDlp("XgimiXPR4KMode", mode, "", "")
    }

    /**
     * Empty means on; any other text except "0" also reads as on, so "1" and "abc" both give true.
     */
    override fun getDlpXPRMode(): Boolean {
        val stmanager = commonManager.getEnvironment("XprMode")
        if (stmanager.length == 0) {
            return true //默认打开
        } else {
            return stmanager != "0"
        }
    }

    /**
     * The mode is forced to index 6 ("CUSTOMER") before the level is sent, so setting a level
     * always switches to the custom mode first.
     */
    override fun setDlpLumensLevel(level: Byte) {
        pelrarenManager.pelrarenDlp("PelrarenLedMode", dlpLumensMode2[6], "", "")
        pelrarenManager.pelrarenDlp("PelrarenLedLevel", level.toString(), "", "")
    }

    /**
     * Human detection and auth are fixed stubs here: getters report false and the setters do
     * nothing.
     */
    override fun getHumanDetectOnOff(): Boolean = false
    override fun getHumanDetectScreenOnOff(): Boolean = false
    override fun isAuthMode(): Boolean = false
    override fun setHumanDetectOnOff(enable: Boolean) {}
    override fun setHumanDetectScreenOnOff(enable: Boolean) {}

    /**
     * The flag is written as "1" or "0" under the same key that getSensitivity reads.
     */
    override fun setSensitivity(isOnOff: Boolean) {
        pelrarenManager.pelrarenDlp("ProximitySensor", if (isOnOff) "1" else "0", "", "")
    }

    /**
     * Only an exact "1" reads as on; empty or any other stored value gives false.
     */
    override fun getSensitivity(): Boolean {
        return ("1" == commonManager.getEnvironment("ProximitySensor"))
    }

    override fun getHumanDetectMode(): Int = -1
    override fun setOverLapOnOff(bOnOff: Boolean) {}


    /**
     * The feature query runs once, and the result is kept in isSupportTrapezoidFlag for all later
     * calls. Because that field is public and mutable, assigning it changes which keystone path
     * every method takes, and resetting it to null forces a new query.
     */
    private fun isSupportTrapezoid(): Boolean {
        if (isSupportTrapezoidFlag == null) {
            isSupportTrapezoidFlag =
                GmFeatureSupportUtils.isFeatureSupport("isSupportTrapezoid", false)
        }
        return isSupportTrapezoidFlag ?: false
    }

    /**
     * stCoordinates must be non-null on both paths. The values are sent as given, with no edge
     * conversion, unlike the KeyStoneFullCoordinates overload. The trapezoid path sends four
     * commands, each carrying one corner's x and y in softKeyStone order: TL, TR, BL, BR.
     */
    override fun correctKeystone(stCoordinates: KeyStoneCoordinates?) {
        if (isSupportTrapezoid()) {
            pelrarenManager.pelrarenKeystone(
                softKeyStone[0],
                stCoordinates!!.leftTopX.toString(),
                stCoordinates.leftTopY.toString(),
                ""
            )
            pelrarenManager.pelrarenKeystone(
                softKeyStone[1],
                stCoordinates.rightTopX.toString(),
                stCoordinates.rightTopY.toString(),
                ""
            )
            pelrarenManager.pelrarenKeystone(
                softKeyStone[2],
                stCoordinates.leftBottomX.toString(),
                stCoordinates.leftBottomY.toString(),
                ""
            )
            pelrarenManager.pelrarenKeystone(
                softKeyStone[3],
                stCoordinates.rightBottomX.toString(),
                stCoordinates.rightBottomY.toString(),
                ""
            )
        } else {
            // The chip path sends eight commands, one per corner axis, keyed
            // offset_<corner>_<axis> in TL, TR, BL, BR order.
            pelrarenManager.pelrarenIchip(
                "offset_tl_x",
                stCoordinates!!.leftTopX.toString(),
                "",
                ""
            )
            pelrarenManager.pelrarenIchip(
                "offset_tl_y",
                stCoordinates.leftTopY.toString(),
                "",
                ""
            )
            pelrarenManager.pelrarenIchip(
                "offset_tr_x",
                stCoordinates.rightTopX.toString(),
                "",
                ""
            )
            pelrarenManager.pelrarenIchip(
                "offset_tr_y",
                stCoordinates.rightTopY.toString(),
                "",
                ""
            )
            pelrarenManager.pelrarenIchip(
                "offset_bl_x",
                stCoordinates.leftBottomX.toString(),
                "",
                ""
            )
            pelrarenManager.pelrarenIchip(
                "offset_bl_y",
                stCoordinates.leftBottomY.toString(),
                "",
                ""
            )
            pelrarenManager.pelrarenIchip(
                "offset_br_x",
                stCoordinates.rightBottomX.toString(),
                "",
                ""
            )
            pelrarenManager.pelrarenIchip(
                "offset_br_y",
                stCoordinates.rightBottomY.toString(),
                "",
                ""
            )
        }
    }


    /**
     * The 2x2 grid is first flattened into eight shorts in TL, TR, BL, BR order, and the
     * conversion depends on the path. With width 1920 and a top-right x of 1900, the trapezoid
     * path sends 1920-1-1900 = 19, while the chip path sends 1900-1920 = -20.
     */
    override fun correctKeystone(stCoordinates: KeyStoneFullCoordinates) {
        if (isSupportTrapezoid()) {
            val point: ShortArray = keyStoneFullCoordinates2ShortArray(stCoordinates)
            pelrarenManager.pelrarenKeystone(
                softKeyStone[0],
                point[0].toString(),
                point[1].toString(),
                ""
            ) // 左上
            pelrarenManager.pelrarenKeystone(
                softKeyStone[1],
                point[2].toString(),
                point[3].toString(),
                ""
            ) // 右上
            pelrarenManager.pelrarenKeystone(
                softKeyStone[2],
                point[4].toString(),
                point[5].toString(),
                ""
            ) // 左下
            pelrarenManager.pelrarenKeystone(
                softKeyStone[3],
                point[6].toString(),
                point[7].toString(),
                ""
            ) // 右下
        } else {
            // Each converted value goes out as its own offset_<corner>_<axis> command, in the same
            // order as the array.
            val point: ShortArray = keyStoneFullCoordinates2ShortArrayForHw(stCoordinates)
            pelrarenManager.pelrarenIchip("offset_tl_x", point[0].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_tl_y", point[1].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_tr_x", point[2].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_tr_y", point[3].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_bl_x", point[4].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_bl_y", point[5].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_br_x", point[6].toString(), "", "")
            pelrarenManager.pelrarenIchip("offset_br_y", point[7].toString(), "", "")
        }
    }

    /**
     * Map keys are Bytes, so the Int is narrowed before lookup; with no mapping, the original Int
     * is passed through unchanged.
     */
    override fun enable3D(en3DFormat: Int): Boolean? {
        val oldType = GmConfigUtils.mNewToOld3DMap[en3DFormat.toByte()]
        return dimenManager.set3dDisplayFormat(oldType ?: en3DFormat)
    }

    /**
     * Reverse lookup from the old type to the new code; returns null when the current old type has
     * no entry.
     */
    override fun getCurrent3DFormat(): Byte? {
        val oldTypes = dimenManager.current3dType
        return GmConfigUtils.mOldToNew3DMap[oldTypes]
    }

    /**
     * Same new-to-old translation as enable3D, falling back to the raw code when unmapped.
     */
    override fun enable3DTo2D(en3DFormat: Byte): Boolean? {
        return dimenManager.set3DTo2D(GmConfigUtils.mNewToOld3DMap[en3DFormat] ?: en3DFormat.toInt())
    }

    /**
     * Returns null when the reported old mode has no new-code entry.
     */
    override fun getCurrent3DTo2DFormat(): Byte? {
        val oldTypes = dimenManager.get3DTo2DDisplayMode()
        return GmConfigUtils.mOldToNew3DMap[oldTypes]
    }

    override fun is3DTo2DEnabled(): Boolean? {
        return dimenManager.is3Dto2D
    }

    override fun setScreenOnOff(bOnOff: Boolean) {
        projectorManager.setLedOn(bOnOff)
    }

    override fun getScreenOnOff(): Boolean? {
        return projectorManager.isLedOn
    }


    /**
     * Both dimenManager values are read every time, and the system property (default 0) picks
     * which one counts. Property 0 checks the current 3D type; any other value checks the 3D-to-2D
     * mode. For example, property 1 with a mode of 0 gives false even if a 3D type is set.
     */
    override fun is3DMode(): Boolean? {
        val d3Dto2D = commonManager.getSystemPropertiesInt("pelraren.3dTo2d", 0)
        val threeDType = dimenManager.current3dType
        val threeDTo2DMode = dimenManager.get3DTo2DDisplayMode()
        var re = if (d3Dto2D == 0) threeDType else threeDTo2DMode
        return (re) != 0
    }

    /**
     * Trapezoid-capable devices get no command here; only the chip path is told to switch its
     * mode.
     */
    override fun setKstMode2FourPoint() {
        if (!isSupportTrapezoid()) {
            pelrarenManager.pelrarenIchip("offset_md_0", "0", "", "")
        }
    }

    /**
     * Only an exact "true" reply counts; null or any other text gives false.
     */
    override fun isPlayingHDRVideo(): Boolean {
        return "true" == pelrarenManager.pelrarenCommon("HdrNot3D", "", "", "");
    }

    /**
     * Trapezoid devices get a single reset command with empty arguments; the chip path resets with
     * "0".
     */
    override fun setIChipReset() {
        if(isSupportTrapezoid()){
            pelrarenManager.pelrarenKeystone("TrapezoidReset", "", "", "")
        }else {
            pelrarenManager.pelrarenIchip("kst_reset", "0", "", "")
        }
    }

    /**
     * mode is not used; this behaves exactly like the no-argument overload.
     */
    override fun setIChipReset(mode : Byte) {
        if(isSupportTrapezoid()){
            pelrarenManager.pelrarenKeystone("TrapezoidReset", "", "", "")
        }else {
            pelrarenManager.pelrarenIchip("kst_reset", "0", "", "")
        }
    }

    override fun isVideoPlaying(): Boolean {
        return  playManager.isVideoPlaying;
    }

    /**
     * Falls back to "0" when nothing was stored by setScreenZoomfactor.
     */
    override fun getScreenZoomfactor(): String {
        return commonManager.getEnvironment("zoom_factor", "0");
    }

    /**
     * toInt throws NumberFormatException if the stored value is empty or non-numeric.
     */
    override fun getLowConfigureKeystoneValue(): Int {
        return commonManager.getEnvironment("u8TRecitfy").toInt();
    }

    override fun setLowConfigureKeyStoneValue(value: Int) {
        pelrarenManager.pelrarenDlp("PelrarenKeystone", value.toString(), "", "")
    }

    /**
     * Fills the passed object in place and returns nothing, using the current display size. On the
     * trapezoid path, each reply must be "x,y"; a null reply throws at the !!, and a reply with no
     * comma throws on index 1. Right and bottom values are turned back into absolute positions:
     * with width 1920, a right-top reply "19,5" becomes x = 1919-19 = 1900 and y = 5. This is the
     * inverse of keyStoneFullCoordinates2ShortArray.
     */
    override fun getCorrectKeystone(keyStoneFullCoordinates: KeyStoneFullCoordinates) {
        val displayMetrics: DisplayMetrics = AIDLConnectHelper.mContext.resources.displayMetrics
        val width = displayMetrics.widthPixels.toShort()
        val height = displayMetrics.heightPixels.toShort()

        if (isSupportTrapezoid()) { //新
            var mstr: String? = pelrarenManager.pelrarenKeystone("getLToffset", "", "", "")
            var mstrs: Array<String?> =
                mstr!!.split(",").toTypedArray()
            keyStoneFullCoordinates.coordinates[0][0].x = mstrs[0]!!.toShort()
            keyStoneFullCoordinates.coordinates[0][0].y = mstrs[1]!!.toShort()

            mstr = pelrarenManager.pelrarenKeystone("getRToffset", "", "", "")
            mstrs = mstr!!.split(",").toTypedArray()
            keyStoneFullCoordinates.coordinates[0][1].x = ((width - 1) - mstrs[0]!!.toShort()).toShort()
            keyStoneFullCoordinates.coordinates[0][1].y = mstrs[1]!!.toShort()

            mstr = pelrarenManager.pelrarenKeystone("getLBoffset", "", "", "")
            mstrs = mstr!!.split(",").toTypedArray()
            keyStoneFullCoordinates.coordinates[1][0].x = mstrs[0]!!.toShort()
            keyStoneFullCoordinates.coordinates[1][0].y = ((height - 1) - mstrs[1]!!.toShort()).toShort()

            mstr = pelrarenManager.pelrarenKeystone("getRBoffset", "", "", "")
            mstrs = mstr!!.split(",").toTypedArray()
            keyStoneFullCoordinates.coordinates[1][1].x = ((width - 1) - mstrs[0]!!.toShort()).toShort()
            keyStoneFullCoordinates.coordinates[1][1].y = ((height - 1) - mstrs[1]!!.toShort()).toShort()
        } else { //老
            // If "kst_ofs" holds the wrong field count, a second key is tried; if that also gives
            // null, the first !! below throws.
            var ofs = loadOfsFromEnv("kst_ofs")
            if (ofs == null) ofs = loadOfsFromEnv("loadOfsFromEnv")

            // Offsets are turned back into positions by adding width or height, the inverse of the
            // ForHw conversion: a top-right x offset of -20 with width 1920 gives 1900. Only the
            // first eight of the ten parsed values are used.
            keyStoneFullCoordinates.coordinates[0][0].x = ofs!![0].toShort()
            keyStoneFullCoordinates.coordinates[0][0].y = ofs!![1].toShort()
            keyStoneFullCoordinates.coordinates[0][1].x = (ofs!![2] + width).toShort()
            keyStoneFullCoordinates.coordinates[0][1].y = ofs!![3].toShort()
            keyStoneFullCoordinates.coordinates[1][0].x = (ofs!![4]).toShort()
            keyStoneFullCoordinates.coordinates[1][0].y = (ofs!![5] + height).toShort()
            keyStoneFullCoordinates.coordinates[1][1].x = (ofs!![6] + width).toShort()
            keyStoneFullCoordinates.coordinates[1][1].y = (ofs!![7] + height).toShort()
        }
    }

    /**
     * mode is not used; the reply must parse as an Int or toInt throws.
     */
    override fun getCurrentZoomStep(mode: Int): Int {
        val str = pelrarenManager.pelrarenKeystone("getCurZoomStep", "", "", "")
        return str.toInt()
    }

    /**
     * The reply is split on ':' into two Ints, so "10:20" gives ZoomMaxStep(10, 20); a reply
     * without ':' throws IndexOutOfBoundsException.
     */
    override fun getAllZoomStep(): ZoomMaxStep {
        val str = pelrarenManager.pelrarenKeystone("getAllZoomStep", "", "", "")
        return ZoomMaxStep(str.split(":")[0].toInt(), str.split(":")[1].toInt())
    }

    /**
     * Points are converted exactly as correctKeystone converts them on the same path, then joined
     * as "tl_x,tl_y,tr_x,tr_y,bl_x,bl_y,br_x,br_y" and sent as one check command. This lets a
     * caller test a shape without applying it.
     */
    override fun checkTrapezoidCoordinate(keyStoneFullCoordinates: KeyStoneFullCoordinates): Boolean {
        var str: String? = ""
        if (isSupportTrapezoid()) { //新
            val point: ShortArray = keyStoneFullCoordinates2ShortArray(keyStoneFullCoordinates)
            val paramPoint = StringBuilder()
                .append(point[0].toString())
                .append(",").append(point[1].toString())
                .append(",").append(point[2].toString())
                .append(",").append(point[3].toString())
                .append(",").append(point[4].toString())
                .append(",").append(point[5].toString())
                .append(",").append(point[6].toString())
                .append(",").append(point[7].toString())
                .toString()
            str = pelrarenManager.pelrarenKeystone(
                "checkTrapezoidCoordinate",
                paramPoint,
                "",
                ""
            )
        } else { //老
            val point: ShortArray = keyStoneFullCoordinates2ShortArrayForHw(keyStoneFullCoordinates)
            val paramPoint = StringBuilder()
                .append(point[0].toString())
                .append(",").append(point[1].toString())
                .append(",").append(point[2].toString())
                .append(",").append(point[3].toString())
                .append(",").append(point[4].toString())
                .append(",").append(point[5].toString())
                .append(",").append(point[6].toString())
                .append(",").append(point[7].toString())
                .toString()
            str = pelrarenManager.pelrarenIchip(
                "checkTrapezoidCoordinate",
                paramPoint,
                "",
                ""
            )
        }
        // A null reply or any text other than "1" gives false.
        return (str == "1")
    }

    /**
     * The search keeps the last match. Because "SAVEPOWER_MODE" sits at both 3 and 4, that stored
     * value reads as 4. An empty or unknown value leaves index 0, which is indistinguishable from
     * "MOVIE_MODE".
     */
    override fun getDlpLumensMode(): Byte {
        val ret = commonManager.getEnvironment("led_mod_int")
        var index = 0
        for (i in 0..dlpLumensMode2.size - 1) {
            if (dlpLumensMode2[i].equals(ret)) {
                index = i
            }
        }
        return index.toByte()
    }

    /**
     * The reply is expected as "WxH", so "1920x1080" sets hsRes 1920 and vsRes 1080. Any other
     * shape leaves the object's defaults, and a non-numeric part throws. No other fields are set
     * here.
     */
    override fun getCorrectKeystonePointOffset():KeyStoneFullCoordinatesOffset {
        var value : KeyStoneFullCoordinatesOffset =  KeyStoneFullCoordinatesOffset();
        var resolution = pelrarenManager.pelrarenIchip("panel_size", "", "", "")

        var resArr = resolution.split("x");
        if(resArr.size == 2){
            value.hsRes = resArr[0].toShort()
            value.vsRes = resArr[1].toShort()
        }


        return value;
    }

    /**
     * Display metrics are read on every call, so the result follows the current screen size. Right
     * x and bottom y become distances from the last pixel (size - 1 - value), while left x and top
     * y pass through. For example, with height 1080, a bottom-left y of 1070 becomes 1079-1070 =
     * 9.
     */
    private fun keyStoneFullCoordinates2ShortArray(stCoordinates: KeyStoneFullCoordinates): ShortArray {
        val displayMetrics: DisplayMetrics = AIDLConnectHelper.mContext.resources.displayMetrics
        val width = displayMetrics.widthPixels.toShort()
        val height = displayMetrics.heightPixels.toShort()
        val tl_x = stCoordinates.coordinates[0][0].x
        val tl_y = stCoordinates.coordinates[0][0].y
        val tr_x = (width - 1 - stCoordinates.coordinates[0][1].x).toShort()
        val tr_y = stCoordinates.coordinates[0][1].y
        val bl_x = stCoordinates.coordinates[1][0].x
        val bl_y = (height - 1 - stCoordinates.coordinates[1][0].y).toShort()
        val br_x = (width - 1 - stCoordinates.coordinates[1][1].x).toShort()
        val br_y = (height - 1 - stCoordinates.coordinates[1][1].y).toShort()
        return shortArrayOf(tl_x, tl_y, tr_x, tr_y, bl_x, bl_y, br_x, br_y)
    }

    /**
     * Right and bottom values have the full width or height subtracted, with no -1 step. With
     * width 1920 and height 1080, a bottom-right corner at (1900, 1060) becomes (-20, -20). Left
     * and top values pass through unchanged.
     */
    private fun keyStoneFullCoordinates2ShortArrayForHw(stCoordinates: KeyStoneFullCoordinates): ShortArray {
        val displayMetrics: DisplayMetrics = AIDLConnectHelper.mContext.resources.displayMetrics
        val width = displayMetrics.widthPixels.toShort()
        val height = displayMetrics.heightPixels.toShort()
        val tl_x = stCoordinates.coordinates[0][0].x
        val tl_y = stCoordinates.coordinates[0][0].y
        val tr_x = (stCoordinates.coordinates[0][1].x - width).toShort()
        val tr_y = stCoordinates.coordinates[0][1].y
        val bl_x = stCoordinates.coordinates[1][0].x
        val bl_y = (stCoordinates.coordinates[1][0].y - height).toShort()
        val br_x = (stCoordinates.coordinates[1][1].x - width).toShort()
        val br_y = (stCoordinates.coordinates[1][1].y - height).toShort()
        return shortArrayOf(tl_x, tl_y, tr_x, tr_y, bl_x, bl_y, br_x, br_y)
    }

    /**
     * Returns ten Ints for the offset reader. "" or "0" gives all zeros. Exactly eleven comma
     * fields gives fields 1..10, skipping the first, so "a,1,2,3,4,5,6,7,8,9,10" gives 1..10. Any
     * other field count returns null, and a non-numeric field throws NumberFormatException.
     */
    private fun loadOfsFromEnv(id: String?): IntArray? {
        val stmanager = commonManager.getEnvironment(id)
        var num: Array<String?>?
        var value: IntArray? = IntArray(10)
        // The raw stored value is logged at error level on every call.
        Log.e("kstData", stmanager)
        if (stmanager == "" || stmanager == "0") {
            for (i in 0..9) {
                value!![i] = 0
            }
        } else {
            num = stmanager.split(",").toTypedArray()
            if (11 == num!!.size) {
                for (i in 0..9) {
                    value!![i] = num[i + 1]!!.toInt()
                }
            } else {
                for (i in 0..9) {
                    value!![i] = 0
                }
                value = null
            }
        }
        return value
    }

    /**
     * Returns the chip offset key for the focused corner and arrow key, or "" when the move is
     * blocked. A move is blocked when the corner's own offset is on the wrong side of zero, or
     * when two offsets' absolute sum exceeds wmax (x) or hmax (y). For example, DPAD_LEFT on
     * TOP_RIGHT with tl_x 100 and tr_x -120 gives 220 > 212, so the result is "".
     */
    fun checkKeyStoneVal(
        keyCode: Int, focusPoint: Int, tl_x: Int, tl_y: Int, tr_x: Int,
        tr_y: Int, br_x: Int, br_y: Int, bl_x: Int, bl_y: Int
    ): String? {
        // An unknown key code or focus point falls through and returns this default.
        var str: String? = "offset_tl_y"
        when (keyCode) {
            // Up blocks the top corners on a negative y of their own, and the bottom corners on
            // the right or left pair's y sum against hmax.
            KeyEvent.KEYCODE_DPAD_UP -> {
                when (focusPoint) {
                    KST_VIEW_TOP_LEFT_POINT -> {
                        if (tl_y < 0) return ""
                        str = "offset_tl_y"
                    }

                    KST_VIEW_TOP_RIGHT_POINT -> {
                        if (tr_y < 0) return ""
                        str = "offset_tr_y"
                    }

                    KST_VIEW_BOTTOM_RIGHT_POINT -> {
                        if (abs(tr_y) + abs(br_y) > hmax) return ""
                        str = "offset_br_y"
                    }

                    KST_VIEW_BOTTOM_LEFT_POINT -> {
                        if (abs(tl_y) + abs(bl_y) > hmax) return ""
                        str = "offset_bl_y"
                    }

                    else -> {}
                }
            }

            // Down blocks the top corners on the y sum against hmax, and the bottom corners when
            // their own y is positive.
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                when (focusPoint) {
                    KST_VIEW_TOP_LEFT_POINT -> {
                        if (tl_y + abs(bl_y) > hmax) return ""
                        str = "offset_tl_y"
                    }

                    KST_VIEW_TOP_RIGHT_POINT -> {
                        if (abs(tr_y) + abs(br_y) > hmax) return ""
                        str = "offset_tr_y"
                    }

                    KST_VIEW_BOTTOM_RIGHT_POINT -> {
                        if (br_y > 0) return ""
                        str = "offset_br_y"
                    }

                    KST_VIEW_BOTTOM_LEFT_POINT -> {
                        if (bl_y > 0) return ""
                        str = "offset_bl_y"
                    }

                    else -> {}
                }
            }

            // Left blocks the left corners on a negative x of their own, and the right corners on
            // the top or bottom pair's x sum against wmax.
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                when (focusPoint) {
                    KST_VIEW_TOP_LEFT_POINT -> {
                        if (tl_x < 0) return ""
                        str = "offset_tl_x"
                    }

                    KST_VIEW_TOP_RIGHT_POINT -> {
                        if (abs(tl_x) + abs(tr_x) > wmax) return ""
                        str = "offset_tr_x"
                    }

                    KST_VIEW_BOTTOM_RIGHT_POINT -> {
                        if (abs(bl_x) + abs(br_x) > wmax) return ""
                        str = "offset_br_x"
                    }

                    KST_VIEW_BOTTOM_LEFT_POINT -> {
                        if (bl_x < 0) return ""
                        str = "offset_bl_x"
                    }

                    else -> {}
                }
            }

            // Right blocks the left corners on the x sum against wmax, and the right corners when
            // their own x is positive.
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                when (focusPoint) {
                    KST_VIEW_TOP_LEFT_POINT -> {
                        if (abs(tl_x) + abs(tr_x) > wmax) return ""
                        str = "offset_tl_x"
                    }

                    KST_VIEW_TOP_RIGHT_POINT -> {
                        if (tr_x > 0) return ""
                        str = "offset_tr_x"
                    }

                    KST_VIEW_BOTTOM_LEFT_POINT -> {
                        if (abs(bl_x) + abs(br_x) > wmax) return ""
                        str = "offset_bl_x"
                    }

                    KST_VIEW_BOTTOM_RIGHT_POINT -> {
                        if (br_x > 0) return ""
                        str = "offset_br_x"
                    }

                    else -> {}
                }
            }

            else -> {}
        }
        return str
    }

    /**
     * The remaining overrides are fixed stubs that send nothing: getters return false, -1, 0 or
     * null, and setters return false or do nothing.
     */
    override fun fastTrapezoidCorrect(mode: Int): Boolean = false
    override fun getALOnOff(): Boolean = false
    override fun getALOnType(): Int = -1
    override fun getCalcLightAndColorPoint(
        calcLight: DoubleArray?,
        calcColorPoint: Array<ColorPoint>?,
        size: Int,
        mode: Int
    ): Boolean = false

    override fun getColorEnhance(): Int = -1
    override fun getColorEnhanceType(): Int = -1
    override fun getDispImageUpgradeState(deviceType: Int, state: DispImageUpgradeState): Boolean = false
    override fun getDolbyDefaultMode(): Int = 0
    override fun getGameModeOption(): Int? = null
    override fun getKstAdjustType(): Int = 0
    override fun getOutputTiming(): Int = 0
    override fun getProtectEye(): Boolean = false
    override fun isHighFrameRateOn(): Boolean = false
    override fun isSupportCCB(): Boolean = false
    override fun setALOnOff(isOnOff: Boolean) {}
    override fun setALOnType(type: Int): Boolean = false
    override fun setColorEnhance(level: Int): Boolean = false
    override fun setColorEnhanceType(type: Int): Boolean = false
    override fun setDolbyDefaultMode(mode: Int): Boolean = false
    override fun setGameModeOption(option: Int): Boolean = false
    override fun setHumanDetectMode(mode: Int): Boolean = false
    override fun setKstAdjustType(mode: Int, effect: Boolean): Boolean = false
    override fun setOutputTiming(mode: Int): Boolean = false
    override fun setProtectEye(isProtect: Boolean) {}
    override fun upgradeDispImage(
        deviceType: Int,
        filePath: String,
        crcValue: Int,
        version1: String,
        version2: String
    ): Boolean = false

    /**
     * Caps used only by checkKeyStoneVal: wmax limits x-offset sums and hmax limits y-offset sums.
     */
    private val wmax = 212
    private val hmax = 119
    /**
     * These focus codes go clockwise, so bottom-right is 2 and bottom-left is 3. That differs from
     * the TL, TR, BL, BR order of softKeyStone and the point arrays.
     */
    val KST_VIEW_TOP_LEFT_POINT: Int = 0
    val KST_VIEW_TOP_RIGHT_POINT: Int = 1
    val KST_VIEW_BOTTOM_RIGHT_POINT: Int = 2
    val KST_VIEW_BOTTOM_LEFT_POINT: Int = 3

    /**
     * List position is the byte code used by setDlpLumensMode and getDlpLumensMode. Positions 3
     * and 4 hold the same string, and position 6 is forced by setDlpLumensLevel.
     */
    private val dlpLumensMode2 by lazy {
        arrayListOf<String>(
            "MOVIE_MODE",
            "OFFICE_MODE",
            "DYNAMIC_MODE",
            "SAVEPOWER_MODE",
            "SAVEPOWER_MODE",
            "COLOR_MODE",
            "CUSTOMER"
        )
    }

    //放置方式
    private val projectorPutMode2 by lazy { arrayListOf<String>("0", "1", "2", "3") }

    /**
     * Order must match the point-array pairs: index 0 takes point[0..1] (TL), 1 takes TR, 2 takes
     * BL and 3 takes BR.
     */
    private val softKeyStone: ArrayList<String> by lazy {
        arrayListOf<String>("setLToffset", "setRToffset", "setLBoffset", "setRBoffset")
    }
    /**
     * null means the feature has not been queried yet; see isSupportTrapezoid.
     */
    var isSupportTrapezoidFlag: Boolean? = null;
}
