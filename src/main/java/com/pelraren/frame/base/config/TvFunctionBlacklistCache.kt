/*
 * Uses one shared Gson instance for conversion in both directions.
 */
package com.pelraren.frame.base.config

import com.google.gson.Gson
import com.pelraren.api.model.device.TvFunctionBlacklistBean

/**
 * Converts [TvFunctionBlacklistBean] to and from JSON.
 */
object TvFunctionBlacklistCache {
    private val gson = Gson()

    fun parse(json: String?): TvFunctionBlacklistBean? {
        // Null, empty or whitespace-only input, and JSON that fails to parse, both give null
        // rather than an exception.
        if (json.isNullOrBlank()) return null
        return runCatching { gson.fromJson(json, TvFunctionBlacklistBean::class.java) }.getOrNull()
    }

    fun serialize(value: TvFunctionBlacklistBean): String = gson.toJson(value)
}
