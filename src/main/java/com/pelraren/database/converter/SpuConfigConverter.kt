/*
 * Room converter that stores a SpuConfig as GsonUtils JSON text and parses it back when a row is
 * read.
 */
package com.pelraren.database.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelraren.database.bean.config.SpuConfig
import com.pelraren.utils.util.GsonUtils

class SpuConfigConverter {
    @TypeConverter
    fun objectToString(scan: SpuConfig?): String {
        // The !! throws if GsonUtils.toJson yields null for a non-null config.
        return scan?.let { GsonUtils.toJson(scan)!! } ?: ""
    }

    @TypeConverter
    fun stringToObject(json: String?): SpuConfig? {
        return if (json.isNullOrEmpty()) {
            null
        } else {
            val objectType = object : TypeToken<SpuConfig>() {}.type
            GsonUtils.fromJson<SpuConfig>(json, objectType)
        }
    }
}
