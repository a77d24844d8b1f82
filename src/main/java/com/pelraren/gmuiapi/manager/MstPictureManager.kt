/*
 * Forwards picture settings (color temperature, MFC level, noise reduction, single picture items,
 * picture mode, white-balance gains, zoom, aspect ratio and EDID version) to the mstPictureManager
 * inherited from BaseMstPictureManager, and names the integer codes those calls take or return.
 * Most operations come in two overloads. One passes the call in a block to catchWithListener along
 * with an IErrorCallBack, and the other passes it to simpleCatch with no listener. Each wrapper's
 * result is cast with as Int? or as Boolean?, so a null result reaches the caller as null unless
 * an elvis default is added. The object keeps no state of its own beyond these constants, so the
 * calls need no set order.
 */
package com.pelraren.gmuiapi.manager

import com.pelraren.gmuiapi.ApiCheck
import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.gmuiapi.base.BaseMstPictureManager
import com.pelraren.gmuiapi.catchWithListener
import com.pelraren.gmuiapi.simpleCatch

/**
 * 图像设置管理类
 */
object MstPictureManager : BaseMstPictureManager() {

    ////////////////////////////
    /////////// NR ////////////
    /////////// MODE ///////////
    ///////////////////////////

    //关闭
    const val MPEG_NR_MODE_OFF: Int = 0

    //低
    const val MPEG_NR_MODE_LOW: Int = 1

    //中
    const val MPEG_NR_MODE_MIDDLE: Int = 2

    //高
    const val MPEG_NR_MODE_HIGH: Int = 3

    ////////////////////////////
    /////////// NR ////////////
    /////////// MODE ///////////
    ///////////////////////////

    //关闭
    const val NR_MODE_OFF: Int = 0

    //低
    const val NR_MODE_LOW: Int = 1

    //中
    const val NR_MODE_MIDDLE: Int = 2

    //高
    const val NR_MODE_HIGH: Int = 3

    //自动
    const val NR_MODE_AUTO: Int = 4

    ////////////////////////////
    ///////// color temp ///////
    ///////////////////////////

    //rgbgain_cool
    const val COLOR_TEMP_COOL: Int = 0

    //nature
    const val COLOR_TEMP_NATURE: Int = 1

    //warm
    const val COLOR_TEMP_WARM: Int = 2

    //user1
    const val COLOR_TEMP_USER1: Int = 3

    //user2
    const val COLOR_TEMP_USER2: Int = 4

    ///////////////////////////////////
    //////////////////////////////////
    //Main/Sub
    //////////////////////////////////
    /////////////////////////////////

    //video arc mode: default
    const val VIDEO_ARC_DEFAULT: Int = 0

    //video arc mode: 16 x 9
    const val VIDEO_ARC_16x9: Int = 1

    //video arc mode: 4 x 3
    const val VIDEO_ARC_4x3: Int = 2

    //video arc mode: auto
    const val VIDEO_ARC_AUTO: Int = 3

    //video arc mode: panorama
    const val VIDEO_ARC_PANORAMA: Int = 4

    //video arc mode: just-scan
    const val VIDEO_ARC_JUSTSCAN: Int = 5

    //video arc mode: zoom1
    const val VIDEO_ARC_ZOOM1: Int = 6

    //video arc mode: zoom2
    const val VIDEO_ARC_ZOOM2: Int = 7

    //video arc mode: 14x9
    const val VIDEO_ARC_14x9: Int = 8

    //video arc mode: dot by dot
    const val VIDEO_ARC_DOTBYDOT: Int = 9

    //video arc mode: subtitle
    const val VIDEO_ARC_SUBTITLE: Int = 10

    //video arc mode: movie
    const val VIDEO_ARC_MOVIE: Int = 11

    //video arc mode: personal
    const val VIDEO_ARC_PERSONAL: Int = 12

    //video arc mode: 4 x 3 & pan&scan
    const val VIDEO_ARC_4x3_PANSCAN: Int = 13

    //video arc mode: 4 x 3 & letter box
    const val VIDEO_ARC_4x3_LETTERBOX: Int = 14

    //video arc mode: 16 x 9 & pillar box
    const val VIDEO_ARC_16x9_PILLARBOX: Int = 15

    //video arc mode: 16 x 9 & pan&scan
    const val VIDEO_ARC_16x9_PANSCAN: Int = 16

    //video arc mode: 4 x 3 & combind (Just Scan & Letter Box)
    const val VIDEO_ARC_4x3_COMBIND: Int = 17

    //video arc mode: 16 x 9 & combind (Just Scan & Letter Box)
    const val VIDEO_ARC_16x9_COMBIND: Int = 18

    //video arc mode: zoom 2x
    const val VIDEO_ARC_Zoom_2x: Int = 19

    //video arc mode: zoom 3x
    const val VIDEO_ARC_Zoom_3x: Int = 20

    //video arc mode: zoom 4x
    const val VIDEO_ARC_Zoom_4x: Int = 21

    //video arc mode: customize
    const val VIDEO_ARC_CUSTOMIZE: Int = 32

    /**
     * With VIDEO_ARC_CUSTOMIZE at 32 this evaluates to 64; no constants are declared for codes 22
     * through 31, between VIDEO_ARC_Zoom_4x (21) and VIDEO_ARC_CUSTOMIZE.
     */
    const val VIDEO_ARC_MAX: Int = VIDEO_ARC_CUSTOMIZE * 2

    //FILM MA
    const val FILM_MODE_ON: Int = 1

    /**
     * Off is 0 and on is 1, the same zero-is-off convention as the NR and MPEG NR codes above and
     * the MFC levels below.
     */
    const val FILM_MODE_OFF: Int = 0

    ///////////////////////////////////
    //////////////////////////////////
    //picture mode setting
    //////////////////////////////////
    /////////////////////////////////

    const val PICTURE_MODE_DYNAMIC: Int = 0

    /**
     * Together with PICTURE_MODE_DYNAMIC above, the picture-mode codes run from 0 to 9 without
     * gaps, ending at PICTURE_MODE_SPORTS.
     */
    const val PICTURE_MODE_NORMAL: Int = 1

    const val PICTURE_MODE_SOFT: Int = 2

    const val PICTURE_MODE_USER: Int = 3

    const val PICTURE_MODE_GAME: Int = 4

    const val PICTURE_MODE_AUTO: Int = 5

    const val PICTURE_MODE_PC: Int = 6

    const val PICTURE_MODE_VIVID: Int = 7

    const val PICTURE_MODE_NATURAL: Int = 8

    const val PICTURE_MODE_SPORTS: Int = 9

    //Mulit-Function Controller level OFF 关
    const val MFC_LEVEL_OFF: Int = 0

    //Mulit-Function Controller level LOW 低
    const val MFC_LEVEL_LOW: Int = 1

    //Mulit-Function Controller level MID 中
    const val MFC_LEVEL_MID: Int = 2

    //Mulit-Function Controller level HIGH 高
    const val MFC_LEVEL_HIGH: Int = 3

    /////////////////////////////////
    ////////// PICTURE ITEM ////////
    ////////////////////////////////

    /**
     * picture item: contrast (对比度)
     */
    const val PICTURE_CONTRAST: Int = 1

    /**
     * picture item: brightness (亮度)
     */
    const val PICTURE_BRIGHTNESS: Int = 0

    /**
     * picture item: saturuation (饱和度)
     */
    const val PICTURE_SATURATION: Int = 2

    /**
     * picture :背光
     */
    const val PICTURE_BACKLIGHT: Int = 5

    /**
     * picture item: sharpness (锐度)
     */
    const val PICTURE_SHARPNESS: Int = 3

    /**
     * picture item: hue (色度)
     */
    const val PICTURE_HUE: Int = 4


    /**
     * The getter body is evaluated inside catchWithListener, which also receives errorListener;
     * whatever that wrapper returns is cast to Int?, so a null comes back as null, while a
     * non-null value that is not an Int would throw ClassCastException at the cast. The
     * COLOR_TEMP_* codes, 0 to 4, name the color temperature values.
     */
    override fun getColorTemp(errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            mstPictureManager.colorTemp
        }, errorListener) as Int?
    }

    /**
     * MFC levels compare against MFC_LEVEL_OFF through MFC_LEVEL_HIGH, 0 to 3.
     */
    override fun getMfcLevel(errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            mstPictureManager.mfcLevel
        }, errorListener) as Int?
    }

    /**
     * NR_MODE_* and MPEG_NR_MODE_* both use 0 to 3 for off, low, middle and high, and only
     * NR_MODE_AUTO adds 4, so a 4 here can only match the NR_MODE_* set.
     */
    override fun getNoiseReduction(errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            mstPictureManager.noiseReduction
        }, errorListener) as Int?
    }

    /**
     * pictureItem selects one of the PICTURE_* items, whose codes are not in declaration order:
     * brightness 0, contrast 1, saturation 2, sharpness 3, hue 4, backlight 5. For example,
     * passing PICTURE_HUE reads item 4.
     */
    override fun getPictureItem(pictureItem: Int, errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            mstPictureManager.getPictureItem(pictureItem)
        }, errorListener) as Int?
    }

    override fun getPictureMode(errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            mstPictureManager.pictureMode
        }, errorListener) as Int?
    }

    override fun getVideoArcType(errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            mstPictureManager.videoArcType
        }, errorListener) as Int?
    }

    override fun getWbBlueGain(errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            mstPictureManager.wbBlueGain
        }, errorListener) as Int?
    }

    override fun getWbGreenGain(errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            mstPictureManager.wbGreenGain
        }, errorListener) as Int?
    }

    override fun getWbRedGain(errorListener: IErrorCallBack?): Int? {
        return catchWithListener({
            mstPictureManager.wbRedGain
        }, errorListener) as Int?
    }

    /**
     * Both arguments are nullable but are forced with !! inside the block, so a null picmode or
     * enable throws NullPointerException within the wrapper rather than at the call site, and its
     * handling is left to catchWithListener. Nothing is returned, so the caller has no result
     * value to inspect.
     */
    override fun resetPictureMode(picmode: Int?, enable: Boolean?, errorListener: IErrorCallBack?) {
        catchWithListener({
            mstPictureManager.resetPictureMode(picmode!!, enable!!)
        }, errorListener)
    }

    /**
     * The same !! pattern applies; the Boolean? result is whatever catchWithListener yields after
     * the cast.
     */
    override fun setColorTemp(colorTemp: Int?, errorListener: IErrorCallBack?): Boolean? {
        return catchWithListener({
            mstPictureManager.setColorTemp(colorTemp!!)
        }, errorListener) as Boolean?
    }

    override fun setMfcLevel(mfcLevel: Int?, errorListener: IErrorCallBack?) {
        catchWithListener({
            mstPictureManager.setMfcLevel(mfcLevel!!)
        }, errorListener)
    }

    override fun setNoiseReduction(nr: Int?, errorListener: IErrorCallBack?): Boolean? {
        return catchWithListener({
            mstPictureManager.setNoiseReduction(nr!!)
        }, errorListener) as Boolean?
    }

    /**
     * Both pictureItem and value must be non-null; value is applied to the item picked by its
     * PICTURE_* code.
     */
    override fun setPictureItem(
            pictureItem: Int?,
            value: Int?,
            errorListener: IErrorCallBack?
    ): Boolean? {
        return catchWithListener({
            mstPictureManager.setPictureItem(pictureItem!!, value!!)
        }, errorListener) as Boolean?
    }

    override fun setPictureMode(
            pictureMode: Int?,
            errorListener: IErrorCallBack?
    ): Boolean? {
        // On ApiCheck.GmuiVersion.VERSION10 the block yields false without calling
        // mstPictureManager, so the setter reports false on that version; on any other version the
        // device call's result is returned.
        return catchWithListener({
            if (ApiCheck.apiVersion != ApiCheck.GmuiVersion.VERSION10) {
                mstPictureManager.setPictureMode(pictureMode!!)
            } else {
                false
            }
        }, errorListener) as Boolean?
    }

    override fun setWbBlueGain(blueGain: Int?, errorListener: IErrorCallBack?): Boolean? {
        return catchWithListener({
            mstPictureManager.setWbBlueGain(blueGain!!)
        }, errorListener) as Boolean?
    }

    override fun setWbGreenGain(greenGain: Int?, errorListener: IErrorCallBack?): Boolean? {
        return catchWithListener({
            mstPictureManager.setWbGreenGain(greenGain!!)
        }, errorListener) as Boolean?
    }

    override fun setWbRedGain(redGain: Int?, errorListener: IErrorCallBack?): Boolean? {
        return catchWithListener({
            mstPictureManager.setWbRedGain(redGain!!)
        }, errorListener) as Boolean?
    }

    /**
     * eArcIdx is forced non-null before mstPictureManager.setZoomMode is called, and the result
     * goes through the same Boolean? cast as the other setters.
     */
    override fun setZoomMode(eArcIdx: Int?, errorListener: IErrorCallBack?): Boolean? {
        return catchWithListener({
            mstPictureManager.setZoomMode(eArcIdx!!)
        }, errorListener) as Boolean?
    }

    /**
     * Unlike the nullable getters, this returns a plain Int: the cast to Int? runs first, and the
     * elvis operator then replaces a null with the default.
     */
    override fun getPictureRatioType(): Int {
        // 拿不到时返回默认值 5
        return simpleCatch { mstPictureManager.aspectRatio } as Int? ?: 5
    }

    /**
     * Any result from setAspectRatio is discarded, so the caller cannot tell whether the ratio was
     * applied.
     */
    override fun setPictureRatioType(type: Int) {
        simpleCatch {
            mstPictureManager.setAspectRatio(type)
        }
    }

    /**
     * A null from simpleCatch becomes 0, so a result of 0 may mean either a real 0 or a null from
     * the wrapper.
     */
    override fun getEdidVersion(): Int {
        return simpleCatch {
            mstPictureManager.edidVersion
        } as Int? ?: 0
    }

    /**
     * A null becomes false, so false covers both a device call that returned false and a null from
     * simpleCatch.
     */
    override fun setEdidVersion(version: Int): Boolean {
        return simpleCatch {
            mstPictureManager.setEdidVersion(version)
        } as Boolean? ?: false
    }

    /**
     * The overloads without a listener mirror the ones above but use simpleCatch; with no default
     * supplied, these getters may return null to the caller.
     */
    override fun getColorTemp(): Int? {
        return simpleCatch {
            mstPictureManager.colorTemp
        } as Int?
    }

    override fun getMfcLevel(): Int? {
        return simpleCatch {
            mstPictureManager.mfcLevel
        } as Int?
    }

    override fun getNoiseReduction(): Int? {
        return simpleCatch {
            mstPictureManager.noiseReduction
        } as Int?
    }

    /**
     * The item code takes the same PICTURE_* values as the listener overload, and nothing here
     * checks that it lies within 0 to 5.
     */
    override fun getPictureItem(pictureItem: Int): Int? {
        return simpleCatch {
            mstPictureManager.getPictureItem(pictureItem)
        } as Int?
    }

    override fun getPictureMode(): Int? {
        return simpleCatch {
            mstPictureManager.pictureMode
        } as Int?
    }

    override fun getVideoArcType(): Int? {
        return simpleCatch {
            mstPictureManager.videoArcType
        } as Int?
    }

    override fun getWbBlueGain(): Int? {
        return simpleCatch {
            mstPictureManager.wbBlueGain
        } as Int?
    }

    override fun getWbGreenGain(): Int? {
        return simpleCatch {
            mstPictureManager.wbGreenGain
        } as Int?
    }

    override fun getWbRedGain(): Int? {
        return simpleCatch {
            mstPictureManager.wbRedGain
        } as Int?
    }

    /**
     * With no listener and no return value, a NullPointerException from !! inside the block leaves
     * the caller nothing to inspect.
     */
    override fun resetPictureMode(picmode: Int?, enable: Boolean?) {
        simpleCatch {
            mstPictureManager.resetPictureMode(picmode!!, enable!!)
        }
    }

    override fun setColorTemp(colorTemp: Int?): Boolean? {
        return simpleCatch {
            mstPictureManager.setColorTemp(colorTemp!!)
        } as Boolean?
    }

    override fun setMfcLevel(mfcLevel: Int?) {
        simpleCatch {
            mstPictureManager.setMfcLevel(mfcLevel!!)
        }
    }

    override fun setNoiseReduction(nr: Int?): Boolean? {
        return simpleCatch {
            mstPictureManager.setNoiseReduction(nr!!)
        } as Boolean?
    }

    override fun setPictureItem(pictureItem: Int?, value: Int?): Boolean? {
        return simpleCatch {
            mstPictureManager.setPictureItem(pictureItem!!, value!!)
        } as Boolean?
    }

    /**
     * This overload forwards to mstPictureManager.setPictureMode on every API version; only the
     * listener overload above checks ApiCheck.apiVersion against VERSION10.
     */
    override fun setPictureMode(pictureMode: Int?): Boolean? {
        return simpleCatch {
            mstPictureManager.setPictureMode(pictureMode!!)
        } as Boolean?
    }

    override fun setWbBlueGain(blueGain: Int?): Boolean? {
        return simpleCatch {
            mstPictureManager.setWbBlueGain(blueGain!!)
        } as Boolean?
    }

    override fun setWbGreenGain(greenGain: Int?): Boolean? {
        return simpleCatch {
            mstPictureManager.setWbGreenGain(greenGain!!)
        } as Boolean?
    }

    override fun setWbRedGain(redGain: Int?): Boolean? {
        return simpleCatch {
            mstPictureManager.setWbRedGain(redGain!!)
        } as Boolean?
    }

    /**
     * This matches setZoomMode above without errorListener; a null eArcIdx throws inside the
     * simpleCatch block before the device call.
     */
    override fun setZoomMode(eArcIdx: Int?): Boolean? {
        return simpleCatch {
            mstPictureManager.setZoomMode(eArcIdx!!)
        } as Boolean?
    }
}
