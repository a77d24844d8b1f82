/*
 * Carries a list of gmId strings, the same kind of value as CloudClassify.Item.gmId.
 */
package com.pelraren.api.model.movies

data class DelCloudData(
    val gmIds:List<String>
)
