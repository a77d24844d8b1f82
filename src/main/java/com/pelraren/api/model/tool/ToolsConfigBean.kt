/*
 * Data holder pairing a nullable sn with a nullable list of tool strings.
 */
package com.pelraren.api.model.tool

data class ToolsConfigBean(
    val sn: String?,
    val tools: List<String>?
)
