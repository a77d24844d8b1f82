/*
 * Holds one available tool entry as nested data classes; only the tool's text and subItems can be
 * reassigned after construction.
 */
package com.pelraren.api.model.device

data class AvailableToolBean(
    val functionKey: String,
    val productKey: String,
    var text: String,
    val ignorePlatform: Boolean = false,
    var subItems: List<SubItem>? = null,
    val config: Config? = null,
) {
    /**
     * Unlike the outer tool, a sub-item's functionKey may be null, but its productKey must still
     * be given.
     */
    data class SubItem(
        val text: String,
        val value: Int,
        val functionKey: String? = null,
        val productKey: String,
    )

    data class Config(
        val type: String,
        val payload: Payload? = null,
    ) {
        /**
         * Every field has a default, so Payload() alone is valid; notNotice defaults to false
         * rather than null.
         */
        data class Payload(
            val tag: String? = null,
            val name: String? = null,
            val offName: String? = null,
            val successText: String? = null,
            val failedText: String? = null,
            val notNotice: Boolean = false,
            val page: Page? = null,
            val option: Option? = null,
        ) {
            /**
             * Page requires name, path and subPage together.
             */
            data class Page(
                val name: String,
                val path: String,
                val subPage: String,
            )

            data class Option(
                val text: String,
            )
        }
    }
}
