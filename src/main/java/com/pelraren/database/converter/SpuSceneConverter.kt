/*
 * Converts a Scene to and from JSON text with GsonUtils so that Room can keep it in a single
 * column.
 */
package com.pelraren.database.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.pelraren.database.bean.config.Scene
import com.pelraren.utils.util.GsonUtils

class SpuSceneConverter {
        @TypeConverter
        fun objectToString(scan: Scene?): String {
            return scan?.let { GsonUtils.toJson(scan)!! } ?: ""
        }

        @TypeConverter
        fun stringToObject(json: String?): Scene? {
            return if (json.isNullOrEmpty()) {
                null
            } else {
                // The anonymous TypeToken subclass captures Scene as the type that
                // GsonUtils.fromJson parses into.
                val objectType = object : TypeToken<Scene>() {}.type
                GsonUtils.fromJson<Scene>(json, objectType)
            }
        }

}
