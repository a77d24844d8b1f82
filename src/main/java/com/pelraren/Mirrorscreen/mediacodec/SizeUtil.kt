/*
 * Turns a configured quality mode and display orientation into the video size an encoder should
 * produce for this device's screen. The public getEncodeVideoSize reads the real display size and
 * looks up a suggested size for the mode. It keeps one suggested side, scales the other by the
 * screen's own width-to-height ratio, then rounds both sides up to a multiple of 16. The object
 * keeps no state beyond its constants, so calls do not depend on order.
 */
package com.pelraren.Mirrorscreen.mediacodec

import android.app.Service
import android.content.Context
import android.graphics.Point
import android.util.Log
import android.view.WindowManager
import com.pelraren.Mirrorscreen.constant.Constant
import kotlin.math.ceil

object SizeUtil {

    private const val TAG = "SizeUtil"

    const val ORIENTATION_PORTRAIT = "portrait"

    /**
     * @param sizeMode 配置的分辨率代码
     * @param displayOrientation 配置的显示方向
     * 获取应呈现的编码分辨率大小
     */
    @JvmStatic
    fun getEncodeVideoSize(mContext: Service, sizeMode: Int, displayOrientation: String): Point {
        Log.d(TAG, "getEncodeVideoSize, sizeMode = ${getSizeModeStr(sizeMode)}, displayOrientation = $displayOrientation")

        //获取屏幕真实尺寸
        val windowManager: WindowManager = mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        // getRealSize fills the Point with the full display size in pixels, with x and y following
        // the screen's current rotation.
        Point().apply {
            defaultDisplay.getRealSize(this)
        }.apply {
            val displayWidth = this.x
            val displayHeight = this.y

            //建议的编码分辨率
            val suggestSize = getSuggestEncodeSize(sizeMode)
            val suggestEncodeWidth = suggestSize.first
            val suggestEncodeHeight = suggestSize.second

            Log.d(TAG, "getEncodeVideoSize: displayWidth=$displayWidth,  displayHeight=$displayHeight, ")

            //实际的编码尺寸
            val encodeSize = getEncodeVideoSize(displayWidth, displayHeight, suggestEncodeWidth, suggestEncodeHeight, displayOrientation)
            val encodeWidth = encodeSize.first
            val encodeHeight = encodeSize.second
            Log.d(TAG, "getEncodeVideoSize: default, encodeWidth=$encodeWidth, encodeHeight=$encodeHeight")

            // Rounding comes after scaling, so the output ratio can drift slightly; for example
            // 607x1080 becomes 608x1088.
            val outEncodeWidth = getVideoSize(encodeWidth)
            val outEncodeHeight = getVideoSize(encodeHeight)
            Log.d(TAG, "getEncodeVideoSize: return  encodeWidth=$outEncodeWidth, encodeHeight=$outEncodeHeight")
            // This return inside apply leaves getEncodeVideoSize itself, so the Point built by
            // apply is never the result.
            return Point(outEncodeWidth, outEncodeHeight)
        }

    }

    private fun getVideoSize(size: Int): Int {
        // Rounds up to the next multiple of 16 and leaves exact multiples unchanged: 1080 gives
        // 1088, while 1280 stays 1280.
        return ceil(size / 16.0).toInt() * 16
    }


    /**
     * 获取要编码的视频大小
     * 目标是编码视频的横纵比要跟屏幕一致
     */
    private fun getEncodeVideoSize(displayWidth: Int, displayHeight: Int, suggestEncodeWidth: Int, suggestEncodeHeight: Int, displayOrientation: String): Pair<Int, Int> {

        val isVerticalDisplayDevice = isVerticalDisplayDevice(displayOrientation, displayWidth, displayHeight)

        Log.d(TAG, "getEncodeVideoSize: displayWidth = $displayWidth, displayHeight = $displayHeight, suggestEncodeWidth = $suggestEncodeWidth, suggestEncodeHeight = $suggestEncodeHeight, displayOrientation = $displayOrientation isVerticalDisplayDevice = $isVerticalDisplayDevice")

        // Across the four branches, a taller-than-wide screen keeps the suggested height (the
        // pair's second value) and a wider one keeps the suggested width. Only a square screen
        // depends on the orientation: it keeps the height for portrait and the width otherwise.
        return if (displayOrientation == ORIENTATION_PORTRAIT) {
            if (isVerticalDisplayDevice) {
                Log.d(TAG, "getEncodeVideoSize: 1")
                //竖屏设备按建议的高
                getSizeBaseOnSuggestHeight(displayWidth, displayHeight, suggestEncodeHeight)
            } else {
                Log.d(TAG, "getEncodeVideoSize: 2")
                //横屏设备按建议的宽
                getSizeBaseOnSuggestWidth(displayWidth, displayHeight, suggestEncodeWidth)
            }
        } else {
            if (isVerticalDisplayDevice) {
                Log.d(TAG, "getEncodeVideoSize: 3")
                //竖屏设备按建议的宽
                getSizeBaseOnSuggestWidth(displayWidth, displayHeight, suggestEncodeWidth)
            } else {
                Log.d(TAG, "getEncodeVideoSize: 4")
                //横屏设备按建议的高
                getSizeBaseOnSuggestHeight(displayWidth, displayHeight, suggestEncodeHeight)
            }
        }
    }

    /**
     * 根据建议的高计算
     */
    private fun getSizeBaseOnSuggestHeight(displayWidth: Int, displayHeight: Int, suggestEncodeHeight: Int): Pair<Int, Int> {

        // Scale is how many times taller the screen is than the target height; the width is
        // divided by it and truncated. Example: a 1080x1920 screen with a target height of 1080
        // gives a scale of about 1.778 and a width of 607.
        val scale = displayHeight * 1.0f / suggestEncodeHeight

        Log.d(TAG, "getSizeBaseOnSuggestHeight: scale = $scale,  displayWidth = $displayWidth, displayHeight = $displayHeight, suggestEncodeHeight = $suggestEncodeHeight")

        return (displayWidth / scale).toInt() to suggestEncodeHeight
    }

    /**
     * 根据建议的宽计算
     */
    private fun getSizeBaseOnSuggestWidth(displayWidth: Int, displayHeight: Int, suggestEncodeWidth: Int): Pair<Int, Int> {

        // Mirrors the height case. Example: a 2400x1080 screen with a suggested width of 1280
        // gives a scale of 1.875 and a height of 576.
        val scale = displayWidth * 1.0f / suggestEncodeWidth

        Log.d(TAG, "getSizeBaseOnSuggestWidth: scale = $scale,displayWidth = $displayWidth, displayHeight = $displayHeight, suggestEncodeWidth = $suggestEncodeWidth")

        return suggestEncodeWidth to (displayHeight / scale).toInt()
    }

    /**
     * 获取建议的编码分辨率
     */
    private fun getSuggestEncodeSize(sizeMode: Int): Pair<Int, Int> {
        // Each pair lists width first; AuQuality and any unknown code both fall back to 1920x1080.
        return when (sizeMode) {
            Constant.AuQuality -> Pair(1920, 1080)//默认分辨率
            Constant.GenQuality -> Pair(960, 540)
            Constant.StdQuality -> Pair(1280, 720)
            Constant.HdQuality -> Pair(1920, 1080)
            else -> Pair(1920, 1080)
        }.apply {
            Log.d(TAG, "getSuggestEncodeSize sizeMode = $sizeMode, returned: $this")
        }
    }

    private fun getSizeModeStr(sizeMode: Int): String {
        // Builds a log label only; for example, a StdQuality code becomes "StdQuality:1280x720p:"
        // followed by the code's number.
        return StringBuilder().apply {
            append(
                when (sizeMode) {
                    Constant.AuQuality -> "AuQuality:default"//默认分辨率
                    Constant.GenQuality -> "GenQuality:960x540p"
                    Constant.StdQuality -> "StdQuality:1280x720p"
                    Constant.HdQuality -> "HdQuality:1920x1080p"
                    else -> "error sizeMode"
                }
            )
            append(':')
            append(sizeMode)
        }.toString()

    }

    /**
     * @param displayWidth 横向的尺寸
     * @param displayHeight 纵向的尺寸
     * @param displayOrientation 配置的显示方向
     * 判断设备的显示方向是否与配置的一致
     */
    private fun isVerticalDisplayDevice(displayOrientation: String, displayWidth: Int, displayHeight: Int): Boolean {
        // Equal width and height count as matching for either orientation; any value other than
        // the portrait string is checked as landscape.
        if (displayOrientation == ORIENTATION_PORTRAIT) {
            return displayWidth <= displayHeight
        }
        return displayWidth >= displayHeight
    }

}
