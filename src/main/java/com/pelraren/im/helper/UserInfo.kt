package com.pelraren.im.helper

import android.content.Context
import com.pelraren.frame.base.application.App

/**
 * The IM sign-in kept between starts: its token and whether to sign in again on start.
 */
class UserInfo private constructor() {
    private val sp = App.getInstance().getSharedPreferences("im_user_info", Context.MODE_PRIVATE)

    var token: String
        get() = sp.getString("token", "") ?: ""
        set(value) = sp.edit().putString("token", value).apply()

    var autoLogin: Boolean
        get() = sp.getBoolean("auto_login", false)
        set(value) = sp.edit().putBoolean("auto_login", value).apply()

    companion object {
        private var instance: UserInfo? = null

        @JvmStatic
        fun getInstance(): UserInfo = instance ?: UserInfo().also { instance = it }
    }
}
