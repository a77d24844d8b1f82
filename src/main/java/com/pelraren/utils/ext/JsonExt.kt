/*
 * Converts objects to JSON and back with a new Gson for each call, and returns null or an empty
 * list instead of throwing.
 */
package com.pelraren.utils.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

fun Any.toJson(): String? {
    return try {
        Gson().toJson(this)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

inline fun <reified T> String.toJsonList(): List<T> {
    return try {
        val gson: Gson = Gson()
        // Because T is reified, the anonymous TypeToken captures List<T> as a full generic type
        // for Gson.
        gson.fromJson(this, object : TypeToken<List<T>>() {
        }.type)
    } catch (e: Exception) {
        e.printStackTrace()
        mutableListOf<T>()
    }
}

fun <T> String.fromJson(cls: Type): T? {
    return try {
        Gson().fromJson(this, cls)
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}
