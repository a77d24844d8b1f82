/*
 * Defines integer style constants for circle, dash and rounded-rectangle indicators, each assigned
 * an even value.
 */
package com.pelraren.indicator.enums

/**
 * 指示器样式的定义
 */
interface IndicatorStyle {
    companion object {

        /**
         * 圆形指示器
         */
        const val CIRCLE = 0

        /**
         * 横条形指示器
         */
        const val DASH = 2

        /**
         * 圆角矩形指示器
         */
        const val ROUND_RECT = 4
    }
}
