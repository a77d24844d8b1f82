/*
 * Holds integer constants for indicator orientation: horizontal, vertical, and horizontal
 * right-to-left. The value 2 is not assigned.
 */
package com.pelraren.indicator.enums

class IndicatorOrientation {
    companion object {

        /**
         * 水平方向
         */
        const val INDICATOR_HORIZONTAL = 0

        /**
         * 垂直方向
         */
        const val INDICATOR_VERTICAL = 1

        /**
         * 水平方向 从右到左
         */
        const val INDICATOR_RTL = 3
    }

}
