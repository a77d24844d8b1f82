/*
 * Holds a versioned map from string keys to items; each item carries optional platforms, a
 * creation time and optional configs that reuse AvailableToolBean's sub-item type.
 */
package com.pelraren.api.model.device

data class FunctionMapBean(
    val content: HashMap<String, Item>,
    val version: String
) {
    data class Item(
        val platforms: List<String>?,
        val systemConfigs: List<Config>?,
        val createdAt: String
    ) {
        data class Config(
            val gmuiVersion: String,
            val text: String?,
            val subItems: List<AvailableToolBean.SubItem>?
        )
    }
}
