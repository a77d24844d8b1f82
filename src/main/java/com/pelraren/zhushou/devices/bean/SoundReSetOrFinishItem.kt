/*
 * Minimal immutable record of an id and an optional soundName that defaults to null.
 */
package com.pelraren.zhushou.devices.bean

data class SoundReSetOrFinishItem(
    val id: Int,
    val soundName: String? = null,
)
