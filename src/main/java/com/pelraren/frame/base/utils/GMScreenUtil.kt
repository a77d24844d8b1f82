/*
 * Returns true when the integer quotient of screen height by width is at least 2, e.g. 2340/1080
 * gives 2.
 */
package com.pelraren.frame.base.utils

import com.pelraren.frame.base.application.App
import com.pelraren.utils.screen.ScreenUtils

object GMScreenUtil {

    fun isLongScreen(): Boolean {
        return ScreenUtils.getScreenHeight(App.instance) / ScreenUtils.getScreenWidth(
            App.instance
        ) >= 2
    }
}
