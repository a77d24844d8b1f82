package com.pelraren.jpush

import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * Starts push and gives this install's registration id, which the app keeps for the server.
 */
object JPushUtil {
    @JvmStatic
    fun initJPush(context: Context): String {
        JPushInterface.init(context)
        return JPushInterface.getRegistrationID(context)
    }
}
