/*
 * Holds fixed integer codes for one lamp model: work mode values, which are not contiguous (0, 1,
 * 5, 6, 7, 10), and four command numbers from 61002 to 61005 for mode, power, brightness and color
 * temperature.
 */
package com.pelraren.control.constant

object CP01LampConstant {
    /**
     * 工作模式：自定义
     */
    const val MODE_CUSTOM = 0
    /**
     * 工作模式：生物学
     */
    const val MODE_BIOLOGIC = 1
    /**
     * 工作模式：阳光
     */
    const val MODE_SUNLIGHT = 6
    /**
     * 工作模式：放松
     */
    const val MODE_RELAX = 7
    /**
     * 工作模式：电影
     */
    const val MODE_MOVIE = 10

    /**
     * 工作模式：阅读
     */
    const val MODE_READ = 5

    /*改变模式*/
    const val COMMAND_CHANGE_MODE = 61003

    /*开关灯*/
    const val COMMAND_OPEN_CLOSE = 61002

    /*修改亮度*/
    const val COMMAND_CHANGE_LIGHT = 61004

    /*修改色温*/
    const val COMMAND_CHANGE_LIGHT_COLOR = 61005
}
