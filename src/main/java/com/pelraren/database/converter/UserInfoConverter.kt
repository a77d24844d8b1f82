/*
 * Room converter that persists a nullable LoginModel as JSON text through GsonUtils and restores
 * it on read.
 */
package com.pelraren.database.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelraren.database.bean.user.LoginModel
import com.pelraren.utils.util.GsonUtils

class UserInfoConverter {

    @TypeConverter
    fun objectToString(login: LoginModel?): String {
        return login?.let { GsonUtils.toJson(login)!! } ?: ""
    }

    @TypeConverter
    fun stringToObject(json: String?): LoginModel? {
        // Reading null or empty text yields null, which matches the empty string written for a
        // null login.
        return if (json.isNullOrEmpty()) {
            null
        } else {
            val objectType = object : TypeToken<LoginModel>() {}.type
            GsonUtils.fromJson<LoginModel>(json, objectType)
        }
    }
}
