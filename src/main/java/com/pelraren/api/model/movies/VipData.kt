/*
 * Wraps a single VipInfo in the youku_fourk field, which may be null.
 */
package com.pelraren.api.model.movies

import androidx.annotation.Keep

@Keep
data class VipData(
    val youku_fourk: VipInfo?
)
