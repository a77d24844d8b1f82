/*
 * Converts dp to whole pixels using the system display density, and computes each indicator's
 * centre from the option widths and gaps.
 */
package com.pelraren.indicator.utils

import android.content.res.Resources
import com.pelraren.indicator.option.IndicatorOptions

/**
 * 指示器工具类
 */
object IndicatorUtils {
    /**
     * dp转px
     */
    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 5dp at density 1.5 gives 7.5 +
        // 0.5 = 8.0, so 8.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 指示器坐标
     * @param indicatorOptions IndicatorOptions
     * @param maxDiameter Float
     * @param index Int
     * @return Float
     */
    fun getCoordinateX(indicatorOptions: IndicatorOptions, maxDiameter: Float, index: Int): Float {
        // Centres start half a diameter in and advance by slot width plus gap: maxDiameter 10,
        // width 8, gap 4, index 2 gives 5 + 24 = 29.
        return maxDiameter / 2 + (indicatorOptions.normalSliderWidth + indicatorOptions.sliderGap) * index
    }

    /**
     * Every indicator shares the same vertical centre, half the largest diameter.
     */
    fun getCoordinateY(maxDiameter: Float): Float {
        return maxDiameter / 2
    }
}
