/*
 * Immutable sound-effect entry holding an id, an iconId, a name, a selection flag and a string
 * value.
 */
package com.pelraren.zhushou.devices.bean

data class SoundEffectItem(
    val id: Int,
    val iconId: Int,
    val effectName: String,
    val isSelected: Boolean,
    val value: String
)
