/*
 * Lets Room store a SigninConfigModel as JSON text through GsonUtils and rebuild it when a row is
 * read.
 */
package com.pelraren.database.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelraren.database.bean.user.SigninConfigModel
import com.pelraren.utils.util.GsonUtils

class SigninConfigConverter {
    @TypeConverter
    fun objectToString(scan: SigninConfigModel?): String {
        // A null model is stored as an empty string.
        return scan?.let { GsonUtils.toJson(scan)!! } ?: ""
    }

    @TypeConverter
    fun stringToObject(json: String?): SigninConfigModel? {
        // Null or empty column text reads back as null, which closes the null-to-empty-string
        // round trip.
        return if (json.isNullOrEmpty()) {
            null
        } else {
            val objectType = object : TypeToken<SigninConfigModel>() {}.type
            GsonUtils.fromJson<SigninConfigModel>(json, objectType)
        }
    }
}
