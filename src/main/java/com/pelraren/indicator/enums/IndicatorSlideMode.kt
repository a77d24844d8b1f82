/*
 * Groups the slide-mode values as integer constants in an interface companion, so callers compare
 * plain ints. The values are not contiguous, and 1 is unassigned.
 */
package com.pelraren.indicator.enums

/**
 * 指示器滑动模式
 */
interface IndicatorSlideMode {
    companion object {
        /**
         * 普通
         */
        const val NORMAL = 0

        /**
         * 流畅模式
         */
        const val SMOOTH = 2

        /**
         * 蚯蚓状态
         */
        const val WORM = 3

        /**
         * 缩放模式
         */
        const val SCALE = 4

        /**
         * 颜色渐变模式
         */
        const val COLOR = 5
    }

}
