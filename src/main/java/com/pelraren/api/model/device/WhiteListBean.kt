/*
 * Holds a list of entries, each wrapping one domain URL string.
 */
package com.pelraren.api.model.device

data class WhiteListBean(
    val list: List<Item>
) {
    data class Item(
        val domainUrl: String
    )
}
