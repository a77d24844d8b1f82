/*
 * Initialises the JPush SDK with the given context and returns this device's JPush registration
 * ID.
 */
package com.pelraren.jpush

import android.content.Context
import cn.jpush.android.api.JPushInterface

object JPushUtil {
    @JvmStatic
    fun initJPush(context: Context): String {
        JPushInterface.init(context)
        return JPushInterface.getRegistrationID(context)
    }
}
