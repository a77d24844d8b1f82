/*
 * Declares the picture-tuning operations a concrete manager must supply: aspect ratio, picture
 * mode and reset, continuous picture items, noise reduction, MFC level, white-balance gains,
 * colour temperature, zoom and EDID version. Most operations come in pairs, one plain and one
 * taking a nullable IErrorCallBack, and most take and return nullable types, so an implementation
 * may answer null instead of a value. The single shared handle is created lazily on first access.
 */
package com.pelraren.gmuiapi.base

import com.pelraren.gmuiapi.IErrorCallBack
import com.pelraren.video.MstPictureManager

abstract class BaseMstPictureManager {
    /**
     * Public rather than protected, so code outside subclasses can also reach this handle; lazy
     * builds it once on first read.
     */
    val mstPictureManager by lazy { MstPictureManager.getInstance() }

    /**
     * 设置图像比例
     */
    abstract fun getPictureRatioType(): Int
    /**
     * Setter paired with getPictureRatioType; it takes a non-null Int and returns nothing, unlike
     * most of the nullable setters below.
     */
    abstract fun setPictureRatioType(type: Int)

    // 设置重置图像模式
    abstract fun resetPictureMode(picmode: Int?, enable: Boolean?)

    /**
     * Overload of the reset above that also accepts an error callback, which may itself be null.
     */
    abstract fun resetPictureMode(picmode: Int?, enable: Boolean?, errorListener: IErrorCallBack?)

    // 设置连续调整参数
    abstract fun setPictureItem(pictureItem: Int?, value: Int?): Boolean?

    abstract fun setPictureItem(pictureItem: Int?, value: Int?, errorListener: IErrorCallBack?): Boolean?

    // 获取连续调整参数
    abstract fun getPictureItem(pictureItem: Int): Int?

    abstract fun getPictureItem(pictureItem: Int, errorListener: IErrorCallBack?): Int?

    /**
     * 降噪选项
     */
    abstract fun setNoiseReduction(nr: Int?): Boolean?

    abstract fun setNoiseReduction(nr: Int?, errorListener: IErrorCallBack?): Boolean?

    abstract fun getNoiseReduction(): Int?

    abstract fun getNoiseReduction(errorListener: IErrorCallBack?): Int?


    // 设置等级
    abstract fun getMfcLevel(): Int?
    abstract fun setMfcLevel(mfcLevel: Int?)

    /**
     * Like the plain setMfcLevel, this returns nothing; the nullable callback is its only extra
     * parameter.
     */
    abstract fun setMfcLevel(mfcLevel: Int?, errorListener: IErrorCallBack?)

    abstract fun getMfcLevel(errorListener: IErrorCallBack?): Int?


    /**
     * 红色参数
     *
     * @param redGain
     */
    abstract fun setWbRedGain(redGain: Int?): Boolean?

    abstract fun setWbRedGain(redGain: Int?, errorListener: IErrorCallBack?): Boolean?

    /** 设置绿色参数 */
    abstract fun setWbGreenGain(greenGain: Int?): Boolean?

    abstract fun setWbGreenGain(greenGain: Int?, errorListener: IErrorCallBack?): Boolean?

    /** 设置蓝色参数 */
    abstract fun setWbBlueGain(blueGain: Int?): Boolean?

    abstract fun setWbBlueGain(blueGain: Int?, errorListener: IErrorCallBack?): Boolean?

    /** 获取绿色参数 */
    abstract fun getWbGreenGain(): Int?

    /** 获取红色参数 */
    abstract fun getWbRedGain(): Int?

    abstract fun getWbGreenGain(errorListener: IErrorCallBack?): Int?

    abstract fun getWbRedGain(errorListener: IErrorCallBack?): Int?

    /** 获取蓝色参数 */
    abstract fun getWbBlueGain(): Int?

    abstract fun getWbBlueGain(errorListener: IErrorCallBack?): Int?

    /**
     * 设置色温
     *
     * @param colorTemp
     * @return
     */
    abstract fun setColorTemp(colorTemp: Int?): Boolean?

    abstract fun setColorTemp(colorTemp: Int?, errorListener: IErrorCallBack?): Boolean?

    abstract fun getColorTemp(): Int?

    abstract fun getColorTemp(errorListener: IErrorCallBack?): Int?

    /**
     * 设置比例模式值
     *
     * @param eArcIdx
     * @return
     */
    abstract fun setZoomMode(eArcIdx: Int?): Boolean?

    abstract fun setZoomMode(eArcIdx: Int?, errorListener: IErrorCallBack?): Boolean?

    /**
     * 设置EDID版本
     * @param version
     */
    abstract fun setEdidVersion(version: Int): Boolean

    /**
     * The EDID pair uses non-null Int and Boolean and has no callback overload, unlike the picture
     * methods around it.
     */
    abstract fun getEdidVersion(): Int

    /**
     * 设置图像模式
     *
     * @param pictureMode
     * @return
     */
    abstract fun setPictureMode(pictureMode: Int?): Boolean?

    abstract fun setPictureMode(pictureMode: Int?, errorListener: IErrorCallBack?): Boolean?

    /** 获取图像模式 */
    abstract fun getPictureMode(): Int?

    /**
     * 获取比例类型
     */
    abstract fun getVideoArcType(): Int?

    abstract fun getVideoArcType(errorListener: IErrorCallBack?): Int?

    /**
     * 获取当前的图像模式
     */
    abstract fun getPictureMode(errorListener: IErrorCallBack?): Int?
}
