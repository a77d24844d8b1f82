/*
 * Immutable sound-mode entry with a name, a description, selection and canJump flags, and a string
 * value.
 */
package com.pelraren.zhushou.devices.bean

data class SoundModeItem(
    val canJump: Boolean,
    val effectName: String,
    val description: String,
    val isSelected: Boolean,
    val value: String,
)
