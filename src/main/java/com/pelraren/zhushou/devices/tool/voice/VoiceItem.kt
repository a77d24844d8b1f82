/*
 * One grid entry's text; isTip marks the empty-list hint entry.
 */
package com.pelraren.zhushou.devices.tool.voice

data class VoiceItem(
    var title:String,
    val isTip:Boolean = false
)
