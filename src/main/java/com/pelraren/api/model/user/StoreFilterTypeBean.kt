/*
 * Pairs a non-null filter name with an integer type code.
 */
package com.pelraren.api.model.user

data class StoreFilterTypeBean(
    var filterName :String,
    var type:Int
)
