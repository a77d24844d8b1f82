package com.pelraren.api.model.device

/**
 * Every field defaults to null and may stay null, so callers must handle each one missing.
 */
data class TvFunctionBlacklistRule(
    /** 可为 null */
    val deviceMode: String? = null,
    /** 可为 null */
    val gmuiVersion: String? = null,
    /** 可为 null */
    val highSystemVersion: String? = null,
    /** 可为 null */
    val lowSystemVersion: String? = null
)
