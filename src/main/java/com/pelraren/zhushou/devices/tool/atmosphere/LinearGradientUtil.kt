/*
 * Turns a progress value on a 0 to 80 scale into the look of a slider thumb. Each pair of
 * neighbouring stops in array bounds one of seven segments. getThumbDrawable finds the segment
 * that holds progress and takes the fraction travelled through it. It then has getColor blend the
 * bar colors at that segment's ends and paints the result onto one shared oval drawable.
 * getAnimateDrawable maps exact stops to resource drawables, and getThumbProgress snaps progress
 * to the index of its nearest stop.
 */
package com.pelraren.zhushou.devices.tool.atmosphere

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

import androidx.core.content.ContextCompat

import com.pelraren.autosize.utils.AutoSizeUtils
import com.pelraren.frame.base.application.App
import com.pelraren.zhushou.res.R

class LinearGradientUtil {
    /**
     * Built once per instance, so App.instance must be ready before construction. getThumbDrawable
     * recolors and returns this same object on every call, so results handed out earlier change
     * along with it.
     */
    private var drawable_2 = createThumbDrawable()
    /**
     * Kept between calls, so a progress that fits no segment leaves the last color in place, which
     * starts at 0.
     */
    private var color_2 = 0
    private var radio = 0f

    /**
     * Progress of the eight stops, rising from 0 to 80.
     */
    val array =
        intArrayOf(0, 8, 21, 33, 46, 59, 71, 80)
    val arrayOffset = intArrayOf(0, 11, 23, 34, 45, 57, 69, 80)
    val arrayValues = arrayListOf<String>("none", "orange", "yellow", "green", "blue", "purple", "pink", "colorful")
    /**
     * Blends red, green and blue separately, moving each one radio of the way from start to end.
     * Adding 0.5 before toInt rounds to the nearest value. Example: red going from 255 to 0 at
     * radio 0.5 gives 255 + (-127.5 + 0.5) = 128. Alpha is fixed at 255.
     */
    fun getColor(radio: Float, mStartColor: Int, mEndColor: Int): Int {
        val startBlue: Int = Color.blue(mStartColor).toInt()
        val startGreen: Int = Color.green(mStartColor).toInt()
        val startRed: Int = Color.red(mStartColor).toInt()
        val endRed: Int = Color.red(mEndColor).toInt()
        val endGreen: Int = Color.green(mEndColor).toInt()
        val endBlue: Int = Color.blue(mEndColor).toInt()
        val currentRed = (startRed + ((endRed - startRed) * radio + 0.5))
            .toInt()
        val currentGreen = (startGreen
                + ((endGreen - startGreen) * radio + 0.5)).toInt()
        val currentBlue = (startBlue
                + ((endBlue - startBlue) * radio + 0.5)).toInt()
        return Color.argb(255, currentRed, currentGreen, currentBlue)
    }

    /**
     * Oval with a 4 dp black stroke and a 48 dp default size, both converted to pixels through the
     * application context.
     */
    private fun createThumbDrawable(): GradientDrawable {
        val drawable = GradientDrawable()
        //设置背景形状
        drawable.shape = GradientDrawable.OVAL
        //设置描边属性
        drawable.setStroke(AutoSizeUtils.dp2px(App.instance.applicationContext, 4f), Color.BLACK)
        //设置默认大小
        drawable.setSize(
            AutoSizeUtils.dp2px(App.instance.applicationContext, 48f),
            AutoSizeUtils.dp2px(App.instance.applicationContext, 48f)
        )
        return drawable
    }

    /**
     * 根据 progress 获取 drawable
     *
     * @param progress
     * @return
     */
    fun getAnimateDrawable(progress: Int): Drawable {
        // Only the exact stop values from 0 to 71 get their own drawable. Every other progress,
        // including 80 and anything between stops, gets the multi-color one.
        return when (progress) {
            array[0] -> {
                App.instance.resources.getDrawable(R.drawable.ic_atmosphere_bar_no_color)
            }
            array[1] -> {
                App.instance.resources.getDrawable(R.drawable.seekbar_thumb_1)
            }
            array[2] -> {
                App.instance.resources.getDrawable(R.drawable.seekbar_thumb_2)
            }
            array[3] -> {
                App.instance.resources.getDrawable(R.drawable.seekbar_thumb_3)
            }
            array[4] -> {
                App.instance.resources.getDrawable(R.drawable.seekbar_thumb_4)
            }
            array[5] -> {
                App.instance.resources.getDrawable(R.drawable.seekbar_thumb_5)
            }
            array[6] -> {
                App.instance.resources.getDrawable(R.drawable.seekbar_thumb_6)
            }
            else -> {
                App.instance.resources.getDrawable(R.drawable.ic_atmosphere_bar_multi_color)
            }
        }
    }


    /**
     * 根据 progress 获取color
     *
     * @param progress
     * @return
     */
    fun getThumbDrawable(progress: Int): GradientDrawable? {

        // Segments share their end stops and the first matching branch wins, so a stop such as 8
        // ends the earlier segment at radio 1. Both sides give bar_color1 there anyway. Example:
        // 14 lies in 8..21, so radio is 6 / 13, about 0.46, between bar_color1 and bar_color2.
        if (progress in (array[0]..array[1])) {
            radio = progress.toFloat() / (array[1] - array[0])
            color_2 = getColor(
                radio,
                Color.WHITE,
                ContextCompat.getColor(App.instance as Context, R.color.bar_color1)
            )
        } else if (progress in (array[1]..array[2])) {
            radio = (progress - array[1]).toFloat() / (array[2] - array[1])
            color_2 = getColor(
                radio,
                ContextCompat.getColor(App.instance as Context, R.color.bar_color1),
                ContextCompat.getColor(App.instance as Context, R.color.bar_color2)
            )
        } else if (progress in (array[2]..array[3])) {
            radio = (progress - array[2]).toFloat() / (array[3] - array[2])
            color_2 = getColor(
                radio,
                ContextCompat.getColor(App.instance as Context, R.color.bar_color2),
                ContextCompat.getColor(App.instance as Context, R.color.bar_color3)
            )
        } else if (progress in (array[3]..array[4])) {
            radio = (progress - array[3]).toFloat() / (array[4] - array[3])
            color_2 = getColor(
                radio,
                ContextCompat.getColor(App.instance as Context, R.color.bar_color3),
                ContextCompat.getColor(App.instance as Context, R.color.bar_color4)
            )
        } else if (progress in (array[4]..array[5])) {
            radio = (progress - array[4]).toFloat() / (array[5] - array[4])
            color_2 = getColor(
                radio,
                ContextCompat.getColor(App.instance as Context, R.color.bar_color4),
                ContextCompat.getColor(App.instance as Context, R.color.bar_color5)
            )
        } else if (progress in (array[5]..array[6])) {
            radio = (progress - array[5]).toFloat() / (array[6] - array[5])
            color_2 = getColor(
                radio,
                ContextCompat.getColor(App.instance as Context, R.color.bar_color5),
                ContextCompat.getColor(App.instance as Context, R.color.bar_color6)
            )
        } else if (progress in (array[6]..array[7])) {
            // Both ends are bar_color6, so the last segment is one flat color.
            radio = (progress - array[6]).toFloat() / (array[7] - array[6])
            color_2 = getColor(
                radio,
                ContextCompat.getColor(App.instance as Context, R.color.bar_color6),
                ContextCompat.getColor(App.instance as Context, R.color.bar_color6)
            )
        }


        drawable_2.setColor(color_2)
        return drawable_2
    }

    /**
     * Counts the stops at or below progress. It then compares the distance back to the last of
     * those stops with the distance up to the next stop and returns the index of the nearer one. A
     * tie goes to the lower stop.
     */
    fun getThumbProgress(progress: Int): Int {
        if (progress < 0) {
            return 0
        }
        // 80 is the last stop, so anything from 80 up returns index 7.
        if (progress >= 80) {
            return array.size - 1
        }
        val length = array.size
        // number of stops at or below progress
        var newArray = 0

        for (i in 0 until length) {
            if (progress - array[i] >= 0) {
                newArray++
            }
        }
        if (newArray > 0 && newArray < array.size) {
            // For progress from 0 to 79 the count runs from 1 to 7, so newArray - 1 is the stop at
            // or below progress and newArray is the stop above. Example: 15 counts stops 0 and 8,
            // so newArray is 2. Since 15 - 8 = 7 is greater than 21 - 15 = 6, index 2 (the stop at
            // 21) is returned.
            return if (progress - array[newArray - 1] > array[newArray] - progress) {
                newArray
            } else {
                newArray - 1
            }
        }
        return 0
    }
}
