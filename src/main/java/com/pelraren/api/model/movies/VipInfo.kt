/*
 * Holds bind status and supplier code, both non-null, plus an optional end time.
 */
package com.pelraren.api.model.movies

import androidx.annotation.Keep

@Keep
data class VipInfo(
    val bindStatus: Boolean,
    val supplierCode: String,
    val vipEndTime: String?
)
